package com.torlania.java.models.response.billing;

/**
 * The running pro offer: what the home pro button and the pro screen show, the discount trigger
 * screen, and the promo code a purchase under this offer carries.
 * <p>
 * JSON: {@code {"home":OfferHome,"proScreen":ProScreen,"discountTrigger":DiscountTrigger,"promocode":"SPRING50"}}
 */
public class Offer {

    private OfferHome home;
    private ProScreen proScreen;
    private DiscountTrigger discountTrigger;
    private String promocode;

    public Offer() {
    }

    public OfferHome getHome() {
        return home;
    }

    public ProScreen getProScreen() {
        return proScreen;
    }

    public DiscountTrigger getDiscountTrigger() {
        return discountTrigger;
    }

    public String getPromocode() {
        return promocode;
    }
}
