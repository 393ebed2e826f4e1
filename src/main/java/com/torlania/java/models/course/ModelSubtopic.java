package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A subtopic (lesson) of a course. Stored inside its course; {@code uriKey} is the primary key, so it
 * must be unique across all courses of all languages (e.g. "java-basics-variables"). {@code time} is
 * the lesson length in seconds; {@code type} is the intro choice name ("A", "C", "D"); {@code pro}
 * marks a lesson for pro users only; a {@code videoLink} makes it a video lesson. The
 * {@code learning}/{@code visited} flags are the user's progress and are not sent by the server.
 * <p>
 * JSON: {@code {"uriKey":"java-basics-variables","subtopicName":"Variables","sequence":2,"time":180,
 * "type":"A","youTubeLink":"","videoLink":"","pro":false,"learning":false,"visited":false,
 * "modelScreensContent":[ModelScreensContent]}}
 */
public class ModelSubtopic extends RealmObject {

    @PrimaryKey
    private String uriKey;
    private String subtopicName;
    private int sequence;
    private long time;
    private String type;
    private String youTubeLink;
    private String videoLink;
    private boolean pro;
    private boolean learning;
    private boolean visited;
    private RealmList<ModelScreensContent> modelScreensContent;

    public ModelSubtopic() {
    }

    public String getUriKey() {
        return uriKey;
    }

    public void setUriKey(String uriKey) {
        this.uriKey = uriKey;
    }

    public String getSubtopicName() {
        return subtopicName;
    }

    public void setSubtopicName(String subtopicName) {
        this.subtopicName = subtopicName;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /** Lesson length in seconds. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYouTubeLink() {
        return youTubeLink;
    }

    public void setYouTubeLink(String youTubeLink) {
        this.youTubeLink = youTubeLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public boolean isPro() {
        return pro;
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

    public RealmList<ModelScreensContent> getModelScreensContent() {
        return modelScreensContent;
    }

    public void setModelScreensContent(RealmList<ModelScreensContent> modelScreensContent) {
        this.modelScreensContent = modelScreensContent;
    }
}
