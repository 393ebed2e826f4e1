package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lesson.LessonProgressView;

/**
 * Binding of layout fragment_course_learn (a lesson, one screen at a time): the close button, the
 * progress over the lesson's screens, the lesson's title, the container of the current screen and
 * the continue button.
 */
public class FragmentCourseLearnBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final LessonProgressView progressView;
    public final TextView textTitle;
    public final FrameLayout container;
    public final Button btnContinue;

    public FragmentCourseLearnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        progressView = root.findViewById(R.id.progressView);
        textTitle = root.findViewById(R.id.textTitle);
        container = root.findViewById(R.id.container);
        btnContinue = root.findViewById(R.id.btnContinue);
    }
}
