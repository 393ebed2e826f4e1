package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_privacy_terms (PrivacyTermsFragment): the privacy and terms rows, whose
 * clicks go to the click listener.
 */
public class FragmentPrivacyTermsBinding extends ViewDataBinding {

    public final RelativeLayout rlPrivacy;
    public final RelativeLayout rlTerms;

    /** The fragment's click handler (variable clickListener), set on both rows. */
    protected View.OnClickListener mClickListener;

    public FragmentPrivacyTermsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rlPrivacy = root.findViewById(R.id.rlPrivacy);
        rlTerms = root.findViewById(R.id.rlTerms);
    }

    /** Stores clickListener; the next executeBindings() applies it. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        View.OnClickListener listener = mClickListener;
        rlPrivacy.setOnClickListener(listener);
        rlTerms.setOnClickListener(listener);
    }
}
