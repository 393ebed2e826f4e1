package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_certificate_preview, which no screen shows yet: its root alone. */
public class ActivityCertificatePreviewBinding extends ViewDataBinding {

    public ActivityCertificatePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
