/*
 * Holds the home screen's language state: a list of languages, a local store, a LanguageSyncer
 * built on that same store, and the languageData map, which HomeLanguageCallback fills before
 * syncing.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import repository.LanguageLocalStore;
import app.sync.LanguageSyncer;

public class LanguageViewModel extends ViewModel {
    public List<ModelLanguage> languages = new ArrayList<>();

    public final LanguageLocalStore localStore;
    public final LanguageSyncer languageSyncer;

    public Map<String, ModelLanguageData> languageData;

    public LanguageViewModel() {
        Realm.getDefaultInstance();
        localStore = new LanguageLocalStore();
        Realm.getDefaultInstance();
        Context context = io.realm.BaseRealm.applicationContext;
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(context);
        builder.allowWritesOnUiThread(true);
        builder.build();
        // The syncer receives the store created above, so both work on one instance.
        languageSyncer = new LanguageSyncer(localStore);
    }
}
