package com.torlania.java.models.course.description;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A language's description sections. Stored, one row per language ({@code languageId} is the
 * primary key), so saving it again replaces it.
 * <p>
 * JSON: {@code {"languageId":2,"description":[ModelDescription]}}
 */
public class ModelLanguageDescriptions extends RealmObject {

    @PrimaryKey
    private int languageId;
    private RealmList<ModelDescription> description;

    public ModelLanguageDescriptions() {
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public RealmList<ModelDescription> getDescription() {
        return description;
    }

    public void setDescription(RealmList<ModelDescription> description) {
        this.description = description;
    }
}
