/*
 * Completion handler for SyncEventBus.saveUser after a successful sign-up. On success it notifies
 * the sign-up's LogoutCallback, then posts EventMessage 30 with the LoginResponse as JSON. On
 * error it forwards the throwable unchanged.
 */
package signup;

import com.torlania.java.models.signup.LoginResponse;
import com.google.gson.Gson;

import callbacks.LogoutCallback;
import events.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class SocialSignInResultCallback implements LogoutCallback {
    public final SocialSignInCallback outer;
    public final LoginResponse response;

    public SocialSignInResultCallback(SocialSignInCallback callback, LoginResponse response) {
        outer = callback;
        this.response = response;
    }

    @Override
    public void onSuccess() {
        // The caller hears of success before event 30 is posted.
        outer.callback.onSuccess();
        EventMessage event = new EventMessage(30);
        event.data = new Gson().toJson(response);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError(Throwable throwable) {
        outer.callback.onError(throwable);
    }
}
