package com.torlania.java.models.home;

/**
 * A page of the pro banner carousel: its text, an optional icon (0 for none) and its background
 * drawable. Built in the app, not sent by the server.
 */
public class ModelBanner {

    private final String title;
    private final int iconResId;
    private final int bgResId;

    public ModelBanner(String title, int iconResId, int bgResId) {
        this.title = title;
        this.iconResId = iconResId;
        this.bgResId = bgResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getBgResId() {
        return bgResId;
    }
}
