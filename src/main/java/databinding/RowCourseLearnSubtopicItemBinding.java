/*
 * Holds the icon and name views of one subtopic row, found by id under the row root when the
 * binding is built. The binding sets neither view, so the list code fills them for each subtopic.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_course_learn_subtopic_item: a subtopic row with its icon and name. */
public class RowCourseLearnSubtopicItemBinding extends ViewDataBinding {

    public final ImageView imageIcon;
    public final TextView textName;

    public RowCourseLearnSubtopicItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageIcon = root.findViewById(R.id.imageIcon);
        textName = root.findViewById(R.id.textName);
    }
}
