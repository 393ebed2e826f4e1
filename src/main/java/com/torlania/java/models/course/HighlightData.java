package com.torlania.java.models.course;

/**
 * One highlighted word or phrase of an info screen that the user tapped: the text itself, its
 * explanation and the audio that reads it. Handed from the info views to their listener.
 * <p>
 * JSON: {@code {"highlight":"JVM","content":"The Java Virtual Machine runs ...","audio":"http://.../jvm.mp3"}}
 */
public class HighlightData {

    private String highlight;
    private String content;
    private String audio;

    public HighlightData() {
    }

    public HighlightData(String highlight, String content, String audio) {
        this.highlight = highlight;
        this.content = content;
        this.audio = audio;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getContent() {
        return content;
    }

    public String getAudio() {
        return audio;
    }
}
