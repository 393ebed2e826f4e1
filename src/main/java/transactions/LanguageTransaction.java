package transactions;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;

import repository.LanguageLocalStore;

/**
 * Language writes and reads run inside a Realm transaction, chosen by mode:
 * <ul>
 * <li>1: copies every stored language into the given list (detached copies).</li>
 * <li>2: enrolls in the language with the given id: it becomes learning and the only pursuing
 * language. Nothing happens when no language has that id.</li>
 * </ul>
 * Registered as a change listener instead, mode 2 enrolls once, after the first committed write
 * that finds the language stored; later changes write nothing.
 */
public class LanguageTransaction implements Realm.Transaction, RealmChangeListener<Realm> {

    public final LanguageLocalStore store;
    public final int languageId;
    public final List<ModelLanguage> languages;
    public final int mode;
    /** Set once the listener form has enrolled. */
    public boolean enrolled;

    public LanguageTransaction(LanguageLocalStore store, int languageId, int mode) {
        this.store = store;
        this.languageId = languageId;
        this.languages = null;
        this.mode = mode;
    }

    public LanguageTransaction(LanguageLocalStore store, List<ModelLanguage> languages, int mode) {
        this.store = store;
        this.languageId = -1;
        this.languages = languages;
        this.mode = mode;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode) {
            case 1:
                languages.addAll(realm.copyFromRealm(realm.where(ModelLanguage.class).findAll()));
                return;
            case 2:
                ModelLanguage language = find(realm);
                if (language == null) {
                    return;
                }
                for (ModelLanguage other : realm.where(ModelLanguage.class).equalTo("pursuing", Boolean.TRUE).findAll()) {
                    other.setPursuing(false);
                }
                language.setLearning(true);
                language.setPursuing(true);
                return;
            default:
                throw new IllegalArgumentException("Unknown language transaction mode " + mode);
        }
    }

    @Override
    public void onChange(Realm realm) {
        if (mode != 2 || enrolled || find(realm) == null) {
            return;
        }
        enrolled = true;
        realm.executeTransaction(this);
    }

    private ModelLanguage find(Realm realm) {
        return realm.where(ModelLanguage.class).equalTo("languageId", languageId).findFirst();
    }
}
