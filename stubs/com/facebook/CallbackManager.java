/* Stand-in for the Facebook SDK's CallbackManager (com.facebook): hands activity results to the SDK's
   handlers. */
package com.facebook;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface CallbackManager {

    /** True if a handler took the result. */
    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
