package com.torlania.java.modules.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.response.billing.ExtraProData;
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

import launcher.Device;
import server.Server;
import utils.AppPreferences;

/** The scratch card offer as a guest opens it, with billing that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OfferJobTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        ExtraProData.setInstance(PhApplication.instance.getApiRepository().fetchExtraProData().execute().body());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Billing unavailable shows the failed-payment sheet and grants nothing; upgrading as a guest leads to sign-up. */
    @Test
    public void unpaidScratchCardGrantsNothingAndGuestSignsUp() throws Exception {
        ScratchCardOfferActivity offer = Robolectric.buildActivity(ScratchCardOfferActivity.class).setup().get();
        Device.settle(200);
        assertTrue(offer.binding.tvYouWon.getText().toString().contains("50"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertFalse(AppPreferences.isPro());

        offer.binding.btnUpgrade.performClick();
        Intent signUp = Shadows.shadowOf(offer).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("LifetimeOffer", signUp.getStringExtra("source"));
    }
}
