package com.torlania.java.models.signup;

import java.util.ArrayList;

/**
 * Request body of an email sign-up: the email, the password, the client and the ids of the
 * languages the user is learning.
 * <p>
 * JSON: {@code {"client":"android","courses":[2],"email":"ann@example.com","password":"secret1"}}
 */
public class ModelEmailSignUp {

    private final String client;
    private final ArrayList<Integer> courses;
    private final String email;
    private final String password;

    public ModelEmailSignUp(String client, ArrayList<Integer> courses, String email, String password) {
        this.client = client;
        this.courses = courses;
        this.email = email;
        this.password = password;
    }
}
