/*
 * Handles the result of a sign-in attempt started from the onboarding screen, and restores the
 * continue button either way. On success it records the login type and pushes the user's profile
 * and a sign-in event to the analytics wrapper. It then confirms with a toast and sets the
 * activity's pendingLogin flag. On error it shows the throwable's message in a snackbar with white
 * text on a gray-blue background.
 */
package app.onboarding;

import ab.java.programming.R;

import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import callbacks.LogoutCallback;
import sync.SyncEventBus;
import utils.AppPreferences;

public class GoogleSignInListener implements LogoutCallback {

    /**
     * Every callback reads or writes state on this activity.
     */
    public final OnBoardingActivity activity;

    public GoogleSignInListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showContinueButton();
        AppPreferences.setLoginType("Google");
        // Reads the current location from analytics and passes the same value straight back to
        // setLocation.
        Location location = PhApplication.instance.analytics.getLocation();
        PhApplication.instance.analytics.setLocation(location);

        HashMap<String, Object> map = new HashMap<>();
        // The profile fields are added only when the bus reports a logged-in user with login data;
        // otherwise an empty map is pushed.
        if (SyncEventBus.getInstance().isLoggedIn() && SyncEventBus.getInstance().getLoginData() != null) {
            map.put("Name", SyncEventBus.getInstance().getLoginData().getName());
            map.put("Email", SyncEventBus.getInstance().getLoginData().getEmail());
            map.put("ProUser", AppPreferences.isProUser());
        }
        PhApplication.instance.analytics.pushProfile(map);

        HashMap<String, Object> bundle = new HashMap<>();
        bundle.put("Source", "PaymentOnboarding");
        bundle.put("Type", AppPreferences.getLoginType());
        bundle.put("UserId", SyncEventBus.getInstance().getLoginData().getUserid());
        // UserEmail is added only for a non-null, non-empty email.
        if (!TextUtils.isEmpty(SyncEventBus.getInstance().getLoginData().getEmail())) {
            bundle.put("UserEmail", SyncEventBus.getInstance().getLoginData().getEmail());
        }
        PhApplication.instance.analytics.pushEvent("javaFlavorSignIn", bundle);

        String message = activity.getString(R.string.msg_success_sign_up);
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        // OnboardingPageListener reads this flag to label the last page's button.
        // OnboardingAnimListener reads it to skip starting another sign-in.
        activity.pendingLogin = true;
    }

    @Override
    public void onError(Throwable throwable) {
        activity.showContinueButton();
        String message = throwable.getMessage();
        if (activity != null) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View view = snackbar.getView();
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            view.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
            snackbar.show();
        }
    }
}
