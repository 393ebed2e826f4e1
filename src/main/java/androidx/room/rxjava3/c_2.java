/*
 * Packs many unrelated one-method callbacks into one class. Each instance holds a target object
 * and a kind number, and every interface method casts the target to the type it expects and
 * forwards the call to it. The caller must pair the kind with a target of the right type, since a
 * method reached with a target of another type fails with a ClassCastException. Kind changes the
 * result only in execute(Realm) and invoke; every other method acts the same for any kind. No
 * state is shared between instances, and each call touches only its target and its arguments.
 */
package androidx.room.rxjava3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;

import androidx.room.e_2;

import ab.java.programming.R;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.notification.ModelNotification;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.google.android.exoplayer2.v_2;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;

import io.realm.Realm;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import q6.m_2;

import s2.FaqOpenListener;

import utils.DialogUtils;

import u4.i_2;

import v4.q_2;

import z4.p0_2;

final public class c_2 implements FaqOpenListener, SkuDetailsResponseListener, Realm.Transaction, w4.a_2.a_3, q_2.b, m_2.a_2, oa.a_2.a_3, Continuation {

    /**
     * Selects the branch in methods that switch on it. For example, execute(Realm) treats 3 as a
     * notification upsert and any other value as a progress insert.
     */
    final public int kind;

    /**
     * Object every callback acts on, fixed at construction. Its runtime type must match the cast
     * in whichever method is called.
     */
    final public Object target;

    public c_2(Object target, int kind) {

        this.kind = kind;

        this.target = target;
    }

    /**
     * Walks the remaining cursor rows, reading column 0 as an int and column 1 as a string, and
     * passes each pair to the store with MESSAGE_TOO_OLD. Every kind reaches this default branch,
     * and the result is always null.
     */
    @Override
    public Object apply(Object object) {
        switch (kind) {
            default: {

                q_2 store = (q_2) target;

                Cursor cursor = (Cursor) object;

                // moveToNext advances from the cursor's current position, so rows passed before
                // this call are skipped. An empty cursor makes no store calls.
                while (cursor.moveToNext()) {

                    int requestId = cursor.getInt(0);

                    String requestType = cursor.getString(1);

                    store.b(requestId, r4.c_2.a_2.MESSAGE_TOO_OLD, requestType);

                }

                return null;
            }
        }
    }

    /**
     * Only begins a transaction on the target database. This method neither marks it successful
     * nor ends it, and it returns null.
     */
    public Object a() {

        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) target;

        sqLiteDatabase.beginTransaction();

