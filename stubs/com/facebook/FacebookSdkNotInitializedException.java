/* Stand-in for the Facebook SDK's FacebookSdkNotInitializedException (com.facebook): the SDK was used
   before FacebookSdk.sdkInitialize. */
package com.facebook;

public class FacebookSdkNotInitializedException extends FacebookException {

    public FacebookSdkNotInitializedException(String message) {
        super(message);
    }
}
