package com.torlania.java.models.response.billing;

/**
 * The discount screen of the running offer: its gradient and text colours ("#RRGGBB"), background
 * image (png, gif or Lottie json URL), greeting ("Hi" puts the user's name after it), message,
 * promo code, offer animation (Lottie json URL) and button text.
 * <p>
 * JSON: {@code {"topColor":"#FF9800","bottomColor":"#F44336","textColor":"#FFFFFF","backgroundImage":"http://.../bg.png",
 * "topText":"Hi","message":"Pro at half price","code":"SPRING50","lottieAnimUrl":"http://.../offer.json","buttonText":"Claim"}}
 */
public class DiscountTrigger {

    private String topColor;
    private String bottomColor;
    private String textColor;
    private String backgroundImage;
    private String topText;
    private String message;
    private String code;
    private String lottieAnimUrl;
    private String buttonText;

    public DiscountTrigger() {
    }

    public String getTopColor() {
        return topColor;
    }

    public String getBottomColor() {
        return bottomColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getTopText() {
        return topText;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getLottieAnimUrl() {
        return lottieAnimUrl;
    }

    public String getButtonText() {
        return buttonText;
    }
}
