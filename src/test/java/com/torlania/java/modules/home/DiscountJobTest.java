/*
 * Robolectric tests for the special-discount screen and the in-app promotion. Each discount test
 * first edits the test server's extra pro data and then reloads it into the `ExtraProData`
 * singleton; this must happen before the screen is built, since the screen decides what to show
 * from it. `tearDown` clears the singleton so one test's data never reaches the next. Animation
 * tests also run a second HTTP server on port 8766, so one of the two addresses given loads and
 * the other fails.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torlania.java.PhApplication;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.pro.ProActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import ab.java.programming.R;
import launcher.Device;
import server.Server;
import sync.SyncEventBus;
import utils.DialogUtils;

/** The special discount as the backend's extra pro data sets it up, and the in-app promotion. */
@RunWith(RobolectricTestRunner.class)
public class DiscountJobTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
    }

    @After
    public void tearDown() {
        // Resets the shared pro data before stopping the server, so the next test starts without
        // it.
        ExtraProData.setInstance(null);
        server.stop();
    }

    private void loadExtraProData() throws Exception {
        // Fetches the pro data synchronously and installs it as the singleton the discount screen
        // reads.
        ExtraProData.setInstance(PhApplication.instance.getApiRepository().fetchExtraProData().execute().body());
    }

    /** A running discount for a guest: message, countdown of 1 d 1 h 1 min 1 s that ends hidden, offer opens the pro screen. */
    @Test
    public void normalDiscountCountsDownAndOpensProScreen() throws Exception {
        server.catalogue.extraProData.addProperty("showDiscount", true);
        // Without an offer the screen takes the plain discount path.
        server.catalogue.extraProData.remove("offer");
        // Ends the discount 90061 s after server time: 86400 (1 d) + 3600 (1 h) + 60 (1 min) + 1
        // s.
        server.catalogue.extraProData.addProperty("discountTimer", DialogUtils.getServerTime() + 90061);
        loadExtraProData();
        SpecialDiscountActivity discount = Robolectric.buildActivity(SpecialDiscountActivity.class).setup().get();
        assertEquals("Unlock every course and the certificate at a lower price.",
                discount.binding.tvMessage.getText().toString());
        // After one second of ticking, the days and hours fields each show 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", discount.binding.tvDays.getText().toString());
        assertEquals("1", discount.binding.tvHours.getText().toString());
        // Runs the clock two days past the end, so the countdown has finished and its layout is
        // hidden.
        ShadowLooper.idleMainLooper(2, TimeUnit.DAYS);
        assertEquals(View.GONE, discount.binding.layoutTimer.getVisibility());

        discount.binding.btnOffer.performClick();
        Intent pro = Shadows.shadowOf(discount).getNextStartedActivity();
        assertEquals(ProActivityV2.class.getName(), pro.getComponent().getClassName());
        assertEquals("SpecialDiscount", pro.getStringExtra("source"));
        // Opening the pro screen also closes the discount screen.
        assertTrue(discount.isFinishing());
    }

    /** With neither a running offer nor a discount there is nothing to show: the screen closes. */
    @Test
    public void nothingToShowCloses() throws Exception {
        // Removes the offer and leaves the rest of the catalogue's pro data as it is.
        server.catalogue.extraProData.remove("offer");
        loadExtraProData();
        assertTrue(Robolectric.buildActivity(SpecialDiscountActivity.class).setup().get().isFinishing());
    }

    /** Serves the app's own envelope animation at http://127.0.0.1:8766/anim.json, as the offer's animation host. */
    private static HttpServer serveAnimation() throws Exception {
        // Read from the source tree by a relative path, so the tests must run from the module
        // directory.
        byte[] json = Files.readAllBytes(Paths.get("src/main/res/raw/envelope.json"));
        // Binds only to loopback on port 8766; backlog 0 lets the system pick its default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8766), 0);
        http.createContext("/anim.json", exchange -> {
            // Sends the exact byte length as the content length, so the client reads the whole
            // file and no more.
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            // Closing the exchange ends the reply; without it the client would wait.
            exchange.close();
        });
        http.start();
        return http;
    }

    /** The trigger screen with its background and offer animations at these addresses. */
    private SpecialDiscountActivity trigger(String background, String animation) throws Exception {
        // Needs the catalogue's pro data to hold an offer with a trigger object, or this throws.
        JsonObject trigger = server.catalogue.extraProData.getAsJsonObject("offer").getAsJsonObject("discountTrigger");
        trigger.addProperty("backgroundImage", background);
        trigger.addProperty("lottieAnimUrl", animation);
        loadExtraProData();
        SpecialDiscountActivity discount = Robolectric.buildActivity(SpecialDiscountActivity.class).setup().get();
        // Waits up to 5 s until both image views have a drawable, whether a loaded animation or a
        // fallback.
        assertTrue(Device.settleUntil(() -> discount.binding.ivDiscount.getDrawable() != null
                && discount.binding.ivBackground.getDrawable() != null, 5000));
        return discount;
    }

    /** A running offer, for a guest and then a signed-in user: the trigger's greeting and code; animations load or fall back. */
    @Test
    public void triggerDiscountAnimatesAndOpensOffer() throws Exception {
        server.catalogue.extraProData.addProperty("discountImage", "offer.json");
        HttpServer http = serveAnimation();
        try {
            // The background points at the served animation; the offer animation points at a path
            // the main server does not serve.
            SpecialDiscountActivity discount = trigger("http://127.0.0.1:8766/anim.json", "http://127.0.0.1:8765/no.json");
            assertEquals(discount.getString(R.string.hi_buddy), discount.binding.tvTitle.getText().toString());
            assertEquals("Pro at half price, today only\nHALFPRO", discount.binding.tvMessage.getText().toString());
            // The background loaded as an animation.
            assertTrue(discount.binding.ivBackground.getComposition() != null);
            // The offer animation failed, so its view shows the placeholder drawable.
            assertEquals(R.drawable.ic_splecial_discount_placeholder,
                    Shadows.shadowOf(discount.binding.ivDiscount.getDrawable()).getCreatedFromResId());
            discount.binding.btnOffer.performClick();
            Intent next = Shadows.shadowOf(discount).getNextStartedActivity();
            assertEquals(ProActivityV2.class.getName(), next.getComponent().getClassName());
            // The trigger's code is passed on to the pro screen.
            assertEquals("HALFPRO", next.getStringExtra("code"));

            LoginData user = new LoginData();
            user.setUserid("u1");
            user.setName("Ada Lovelace");
            // With a signed-in user named Ada Lovelace, the title uses only the first name, as
            // checked below.
            SyncEventBus.getInstance().updateLoginData(user, null);
            // Swaps the two addresses: now the background fails and the offer animation loads.
            discount = trigger("http://127.0.0.1:8765/no.json", "http://127.0.0.1:8766/anim.json");
            assertEquals("Hi Ada,", discount.binding.tvTitle.getText().toString());
            // A failed background falls back to a gradient drawable.
            assertTrue(discount.binding.ivBackground.getDrawable() instanceof android.graphics.drawable.GradientDrawable);
            assertTrue(discount.binding.ivDiscount.getComposition() != null);
        } finally {
            // Stops the animation server even if an assertion failed, freeing port 8766
            // immediately.
            http.stop(0);
        }
    }

    /** The promotion names the app; back does nothing, close and the new-experience button leave it. */
    @Test
    public void inAppPromotionLeavesOnlyByItsButtons() {
        InAppPromotionActivity promotion = Robolectric.buildActivity(InAppPromotionActivity.class).setup().get();
        assertEquals("Try the new Learn experience: a fresh design, faster lessons and more practice.",
                ((android.widget.TextView) promotion.findViewById(R.id.tvDescription)).getText().toString());
        // Back is swallowed: the screen stays open.
        promotion.onBackPressed();
        assertFalse(promotion.isFinishing());
        promotion.findViewById(R.id.btnNewExp).performClick();
        assertTrue(promotion.isFinishing());
        // A second instance is needed because the first is already finishing.
        InAppPromotionActivity again = Robolectric.buildActivity(InAppPromotionActivity.class).setup().get();
        again.findViewById(R.id.ivClose).performClick();
        assertTrue(again.isFinishing());
    }
}
