package com.torlania.java.models.language;

import java.util.Map;

/**
 * Answer of the language fetch: the catalogue by category name, each category holding its
 * languages (the asked language among them). The app keeps it as JSON in the "homeData" preference.
 * <p>
 * JSON: {@code {"message":"SUCCESS","data":{"Popular":{"courses":[ModelLanguage]},"Web":{"courses":[...]}}}}
 */
public class ModelLanguageResponse {

    private String message;
    private Map<String, ModelLanguageData> data;

    public ModelLanguageResponse() {
    }

    public String getMessage() {
        return message;
    }

    public Map<String, ModelLanguageData> getData() {
        return data;
    }
}
