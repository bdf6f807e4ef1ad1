/*
 * Plain data holder: the getters hand out the fields Gson filled, and getItems returns the live
 * list, so a downloader can add file names to it directly.
 */
package adsdata;

import java.util.ArrayList;

/**
 * One house promotion as Remote Config lists it (promotional_banner_ad_id, promotional_icon__ad_id):
 * Gson fills imagesLink (the folder listing of the images), link (the promoted package) and
 * position from JSON. items holds the image file names the downloader has recorded; it is not part
 * of the JSON, so it starts empty (Gson keeps the initialiser, the class having a no-argument
 * constructor).
 */
public final class AdsHolder {
    private String imagesLink;
    private String link;
    private String position;
    private ArrayList<String> items = new ArrayList<>();

    public final String getImagesLink() {
        return this.imagesLink;
    }

    /** The promoted app's package name. */
    public final String getPackageName() {
        return this.link;
    }

    public final ArrayList<String> getItems() {
        return this.items;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through getItems.
     */
    public final void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
