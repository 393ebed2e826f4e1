package com.torlania.java.models.response.billing;

/**
 * What the running offer shows on the course home.
 * <p>
 * JSON: {@code {"proButton":ProButton}}
 */
public class OfferHome {

    private ProButton proButton;

    public OfferHome() {
    }

    public ProButton getProButton() {
        return proButton;
    }
}
