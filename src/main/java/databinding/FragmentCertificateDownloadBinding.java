package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_certificate_download, which no screen shows yet: its root alone. */
public class FragmentCertificateDownloadBinding extends ViewDataBinding {

    public FragmentCertificateDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
