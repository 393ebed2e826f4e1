package androidx.room.rxjava3;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import repository.LanguageLocalStore;

/**
 * Realm writes of the language sync, in the same kind/target dispatch as the sibling classes: kind
 * selects the branch, target (and arg) must have the types that branch casts to.
 * <ul>
 * <li>7: target the LanguageLocalStore, arg the stored ModelLanguage that a fetched language
 * replaces.</li>
 * </ul>
 */
final public class b implements Realm.Transaction {

    final public int kind;

    final public Object target;

    final public Object arg;

    public b(Object target, Object arg, int kind) {

        this.kind = kind;

        this.target = target;

        this.arg = arg;
    }

    @Override
    public void execute(Realm realm) {

        switch (kind) {
            case 7: {

                ModelLanguage saved = (ModelLanguage) arg;

                // The syncer has already copied the stored row's pursuing, learning and downloaded
                // flags onto the fetched language, so the stored row is removed here and the
                // fetched copy, written next by the list transaction, takes its place. Every row
                // with the id goes, so none is left behind to clash with the new one.
                List<ModelLanguage> rows = new ArrayList<>(
                        realm.where(ModelLanguage.class).equalTo("languageId", saved.getLanguageId()).findAll());
                for (ModelLanguage row : rows) {
                    row.deleteFromRealm();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
