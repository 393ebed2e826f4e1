package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;

import io.realm.l0_2;
import io.realm.t0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.LanguageLocalStore;
import app.sync.LanguageSyncer;

/**
 * Holds the home screen's language list and server language data, plus a syncer that writes
 * through the local store.
 */
public class LanguageViewModel extends ViewModel {
    public List<ModelLanguage> languages = new ArrayList<>();

    public final LanguageLocalStore localStore;
    public final LanguageSyncer repository;

    public Map<String, ModelLanguageData> languageData;

    public LanguageViewModel() {
        l0_2.M();
        localStore = new LanguageLocalStore();
        l0_2.M();
        Context context = io.realm.a_2.x;
        t0_2.a_2 builder = new t0_2.a_2(context);
        builder.k = true;
        builder.a();
        // The local store is built first because the syncer is given it as its store.
        repository = new LanguageSyncer(localStore);
    }
}
