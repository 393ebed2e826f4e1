package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A course (chapter) of a language, with its subtopics. Stored; {@code uriKey} is the primary key,
 * so it must be unique across all languages (e.g. "java-basics"), and re-saving a course replaces
 * the stored one. Queried by {@code languageId}, {@code visited}, {@code learning} and sorted by
 * {@code sequence}. The {@code learning}/{@code visited} flags are the user's progress and are not
 * sent by the server.
 * <p>
 * JSON: {@code {"uriKey":"java-basics","courseName":"Basics","languageId":2,"sequence":1,
 * "learning":false,"visited":false,"modelSubtopics":[ModelSubtopic]}}
 */
public class ModelCourse extends RealmObject {

    @PrimaryKey
    private String uriKey;
    private String courseName;
    private int languageId;
    private int sequence;
    private boolean learning;
    private boolean visited;
    private RealmList<ModelSubtopic> modelSubtopics;

    public ModelCourse() {
    }

    public String getUriKey() {
        return uriKey;
    }

    public void setUriKey(String uriKey) {
        this.uriKey = uriKey;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean isLearning() {
        return learning;
    }

    public void setLearning(boolean learning) {
        this.learning = learning;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public RealmList<ModelSubtopic> getModelSubtopics() {
        return modelSubtopics;
    }

    public void setModelSubtopics(RealmList<ModelSubtopic> modelSubtopics) {
        this.modelSubtopics = modelSubtopics;
    }
}
