/* Stand-in for Realm's RealmConfiguration (io.realm): names the in-memory object store an instance opens
   and its thread rules; the real library's native code runs only on Android devices. */
package io.realm;

import android.content.Context;

/**
 * Settings of a realm. Configurations with the same file name open the same object store.
 */
public class RealmConfiguration {

    private final String realmFileName;
    private final boolean allowWritesOnUiThread;
    private final boolean allowQueriesOnUiThread;

    RealmConfiguration(Builder builder) {
        this.realmFileName = builder.fileName;
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
        this.allowQueriesOnUiThread = builder.allowQueriesOnUiThread;
    }

    /** Whether Realm.executeTransaction may run on the UI thread. */
    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    boolean isAllowQueriesOnUiThread() {
        return allowQueriesOnUiThread;
    }

    String getRealmFileName() {
        return realmFileName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RealmConfiguration)) {
            return false;
        }
        RealmConfiguration other = (RealmConfiguration) o;
        return realmFileName.equals(other.realmFileName)
                && allowWritesOnUiThread == other.allowWritesOnUiThread
                && allowQueriesOnUiThread == other.allowQueriesOnUiThread;
    }

    @Override
    public int hashCode() {
        int result = realmFileName.hashCode();
        result = 31 * result + (allowWritesOnUiThread ? 1 : 0);
        result = 31 * result + (allowQueriesOnUiThread ? 1 : 0);
        return result;
    }

    /** Builds a configuration for the file "default.realm". */
    public static class Builder {

        private final String fileName = "default.realm";
        private boolean allowWritesOnUiThread = false;
        private final boolean allowQueriesOnUiThread = true;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        /** Allows (or refuses) Realm.executeTransaction on the UI thread; refused by default. */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
