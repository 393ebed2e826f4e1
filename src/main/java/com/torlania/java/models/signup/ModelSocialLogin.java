package com.torlania.java.models.signup;

import java.util.ArrayList;

/**
 * Request body of a Google or Facebook sign-up: the provider's token, which provider
 * ({@code from}: "Google" or "Facebook"), the client and the ids of the languages the user is
 * learning.
 * <p>
 * JSON: {@code {"client":"android","courses":[2,7],"from":"Google","token":"id-token"}}
 */
public class ModelSocialLogin {

    private String client;
    private ArrayList<Integer> courses;
    private String from;
    private String token;

    public ModelSocialLogin() {
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public ArrayList<Integer> getCourses() {
        return courses;
    }

    public void setCourses(ArrayList<Integer> courses) {
        this.courses = courses;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
