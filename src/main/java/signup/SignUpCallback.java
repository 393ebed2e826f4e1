package signup;

import ab.java.programming.R;

import android.text.TextUtils;
import android.widget.Toast;

import callbacks.LogoutCallback;

/**
 * End of a social sign-up started from SignUpFragment. Both outcomes hide the progress. Success
 * records the sign-in for analytics (the signed-in user is stored by then); an error is shown as
 * a toast with its message, or the generic error when it has none.
 */
public class SignUpCallback implements LogoutCallback {
    public final SignUpFragment fragment;

    public SignUpCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.hideProgress();
        if (fragment.isAdded()) {
            SignUpFragment.trackSignIn(fragment);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.hideProgress();
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        String message = throwable != null && !TextUtils.isEmpty(throwable.getMessage())
                ? throwable.getMessage()
                : fragment.getString(R.string.msg_error);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
