package com.torlania.java.models.course.programs;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An example program of a language: its title, category, code and the output the code prints.
 * Stored; {@code id} is the primary key (unique across languages).
 * <p>
 * JSON: {@code {"id":101,"languageId":2,"category":"Basics","title":"Hello World","code":"...","output":"Hello World"}}
 */
public class ModelProgram extends RealmObject {

    @PrimaryKey
    private int id;
    private int languageId;
    private String category;
    private String title;
    private String code;
    private String output;

    public ModelProgram() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }
}
