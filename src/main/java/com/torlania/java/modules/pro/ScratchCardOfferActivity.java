/*
 * Presents a one-time scratch-card discount and sells it as a single in-app product through the
 * Play Billing client. initView builds the screen, fills a horizontal list of offer cards, sets up
 * a blurred cover over the scratch card, creates the billing client and starts billing setup;
 * setup connects and then loads product details into skuDetailsMap. Tapping upgrade launches the
 * billing flow with the cached details for the offer card's show-price product, or restarts setup
 * if nothing is cached yet. Purchase results come back through onPurchasesUpdated, which
 * acknowledges purchased items when needed and hands them to verifyPurchase, which posts the token
 * to the app's server. Billing failures are logged to analytics and usually open a payment-failed
 * bottom sheet.
 */
package com.torlania.java.modules.pro;

import app.offer.OnetimeOfferAdapter;
import offer.PaymentDetailsCallback;
import app.offer.EmailTextWatcher;
import app.offer.PaymentFailedClickListener;

import ab.java.programming.R;

import common.LayoutInflaterUtil;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.ModelOnetimeOffer;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.modules.onboarding.UserTypeActivity2;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.ActivityScratchCardOfferBinding;

import base.BaseActivity;

import utils.AppPreferences;
import utils.DialogUtils;

import listeners.SheetShowListener;

import scratch.ScratchListener;

import sync.SyncEventBus;

import eightbitlab.com.blurview.RenderScriptBlur;
import eightbitlab.com.blurview.BlockingBlurController;

import session.SessionHelper;

