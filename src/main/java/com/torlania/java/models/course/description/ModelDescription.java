package com.torlania.java.models.course.description;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One section of a language's description: a title and its paragraphs.
 * <p>
 * JSON: {@code {"title":"Why learn Java?","description":["Runs everywhere.","Used by Android."]}}
 */
public class ModelDescription extends RealmObject {

    private String title;
    private RealmList<String> description;

    public ModelDescription() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RealmList<String> getDescription() {
        return description;
    }

    public void setDescription(RealmList<String> description) {
        this.description = description;
    }
}
