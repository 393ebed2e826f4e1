/*
 * Exposes the views of the subtopic row in progress as fields: the top part's icon, name and
 * duration, and the bottom part with its action area and label. Each view is found once by id
 * under the row root. The binding itself assigns no text, image or listener.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout row_course_learn_subtopic_ongoing_item: the subtopic being learned, with a
 * top part (icon, name, duration) and a bottom part holding the start/continue action.
 */
public class RowCourseLearnSubtopicOngoingItemBinding extends ViewDataBinding {

    public final LinearLayout layoutTop;
    public final ImageView imageIcon;
    public final TextView textName;
    public final TextView textDuration;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutAction;
    public final TextView textAction;

    public RowCourseLearnSubtopicOngoingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutTop = root.findViewById(R.id.layoutTop);
        imageIcon = root.findViewById(R.id.imageIcon);
        textName = root.findViewById(R.id.textName);
        textDuration = root.findViewById(R.id.textDuration);
        // layoutBottom and layoutAction are separate fields, so code can handle the whole bottom
        // part apart from the action area inside it.
        layoutBottom = root.findViewById(R.id.layoutBottom);
        layoutAction = root.findViewById(R.id.layoutAction);
        textAction = root.findViewById(R.id.textAction);
    }
}
