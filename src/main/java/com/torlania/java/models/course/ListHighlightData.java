package com.torlania.java.models.course;

import io.realm.RealmObject;

/**
 * A highlight inside an info content item: the highlighted text, its explanation and the audio
 * that reads it (downloaded ahead by the intro-course audio worker).
 * <p>
 * JSON: {@code {"highlight":"JVM","content":"The Java Virtual Machine ...","audio":"http://.../jvm.mp3"}}
 */
public class ListHighlightData extends RealmObject {

    private String highlight;
    private String content;
    private String audio;

    public ListHighlightData() {
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
