/*
 * Robolectric tests that drive three offer screens against a local test server whose billing
 * answers unpaid. setUp starts from a fresh install and starts the server. It registers the Play
 * services package and loads the extra pro data into its shared singleton, which tearDown clears
 * again. The helpers enableOnetimeOffer and signIn change server and login state before a screen
 * is built. contactSupport checks the failed-payment sheet that each screen leaves as the latest
 * dialog, then confirms that the help request reached the server and that nothing was granted or
 * paid.
 */
package com.torlania.java.modules.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ab.java.programming.R;

import launcher.Device;
import sync.SyncEventBus;
import server.Server;
import utils.AppPreferences;

/** The scratch card offer as a guest opens it, with billing that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OfferJobTest {

    /**
     * Test backend shared by setUp, tearDown and the helpers; it is started anew for each test.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Makes lookups of the Play services package succeed in the shadow package manager, which
        // otherwise holds no such package.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        // Must follow Server.start, because the synchronous execute() fetches from that server;
        // the response body becomes the shared ExtraProData instance.
        ExtraProData.setInstance(PhApplication.instance.getApiRepository().fetchExtraProData().execute().body());
    }

    @After
    public void tearDown() {
        // Clears the shared offer data so that a flag enabled by one test does not carry into the
        // next.
        ExtraProData.setInstance(null);
        server.stop();
    }

    /** Billing unavailable shows the failed-payment sheet and grants nothing; upgrading as a guest leads to sign-up. */
    @Test
    public void unpaidScratchCardGrantsNothingAndGuestSignsUp() throws Exception {
        // setup() drives the activity through create, start and resume, so its views and the
        // billing answer exist before the checks.
        ScratchCardOfferActivity offer = Robolectric.buildActivity(ScratchCardOfferActivity.class).setup().get();
        Device.settle(200);
        assertTrue(offer.binding.tvYouWon.getText().toString().contains("50"));
        // The unpaid billing answer leaves a bottom sheet as the most recent dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertFalse(AppPreferences.isPro());

        // With no login set up in this test, the upgrade goes to sign-up rather than to a
        // purchase.
        offer.binding.btnUpgrade.performClick();
        Intent signUp = Shadows.shadowOf(offer).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("LifetimeOffer", signUp.getStringExtra("source"));
    }

    /** The backend turns the one-time offer on and the app reads its extra pro data again. */
    private void enableOnetimeOffer() throws Exception {
        // Changes only the server's catalogue; the app keeps its earlier ExtraProData until the
        // next line fetches it again.
        server.catalogue.extraProData.addProperty("onetimeOfferEnabled", true);
        ExtraProData.setInstance(PhApplication.instance.getApiRepository().fetchExtraProData().execute().body());
    }

    /** A user signed up with the backend (by Google) and signed in on the device. */
    private void signIn(String email) {
        com.google.gson.JsonObject signUp = new com.google.gson.JsonObject();
        signUp.addProperty("token", "google-token-1");
        signUp.addProperty("from", "Google");
        LoginData user = new LoginData();
        // Uses the user id the server created, so later help requests and payments match a known
        // account.
        user.setUserid(server.accounts.signUp(signUp).getAsJsonObject("data").get("userid").getAsString());
        user.setName("Ada");
        user.setEmail(email);
        // Makes this user the signed-in one for every screen built afterwards; the email may be
        // null, as in onetimeOffer1Unpaid.
        SyncEventBus.getInstance().updateLoginData(user, null);
    }

    /** The failed-payment sheet shown last sends the email (typed when none is known) to support and closes with the card. */
    private void contactSupport(View card, String typed) throws Exception {
        // Must run while the failed-payment sheet is still the latest dialog; any dialog shown
        // after it would be cast here instead.
        BottomSheetDialog failed = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, card.getVisibility());
        // With null, the field keeps whatever the screen filled in, which for onetimeOfferUnpaid
        // is the email given to signIn.
        if (typed != null) {
            ((EditText) failed.findViewById(R.id.etEmail)).setText(typed);
        }
        failed.findViewById(R.id.btnGotIt).performClick();
        // Waits up to 5000 ms for the sheet to close after the send, then checks that the card was
        // hidden along with it.
        assertTrue(Device.settleUntil(() -> !failed.isShowing(), 5000));
        assertEquals(View.GONE, card.getVisibility());
        assertEquals("ada@example.com", server.helpRequests().get(0).get("email").getAsString());
        assertFalse(AppPreferences.isPro());
        // Contacting support must neither grant pro nor record a payment.
        assertTrue(server.payments().isEmpty());
    }

    /** One-time offer: page and countdown; unpaid billing's sheet closes; a guest's buy signs up, a user's grants nothing; exit sheet. */
    @Test
    public void onetimeOfferUnpaid() throws Exception {
        enableOnetimeOffer();
        // The path extra selects which one-time offer page the activity shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleTimeOfferActivity.class)
                .putExtra("path", "ph_oilt_offer_1");
        SingleTimeOfferActivity offer = Robolectric.buildActivity(SingleTimeOfferActivity.class, intent).setup().get();
        Device.settle(200);
        assertEquals("Only today", offer.binding.tvTopText.getText().toString());
        assertEquals(View.VISIBLE, offer.binding.layoutContent.getVisibility());
        // Advancing the main looper by 60 seconds runs the countdown ticks without real waiting.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // The readings here and after the next minute, 840 and 780, differ by 60 per 60 seconds;
        // the delta of 1 absorbs the short settle calls in between.
        assertEquals(840, offer.binding.progressTimer.getProgress(), 1);
        // While the failed-payment sheet is open, the blur view covers the page until the close
        // icon hides it.
        assertEquals(View.VISIBLE, offer.binding.blurView.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, offer.binding.blurView.getVisibility());

        // The first buy happens as a guest and goes to sign-up; the second, after signIn, reaches
        // billing.
        offer.binding.btnBuy.performClick();
        assertEquals(SignUpActivity.class.getName(),
                Shadows.shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        signIn("ada@example.com");
        offer.binding.btnBuy.performClick();
        Device.settle(200);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(780, offer.binding.progressTimer.getProgress(), 1);
        // No email is typed because signIn already supplied one.
        contactSupport(offer.binding.blurView, null);

        // Back shows the exit sheet. Stay only dismisses it, while Leave, reached from the close
        // button here, goes to the home activity.
        offer.onBackPressed();
        BottomSheetDialog exit = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnStay).performClick();
        assertFalse(exit.isShowing());
        offer.binding.btnClose.performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnLeave).performClick();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
    }

    /** One-time offer 1 signed in without an email: greeting and countdown, an unpaid purchase grants nothing, exit sheet. */
    @Test
    public void onetimeOffer1Unpaid() throws Exception {
        enableOnetimeOffer();
        // Signing in before building the screen lets the greeting use the name; with no email, the
        // support form must be typed into later.
        signIn(null);
        SingleTimeOffer1Activity offer = Robolectric.buildActivity(SingleTimeOffer1Activity.class).setup().get();
        Device.settle(200);
        assertTrue(offer.binding.tvTopText.getText().toString().contains("Ada"));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(840, offer.binding.progressTimer.getProgress(), 1);
        // Kept so that the purchase can be shown to open a new dialog instead of reusing this one.
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        offer.binding.btnPurchase.performClick();
        Device.settle(200);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(780, offer.binding.progressTimer.getProgress(), 1);
        // The email is typed because the login has none.
        contactSupport(offer.binding.blurView, "ada@example.com");

        offer.binding.btnSkip.performClick();
        // Runs the tasks the skip click posted, so that the exit sheet exists and the blur view is
        // showing behind it.
        ShadowLooper.idleMainLooper();
        BottomSheetDialog exit = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, offer.binding.blurView.getVisibility());
        exit.findViewById(R.id.btnStay).performClick();
        assertFalse(exit.isShowing());
        offer.onBackPressed();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnLeave).performClick();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
    }
}
