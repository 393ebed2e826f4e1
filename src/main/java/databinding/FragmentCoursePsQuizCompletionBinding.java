package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_course_ps_quiz_completion, which no screen shows yet: its root alone. */
public class FragmentCoursePsQuizCompletionBinding extends ViewDataBinding {

    public FragmentCoursePsQuizCompletionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
