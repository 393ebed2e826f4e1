/*
 * Looks up the three views of the lifetime intro layout once, when the binding is built, and keeps
 * them in final fields. The binding has no variables and sets no listeners, so the screen wires
 * every click and the animation itself.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout activity_lifetime_intro (LifetimeIntroActivity): the close button, the intro
 * animation and the continue button.
 */
public class ActivityLifetimeIntroBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final LottieAnimationView animationView;
    public final Button btnContinue;

    /**
     * findViewById gives null for any id the inflated layout lacks.
     */
    public ActivityLifetimeIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        animationView = root.findViewById(R.id.animationView);
        btnContinue = root.findViewById(R.id.btnContinue);
    }
}
