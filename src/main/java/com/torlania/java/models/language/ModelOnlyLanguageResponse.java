package com.torlania.java.models.language;

import java.util.List;

/**
 * Answer of the popular-languages fetch.
 * <p>
 * JSON: {@code {"message":"SUCCESS","data":[ModelLanguage]}}
 */
public class ModelOnlyLanguageResponse {

    private String message;
    private List<ModelLanguage> data;

    public ModelOnlyLanguageResponse() {
    }

    public String getMessage() {
        return message;
    }

    public List<ModelLanguage> getData() {
        return data;
    }
}
