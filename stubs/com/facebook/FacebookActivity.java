/* Stand-in for the Facebook SDK's FacebookActivity (com.facebook): the screen a Facebook login opens.
   Facebook can't be reached here, so no login can happen: it finishes at once with RESULT_CANCELED, which
   LoginManager reports as a cancelled login. It must be declared in the manifest for the login intent to
   resolve. */
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
