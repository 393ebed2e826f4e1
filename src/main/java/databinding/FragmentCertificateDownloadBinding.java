/*
 * Holds a certificate's three text views, found by id when the binding is built. The binding sets
 * no text itself, so the code using it fills in the name, course and date through these fields.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_certificate_download (a certificate): name, course and date. */
public class FragmentCertificateDownloadBinding extends ViewDataBinding {

    public final TextView textName;
    public final TextView textCourse;
    public final TextView textDate;

    public FragmentCertificateDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        textName = root.findViewById(R.id.textName);
        textCourse = root.findViewById(R.id.textCourse);
        textDate = root.findViewById(R.id.textDate);
    }
}
