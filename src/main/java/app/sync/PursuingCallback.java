/*
 * Runs after the worker's language data is saved. It syncs progress for every language item and
 * sets the worker's progress to 90. If an item is marked pursuing, it makes that language the only
 * pursued one in Realm, then finishes the sync. With no items it stops after onDataSaved without
 * calling onSyncFinished. Errors are printed and routed to the worker's item and general error
 * handlers.
 */
package app.sync;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.language.LanguageDataDownloadWorker;

import database.QueryFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.Iterator;

import callbacks.LogoutCallback;

public class PursuingCallback implements LogoutCallback {

    public final LanguageDataDownloadWorker worker;

    public PursuingCallback(LanguageDataDownloadWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onSuccess() {
        worker.onDataSaved();

        if (worker.languageItems.isEmpty()) {
            return;
        }

        // -1 means no synced language is pursued. In that case the pursuing flags are left
        // untouched.
        final int[] previousPursuingLanguageId = {-1};
        // If several items are marked pursuing, the last one in the list wins.
        for (LanguageItem item : worker.languageItems) {
            if (item.getLanguagePursuing() == 1) {
                previousPursuingLanguageId[0] = item.getLanguageId();
            }
            // A progress sync failure is only printed; the other languages are still synced.
            try {
                worker.courseSyncManager.syncProgress(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        worker.updateProgress(90);

        if (previousPursuingLanguageId[0] != -1) {
            // Clear isPursuing on every language, then set it on the synced pursuing language
            Realm.getDefaultInstance();
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
            builder.allowWritesOnUiThread(true);
            Realm realm = Realm.getInstance(builder.build());
            // Clearing every flag and setting the chosen one share one transaction, so they are
            // committed together.
            realm.beginTransaction();
            realm.checkIfValid();
            RealmResults allLanguages = realm.where(ModelLanguage.class).findAll();

            Iterator iterator = allLanguages.iterator();
            while (iterator.hasNext()) {
                ((ModelLanguage) iterator.next()).setPursuing(false);
            }

            RealmQuery query = QueryFactory.create(realm, realm, ModelLanguage.class);
            query.equalTo("languageId", previousPursuingLanguageId[0]);
            ModelLanguage pursuingLanguage = (ModelLanguage) query.findFirst();

            // If the pursued id has no stored language, every language is left with pursuing
            // cleared.
            if (pursuingLanguage != null) {
                pursuingLanguage.setPursuing(true);
            }
            realm.commitTransaction();
            realm.close();
        }

        worker.onSyncFinished();
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        // Item errors are handled only when there are items; the general error handler runs in
        // every case.
        if (!worker.languageItems.isEmpty()) {
            LanguageDataDownloadWorker.handleItemError(worker);
        }
        LanguageDataDownloadWorker.handleError(worker);
    }
}
