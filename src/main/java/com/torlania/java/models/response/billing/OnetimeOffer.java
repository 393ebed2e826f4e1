package com.torlania.java.models.response.billing;

/**
 * The one-time offer: what its screens show and sell.
 * <p>
 * JSON: {@code {"offerDetails":OfferDetails}}
 */
public class OnetimeOffer {

    private OfferDetails offerDetails;

    public OnetimeOffer() {
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }
}
