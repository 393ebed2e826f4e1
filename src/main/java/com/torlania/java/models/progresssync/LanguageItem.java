package com.torlania.java.models.progresssync;

/**
 * A user's progress in one language as the server keeps it: whether it is the language being
 * pursued (1) or not (0), the sequence and uri key of the current course and subtopic, the number
 * of courses ({@code totalTopics}) and the quiz result.
 * <p>
 * JSON: {@code {"languageId":2,"languagePursuing":1,"currentCourseSequence":3,"currentSubtopicSequence":2,
 * "currentCourseUri":"java-loops","currentSubtopicUri":"java-loops-for","totalTopics":12,
 * "quizStatus":{"status":null,"score":0}}}
 */
public class LanguageItem {

    private int languageId;
    private int languagePursuing;
    private int currentCourseSequence;
    private int currentSubtopicSequence;
    private String currentCourseUri;
    private String currentSubtopicUri;
    private int totalTopics;
    private QuizStatus quizStatus;

    public LanguageItem() {
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /** 1 when this is the language the user pursues, else 0. */
    public int getLanguagePursuing() {
        return languagePursuing;
    }

    public void setLanguagePursuing(int languagePursuing) {
        this.languagePursuing = languagePursuing;
    }

    public int getCurrentCourseSequence() {
        return currentCourseSequence;
    }

    public void setCurrentCourseSequence(int currentCourseSequence) {
        this.currentCourseSequence = currentCourseSequence;
    }

    public int getCurrentSubtopicSequence() {
        return currentSubtopicSequence;
    }

    public void setCurrentSubtopicSequence(int currentSubtopicSequence) {
        this.currentSubtopicSequence = currentSubtopicSequence;
    }

    public String getCurrentCourseUri() {
        return currentCourseUri;
    }

    public void setCurrentCourseUri(String currentCourseUri) {
        this.currentCourseUri = currentCourseUri;
    }

    public String getCurrentSubtopicUri() {
        return currentSubtopicUri;
    }

    public void setCurrentSubtopicUri(String currentSubtopicUri) {
        this.currentSubtopicUri = currentSubtopicUri;
    }

    public int getTotalTopics() {
        return totalTopics;
    }

    public void setTotalTopics(int totalTopics) {
        this.totalTopics = totalTopics;
    }

    /** The quiz result; the server always sends it (status null before any attempt). */
    public QuizStatus getQuizStatus() {
        return quizStatus;
    }

    public void setQuizStatus(QuizStatus quizStatus) {
        this.quizStatus = quizStatus;
    }

    /**
     * The quiz result of a language: {@code status} null before any attempt, 1 failed, 2 passed.
     */
    public static class QuizStatus {

        private Integer status;
        private int score;

        public QuizStatus() {
        }

        public QuizStatus(Integer status, int score) {
            this.status = status;
            this.score = score;
        }

        public Integer getStatus() {
            return status;
        }

        public int getScore() {
            return score;
        }
    }
}