        return null;
    }

    /**
     * Handles the reply to a SKU details query for the scratch-card offer. A null or empty list
     * opens the pro screen with a generic error even when the code is 0. With a non-empty list,
     * code 0 caches each SKU and fills in the price text, and any other code opens the pro screen
     * with a message naming that code.
     */
    @Override
    public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult result, List list) {

        ScratchCardOfferActivity activity = (ScratchCardOfferActivity) target;

        final int i = ScratchCardOfferActivity.STATUS_OK;

        // Throws a NullPointerException for a null target before any UI is touched.
        Objects.requireNonNull(activity);

        if (list == null || list.isEmpty()) {

            activity.openProScreen("Error", null, null, "In App - Purchase Error");

        } else {

            int responseCode = result.getResponseCode();

            if (responseCode == 0) {

                String showPrice = null, cutPrice = null;

                // Each SkuDetails is stored under its SKU id, so if an id appears twice the later
                // entry replaces the earlier one.
                for (int i2 = 0; i2 < list.size(); i2++) {

                    final String skuId = ((SkuDetails) list.get(i2)).getSku();

                    final SkuDetails skuDetails = (SkuDetails) list.get(i2);

                    activity.skuDetailsMap.put(skuDetails.getSku(), skuDetails);


                    // Prices are matched only when an offer card is set. Without one, both prices
                    // stay null, but the map is still filled.
                    if (activity.offerCard != null) {

                        // The card's show-price and cut-price values are compared with SKU ids,
                        // not with prices. An id equal to the show-price value never reaches the
                        // cut-price check, and if several entries match, the last one wins.
                        if (skuId.equals(activity.offerCard.getShowPrice())) {

                            showPrice = skuDetails.getPrice();

                        } else if (skuId.equals(activity.offerCard.getCutPrice())) {

                            cutPrice = skuDetails.getPrice();
                        }
                    }
                }

                // Format arguments are cut price first, then show price. A price with no matching
                // SKU stays null.
                activity.binding.priceText.setText(Html.fromHtml(String.format(activity.getString(R.string.scratch_price), cutPrice, showPrice)));

            } else {

                // Example: code 7 opens the pro screen titled Error with the ITEM_ALREADY_OWNED
                // text containing "= 7". Only code 1 uses the title Cancelled.
                switch (responseCode) {

                    case -3:
                        activity.openProScreen("Error", null, null,
                                "In App - SERVICE_TIMEOUT = " + responseCode + " Reason: The request has reached the maximum timeout before Google Play responds.");
                        break;

                    case 1:
                        activity.openProScreen("Cancelled", null, null,
                                "In App - USER_CANCELED" + " = " + responseCode + " Reason: User pressed back or canceled a dialog.");
                        break;

                    case -2:
                        activity.openProScreen("Error", null, null,
                                ("In App - FEATURE_NOT_SUPPORTED ="
                                        + " ") + responseCode + " Reason: " + "Requested feature is not supported by Play Store on the current device.");
                        break;

                    case -1:
                        activity.openProScreen("Error", null, null,
                                ("In App - SERVICE_DISCONNECTED ="
                                        + " ") + responseCode + " Reason: " + "Play Store service is not connected now - potentially transient " + "state.");

                        // Only the disconnected case restarts billing setup, and it does so after
                        // the error screen is opened.
                        activity.startBillingSetup();
                        break;

                    case 2:
                        activity.openProScreen("Error", null, null,
                                ("In App - SERVICE_UNAVAILABLE ="
                                        + " ") + responseCode + " Reason: " + "Network connection is down.");

                        // The network-down case also shows a dialog asking the user to connect, in
                        // addition to opening the pro screen.
                        DialogUtils.showMessage(activity, activity.getString(R.string.connect_to_internet), false, "", null, true);

                        break;

                    case 3:
                        activity.openProScreen("Error", null, null,
                                ("In App - BILLING_UNAVAILABLE ="
                                        + " ") + responseCode + " Reason: " + "Billing API version is not supported for the type requested.");
                        break;

                    case 4:
                        activity.openProScreen("Error", null, null,
                                ("In App - ITEM_UNAVAILABLE ="
                                        + " ") + responseCode + " Reason: " + "Requested product is not available for purchase.");
                        break;

                    case 5:
                        activity.openProScreen("Error", null, null,
                                ("In App - DEVELOPER_ERROR ="
                                        + " ") + responseCode + " Reason: Invalid arguments provided to the API. Application not correctly signed " + "or set up for In-app Billing in Google Play.");
                        break;

                    case 6:
                        activity.openProScreen("Error", null, null,
                                ("In App - ERROR ="
                                        + " ") + responseCode + " Reason: Fatal error during the API action.");
                        break;

                    case 7:
                        activity.openProScreen("Error", null, null,
                                ("In App - ITEM_ALREADY_OWNED ="
                                        + " ") + responseCode + " Reason: Failure to purchase since item is already owned.");
                        break;

                    case 8:
                        activity.openProScreen("Error", null, null,
                                ("In App - ITEM_NOT_OWNED ="
                                        + " ") + responseCode + " Reason: Failure to consume since item is not owned.");
                        break;

                    // Any code not listed falls back to the same generic message the empty-list
                    // branch uses.
                    default:
                        activity.openProScreen("Error", null, null, "In App - Purchase Error");
                }
            }
        }
    }

    @Override
    public void onFaqOpened(int position) {

        final ProActivityV2 activity = (ProActivityV2) target;

        // The position is ignored. The work is queued on the root view's UI-thread message
        // queue instead of running inline.
        activity.binding.rootLayout.post(new e_2(activity, 8));

    }

    /**
     * Calls a() on the target's i field and discards its result. The method always returns null.
     */
    @Override
    public Object execute() {
        ((i_2) target).i.a();

        return null;
    }

    @Override
    public void f(oa.b crashlyticsNativeComponent) {

        final CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) target;

        CrashlyticsNativeComponentDeferredProxy.a(proxy, crashlyticsNativeComponent);
    }

    /**
     * Runs inside a Realm transaction. Kind 3 upserts a notification, so a stored object with the
     * same primary key is replaced. Every other kind adds a progress record with plain insert.
     */
    @Override
    public void execute(Realm realm) {

        switch (kind) {
            case 3: {
                final ModelNotification modelNotification = (ModelNotification) target;
                realm.insertOrUpdate(modelNotification);
                return;
            }
            default: {
                final ModelProgress modelProgress = (ModelProgress) target;
                realm.insert(modelProgress);
            }
        }
    }

    /**
     * Kind 8 wraps the target through j_2.l before passing it to s0 on the player. Any other kind
     * passes the target unchanged to h0.
     */
    @Override
    public void invoke(Object object) {

        switch (kind) {

            case 8: {
                p0_2 dataSource = (p0_2) target;
                ((v_2.d_2) object).s0(com.google.android.exoplayer2.j_2.l(dataSource));
                break;
            }

            default: {

                b5.d_2 adHlsMediaSource = (b5.d_2) target;

                v_2.d_2 simpleExoPlayer = (v_2.d_2) object;

                simpleExoPlayer.h0(adHlsMediaSource);

                return;
            }
        }
    }

    /**
     * Returns whatever Utils.c gives for the target latch and the finished task as this
     * continuation's value.
     */
    @Override
    public Object then(Task task) {
        return Utils.c((CountDownLatch) target, task);
    }
}
