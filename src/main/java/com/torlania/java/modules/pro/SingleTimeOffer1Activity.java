/*
 * Runs a time-limited one-time purchase offer screen. When the offer is enabled, initViews builds
 * the benefit list, sets up the blur and the 15-minute countdown, and connects to Google Play
 * Billing; when it is not, the user is sent home. A successful billing setup leads to
 * queryProductDetails, which asks Play for the details of the offer card's two SKUs. A purchase
 * tap needs a logged-in user and a cached SkuDetails for the card's show-price value; Play then
 * reports the outcome to onPurchasesUpdated, which either acknowledges a new purchase or hands an
 * acknowledged one to verifyPurchase for registration with the server. showProgress and
 * showOfferUi switch between a loading state and the usable offer, and billing failures are logged
 * through trackPurchaseStatus, most of them also opening a payment-failed bottom sheet.
 */
package com.torlania.java.modules.pro;

import app.offer.SingleTimeOfferTimer;
import app.offer.SingleTimeOffer1VerifyCallback;
import app.offer.OfferEventListener;
import app.offer.OnetimeOfferAdapter;
import offer.PaymentFailedEmailWatcher;
import offer.ContactSupportClickListener;
import app.offer.PaymentFailedClickListener;
import app.course.ui.ShareClickListener;
import app.course.ui.MultiActionClickListener;
import ui.listeners.CertificateOfferDialogListener;
import ui.listeners.LifetimeOfferDialogListener;
import ui.listeners.NavigationClickListener;
import sync.SyncEventBus;
import utils.AppPreferences;
import utils.DialogUtils;
import base.BaseActivity;
import quiz.QuizAnswerCallback;
import common.LayoutInflaterUtil;
import helper.ActivityHelper;
import billing.OfferSkuDetailsListener;

import ab.java.programming.R;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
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
import com.torlania.java.models.response.billing.OfferDetails;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.ActivitySingleTimeOffer1Binding;

/**
 * Implements PurchasesUpdatedListener so that Play delivers purchase results to
 * onPurchasesUpdated, and ConsumeResponseListener so that the consumeAsync calls made in test
 * purchase mode report back to onConsumeResponse; in both cases the activity passes itself as the
 * listener.
 */
