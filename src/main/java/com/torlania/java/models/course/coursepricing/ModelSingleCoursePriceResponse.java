package com.torlania.java.models.course.coursepricing;

/**
 * Answer of the course-price (pro status) fetch for a user.
 * <p>
 * JSON: {@code {"message":"SUCCESS","reason":"","individualCoursePriceResponseData":{"proStatus":false,"expiryTime":0}}}
 */
public class ModelSingleCoursePriceResponse {

    private String message;
    private String reason;
    private ModelSingleCoursePriceResponseData individualCoursePriceResponseData;

    public ModelSingleCoursePriceResponse() {
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public ModelSingleCoursePriceResponseData getIndividualCoursePriceResponseData() {
        return individualCoursePriceResponseData;
    }
}
