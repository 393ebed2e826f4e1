/*
 * Runs the pro subscription purchase from the plan part of the pro screen. initViews builds the
 * banner and the billing client, and the subscribe button leads to onButtonClick. From there the
 * purchase goes through the billing connection, querySubscription, the Play purchase flow,
 * onPurchasesUpdated and verifyPurchase, which asks the server to check it. setLoading keeps the
 * progress, the button and the host's loading state in step. Loading is turned on at the start of
 * the chain and stays on until an error, a cancel or the server's answer turns it off. Every async
 * callback first checks isAdded, so a late answer after the fragment has left changes nothing.
 */
package app.offer;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.ProBannerFragment;
import com.torlania.java.modules.pro.ProMemberActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.ActivityHolder;
import databinding.FragmentProBillingBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sync.SyncEventBus;
import ui.listeners.NavigationClickListener;
import utils.AppPreferences;
import utils.DialogUtils;

/**
 * The plan part of the pro screen: the banner carousel, the pro subscription's price and its
 * subscribe button. Subscribing needs a signed-in user (guests go to sign-up first) and a
 * connection; the purchase itself goes through Play billing, and only a purchase the server has
 * checked makes the user pro. Billing that is not available (no Play services) is reported and
 * changes nothing.
 */
public class ProfileController extends ActivityHolder implements PurchasesUpdatedListener {
    /** Product id of the pro subscription in Play billing. */
    public static final String PRO_SUBSCRIPTION_SKU = "pro_yearly";
    /** Play billing's product type of subscriptions. */
    public static final String SUBS = "subs";

