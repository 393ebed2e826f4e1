/*
 * Gives the final-test row its container and its title and status texts as fields, each looked up
 * by id once when the binding is built.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_quiz_index: the final-test row of the course index. */
public class LayoutQuizIndexBinding extends ViewDataBinding {

    public final View layoutQuiz;
    public final TextView textTitle;
    public final TextView textStatus;

    public LayoutQuizIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // textTitle and textStatus share their ids with other row layouts. The lookup searches
        // only inside this root, so it finds this row's views.
        layoutQuiz = root.findViewById(R.id.layoutQuiz);
        textTitle = root.findViewById(R.id.textTitle);
        textStatus = root.findViewById(R.id.textStatus);
    }
}
