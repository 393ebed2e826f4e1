package com.torlania.java.models.response.billing;

/**
 * A one-time offer screen: the card it sells, its top text and its buy-button text.
 * <p>
 * JSON: {@code {"offerCard":LifetimeOfferCard,"topText":"Only today","buttonText":"Buy now"}}
 */
public class OfferDetails {

    private LifetimeOfferCard offerCard;
    private String topText;
    private String buttonText;

    public OfferDetails() {
    }

    public LifetimeOfferCard getOfferCard() {
        return offerCard;
    }

    public String getTopText() {
        return topText;
    }

    public String getButtonText() {
        return buttonText;
    }
}
