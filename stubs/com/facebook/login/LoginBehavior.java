/* Stand-in for the Facebook SDK's LoginBehavior (com.facebook.login): how a login is carried out. */
package com.facebook.login;

public enum LoginBehavior {
    /** Login through the Facebook app if installed, else through a web dialog. */
    NATIVE_WITH_FALLBACK
}
