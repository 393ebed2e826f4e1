/* Stand-in for ExoPlayer's UnsupportedDrmException (com.google.android.exoplayer2.drm, 2.17): a DRM
   scheme the device can't handle. Only the constructor the merged dispatcher android.support.v4.media.f_2
   calls. */
package com.google.android.exoplayer2.drm;

public final class UnsupportedDrmException extends Exception {

    /** 1: the scheme is not supported; 2: the DRM could not be instantiated. */
    public final int reason;

    public UnsupportedDrmException(int reason, Exception cause) {
        super(cause);
        this.reason = reason;
    }
}
