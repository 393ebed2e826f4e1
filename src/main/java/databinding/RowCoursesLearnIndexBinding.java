package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout row_courses_learn_index: one course of the course index, a header (number,
 * name, state) over the list of its subtopics, which shows while the course is opened.
 */
public class RowCoursesLearnIndexBinding extends ViewDataBinding {

    public final LinearLayout itemLayout;
    public final TextView textSequence;
    public final TextView textCourseName;
    public final TextView textStatus;
    public final RecyclerView recyclerSubtopics;

    public RowCoursesLearnIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        itemLayout = root.findViewById(R.id.itemLayout);
        textSequence = root.findViewById(R.id.textSequence);
        textCourseName = root.findViewById(R.id.textCourseName);
        textStatus = root.findViewById(R.id.textStatus);
        recyclerSubtopics = root.findViewById(R.id.recyclerSubtopics);
    }
}
