package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One screen (page) of a subtopic: the info blocks shown on it, in order.
 * <p>
 * JSON: {@code {"infoContentData":[InfoContentData]}}
 */
public class ModelScreensContent extends RealmObject {

    private RealmList<InfoContentData> infoContentData;

    public ModelScreensContent() {
    }

    public RealmList<InfoContentData> getInfoContentData() {
        return infoContentData;
    }

    public void setInfoContentData(RealmList<InfoContentData> infoContentData) {
        this.infoContentData = infoContentData;
    }
}
