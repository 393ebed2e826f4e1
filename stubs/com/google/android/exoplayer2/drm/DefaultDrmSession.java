/* Stand-in for ExoPlayer's DefaultDrmSession (com.google.android.exoplayer2.drm, 2.17): a DRM session.
   Only the member the merged dispatcher androidx.room.e_2 calls, under its obfuscated name; no app path
   reaches it. */
package com.google.android.exoplayer2.drm;

public class DefaultDrmSession {

    /** The last error passed in, or null. */
    public Exception lastError;

    /** Records the session's error (null for none). */
    public void b(Exception error) {
        this.lastError = error;
    }
}
