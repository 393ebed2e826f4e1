/* Stand-in for the Facebook SDK's CodeChallengeMethod (com.facebook.login): how a PKCE code challenge is
   derived from its code verifier. */
package com.facebook.login;

public enum CodeChallengeMethod {
    /** The Base64-URL SHA-256 of the verifier. */
    S256,
    /** The verifier itself. */
    PLAIN
}
