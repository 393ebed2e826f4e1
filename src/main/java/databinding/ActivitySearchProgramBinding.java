/*
 * Finds the back button, search field, empty text and results list under the given root once, at
 * construction. It binds no variables or handlers, so callers attach their own listeners.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout activity_search_program: back button, search field, results and empty text. */
public class ActivitySearchProgramBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final EditText etSearch;
    public final TextView textEmpty;
    public final RecyclerView recyclerView;

    public ActivitySearchProgramBinding(DataBindingComponent bindingComponent, View root) {
        // findViewById searches the whole tree under root, and an id absent from the inflated
        // layout leaves its field null.
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        etSearch = root.findViewById(R.id.etSearch);
        textEmpty = root.findViewById(R.id.textEmpty);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
