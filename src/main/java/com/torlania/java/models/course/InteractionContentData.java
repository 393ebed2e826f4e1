package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One quiz question. {@code type} is one of PS_INTRO, FIB, FIBRUN, MCQ2OPTIONS, MTF, MCQSS, MCQMS,
 * MCQREARRANGE, PSCODEOUTPUT; {@code fibType} is "FILL" for typed blanks (otherwise the blanks are
 * chosen). {@code options} are the choices shown and {@code answers} the right ones, in order where
 * order matters. A PS_INTRO item carries its info blocks in {@code componentData}.
 * <p>
 * JSON: {@code {"type":"MCQSS","fibType":null,"question":"Which keyword ...?","code":"...","content":"...",
 * "output":"...","options":["final","static"],"answers":["final"],"componentData":[InfoContentData]}}
 */
public class InteractionContentData extends RealmObject {

    private String type;
    private String fibType;
    private String question;
    private String code;
    private String content;
    private String output;
    private RealmList<String> options;
    private RealmList<String> answers;
    private RealmList<InfoContentData> componentData;

    public InteractionContentData() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFibType() {
        return fibType;
    }

    public void setFibType(String fibType) {
        this.fibType = fibType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public RealmList<String> getOptions() {
        return options;
    }

    public void setOptions(RealmList<String> options) {
        this.options = options;
    }

    public RealmList<String> getAnswers() {
        return answers;
    }

    public void setAnswers(RealmList<String> answers) {
        this.answers = answers;
    }

    public RealmList<InfoContentData> getComponentData() {
        return componentData;
    }

    public void setComponentData(RealmList<InfoContentData> componentData) {
        this.componentData = componentData;
    }
}
