/*
 * Holds a target object and a kind number, and acts as whichever small callback the caller needs,
 * casting the target on each call. Kind splits apply into an RxRoom mapping or a cursor walk,
 * onComplete into clearing app data or cancelling a scheduled future, and execute(Realm) into a
 * preferences upsert or a quiz insert. The remaining methods act the same for any kind.
 */
package androidx.room.rxjava3;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ab.java.programming.R;

import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.signup.ModelPreferences;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.torlania.java.modules.settings.SubSettingsActivity;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.d_2;
import com.google.android.exoplayer2.v_2;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import questions.ChoiceView;

import io.realm.Realm;

import utils.AppPreferences;

import java.util.concurrent.ScheduledFuture;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.course.index.CourseIndexAdapter;
import app.course.index.CourseIndexFragment;

import q6.m_2;

import v4.q_2;

import z4.p0_2;

final public class g_2 implements sd.b, v2.InteractionToggle.Listener, CourseIndexAdapter.OnCertificateClickListener, ActivityResultCallback, OnSuccessListener, OnCompleteListener, Realm.Transaction, w4.a_2.a_3,
        q_2.b, m_2.a_2, MediaCodecUtil.f_2, BreadcrumbSource {

    /**
     * Object the callbacks act on. Its runtime type must match the cast in the method called.
     */
    final public Object target;

    /**
     * Branch selector, read only by apply, onComplete and execute(Realm).
     */
    final public int kind;

    public g_2(Object target, int kind) {

        this.target = target;

        this.kind = kind;

    }

    /**
     * Scores a decoder against the target format. It returns 1 when e accepts the format, 0 when
     * it does not, and -1 when the query throws a DecoderQueryException.
     */
    @Override

    public int a(Object object) {

        com.google.android.exoplayer2.Format videoDecoderForceListener = (com.google.android.exoplayer2.Format) target;

        d_2 codecInfo = (d_2) object;

        try {

            return codecInfo.e(videoDecoderForceListener) ? 1 : 0;

        } catch (MediaCodecUtil.DecoderQueryException unused) {

            return -1;

        }
    }

    /**
     * Kind 0 forwards to RxRoom.d. Any other kind walks each remaining cursor row, passes column 0
     * as an int and column 1 as a string to the store with MAX_RETRIES_REACHED, and returns null.
     */
    @Override
    public Object apply(Object object) {

        switch (kind) {

            case 0: {

                return RxRoom.d((qd.e_2) target, object);
            }

            default: {

                final q_2 eventStore = (q_2) target;

                final Cursor cursor = (Cursor) object;

                while (cursor.moveToNext()) {

                    int requestId = cursor.getInt(0);

                    String requestType = cursor.getString(1);

                    eventStore.b(requestId, r4.c_2.a_2.MAX_RETRIES_REACHED, requestType);

                }

                return null;
            }
        }
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {

        ChoiceView choiceView = (ChoiceView) target;

        choiceView.setInteractionEnabled(enabled);

    }

    @Override
    public void onCertificateClick() {

        // Kind 2: the course index's certificate row closes the open course and opens the
        // certificate.
        ((CourseIndexFragment) target).resetToLearning();
    }

    @Override
    public Object execute() {

        v4.c_2 c = (v4.c_2) target;

        return c.c();
    }

    /**
     * Kind 5 clears app data when the task finishes. Any other kind cancels the target future
     * without interrupting it if it is already running. Neither branch checks whether the task
     * succeeded.
     */
    @Override
    public void onComplete(Task task) {

        if (kind == 5) {

            SubSettingsActivity activity = (SubSettingsActivity) target;

            activity.clearAppData();
        } else

            ((ScheduledFuture<?>) target).cancel(false);

    }

    /**
     * Kind 6 upserts the preferences object. Every other kind adds the quiz with plain insert.
     */
    @Override
    public void execute(Realm realm) {

        switch (kind) {

            case 6 : {
                final ModelPreferences modelPreferences = (ModelPreferences) target;
                realm.insertOrUpdate(modelPreferences);
                return;
            }

            default: {
                ModelQuiz modelQuiz = (ModelQuiz) target;
                realm.insert(modelQuiz);
            }
        }
    }

    /**
     * Passes the data source's g field first to z and then to C on the player.
     */
    @Override
    public void invoke(Object object) {

        p0_2 dataSource = (p0_2) target;

        v_2.d_2 simpleExoPlayer = (v_2.d_2) object;

        simpleExoPlayer.z(dataSource.g);

        simpleExoPlayer.C(dataSource.g);
    }

    @Override
    public void onActivityResult(Object object) {

        final OnBoardingActivity activity = (OnBoardingActivity) target;

        final ActivityResult activityResult = (ActivityResult) object;

        // Only a signed-in result changes the button text. Every other result leaves it unchanged.
        if (activityResult.getResultCode() == OnBoardingActivity.RESULT_SIGNED_IN)
            activity.binding.buttonAction.setText(R.string.continue_pro_access);

    }

    /**
     * After a successful fetch, the config is activated without waiting on the returned task.
     */
    @Override
    public void onSuccess(Object object) {


        final FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) target;

        remoteConfig.activate();

        // The value 10800 is stored under remote_config_fetch_timing. apply saves it
        // asynchronously and does not report failure.
        AppPreferences.getPreferences().edit().putLong("remote_config_fetch_timing", 10800L).apply();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {

        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) target, breadcrumbHandler);
    }
}
