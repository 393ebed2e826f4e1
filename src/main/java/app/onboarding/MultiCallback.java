/*
 * Each instance holds two values, target and arg, and implements several unrelated callback
 * interfaces. Whichever interface method a caller invokes casts target and arg to the types that
 * method expects, so an instance only works through the interface it was built for. The handlers
 * build a per-track list, check the events table, cache SKU details, recompute language progress
 * inside a Realm transaction, dispatch listener events and record the remote-config fetch status.
 * kind matters only where a method is shared between uses.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.android.billingclient.api.SkuDetails;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.google.common.collect.Ordering;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import common.LayoutInflaterUtil;
import io.realm.RealmQuery;
import io.realm.Realm;
import repository.LanguageLocalStore;
import sync.SyncEventBus;
import utils.AppPreferences;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements several callback interfaces at once; {@link #kind} selects the behaviour
 * where an interface method is shared between more than one use.
 */
public final class MultiCallback implements com.android.billingclient.api.SkuDetailsResponseListener, Realm.Transaction, w4.a_2.a_3, v4.q_2.b, q6.m_2.a_2, n6.e_2.h_2.a_2, oa.a_2.a_3, Continuation {
    /**
     * Read only by invoke (4, 5, anything else) and then (9, anything else); every other method
     * ignores it.
     */
    public final int kind;

    /**
     * First bound value; a type that doesn't match the method called fails with ClassCastException
     * at the cast.
     */
    public final Object target;

    /**
     * Second bound value, cast in the same way as target.
     */
    public final Object arg;

    public MultiCallback(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Returns a list with one entry per index from 0 to group.q - 1. Each entry is built from
     * rendererIndex, group, the index, the parameters in target, support[index] and the language
     * in arg. support needs at least group.q entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public List a(int rendererIndex, z5.t_2 group, int[] support) {
        n6.e_2.d_2 parameters = (n6.e_2.d_2)this.target;
        String language = (String)this.arg;
        Ordering<Integer> ordering = n6.e_2.e;
        com.google.common.collect.a_2 emptyIterator = com.google.common.collect.s_2.r;
        u1.a_2.g(4, "initialCapacity");
        Object[] items = new Object[4];
        int trackIndex = 0;
        int count = 0;
        for(; trackIndex < group.q; ++trackIndex) {
            n6.e_2.g_2 info = new n6.e_2.g_2(rendererIndex, group, trackIndex, parameters, support[trackIndex], language);
            int newCount = count + 1;
            if(items.length < newCount) {
                items = Arrays.copyOf(items, com.google.common.collect.q_2.b.a(items.length, newCount));
            }
            items[count] = info;
            count = newCount;
        }
        return com.google.common.collect.s_2.n(items, count);
    }

    @Override
    public Object apply(Object object) {
        v4.q_2 eventStore = (v4.q_2)this.target;
        n4.r_2 transportContext = (n4.r_2)this.arg;
        SQLiteDatabase database = (SQLiteDatabase)object;
        k4.b encoding = v4.q_2.v;
        Long contextId = eventStore.f(database, transportContext);
        return contextId == null ? Boolean.FALSE : (Boolean)v4.q_2.q(eventStore.e().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), androidx.constraintlayout.core.state.a_2.HAS_ROW);
    }

