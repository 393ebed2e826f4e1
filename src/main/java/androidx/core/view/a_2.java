package androidx.core.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.course.index.CourseIndexAdapter;
import app.course.index.CourseIndexFragment;
import app.ui.ComingSoonSheet;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.torlania.java.models.course.programs.ModelProgram;

import io.realm.Realm;

import java.util.List;

import signup.SignUpCallback;
import signup.SignUpFragment;

/**
 * Single class serving several one-method callback interfaces, in the same kind/target dispatch as
 * the sibling classes: the constructor's kind picks the branch, and target must have the type that
 * branch casts to.
 * <ul>
 * <li>2: a LanguageSelector listening to its ComingSoonSheet.</li>
 * <li>3: the course index's go-Pro row; target the CourseIndexFragment.</li>
 * <li>4: the Google sign-in screen's result; target the SignUpFragment.</li>
 * <li>5: stores a fetched program list; target the list of ModelProgram.</li>
 * <li>12: the video player's extractor factory; target the ExtractorsFactory.</li>
 * </ul>
 */
final public class a_2 implements ComingSoonSheet.ComingSoonCallback, CourseIndexAdapter.OnPremiumClickListener,
        ActivityResultCallback<ActivityResult>, Realm.Transaction, ProgressiveMediaExtractor.Factory {

    final public int kind;

    final public Object target;

    public a_2(Object target, int kind) {

        this.kind = kind;

        this.target = target;
    }

    // Kind 2: ComingSoonSheet.ComingSoonCallback declares no method, so a LanguageSelector only
    // registers as the sheet's listener here and nothing is called back.

    @Override
    public void onPremiumClick() {

        CourseIndexFragment fragment = (CourseIndexFragment) target;

        // A detached fragment or a finishing host opens nothing.
        if (fragment.activity == null || fragment.activity.isFinishing()) {
            return;
        }

        fragment.activity.openProScreen("CourseIndex", fragment.viewModel.getLanguageName(), "Normal", null);
    }

    @Override
    public void onActivityResult(ActivityResult result) {

        SignUpFragment fragment = (SignUpFragment) target;

        // Both outcomes end in the sign-up callback, which hides the progress; a failure (or a
        // cancelled sign-in screen) shows its message.
        SignUpCallback callback = new SignUpCallback(fragment);

        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());

        try {

            GoogleSignInAccount account = task.getResult(ApiException.class);

            // The account's ID token goes to the server as a "google" sign-up.
            fragment.viewModel.signUpWithSocial(account.getIdToken(), "google", callback);

        } catch (ApiException e) {

            callback.onError(e);
        }
    }

    @Override
    public void execute(Realm realm) {

        List<ModelProgram> programs = (List<ModelProgram>) target;

        // A program already stored under its id is replaced, so a new fetch updates it.
        for (ModelProgram program : programs) {
            if (program != null) {
                realm.insertOrUpdate(program);
            }
        }
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {

        // Each load of the progressive source tries the factory's extractors on the stream.
        return new BundledExtractorsAdapter((ExtractorsFactory) target);
    }
}
