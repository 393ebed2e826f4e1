/*
 * Holds the preview screen's close button and the container meant to hold the certificate. Both
 * are found by id once in the constructor, with null for an id the layout lacks.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_certificate_preview: the close button and the certificate's container. */
public class ActivityCertificatePreviewBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final FrameLayout containerPreview;

    public ActivityCertificatePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        // The layout id container_preview is exposed under the camelCase field name.
        containerPreview = root.findViewById(R.id.container_preview);
    }
}
