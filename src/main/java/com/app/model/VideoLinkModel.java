package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A video link; IsYouTube picks the YouTube player over the web view.
 */
public class VideoLinkModel extends AppBaseModel {

    private String Link;
    /**
     * False when the key is absent, so the link then goes to the web view.
     */
    private boolean IsYouTube;

    public String getLink() {
        return getValidString(Link);
    }

    public boolean isYouTube() {
        return IsYouTube;
    }
}
