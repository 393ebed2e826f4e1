package com.torlania.java.models.response.billing;

/**
 * The home pro button during an offer: its text and background image.
 * <p>
 * JSON: {@code {"title":"50% off Pro","bgImgUrl":"http://.../button.png"}}
 */
public class ProButton {

    private String title;
    private String bgImgUrl;

    public ProButton() {
    }

    public String getTitle() {
        return title;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }
}
