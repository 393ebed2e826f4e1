package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One screen (page) of a subtopic: the info blocks shown on it, in order, and optionally a question
 * under them.
 * <p>
 * JSON: {@code {"infoContentData":[InfoContentData],"interactionContentData":InteractionContentData}}
 */
public class ModelScreensContent extends RealmObject {

    private RealmList<InfoContentData> infoContentData;
    private InteractionContentData interactionContentData;

    public ModelScreensContent() {
    }

    public RealmList<InfoContentData> getInfoContentData() {
        return infoContentData;
    }

    public void setInfoContentData(RealmList<InfoContentData> infoContentData) {
        this.infoContentData = infoContentData;
    }

    public InteractionContentData getInteractionContentData() {
        return interactionContentData;
    }
}
