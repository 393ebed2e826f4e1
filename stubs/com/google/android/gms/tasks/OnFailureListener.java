/* Stand-in for Google Play services' OnFailureListener (com.google.android.gms.tasks): called with the
   exception of a Task that failed. */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {

    void onFailure(@NonNull Exception e);
}
