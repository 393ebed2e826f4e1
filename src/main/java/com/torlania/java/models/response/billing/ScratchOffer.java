package com.torlania.java.models.response.billing;

/**
 * The scratch-card offer: the lifetime card it sells.
 * <p>
 * JSON: {@code {"offerCard":LifetimeOfferCard}}
 */
public class ScratchOffer {

    private LifetimeOfferCard offerCard;

    public ScratchOffer() {
    }

    public LifetimeOfferCard getOfferCard() {
        return offerCard;
    }
}
