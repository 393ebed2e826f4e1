package com.torlania.java.models.response.billing;

/**
 * The pro screen during an offer: the window background image, the first banner's image (png, gif
 * or Lottie json URL) and its countdown.
 * <p>
 * JSON: {@code {"offerImageBg":"http://.../bg.png","offerImageBanner":"http://.../banner.json","timer":Timer}}
 */
public class ProScreen {

    private String offerImageBg;
    private String offerImageBanner;
    private Timer timer;

    public ProScreen() {
    }

    public String getOfferImageBg() {
        return offerImageBg;
    }

    public String getOfferImageBanner() {
        return offerImageBanner;
    }

    public Timer getTimer() {
        return timer;
    }
}
