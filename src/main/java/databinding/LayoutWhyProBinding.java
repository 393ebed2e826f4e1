package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_why_pro: the row that invites a free user to unlock everything. */
public class LayoutWhyProBinding extends ViewDataBinding {

    public final View layoutPro;
    public final TextView textTitle;

    public LayoutWhyProBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutPro = root.findViewById(R.id.layoutPro);
        textTitle = root.findViewById(R.id.textTitle);
    }
}
