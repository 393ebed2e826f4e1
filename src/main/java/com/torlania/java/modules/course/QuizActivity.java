package com.torlania.java.modules.course;

import ab.java.programming.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.course.ui.InitQuizFragment;
import app.course.ui.MultiActionClickListener;
import app.course.ui.QuizDialogClickListener;
import app.course.ui.QuizDialogShowListener;
import app.course.ui.QuizFragment;
import app.course.ui.QuizResultFragment;
import app.course.ui.QuizSheetClickListener;
import app.course.ui.QuizViewModel;
import base.BaseActivity;
import databinding.ActivityCourseBinding;
import eightbitlab.com.blurview.BlockingBlurController;
import eightbitlab.com.blurview.RenderScriptBlur;
import events.QuizResultEvent;
import io.realm.Realm;
import repository.LanguageLocalStore;
import sound.SoundPlayer;
import ui.listeners.ActivityClickListener;
import utils.AppPreferences;

/**
 * The test of a language, started by the course index with the extra "languageId" for request
 * 1007. Its steps follow the events the fragments post: the intro (51 start, 52 later), 12 random
 * questions of the language's quiz (25 done, with the scores), the result (26 stores it; 23 after a
 * pass asks for the certificate, 22 tries again). Answers get a correct/wrong sheet over the
 * blurred screen. The result is RESULT_OK with "finished" true when the certificate is wanted.
 */
public class QuizActivity extends BaseActivity {

