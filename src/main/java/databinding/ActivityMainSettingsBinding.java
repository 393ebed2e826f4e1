/*
 * Finds the toolbar, the account block and nine setting rows by id, then lets the screen hand in
 * one click listener that all the rows share. setClickListener stores the listener and asks for a
 * rebind, and executeBindings later copies it onto the rows, so the rows get it only after that
 * pass runs. The toolbar and the account block get no listener from this binding.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_main_settings (MainSettingsActivity): the toolbar, the account block and one
 * row per settings entry. The click listener goes to every row.
 */
public class ActivityMainSettingsBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final LinearLayout layoutAccount;
    public final TextView rowPro;
    public final TextView rowNotifications;
    public final TextView rowSound;
    public final TextView rowFaq;
    public final TextView rowLearning;
    public final TextView rowBlog;
    public final TextView rowBeta;
    public final TextView rowTerms;
    public final TextView rowLogout;

    /** The screen's click handler (variable clickListener), set on every row. */
    protected View.OnClickListener mClickListener;

    /**
     * Runs before any listener is stored, so the rows start with no handler set by the binding.
     */
    public ActivityMainSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        layoutAccount = root.findViewById(R.id.layoutAccount);
        rowPro = root.findViewById(R.id.rowPro);
        rowNotifications = root.findViewById(R.id.rowNotifications);
        rowSound = root.findViewById(R.id.rowSound);
        rowFaq = root.findViewById(R.id.rowFaq);
        rowLearning = root.findViewById(R.id.rowLearning);
        rowBlog = root.findViewById(R.id.rowBlog);
        rowBeta = root.findViewById(R.id.rowBeta);
        rowTerms = root.findViewById(R.id.rowTerms);
        rowLogout = root.findViewById(R.id.rowLogout);
    }

    /** Stores clickListener; the next executeBindings() applies it. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Read once so that all nine rows get the same value; a null listener removes the handler
        // from every row.
        View.OnClickListener listener = mClickListener;
        // No dirty flag guards these calls, so each rebind sets all nine rows again, even when the
        // listener has not changed. Because one listener serves every row, it must tell them apart
        // by the view it receives.
        rowPro.setOnClickListener(listener);
        rowNotifications.setOnClickListener(listener);
        rowSound.setOnClickListener(listener);
        rowFaq.setOnClickListener(listener);
        rowLearning.setOnClickListener(listener);
        rowBlog.setOnClickListener(listener);
        rowBeta.setOnClickListener(listener);
        rowTerms.setOnClickListener(listener);
        rowLogout.setOnClickListener(listener);
    }
}
