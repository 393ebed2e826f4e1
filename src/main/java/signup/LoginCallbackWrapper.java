package signup;

import m1.x_2;

/**
 * Holds no state. The constructor ignores its callback argument.
 */
public class LoginCallbackWrapper extends x_2 {
    public LoginCallbackWrapper(FacebookLoginCallback callback) {
    }
}
