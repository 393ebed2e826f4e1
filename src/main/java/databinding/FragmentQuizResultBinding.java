/*
 * Holds the views of the quiz result screen and gives one click listener to both of its buttons.
 * setClickListener only records the listener, raises a flag and asks for a rebind. Data binding
 * later runs executeBindings, which hands the listener to both buttons once and clears the flag.
 * The panels and texts are plain view references that the screen fills itself.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout fragment_quiz_result: the animation, the score and percentage, the passed,
 * partial-score and failed panels (hidden until the screen picks one), and the two buttons. The
 * primary button starts transparent and is faded in.
 */
public class FragmentQuizResultBinding extends ViewDataBinding {

    public final LinearLayout layoutBackground;
    public final LottieAnimationView animationView;
    public final TextView tvScore;
    public final TextView tvPercentage;
    public final LinearLayout layoutPassed;
    public final TextView tvPassMessage;
    public final LinearLayout layoutPartialScore;
    public final LinearLayout layoutFailed;
    public final Button primaryButton;
    public final Button secondaryButton;

    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Stays true from a setClickListener call until the next executeBindings, so a rebind with no
     * new listener leaves the buttons untouched.
     */
    private boolean clickListenerChanged;

    public FragmentQuizResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutBackground = root.findViewById(R.id.layoutBackground);
        animationView = root.findViewById(R.id.animationView);
        tvScore = root.findViewById(R.id.tvScore);
        tvPercentage = root.findViewById(R.id.tvPercentage);
        layoutPassed = root.findViewById(R.id.layoutPassed);
        tvPassMessage = root.findViewById(R.id.tvPassMessage);
        layoutPartialScore = root.findViewById(R.id.layoutPartialScore);
        layoutFailed = root.findViewById(R.id.layoutFailed);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    /** Sets the listener of the primary and secondary buttons. */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerChanged = true;
        // Schedules executeBindings instead of applying the listener here, so the buttons change
        // on the next binding pass. executePendingBindings applies it at once.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the listener is applied, so each new listener is applied only
        // once. A null listener removes the click handler from both buttons.
        if (clickListenerChanged) {
            clickListenerChanged = false;
            primaryButton.setOnClickListener(clickListener);
            secondaryButton.setOnClickListener(clickListener);
        }
    }
}
