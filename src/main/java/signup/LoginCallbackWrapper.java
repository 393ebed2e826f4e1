/*
 * Profile tracker whose constructor accepts a login callback but keeps no reference to it.
 */
package signup;

import com.facebook.ProfileTracker;

public class LoginCallbackWrapper extends ProfileTracker {
    public LoginCallbackWrapper(FacebookLoginCallback callback) {
    }
}
