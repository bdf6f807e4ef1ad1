package media;

import android.net.Uri;

/**
 * One image of the device gallery, as GalleryActivity reads it from MediaStore: content uri,
 * display name, size in bytes and mime type. The gallery adapter marks images by equals.
 */
public final class GalleryImage {
    public final Uri uri;
    public final String name;
    public final long size;
    public final String mimeType;

    public GalleryImage(Uri uri, String name, long size, String mimeType) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryImage)) {
            return false;
        }
        GalleryImage image = (GalleryImage) other;
        return this.size == image.size && java.util.Objects.equals(this.uri, image.uri) && java.util.Objects.equals(this.name, image.name) && java.util.Objects.equals(this.mimeType, image.mimeType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.uri, this.name, this.size, this.mimeType);
    }
}
