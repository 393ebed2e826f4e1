package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bs_individual_course_price, which no screen shows yet: its root alone. */
public class BsIndividualCoursePriceBinding extends ViewDataBinding {

    public BsIndividualCoursePriceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
