/* Stand-in for Realm's Case (io.realm): letter case handling of string conditions; the real library's
   native code runs only on Android devices. */
package io.realm;

/** Whether a string condition tells upper and lower case apart. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
