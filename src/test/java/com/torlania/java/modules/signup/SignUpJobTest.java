/*
 * Drives the sign-up screen opened for a returning user with skip allowed, and checks each way
 * out: cancelled Google and Facebook sign-in, skip, a social token, the e-mail form, the step's
 * back button and password recovery. setUp resets the device through Device.freshInstall, starts a
 * Server on port 8765 and builds the activity. tearDown stops that server, which frees the port
 * for the next setUp. Tests wait with Device.settle or Device.settleUntil, which run the main
 * looper while real time passes, so replies from background threads can reach the views.
 */
package com.torlania.java.modules.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import ab.java.programming.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.signup.ModelEmailSignUp;
import com.torlania.java.models.signup.ModelSocialLogin;

import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.ProgressSyncActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import launcher.Device;
import server.Server;
import signup.SignUpCallback;
import signup.EmailSignUpFragment;
import signup.SignUpFragment;
import signup.SignUpStepFragment;
import sync.SyncEventBus;

/** Sign-up as a returning user reaches it (skip allowed, Google sign-in started at once). */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    /**
     * Started anew for each test; the recovery test reads the expected code from it.
     */
    private Server server;
    /**
     * Built with skip.status true and source ReturningUser; whatever it starts during setup stays
     * queued in its shadow for the tests to read.
     */
    private SignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class);
        intent.putExtra("skip.status", true);
        intent.putExtra("source", "ReturningUser");
        activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        Device.settle(100);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The sign-in screen the app started comes back without an account. */
    private void cancelSignIn(String expectedMessage) throws Exception {
        // Takes the oldest activity started for result: in the first call this is the one started
        // during setUp, and after that it is the one the last click started.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with no data intent stands for a sign-in that returned no account.
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        Device.settle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(expectedMessage));
        // After a failure the spinner is hidden again and the screen stays open.
        assertEquals(View.GONE, activity.signUpFragment.binding.progressBar.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void googleAndFacebookFailuresShowTheirMessageAndStay() throws Exception {
        // This first call consumes the Google sign-in started in setUp; the Facebook click then
        // queues a second one for the next call.
        cancelSignIn("Google sign-in is not available");
        activity.signUpFragment.binding.buttonFacebook.performClick();
        cancelSignIn("Facebook login error");
    }

    @Test
    public void skipOpensTheHomeScreen() {
        activity.signUpFragment.binding.buttonSkip.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The token a Google sign-in would give reaches the backend; without an e-mail in it the step asks
     * for one, then the user is stored and progress sync opens.
     */
    @Test
    public void socialSignUpStoresTheUserAndOpensProgressSync() throws Exception {
        // Drops the sign-in started during setUp; otherwise peekNextStartedActivity would be
        // non-null at once and the wait below would pass too early.
        Shadows.shadowOf(activity).getNextStartedActivity();
        // Encodes the claims as unpadded URL-safe Base64; joined as h.<claims>.s, this forms a
        // three-part token whose payload holds a name but no e-mail.
        String claims = Base64.encodeToString("{\"name\":\"Ann\"}"
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        SignUpFragment fragment = activity.signUpFragment;
        fragment.viewModel.signUpWithSocial("h." + claims + ".s", "google", new SignUpCallback(fragment));
        // Waits up to 10 s, in 100 ms steps, for the step fragment to appear.
        assertTrue(Device.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SignUpStepFragment") != null, 10000));
        Device.settle(100);
        SignUpStepFragment step = (SignUpStepFragment) activity.getSupportFragmentManager().findFragmentByTag("SignUpStepFragment");
        // With no e-mail in the token, the step shows the e-mail field and hides the Google
        // button.
        assertEquals(View.VISIBLE, step.binding.editEmail.getVisibility());
        assertEquals(View.GONE, step.binding.buttonGoogle.getVisibility());
        step.binding.editEmail.setText("ann@example.com");
        step.binding.buttonContinue.performClick();
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 10000));

        assertEquals(ProgressSyncActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored user carries the typed e-mail.
        assertEquals("ann@example.com", SyncEventBus.getInstance().getUser().getEmail());
        assertTrue(activity.isFinishing());
    }

    /** The e-mail form: a malformed e-mail is pointed out, an e-mail already signed up shows the backend's reason. */
    @Test
    public void emailSignUpShowsWhatIsWrong() throws Exception {
        PhApplication.instance.getApiService().signUpEmail(new ModelEmailSignUp("android", new ArrayList<>(),
                "bob@example.com", "secret1")).execute();
        activity.signUpFragment.binding.buttonEmail.performClick();
        Device.settle(100);
        EmailSignUpFragment form = (EmailSignUpFragment) activity.getSupportFragmentManager().findFragmentByTag("EmailSignUpFragment");
        form.binding.editEmail.setText("bob@");
        form.binding.editPassword.setText("secret1");
        form.binding.buttonSignUp.performClick();
        // Checked without settling, so a malformed address must be flagged during the click
        // itself.
        assertEquals(activity.getString(R.string.err_invalid_email), form.binding.editEmail.getError().toString());
        form.binding.editEmail.setText("bob@example.com");
        form.binding.buttonSignUp.performClick();
        // The reason is searched for among all visible texts of the window, wherever the screen
        // shows it.
        assertTrue(Device.settleUntil(() -> Device.texts(activity.getWindow().getDecorView()).contains("already signed up"), 10000));
        // A refused sign-up stores no user and keeps the screen open.
        assertNull(SyncEventBus.getInstance().getUser());
        assertFalse(activity.isFinishing());
    }

    /** Back on the log-in step returns to sign-up; onboarding's sign-up, which starts at the step, closes. */
    @Test
    public void stepBackReturnsToSignUpOrLeavesOnboardingsSignUp() throws Exception {
        activity.signUpFragment.binding.textLogin.performClick();
        Device.settle(100);
        SignUpStepFragment step = (SignUpStepFragment) activity.getSupportFragmentManager().findFragmentByTag("SignUpStepFragment");
        step.binding.imageBack.performClick();
        Device.settle(100);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SignUpStepFragment"));
        assertFalse(activity.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class);
        // With onBoardingEnd set, the activity opens straight on the step fragment, which is why
        // back closes it instead.
        intent.putExtra("onBoardingEnd", "OnBoarding");
        SignUpActivity onboarding = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        Device.settle(100);
        ((SignUpStepFragment) onboarding.getSupportFragmentManager().findFragmentByTag("SignUpStepFragment")).binding.imageBack.performClick();
        // No settling is needed, because finishing is requested during the click itself.
        assertTrue(onboarding.isFinishing());
    }

    /** The e-mail form's recovery sheet: a short code shows its message, the backend checks a full one. */
    @Test
    public void recoveryCodeIsCheckedByTheBackend() throws Exception {
        // Creates an account through the API's social sign-up and stores it as the current user,
        // so that recovery has a user the server issued a code to.
        ModelSocialLogin login = new ModelSocialLogin();
        login.setFrom("Google");
        login.setToken("token-recover");
        LoginData user = PhApplication.instance.getApiService().signUpSocial(login).execute().body().getData();
        SyncEventBus.getInstance().saveUser(user, null);
        activity.signUpFragment.binding.buttonEmail.performClick();
        Device.settle(100);
        EmailSignUpFragment form = (EmailSignUpFragment) activity.getSupportFragmentManager().findFragmentByTag("EmailSignUpFragment");
        form.binding.textForgotPassword.performClick();
        // The sheet is taken as Robolectric's latest dialog.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Each child of layoutCode is one digit box; the loops below assume six boxes and a
        // six-character code.
        LinearLayout code = sheet.findViewById(R.id.layoutCode);
        ((EditText) code.getChildAt(0)).setText("1");
        sheet.findViewById(R.id.buttonVerify).performClick();
        Device.settle(100);
        assertTrue(Device.texts(sheet.getWindow().getDecorView()).contains(activity.getString(R.string.err_empty_code)));

        String right = server.recoveryCode(user.getUserid());
        // Puts 9 in each box, or 0 where the right digit is 9, so every digit differs: 123950
        // becomes 999099, a full-length wrong code.
        for (int i = 0; i < 6; i++) {
            ((EditText) code.getChildAt(i)).setText(right.substring(i, i + 1).equals("9") ? "0" : "9");
        }
        sheet.findViewById(R.id.buttonVerify).performClick();
        assertTrue(Device.settleUntil(() -> Device.texts(sheet.getWindow().getDecorView()).contains("The code is wrong"), 10000));
        for (int i = 0; i < 6; i++) {
            ((EditText) code.getChildAt(i)).setText(right.substring(i, i + 1));
        }
        sheet.findViewById(R.id.buttonVerify).performClick();
        // The right code closes the sheet.
        assertTrue(Device.settleUntil(() -> !sheet.isShowing(), 10000));
    }
}
