/*
 * Drives a scratch-card purchase from the offer screen to pro status under Robolectric. setUp
 * installs the Play services package so the device passes the Play services check, loads the extra
 * pro data from the local server, and puts PaidPlayBillingService in
 * BillingClientImpl.playService; tearDown puts UnpaidPlayBillingService back. The test signs a
 * user up on the server, opens ScratchCardOfferActivity, waits for its SKU details and taps
 * upgrade, then checks the acknowledged token, the single payment the server recorded, the pro
 * flag and that the activity finished.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.torlania.java.PhApplication;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import launcher.Device;
import server.Server;
import sync.SyncEventBus;
import utils.AppPreferences;

/** A scratch card purchase that Play reports paid is acknowledged, verified with the backend, and makes the user pro. */
@RunWith(RobolectricTestRunner.class)
public class PaidOfferTest {

    private Server server;
    /**
     * Tokens passed to acknowledgePurchase, in call order; the test expects exactly one, tok-1.
     */
    private final List<String> acknowledged = new ArrayList<>();

    /** Play billing that sells everything asked for and reports each purchase paid. */
    private final class PaidPlayBillingService implements PlayBillingService {
        /**
         * The one OK result every method of this service returns.
         */
        private final BillingResult ok = new BillingResult(BillingClient.BillingResponseCode.OK, "");

        @Override
        public BillingResult connect(Context context) {
            return ok;
        }

        @Override
        public BillingResult querySkuDetails(String skuType, List<String> skus, List<SkuDetails> found) {
            try {
                for (String sku : skus) {
                    // One SkuDetails per requested sku, built from minimal JSON with a fixed
                    // price, so every product asked for is found; a JSONException would mean the
                    // built JSON is malformed and fails the test.
                    found.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"price\":\"$9\"}"));
                }
                return ok;
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails, PurchasesUpdatedListener purchasesUpdated) {
            try {
                List<Purchase> bought = new ArrayList<>();
                // The flow completes synchronously: the listener receives one purchase with
                // purchaseState 1 and token tok-1 before launchBillingFlow returns, and that token
                // is what ends up in acknowledged.
                bought.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + skuDetails.getSku()
                        + "\",\"purchaseToken\":\"tok-1\",\"purchaseState\":1}", ""));
                purchasesUpdated.onPurchasesUpdated(ok, bought);
                return ok;
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public BillingResult queryPurchases(String skuType, List<Purchase> owned) {
            // Leaves owned empty, so no earlier purchase exists when the offer opens.
            return ok;
        }

        @Override
        public BillingResult acknowledgePurchase(String purchaseToken) {
            acknowledged.add(purchaseToken);
            return ok;
        }

        @Override
        public BillingResult consume(String purchaseToken) {
            return ok;
        }
    }

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        // A blocking execute on the repository call; its body becomes the shared ExtraProData
        // instance before the offer screen is built.
        ExtraProData.setInstance(PhApplication.instance.getApiRepository().fetchExtraProData().execute().body());
        BillingClientImpl.playService = new PaidPlayBillingService();
    }

    @After
    public void tearDown() {
        // Puts the unpaid service back so later tests in the same process do not get purchases
        // reported paid.
        BillingClientImpl.playService = new UnpaidPlayBillingService();
        server.stop();
    }

    @Test
    public void paidScratchCardMakesUserPro() throws Exception {
        JsonObject signUp = new JsonObject();
        signUp.addProperty("token", "google-token-1");
        signUp.addProperty("from", "Google");
        LoginData user = new LoginData();
        // The server's sign-up response nests the new id under data.userid; that id is made the
        // logged-in user through SyncEventBus before the offer opens.
        user.setUserid(server.accounts.signUp(signUp).getAsJsonObject("data").get("userid").getAsString());
        SyncEventBus.getInstance().updateLoginData(user, null);

        ScratchCardOfferActivity offer = Robolectric.buildActivity(ScratchCardOfferActivity.class).setup().get();
        // Waits up to 5000 for the SKU details map to fill, so the upgrade tap comes after the SKU
        // query has answered.
        assertTrue(Device.settleUntil(() -> !offer.skuDetailsMap.isEmpty(), 5000));
        offer.binding.btnUpgrade.performClick();
        // Pro status is the last effect waited for; once it holds, the acknowledgement, the one
        // payment on the server and the finishing activity are checked without further waiting.
        assertTrue(Device.settleUntil(AppPreferences::isPro, 5000));
        assertEquals("[tok-1]", acknowledged.toString());
        assertEquals(1, server.accounts.payments().size());
        assertTrue(offer.isFinishing());
    }
}
