package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.custom.view.BannerViewPager;

import ab.java.programming.R;

/**
 * Binding of layout fragment_pro_banner: the six pro animation parts (one shown at a time), the
 * banner carousel and the show-benefits button. The fragment sets every value itself, so the
 * binding has no variables.
 */
public class FragmentProBannerBinding extends ViewDataBinding {
    public final LottieAnimationView proAlpha;
    public final LottieAnimationView proBeta;
    public final LottieAnimationView proGamma1;
    public final LottieAnimationView proGamma2;
    public final LottieAnimationView proDelta1;
    public final LottieAnimationView proDelta2;
    public final BannerViewPager bannerPager;
    public final Button btnShowBenefits;

    public FragmentProBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        proAlpha = root.findViewById(R.id.proAlpha);
        proBeta = root.findViewById(R.id.proBeta);
        proGamma1 = root.findViewById(R.id.proGamma1);
        proGamma2 = root.findViewById(R.id.proGamma2);
        proDelta1 = root.findViewById(R.id.proDelta1);
        proDelta2 = root.findViewById(R.id.proDelta2);
        bannerPager = root.findViewById(R.id.bannerPager);
        btnShowBenefits = root.findViewById(R.id.btnShowBenefits);
    }
}
