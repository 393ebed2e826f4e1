package repository;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;

/**
 * Records that a language's content has been fetched: the stored language with the given id is
 * marked downloaded. Nothing happens when no language has that id.
 */
public class FetchedSequenceTransaction implements Realm.Transaction {

    public final LanguageLocalStore store;
    public final int languageId;

    public FetchedSequenceTransaction(LanguageLocalStore store, int languageId) {
        this.store = store;
        this.languageId = languageId;
    }

    @Override
    public void execute(Realm realm) {
        ModelLanguage language = realm.where(ModelLanguage.class).equalTo("languageId", languageId).findFirst();
        if (language != null) {
            language.setDownloaded(true);
        }
    }
}
