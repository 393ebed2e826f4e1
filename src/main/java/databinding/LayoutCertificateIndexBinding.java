/*
 * Gives the certificate row its container view and two texts as fields, each found by id once
 * under the given root. The row's owner sets the title and the status and adds any click handling.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_certificate_index: the certificate row of the course index. */
public class LayoutCertificateIndexBinding extends ViewDataBinding {

    public final View layoutCertificate;
    public final TextView textTitle;
    public final TextView textStatus;

    public LayoutCertificateIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutCertificate = root.findViewById(R.id.layoutCertificate);
        textTitle = root.findViewById(R.id.textTitle);
        textStatus = root.findViewById(R.id.textStatus);
    }
}
