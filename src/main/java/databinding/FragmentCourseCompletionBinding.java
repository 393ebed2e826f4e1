package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_course_completion: the finished topic's title, the next topic's
 * title (in layoutNext), the continue button and the close button. The next title and the button
 * start transparent and the button disabled; the screen fades them in.
 */
public class FragmentCourseCompletionBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final TextView tvCurrentTitle;
    public final LinearLayout layoutNext;
    public final TextView tvNextTitle;
    public final Button btnContinue;

    public FragmentCourseCompletionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        tvCurrentTitle = root.findViewById(R.id.tvCurrentTitle);
        layoutNext = root.findViewById(R.id.layoutNext);
        tvNextTitle = root.findViewById(R.id.tvNextTitle);
        btnContinue = root.findViewById(R.id.btnContinue);
    }
}
