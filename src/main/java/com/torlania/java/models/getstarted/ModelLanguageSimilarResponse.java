package com.torlania.java.models.getstarted;

import com.torlania.java.models.language.ModelLanguage;

import java.util.List;

/**
 * Answer of the similar-languages fetch: languages related to the one asked for (it excluded).
 * <p>
 * JSON: {@code {"message":"SUCCESS","modelLanguages":[ModelLanguage]}}
 */
public class ModelLanguageSimilarResponse {

    private String message;
    private List<ModelLanguage> modelLanguages;

    public ModelLanguageSimilarResponse() {
    }

    public String getMessage() {
        return message;
    }

    public List<ModelLanguage> getModelLanguages() {
        return modelLanguages;
    }
}
