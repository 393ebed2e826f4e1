package com.torlania.java.models;

import java.io.Serializable;

import io.realm.RealmObject;

/**
 * The two colours ("#RRGGBB") of a language's background gradient, from top to bottom. Stored with
 * its language and carried with it in a Serializable extra.
 * <p>
 * JSON: {@code {"topcolor":"#3F51B5","bottomcolor":"#1A237E"}}
 */
public class BackgroundGradient extends RealmObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String topcolor;
    private String bottomcolor;

    public BackgroundGradient() {
    }

    public BackgroundGradient(String topcolor, String bottomcolor) {
        this.topcolor = topcolor;
        this.bottomcolor = bottomcolor;
    }

    public String getTopcolor() {
        return topcolor;
    }

    public void setTopcolor(String topcolor) {
        this.topcolor = topcolor;
    }

    public String getBottomcolor() {
        return bottomcolor;
    }

    public void setBottomcolor(String bottomcolor) {
        this.bottomcolor = bottomcolor;
    }
}