public class SingleTimeOffer1Activity extends BaseActivity
        implements PurchasesUpdatedListener, ConsumeResponseListener {

    /**
     * Holds the six benefit rows built in initViews; OnetimeOfferAdapter receives this same list
     * instance.
     */
    public final ArrayList<ModelOnetimeOffer> offerItems = new ArrayList<>();
    /**
     * Offer content read from ExtraProData in initViews, and only on the enabled branch, so it
     * stays null otherwise; onClick checks for null, and queryProductDetails dereferences it
     * directly, so it must be set before billing setup finishes.
     */
    public OfferDetails offerDetails;
    /**
     * Created in initViews only when the offer is enabled; startBillingConnection, onClick and
     * queryProductDetails all dereference it without a null check.
     */
    public BillingClient billingClient;
    /**
     * Maps a SKU id to its SkuDetails; onClick looks up the card's show-price value here and
     * reconnects when that entry is missing. No method of this class adds entries; the field is
     * public, so other types can fill it.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Countdown length in milliseconds, 15 × 60 × 1000 = 900000, handed to SingleTimeOfferTimer in
     * showOfferUi.
     */
    public long countdownMillis;
    public ActivitySingleTimeOffer1Binding binding;
    /**
     * Set in initViews to 30 × 1000 = 30000 ms.
     */
    public long pollIntervalMillis;
    public boolean isOfferPending;
    /**
     * Created once, in showOfferUi, with a 500 ms tick interval.
     */
    public SingleTimeOfferTimer countdown;

    @Override
    public void initViews() {
        // The binding must exist before anything else here touches a view, so this comes first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_time_offer1);
        // Routes the layout's click bindings to this activity's onClick.
        binding.setClickListener(this);

        // Each row takes an icon, a text and a pair of colour resources; the rows cycle through
        // three colour pairs, so rows four to six reuse the colours of rows one to three.
        offerItems.add(
                new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des1, getString(R.string.onetime_offer_des1),
                        new Pair<>(R.color.color01, R.color.color02)));
        offerItems.add(
                new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des2, getString(R.string.onetime_offer_des2),
                        new Pair<>(R.color.color11, R.color.color12)));
        offerItems.add(
                new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des3, getString(R.string.onetime_offer_des3),
                        new Pair<>(R.color.color21, R.color.color22)));
        offerItems.add(
                new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des4, getString(R.string.onetime_offer_des4),
                        new Pair<>(R.color.color01, R.color.color02)));
        offerItems.add(
                new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des5, getString(R.string.onetime_offer_des5),
                        new Pair<>(R.color.color11, R.color.color12)));
        offerItems.add(
                new ModelOnetimeOffer(R.drawable.ic_onetime_offer_des6, getString(R.string.onetime_offer_des6),
                        new Pair<>(R.color.color21, R.color.color22)));

        binding.rvOfferItems.setAdapter(new OnetimeOfferAdapter(this, offerItems));

        // ORing with the current flags keeps the existing paint settings and adds strike-through,
        // which draws the cut price crossed out.
        binding.tvCutPrice.setPaintFlags(binding.tvCutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Everything that follows, including the billing client, the countdown length and
        // offerDetails, is set up only when the offer is enabled; otherwise navigateToHome
        // finishes this screen.
        if (ExtraProData.getInstance().isOnetimeOfferEnabled()) {
            trackEvent("OiltPage2Visited", "Success", null, null, null);

            binding.setClickListener(this);

            final long countdownMinutes = 15;

            // 15 minutes becomes 900000 ms for the timer.
            countdownMillis = countdownMinutes * 60 * 1000;

            final long intervalSeconds = 30;
            pollIntervalMillis = intervalSeconds * 1000;

            // The progress bar counts in seconds rather than milliseconds, so its max is 15 × 60 =
            // 900, the whole countdown.
            binding.progressTimer.setMax((int) (countdownMinutes * 60));

            // The blur view blurs the activity's content view, and the window background is used
            // to clear each frame before drawing.
            final View decorView = getWindow().getDecorView();
            final ViewGroup contentView = decorView.findViewById(android.R.id.content);
            final Drawable windowBackground = decorView.getBackground();

            // The result of setupWith is cast to BlockingBlurController so that its clear
            // drawable, algorithm and radius of 5 can be set as fields directly.
            final eightbitlab.com.blurview.BlockingBlurController blurController = (eightbitlab.com.blurview.BlockingBlurController) binding.blurView.setupWith(contentView);
            blurController.frameClearDrawable = windowBackground;
            blurController.blurAlgorithm = new eightbitlab.com.blurview.RenderScriptBlur(this);
            blurController.blurRadius = 5.0F;

            // The blur starts hidden and disabled.
            setCardVisible(false);

            // The activity is passed as the purchases-updated listener. startBillingConnection
            // then shows the loading state and begins the connection.
            billingClient = new BillingClientImpl(null, this, this);
            startBillingConnection();

            offerDetails = ExtraProData.getInstance()
                    .getOnetimeOffer()
                    .getOfferDetails();

            binding.tvTopText.setText(offerDetails.getTopText());

            // Greets the user by name only when logged in with a user object, and otherwise with a
            // generic string; Html.fromHtml renders any markup in the format string.
            if (SyncEventBus.getInstance().isLoggedIn() && SyncEventBus.getInstance().getUser() != null) {
                binding.tvTopText.setText(Html.fromHtml(
                        String.format(getString(R.string.single_time_meal_offer_des),
                                SyncEventBus.getInstance().getUser().getName())
                ));
            } else {
                binding.tvTopText.setText(Html.fromHtml(
                        String.format(getString(R.string.single_time_meal_offer_des),
                                getString(R.string.user))
                ));
            }

            // The badge text and the purchase button label both come from the remote offer data.
            binding.tvBestValue.setText(offerDetails.getOfferCard().getBestValueBadgeText());
            binding.btnPurchase.setText(offerDetails.getButtonText());
        } else {
            navigateToHome();
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; it asks through the exit sheet instead.
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Close and skip behave the same way: both open the exit confirmation.
        if (view == binding.btnClose || view == binding.btnSkip) {
            showExitDialog();
        } else if (view == binding.btnPurchase) {
            final boolean isLoggedIn = SyncEventBus.getInstance().isLoggedIn();

            if (isLoggedIn) {
                // With no offer data or card, the tap is ignored silently.
                if (offerDetails == null || offerDetails.getOfferCard() == null) {
                    return;
                }

                // The card's show-price value is used as the SKU id; queryProductDetails puts this
                // same value first in its request.
                final String productId = offerDetails.getOfferCard().getShowPrice();

                // An empty cache means no SKU details have arrived. Reconnecting runs setup and
                // the query again, but this tap does not start a purchase, so the user has to tap
                // again.
                if (skuDetailsMap == null || skuDetailsMap.isEmpty()) {
                    startBillingConnection();
                    return;
                }

                // Present only if the details query returned this SKU.
                final SkuDetails skuDetails = skuDetailsMap.get(productId);
                if (skuDetails == null) {
                    startBillingConnection();
                    return;
                }

                final BillingFlowParams.Builder billingFlowParams =
                        BillingFlowParams.newBuilder();
                billingFlowParams.setSkuDetails(skuDetails);

                final BillingResult responseCode =
                        billingClient.launchBillingFlow(SingleTimeOffer1Activity.this,
                                billingFlowParams.build());

                // Code 0 (OK) means only that the billing flow launched; the actual purchase
                // result arrives later in onPurchasesUpdated.
                if (responseCode.getResponseCode() == 0) {
                    // In test purchase mode, every owned in-app purchase is queried synchronously
                    // and consumed, which in Play Billing lets the same product be bought again;
                    // each result goes to onConsumeResponse.
                    if (AppPreferences.isTestPurchaseMode()) {
                        Purchase.PurchasesResult queryResult = billingClient
                                .queryPurchases("inapp");

                        if (queryResult.getBillingResult().getResponseCode() == 0) {
                            List<Purchase> purchase = queryResult.getPurchasesList();

                            if (purchase != null && !purchase.isEmpty()) {
                                for (Purchase item : queryResult.getPurchasesList()) {
                                    String purchaseToken = item.getPurchaseToken();
                                    // A purchase without a token stops the loop with
                                    // IllegalArgumentException, because consumption needs a token.
                                    if (purchaseToken == null) {
                                        throw new IllegalArgumentException("Purchase " + "token must be set");
                                    }

                                    ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                                    consumeParams.setPurchaseToken(purchaseToken);

                                    billingClient.consumeAsync(consumeParams.build(), this);
                                }
                            }
                        }
                    }

                    // This logs success at launch time, before Play reports any outcome.
                    trackEvent("Purchase", "Success", productId, null, null);
                } else {
                    // The launch failed: the code and the debug message are logged, then the
                    // payment-failed sheet opens.
                    trackPurchaseStatus("Error", null, null,
                            "In App - ERROR = "
                                    + responseCode.getResponseCode() + " Reason: " + responseCode.getDebugMessage());
                    showPaymentFailedDialog();
                }
            } else {
                // Logged-out users go to sign-up with these extras; this screen does not resume
                // the purchase afterwards.
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("skip.status", false);
                intent.putExtra("source", "LifetimeOffer");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(final BillingResult billingResult,
                                  final List<Purchase> purchases) {
        // The cases match BillingClient response codes, as the log texts name them. Every non-OK
        // code is logged; codes 1 (cancelled) and 7 (already owned) show nothing, code 2 shows an
        // internet message, and all the others open the payment-failed sheet.
        switch (billingResult.getResponseCode()) {
            case 0:
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase == null) {
                            continue;
                        }

                        // State 1 is PURCHASED in Play Billing; pending purchases (state 2) are
                        // skipped here.
                        if (purchase.getPurchaseState() == 1) {
                            // A new purchase is acknowledged first, with OfferEventListener
                            // receiving the result; a purchase that is already acknowledged goes
                            // straight to verifyPurchase.
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase " + "token must be set");
                                }

                                AcknowledgePurchaseParams.Builder acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder();
                                acknowledgePurchaseParams.setPurchaseToken(purchaseToken);

                                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(),
                                        new OfferEventListener(SingleTimeOffer1Activity.this, purchase, 2));
                            } else {
                                verifyPurchase(purchase);
                            }
                        }
                    }
                }
                break;
            case 1:
                // The cancellation is logged only when Play supplied a purchase list; a null list
                // is not logged.
                if (purchases != null) {
                    trackPurchaseStatus("Cancelled", null, null,
                            "onPurchasesUpdated - USER_CANCELED = "
                                    + billingResult.getResponseCode() + " Reason: " + "User pressed back or "
                                    + "canceled a dialog.");
                }
                break;
            case 2:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - SERVICE_UNAVAILABLE = "
                                + billingResult.getResponseCode() + " Reason: "
                                + "Network connection is down.");
                // A service outage gets a connectivity message rather than the payment-failed
                // sheet.
                DialogUtils.showMessage(this,
                        getString(R.string.connect_to_internet),
                        false, "", null, true);
                break;
            case 3:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - BILLING_UNAVAILABLE = "
                                + billingResult.getResponseCode() + " Reason: "
                                + "Billing API version is not supported for the type" + " requested.");
                showPaymentFailedDialog();
                break;
            case 4:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - ITEM_UNAVAILABLE = "
                                + billingResult.getResponseCode() + " Reason: "
                                + "Requested product is not available for purchase.");
                showPaymentFailedDialog();
                break;
            case 5:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - DEVELOPER_ERROR = "
                                + billingResult.getResponseCode() + " Reason: "
                                + "Invalid arguments provided to the API. Application not "
                                + "correctly signed or set up for In-app Billing in Google " + "Play.");
                showPaymentFailedDialog();
                break;
            case 6:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - ERROR = "
                                + billingResult.getResponseCode() + " Reason: " + "Fatal error during the API action.");
                showPaymentFailedDialog();
                break;
            // An owned item is logged only, with no dialog shown.
            case 7:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - ITEM_ALREADY_OWNED = "
                                + billingResult.getResponseCode() + " Reason: "
                                + "Failure to purchase since item is already owned.");
                break;
            case 8:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated - ITEM_NOT_OWNED = "
                                + billingResult.getResponseCode() + " Reason: " + "Failure to consume "
                                + "since item is not owned.");
                showPaymentFailedDialog();
                break;
            case -3:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - SERVICE_TIMEOUT = "
                                + billingResult.getResponseCode() + " Reason: "
                                + "The request has reached the maximum timeout before Google " + "Play responds.");
                showPaymentFailedDialog();
                break;
            case -2:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - FEATURE_NOT_SUPPORTED = "
                                + billingResult.getResponseCode() + " Reason: "
                                + "Requested feature is not supported by Play Store on the " + "current device.");
                showPaymentFailedDialog();
                break;
            case -1:
                trackPurchaseStatus("Error", null, null,
                        "onPurchasesUpdated" + " - SERVICE_DISCONNECTED = "
                                + billingResult.getResponseCode() + " Reason: "
                                + "Play Store service is not connected now - potentially" + " transient state.");
                showPaymentFailedDialog();
                break;
            default:
                trackPurchaseStatus("Error", null, null, "onPurchasesUpdated - Purchase Error");
                showPaymentFailedDialog();
        }
    }

    /**
     * Only successful consumes do anything. Outside test purchase mode, the pro flag is cleared
     * and a toast is shown; failed consumes are ignored.
     */
    @Override
    public void onConsumeResponse(final BillingResult billingResult,
                                         final String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            if (!AppPreferences.isTestPurchaseMode()) {
                AppPreferences.setProUser(false);
                Toast.makeText(this,
                        "Product Consumed",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Toggles blur processing and visibility together.
     */
    public void setCardVisible(boolean visible) {
        binding.blurView.blurController.setBlurEnabled(visible);

        binding.blurView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the loading state first, and showOfferUi later clears it. Network and Play services
     * are checked before connecting: without Play services the user gets a toast and is sent home,
     * and without network a retry message is shown instead.
     */
    public final void startBillingConnection() {
        showProgress();
        ActivityHelper.prepare(this);
        if (DialogUtils.isNetworkAvailable(this)) {
            if (DialogUtils.isPlayServicesAvailable(this)) {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(final BillingResult billingResult) {
                        // Called for every setup result, success or failure, so the screen always
                        // leaves the loading state once setup answers.
                        showOfferUi();
                        // Network is checked again because it can drop between the connect call
                        // and this callback.
                        if (DialogUtils.isNetworkAvailable(SingleTimeOffer1Activity.this)) {
                            switch (billingResult.getResponseCode()) {
                                case 0:
                                    // Only an OK setup requests product details.
                                    queryProductDetails(SingleTimeOffer1Activity.this);
                                    break;
                                case 1:
                                    trackPurchaseStatus("Cancelled", null, null,
                                            "BillingSetup -" + " USER_CANCELED = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "User pressed back or canceled a dialog.");
                                    break;
                                case 2:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - SERVICE_UNAVAILABLE = "
                                                    + billingResult.getResponseCode() + " Reason: " + "Network " +
                                                    "connection" + " is down.");
                                    DialogUtils.showMessage(SingleTimeOffer1Activity.this,
                                            getString(R.string.connect_to_internet),
                                            false, "", null, true);
                                    break;
                                case 3:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - BILLING_UNAVAILABLE = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "Billing API version is not supported for the" + " " +
                                                    "type requested.");
                                    showPaymentFailedDialog();
                                    break;
                                case 4:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - ITEM_UNAVAILABLE = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "Requested product is not available for " + "purchase.");
                                    showPaymentFailedDialog();
                                    break;
                                case 5:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - DEVELOPER_ERROR = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "Invalid arguments provided to the API. " +
                                                    "Application not correctly signed or set up for " + "In-app " +
                                                    "Billing in Google Play.");
                                    showPaymentFailedDialog();
                                    break;
                                case 6:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - ERROR = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "Fatal error during the API action.");
                                    showPaymentFailedDialog();
                                    break;
                                case 7:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup" + " - ITEM_ALREADY_OWNED = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "Failure to purchase since item is already " + "owned.");
                                    break;
                                case 8:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - ITEM_NOT_OWNED = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "Failure to consume since item is not owned" + ".");
                                    showPaymentFailedDialog();
                                    break;
                                case -2:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - FEATURE_NOT_SUPPORTED = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "Requested feature is not supported by Play " +
                                                    "Store on" + " the current device.");
                                    showPaymentFailedDialog();
                                    break;
                                case -3:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - SERVICE_TIMEOUT = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "The request has reached the maximum timeout " +
                                                    "before Google" + " Play responds.");
                                    showPaymentFailedDialog();
                                    break;
                                case -1:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - SERVICE_DISCONNECTED = "
                                                    + billingResult.getResponseCode() + " Reason: "
                                                    + "Play Store service is not connected now" +
                                                    " - " + "potentially transient state.");
                                    showPaymentFailedDialog();
                                    break;
                                default:
                                    trackPurchaseStatus("Error", null, null,
                                            "BillingSetup - Purchase " + "Error");
                                    showPaymentFailedDialog();
                            }
                        } else {
                            // Setup answered but the network is now gone, so a retry message is
                            // shown instead of handling the code.
                            DialogUtils.showRetryMessage(SingleTimeOffer1Activity.this,
                                    getString(R.string.connect_to_internet), true,
                                    new QuizAnswerCallback(this, 10));
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnects with this same listener, with no limit or delay; each later
                        // successful setup runs showOfferUi and queryProductDetails again.
                        billingClient.startConnection(this);
                    }
                });
            } else {
                DialogUtils.showToast(this, getString(R.string.missing_play_services));
                navigateToHome();
            }
        } else {
            DialogUtils.showRetryMessage(SingleTimeOffer1Activity.this,
                    getString(R.string.connect_to_internet), true,
                    new ShareClickListener(this, 16));
        }
    }

    /**
     * Static, so it reads offerDetails and billingClient through the passed activity. The request
     * lists the card's show-price value, then its cut-price value, as in-app SKUs; with a null
     * card the list is empty, yet the query is still sent and the listener receives null.
     */
    public static void queryProductDetails(SingleTimeOffer1Activity activity) {
        final ArrayList<String> skuList = new ArrayList<>();

        LifetimeOfferCard offerCard =
                activity.offerDetails.getOfferCard();
        if (offerCard != null) {
            skuList.add(offerCard.getShowPrice());
            skuList.add(offerCard.getCutPrice());
        }

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setType("inapp");
        // The builder gets its own copy of the list.
        params.setSkusList(new ArrayList<>(skuList));

        // Asynchronous; OfferSkuDetailsListener receives the result together with the activity and
        // the card.
        activity.billingClient.querySkuDetailsAsync(params.build(), new OfferSkuDetailsListener(activity, offerCard, 2));
    }

    /**
     * finish() removes this screen, so back from MainActivity does not return to the offer.
     */
    public final void navigateToHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Builds the analytics properties. Source is fixed and Status is always put, even when null,
     * while ProductId, OrderId and Error are added only when TextUtils.isEmpty is false, which
     * excludes both null and "". For example, trackEvent("Purchase", "Success", productId, null,
     * null) sends Source, Status and ProductId.
     */
    public final void trackEvent(String event, String status
            , String productId, String orderId,
                            String error) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Source", "CleverTapOnetimeOffer");
        map.put("Status", status);
        if (!TextUtils.isEmpty(productId)) {
            map.put("ProductId", productId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("OrderId", orderId);
        }

        if (!TextUtils.isEmpty(error)) {
            map.put("Error", error);
        }
        PhApplication.instance.analytics.logEvent(event, map);
    }

    @Override
    public void init() {
    }

    /**
     * The system can clear immersive flags while the screen is in the background, so they are
     * reapplied on every resume; the sticky flag lets a swipe show the bars only briefly.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The reverse of showProgress: hides the spinner, shows the offer and makes purchase and skip
     * usable again.
     */
    public void showOfferUi() {
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutOffer.setVisibility(View.VISIBLE);
        binding.btnPurchase.setEnabled(true);
        binding.btnSkip.setClickable(true);

        // One countdown per offer: reconnecting to billing shows the offer again but keeps it.
        if (countdown == null) {
            countdown = new SingleTimeOfferTimer(this, countdownMillis, 500L);
            countdown.start();
        }
    }

    /**
     * Chooses the event name from status, which must be non-null because equals is called on it.
     * For example, ("Cancelled", null, null, msg) logs "PurchasedError" with Status "Cancelled";
     * on that error path the SKU and order id are always dropped.
     */
    public final void trackPurchaseStatus(String status, String skuId,
                                     String orderId, String error) {
        if (status.equals("VerifiedSuccess")) {
            trackEvent("PaymentVerifiedSuccess",
                    status, skuId, orderId, error);
        } else if (status.equals("Success")) {
            trackEvent("PurchasedSuccess",
                    status, skuId, orderId, error);
        } else {
            trackEvent("PurchasedError",
                    status, null, null, error);
        }
    }

    /**
     * Records the lifetime plan locally before the server call, logs success except in test
     * purchase mode, and shows the loading state. It then posts the package name, SKU and token to
     * addPaymentDetails, and SingleTimeOffer1VerifyCallback handles the response.
     */
    public final void verifyPurchase(@NonNull Purchase purchase) {
        AppPreferences.setProPlan(getString(R.string.lifetime));

        if (!AppPreferences.isTestPurchaseMode()) {
            trackPurchaseStatus("Success", purchase.getSku()
                    , purchase.getOrderId(), null);
        }

        showProgress();

        ApiRepository apiRepository = PhApplication.instance.getApiRepository();

        ArrayList<PaymentInfo> paymentInfoList = new ArrayList<>();
        paymentInfoList.add(new PaymentInfo("ab.java.programming",
                purchase.getSku(), purchase.getPurchaseToken()));

        // The third value is empty when LayoutInflaterUtil.isInfoHidden() is true.
        apiRepository.addPaymentDetails(new ModelPaymentDetails(paymentInfoList,
                "android", LayoutInflaterUtil.isInfoHidden() ? "" : android.support.v4.media.a_2.b()))
                .enqueue(new SingleTimeOffer1VerifyCallback(this, purchase));
    }

    /**
     * The exit sheet cannot be cancelled, so only its stay and leave buttons close it. Stay gets
     * the dialog through MultiActionClickListener, and leave goes through NavigationClickListener.
     */
    public final void showExitDialog() {
        final View dialogView =
                View.inflate(this, R.layout.bs_exit_offer, null);

        final BottomSheetDialog dialog =
                new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);

        final BottomSheetBehavior<View> behavior =
                BottomSheetBehavior.from((View) dialogView.getParent());
        behavior.setPeekHeight(getResources().
                getDimensionPixelSize(R.dimen.dimen_380));

        Button btnStay = dialogView.findViewById(R.id.btnStay);
        Button btnLeave = dialogView.findViewById(R.id.btnLeave);

        btnStay.setOnClickListener(new MultiActionClickListener(this, dialog, 3));
        btnLeave.setOnClickListener(new NavigationClickListener(this, 14));

        dialog.setOnShowListener(new LifetimeOfferDialogListener(this, 2));

        // Showing a dialog on a finishing activity has no valid window, so that case is skipped.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The payment-failed sheet cannot be cancelled; it is closed through ivClose or the contact
     * button. The contact listener receives the known email, the email field, the progress bar and
     * the button.
     */
    public final void showPaymentFailedDialog() {
        final View dialogView =
                View.inflate(this, R.layout.bs_payment_failed, null);

        final BottomSheetDialog dialog =
                new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);

        final BottomSheetBehavior<View> behavior =
                BottomSheetBehavior.from((View) dialogView.getParent());
        behavior.setPeekHeight(getResources().
                getDimensionPixelSize(R.dimen.dimen_460));

        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        EditText etEmail = dialogView.findViewById(R.id.etEmail);
        ProgressBar pbPaymentFailed = dialogView.findViewById(R.id.pbPaymentFailed);
        Button button = dialogView.findViewById(R.id.btnGotIt);

        // Falls back to "" when there is no user or the user has no email.
        String email = SyncEventBus.getInstance().getUser() == null
                || TextUtils.isEmpty(SyncEventBus.getInstance().getUser().getEmail()) ? "" :
                SyncEventBus.getInstance().getUser().getEmail();
        // Without a known email, the button starts disabled, the message asks for an email, and
        // the email field is shown with a watcher that is given that button.
        if (TextUtils.isEmpty(email)) {
            button.setEnabled(false);
            TextView tvMsg2 = dialogView.findViewById(R.id.tvMsg2);
            tvMsg2.setText(getString(R.string.payment_failed_msg2_with_email));
            etEmail.setVisibility(View.VISIBLE);
            PaymentFailedEmailWatcher emailWatcher = new PaymentFailedEmailWatcher(this,
                    email, button);
            etEmail.addTextChangedListener(emailWatcher);
        }

        ivClose.setOnClickListener(new PaymentFailedClickListener(this, dialog, 4));
        button.setOnClickListener(new ContactSupportClickListener(this, email, dialog, etEmail,
                pbPaymentFailed, button, 1));

        dialog.setOnShowListener(new CertificateOfferDialogListener(this, 2));
        // As with the exit sheet, the sheet is skipped while the activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Hides the offer and blocks purchase and skip while billing connects or a verification runs,
     * so no taps land during that work.
     */
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.layoutOffer.setVisibility(View.GONE);
        binding.btnPurchase.setEnabled(false);
        binding.btnSkip.setClickable(false);
    }
}