    /**
     * A null or empty list goes straight to navigateNext. A non-empty list with any response code
     * other than 0 changes nothing. With code 0, every SKU is cached, and a matching one turns off
     * the trial for its currency.
     */
    @Override
    public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult flags, List list) {
        OnBoardingActivity activity = (OnBoardingActivity)this.target;
        int i;
        LifetimeOfferCard offerCard;
        offerCard = (LifetimeOfferCard)this.arg;
        i = OnBoardingActivity.pageCount;
        Objects.requireNonNull(activity);
        if(list == null || list.isEmpty()) {
            activity.navigateNext();
        }
        else if(flags.getResponseCode() == 0) {
            for(i = 0; i < list.size(); ++i) {
                String detailsKey = ((SkuDetails)list.get(i)).getSku();
                SkuDetails skuDetails = (SkuDetails)list.get(i);
                // Every returned SKU is cached under its getSku() key, whether or not it matches the
                // offer card.
                activity.skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                // All three must hold: the offer card is present, the SKU id equals
                // getActualPrice(), and the price currency is in currencyCodesNoTrial. For
                // example, with getActualPrice() "x", a SKU "x" priced in INR and INR in the set,
                // the trial flag is set false, current_country becomes "INR" and fetchExtraProData
                // runs.
                if(offerCard != null && detailsKey.equals(offerCard.getActualPrice()) && activity.currencyCodesNoTrial.contains(skuDetails.getPriceCurrencyCode())) {
                    android.support.v4.media.b.k("is.trial.period.enable", false);
                    String currencyCode = skuDetails.getPriceCurrencyCode();
                    AppPreferences.getPreferences().edit().putString("current_country", currencyCode).apply();
                    activity.fetchExtraProData();
                }
            }
            if((list.size() == 0) && activity.currencyCodesNoTrial.contains("INR")) {
                AppPreferences.getPreferences().edit().putBoolean("is.trial.period.enable", false).apply();
                AppPreferences.getPreferences().edit().putString("current_country", "INR").apply();
                activity.fetchExtraProData();
            }
        }
    }

    @Override
    public Object execute() {
        u4.i_2 uploader = (u4.i_2)this.target;
        Map counts = (Map)this.arg;
        Objects.requireNonNull(uploader);
        for(Object object: counts.entrySet()) {
            uploader.i.b(((Integer)((Map.Entry)object).getValue()).intValue(), r4.c_2.a_2.INVALID_PAYLOD, (String)((Map.Entry)object).getKey());
        }
        return null;
    }

    @Override
    public void f(oa.b provider) {
        oa.a_2.a_3<Object> noopHandler = ea.q_2.c;
        ((oa.a_2.a_3)this.target).f(provider);
        ((oa.a_2.a_3)this.arg).f(provider);
    }

    @Override
    public void execute(Realm realm) {
        LanguageLocalStore store;
        String subtopicName;
        store = (LanguageLocalStore)this.target;
        List list = (List)this.arg;
        Objects.requireNonNull(store);
        realm.checkIfValid();
        RealmQuery languageQuery = realm.where(ModelLanguage.class);
        languageQuery.equalTo("learning", Boolean.TRUE);
        list.addAll(realm.copyFromRealm(languageQuery.findAll()));
        for(Object item : list) {
            ModelLanguage language = (ModelLanguage)item;
            if(language != null && language.isCourse()) {
                int languageId = language.getLanguageId();
                RealmQuery courseQuery = LayoutInflaterUtil.createQuery(realm, realm, ModelCourse.class);
                courseQuery.equalTo("languageId", languageId);
                int total = (int)courseQuery.count();
                courseQuery.equalTo("visited", Boolean.TRUE);
                int visited = (int)courseQuery.count();
                // Integer percentage: 3 visited of 8 gives 3 * 100 / 8 = 37; a language with no
                // courses gives 0 instead of dividing by zero.
                int progress = total != 0 ? visited * 100 / total : 0;
                if(progress == 0) {
                    // No local progress yet: fall back to the progress synced for the signed-in user
                    LoginData loginData = SyncEventBus.getInstance().getLoginData();
                    LanguageItem current = null;
                    if(loginData != null) {
                        List<LanguageItem> statuses = SyncEventBus.getInstance().getLoginData().getUserCurrentStatus();
                        if(statuses != null) {
                            for(LanguageItem status : statuses) {
                                if(status.getLanguageId() == languageId) {
                                    current = status;
                                    break;
                                }
                            }
                        }
                    }
                    if(current != null) {
                        // Counts only completed courses. For example, current sequence 5 of 20
                        // topics gives (5 - 1) * 100 / 20 = 20. A sequence of 0 or 1 gives 0
                        // through the max.
                        int sequence = Math.max(current.getCurrentCourseSequence() - 1, 0);
                        int totalTopics = current.getTotalTopics();
                        progress = totalTopics != 0 ? sequence * 100 / totalTopics : 0;
                    }
                }
                language.setProgress(progress);
                int courseLanguageId = language.getLanguageId();
                subtopicName = "";
                // Any exception here, including requireNonNull when no unvisited learning course
                // exists, leaves the subtopic as "".
                try {
                    realm.checkIfValid();
                    // Takes the first course of this language that is unvisited and still marked
                    // learning, then the first such subtopic inside it.
                    RealmQuery nextCourseQuery = realm.where(ModelCourse.class);
                    nextCourseQuery.equalTo("languageId", courseLanguageId);
                    nextCourseQuery.equalTo("visited", Boolean.FALSE);
                    nextCourseQuery.equalTo("learning", Boolean.TRUE);
                    ModelCourse course = (ModelCourse)nextCourseQuery.findFirst();
                    Objects.requireNonNull(course);
                    RealmQuery subtopicQuery = course.getModelSubtopics().where();
                    subtopicQuery.equalTo("visited", Boolean.FALSE);
                    subtopicQuery.equalTo("learning", Boolean.TRUE);
                    ModelSubtopic subtopic = (ModelSubtopic)subtopicQuery.findFirst();
                    if(subtopic != null) {
                        subtopicName = subtopic.getSubtopicName();
                    }
                }
                catch(Exception exception) {
                    subtopicName = "";
                }
                language.setOngoingSubtopic(subtopicName);
                // Only course languages are written back; other languages in the list stay
                // unmanaged copies.
                realm.copyToRealmOrUpdate(language);
            }
        }
    }

    @Override
    public void invoke(Object object) {
        switch(this.kind) {
            case 4: {
                a5.b.a_2 eventTime = (a5.b.a_2)this.target;
                c5.e_2 counters = (c5.e_2)this.arg;
                a5.b listener = (a5.b)object;
                listener.l0(eventTime, counters);
                listener.B(eventTime, 1, counters);
                break;
            }
            case 5: {
                a5.b.a_2 eventTime = (a5.b.a_2)this.target;
                String name = (String)this.arg;
                ((a5.b)object).g(eventTime, name);
                break;
            }
            default: {
                a5.b.a_2 eventTime = (a5.b.a_2)this.target;
                b5.d_2 payload = (b5.d_2)this.arg;
                ((a5.b)object).n(eventTime, payload);
                break;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch(this.kind) {
            case 9:
                Context context = (Context)this.target;
                Intent intent = (Intent)this.arg;
                Object lock = ua.l_2.b;
                if(q7.j_2.a() && (Integer)task.getResult() == 402) {
                    return ua.l_2.a(context, intent).continueWith(ua.k_2.r, androidx.constraintlayout.core.state.g_2.D);
                }
                break;
            default:
                com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2)this.target;
                Date fetchTime = (Date)this.arg;
                int[] backoffMinutes = com.google.firebase.remoteconfig.internal.a_2.j;
                Objects.requireNonNull(fetchHandler);
                // Success stores the success status together with fetchTime in milliseconds in one
                // edit. A throttled exception stores only the throttled status, and any other
                // exception stores failure. An unsuccessful task with no exception writes nothing.
                if(task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.b metadata = fetchHandler.g;
                    // metadata.b is held around each edit, here and in both error branches, so
                    // status writes from these branches don't interleave on the shared
                    // preferences.
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                }
                else {
                    Exception exception = task.getException();
                    if(exception != null) {
                        if(exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            com.google.firebase.remoteconfig.internal.b metadata = fetchHandler.g;
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED).apply();
                            }
                        }
                        else {
                            com.google.firebase.remoteconfig.internal.b metadata = fetchHandler.g;
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE).apply();
                            }
                        }
                    }
                }
                return task;
        }
        return task;
    }
}
