package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_quiz_index, which no screen shows yet: its root alone. */
public class LayoutQuizIndexBinding extends ViewDataBinding {

    public LayoutQuizIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
