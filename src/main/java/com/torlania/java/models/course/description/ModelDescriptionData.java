package com.torlania.java.models.course.description;

/**
 * Answer of the description-and-index fetch of a language.
 * <p>
 * JSON: {@code {"message":"SUCCESS","data":ModelDescriptionResponse}}
 */
public class ModelDescriptionData {

    private String message;
    private ModelDescriptionResponse data;

    public ModelDescriptionData() {
    }

    public String getMessage() {
        return message;
    }

    public ModelDescriptionResponse getData() {
        return data;
    }
}
