package com.torlania.java.models.notification;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A notification kept for the user. Stored; {@code id} is the primary key.
 * <p>
 * JSON: {@code {"id":1,"title":"New course","message":"Kotlin is here"}}
 */
public class ModelNotification extends RealmObject {

    @PrimaryKey
    private int id;
    private String title;
    private String message;

    public ModelNotification() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
