package com.torlania.java.models.pro;

/**
 * A question and its answer on the pro screen. Built in the app.
 */
public class ModelFaq {

    private final String question;
    private final String answer;

    public ModelFaq(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
