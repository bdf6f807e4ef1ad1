/*
 * Immutable holder: all four fields are final and set once by the constructor. textColor and
 * subtitle are reference types, so a tile can leave either of them null.
 */
package gallery;

/**
 * One tile of the Home menu grid (GalleryAdapter kind 0): its icon, title (also the label the
 * tile's click hands to HomeActivity.homeClick), title colour and, for the full-width first tile,
 * a subtitle.
 */
public final class GalleryItem {
    public final int iconRes;
    public final String title;
    public final Integer textColor;
    public final String subtitle;

    public GalleryItem(int iconRes, String title, Integer textColor, String subtitle) {
        this.iconRes = iconRes;
        this.title = title;
        this.textColor = textColor;
        this.subtitle = subtitle;
    }
}
