/*
 * Robolectric tests of the help and feedback forms, each run against a test server with a
 * Google-signed-up user set as logged in. Wrong input is detected through the snackbar text read
 * by the snackbar helper. Successful sends are checked through the help requests and feedback the
 * server has recorded. tearDown idles the main looper so that no snackbar outlives its test.
 */
package com.torlania.java.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.models.signup.LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ab.java.programming.R;
import java.time.Duration;
import launcher.Device;
import server.Server;
import sync.SyncEventBus;

/** Need help and feedback reach the backend; wrong input shows its message. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackJobTest {

    /**
     * Test backend that records help requests and feedback for the assertions.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("token", "t1");
        signUp.addProperty("from", "Google");
        LoginData user = new LoginData();
        user.setUserid(server.accounts.signUp(signUp).getAsJsonObject("data").get("userid").getAsString());
        user.setEmail("ann@example.com");
        SyncEventBus.getInstance().updateLoginData(user, null);
    }

    @After
    public void tearDown() {
        // Snackbars still shown would hold the shared snackbar queue in the next test.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        server.stop();
    }

    /**
     * Returns null while no snackbar is attached under root, which is what the waits poll for;
     * otherwise it returns the snackbar's texts, trimmed.
     */
    private static String snackbar(View root) {
        View text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : Device.texts(text).trim();
    }

    /** An invalid phone, then an invalid e-mail, show their messages; a valid request is sent and closes. */
    @Test
    public void needHelpValidatesThenSends() throws Exception {
        NeedHelpActivity activity = Robolectric.buildActivity(NeedHelpActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("ann@example.com", activity.binding.etEmail.getText().toString());
        // The country is chosen before a number is entered, so the phone check applies that
        // country's rules.
        activity.binding.ccp.setCountryForNameCode("IN");
        activity.binding.etPhone.setText("12");
        activity.binding.btnSend.performClick();
        // Snackbars appear after the click is processed, so the test polls for up to 2000 ms.
        assertTrue(Device.settleUntil(() -> snackbar(root) != null, 2000));
        assertEquals(activity.getString(R.string.err_invalid_phone), snackbar(root));

        activity.binding.etPhone.setText("9876543210");
        activity.binding.etEmail.setText("ann@");
        activity.binding.btnSend.performClick();
        // The phone snackbar may still be showing, so the wait is for the email message itself and
        // not just for any snackbar.
        assertTrue(Device.settleUntil(() -> activity.getString(R.string.err_invalid_email).equals(snackbar(root)), 2000));

        activity.binding.etEmail.setText("ann@example.com");
        // The spaces around the message are not part of the check, which only looks for the inner
        // text in the stored request.
        activity.binding.etMessage.setText(" cannot log in ");
        activity.binding.btnSend.performClick();
        // The activity finishes only after a valid request is sent, and the send may take up to 10
        // s.
        assertTrue(Device.settleUntil(activity::isFinishing, 10000));
        assertEquals(1, server.helpRequests().size());
        assertTrue(server.helpRequests().get(0).toString().contains("cannot log in"));
    }

    /** A guest opens the form with an empty e-mail; the request goes without a user id. */
    @Test
    public void guestNeedHelpSendsWithoutUser() throws Exception {
        // Clearing the login before the form is built makes it open as a guest's.
        SyncEventBus.getInstance().updateLoginData(null, null);
        NeedHelpActivity activity = Robolectric.buildActivity(NeedHelpActivity.class).setup().get();
        assertEquals("", activity.binding.etEmail.getText().toString());
        activity.binding.ccp.setCountryForNameCode("IN");
        activity.binding.etPhone.setText("9876543210");
        activity.binding.etEmail.setText("guest@example.com");
        activity.binding.btnSend.performClick();
        assertTrue(Device.settleUntil(activity::isFinishing, 10000));
        // A guest's request carries an empty user id rather than leaving the field out.
        assertEquals("", server.helpRequests().get(0).get("userId").getAsString());
    }

    /** Rate opens the rating screen; empty feedback shows its message; a text is sent and the sheet closes. */
    @Test
    public void rateAndFeedback() throws Exception {
        RateUsActivity activity = Robolectric.buildActivity(RateUsActivity.class).setup().get();
        activity.binding.btnRate.performClick();
        assertEquals(RatingActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.binding.btnFeedback.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Submitting with the feedback field untouched must show the empty-feedback message.
        sheet.findViewById(R.id.btn_submit).performClick();
        // The snackbar is shown in the sheet's own window, so its root view is searched and not
        // the activity's.
        View root = sheet.findViewById(R.id.btn_submit).getRootView();
        assertTrue(Device.settleUntil(() -> snackbar(root) != null, 2000));
        assertEquals(activity.getString(R.string.err_empty_feedback), snackbar(root));

        ((EditText) sheet.findViewById(R.id.edt_feedback)).setText("Nice lessons");
        sheet.findViewById(R.id.btn_submit).performClick();
        assertTrue(Device.settleUntil(() -> !sheet.isShowing(), 10000));
        // A successful send closes the sheet, shows a toast and stores exactly one feedback entry
        // on the server.
        assertEquals("Feedback submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.feedback().size());
    }
}
