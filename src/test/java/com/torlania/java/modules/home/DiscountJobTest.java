package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torlania.java.PhApplication;
import com.google.gson.JsonObject;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.ProMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ab.java.programming.R;
import launcher.Device;
import server.Server;
import sync.SyncEventBus;
import utils.AppPreferences;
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
        server.stop();
    }

    private void loadExtraProData() throws Exception {
        ExtraProData.setInstance(PhApplication.instance.getApiRepository().fetchExtraProData().execute().body());
    }

    /** A running discount for a guest: message, countdown of 1 d 1 h 1 min 1 s that ends hidden, offer opens the pro screen. */
    @Test
    public void normalDiscountCountsDownAndOpensProScreen() throws Exception {
        server.catalogue.extraProData.addProperty("showDiscount", true);
        server.catalogue.extraProData.addProperty("discountTimer", DialogUtils.getServerTime() + 90061);
        loadExtraProData();
        SpecialDiscountActivity discount = Robolectric.buildActivity(SpecialDiscountActivity.class).setup().get();
        assertEquals("Unlock every course and the certificate at a lower price.",
                discount.binding.tvMessage.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", discount.binding.tvDays.getText().toString());
        assertEquals("1", discount.binding.tvHours.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.DAYS);
        assertEquals(View.GONE, discount.binding.layoutTimer.getVisibility());

        discount.binding.btnOffer.performClick();
        Intent pro = Shadows.shadowOf(discount).getNextStartedActivity();
        assertEquals(ProActivityV2.class.getName(), pro.getComponent().getClassName());
        assertEquals("SpecialDiscount", pro.getStringExtra("source"));
        assertTrue(discount.isFinishing());
    }

    /** A signed-in pro user with a running offer: the trigger's greeting and code; animations the backend lacks fall back. */
    @Test
    public void triggerDiscountFallsBackAndOpensOffer() throws Exception {
        JsonObject trigger = server.catalogue.extraProData.getAsJsonObject("offer").getAsJsonObject("discountTrigger");
        trigger.addProperty("backgroundImage", "http://127.0.0.1:8765/anim/background.json");
        trigger.addProperty("lottieAnimUrl", "http://127.0.0.1:8765/anim/offer.json");
        server.catalogue.extraProData.addProperty("discountImage", "offer.json");
        loadExtraProData();
        LoginData user = new LoginData();
        user.setUserid("u1");
        user.setName("Ada Lovelace");
        SyncEventBus.getInstance().updateLoginData(user, null);
        AppPreferences.setProUser(true);

        SpecialDiscountActivity discount = Robolectric.buildActivity(SpecialDiscountActivity.class).setup().get();
        assertEquals("Hi Ada,", discount.binding.tvTitle.getText().toString());
        assertEquals("Pro at half price, today only\nHALFPRO", discount.binding.tvMessage.getText().toString());
        assertTrue(Device.settleUntil(() -> discount.binding.ivDiscount.getDrawable() != null
                && discount.binding.ivBackground.getDrawable() instanceof android.graphics.drawable.GradientDrawable, 5000));
        assertEquals(R.drawable.ic_splecial_discount_placeholder,
                Shadows.shadowOf(discount.binding.ivDiscount.getDrawable()).getCreatedFromResId());

        discount.binding.btnOffer.performClick();
        Intent next = Shadows.shadowOf(discount).getNextStartedActivity();
        assertEquals(ProMemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HALFPRO", next.getStringExtra("code"));
    }

    /** The promotion names the app; back does nothing, close and the new-experience button leave it. */
    @Test
    public void inAppPromotionLeavesOnlyByItsButtons() {
        InAppPromotionActivity promotion = Robolectric.buildActivity(InAppPromotionActivity.class).setup().get();
        assertEquals("Try the new Learn experience: a fresh design, faster lessons and more practice.",
                ((android.widget.TextView) promotion.findViewById(R.id.tvDescription)).getText().toString());
        promotion.onBackPressed();
        assertFalse(promotion.isFinishing());
        promotion.findViewById(R.id.btnNewExp).performClick();
        assertTrue(promotion.isFinishing());
        InAppPromotionActivity again = Robolectric.buildActivity(InAppPromotionActivity.class).setup().get();
        again.findViewById(R.id.ivClose).performClick();
        assertTrue(again.isFinishing());
    }
}
