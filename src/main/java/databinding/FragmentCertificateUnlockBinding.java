package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_certificate_unlock, which no screen shows yet: its root alone. */
public class FragmentCertificateUnlockBinding extends ViewDataBinding {

    public FragmentCertificateUnlockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
