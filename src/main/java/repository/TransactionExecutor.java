package repository;

import androidx.annotation.Nullable;

import callbacks.LogoutCallback;

import io.realm.Realm;

/**
 * Runs a Realm write for the local stores and tells the caller how it ended.
 */
public class TransactionExecutor {

    /**
     * Runs the transaction on the given realm in one write transaction, then closes that realm (the
     * stores hand out one counted reference per {@code getRealm()} call, and this is where it is
     * given back). Afterwards the callback, when there is one, hears {@code onSuccess()} or
     * {@code onError(e)}; a failed write has been rolled back by then. Without a callback a failure
     * is only printed.
     */
    public void execute(Realm realm, Realm.Transaction transaction, @Nullable LogoutCallback callback) {
        RuntimeException error = null;
        try {
            realm.executeTransaction(transaction);
        } catch (RuntimeException e) {
            error = e;
        } finally {
            realm.close();
        }
        if (error == null) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onError(error);
        } else {
            error.printStackTrace();
        }
    }
}
