package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import ab.java.programming.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout activity_pro_v2: the pro screen, with the plan fragment's container and the
 * FAQ list in a scroll view, an app bar shown on demand, the blur overlay and the intro animation.
 * The screen sets every value itself, so the binding has no variables.
 */
public class ActivityProV2Binding extends ViewDataBinding {
    /** The layout's root. */
    public final FrameLayout rootLayout;
    public final NestedScrollView scrollView;
    public final FrameLayout fragmentProContainer;
    public final RecyclerView faqRecyclerView;
    public final AppBarLayout appbar;
    public final TextView validity;
    public final BlurView blurView;
    /** Holds proAlphaAnimate; shown while the intro animation plays. */
    public final FrameLayout initialAnimate;
    public final LottieAnimationView proAlphaAnimate;

    public ActivityProV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rootLayout = root.findViewById(R.id.rootLayout);
        scrollView = root.findViewById(R.id.scrollView);
        fragmentProContainer = root.findViewById(R.id.fragmentProContainer);
        faqRecyclerView = root.findViewById(R.id.faqRecyclerView);
        appbar = root.findViewById(R.id.appbar);
        validity = root.findViewById(R.id.validity);
        blurView = root.findViewById(R.id.blurView);
        initialAnimate = root.findViewById(R.id.initialAnimate);
        proAlphaAnimate = root.findViewById(R.id.proAlphaAnimate);
    }
}