    /**
     * Set in onCreateView; setLoading and the price text use it, so it must not be used before the
     * view exists.
     */
    public FragmentProBillingBinding binding;
    /**
     * Built only in initViews, with this fragment as its purchase listener, so initViews must run
     * before onButtonClick can start a connection.
     */
    public BillingClient billingClient;
    /**
     * Cleared at the start of each query's answer and set only when the returned list holds
     * PRO_SUBSCRIPTION_SKU, so a failed lookup never reuses the details from an earlier attempt.
     */
    public SkuDetails proSkuDetails;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_billing, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // A recreated fragment gets its child fragments back from the fragment manager, so a
        // banner fragment is added only when none is in the container yet; otherwise a second one
        // would be stacked on the first.
        if (getChildFragmentManager().findFragmentById(R.id.bannerContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.bannerContainer, new ProBannerFragment())
                    .commit();
        }
        binding.btnSubscribe.setOnClickListener(new NavigationClickListener(this, 13));
        // The billing library requires pending purchases to be enabled before build().
        billingClient = BillingClient.newBuilder(requireContext()).setListener(this).enablePendingPurchases().build();
    }

    /** The subscribe button: signs a guest up first, else starts the subscription purchase. */
    public void onButtonClick() {
        if (!isAdded() || activity == null) {
            return;
        }
        // A guest is sent to sign-up and no purchase starts; after signing in, the user has to tap
        // subscribe again.
        if (!SyncEventBus.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, SignUpActivity.class);
            intent.putExtra("skip.status", false);
            intent.putExtra("source", "ProScreen");
            startActivity(intent);
            return;
        }
        // The retry dialog gets the same listener with kind 13 that the subscribe button has.
        if (!DialogUtils.isNetworkAvailable(activity)) {
            DialogUtils.showRetryDialog(activity, getString(R.string.connect_to_internet), true,
                    new NavigationClickListener(this, 13));
            return;
        }
        // Loading starts here and stays on across the whole async chain; each failure path below
        // turns it off again.
        setLoading(true);
        // A connection is started on each tap; its answers may arrive after the fragment has left,
        // hence the isAdded checks.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (!isAdded()) {
                    return;
                }
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySubscription();
                } else {
                    setLoading(false);
                    showBillingError(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection only ends loading and shows no message.
                if (isAdded()) {
                    setLoading(false);
                }
            }
        });
    }

    /** Looks up the subscription's details and, once known, shows its price and starts the purchase. */
    public final void querySubscription() {
        List<String> skus = new ArrayList<>(Collections.singletonList(PRO_SUBSCRIPTION_SKU));
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(SUBS)
                .setSkusList(skus)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (!isAdded()) {
                return;
            }
            proSkuDetails = null;
            // A non-OK answer or a null list leaves proSkuDetails null, which leads to the error
            // path below.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (SkuDetails details : skuDetailsList) {
                    if (PRO_SUBSCRIPTION_SKU.equals(details.getSku())) {
                        proSkuDetails = details;
                    }
                }
            }
            if (proSkuDetails == null) {
                setLoading(false);
                // An OK answer without the product is reported as ITEM_UNAVAILABLE. For example,
                // OK with an empty list becomes ITEM_UNAVAILABLE, which showBillingError maps to
                // the generic msg_error.
                showBillingError(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        ? BillingClient.BillingResponseCode.ITEM_UNAVAILABLE : billingResult.getResponseCode());
                return;
            }
            binding.tvPrice.setText(proSkuDetails.getPrice());
            binding.tvPrice.setVisibility(View.VISIBLE);
            // This result only tells whether the purchase flow started; the purchase's outcome
            // arrives later in onPurchasesUpdated.
            BillingResult launch = billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(proSkuDetails).build());
            if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                setLoading(false);
                showBillingError(launch.getResponseCode());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (!isAdded()) {
            return;
        }
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // True once any purchase goes to the server check, whose callback ends loading. If
            // none qualifies, for example when every purchase is still pending, loading has to end
            // here.
            boolean verifying = false;
            for (Purchase purchase : purchases) {
                if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    verifying = true;
                    // An unacknowledged purchase is acknowledged first. The server check runs
                    // whatever the acknowledge result is, so the server decides.
                    if (!purchase.isAcknowledged() && purchase.getPurchaseToken() != null) {
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        billingClient.acknowledgePurchase(params, result -> verifyPurchase(purchase));
                    } else {
                        verifyPurchase(purchase);
                    }
                }
            }
            if (!verifying) {
                setLoading(false);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancel by the user just ends loading, with no message.
            setLoading(false);
        } else {
            setLoading(false);
            showBillingError(responseCode);
        }
    }

    /** Has the server check the purchase; only a checked purchase makes the user pro. */
    public final void verifyPurchase(final Purchase purchase) {
        if (!isAdded()) {
            return;
        }
        setLoading(true);
        ArrayList<PaymentInfo> paymentInfo = new ArrayList<>();
        // The server gets a single entry made of the package name, the sku and the purchase token.
        paymentInfo.add(new PaymentInfo(requireContext().getPackageName(), purchase.getSku(), purchase.getPurchaseToken()));
        // A missing user or user id is sent as an empty string.
        String userId = SyncEventBus.getInstance().getUser() != null
                ? SyncEventBus.getInstance().getUser().getUserid() : "";
        PhApplication.instance.getApiRepository()
                .addPaymentDetails(new ModelPaymentDetails(paymentInfo, "android", userId == null ? "" : userId))
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                        if (!isAdded()) {
                            return;
                        }
                        setLoading(false);
                        if (response.isSuccessful()) {
                            // The pro flag and plan are saved only after the server accepts the
                            // purchase; then the member screen opens and this activity finishes.
                            AppPreferences.setProUser(true);
                            AppPreferences.setProPlan(purchase.getSku());
                            startActivity(new Intent(activity, ProMemberActivity.class));
                            activity.finish();
                        } else {
                            // On a rejected check the user stays as they were, and only a toast
                            // reports it.
                            DialogUtils.showToast(activity, getString(R.string.unable_to_verify_sub));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        setLoading(false);
                        DialogUtils.showToast(activity, getString(R.string.unable_to_verify_sub));
                    }
                });
    }

    /** Shows the purchase as running (or done): progress, subscribe button off, screen blurred. */
    public final void setLoading(boolean loading) {
        // Called with true at the start and with false by every ending path; it is also called
        // again with true when the server check begins.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.btnSubscribe.setEnabled(!loading);
        // The host's blur and loading state change only when the host is ProActivityV2; any other
        // host shows just the progress and the disabled button.
        if (activity instanceof ProActivityV2) {
            ((ProActivityV2) activity).setLoadingState(loading, false);
        }
    }

    /** Tells the user why billing could not go on. */
    public final void showBillingError(int responseCode) {
        int message;
        switch (responseCode) {
            // Missing Play services show missing_play_services. SERVICE_UNAVAILABLE and
            // SERVICE_DISCONNECTED both ask for a connection, and every other code,
            // ITEM_UNAVAILABLE included, shows msg_error.
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                message = R.string.missing_play_services;
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                message = R.string.connect_to_internet;
                break;
            default:
                message = R.string.msg_error;
                break;
        }
        // The message dialog is shown with false and null, the same arguments for every billing
        // error.
        DialogUtils.showMessage(activity, getString(message), false, null);
    }
}
