package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout bs_add_phone_number, the phone-number sheet (its views are looked up by id:
 * ccp, etPhoneNumber, btnNext, progress). No code reads views through the binding, so it holds
 * the root alone.
 */
public class BsAddPhoneNumberBinding extends ViewDataBinding {

    public BsAddPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
