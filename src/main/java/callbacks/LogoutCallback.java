package callbacks;

/**
 * Completion callback of a background step (a sign-in, a logout, a Realm write, a download): one
 * of the two methods is called once the step has ended.
 */
public interface LogoutCallback {

    /** The step finished. */
    void onSuccess();

    /** The step failed with the given error. */
    void onError(Throwable throwable);
}