public class ScratchCardOfferActivity extends BaseActivity implements PurchasesUpdatedListener, ConsumeResponseListener {
    /**
     * Compared against billing response codes; zero is the value of BillingResponseCode.OK in the
     * billing library, so STATUS_OK and OK are interchangeable here.
     */
    public static final int STATUS_OK = 0;
    public ActivityScratchCardOfferBinding binding;
    public AnimationDrawable scratchAnimation;
    public String productId = "";
    public String statusMessage = "";
    /**
     * Holds the six fixed description cards added in initView; the same list instance is handed to
     * the adapter of rvOffers.
     */
    public final ArrayList<ModelOnetimeOffer> offerItems = new ArrayList<>();
    /**
     * Built in initView with this activity as the purchase listener, so it must exist before
     * startBillingSetup, querySkuDetails or a tap on the upgrade button.
     */
    public BillingClient billingClient;
    /**
     * Loaded from ExtraProData in initView; its show-price and cut-price values are used as
     * product ids for the detail query and the billing flow, and its discount percentage fills the
     * screen texts.
     */
    public LifetimeOfferCard offerCard;
    /**
     * Filled asynchronously by querySkuDetails, keyed by each product's SKU; it stays empty until
     * the first query returns, and onClick treats an empty map as "billing setup not finished
     * yet".
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    @Override
    public void initData() {
    }

    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, List<Purchase> purchases) {
        // Every response code is logged through trackPurchaseEvent with a readable reason. Most
        // failures also open the payment-failed sheet; user cancel and item-already-owned only
        // log, and service-unavailable shows a connect-to-internet dialog instead of the sheet.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - SERVICE_TIMEOUT = " + billingResult.getResponseCode() + " Reason: The request has reached the maximum timeout before Google Play responds.");
                showPaymentFailedSheet();
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - FEATURE_NOT_SUPPORTED = " + billingResult.getResponseCode() + " Reason: Requested feature is not supported by Play Store on the current device.");
                showPaymentFailedSheet();
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - SERVICE_DISCONNECTED = " + billingResult.getResponseCode() + " Reason: Play Store service is not connected now - potentially transient state.");
                showPaymentFailedSheet();
                break;
            case BillingClient.BillingResponseCode.OK:
                // Even with OK the list can be null. Only items in PURCHASED state are handled, so
                // purchases still pending are skipped here; each one is verified exactly once,
                // either directly or after acknowledgement.
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (!purchase.isAcknowledged()) {
                                AcknowledgePurchaseParams params =
                                        AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.getPurchaseToken())
                                                .build();
                                // Verification starts inside the acknowledge callback, so the
                                // server is only contacted after the acknowledge request has
                                // returned; an item already acknowledged goes straight to
                                // verifyPurchase.
                                billingClient.acknowledgePurchase(params, billingResult1
                                        -> ScratchCardOfferActivity.this.verifyPurchase(purchase));
                            } else verifyPurchase(purchase);
                        }
                    }
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                // The cancel event is recorded only when a purchases list came with the result;
                // nothing is shown to the user either way.
                if (purchases != null)
                    trackPurchaseEvent("Cancelled", null, null, "onPurchasesUpdated - USER_CANCELED = " + billingResult.getResponseCode() + " Reason: User pressed back or canceled a dialog.");
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - SERVICE_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Network connection is down.");
                // Network loss gets a plain message dialog here rather than the payment-failed
                // sheet, since the sheet is meant for purchase problems.
                DialogUtils.showMessageDialog(ScratchCardOfferActivity.this, getString(R.string.connect_to_internet),
                        false, "", null, true);
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - BILLING_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Billing API version is not supported for the type requested.");
                showPaymentFailedSheet();
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - ITEM_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Requested product is not available for purchase.");
                showPaymentFailedSheet();
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - DEVELOPER_ERROR = " + billingResult.getResponseCode() + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                showPaymentFailedSheet();
                break;
            case BillingClient.BillingResponseCode.ERROR:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - ERROR = " + billingResult.getResponseCode() + " Reason: Fatal error during the API action.");
                showPaymentFailedSheet();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - ITEM_ALREADY_OWNED = " + billingResult.getResponseCode() + " Reason: Failure to purchase since item is already owned.");
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - ITEM_NOT_OWNED = " + billingResult.getResponseCode() + " Reason: Failure to consume since item is not owned.");
                showPaymentFailedSheet();
                break;
            default:
                trackPurchaseEvent("Error", null, null, "onPurchasesUpdated - Purchase Error");
                showPaymentFailedSheet();
                break;

        }
    }

    @Override
    public void initView() {
        // binding is assigned first because every later step, and showLoading, hideLoading and
        // setScratchCardVisible, read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scratch_card_offer);
        binding.setClickListener(this);
        PhApplication.instance.analytics.trackScreen("ScratchCardPage");
        // Horizontal, non-reversed layout, so the offer cards scroll sideways in the order they
        // are added below.
        binding.rvOffers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each card takes an icon, a description string and a pair of color resources; the three
        // color pairs repeat in the same order for cards four to six.
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des1, getString(R.string.onetime_offer_des1), new Pair<>(R.color.color01, R.color.color02)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des2, getString(R.string.onetime_offer_des2), new Pair<>(R.color.color11, R.color.color12)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des3, getString(R.string.onetime_offer_des3), new Pair<>(R.color.color21, R.color.color22)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des4, getString(R.string.onetime_offer_des4), new Pair<>(R.color.color01, R.color.color02)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des5, getString(R.string.onetime_offer_des5), new Pair<>(R.color.color11, R.color.color12)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des6, getString(R.string.onetime_offer_des6), new Pair<>(R.color.color21, R.color.color22)));
        binding.rvOffers.setAdapter(new OnetimeOfferAdapter(this, offerItems));
        binding.setClickListener(this);
        // The blur view samples the activity's content root; the window background is used to
        // clear each frame before drawing, and the radius is a fixed 5.
        final ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        final Drawable windowBackground = getWindow().getDecorView().getBackground();
        final BlockingBlurController blurController = (BlockingBlurController) binding.blurView.setupWith(contentView);
        blurController.frameClearDrawable = windowBackground;
        blurController.blurAlgorithm = new RenderScriptBlur(this);
        blurController.blurRadius = 5f;
        // The scratch card starts hidden: blur is switched off and the blur view is GONE until
        // setScratchCardVisible(true) is called.
        setScratchCardVisible(false);
        // Pending purchases are enabled, so purchases can be reported in PENDING state;
        // onPurchasesUpdated only acts on PURCHASED ones.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // Setup runs before offerCard is assigned below, but the connection callback that calls
        // querySkuDetails arrives later on the main thread, after initView has returned and
        // offerCard is set.
        startBillingSetup();
        offerCard = ExtraProData.getInstance().getScratchOffer().getOfferCard();
        // The same discount percentage is formatted into the title, the won message and the
        // upgrade button text.
        binding.tvScratchTitle.setText(String.format(getString(R.string.scratch_win_upto), offerCard.getDiscountPercentage()));
        binding.tvYouWon.setText(String.format(getString(R.string.you_won), offerCard.getDiscountPercentage()));
        binding.btnUpgrade.setText(String.format(getString(R.string.upgrade_with_discount), offerCard.getDiscountPercentage()));
        binding.scratchView.setScratchListener(new ScratchListener() {
        });
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Outside test mode a successful consume clears the premium flag and shows a toast; in
        // test mode the consume results are ignored.
        if (billingResult.getResponseCode() == STATUS_OK && !AppPreferences.isTestMode()) {
            AppPreferences.setPremium(false);
            Toast.makeText(this, "Product Consumed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button: it opens UserTypeActivity2 and finishes this screen,
        // so this screen is not returned to by back.
        goToUserType();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.ivClose)
            goToUserType();
        else if (v == binding.btnUpgrade) {
            // Buying requires a logged-in user; otherwise the sign-up screen opens with a source
            // extra naming this offer, and nothing is bought.
            if (SyncEventBus.getInstance().isLoggedIn()) {
                if (offerCard != null) {
                    // The product bought is always the offer card's show-price id; the cut-price
                    // id is only queried, never launched.
                    String productId = offerCard.getShowPrice();
                    // An empty map means details have not loaded yet, so setup is started again
                    // and the user has to tap upgrade once more after it completes.
                    if (skuDetailsMap.isEmpty()) startBillingSetup();
                    else {
                        final BillingFlowParams flowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetailsMap.get(productId))
                                .build();
                        // This code only tells whether the purchase UI could be started; the
                        // actual outcome of the purchase arrives later in onPurchasesUpdated.
                        BillingResult responseCode = billingClient.launchBillingFlow(this, flowParams);
                        if (responseCode.getResponseCode() == STATUS_OK) {
                            // In test mode every owned in-app purchase is consumed right after the
                            // flow launches, so the same product can be bought again on the next
                            // test run.
                            if (AppPreferences.isTestMode()) {
                                // Consume the owned in-app items
                                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                                if (result.getBillingResult().getResponseCode() == STATUS_OK && result.getPurchasesList() != null && !result.getPurchasesList().isEmpty()) {
                                    for (final Purchase purchase : result.getPurchasesList()) {
                                        ConsumeParams consumeParams =
                                                ConsumeParams.newBuilder()
                                                        .setPurchaseToken(purchase.getPurchaseToken())
                                                        .build();
                                        this.billingClient.consumeAsync(consumeParams, this);
                                    }
                                }
                            }
                            // This "Success" event records that the billing flow launched, not
                            // that payment completed; completion is logged in verifyPurchase.
                            trackEvent("Purchase", "Success", productId, null, null);
                        } else {
                            // A failed launch is logged with the library's debug message and then
                            // shows the payment-failed sheet, same as purchase errors.
                            trackPurchaseEvent("Error", null, null, "In App - ERROR = " + responseCode.getResponseCode() + " Reason: " + responseCode.getDebugMessage());
                            showPaymentFailedSheet();
                        }
                    }
                }
            } else {
                final Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("skip.status", false);
                intent.putExtra("source", "LifetimeOffer");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopped on pause to avoid animating an invisible screen; the null check matters because
        // scratchAnimation is cleared in onStop.
        if (scratchAnimation != null && scratchAnimation.isRunning()) scratchAnimation.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted only when an animation is set and not already running.
        if (scratchAnimation != null && !scratchAnimation.isRunning()) scratchAnimation.start();
        super.onResume();
        // Immersive sticky full-screen flags are reapplied on every resume, because the system can
        // clear them while the activity is in the background.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the reference means onResume after a stop finds null and does not restart the
        // old animation.
        scratchAnimation = null;
    }

    public final void goToUserType() {
        startActivity(new Intent(this, UserTypeActivity2.class));
        // finish removes this activity so the user cannot come back to the offer with back.
        finish();
    }

    /**
     * One switch controls both the blur computation and the view's visibility, so a hidden card
     * does not keep blurring.
     */
    public void setScratchCardVisible(boolean value) {
        binding.blurView.blurController.setBlurEnabled(value);
        binding.blurView.setVisibility(value ? View.VISIBLE : View.GONE);
    }


