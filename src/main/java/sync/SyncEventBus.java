package sync;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.torlania.java.models.signup.LoginData;

import org.greenrobot.eventbus.EventBus;

import callbacks.LogoutCallback;
import events.EventFactory;
import utils.AppPreferences;

/**
 * The user's session: the signed-in user's login data (kept as JSON in the preference
 * "login.data"), whether a user is signed in, and sync events posted on the EventBus.
 * <p>
 * A user is signed in when the "is.logged.in" preference is set and the stored login data has a
 * user id. {@link #getUser()} is that user, or null for a guest.
 */
public class SyncEventBus {

    public static final String TAG = "SyncEventBus";
    public static final String KEY_LOGIN_DATA = "login.data";
    public static final String KEY_EXTRA = "extra";

    public static SyncEventBus instance;

    /** The last parsed login data and the JSON it was parsed from. */
    public LoginData loginData;
    public String loginDataJson;

    public static synchronized SyncEventBus getInstance() {
        if (instance == null) {
            instance = new SyncEventBus();
        }
        return instance;
    }

    /**
     * The stored login data, or null if none was ever saved (or the preferences were cleared).
     * Changing the returned object changes nothing stored until it is passed to
     * {@link #updateLoginData}.
     */
    public synchronized LoginData getLoginData() {
        String json = AppPreferences.getPreferences().getString(KEY_LOGIN_DATA, null);
        if (json == null) {
            loginData = null;
            loginDataJson = null;
        } else if (!json.equals(loginDataJson)) {
            try {
                loginData = new Gson().fromJson(json, LoginData.class);
            } catch (RuntimeException e) {
                Log.w(TAG, "stored login data unreadable", e);
                loginData = null;
            }
            loginDataJson = json;
        }
        return loginData;
    }

    public boolean isLoggedIn() {
        if (!AppPreferences.isLoggedIn()) {
            return false;
        }
        LoginData data = getLoginData();
        return data != null && !TextUtils.isEmpty(data.getUserid());
    }

    /** The signed-in user, or null for a guest. */
    public LoginData getUser() {
        return isLoggedIn() ? getLoginData() : null;
    }

    /** Same as {@link #getUser()}. */
    public LoginData getCurrentUser() {
        return getUser();
    }

    /**
     * The login data as progress data: its userCurrentStatus lists the user's progress per
     * language as the server last sent it.
     */
    public LoginData getProgressData() {
        return getLoginData();
    }

    /**
     * Stores data as the signed-in user, with whether the backend has their phone number verified
     * ("student.mobile.isVerified"), and reports to callback. A user without a user id is stored
     * but leaves the session signed out.
     */
    public void saveUser(LoginData data, LogoutCallback callback) {
        AppPreferences.getPreferences().edit().putBoolean("student.mobile.isVerified", data.isMobileVerified()).apply();
        updateLoginData(data, callback);
    }

    /**
     * Stores data as the login data; the session is signed in exactly when data has a user id.
     * Reports onSuccess once stored, or onError if data cannot be stored.
     */
    public void updateLoginData(LoginData data, LogoutCallback callback) {
        try {
            synchronized (this) {
                String json = data == null ? null : new Gson().toJson(data);
                AppPreferences.getPreferences().edit().putString(KEY_LOGIN_DATA, json).apply();
                AppPreferences.setLoggedIn(data != null && !TextUtils.isEmpty(data.getUserid()));
                loginData = data;
                loginDataJson = json;
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Posts a sync event on the EventBus: a Bundle with the int "type", the payload under "data"
     * (see EventFactory) and extra under "extra".
     */
    public void post(int type, Object data, Object extra) {
        Bundle event = EventFactory.create(type, data);
        EventFactory.put(event, KEY_EXTRA, extra);
        Log.i(TAG, "sync event " + type + " " + data);
        EventBus.getDefault().post(event);
    }

    /** Same as {@link #post}. */
    public void postSyncEvent(int type, Object data, Object extra) {
        post(type, data, extra);
    }
}
