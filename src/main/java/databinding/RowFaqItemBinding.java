package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ab.java.programming.R;

/**
 * Binding of layout row_faq_item: one question of the pro screen's FAQ (the question row with
 * its arrow, and the answer). The adapter sets every value itself, so the binding has no
 * variables.
 */
public class RowFaqItemBinding extends ViewDataBinding {
    public final LinearLayout layoutQuestion;
    public final TextView tvQuestion;
    public final ImageView ivArrow;
    public final TextView tvAnswer;

    public RowFaqItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutQuestion = root.findViewById(R.id.layoutQuestion);
        tvQuestion = root.findViewById(R.id.tvQuestion);
        ivArrow = root.findViewById(R.id.ivArrow);
        tvAnswer = root.findViewById(R.id.tvAnswer);
    }
}