    public final void startBillingSetup() {
        // Loading disables the scratch view and the upgrade button; only the connection callback
        // calls hideLoading. Offline, a retry dialog reruns this method once the network is back;
        // without Play services the user gets a toast and leaves the screen.
        showLoading();
        SessionHelper.update(this);
        if (DialogUtils.isNetworkAvailable(ScratchCardOfferActivity.this)) {
            if (DialogUtils.isPlayServicesAvailable(ScratchCardOfferActivity.this)) {
                // The listener is anonymous so onBillingServiceDisconnected can pass the same
                // instance back to startConnection.
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(final BillingResult billingResult) {
                        hideLoading();
                        // The network is checked again when the callback arrives; if it was lost,
                        // the retry dialog only queries product details, since the connection step
                        // has already finished.
                        if (DialogUtils.isNetworkAvailable(ScratchCardOfferActivity.this)) {
                            switch (billingResult.getResponseCode()) {
                                case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - SERVICE_TIMEOUT = " + billingResult.getResponseCode() + " Reason: The request has reached the maximum timeout before Google Play responds.");
                                    showPaymentFailedSheet();
                                    break;
                                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - FEATURE_NOT_SUPPORTED = " + billingResult.getResponseCode() + " Reason: Requested feature is not supported by Play Store on the current device.");
                                    showPaymentFailedSheet();
                                    break;
                                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - SERVICE_DISCONNECTED = " + billingResult.getResponseCode() + " Reason: Play Store service is not connected now - potentially transient state.");
                                    showPaymentFailedSheet();
                                    break;
                                // Only a successful connection loads product details; every other
                                // code logs and, for most errors, shows the payment-failed sheet.
                                case BillingClient.BillingResponseCode.OK:
                                    querySkuDetails(ScratchCardOfferActivity.this);
                                    break;
                                case BillingClient.BillingResponseCode.USER_CANCELED:
                                    trackPurchaseEvent("Cancelled", null, null, "BillingSetup - USER_CANCELED = " + billingResult.getResponseCode() + " Reason: User pressed back or canceled a dialog.");
                                    break;
                                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - SERVICE_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Network connection is down.");
                                    DialogUtils.showMessageDialog(ScratchCardOfferActivity.this, getString(R.string.connect_to_internet),
                                            false, "", null, true);
                                    break;
                                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - BILLING_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Billing API version is not supported for the type requested.");
                                    showPaymentFailedSheet();
                                    break;
                                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - ITEM_UNAVAILABLE = " + billingResult.getResponseCode() + " Reason: Requested product is not available for purchase.");
                                    showPaymentFailedSheet();
                                    break;
                                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - DEVELOPER_ERROR = " + billingResult.getResponseCode() + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                    showPaymentFailedSheet();
                                    break;
                                case BillingClient.BillingResponseCode.ERROR:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - ERROR = " + billingResult.getResponseCode() + " Reason: Fatal error during the API action.");
                                    showPaymentFailedSheet();
                                    break;
                                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - ITEM_ALREADY_OWNED = " + billingResult.getResponseCode() + " Reason: Failure to purchase since item is already owned.");
                                    break;
                                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - ITEM_NOT_OWNED = " + billingResult.getResponseCode() + " Reason: Failure to consume since item is not owned.");
                                    showPaymentFailedSheet();
                                    break;
                                default:
                                    trackPurchaseEvent("Error", null, null, "BillingSetup - Purchase Error");
                                    showPaymentFailedSheet();
                                    break;
                            }
                        } else
                            DialogUtils.showRetryDialog(ScratchCardOfferActivity.this,
                                    getString(R.string.connect_to_internet), true,
                                    view -> {
                                        if (DialogUtils.isNetworkAvailable(ScratchCardOfferActivity.this))
                                            querySkuDetails(ScratchCardOfferActivity.this);
                                    });
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnects with this same listener, so a successful reconnect runs the
                        // same response handling and reloads product details.
                        billingClient.startConnection(this);
                    }
                });
            } else {
                DialogUtils.showToast(this, getString(R.string.missing_play_services));
                goToUserType();
            }
        } else DialogUtils.showRetryDialog(this, getString(R.string.connect_to_internet), true,
                view -> {
                    if (DialogUtils.isNetworkAvailable(ScratchCardOfferActivity.this))
                        startBillingSetup();
                });
    }

    /**
     * Static and given the activity explicitly, so it can be called from the setup callback and
     * the retry dialog. Both the show-price and cut-price ids are requested as in-app products;
     * with a null offerCard the list is empty. Results are stored by SKU, so repeating the query
     * overwrites entries with fresh details instead of adding duplicates.
     */
    public static void querySkuDetails(ScratchCardOfferActivity activity) {
        List<String> skuList = new ArrayList<>();
        if (activity.offerCard != null) {
            skuList.add(activity.offerCard.getShowPrice());
            skuList.add(activity.offerCard.getCutPrice());
        }
        List<String> skuListCopy = new ArrayList<>(skuList);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skuListCopy)
                .build();
        activity.billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // Only a non-null list is stored; the map keeps whatever it had before if the query
            // returns none.
            if (skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList)
                    activity.skuDetailsMap.put(skuDetails.getSku(), skuDetails);
            }
        });
    }

    public void showLoading() {
        // Shows the progress bar and blocks scratching and upgrading so no second purchase flow
        // can start while a request is in progress.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.scratchView.setEnabled(false);
        binding.btnUpgrade.setEnabled(false);
    }

    public void hideLoading() {
        // Exact reverse of showLoading; both the scratch view and upgrade button are re-enabled
        // together.
        binding.progressBar.setVisibility(View.GONE);
        binding.scratchView.setEnabled(true);
        binding.btnUpgrade.setEnabled(true);
    }

    public final void trackPurchaseEvent(String status, String productId, String orderId, String statusMessage) {
        // Maps a status to an event name: "VerifiedSuccess" gives PaymentVerifiedSuccess,
        // "Success" gives PurchasedSuccess, anything else gives PurchasedError with product and
        // order ids dropped. For example ("Error", null, null, "msg") logs PurchasedError with
        // Status "Error" and Error "msg". status must not be null, since equals is called on it.
        if (status.equals("VerifiedSuccess"))
            trackEvent("PaymentVerifiedSuccess", status, productId, orderId, statusMessage);
        else if (status.equals("Success")) {
            trackEvent("PurchasedSuccess", status, productId, orderId, statusMessage);
        } else trackEvent("PurchasedError", status, null, null, statusMessage);
    }

    public final void trackEvent(String eventName, String status, String productId, String orderId, String statusMessage) {
        // Source is always "ScratchCardOffer" and Status is always present; ProductId, OrderId and
        // Error are added only when non-empty, so trackEvent("Purchase", "Success", "p1", null,
        // null) sends Source, Status and ProductId only.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("Source", "ScratchCardOffer");
        map.put("Status", status);
        if (!TextUtils.isEmpty(productId))
            map.put("ProductId", productId);
        if (!TextUtils.isEmpty(orderId))
            map.put("OrderId", orderId);
        if (!TextUtils.isEmpty(statusMessage))
            map.put("Error", statusMessage);
        PhApplication.instance.analytics.trackEvent(eventName, map);
    }

    public final void verifyPurchase(Purchase purchase) {
        // The lifetime plan type is stored before the server answers, and the success event is
        // skipped in test mode so test purchases do not reach analytics as real sales.
        AppPreferences.setPlanType(getString(R.string.lifetime));
        if (!AppPreferences.isTestMode())
            trackPurchaseEvent("Success", purchase.getSku(), purchase.getOrderId(), null);
        // Loading stays on while the payment request is in flight; PaymentDetailsCallback receives
        // this activity and the purchase to handle the answer.
        showLoading();
        ApiRepository repository = PhApplication.instance.getApiRepository();
        final ArrayList<PaymentInfo> paymentInfoArrayList = new ArrayList<>();
        // A single entry carries the app package name, the purchased SKU and the purchase token.
        paymentInfoArrayList.add(new PaymentInfo("ab.java.programming", purchase.getSku(), purchase.getPurchaseToken()));
        repository.addPaymentDetails(
                        new ModelPaymentDetails(
                                paymentInfoArrayList,
                                "android",
                                LayoutInflaterUtil.isDisabled() ? "" : android.support.v4.media.a_2.b()))
                .enqueue(new PaymentDetailsCallback(this, purchase));
    }

    public final void showPaymentFailedSheet() {
        // The sheet is inflated without a parent because BottomSheetDialog attaches it in
        // setContentView.
        final View bsPaymentFailedView = View.inflate(this, R.layout.bs_payment_failed,
                null);
        final BottomSheetDialog dialog =
                new BottomSheetDialog(
                        this, R.style.StyleBottomSheetDialog);
        // Not cancelable, so the user has to use the close icon or the Got it button to leave it.
        dialog.setCancelable(false);
        dialog.setContentView(bsPaymentFailedView);
        // After setContentView the inflated view's parent is the sheet container, which
        // BottomSheetBehavior.from needs to set the peek height.
        View parentView = (View) bsPaymentFailedView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460));
        final ImageView btnClose = bsPaymentFailedView.findViewById(R.id.ivClose);
        final EditText etEmail = bsPaymentFailedView.findViewById(R.id.etEmail);
        final ProgressBar progressBar = bsPaymentFailedView.findViewById(R.id.pbPaymentFailed);
        final Button btnGotIt = bsPaymentFailedView.findViewById(R.id.btnGotIt);
        // Resolves to an empty string when there is no user or the user has no email.
        String oldEmail = SyncEventBus.getInstance().getUser() == null || TextUtils.isEmpty(SyncEventBus.getInstance().getUser().getEmail()) ? "" : SyncEventBus.getInstance().getUser().getEmail();
        // Without a known email the Got it button starts disabled, the message asks for an email,
        // and the email field is shown; the watcher gets the button so it can enable it as the
        // text changes.
        if (TextUtils.isEmpty(oldEmail)) {
            btnGotIt.setEnabled(false);
            TextView tvMsg2 = bsPaymentFailedView.findViewById(R.id.tvMsg2);
            tvMsg2.setText(getString(R.string.payment_failed_msg2_with_email));
            etEmail.setVisibility(View.VISIBLE);
            etEmail.addTextChangedListener(new EmailTextWatcher(this, oldEmail, btnGotIt));
        }
        btnClose.setOnClickListener(view -> dialog.dismiss());
        // The click handler gets the old email, the dialog, the field, the progress bar and the
        // button; with no known email the old email is the empty string resolved above.
        btnGotIt.setOnClickListener(new PaymentFailedClickListener(this, oldEmail, dialog, etEmail, progressBar, btnGotIt, 0));
        dialog.setOnShowListener(new SheetShowListener(this, 1));
        // Showing a dialog for an activity that is finishing can fail, so the sheet is only shown
        // while the activity is still active.
        if (!isFinishing())
            dialog.show();
    }

}
