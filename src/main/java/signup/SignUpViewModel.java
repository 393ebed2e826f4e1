/*
 * Sends sign-up requests through PhApplication's API and hands each reply to SocialSignInCallback,
 * which reports to the caller's LogoutCallback. Both request bodies carry the client "android" and
 * the ids from learningCourses.
 */
package signup;

import androidx.lifecycle.ViewModel;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.ModelEmailSignUp;
import com.torlania.java.models.signup.ModelSocialLogin;

import io.realm.Realm;

import java.util.ArrayList;

import callbacks.LogoutCallback;
import repository.LanguageLocalStore;

/**
 * Builds the social and email sign-up bodies from the languages marked as learning.
 */
public class SignUpViewModel extends ViewModel {

    public final LanguageLocalStore repository;

    public SignUpViewModel() {
        Realm.getDefaultInstance();
        // The store is created once per ViewModel and read again on every learningCourses call.
        repository = new LanguageLocalStore();
    }

    /**
     * from is both the body's source and the sign-in mode that SocialSignInCallback attaches when
     * the returned email is not valid.
     */
    public void signUpWithSocial(String token, String from, LogoutCallback callback) {
        ModelSocialLogin data = new ModelSocialLogin();
        data.setClient("android");
        data.setCourses(learningCourses());
        data.setFrom(from);
        data.setToken(token);

        PhApplication.instance.getApi().signUpSocial(data)
                .enqueue(new SocialSignInCallback(this, from, callback));
    }

    /** Email sign-up; its answer is handled as a social sign-up's. */
    public void signUpWithEmail(String email, String password, LogoutCallback callback) {
        PhApplication.instance.getApi().signUpEmail(new ModelEmailSignUp("android", learningCourses(), email, password))
                .enqueue(new SocialSignInCallback(this, "Email", callback));
    }

    /**
     * Keeps store order: languages 1 (learning), 2 (not) and 5 (learning) give [1, 5]. When none
     * are learning the result is an empty list, which is still sent.
     */
    public final ArrayList<Integer> learningCourses() {
        ArrayList<Integer> courses = new ArrayList<>();
        for (ModelLanguage language : repository.getLanguages()) {
            if (language.isLearning()) {
                courses.add(language.getLanguageId());
            }
        }
        return courses;
    }
}
