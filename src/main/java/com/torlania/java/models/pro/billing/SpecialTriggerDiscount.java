package com.torlania.java.models.pro.billing;

/**
 * The special discount offered when the user leaves the pro screen: what the discount screen shows
 * and the promo code that the purchase then carries.
 * <p>
 * JSON: {@code {"title":"Wait!","message":"Get 50% off Pro today","promoCode":"STAY50"}}
 */
public class SpecialTriggerDiscount {

    private String title;
    private String message;
    private String promoCode;

    public SpecialTriggerDiscount() {
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPromoCode() {
        return promoCode;
    }
}
