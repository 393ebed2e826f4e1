package database;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Starts Realm queries.
 */
public final class QueryFactory {

    private QueryFactory() {
    }

    /**
     * A query over the stored objects of the class. The first realm is checked to be open; the
     * query runs on the second (callers pass the same instance twice).
     */
    public static <E extends RealmModel> RealmQuery<E> create(BaseRealm checked, Realm realm, Class<E> clazz) {
        checked.checkIfValid();
        return realm.where(clazz);
    }
}
