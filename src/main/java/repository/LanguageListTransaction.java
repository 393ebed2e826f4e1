package repository;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;

import java.util.List;

/**
 * Writes a fetched list of languages. Mode 0 (the one the syncer uses) stores each language or,
 * when one with its id is stored, replaces it.
 */
public class LanguageListTransaction implements Realm.Transaction {

    public final List<ModelLanguage> languages;
    public final int mode;

    public LanguageListTransaction(List<ModelLanguage> languages, int mode) {
        this.languages = languages;
        this.mode = mode;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode) {
            case 0:
                for (ModelLanguage language : languages) {
                    if (language != null) {
                        realm.insertOrUpdate(language);
                    }
                }
                return;
            default:
                throw new IllegalArgumentException("Unknown language list mode " + mode);
        }
    }
}
