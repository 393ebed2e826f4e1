/* Stand-in for Realm's Sort (io.realm): sort order of query results; the real library's native code runs
   only on Android devices. */
package io.realm;

/** Order of a sorted query. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
