package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The final quiz of a language: its question pool and the user's result. One stored quiz per
 * language ({@code languageId} is the primary key). {@code quizStatus} is null before any attempt,
 * 1 after a failed and 2 after a passed attempt; {@code score} is the last score. The server sends
 * the pool without a status.
 * <p>
 * JSON: {@code {"languageId":2,"quizStatus":null,"score":0,"psQuizContentData":[InteractionContentData]}}
 */
public class ModelQuiz extends RealmObject {

    @PrimaryKey
    private int languageId;
    private Integer quizStatus;
    private int score;
    private RealmList<InteractionContentData> psQuizContentData;

    public ModelQuiz() {
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /** Null before any attempt, 1 failed, 2 passed. */
    public Integer getQuizStatus() {
        return quizStatus;
    }

    public void setQuizStatus(Integer quizStatus) {
        this.quizStatus = quizStatus;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public RealmList<InteractionContentData> getPsQuizContentData() {
        return psQuizContentData;
    }

    public void setPsQuizContentData(RealmList<InteractionContentData> psQuizContentData) {
        this.psQuizContentData = psQuizContentData;
    }
}
