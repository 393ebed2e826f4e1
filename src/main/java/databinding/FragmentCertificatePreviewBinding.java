package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_certificate_preview, which no screen shows yet: its root alone. */
public class FragmentCertificatePreviewBinding extends ViewDataBinding {

    public FragmentCertificatePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
