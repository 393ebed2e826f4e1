package com.torlania.java.models.language;

import java.util.List;

/**
 * One category of the catalogue and its languages.
 * <p>
 * JSON: {@code {"courses":[ModelLanguage]}}
 */
public class ModelLanguageData {

    private List<ModelLanguage> courses;

    public ModelLanguageData() {
    }

    public ModelLanguageData(List<ModelLanguage> courses) {
        this.courses = courses;
    }

    public List<ModelLanguage> getCourses() {
        return courses;
    }
}
