/* Stand-in for the Facebook SDK's LoginClient (com.facebook.login): here only its Request (what one login
   asks for, handed to FacebookActivity) and Result.Code (how a login ended). */
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Only LoginClient's Request and Result.Code exist in this stub, whereas the SDK's LoginClient
 * also runs the login handlers and produces the result. Several Request fields kept here have no
 * getter, such as the auth type, application id, nonce, code verifier and challenge, and the
 * messenger page id. The SDK's Request exposes them.
 */
public class LoginClient {

    /** One login request. */
    public static class Request implements Parcelable {

        private final LoginBehavior loginBehavior;
        private Set<String> permissions;
        private final DefaultAudience defaultAudience;
        private final String authType;
        private final String applicationId;
        private final String authId;
        private boolean isRerequest;
        private String messengerPageId;
        private boolean resetMessengerState;
        private final LoginTargetApp loginTargetApp;
        private boolean isFamilyLogin;
        private boolean shouldSkipAccountDeduplication;
        private final String nonce;
        private final String codeVerifier;
        private final String codeChallenge;
        private final CodeChallengeMethod codeChallengeMethod;

        public Request(@NonNull LoginBehavior loginBehavior, @Nullable Set<String> permissions,
                @NonNull DefaultAudience defaultAudience, @NonNull String authType,
                @Nullable String applicationId, @NonNull String authId, @Nullable LoginTargetApp targetApp,
                @Nullable String nonce, @Nullable String codeVerifier, @Nullable String codeChallenge,
                @Nullable CodeChallengeMethod codeChallengeMethod) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions != null ? permissions : new HashSet<>();
            this.defaultAudience = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
            this.loginTargetApp = targetApp != null ? targetApp : LoginTargetApp.FACEBOOK;
            this.nonce = nonce;
            this.codeVerifier = codeVerifier;
            this.codeChallenge = codeChallenge;
            this.codeChallengeMethod = codeChallengeMethod;
        }

        private Request(Parcel in) {
            loginBehavior = LoginBehavior.valueOf(in.readString());
            ArrayList<String> permissionList = new ArrayList<>();
            in.readStringList(permissionList);
            permissions = new HashSet<>(permissionList);
            defaultAudience = DefaultAudience.valueOf(in.readString());
            authType = in.readString();
            applicationId = in.readString();
            authId = in.readString();
            isRerequest = in.readInt() != 0;
            messengerPageId = in.readString();
            resetMessengerState = in.readInt() != 0;
            loginTargetApp = LoginTargetApp.valueOf(in.readString());
            isFamilyLogin = in.readInt() != 0;
            shouldSkipAccountDeduplication = in.readInt() != 0;
            nonce = in.readString();
            codeVerifier = in.readString();
            codeChallenge = in.readString();
            String method = in.readString();
            codeChallengeMethod = method != null ? CodeChallengeMethod.valueOf(method) : null;
        }

        @NonNull
        public LoginBehavior getLoginBehavior() {
            return loginBehavior;
        }

        @NonNull
        public Set<String> getPermissions() {
            return Collections.unmodifiableSet(permissions);
        }

        @NonNull
        public DefaultAudience getDefaultAudience() {
            return defaultAudience;
        }

        @NonNull
        public String getAuthId() {
            return authId;
        }

        public boolean isRerequest() {
            return isRerequest;
        }

        public void setRerequest(boolean isRerequest) {
            this.isRerequest = isRerequest;
        }

        public void setMessengerPageId(@Nullable String messengerPageId) {
            this.messengerPageId = messengerPageId;
        }

        public void setResetMessengerState(boolean resetMessengerState) {
            this.resetMessengerState = resetMessengerState;
        }

        @NonNull
        public LoginTargetApp getLoginTargetApp() {
            return loginTargetApp;
        }

        public boolean isFamilyLogin() {
            return isFamilyLogin;
        }

        public void setFamilyLogin(boolean isFamilyLogin) {
            this.isFamilyLogin = isFamilyLogin;
        }

        public void setShouldSkipAccountDeduplication(boolean shouldSkipAccountDeduplication) {
            this.shouldSkipAccountDeduplication = shouldSkipAccountDeduplication;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(loginBehavior.name());
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(defaultAudience.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeInt(isRerequest ? 1 : 0);
            dest.writeString(messengerPageId);
            dest.writeInt(resetMessengerState ? 1 : 0);
            dest.writeString(loginTargetApp.name());
            dest.writeInt(isFamilyLogin ? 1 : 0);
            dest.writeInt(shouldSkipAccountDeduplication ? 1 : 0);
            dest.writeString(nonce);
            dest.writeString(codeVerifier);
            dest.writeString(codeChallenge);
            dest.writeString(codeChallengeMethod != null ? codeChallengeMethod.name() : null);
        }

        public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                return new Request(in);
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    /** How a login ended. */
    public static class Result {

        /**
         * The SDK's Result.Code also has SUCCESS ("success"). This stub has only CANCEL and ERROR,
         * so a code for a successful login cannot be expressed here.
         */
        public enum Code {
            CANCEL("cancel"),
            ERROR("error");

            private final String loggingValue;

            Code(String loggingValue) {
                this.loggingValue = loggingValue;
            }

            @NonNull
            public String getLoggingValue() {
                return loggingValue;
            }
        }
    }
}
