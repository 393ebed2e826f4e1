package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_course_completed (a whole language finished): title and message, the
 * explore and close buttons, and the other languages to learn next.
 */
public class ActivityCourseCompletedBinding extends ViewDataBinding {

    public final TextView textTitle;
    public final TextView textMessage;
    public final Button btnExplore;
    public final Button btnClose;
    public final TextView textOtherLanguages;
    public final ListView listLanguages;

    public ActivityCourseCompletedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        textTitle = root.findViewById(R.id.textTitle);
        textMessage = root.findViewById(R.id.textMessage);
        btnExplore = root.findViewById(R.id.btnExplore);
        btnClose = root.findViewById(R.id.btnClose);
        textOtherLanguages = root.findViewById(R.id.textOtherLanguages);
        listLanguages = root.findViewById(R.id.listLanguages);
    }
}
