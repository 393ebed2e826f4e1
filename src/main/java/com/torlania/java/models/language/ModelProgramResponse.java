package com.torlania.java.models.language;

import com.torlania.java.models.course.programs.ModelProgram;

import io.realm.RealmList;

/**
 * Answer of the programs fetch of a language.
 * <p>
 * JSON: {@code {"message":"SUCCESS","programList":[ModelProgram]}}
 */
public class ModelProgramResponse {

    private String message;
    private RealmList<ModelProgram> programList;

    public ModelProgramResponse() {
    }

    public String getMessage() {
        return message;
    }

    public RealmList<ModelProgram> getProgramList() {
        return programList;
    }
}
