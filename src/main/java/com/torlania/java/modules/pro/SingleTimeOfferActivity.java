/*
 * Sells a one-time lifetime offer as a Play Billing in-app product and reports each billing step
 * to analytics. initScreen fills a fixed list of six benefit rows, and if the remote offer is on
 * it sets up the blur overlay and the billing client and starts connectBilling; if the offer is
 * off it forwards to MainActivity. When billing setup succeeds, loadOfferPrices asks for the
 * show-price and cut-price products, and the buy button looks up the show-price product in
 * skuDetailsById before it launches the purchase flow. Results come back in onPurchasesUpdated,
 * which acknowledges or hands each purchase to handlePurchase, and handlePurchase posts the
 * purchase token to the backend. Failures are logged through trackPurchaseStatus and trackEvent,
 * and most of them open the payment-failed bottom sheet.
 */
package com.torlania.java.modules.pro;

import app.offer.EmailTextWatcher;
import app.offer.OnetimeOfferAdapter;
import app.offer.PaymentFailedClickListener;
import app.offer.SingleTimeOfferActivityTimer;
import app.offer.SingleTimeOfferVerifyCallback;

import ab.java.programming.R;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.ModelOnetimeOffer;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.models.response.billing.OfferDetails;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import databinding.ActivitySingleTimeOfferBinding;

import base.BaseActivity;

import utils.AppPreferences;
import utils.DialogUtils;

import ui.listeners.BottomSheetActionListener;
import ui.listeners.CourseLearnDialogListener;
import ui.listeners.DismissClickListener;
import ui.listeners.ScratchCardDialogListener;
import ui.listeners.SubscribeClickListener;

import app.course.ui.ShareClickListener;

import sync.SyncEventBus;

import dialogs.StayClickListener;

import session.SessionHelper;

import common.LayoutInflaterUtil;

public class SingleTimeOfferActivity extends BaseActivity implements PurchasesUpdatedListener, ConsumeResponseListener {
    /**
     * Six fixed benefit rows for OnetimeOfferAdapter, filled once in initScreen.
     */
    public final ArrayList<ModelOnetimeOffer> offerItems = new ArrayList<>();
    /**
     * Product details keyed by product id; onClick reads it with the offer card's show-price value
     * and calls connectBilling again when the map is empty or lacks that key.
     */
    public final Map<String, SkuDetails> skuDetailsById = new HashMap<>();
    public ActivitySingleTimeOfferBinding binding;
    public BillingClient billingClient;
    public OfferDetails offerDetails;
    public boolean isProcessing;
    /**
     * Length of the offer countdown, set to 15 minutes (900000 ms) in initScreen and handed to the
     * countdown when it is created.
     */
    public long timerDurationMillis;
    public long retryDelayMillis;
    /**
     * Stays null until the first showOfferContent call, which is how later calls know not to start
     * a second countdown.
     */
    public SingleTimeOfferActivityTimer countdown;

