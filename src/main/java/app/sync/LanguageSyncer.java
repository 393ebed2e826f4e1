/*
 * Merges the language lists of every category into one set and writes them to Realm. On an empty
 * language table the list is written as fetched. Otherwise each fetched language first takes the
 * pursuing, learning and downloaded flags of its stored copy, so a refresh keeps local state, and
 * the write then reports through a DelegatingCallback. A null map or an empty merge writes nothing
 * and never calls the callback.
 */
package app.sync;

import androidx.annotation.Nullable;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callbacks.LogoutCallback;

import repository.LanguageListTransaction;
import repository.LanguageLocalStore;

public class LanguageSyncer {

    public final LanguageLocalStore store;

    public LanguageSyncer() {
        Realm.getDefaultInstance();
        store = new LanguageLocalStore();
    }

    public LanguageSyncer(LanguageLocalStore store) {
        this.store = store;
    }

    public void syncLanguages(Map<String, ModelLanguageData> byCategory, @Nullable LogoutCallback callback) {
        if (byCategory != null) {
            // Duplicates across categories collapse only as far as ModelLanguage equality treats
            // them as equal, and the merged order is unspecified.
            Set<ModelLanguage> allLanguages = new HashSet<>();
            for (Map.Entry<String, ModelLanguageData> entry : byCategory.entrySet()) {
                allLanguages.addAll(entry.getValue().getCourses());
            }
            List<ModelLanguage> reconciledLanguages = new ArrayList<>(allLanguages);
            if (reconciledLanguages.size() > 0) {
                final Realm realm = store.getRealm();
                realm.checkIfValid();
                // The count runs on an instance closed right away; the write below fetches a new
                // one from the store.
                long count = realm.where(ModelLanguage.class).count();
                realm.close();
                if (count == 0) {
                    store.executor.execute(store.getRealm(), new LanguageListTransaction(reconciledLanguages, 0), callback);
                } else {
                    // reconcile states
                    try {
                        for (int i = 0; i < reconciledLanguages.size(); i++) {
                            ModelLanguage fetched = reconciledLanguages.get(i);
                            // Languages with no stored copy keep their fetched flags unchanged.
                            ModelLanguage saved = store.getLanguage(fetched.getLanguageId());
                            if (saved != null) {
                                fetched.setPursuing(saved.isPursuing());
                                fetched.setLearning(saved.isLearning());
                                fetched.setDownloaded(saved.isDownloaded());
                                Realm itemRealm = store.getRealm();
                                // A transaction on the stored copy runs on a separate instance,
                                // closed right after.
                                itemRealm.executeTransaction(new androidx.room.rxjava3.b(store, saved, 7));
                                itemRealm.close();
                            }
                            reconciledLanguages.set(i, fetched);
                        }
                        store.executor.execute(store.getRealm(), new LanguageListTransaction(reconciledLanguages, 0), new DelegatingCallback(this, callback));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
