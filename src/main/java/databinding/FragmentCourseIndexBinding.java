package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout fragment_course_index (the course index tab): the ongoing subtopic's name,
 * the list of courses between two gradient strips, and a blur overlay over all of it.
 */
public class FragmentCourseIndexBinding extends ViewDataBinding {

    /** The container of the tab's content; sheets are inflated against it. */
    public final FrameLayout layoutContainer;
    public final TextView textSubtopicName;
    public final View viewTopGradient;
    /** Declares a LinearLayoutManager in the layout. */
    public final RecyclerView recyclerView;
    public final View viewBottomGradient;
    public final BlurView blurView;

    public FragmentCourseIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutContainer = root.findViewById(R.id.layoutContainer);
        textSubtopicName = root.findViewById(R.id.textSubtopicName);
        viewTopGradient = root.findViewById(R.id.viewTopGradient);
        recyclerView = root.findViewById(R.id.recyclerView);
        viewBottomGradient = root.findViewById(R.id.viewBottomGradient);
        blurView = root.findViewById(R.id.blurView);
    }
}
