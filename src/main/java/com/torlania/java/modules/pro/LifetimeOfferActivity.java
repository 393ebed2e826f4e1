/*
 * LifetimeOfferActivity works as a chain of callbacks that share its fields. initViews reads the
 * extras and the offer card from the ExtraProData singleton, and initData depends on that card
 * being set first. initData then builds the BillingClient and connects, and BillingSetupListener
 * hands the connection result to querySkuDetails, which fills skuDetailsMap and calls showPrices.
 * buy launches the flow from that map. Play answers through onPurchasesUpdated, which acknowledges
 * each purchase and calls verifyPurchase, and the backend call decides success or the failure
 * sheet. Each step reports through trackEvent, tagged with the source extra.
 */
package com.torlania.java.modules.pro;

import ab.java.programming.R;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.models.response.billing.OfferDetails;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.DialogClickListener;

import base.BaseActivity;

import databinding.ActivityLifetimeOfferBinding;

import retrofit2.Call;
import retrofit2.Response;

import sync.SyncEventBus;

import ui.listeners.LifetimeOfferDialogListener;
import ui.listeners.NavigationClickListener;

import utils.AppPreferences;
import utils.DialogUtils;

/**
 * Sells pro for life as a one-time Play purchase (opened by ProActivityV2 or LifetimeIntroActivity
 * with the extras source, type, LifeTime, language). The card is the running one-time offer's:
 * its product ids are looked up in Play Billing to show the price and the struck-through price.
 * Buying needs a signed-in user (else the sign-up screen opens). A purchase is acknowledged and
 * reported to the backend; only the backend's OK makes the user pro. A failed step shows the
 * payment-failed sheet.
 */
