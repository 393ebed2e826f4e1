/*
 * Holds one program row's container and its title and category texts, each found by id under the
 * row root when the binding is built.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_search_program_item: one example program, its title and category. */
public class RowSearchProgramItemBinding extends ViewDataBinding {

    public final View layoutProgram;
    public final TextView textTitle;
    public final TextView textCategory;

    public RowSearchProgramItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // textTitle and textCategory reuse ids from other row layouts. The search stays inside
        // this root, so it never picks up a view from another row.
        layoutProgram = root.findViewById(R.id.layoutProgram);
        textTitle = root.findViewById(R.id.textTitle);
        textCategory = root.findViewById(R.id.textCategory);
    }
}
