/* Stand-in for Play Billing's BillingClientImpl (com.android.billingclient.api): the client that
   relays the app's requests to the Play billing service. That service is never present here:
   the one in use answers unpaid unless a test in this package puts another in. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Relays each request to {@link #playService} and hands the answer to the app's listener on the
 * main thread, as the real client does.
 */
public class BillingClientImpl extends BillingClient {

    /**
     * The Play billing service every client asks, read at each request. Package-private: only
     * code in this package can replace it. It is {@link UnpaidPlayBillingService} here; a test
     * placed in this package may put in a service of its own and put this one back afterwards.
     */
    static PlayBillingService playService = new UnpaidPlayBillingService();

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param versionOverride a billing library version to report in place of this one, or null
     *                        (nothing is reported here)
     * @param context         the app's context
     * @param listener        receives the outcome of every purchase flow
     */
    public BillingClientImpl(String versionOverride, Context context, PurchasesUpdatedListener listener) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.purchasesUpdatedListener = listener;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        final BillingResult result = playService.connect(context);
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        final BillingResult result = playService.querySkuDetails(params.getSkuType(), params.getSkusList(), found);
        // Only the products asked for are handed on.
        final List<SkuDetails> asked = new ArrayList<>();
        for (SkuDetails details : found) {
            if (details != null && params.getSkusList().contains(details.getSku())) {
                asked.add(details);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, asked));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (params == null || params.skuDetails == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product (SkuDetails) was given to buy");
        }
        PurchasesUpdatedListener onMainThread = (result, purchases) ->
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
        return playService.launchBillingFlow(activity, params.skuDetails, onMainThread);
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        BillingResult result = playService.queryPurchases(skuType, owned);
        return new Purchase.PurchasesResult(result, owned);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = playService.acknowledgePurchase(params.getPurchaseToken());
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        final BillingResult result = playService.consume(token);
        mainHandler.post(() -> listener.onConsumeResponse(result, token));
    }
}
