/*
 * Click handler that sends a bottom-sheet button press to one of three activities, chosen by
 * action. Action 1 forwards the click to the course screen, action 0 saves a name and shows the
 * certificate, and any other value forwards it to the quiz screen. target and extra are stored as
 * Object and cast per action, so the caller must pair each action with the matching activity and
 * extra type, or the click throws ClassCastException.
 */
package ui.listeners;

import ab.java.programming.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.QuizActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import base.BaseActivity;
import utils.AppPreferences;

public final class ActivityClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final int action;
    public final Object target;
    /**
     * Payload that depends on action: a View.OnClickListener for the course and quiz paths, and
     * the name EditText for the certificate path.
     */
    public final Object extra;

    public ActivityClickListener(BaseActivity target, Object extra, BottomSheetDialog bottomSheet, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                CourseActivity courseActivity = (CourseActivity) this.target;
                View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
                courseActivity.onDialogClick(onClickListener, bottomSheet, view);
                return;
            }
            case 0: {
                InputMethodManager inputMethodManager;
                CertificateActivity certificateActivity = (CertificateActivity) this.target;
                EditText editText = (EditText) this.extra;
                // The keyboard is hidden first, whether or not the name turns out valid, and only
                // while the activity is not finishing and the input service is present.
                if (!certificateActivity.isFinishing() && (inputMethodManager = (InputMethodManager) certificateActivity.getSystemService(Context.INPUT_METHOD_SERVICE)) != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Empty text shows a toast and leaves the sheet open. A name of only spaces
                // passes, because TextUtils.isEmpty checks only for null or zero length.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    certificateActivity.overlayView.setBlurEnabled(false);
                    String name = editText.getText().toString();
                    // The name is saved before the fragment is built, so it is kept even when
                    // language is null and no certificate fragment is shown.
                    AppPreferences.getPreferences().edit().putString("nameOnCertificate", name).apply();
                    ModelLanguage modelLanguage = certificateActivity.language;
                    if (modelLanguage != null) {
                        int languageId = modelLanguage.getLanguageId();
                        String languageName = certificateActivity.language.getName();
                        Fragment fragment = CertificateFragment.newInstance(languageId, languageName, name);
                        certificateActivity.showFragment(R.id.container_certificate, fragment);
                    }
                    // After a valid name the sheet closes, whether or not the fragment was shown.
                    if (bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                        return;
                    }
                    return;
                }
                String message = certificateActivity.getString(R.string.enter_name);
                Toast.makeText(certificateActivity, message, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Reached for every action other than 0 and 1.
        QuizActivity quizActivity = (QuizActivity) this.target;
        View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
        quizActivity.onDialogClick(onClickListener, bottomSheet, view);
    }
}
