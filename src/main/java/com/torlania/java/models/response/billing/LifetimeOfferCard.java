package com.torlania.java.models.response.billing;

/**
 * A lifetime-purchase card. The prices are Play product (SKU) ids: {@code showPrice} is the product
 * sold, {@code cutPrice} the one whose price is shown struck through, {@code actualPrice} the
 * regular product. {@code discountPercentage} is the percent off, as text.
 * <p>
 * JSON: {@code {"showPrice":"lifetime_offer","cutPrice":"lifetime_full","actualPrice":"lifetime_full",
 * "discountPercentage":"50","bestValueBadgeText":"Best value"}}
 */
public class LifetimeOfferCard {

    private String showPrice;
    private String cutPrice;
    private String actualPrice;
    private String discountPercentage;
    private String bestValueBadgeText;

    public LifetimeOfferCard() {
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public String getBestValueBadgeText() {
        return bestValueBadgeText;
    }
}
