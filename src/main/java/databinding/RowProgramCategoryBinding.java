/*
 * Gives one category row its container view and its category text as fields, each found once by id
 * under the row root. The list that shows the row sets the text and any click on the container.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_program_category: one category of a language's example programs. */
public class RowProgramCategoryBinding extends ViewDataBinding {

    public final View layoutCategory;
    public final TextView textCategory;

    public RowProgramCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutCategory = root.findViewById(R.id.layoutCategory);
        textCategory = root.findViewById(R.id.textCategory);
    }
}
