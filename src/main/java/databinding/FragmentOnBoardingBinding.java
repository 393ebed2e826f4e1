/*
 * Finds an onboarding page's title and message views by id when built. The binding sets no text,
 * so the code using it puts each page's wording into these fields.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_on_boarding (OnBoardingFragment): a page's title and message.
 */
public class FragmentOnBoardingBinding extends ViewDataBinding {

    public final TextView textTitle;
    public final TextView textMessage;

    public FragmentOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        textTitle = root.findViewById(R.id.textTitle);
        textMessage = root.findViewById(R.id.textMessage);
    }
}
