package proscreen;

import androidx.viewpager.widget.ViewPager;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.pro.ProBannerFragment;

/**
 * Follows the pro banner carousel's page: it shows the animation of the page in view and gives
 * the window that page's background.
 * <p>
 * The fragment's gradient list says which pages there are: with 5 gradients page 0 is the offer
 * page (no animation; its background is the offer image over the gradient) and the four banner
 * pages follow; with 4 only the banner pages exist. Banner page k shows animation group k (the
 * first animation, then the fragment's hideFirst/Second/ThirdGroup helpers). In offer mode the
 * banner pages also get their background image from the offer settings when one is listed.
 */
public class ProBannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ProBannerFragment fragment;
    public final ExtraProData extraProData;

    public ProBannerPageChangeListener(ProBannerFragment fragment, ExtraProData extraProData) {
        this.fragment = fragment;
        this.extraProData = extraProData;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.binding == null || fragment.gradientColors == null || fragment.gradientColors.length == 0
                || fragment.activity == null) {
            return;
        }
        int count = fragment.gradientColors.length;
        // Positions beyond the gradients (pager and gradients disagree) wrap around them.
        int page = position % count;
        boolean offerMode = count > 4 && extraProData.getOffer() != null;
        int bannerIndex = offerMode ? page - 1 : page;

        switch (bannerIndex) {
            case -1:
                // The offer page brings its own picture: every part animation is hidden.
                fragment.hideAllAnimations();
                break;
            case 0:
                fragment.showFirstAnimation();
                break;
            case 1:
                ProBannerFragment.showSecondAnimation(fragment);
                break;
            case 2:
                ProBannerFragment.showThirdAnimation(fragment);
                break;
            default:
                ProBannerFragment.showFourthAnimation(fragment);
                break;
        }

        if (offerMode && hasBackgroundImage(page)) {
            fragment.setOfferBackground(page, extraProData);
        } else {
            fragment.setBackgroundAt(page);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Whether the offer settings have a background image for offer-mode page. */
    public final boolean hasBackgroundImage(int page) {
        if (page == 0) {
            return extraProData.getOffer().getProScreen() != null;
        }
        return extraProData.getProBgImages() != null && extraProData.getProBgImages().size() >= page;
    }
}
