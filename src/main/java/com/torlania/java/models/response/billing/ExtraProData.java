package com.torlania.java.models.response.billing;

import android.graphics.Color;

import java.util.List;

/**
 * The server's pro-offer settings: the running offer (pro button, pro screen, discount trigger,
 * promo code), the lifetime, scratch-card and one-time offers, the plain discount screen and its
 * timer, and the certificate video. One instance is current at a time: {@link #getInstance()}
 * answers it (an empty one, with every offer off, until {@link #setInstance} is given the fetched
 * data). Colours are "#RRGGBB" or "#AARRGGBB" strings in JSON; the int getters parse them.
 * <p>
 * JSON: {@code {"isLifetimeOfferEnabled":false,"offer":Offer,"proBgImages":[{"backgroundImage":"http://..."}],
 * "scratchOffer":{"offerCard":LifetimeOfferCard},"onetimeOfferEnabled":false,"onetimeOffer":{"offerDetails":OfferDetails},
 * "showDiscount":false,"showKey":0,"discountImage":"http://.../d.png","discountImageType":"IMG",
 * "discountText":"...","discountButtonText":"...","discountBackgroundColor":"#FFFFFF","discountTextColor":"#000000",
 * "discountButtonTextColor":"#FFFFFF","discountTimer":1767225600,"timerColor":"#FF5722","timerTextColor":"#000000",
 * "impOfCertiVideoUrl":"http://.../certificate.mp4"}}
 */
public class ExtraProData {

    private static ExtraProData instance;

    private Boolean isLifetimeOfferEnabled;
    private Offer offer;
    private List<ProBgImage> proBgImages;
    private ScratchOffer scratchOffer;
    private boolean onetimeOfferEnabled;
    private OnetimeOffer onetimeOffer;
    private boolean showDiscount;
    private int showKey;
    private String discountImage;
    private String discountImageType;
    private String discountText;
    private String discountButtonText;
    private String discountBackgroundColor;
    private String discountTextColor;
    private String discountButtonTextColor;
    private long discountTimer;
    private String timerColor;
    private String timerTextColor;
    private String impOfCertiVideoUrl;

    public ExtraProData() {
    }

    /** The current settings; an empty instance (no offers) until some are set. */
    public static synchronized ExtraProData getInstance() {
        if (instance == null) {
            instance = new ExtraProData();
        }
        return instance;
    }

    /** Makes the given (fetched) settings current; null goes back to the empty settings. */
    public static synchronized void setInstance(ExtraProData data) {
        instance = data;
    }

    public Boolean getIsLifetimeOfferEnabled() {
        return isLifetimeOfferEnabled;
    }

    public Offer getOffer() {
        return offer;
    }

    public List<ProBgImage> getProBgImages() {
        return proBgImages;
    }

    public ScratchOffer getScratchOffer() {
        return scratchOffer;
    }

    public boolean isOnetimeOfferEnabled() {
        return onetimeOfferEnabled;
    }

    public OnetimeOffer getOnetimeOffer() {
        return onetimeOffer;
    }

    public boolean getShowDiscount() {
        return showDiscount;
    }

    /** Identifies the current discount, so that each one is shown once; 0 for none. */
    public int getShowKey() {
        return showKey;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    /** "IMG" or "GIF". */
    public String getDiscountImageType() {
        return discountImageType;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getDiscountButtonText() {
        return discountButtonText;
    }

    public int getDiscountBackgroundColor() {
        return parseColor(discountBackgroundColor, Color.WHITE);
    }

    public int getDiscountTextColor() {
        return parseColor(discountTextColor, Color.BLACK);
    }

    public int getDiscountButtonTextColor() {
        return parseColor(discountButtonTextColor, Color.WHITE);
    }

    /** When the discount ends, in the same unit as the server time it is compared with. */
    public long getDiscountTimer() {
        return discountTimer;
    }

    public int getTimerColor() {
        return parseColor(timerColor, Color.BLACK);
    }

    public int getTimerTextColor() {
        return parseColor(timerTextColor, Color.BLACK);
    }

    public String getImpOfCertiVideoUrl() {
        return impOfCertiVideoUrl;
    }

    /** A "#RRGGBB"/"#AARRGGBB" colour, or the fallback when it is missing or malformed. */
    static int parseColor(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
