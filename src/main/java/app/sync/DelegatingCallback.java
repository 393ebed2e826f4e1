/*
 * Forwards success and error to the wrapped callback, doing nothing when that callback is null;
 * the LanguageSyncer argument is not kept.
 */
package app.sync;

import callbacks.LogoutCallback;

public class DelegatingCallback implements LogoutCallback {
    public final LogoutCallback next;

    public DelegatingCallback(LanguageSyncer languageSyncer, LogoutCallback callback) {
        this.next = callback;
    }

    @Override
    public void onSuccess() {
        if (next != null) {
            next.onSuccess();
        }
    }

    @Override
    public void onError(Throwable th) {
        if (next != null) {
            next.onError(th);
        }
    }
}
