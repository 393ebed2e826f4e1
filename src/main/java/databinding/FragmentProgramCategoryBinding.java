package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_program_category (the programs tab): the search button, the
 * categories, and the empty state with its download button and progress.
 */
public class FragmentProgramCategoryBinding extends ViewDataBinding {

    public final Button btnSearch;
    public final ProgressBar progressBar;
    public final LinearLayout layoutEmpty;
    public final Button btnAction;
    public final RecyclerView recyclerView;

    public FragmentProgramCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnSearch = root.findViewById(R.id.btnSearch);
        progressBar = root.findViewById(R.id.progressBar);
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
        btnAction = root.findViewById(R.id.btnAction);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
