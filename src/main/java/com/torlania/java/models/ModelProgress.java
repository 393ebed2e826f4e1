package com.torlania.java.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Where the user is in a language's course: the uri keys of the current course and subtopic.
 * One stored row per language ({@code languageId} is the primary key).
 * <p>
 * JSON: {@code {"languageId":2,"courseUri":"java-basics","subtopicUri":"java-basics-variables"}}
 */
public class ModelProgress extends RealmObject {

    @PrimaryKey
    private int languageId;
    private String courseUri;
    private String subtopicUri;

    public ModelProgress() {
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCourseUri() {
        return courseUri;
    }

    public void setCourseUri(String courseUri) {
        this.courseUri = courseUri;
    }

    public String getSubtopicUri() {
        return subtopicUri;
    }

    public void setSubtopicUri(String subtopicUri) {
        this.subtopicUri = subtopicUri;
    }
}
