/* Stand-in for ExoPlayer's ParserException (com.google.android.exoplayer2, 2.17): the exception for media
   that can't be parsed. Only the factory the merged dispatcher android.support.v4.media.e_2 calls, under
   its obfuscated name. */
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /** A parser exception with the given message and cause. */
    public static ParserException a(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
