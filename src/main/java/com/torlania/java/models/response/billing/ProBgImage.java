package com.torlania.java.models.response.billing;

/**
 * Background image of one pro-banner page during an offer.
 * <p>
 * JSON: {@code {"backgroundImage":"http://.../bg1.png"}}
 */
public class ProBgImage {

    private String backgroundImage;

    public ProBgImage() {
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }
}
