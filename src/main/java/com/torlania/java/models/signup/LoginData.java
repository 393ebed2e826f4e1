package com.torlania.java.models.signup;

import com.torlania.java.models.progresssync.LanguageItem;

import java.util.ArrayList;

/**
 * The signed-in user: session token, user id, e-mail, name, how they signed in ("Google",
 * "Facebook"), pro ({@code premium}) and account state, whether they are a student (1) or not (0),
 * whether their phone number is verified, and their progress per language as the server last
 * sent it.
 * <p>
 * JSON: {@code {"token":"t-1","userid":"u1","email":"a@b.c","name":"Ada","signinMode":"Google","premium":false,
 * "active":true,"student":0,"mobileVerified":false,"userCurrentStatus":[LanguageItem]}}
 */
public class LoginData {

    private String token;
    private String userid;
    private String email;
    private String name;
    private String signinMode;
    private boolean premium;
    private boolean active;
    private int student;
    private boolean mobileVerified;
    private ArrayList<LanguageItem> userCurrentStatus;

    public LoginData() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSigninMode() {
        return signinMode;
    }

    public void setSigninMode(String signinMode) {
        this.signinMode = signinMode;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** 1 for a student, else 0. */
    public int getStudent() {
        return student;
    }

    public void setStudent(int student) {
        this.student = student;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public ArrayList<LanguageItem> getUserCurrentStatus() {
        return userCurrentStatus;
    }

    public void setUserCurrentStatus(ArrayList<LanguageItem> userCurrentStatus) {
        this.userCurrentStatus = userCurrentStatus;
    }
}
