/*
 * Robolectric tests for the course screen's phone-verification sheets, driven against a local test
 * server. `setUp` lets the home screen run until it starts its next screen and keeps that intent,
 * so each `openCourse` call rebuilds the course screen from the same intent. `signIn` stores a
 * user the way the app does before the course opens, and that user decides whether a sheet
 * appears. The tests then go from the number sheet to the code dialog through Next clicks. They
 * read the issued code back from the server and move the main looper's clock to pass the resend
 * wait.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ab.java.programming.R;

import com.hbb20.CountryCodePicker;
import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.signup.ModelSocialLogin;
import com.torlania.java.modules.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.course.ui.PhoneVerifyCallback;
import okhttp3.ResponseBody;
import retrofit2.Response;

import launcher.Device;
import server.Server;
import sync.SyncEventBus;
import utils.AppPreferences;

/** A logged-in student with an unverified number verifies it on the course screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyJobTest {

    private Server server;
    private Intent courseIntent;

    @Before
    public void setUp() throws Exception {
        // Wipes app state before preferences are set, so the onboarding flag written next is not
        // cleared again.
        Device.freshInstall();
        AppPreferences.setOnboardingDone(true);
        server = Server.start(8765);
        Device.connectNetwork();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 20 s for the home screen to start its next activity. The intent it started
        // is kept for `openCourse` below; if it never starts, the test fails here.
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null, 20000));
        courseIntent = Shadows.shadowOf(main).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in with a Google account of that e-mail and stores the user as the app does. */
    private String signIn(String email) throws Exception {
        ModelSocialLogin login = new ModelSocialLogin();
        login.setFrom("Google");
        // Builds a three-part token whose middle part is the URL-safe, unpadded Base64 of a JSON
        // object holding only the e-mail, so the server can tell users apart by address.
        login.setToken("h." + Base64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s");
        // Calls the backend synchronously; a null body here surfaces as a `NullPointerException`,
        // not an assertion.
        LoginData data = PhApplication.instance.getApiService().signUpSocial(login).execute().body().getData();
        // Saves the returned user so that screens opened afterwards see a signed-in account; the
        // returned id is what `server.lastOtp` is keyed by.
        SyncEventBus.getInstance().saveUser(data, null);
        return data.getUserid();
    }

    private CourseLearnActivity openCourse() throws Exception {
        CourseLearnActivity activity = Robolectric.buildActivity(CourseLearnActivity.class, courseIntent).setup().get();
        // Gives the screen 500 ms to decide whether to show the phone sheet, so callers can check
        // `bottomSheetDialog` right away.
        Device.settle(500);
        return activity;
    }

    private static String textsOf(Dialog dialog) {
        return Device.texts(dialog.getWindow().getDecorView());
    }

    /** Types the code into the focused box, as the keyboard does; each digit moves the focus on. */
    private static void typeCode(View sheet, String code) {
        // Assumes the code container holds the digit boxes as direct children, in order.
        LinearLayout boxes = sheet.findViewById(R.id.container_code);
        boxes.getChildAt(0).requestFocus();
        // Relies on the sheet moving focus after each digit; without that all four digits would
        // land in the first box. The code must have at least four characters, or `substring`
        // throws.
        for (int i = 0; i < 4; i++) {
            ((EditText) boxes.getFocusedChild()).setText(code.substring(i, i + 1));
        }
        // Reading the boxes back proves the focus advanced, e.g. typing 1234 must read back as
        // 1234.
        assertEquals(code, texts(boxes));
    }

    /** The message's snackbar is on the sheet, whose window keeps its own layout params. */
    private static void assertSnackbar(Dialog dialog, String message) {
        assertTrue(textsOf(dialog).contains(message));
        // Together with the text check, this places the message inside the dialog's own window
        // rather than behind it on the activity.
        assertTrue(dialog.getWindow().getDecorView().getLayoutParams() instanceof WindowManager.LayoutParams);
    }

    private static String texts(LinearLayout boxes) {
        // Drops line breaks from the collected texts so the boxes compare as one string, e.g.
        // 1234.
        return Device.texts(boxes).replace("\n", "");
    }

    /**
     * A student's unverified number is asked for: an empty code shows its message; a wrong one the
     * backend's reason; resend after 60 s; the right one verifies, and a later sign-in stays verified.
     */
    @Test
    public void studentGetsCodeResendsAndVerifiesNumber() throws Exception {
        // Signs in with the address that this test expects to get the phone sheet.
        String userId = signIn("ada@uni.ac.uk");
        CourseLearnActivity activity = openCourse();
        assertTrue(activity.bottomSheetDialog.isShowing());
        // Goes from a known button to the root view so other fields of the same sheet can be
        // looked up.
        View phoneSheet = activity.bottomSheetDialog.findViewById(R.id.btnNext).getRootView();
        ((CountryCodePicker) phoneSheet.findViewById(R.id.ccp)).setCountryForNameCode("IN");
        ((EditText) phoneSheet.findViewById(R.id.etPhoneNumber)).setText("9876543210");
        phoneSheet.findViewById(R.id.btnNext).performClick();
        // The code dialog counts as shown once the latest dialog is no longer the phone sheet,
        // which only happens after the server accepted the number.
        assertTrue(Device.settleUntil(() -> ShadowDialog.getLatestDialog() != activity.bottomSheetDialog, 5000));
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        View otpSheet = otpDialog.findViewById(R.id.container_code).getRootView();
        // The code the server last issued for this user; null would mean no code was sent.
        String firstCode = server.lastOtp(userId);
        assertNotNull(firstCode);

        LinearLayout boxes = otpSheet.findViewById(R.id.container_code);
        boxes.getChildAt(1).requestFocus();
        // Delete in the second, empty box must move focus back to the first, which the next
        // assertion checks.
        boxes.getChildAt(1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(boxes.getChildAt(0).hasFocus());
        // Next with all boxes empty must be rejected locally with `err_empty_otp`.
        otpSheet.findViewById(R.id.btnNext).performClick();
        Device.settle(300);
        assertSnackbar(otpDialog, activity.getString(R.string.err_empty_otp));
        // Always types a code that differs from the issued one. For example, if the server sent
        // 1111, 2222 is typed; for any other code, 1111 is typed.
        typeCode(otpSheet, firstCode.equals("1111") ? "2222" : "1111");
        otpSheet.findViewById(R.id.btnNext).performClick();
        assertTrue(Device.settleUntil(() -> textsOf(otpDialog).contains("The code is wrong"), 5000));
        assertSnackbar(otpDialog, "The code is wrong");

        // Right after sending, the resend link stays hidden while the countdown runs.
        assertNotEquals(View.VISIBLE, otpSheet.findViewById(R.id.tvResendOtp).getVisibility());
        // Advances the main looper's clock by 61 s, just past the 60 s countdown, so the resend
        // link appears without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, otpSheet.findViewById(R.id.tvResendOtp).getVisibility());
        otpSheet.findViewById(R.id.tvResendOtp).performClick();
        // A successful resend shows the timer row again, which starts a new countdown.
        assertTrue(Device.settleUntil(() -> otpSheet.findViewById(R.id.llOtpTimer).getVisibility() == View.VISIBLE, 5000));

        // After a resend, `lastOtp` gives the newer code, so the previous one is not reused here.
        typeCode(otpSheet, server.lastOtp(userId));
        otpSheet.findViewById(R.id.btnNext).performClick();
        assertTrue(Device.settleUntil(() -> !otpDialog.isShowing(), 5000));
        // A correct code closes the code dialog and the phone sheet under it.
        assertFalse(activity.bottomSheetDialog.isShowing());
        assertTrue(AppPreferences.getPreferences().getBoolean("student.mobile.isVerified", false));

        // Clears local preferences, including the stored verified flag, so the next check depends
        // only on what the new sign-in stores.
        AppPreferences.getPreferences().edit().clear().apply();
        // The same address must map to the same user id, or the verified state would belong to
        // another account.
        assertEquals(userId, signIn("ada@uni.ac.uk"));
        assertNull(openCourse().bottomSheetDialog);
    }

    /** A guest and a user who is no student get no sheet; an invalid number shows its message and sends nothing. */
    @Test
    public void guestGetsNoSheetAndBadInputSendsNothing() throws Exception {
        // No sign-in yet, so the screen opens as a guest.
        assertNull(openCourse().bottomSheetDialog);
        // Signs in with an account whose course screen must show no sheet either.
        signIn("bob@example.com");
        assertNull(openCourse().bottomSheetDialog);

        // Signs in with an address that does get the sheet.
        String userId = signIn("ada@uni.edu");
        CourseLearnActivity activity = openCourse();
        View phoneSheet = activity.bottomSheetDialog.findViewById(R.id.btnNext).getRootView();
        ((EditText) phoneSheet.findViewById(R.id.etPhoneNumber)).setText("12");
        phoneSheet.findViewById(R.id.btnNext).performClick();
        Device.settle(500);
        assertSnackbar(activity.bottomSheetDialog, activity.getString(R.string.err_invalid_phone));
        // No code was stored for this user, so nothing reached the server.
        assertNull(server.lastOtp(userId));
    }

    /**
     * With the backend gone, sending the number, the code and a resend each show the failure; an
     * error reply without a readable body shows the generic error.
     */
    @Test
    public void failuresShowTheirMessages() throws Exception {
        signIn("ada@uni.ac.uk");
        CourseLearnActivity activity = openCourse();
        Dialog phoneDialog = activity.bottomSheetDialog;
        View phoneSheet = phoneDialog.findViewById(R.id.btnNext).getRootView();
        CountryCodePicker picker = phoneSheet.findViewById(R.id.ccp);
        picker.setCountryForNameCode("IN");
        ((EditText) phoneSheet.findViewById(R.id.etPhoneNumber)).setText("9876543210");
        phoneSheet.findViewById(R.id.btnNext).performClick();
        // Goes on only after a code was sent while the server was up; the failures below come
        // after it is stopped.
        assertTrue(Device.settleUntil(() -> ShadowDialog.getLatestDialog() != phoneDialog, 5000));
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        View otpSheet = otpDialog.findViewById(R.id.container_code).getRootView();
        // From here on every request from the sheets cannot connect.
        server.stop();

        typeCode(otpSheet, "1234");
        otpSheet.findViewById(R.id.btnNext).performClick();
        assertTrue(Device.settleUntil(() -> textsOf(otpDialog).contains("Failed to connect"), 5000));
        assertSnackbar(otpDialog, "Failed to connect");
        // After 61 s the failure message is gone and the resend link is available.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(textsOf(otpDialog).contains("Failed to connect"));
        otpSheet.findViewById(R.id.tvResendOtp).performClick();
        assertTrue(Device.settleUntil(() -> textsOf(otpDialog).contains("Failed to connect"), 5000));
        assertSnackbar(otpDialog, "Failed to connect");
        // The phone sheet is still open under the code dialog, so sending the number again can be
        // tried.
        phoneSheet.findViewById(R.id.btnNext).performClick();
        assertTrue(Device.settleUntil(() -> textsOf(phoneDialog).contains("Failed to connect"), 5000));
        assertSnackbar(phoneDialog, "Failed to connect");

        ProgressBar progress = phoneSheet.findViewById(R.id.progress);
        // A 500 reply with an empty body, which gives the callback no readable error text.
        Response<BaseResponse> empty = Response.error(500, ResponseBody.create(null, ""));
        // Calls the callback directly with a null call to reach its error-reply branch without a
        // network round trip.
        new PhoneVerifyCallback(activity, progress, picker, phoneSheet).onResponse(null, empty);
        Device.settle(300);
        assertSnackbar(phoneDialog, activity.getString(R.string.msg_error));
    }
}
