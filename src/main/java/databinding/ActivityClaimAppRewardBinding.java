package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_claim_app_reward, which no screen shows yet: its root alone. */
public class ActivityClaimAppRewardBinding extends ViewDataBinding {

    public ActivityClaimAppRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
