package com.torlania.java.models.signup;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One preference the user chose, kept on the device as a key and its value ({@code key} is the
 * primary key, so saving a key again replaces its value).
 */
public class ModelPreferences extends RealmObject {

    @PrimaryKey
    private String key;
    private String value;

    public ModelPreferences() {
    }

    public ModelPreferences(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