public class LifetimeOfferActivity extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * Set in setupContent; every other method reads views through it.
     */
    public ActivityLifetimeOfferBinding binding;
    /**
     * Null until initData builds it. Both the purchase flow and BillingSetupListener's reconnect
     * go through this instance.
     */
    public BillingClient billingClient;
    /**
     * Its getShowPrice and getCutPrice values are used as Play product ids, not as price texts.
     * The ids are looked up, and the prices shown come from Play.
     */
    public LifetimeOfferCard offerCard;
    /**
     * Stays empty when the extra is missing, and trackEvent then reports "LifetimeOffer" instead.
     * A null extra is handled the same way, since TextUtils.isEmpty treats null as empty.
     */
    public String source = "";
    /**
     * Keyed by product id and filled by each query answer. Entries are overwritten, never removed.
     * While it is empty, buy reconnects instead of launching a purchase.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lifetime_offer);
    }

    @Override
    public void initViews() {
        // Without the extra, the empty default above is kept.
        if (getIntent().hasExtra("source")) {
            source = getIntent().getStringExtra("source");
        }
        binding.ivClose.setOnClickListener(this);
        binding.btnBuy.setOnClickListener(this);
        // The blur draws over the window's content root, so the whole offer is covered when the
        // overlay shows.
        binding.blurView.setupWith((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        binding.blurView.setOverlayColor(ContextCompat.getColor(this, R.color.colorBlackTrans));
        // Starts hidden, so the buy button starts enabled.
        showOverlay(false);
        // OR-ing the flag keeps the text's existing paint flags and adds the strike-through.
        binding.tvCutPrice.setPaintFlags(binding.tvCutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ExtraProData data = ExtraProData.getInstance();
        // Without a one-time offer or its details, offerCard stays null and initData closes the
        // screen.
        OfferDetails details = data.getOnetimeOffer() != null ? data.getOnetimeOffer().getOfferDetails() : null;
        if (details != null) {
            offerCard = details.getOfferCard();
            if (!TextUtils.isEmpty(details.getTopText())) {
                binding.tvTopText.setText(details.getTopText());
            }
            if (!TextUtils.isEmpty(details.getButtonText())) {
                binding.btnBuy.setText(details.getButtonText());
            }
        }
        // The badge is hidden both when there is no card and when the badge text is empty.
        if (offerCard != null && !TextUtils.isEmpty(offerCard.getBestValueBadgeText())) {
            binding.tvBadge.setText(offerCard.getBestValueBadgeText());
        } else {
            binding.tvBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Only the show-price id is required, because it is the product bought; the cut-price id
        // is optional.
        if (offerCard == null || TextUtils.isEmpty(offerCard.getShowPrice())) {
            // Nothing to sell: the settings carry no lifetime card.
            Toast.makeText(this, getString(R.string.msg_error), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // setListener(this) routes every purchase result to onPurchasesUpdated.
        // enablePendingPurchases lets Play report purchases still pending, and onPurchasesUpdated
        // skips those.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        startBillingSetup();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.ivClose) {
            finish();
        } else if (view == binding.btnBuy) {
            buy();
        }
    }

    /** Connects to Play Billing; {@link BillingSetupListener} hears how it ended. */
    public final void startBillingSetup() {
        // Offline, no connection is tried; the retry button calls this method again, which checks
        // the network again.
        if (!DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.showRetryDialog(this, getString(R.string.connect_to_internet), true, view -> startBillingSetup());
            return;
        }
        // BillingSetupListener hides this spinner when the connection attempt ends.
        showProgress(true);
        billingClient.startConnection(new BillingSetupListener(this));
    }

    /** Looks up the card's two products; the found ones fill skuDetailsMap and the price texts. */
    public static void querySkuDetails(LifetimeOfferActivity activity) {
        if (activity.offerCard == null) {
            return;
        }
        // The show id is always queried and the cut id only when non-empty. Example: show "a" with
        // cut "" queries just ["a"], so showPrices finds nothing under "" and leaves the struck
        // price blank.
        List<String> skus = new ArrayList<>();
        skus.add(activity.offerCard.getShowPrice());
        if (!TextUtils.isEmpty(activity.offerCard.getCutPrice())) {
            skus.add(activity.offerCard.getCutPrice());
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skus)
                .build();
        // The answer's response code is not read: a null list stops here, and any list, even a
        // partial one, is stored and shown.
        activity.billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
            if (list == null) {
                return;
            }
            for (SkuDetails details : list) {
                // A product returned again replaces its earlier entry.
                activity.skuDetailsMap.put(details.getSku(), details);
            }
            activity.showPrices();
        });
    }

    public final void showPrices() {
        // Example: when both ids name the same product, both lookups return the same SkuDetails,
        // so the struck-through price stays blank rather than repeating the price. A missing cut
        // id also looks up to null, which gives a blank text.
        SkuDetails price = skuDetailsMap.get(offerCard.getShowPrice());
        SkuDetails cutPrice = skuDetailsMap.get(offerCard.getCutPrice());
        binding.tvPrice.setText(price != null ? price.getPrice() : "");
        binding.tvCutPrice.setText(cutPrice != null && cutPrice != price ? cutPrice.getPrice() : "");
    }

    /**
     * Starts the purchase of the card's product. A guest signs up first; when the product was not
     * found yet, billing is set up again.
     */
    public final void buy() {
        // A guest is sent to sign-up and nothing is bought; buy must be tapped again afterwards.
        if (!SyncEventBus.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("skip.status", false);
            intent.putExtra("source", "LifetimeOffer");
            startActivity(intent);
            return;
        }
        // Null when the query has not answered yet or Play did not return this product;
        // reconnecting runs the lookup again.
        SkuDetails details = skuDetailsMap.get(offerCard.getShowPrice());
        if (details == null) {
            startBillingSetup();
            return;
        }
        // OK here means only that Play's purchase screen opened. The "Success" event is logged
        // before any payment, and the outcome arrives in onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(this,
                BillingFlowParams.newBuilder().setSkuDetails(details).build());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            trackEvent("Purchase", "Success", details.getSku(), null, null);
        } else {
            trackEvent("PurchasedError", "Error", null, null,
                    "In App - ERROR = " + result.getResponseCode() + " Reason: " + result.getDebugMessage());
            showPaymentFailedSheet();
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // Three outcomes: OK verifies purchases, a cancel is only logged, and any other code shows
        // the failure sheet.
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK) {
            // An OK result with no purchase list does nothing.
            if (purchases == null) {
                return;
            }
            for (Purchase purchase : purchases) {
                // Pending and other non-purchased states are skipped and are not sent to the
                // backend.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // Verification waits for the acknowledge call to answer; that answer's result is
                // not inspected before verifyPurchase runs. Already acknowledged purchases are
                // verified at once.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> verifyPurchase(purchase));
                } else {
                    verifyPurchase(purchase);
                }
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancel shows no sheet and keeps the offer usable.
            trackEvent("PurchasedError", "Cancelled", null, null, "onPurchasesUpdated - USER_CANCELED = " + code);
        } else {
            trackEvent("PurchasedError", "Error", null, null,
                    "onPurchasesUpdated - " + code + " Reason: " + billingResult.getDebugMessage());
            showPaymentFailedSheet();
        }
    }

    /** Reports the purchase to the backend; its OK makes the user pro and opens the home screen. */
    public final void verifyPurchase(Purchase purchase) {
        // Logged when verification starts, before the backend has answered.
        trackEvent("PurchasedSuccess", "Success", purchase.getSku(), purchase.getOrderId(), null);
        showProgress(true);
        ArrayList<PaymentInfo> payments = new ArrayList<>();
        // One PaymentInfo holding the package name, product id and purchase token.
        payments.add(new PaymentInfo(getPackageName(), purchase.getSku(), purchase.getPurchaseToken()));
        LoginData user = SyncEventBus.getInstance().getUser();
        // With no signed-in user, an empty user id is sent.
        PhApplication.instance.getApi()
                .addPaymentDetails(new ModelPaymentDetails(payments, "android", user != null ? user.getUserid() : ""))
                .enqueue(new retrofit2.Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                        showProgress(false);
                        // Only the HTTP status decides; the BaseResponse body is not read.
                        if (response.isSuccessful()) {
                            trackEvent("PaymentVerifiedSuccess", "VerifiedSuccess", purchase.getSku(), purchase.getOrderId(), null);
                            // The plan type comes from the lifetime string resource. Both
                            // preferences are written before the home screen opens, and finish
                            // removes this screen from the back stack.
                            AppPreferences.setPlanType(getString(R.string.lifetime));
                            AppPreferences.setProUser(true);
                            startActivity(new Intent(LifetimeOfferActivity.this, MainActivity.class));
                            finish();
                        } else {
                            // Example message for a server error: "Error in addPaymentDetails API
                            // : 500".
                            onVerifyFailed(purchase, "Error in addPaymentDetails API : " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        showProgress(false);
                        // Network or parsing failures report the throwable's message instead of an
                        // HTTP code.
                        onVerifyFailed(purchase, "Error in addPaymentDetails API : " + t.getMessage());
                    }
                });
    }

    /**
     * Logs the error with product and order ids, shows a toast, and opens the failure sheet. The
     * user is not made pro.
     */
    public final void onVerifyFailed(Purchase purchase, String message) {
        trackEvent("PurchasedError", "Error", purchase.getSku(), purchase.getOrderId(), message);
        Toast.makeText(this, getString(R.string.unable_to_verify_sub), Toast.LENGTH_LONG).show();
        showPaymentFailedSheet();
    }

    /**
     * The payment-failed sheet; while it shows the screen behind is covered
     * (LifetimeOfferDialogListener 1), and closing it uncovers it (DialogClickListener 3).
     */
    public final void showPaymentFailedSheet() {
        // Guards against opening a dialog window on a screen that is already closing.
        if (isFinishing()) {
            return;
        }
        View view = View.inflate(this, R.layout.bs_payment_failed, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        // Back presses and outside taps cannot close the sheet; only its two buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        ImageView close = view.findViewById(R.id.ivClose);
        Button gotIt = view.findViewById(R.id.btnGotIt);
        close.setOnClickListener(new DialogClickListener(this, dialog, 3));
        gotIt.setOnClickListener(new DialogClickListener(this, dialog, 3));
        dialog.setOnShowListener(new LifetimeOfferDialogListener(this, 1));
        dialog.show();
    }

    /** Covers the screen while a sheet or a step is in the way; same as {@link #showOverlay}. */
    public void setLoading(boolean loading) {
        showOverlay(loading);
    }

    /** The blur layer over the offer, and the buy button off while it shows. */
    public void showOverlay(boolean show) {
        // The blur is switched off as well as hidden, so it does not keep rendering while gone.
        binding.blurView.setBlurEnabled(show);
        binding.blurView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Disabling buy while covered stops a second purchase flow from starting under a sheet.
        binding.btnBuy.setEnabled(!show);
    }

    /**
     * Independent of the overlay: the spinner can show with the offer uncovered.
     */
    public final void showProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one analytics event. Source and Status are always present, and ProductId, OrderId and
     * Error are added only when non-empty. Example: trackEvent("PurchasedError", "Cancelled",
     * null, null, msg) sends Source, Status and Error only.
     */
    public final void trackEvent(String eventName, String status, String productId, String orderId, String message) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Source", TextUtils.isEmpty(source) ? "LifetimeOffer" : source);
        map.put("Status", status);
        if (!TextUtils.isEmpty(productId)) {
            map.put("ProductId", productId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("OrderId", orderId);
        }
        if (!TextUtils.isEmpty(message)) {
            map.put("Error", message);
        }
        PhApplication.instance.analytics.trackEvent(eventName, map);
    }

    /**
     * How the connection to Play Billing ended: OK looks the products up; offline a retry dialog
     * looks them up again (NavigationClickListener 12); any other answer shows the payment-failed
     * sheet. A lost connection is set up again.
     */
    public static class BillingSetupListener implements BillingClientStateListener {

        /** The screen this listener belongs to. */
        public final LifetimeOfferActivity activity;

        /**
         * Keeps the screen so the callbacks can reach its fields and helpers.
         */
        public BillingSetupListener(LifetimeOfferActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            // Hides the spinner that startBillingSetup showed, whatever the result.
            activity.showProgress(false);
            // Checked before the response code: offline, the result is ignored and the retry
            // dialog is shown instead.
            if (!DialogUtils.isNetworkAvailable(activity)) {
                DialogUtils.showRetryDialog(activity, activity.getString(R.string.connect_to_internet), true,
                        new NavigationClickListener(this, 12));
                return;
            }
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                querySkuDetails(activity);
            } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                activity.trackEvent("PurchasedError", "Error", null, null, "BillingSetup - "
                        + billingResult.getResponseCode() + " Reason: " + billingResult.getDebugMessage());
                activity.showPaymentFailedSheet();
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Reconnects with this same listener unless the screen is closing; each reconnect
            // reaches onBillingSetupFinished again and repeats the product lookup.
            if (!activity.isFinishing()) {
                activity.billingClient.startConnection(this);
            }
        }
    }
}
