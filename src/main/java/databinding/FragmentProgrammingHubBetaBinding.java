/*
 * Wraps the beta screen's single list view, found by id in the constructor. The binding sets no
 * adapter or layout manager, so those come from the code holding it.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_programming_hub_beta (BetaHubFragment): the list of beta entries.
 */
public class FragmentProgrammingHubBetaBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentProgrammingHubBetaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
