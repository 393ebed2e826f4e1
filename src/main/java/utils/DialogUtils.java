package utils;

import ab.java.programming.R;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Network and store checks, message dialogs, snackbars and toasts, and the clock the offers
 * count down by.
 * <p>
 * The message dialogs share one shape, (context, message, withRetry, listener): with withRetry
 * and a listener the dialog offers Retry (which closes it and runs the listener) and Cancel;
 * otherwise it has a single OK. Several members are other names of the same dialog.
 */
public final class DialogUtils {

    public static final String KEY_OFFER_START = "offer.start.time";

    private DialogUtils() {
    }

    // Network and store checks

    /** Whether any network reports itself connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (Network network : manager.getAllNetworks()) {
            NetworkInfo info = manager.getNetworkInfo(network);
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        NetworkInfo active = manager.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }

    /** Same as {@link #isNetworkAvailable(Context)}. */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Same as {@link #isNetworkAvailable(Context)}. */
    public static boolean isInternetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /** Whether Google Play services are installed on the device. */
    public static boolean isPlayServicesAvailable(Context context) {
        return isInstalled(context, "com.google.android.gms");
    }

    /** Whether the Play Store app is installed on the device. */
    public static boolean isPlayStoreInstalled(Context context) {
        return isInstalled(context, "com.android.vending");
    }

    /** Same as {@link #isPlayStoreInstalled(Context)}. */
    public static boolean isAvailable(Context context) {
        return isPlayStoreInstalled(context);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Offers

    /**
     * Whether the lifetime offer is on: the remote flag "is_lifetime_offer_enabled" and the
     * server's flag must both be set.
     */
    public static boolean isLifetimeEnabled(boolean serverEnabled) {
        return serverEnabled && FirebaseRemoteConfig.getInstance().getBoolean("is_lifetime_offer_enabled");
    }

    /** Now, in seconds; the device clock stands in for the server's. */
    public static long getServerTime() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Seconds since the offer was first shown on this device; the first call starts the count.
     */
    public static int getOfferElapsedSeconds() {
        long now = getServerTime();
        long start = AppPreferences.getPreferences().getLong(KEY_OFFER_START, -1L);
        if (start < 0) {
            AppPreferences.getPreferences().edit().putLong(KEY_OFFER_START, now).apply();
            start = now;
        }
        return (int) Math.max(0L, now - start);
    }

    // Messages

    /**
     * Shows message in a dialog. With withRetry and a listener it offers Retry and Cancel and can
     * only be closed by them; otherwise it has one OK button.
     */
    public static void showMessage(Context context, String message, boolean withRetry,
                                   View.OnClickListener listener) {
        showMessage(context, message, withRetry, null, listener, !(withRetry && listener != null));
    }

    /**
     * Shows message in a dialog. With withAction and a listener its button is labelled
     * actionText (Retry when empty), closes the dialog and runs the listener, and a Cancel
     * button closes it; otherwise it has one OK button. Outside an activity, or on a finishing
     * one, the message becomes a toast.
     */
    public static void showMessage(Context context, String message, boolean withAction,
                                   String actionText, View.OnClickListener listener,
                                   boolean cancelable) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            showToast(context, message);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable);
        final boolean hasAction = withAction && listener != null;
        if (hasAction) {
            String label = TextUtils.isEmpty(actionText) ? context.getString(R.string.retry) : actionText;
            builder.setPositiveButton(label, null);
            builder.setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setPositiveButton(R.string.action_ok, null);
        }
        final AlertDialog dialog = builder.create();
        if (hasAction) {
            // The button's own listener receives the clicked view, which the caller's listener
            // expects; the dialog is closed first.
            dialog.setOnShowListener(d -> {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(view -> {
                    dialog.dismiss();
                    listener.onClick(view);
                });
            });
        }
        dialog.show();
    }

    /** Same as {@link #showMessage(Context, String, boolean, String, View.OnClickListener, boolean)}. */
    public static void showMessageDialog(Context context, String message, boolean withAction,
                                         String actionText, View.OnClickListener listener,
                                         boolean cancelable) {
        showMessage(context, message, withAction, actionText, listener, cancelable);
    }

    /** Same as {@link #showMessage(Context, String, boolean, View.OnClickListener)}. */
    public static void showDialog(Context context, String message, boolean withRetry,
                                  View.OnClickListener listener) {
        showMessage(context, message, withRetry, listener);
    }

    /** Same as {@link #showMessage(Context, String, boolean, View.OnClickListener)}. */
    public static void showAlert(Context context, String message, boolean withRetry,
                                 View.OnClickListener listener) {
        showMessage(context, message, withRetry, listener);
    }

    /** Same as {@link #showMessage(Context, String, boolean, View.OnClickListener)}. */
    public static void showErrorDialog(Context context, String message, boolean withRetry,
                                       View.OnClickListener listener) {
        showMessage(context, message, withRetry, listener);
    }

    /** Same as {@link #showMessage(Context, String, boolean, View.OnClickListener)}. */
    public static void showRetryDialog(Context context, String message, boolean withRetry,
                                       View.OnClickListener listener) {
        showMessage(context, message, withRetry, listener);
    }

    /** Same as {@link #showMessage(Context, String, boolean, View.OnClickListener)}. */
    public static void showRetryMessage(Context context, String message, boolean withRetry,
                                        View.OnClickListener listener) {
        showMessage(context, message, withRetry, listener);
    }

    /**
     * Shows message in a snackbar on view, in the app's colours (white on gray-blue). With
     * withAction and a listener it has an action labelled actionText (Retry when empty) and stays
     * until the action is taken; otherwise it shows for a short or a long time. anchor, when not
     * null, is the view it is shown above.
     */
    public static void showSnackBar(View view, String message, boolean withAction, String actionText,
                                    View.OnClickListener listener, View anchor, boolean shortLength) {
        boolean hasAction = withAction && listener != null;
        int duration = hasAction ? Snackbar.LENGTH_INDEFINITE
                : (shortLength ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_LONG);
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (hasAction) {
            String label = TextUtils.isEmpty(actionText) ? view.getContext().getString(R.string.retry) : actionText;
            snackbar.setAction(label, listener);
            snackbar.setActionTextColor(Color.WHITE);
        }
        if (anchor != null) {
            snackbar.setAnchorView(anchor);
        }
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(Color.WHITE);
        }
        snackbarView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorGrayBlue));
        snackbar.show();
    }

    /** Same as {@link #showSnackBar}. */
    public static void showRetryMessage(View view, String message, boolean withAction, String actionText,
                                        View.OnClickListener listener, View anchor, boolean shortLength) {
        showSnackBar(view, message, withAction, actionText, listener, anchor, shortLength);
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
