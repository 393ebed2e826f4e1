/*
 * Finds the code editor and its row of accessory keys by id when built, and exposes both as
 * fields. The binding adds no listeners or text, so any link between the key row and the editor is
 * made by the code holding the binding.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.components.common.views.AccessoryView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

/** Binding of layout fragment_compiler: the code editor and its row of accessory keys. */
public class FragmentCompilerBinding extends ViewDataBinding {

    public final CodeHighlighterEditText codeEditText;
    public final AccessoryView accessoryView;

    public FragmentCompilerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Either field is null if the inflated layout lacks that id.
        codeEditText = root.findViewById(R.id.codeEditText);
        accessoryView = root.findViewById(R.id.accessoryView);
    }
}
