/*
 * Robolectric tests of the pro screens and their routing, each run against a fresh install and a
 * test server. The tests follow clicks through started intents, using next, which takes the oldest
 * intent an activity has started. They cover discount and lifetime-offer routing, the member card
 * of a user made pro by a synced purchase, and the shared click listeners of several screens.
 * tearDown resets the offer singleton and the lifetime-offer remote config default, so that one
 * test's settings do not reach the others.
 */
package com.torlania.java.modules.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.signup.ModelSocialLogin;
import com.torlania.java.modules.home.topbanner.AvailOfferActivity;
import com.torlania.java.modules.discount.SpecialTriggerDiscountActivity;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import ab.java.programming.R;
import app.offer.ProfileController;
import banner.AutoScrollAdapter;
import app.sync.CoursePriceCallback;
import launcher.Device;
import server.Server;
import sync.SyncEventBus;
import utils.AppPreferences;

/** The pro screens as a guest and as a signed-in pro user reach them. */
@RunWith(RobolectricTestRunner.class)
public class ProJobTest {

    /**
     * Test backend started in setUp and stopped in tearDown.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
    }

    @After
    public void tearDown() {
        ExtraProData.setInstance(null);
        // lifetimeOfferRouting switches this default on; putting it back to "false" keeps the
        // other tests on normal routing.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_lifetime_offer_enabled", "false"));
        server.stop();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls walk
     * through the started activities in order and return null once none are left.
     */
    private static Intent next(android.app.Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Benefits → next opens the pro screen with its FAQ; back on its fifth opening opens the trigger discount. */
    @Test
    public void benefitsOpenProScreenAndBackLeadsToDiscount() throws Exception {
        ProBenefitsActivity benefits = Robolectric.buildActivity(ProBenefitsActivity.class).setup().get();
        benefits.binding.btnNext.performClick();
        Intent pro = next(benefits);
        assertEquals(ProActivityV2.class.getName(), pro.getComponent().getClassName());
        assertEquals("ProMemberBenefits", pro.getStringExtra("source"));
        // Opening the pro screen also finishes the benefits screen.
        assertTrue(benefits.isFinishing());

        // Set before the screen is built; with 4 stored, this opening is the fifth, the one on
        // which back leads to the discount.
        AppPreferences.getPreferences().edit().putInt("proscreen.visit", 4).apply();
        ProActivityV2 screen = Robolectric.buildActivity(ProActivityV2.class, pro).setup().get();
        Device.settle(200);
        assertEquals(4, screen.binding.faqRecyclerView.getAdapter().getItemCount());
        // The banner is nested: the pro container fragment holds it in its own child fragment
        // manager under bannerContainer.
        ProBannerFragment banner = (ProBannerFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentProContainer).getChildFragmentManager()
                .findFragmentById(R.id.bannerContainer);
        // Checked with >= rather than an exact count, so the adapter may report more pages than
        // slides.
        assertTrue(banner.binding.bannerPager.getAdapter().getCount() >= 4);
        screen.onBackPressed();
        // Taken before the removal, because the binding no longer reaches the adapter once the
        // banner is gone.
        AutoScrollAdapter slides = (AutoScrollAdapter) banner.binding.bannerPager.getAdapter();
        // commitNow removes the banner synchronously, so its view is already destroyed when the
        // timer is checked.
        banner.getParentFragmentManager().beginTransaction().remove(banner).commitNow();
        // The slides' timer ended with the banner's view, so it takes no more tasks.
        assertThrows(IllegalStateException.class, () -> slides.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
        Intent discount = next(screen);
        assertEquals(SpecialTriggerDiscountActivity.class.getName(), discount.getComponent().getClassName());
        // The flag is stored when back routes to the discount, so the app can tell that the
        // discount has been shown.
        assertTrue(AppPreferences.isDiscountShown());

        // The network must be up before the discount screen is built, otherwise it takes the retry
        // path tested below.
        Device.connectNetwork();
        SpecialTriggerDiscountActivity offer = Robolectric.buildActivity(SpecialTriggerDiscountActivity.class, discount)
                .setup().get();
        // The discount loads asynchronously, so the test waits up to 5000 ms for the field to be
        // filled.
        assertTrue(Device.settleUntil(() -> offer.discount != null, 5000));
        assertEquals(android.view.View.VISIBLE, offer.binding.buttonClaim.getVisibility());
        offer.binding.buttonClaim.performClick();
        Intent claim = next(offer);
        // The claim passes the loaded discount code and its own source name on to the next screen.
        assertEquals("STAYHALF", claim.getStringExtra("code"));
        assertEquals("SpecialTriggerDiscount", claim.getStringExtra("source"));
    }

    /** Offline the trigger discount asks to retry; retrying once connected loads it. */
    @Test
    public void triggerDiscountRetriesOffline() throws Exception {
        ShadowConnectivityManager network = Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both the network list and the active network info are removed, so the screen sees no
        // connection at all when it is created.
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        SpecialTriggerDiscountActivity offer = Robolectric.buildActivity(SpecialTriggerDiscountActivity.class)
                .setup().get();
        // Being offline at create leaves a retry AlertDialog as the latest dialog and no discount
        // loaded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(null, offer.discount);
        // Reconnecting before the retry click means the retry finds a connected Wi-Fi network.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Device.settleUntil(() -> offer.discount != null, 5000));
        assertEquals(android.view.View.VISIBLE, offer.binding.buttonClaim.getVisibility());
    }

    /**
     * A signed-in user whose yearly purchase the backend keeps: the sync's price answer makes the user
     * pro with its expiry, and the member card shows the name and that date.
     */
    @Test
    public void proUserSeesMemberCard() throws Exception {
        ModelSocialLogin login = new ModelSocialLogin();
        login.setFrom("Google");
        login.setToken("token-ada");
        // Signs up synchronously with the test server and keeps the returned login data, including
        // its user id.
        LoginData user = PhApplication.instance.getApi().signUpSocial(login).execute().body().getData();
        user.setName("Ada");
        SyncEventBus.getInstance().updateLoginData(user, null);
        // Records a pro_yearly purchase for that user on the server; the next call reads it back.
        PhApplication.instance.getApi().addPaymentDetails(new ModelPaymentDetails(new ArrayList<>(Collections.singletonList(
                new PaymentInfo("ab.java.programming", "pro_yearly", "p-ada"))), "android", user.getUserid())).execute();
        // The callback handles the price answer off the test thread, so the test polls for up to
        // 10 s until pro status is stored.
        PhApplication.instance.getApi().fetchCoursePrice(user.getUserid()).enqueue(new CoursePriceCallback(null));
        assertTrue(Device.settleUntil(AppPreferences::isProUser, 10000));

        // For a user who is already pro, createIntent points at the member card instead of the pro
        // screen.
        Intent intent = ProActivityV2.createIntent(RuntimeEnvironment.getApplication(), "Home", null, "Normal");
        assertEquals(ProMemberActivity.class.getName(), intent.getComponent().getClassName());
        ProMemberActivity card = Robolectric.buildActivity(ProMemberActivity.class, intent).setup().get();
        assertEquals("Ada", card.binding.userName.getText().toString());
        long expiry = AppPreferences.getPreferences().getLong("promo.expiretime", 0);
        // A yearly expiry must lie at least 364 days ahead (364 × 24 × 3600 × 1000 =
        // 31,449,600,000 ms), which leaves a day of slack around the exact year.
        assertTrue(expiry > System.currentTimeMillis() + 364L * 24 * 3600 * 1000);
        // The card shows the stored expiry in the default locale's date format.
        assertEquals(DateFormat.getDateInstance().format(new Date(expiry)), card.binding.validity.getText().toString());
    }

    /** Lifetime offer on: an offer entry opens its intro once, then the offer itself; other entries keep the pro screen. */
    @Test
    public void lifetimeOfferRouting() throws Exception {
        // setDefaultsAsync only sets defaults; tearDown sets the key back to "false" afterwards.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_lifetime_offer_enabled", "true"));
        // Fetched after the flag is set, so the offer data and the flag both apply when the banner
        // is built.
        ExtraProData.setInstance(PhApplication.instance.getApiRepository().fetchExtraProData().execute().body());
        AvailOfferActivity banner = Robolectric.buildActivity(AvailOfferActivity.class).setup().get();
        banner.binding.btnAvail.performClick();
        Intent intro = next(banner);
        assertEquals(LifetimeIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("TopBanner", intro.getStringExtra("source"));
        assertEquals("Yes", intro.getStringExtra("LifeTime"));
        // The banner passes on its source, a lifetime marker and the offer code to the intro.
        assertEquals("HALFPRO", intro.getStringExtra("code"));

        LifetimeIntroActivity screen = Robolectric.buildActivity(LifetimeIntroActivity.class, intro).setup().get();
        screen.binding.btnContinue.performClick();
        Intent offer = next(screen);
        assertEquals(LifetimeOfferActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("TopBanner", offer.getStringExtra("source"));
        Context context = RuntimeEnvironment.getApplication();
        // With the lifetime offer on, an "Offer" entry from the top banner opens the offer
        // directly.
        assertEquals(LifetimeOfferActivity.class.getName(),
                ProActivityV2.createIntent(context, "TopBanner", "Java", "Offer").getComponent().getClassName());
        // The source LifetimeOfferScreen still gets the pro screen.
        assertEquals(ProActivityV2.class.getName(),
                ProActivityV2.createIntent(context, "LifetimeOfferScreen", null, "Offer").getComponent().getClassName());
        // A normal entry keeps the pro screen but still carries the lifetime marker.
        assertEquals("Yes", ProActivityV2.createIntent(context, "Home", null, "Normal").getStringExtra("LifeTime"));
    }

    /** The shared click listeners reach each screen's own action: subscribe, benefits, member back, offer close, avatar sheet, intro replay. */
    @Test
    public void listenersReachTheirScreens() throws Exception {
        ExtraProData.setInstance(PhApplication.instance.getApiRepository().fetchExtraProData().execute().body());
        Context context = RuntimeEnvironment.getApplication();
        ProActivityV2 screen = Robolectric.buildActivity(ProActivityV2.class,
                ProActivityV2.createIntent(context, "Home", null, "Normal")).setup().get();
        Device.settle(200);
        ProfileController controller = (ProfileController) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentProContainer);
        // No one is signed in, so subscribing goes to sign-up, tagged with the pro screen as
        // source.
        controller.binding.btnSubscribe.performClick();
        Intent signUp = next(screen);
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("ProScreen", signUp.getStringExtra("source"));
        ((ProBannerFragment) controller.getChildFragmentManager().findFragmentById(R.id.bannerContainer))
                .binding.btnShowBenefits.performClick();
        assertTrue(screen.isFinishing());

        ProMemberActivity card = Robolectric.buildActivity(ProMemberActivity.class).setup().get();
        card.binding.imgBack.performClick();
        assertTrue(card.isFinishing());
        AvailOfferActivity offer = Robolectric.buildActivity(AvailOfferActivity.class).setup().get();
        offer.binding.ivClose.performClick();
        assertTrue(offer.isFinishing());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.binding.imageAvatar.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The third avatar view is stored as position 2, so the stored position counts from zero.
        sheet.findViewById(R.id.imageAvatar3).performClick();
        sheet.findViewById(R.id.buttonSave).performClick();
        assertEquals(2, AppPreferences.getAvatarPosition());
        profile.binding.imageAvatar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageClose).performClick();
        // Both avatar sheets must be closed, the first by saving and the second by its close icon.
        assertFalse(sheet.isShowing() || ShadowDialog.getLatestDialog().isShowing());

        LifetimeIntroActivity intro = Robolectric.buildActivity(LifetimeIntroActivity.class).setup().get();
        ShadowConnectivityManager network = Shadows.shadowOf((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // Going offline before the click makes replaying the intro animation show a dialog.
        network.setActiveNetworkInfo(null);
        intro.binding.animationView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
