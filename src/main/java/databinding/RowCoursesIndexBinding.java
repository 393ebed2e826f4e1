package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout row_courses_index: one course of a language's index on its landing page, its
 * number, its name and its subtopics one per line.
 */
public class RowCoursesIndexBinding extends ViewDataBinding {

    public final TextView textSequence;
    public final TextView textCourseName;
    public final TextView textSubtopics;

    public RowCoursesIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        textSequence = root.findViewById(R.id.textSequence);
        textCourseName = root.findViewById(R.id.textCourseName);
        textSubtopics = root.findViewById(R.id.textSubtopics);
    }
}
