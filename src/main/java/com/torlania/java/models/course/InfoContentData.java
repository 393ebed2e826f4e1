package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One block of an info (teaching) screen: its {@code type} (e.g. "TEXT", "CODE", "IMAGE", "GIF"), the
 * text or code shown, the code's output, the image or GIF shown, the audio that reads it and the
 * highlights inside it.
 * <p>
 * JSON: {@code {"type":"CODE","code":"System.out.println(1);","content":"Prints 1","output":"1",
 * "image":"http://.../a.png","audio":"http://.../a.mp3","listHighlightData":[ListHighlightData]}}
 */
public class InfoContentData extends RealmObject {

    private String type;
    private String code;
    private String content;
    private String output;
    private String image;
    private String audio;
    private RealmList<ListHighlightData> listHighlightData;

    public InfoContentData() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public RealmList<ListHighlightData> getListHighlightData() {
        return listHighlightData;
    }

    public void setListHighlightData(RealmList<ListHighlightData> listHighlightData) {
        this.listHighlightData = listHighlightData;
    }
}