    public ActivityCourseBinding binding;
    public QuizViewModel viewModel;
    public SoundPlayer soundPlayer;
    public int languageId;
    public String language;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);
        soundPlayer = new SoundPlayer();

        // Blur over the content while a sheet is shown: radius 10, frames cleared with the window
        // background, off until a sheet opens.
        View decorView = getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        BlockingBlurController blurController = (BlockingBlurController) binding.blurView.setupWith(contentView);
        blurController.frameClearDrawable = windowBackground;
        blurController.blurAlgorithm = new RenderScriptBlur(this);
        blurController.blurRadius = 10f;
        binding.blurView.setBlurEnabled(false);
        binding.mainContent.animate().alpha(1.0f).setDuration(500).start();

        languageId = getIntent().getIntExtra("languageId", 0);
        ModelLanguage modelLanguage = new LanguageLocalStore().getLanguage(languageId);
        language = modelLanguage != null ? modelLanguage.getName() : null;
        viewModel = new ViewModelProvider(this).get(QuizViewModel.class);
        viewModel.quizId = languageId;

        replaceFragment(R.id.layout_container, new InitQuizFragment());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }

    @Subscribe
    public void onEvent(QuizResultEvent event) {
        switch (event.code) {
            case 51:
            case 22:
                startQuiz();
                break;
            case 52:
                finishWithResult(false);
                break;
            case 25:
                Bundle scores = event.bundle != null ? event.bundle : new Bundle();
                replaceFragment(R.id.layout_container, QuizResultFragment.newInstance(
                        scores.getInt("score"), scores.getInt("passing", 9), scores.getInt("total", 12)));
                break;
            case 26:
                if (event.data != null) {
                    saveResult(event.data.getInt("quizStatus"), event.data.getInt("quizScore"));
                }
                break;
            case 23:
                finishWithResult(true);
                break;
            default:
                break;
        }
    }

    /** Shows 12 random questions of the quiz; without a quiz the screen closes. */
    public final void startQuiz() {
        ModelQuiz quiz = viewModel.getQuiz();
        if (quiz == null || quiz.getPsQuizContentData() == null || quiz.getPsQuizContentData().size() < 12) {
            Toast.makeText(this, R.string.msg_error, Toast.LENGTH_LONG).show();
            finishWithResult(false);
            return;
        }
        List<InteractionContentData> questions = viewModel.getRandomQuestions();
        QuizFragment fragment = new QuizFragment();
        Bundle args = new Bundle();
        args.putString("language", language);
        args.putString("questionList", new Gson().toJson(questions));
        fragment.setArguments(args);
        replaceFragment(R.id.layout_container, fragment);
    }

    /**
     * Stores the test's result on the language's quiz (status 1 failed, 2 passed). A pass stays a
     * pass when a later try fails.
     */
    public final void saveResult(int quizStatus, int quizScore) {
        Realm realm = viewModel.repository.getRealm();
        realm.executeTransaction(r -> {
            ModelQuiz quiz = r.where(ModelQuiz.class).equalTo("languageId", languageId).findFirst();
            if (quiz != null) {
                boolean passedBefore = quiz.getQuizStatus() != null && quiz.getQuizStatus() == 2;
                if (!passedBefore || quizStatus == 2) {
                    quiz.setQuizStatus(quizStatus);
                    quiz.setScore(quizScore);
                }
            }
        });
        AppPreferences.setSyncPending(true);
    }

    /**
     * Shows the sheet for an answer: type 3 correct, 4 wrong, 1 an explanation, with message.
     * skipClose hides its close button (in the test an answer must be confirmed); continue and a
     * tap on the message run listener after the sheet closes.
     */
    @SuppressLint("InflateParams")
    public void showFeedbackSheet(int type, String message, boolean skipClose, View.OnClickListener listener) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View contentSheet = null;
        int soundId = -1;
        switch (type) {
            case 1:
                contentSheet = layoutInflater.inflate(R.layout.bs_explanation, null);
                break;
            case 3:
                contentSheet = layoutInflater.inflate(R.layout.bs_correct, null);
                soundId = R.raw.correct;
                break;
            case 4:
                contentSheet = layoutInflater.inflate(R.layout.bs_incorrect, null);
                soundId = R.raw.wrong;
                break;
            default:
                break;
        }
        if (contentSheet == null) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(contentSheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentSheet.getParent());
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_520));
        TextView textMessage = contentSheet.findViewById(R.id.text_label_message);
        ImageView imageClose = contentSheet.findViewById(R.id.image_close);
        Button buttonContinue = contentSheet.findViewById(R.id.button_continue);
        LottieAnimationView animationView = contentSheet.findViewById(R.id.animation_view);
        View layoutTap = contentSheet.findViewById(R.id.layout_tap);

        textMessage.setText(message);
        buttonContinue.setOnClickListener(new QuizSheetClickListener(this, listener, dialog));
        layoutTap.setOnClickListener(new ActivityClickListener(this, listener, dialog, 2));
        if (skipClose) {
            imageClose.setVisibility(View.GONE);
        } else {
            imageClose.setOnClickListener(new MultiActionClickListener(this, dialog, 0));
        }
        dialog.setOnShowListener(new QuizDialogShowListener(this, animationView));
        dialog.show();
        if (soundId != -1) {
            soundPlayer.play(this, soundId);
        }
    }

    /**
     * A sheet button: blur off, the sheet closes if still showing, the caller's listener runs,
     * then the screen goes back to full screen.
     */
    public void onDialogClick(View.OnClickListener listener, BottomSheetDialog sheet, View view) {
        binding.blurView.setBlurEnabled(false);
        if (sheet.isShowing()) {
            sheet.dismiss();
        }
        if (listener != null) {
            listener.onClick(view);
        }
        hideSystemUi();
    }

    /** Sticky immersive mode: the bars hide and show only briefly on an edge swipe. */
    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Ends the screen; finished true asks the course screen for the certificate. */
    public final void finishWithResult(boolean finished) {
        Intent data = new Intent();
        data.putExtra("finished", finished);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Back asks first: quitting loses the test's progress. */
    @Override
    public void onBackPressed() {
        QuizDialogClickListener listener = new QuizDialogClickListener(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.are_you_sure_about_that)
                .setMessage(R.string.all_progress_lost)
                .setPositiveButton(R.string.quit, listener)
                .setNegativeButton(R.string.cancel_caps, listener)
                .show();
    }
}
