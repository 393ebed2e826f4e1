package androidx.constraintlayout.core.state;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.signup.LoginData;

import io.realm.Realm;

import org.json.JSONObject;

import sync.SyncEventBus;

/** Shared implementation of several callbacks; the behaviour is chosen by {@link #mode}. */
public final class c_2 implements GraphRequest.GraphJSONObjectCallback, Realm.Transaction {

    /** Answer to the Facebook "me" request made at a Facebook sign-up (FacebookLoginCallback). */
    public static final c_2 FACEBOOK_ME_CALLBACK = new c_2(0);

    /**
     * After the languages are saved in the progress sync (LanguageSyncCallback): the signed-in
     * user's languages become learning again on this device.
     */
    public static final c_2 MARK_LANGUAGES_LEARNING = new c_2(1);

    public final int mode;

    public c_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCompleted(JSONObject obj, GraphResponse response) {
        // The sign-up goes on with the access token without waiting for this answer, so it is only
        // recorded whether the user's object (and in it the e-mail asked for) came back.
        if (obj == null) {
            Log.w("FacebookLogin", "No user object from the Graph API");
        } else {
            Log.d("FacebookLogin", "User object received, e-mail " + (obj.has("email") ? "present" : "absent"));
        }
    }

    @Override
    public void execute(Realm realm) {
        // Each language in the user's progress as the server sent it at sign-in is marked learning,
        // so the home screen opens its course instead of its landing page. Languages not stored here
        // and a guest (no progress) change nothing; which language is pursued is set later by the
        // download worker.
        LoginData progress = SyncEventBus.getInstance().getProgressData();
        if (progress == null || progress.getUserCurrentStatus() == null) {
            return;
        }
        for (LanguageItem item : progress.getUserCurrentStatus()) {
            ModelLanguage language = realm.where(ModelLanguage.class).equalTo("languageId", item.getLanguageId()).findFirst();
            if (language != null) {
                language.setLearning(true);
            }
        }
    }
}
