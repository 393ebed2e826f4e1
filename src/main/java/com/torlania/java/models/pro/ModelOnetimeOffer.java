package com.torlania.java.models.pro;

import android.util.Pair;

/**
 * A benefit row of the one-time offer screens: its icon, its text and its two gradient colours
 * (colour resource ids, first and second). Built in the app.
 */
public class ModelOnetimeOffer {

    private final int iconResId;
    private final String description;
    private final Pair<Integer, Integer> colors;

    public ModelOnetimeOffer(int iconResId, String description, Pair<Integer, Integer> colors) {
        this.iconResId = iconResId;
        this.description = description;
        this.colors = colors;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getDescription() {
        return description;
    }

    /** Colour resource ids: first the start, second the end of the gradient. */
    public Pair<Integer, Integer> getColors() {
        return colors;
    }
}
