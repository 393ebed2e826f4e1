package listeners;

import android.view.View;

import com.torlania.java.modules.home.MainActivity;

/**
 * Retry action keyed by action; owner's type depends on it. 6: MainActivity's no-internet
 * snackbar: asks for the home language again (offline it shows the snackbar again).
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public RetryClickListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 6: {
                MainActivity activity = (MainActivity) this.owner;
                if (!activity.isFinishing()) {
                    activity.loadLanguageData();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }
}
