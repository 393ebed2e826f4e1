/* Stand-in for firebase-encoders' EncodingException (com.google.firebase.encoders): an object that can't be
   encoded. Only named by the merged dispatcher androidx.room.rxjava3.f_2. */
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }
}
