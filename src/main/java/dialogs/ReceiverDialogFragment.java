package dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A dialog fragment that closes itself when the app sends the local broadcast
 * {@link #ACTION_DISMISS}, e.g. when the work it waits for has ended somewhere else. It listens
 * only while it is resumed.
 */
public class ReceiverDialogFragment extends DialogFragment {

    public static final String ACTION_DISMISS = "dismiss_dialog";

    public final DismissReceiver dismissReceiver = new DismissReceiver(this);

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(dismissReceiver, new IntentFilter(ACTION_DISMISS));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(dismissReceiver);
    }

    /**
     * Receives the dismiss broadcast and closes the dialog on the main thread, if it is still
     * attached and showing.
     */
    public static class DismissReceiver extends BroadcastReceiver {
        public final ReceiverDialogFragment outer;

        public DismissReceiver(ReceiverDialogFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (outer.getActivity() != null && outer.isVisible()) {
                    outer.dismissAllowingStateLoss();
                }
            });
        }
    }
}
