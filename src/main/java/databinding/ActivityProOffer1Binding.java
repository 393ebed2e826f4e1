/*
 * Binds the seven views of the first pro offer layout by id once, at construction, and keeps them
 * in final fields. It declares no variables, so the texts, the animation playback and the clicks
 * are all set by the screen.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout activity_pro_offer1 (ProOffer1Activity): the offer's animation, texts and code,
 * the claim and close buttons, and the blur layer behind the exit sheet.
 */
public class ActivityProOffer1Binding extends ViewDataBinding {

    public final ImageView ivClose;
    public final LottieAnimationView animationView;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvCode;
    public final Button btnOffer;
    public final BlurView blurView;

    /**
     * Passes 0 observable fields to the superclass, so no data change triggers a rebind of these
     * views.
     */
    public ActivityProOffer1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        animationView = root.findViewById(R.id.animationView);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        tvCode = root.findViewById(R.id.tvCode);
        btnOffer = root.findViewById(R.id.btnOffer);
        // Null if the layout lacks this id, like each lookup above.
        blurView = root.findViewById(R.id.blurView);
    }
}