    @Override
    public void initScreen() {

        // Must run before anything else here, because setOverlayVisible, showLoading and
        // showOfferContent all dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_time_offer);
        binding.setListener(this);

        // The colour pairs repeat every three rows: rows 1 and 4 use color01/color02, rows 2 and 5
        // color11/color12, rows 3 and 6 color21/color22.
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des1, getString(R.string.onetime_offer_des1), new Pair<>(R.color.color01, R.color.color02)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des2, getString(R.string.onetime_offer_des2), new Pair<>(R.color.color11, R.color.color12)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des3, getString(R.string.onetime_offer_des3), new Pair<>(R.color.color21, R.color.color22)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des4, getString(R.string.onetime_offer_des4), new Pair<>(R.color.color01, R.color.color02)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des5, getString(R.string.onetime_offer_des5), new Pair<>(R.color.color11, R.color.color12)));
        offerItems.add(new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des6, getString(R.string.onetime_offer_des6), new Pair<>(R.color.color21, R.color.color22)));

        binding.rvOnetimeOffer.setAdapter(new OnetimeOfferAdapter(this, offerItems));

        // OR-ing the strike-through bit keeps the view's existing paint flags and crosses out the
        // original price.
        binding.tvCutPrice.setPaintFlags(binding.tvCutPrice.getPaintFlags() |
                Paint.STRIKE_THRU_TEXT_FLAG);

        // With the offer off, none of the setup below runs, so billingClient and offerDetails stay
        // null and the screen goes straight to MainActivity.
        if (ExtraProData.getInstance().isOnetimeOfferEnabled()) {

            // Only the exact "path" value picks the first envelope variant, which changes both the
            // analytics event name and the animation at the end of this branch.
            boolean isEnvelopeOfferScreen1 = getIntent() != null && getIntent().getExtras() != null && "ph_oilt_offer_1".equals(getIntent().getExtras().get("path"));
            trackEvent(isEnvelopeOfferScreen1 ? "OiltPage1Visited" : "OiltPageVisited", "Success", null, null, null);

            binding.setListener(this);

            timerDurationMillis = TimeUnit.MINUTES.toMillis(15);
            retryDelayMillis = TimeUnit.SECONDS.toMillis(30);
            // The progress bar counts in seconds, so 15 minutes gives a maximum of 900.
            binding.progressTimer.setMax((int) TimeUnit.MILLISECONDS.toSeconds(timerDurationMillis));

            // The blur view samples the activity's content frame and clears each frame with the
            // window background before it draws, using a radius of 5.
            View decorView = getWindow().getDecorView();
            ViewGroup contentFrame = decorView.findViewById(android.R.id.content);
            Drawable windowBackground = decorView.getBackground();

            // Blur behind the overlay
            eightbitlab.com.blurview.BlockingBlurController blurController = (eightbitlab.com.blurview.BlockingBlurController) binding.blurView.setupWith(contentFrame);
            blurController.frameClearDrawable = windowBackground;
            blurController.blurAlgorithm = new eightbitlab.com.blurview.RenderScriptBlur(this);
            blurController.blurRadius = 5f;

            // The overlay starts hidden; setOverlayVisible always switches blur rendering and
            // visibility together.
            setOverlayVisible(false);

            // The activity is passed in as the purchase-update listener, so onPurchasesUpdated
            // receives the results of launchBillingFlow; the client has to be connected before
            // prices can be queried, hence connectBilling right after.
            billingClient = new com.android.billingclient.api.BillingClientImpl(null, SingleTimeOfferActivity.this, this);
            connectBilling();

            // loadOfferPrices dereferences offerDetails, so it has to be set before billing setup
            // reports OK.
            offerDetails = ExtraProData.getInstance().getOnetimeOffer().getOfferDetails();

            binding.animationView.setAnimation(isEnvelopeOfferScreen1 ? R.raw.envelope : R.raw.envelope_open_letter);
            // These calls dereference getOfferCard without a null check, whereas onClick and
            // loadOfferPrices check it first.
            binding.tvTopText.setText(offerDetails.getTopText());
            binding.tvBadge.setText(offerDetails.getOfferCard().getBestValueBadgeText());
            binding.btnBuy.setText(offerDetails.getButtonText());
        } else {
            openMainScreen();
        }
    }

    /**
     * Finishing this activity means Back from MainActivity does not come back to the offer.
     */
    public final void openMainScreen() {
        startActivity(new Intent(SingleTimeOfferActivity.this, MainActivity.class));
        finish();
    }

    public void setOverlayVisible(boolean visible) {
        binding.blurView.blurController.setBlurEnabled(visible);
        binding.blurView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The close and back buttons share the same exit confirmation as the system Back key.
        if (view == binding.btnClose || view == binding.btnBack) {
            showExitDialog();
        } else if (view == binding.btnBuy) {

            // Users who are not logged in are sent to SignUpActivity with source "LifetimeOffer"
            // instead of to billing.
            if (SyncEventBus.getInstance().isLoggedIn()) {

                if (offerDetails != null && offerDetails.getOfferCard() != null) {

                    // The show-price field holds the product id that loadOfferPrices queried, so
                    // it is also the key into skuDetailsById.
                    String skuId = offerDetails.getOfferCard().getShowPrice();

                    // Prices are missing, for example because setup failed, so the connection is
                    // retried; this shows the loading state, and the user has to tap buy again
                    // once prices have loaded.
                    if (skuDetailsById == null || skuDetailsById.isEmpty()) {
                        connectBilling();
                        return;
                    }
                    SkuDetails skuDetails = skuDetailsById.get(skuId);
                    if (skuDetails == null) {
                        connectBilling();
                        return;
                    }

                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetails);

                    BillingFlowParams billingFlowParams = builder.build();

                    // Response code 0 means OK and only says that the flow launched; the payment
                    // result arrives later in onPurchasesUpdated.
                    BillingResult responseCode = billingClient.launchBillingFlow(SingleTimeOfferActivity.this, billingFlowParams);

                    if (responseCode.getResponseCode() == 0) {

                        // Consume already owned in-app purchases so the product can be bought again
                        if (AppPreferences.isProUser()) {
                            // For a user already marked pro, each owned in-app purchase is
                            // consumed asynchronously, with onConsumeResponse as the callback for
                            // each one.
                            Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
                            if (result.getBillingResult().getResponseCode() == 0
                                    && result.getPurchasesList() != null && !result.getPurchasesList().isEmpty()) {
                                for (Purchase purchase : result.getPurchasesList()) {
                                    String purchaseToken = purchase.getPurchaseToken();
                                    // A null token throws from inside the loop, so any purchases
                                    // after it in the list are not consumed.
                                    if (purchaseToken == null) {
                                        throw new IllegalArgumentException("Purchase token must be set");
                                    }
                                    ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                                    consumeParams.setPurchaseToken(purchaseToken);

                                    billingClient.consumeAsync(consumeParams.build(), SingleTimeOfferActivity.this);
                                }
                            }
                        }
                        // This "Purchase" event records a successful launch of the flow, not a
                        // completed payment.
                        trackEvent("Purchase", "Success", skuId, null, null);
                    } else {
                        // A failed launch is logged with the code and debug message, for example
                        // "In App - ERROR = 3 Reason: …", and the payment-failed sheet opens.
                        trackPurchaseStatus("Error", null, null, "In App - ERROR = " + responseCode.getResponseCode() + " Reason: " + responseCode.getDebugMessage());
                        showPaymentFailedDialog();
                    }
                }
            } else {
                Intent intent = new Intent(SingleTimeOfferActivity.this, SignUpActivity.class);
                intent.putExtra("skip.status", false);
                intent.putExtra("source", "LifetimeOffer");
                startActivity(intent);
            }
        }
    }

    /**
     * Source and Status are always sent; ProductId, OrderId and Error are added only when
     * non-empty, so trackEvent("X", "Success", "", null, null) sends just Source and Status.
     */
    public final void trackEvent(String eventName, String status, String productId, String orderId, String errorMsg) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("Source", "CleverTapOnetimeOffer");
        props.put("Status", status);
        if (!TextUtils.isEmpty(productId)) {
            props.put("ProductId", productId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            props.put("OrderId", orderId);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            props.put("Error", errorMsg);
        }
        PhApplication.instance.analytics.pushEvent(eventName, props);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so that returning from another screen or dialog restores the
        // full-screen, hidden-navigation layout.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public final void connectBilling() {

        // Buy and back stay disabled until showOfferContent runs in the setup callback; the
        // offline and missing-Play-Services branches below never reach that callback.
        showLoading();

        SessionHelper.init(SingleTimeOfferActivity.this);

        // When offline, no connection is attempted and only a retry dialog is shown.
        if (DialogUtils.isNetworkConnected(SingleTimeOfferActivity.this)) {
            if (DialogUtils.isPlayServicesAvailable(SingleTimeOfferActivity.this)) {

                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {

                        int response = billingResult.getResponseCode();

                        // Content is shown whatever the setup result, so the screen is usable and
                        // the countdown starts even on the error paths below.
                        showOfferContent();

                        // Network is checked again because setup finishes later; when offline, the
                        // response is not interpreted and a retry dialog is shown instead.
                        if (DialogUtils.isNetworkConnected(SingleTimeOfferActivity.this)) {
                            switch (response) {
                                case -3: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - SERVICE_TIMEOUT = " + response + " Reason: The request has reached the maximum timeout before Google Play responds.");
                                    showPaymentFailedDialog();
                                    break;
                                }
                                case -2: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - FEATURE_NOT_SUPPORTED = " + response + " Reason: Requested feature is not supported by Play Store on the current device.");
                                    showPaymentFailedDialog();
                                    break;
                                }
                                case -1: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - SERVICE_DISCONNECTED = " + response + " Reason: Play Store service is not connected now - potentially transient state.");
                                    showPaymentFailedDialog();
                                    break;
                                }
                                // Only OK goes on to load prices; user cancel and already-owned
                                // are just logged, service-unavailable shows an internet message,
                                // and every other code also opens the payment-failed sheet.
                                case 0: {
                                    loadOfferPrices(SingleTimeOfferActivity.this);
                                    break;
                                }
                                case 1: {
                                    trackPurchaseStatus("Cancelled", null, null, "BillingSetup - USER_CANCELED = " + response + " Reason: User pressed back or canceled a dialog.");
                                    break;
                                }
                                case 2: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - SERVICE_UNAVAILABLE = " + response + " Reason: Network connection is down.");
                                    DialogUtils.showMessage(SingleTimeOfferActivity.this, getString(R.string.connect_to_internet), false, "", null, true);
                                    break;
                                }
                                case 3: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - BILLING_UNAVAILABLE = " + response + " Reason: Billing API version is not supported for the type requested.");
                                    showPaymentFailedDialog();
                                    break;
                                }
                                case 4: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - ITEM_UNAVAILABLE = " + response + " Reason: Requested product is not available for purchase.");
                                    showPaymentFailedDialog();
                                    break;
                                }
                                case 5: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - DEVELOPER_ERROR = " + response + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                    showPaymentFailedDialog();
                                    break;
                                }
                                case 6: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - ERROR = " + response + " Reason: Fatal error during the API action.");
                                    showPaymentFailedDialog();
                                    break;
                                }
                                case 7: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - ITEM_ALREADY_OWNED = " + response + " Reason: Failure to purchase since item is already owned.");
                                    break;
                                }
                                case 8: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - ITEM_NOT_OWNED = " + response + " Reason: Failure to consume since item is not owned.");
                                    showPaymentFailedDialog();
                                    break;
                                }
                                default: {
                                    trackPurchaseStatus("Error", null, null, "BillingSetup - Purchase Error");
                                    showPaymentFailedDialog();
                                    break;
                                }
                            }
                        } else {
                            DialogUtils.showRetryDialog(SingleTimeOfferActivity.this, getString(R.string.connect_to_internet), true, new DismissClickListener(this, 7));
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnects with this same listener, so each successful reconnection runs
                        // onBillingSetupFinished again, including showOfferContent and, on OK,
                        // loadOfferPrices.
                        billingClient.startConnection(this);
                    }
                });
            } else {
                // Without Play Services billing cannot work, so the user is told and the offer is
                // left for MainActivity.
                DialogUtils.showToast(SingleTimeOfferActivity.this, getString(R.string.missing_play_services));
                openMainScreen();
            }
        } else {
            DialogUtils.showRetryDialog(SingleTimeOfferActivity.this, getString(R.string.connect_to_internet), true, new ShareClickListener(this, 17));
        }
    }

    /**
     * Reverses showLoading exactly; it runs on every billing setup result.
     */
    public void showOfferContent() {
        binding.progressLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.btnBuy.setEnabled(true);
        binding.btnBack.setClickable(true);

        // One countdown per offer: reconnecting to billing shows the content again but keeps it.
        if (countdown == null) {
            countdown = new SingleTimeOfferActivityTimer(this, timerDurationMillis, 500);
            countdown.start();
        }
    }

    /**
     * Queries the show-price and cut-price product ids together in one "inapp" request; with no
     * offer card the list is empty and a null card is passed to the callback.
     */
    public static void loadOfferPrices(SingleTimeOfferActivity singleTimeOfferActivity) {
        ArrayList<String> skuList = new ArrayList<>();

        LifetimeOfferCard offerCard = singleTimeOfferActivity.offerDetails.getOfferCard();
        if (offerCard != null) {
            skuList.add(offerCard.getShowPrice());
            skuList.add(offerCard.getCutPrice());
        }

        ArrayList<String> skuInAppIds = new ArrayList<>(skuList);
        BillingClient billingClient = singleTimeOfferActivity.billingClient;
        SkuDetailsParams.Builder liParams = SkuDetailsParams.newBuilder();
        liParams.setType("inapp");
        liParams.setSkusList(skuInAppIds);
        billingClient.querySkuDetailsAsync(liParams.build(), new androidx.room.rxjava3.a_2(singleTimeOfferActivity, offerCard, 6));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        int response = billingResult.getResponseCode();

        switch (response) {
            case 0: {
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Purchase state 1 is PURCHASED, so pending purchases and null entries are
                        // skipped here.
                        if (purchase != null && purchase.getPurchaseState() == 1) {
                            // Unacknowledged purchases are acknowledged before being handled
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                com.android.billingclient.api.AcknowledgePurchaseParams.Builder acknowledgeParams = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder();
                                acknowledgeParams.setPurchaseToken(purchaseToken);

                                // The acknowledgement result goes to the callback together with
                                // the purchase; purchases that are already acknowledged go
                                // straight to handlePurchase instead.
                                billingClient.acknowledgePurchase(acknowledgeParams.build(), new androidx.room.rxjava3.a_2(this, purchase, 5));
                            } else {
                                handlePurchase(purchase);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                // A cancellation is logged only when the purchase list is non-null.
                if (purchases != null) {
                    trackPurchaseStatus("Cancelled", null, null, "onPurchasesUpdated - USER_CANCELED = " + response + " Reason: User pressed back or canceled a dialog.");
                }
                break;
            }
            case -3: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - SERVICE_TIMEOUT = " + response + " Reason: The request has reached the maximum timeout before Google Play responds.");
                showPaymentFailedDialog();
                break;
            }
            case -2: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - FEATURE_NOT_SUPPORTED = " + response + " Reason: Requested feature is not supported by Play Store on the current device.");
                showPaymentFailedDialog();
                break;
            }
            case -1: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - SERVICE_DISCONNECTED = " + response + " Reason: Play Store service is not connected now - potentially transient state.");
                showPaymentFailedDialog();
                break;
            }
            case 2: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - SERVICE_UNAVAILABLE = " + response + " Reason: Network connection is down.");
                DialogUtils.showMessage(SingleTimeOfferActivity.this, getString(R.string.connect_to_internet), false, "", null, true);
                break;
            }
            case 3: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - BILLING_UNAVAILABLE = " + response + " Reason: Billing API version is not supported for the type requested.");
                showPaymentFailedDialog();
                break;
            }
            case 4: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - ITEM_UNAVAILABLE = " + response + " Reason: Requested product is not available for purchase.");
                showPaymentFailedDialog();
                break;
            }
            case 5: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - DEVELOPER_ERROR = " + response + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                showPaymentFailedDialog();
                break;
            }
            case 6: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - ERROR = " + response + " Reason: Fatal error during the API action.");
                showPaymentFailedDialog();
                break;
            }
            case 7: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - ITEM_ALREADY_OWNED = " + response + " Reason: Failure to purchase since item is already owned.");
                break;
            }
            case 8: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - ITEM_NOT_OWNED = " + response + " Reason: Failure to consume since item is not owned.");
                showPaymentFailedDialog();
                break;
            }
            default: {
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - Purchase Error");
                showPaymentFailedDialog();
                break;
            }
        }
    }

    /**
     * Turns a status into an event name: "VerifiedSuccess" gives PaymentVerifiedSuccess and
     * "Success" gives PurchasedSuccess; anything else, e.g. ("Cancelled", null, null, msg), gives
     * PurchasedError with product and order dropped. status must be non-null.
     */
    public final void trackPurchaseStatus(String status, String productId, String orderId, String error) {
        if (status.equals("VerifiedSuccess")) {
            trackEvent("PaymentVerifiedSuccess", status, productId, orderId, error);
        } else if (status.equals("Success")) {
            trackEvent("PurchasedSuccess", status, productId, orderId, error);
        } else {
            trackEvent("PurchasedError", status, null, null, error);
        }
    }

    /**
     * The lifetime plan is saved first; the PurchasedSuccess event is sent only when the user is
     * not yet marked pro, so a pro user's repeat purchase is not counted again.
     */
    public final void handlePurchase(Purchase purchase) {
        AppPreferences.setProPlan(getString(R.string.lifetime));
        if (!AppPreferences.isProUser()) {
            trackPurchaseStatus("Success", purchase.getSku(), purchase.getOrderId(), null);
        }

        // The screen stays in the loading state while the backend request runs;
        // SingleTimeOfferVerifyCallback receives its response along with the purchase.
        showLoading();

        ApiRepository apiRepository = PhApplication.instance.getApiRepository();
        ArrayList<PaymentInfo> listPaymentInfo = new ArrayList<>();

        // One entry holding the package name, product id and purchase token for backend
        // verification.
        listPaymentInfo.add(
                new PaymentInfo(
                        "ab.java.programming",
                        purchase.getSku(),
                        purchase.getPurchaseToken()
                )
        );

        apiRepository.addPaymentDetails(new ModelPaymentDetails(
                listPaymentInfo,
                "android",
                LayoutInflaterUtil.isDisabled() ? "" : android.support.v4.media.a_2.b())
        ).enqueue(
                new SingleTimeOfferVerifyCallback(SingleTimeOfferActivity.this, purchase)
        );
    }

    @Override
    public void onBillingStateChanged() {
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

        // Only a successful consume does anything; for a user still marked pro the method returns
        // without a toast.
        if (billingResult.getResponseCode() == 0) {

            if (AppPreferences.isProUser()) {
                return;
            }

            AppPreferences.setProUser(false);

            Toast.makeText(this, "Product Consumed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The exit sheet cannot be cancelled, so it closes only through its own buttons; it is shown
     * only if the activity is not finishing, since showing a window for a finishing activity
     * fails.
     */
    public final void showExitDialog() {

        View view = View.inflate(this, R.layout.bs_exit_offer, null);
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        // The sheet container is the parent of the inflated view only after setContentView, so
        // this lookup has to come after it.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_380));

        Button btnStay = view.findViewById(R.id.btnStay);
        Button btnLeave = view.findViewById(R.id.btnLeave);

        btnStay.setOnClickListener(new StayClickListener(this, dialog, 4));
        btnLeave.setOnClickListener(new SubscribeClickListener(this, 8));

        dialog.setOnShowListener(new CourseLearnDialogListener(this, 2));

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The payment-failed sheet is built the same way as the exit sheet, with a taller peek height,
     * and is also shown only while the activity is not finishing.
     */
    public final void showPaymentFailedDialog() {

        View view = View.inflate(this, R.layout.bs_payment_failed, null);
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460));

        ImageView ivClose = view.findViewById(R.id.ivClose);
        EditText etEmail = view.findViewById(R.id.etEmail);
        ProgressBar progressBar = view.findViewById(R.id.pbPaymentFailed);
        Button btnGotIt = view.findViewById(R.id.btnGotIt);

        // A null user and an empty email both give "", which triggers the email-entry path below.
        String email = SyncEventBus.getInstance().getUser() == null || TextUtils.isEmpty(SyncEventBus.getInstance().getUser().getEmail()) ? "" : SyncEventBus.getInstance().getUser().getEmail();

        // Without a known email the user has to enter one first
        if (TextUtils.isEmpty(email)) {
            btnGotIt.setEnabled(false);
            ((TextView) view.findViewById(R.id.tvMsg2)).setText(getString(R.string.payment_failed_msg2_with_email));
            etEmail.setVisibility(View.VISIBLE);
            etEmail.addTextChangedListener(new EmailTextWatcher(this, email, btnGotIt));
        }

        ivClose.setOnClickListener(new BottomSheetActionListener(this, dialog, 2));
        // The same email string, the input field and the progress bar go to the click listener, so
        // it can use either the known email or the text typed in.
        btnGotIt.setOnClickListener(new PaymentFailedClickListener(this, email, dialog, etEmail, progressBar, btnGotIt, 1));

        dialog.setOnShowListener(new ScratchCardDialogListener(this, 2));

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Hides the content and blocks buy and back, so no purchase can start while billing is
     * connecting or a backend request is in flight.
     */
    public void showLoading() {
        binding.progressLoading.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.btnBuy.setEnabled(false);
        binding.btnBack.setClickable(false);
    }
}
