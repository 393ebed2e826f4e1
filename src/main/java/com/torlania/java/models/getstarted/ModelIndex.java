package com.torlania.java.models.getstarted;

import java.util.List;

/**
 * One course in a language's index as shown before enrolling: its place, name and the names of
 * its subtopics.
 * <p>
 * JSON: {@code {"sequence":1,"courseName":"Basics","subtopics":["Introduction","Variables"]}}
 */
public class ModelIndex {

    private int sequence;
    private String courseName;
    private List<String> subtopics;

    public ModelIndex() {
    }

    public int getSequence() {
        return sequence;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<String> getSubtopics() {
        return subtopics;
    }
}
