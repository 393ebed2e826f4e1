package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout bs_verify_otp, the one-time-code sheet (its views are looked up by id:
 * tvOtpDesc, container_code, btnNext, progress_sync, tvResendOtp, llOtpTimer, tvOtpTimerMin,
 * tvOtpTimerSec). No code reads views through the binding, so it holds the root alone.
 */
public class BsVerifyOtpBinding extends ViewDataBinding {

    public BsVerifyOtpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
