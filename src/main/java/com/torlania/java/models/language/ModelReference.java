package com.torlania.java.models.language;

/**
 * What to download for a language's reference or programs: the zip's path (relative to the base
 * URL), whether the language has programs, and its id and name (the name names the folder it is
 * unzipped into). Passed to the download worker as JSON under "courses.ref".
 * <p>
 * JSON: {@code {"zipPath":"files/reference/java.zip","program":true,"languageId":2,"languageName":"Java"}}
 */
public class ModelReference {

    private String zipPath;
    private boolean program;
    private int languageId;
    private String languageName;

    public ModelReference() {
    }

    public ModelReference(String zipPath, boolean program, int languageId, String languageName) {
        this.zipPath = zipPath;
        this.program = program;
        this.languageId = languageId;
        this.languageName = languageName;
    }

    public String getZipPath() {
        return zipPath;
    }

    public boolean isProgram() {
        return program;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }
}
