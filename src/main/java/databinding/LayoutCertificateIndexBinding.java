package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_certificate_index, which no screen shows yet: its root alone. */
public class LayoutCertificateIndexBinding extends ViewDataBinding {

    public LayoutCertificateIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
