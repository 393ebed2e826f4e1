package com.torlania.java.models.language;

import com.torlania.java.models.BackgroundGradient;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A language (course) of the catalogue. Stored, one row per language ({@code languageId} is the
 * primary key), and passed between screens as a Serializable extra.
 * <ul>
 * <li>{@code course}: it has a course (index, subtopics, quiz); {@code program}: it has example
 * programs; {@code compiler}: it has a compiler page; {@code reference}: path of its reference zip
 * (left out when none); {@code tag}: e.g. "Coming Soon".</li>
 * <li>{@code learning} (enrolled), {@code pursuing} (the one being followed), {@code downloaded}
 * (content saved), {@code progress} (percent) and {@code ongoingSubtopic} (name) are the user's
 * state, kept on the device; the server leaves them out.</li>
 * </ul>
 * Two languages are equal when their ids are.
 * <p>
 * JSON: {@code {"languageId":2,"name":"Java","icon":"http://.../java.png","tag":"","reference":"files/reference/java.zip",
 * "course":true,"program":true,"compiler":false,"topcolor":"#3F51B5","bottomcolor":"#1A237E",
 * "backgroundGradient":{"topcolor":"#3F51B5","bottomcolor":"#1A237E"}}}
 */
public class ModelLanguage extends RealmObject implements Serializable {

    private static final long serialVersionUID = 1L;

    @PrimaryKey
    private int languageId;
    private String name;
    private String icon;
    private String tag;
    private String reference;
    private boolean course;
    private boolean program;
    private boolean compiler;
    private String topcolor;
    private String bottomcolor;
    private BackgroundGradient backgroundGradient;
    private int progress;
    private boolean learning;
    private boolean pursuing;
    private boolean downloaded;
    private String ongoingSubtopic;

    public ModelLanguage() {
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Path of the reference zip, relative to the base URL; null when there is none. */
    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public boolean isCourse() {
        return course;
    }

    public void setCourse(boolean course) {
        this.course = course;
    }

    public boolean isProgram() {
        return program;
    }

    public void setProgram(boolean program) {
        this.program = program;
    }

    public boolean isCompiler() {
        return compiler;
    }

    public void setCompiler(boolean compiler) {
        this.compiler = compiler;
    }

    public String getTopcolor() {
        return topcolor;
    }

    public void setTopcolor(String topcolor) {
        this.topcolor = topcolor;
    }

    public String getBottomcolor() {
        return bottomcolor;
    }

    public void setBottomcolor(String bottomcolor) {
        this.bottomcolor = bottomcolor;
    }

    public BackgroundGradient getBackgroundGradient() {
        return backgroundGradient;
    }

    public void setBackgroundGradient(BackgroundGradient backgroundGradient) {
        this.backgroundGradient = backgroundGradient;
    }

    /** Percent of the course's chapters visited. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isLearning() {
        return learning;
    }

    public void setLearning(boolean learning) {
        this.learning = learning;
    }

    public boolean isPursuing() {
        return pursuing;
    }

    public void setPursuing(boolean pursuing) {
        this.pursuing = pursuing;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getOngoingSubtopic() {
        return ongoingSubtopic;
    }

    public void setOngoingSubtopic(String ongoingSubtopic) {
        this.ongoingSubtopic = ongoingSubtopic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModelLanguage)) {
            return false;
        }
        return languageId == ((ModelLanguage) o).languageId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(languageId);
    }
}
