package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_enroll_index, the index page of a course description (its views are
 * looked up by id: rvIndexes, layoutEmptyView, layoutCertificate, ivCerti, ivBenefitsOfCerti). No
 * code reads views through the binding, so it holds the root alone.
 */
public class LayoutEnrollIndexBinding extends ViewDataBinding {

    public LayoutEnrollIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
