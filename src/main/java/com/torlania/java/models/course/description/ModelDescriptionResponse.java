/*
 * Carries the two parts of one description answer: the language's description sections, which are
 * a stored RealmObject, and its course index entries. There are no setters, so both fields can
 * only be read.
 */
package com.torlania.java.models.course.description;

import com.torlania.java.models.getstarted.ModelIndex;

import java.util.List;

/**
 * A language's description sections and its course index.
 * <p>
 * JSON: {@code {"languageDescriptions":ModelLanguageDescriptions,"indexData":[ModelIndex]}}
 */
public class ModelDescriptionResponse {

    private ModelLanguageDescriptions languageDescriptions;
    /**
     * ModelIndex is a plain class, not a RealmObject, so this is an ordinary List rather than a
     * RealmList.
     */
    private List<ModelIndex> indexData;

    public ModelDescriptionResponse() {
    }

    public ModelLanguageDescriptions getLanguageDescriptions() {
        return languageDescriptions;
    }

    public List<ModelIndex> getIndexData() {
        return indexData;
    }
}
