/*
 * Holds one image for sharing, either as a picked content Uri or as a URL string, together with a
 * selection flag.
 */
package com.fendano.OJASOnline.vos;

import android.net.Uri;

public class ShareImageVO {

    private Uri imageSelectionURI;
    private String ImageURL;
    /**
     * Starts false, so a new item is unselected until setChecked(true) is called.
     */
    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Uri getImageSelectionURI() {
        return imageSelectionURI;
    }

    public void setImageSelectionURI(Uri imageSelectionURI) {
        this.imageSelectionURI = imageSelectionURI;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
