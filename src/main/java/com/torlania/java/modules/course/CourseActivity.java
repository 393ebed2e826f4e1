package com.torlania.java.modules.course;

import ab.java.programming.R;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.CourseCompletionFragment;
import base.BaseActivity;
import databinding.ActivityCourseBinding;
import eightbitlab.com.blurview.BlockingBlurController;
import eightbitlab.com.blurview.RenderScriptBlur;
import events.QuizResultEvent;
import io.realm.Realm;
import io.realm.Sort;
import lesson.LessonFragment;
import repository.LanguageLocalStore;
import repository.QuizLocalStore;
import ui.listeners.ActivityClickListener;
import utils.AppPreferences;

/**
 * Plays one lesson (subtopic) of a course, started by the course index for request 1004 with the
 * extras "languageId", "courseUriKey", "topicUriKey" (and the lesson's "youtubeUriKey" and
 * "videoUriKey"). The lesson runs in a {@link LessonFragment}, or for a video lesson in
 * {@link FullScreenVideoContentActivity}; a pro-only lesson answers 1006 ("topicUriKey",
 * "currTitle") to a user who is not pro. When it is done the subtopic is
 * stored as visited and the next one as learning; the last subtopic of a course also marks the
 * course visited, starts the next course and shows the course-completed screen first. The result
 * is RESULT_OK with "isFinishAndVisitedTopic" true, and "finished" true once every course of the
 * language is visited (the index then leads on to the quiz or the certificate).
 */
public class CourseActivity extends BaseActivity {

    public ActivityCourseBinding binding;
    public int languageId;
    public String courseUriKey;
    public String topicUriKey;
    /** Set once the lesson is done: whether every course of the language is now visited. */
    public boolean languageFinished;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);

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

        Intent intent = getIntent();
        languageId = intent.getIntExtra("languageId", 0);
        courseUriKey = intent.getStringExtra("courseUriKey");
        topicUriKey = intent.getStringExtra("topicUriKey");

        ModelLanguage language = new LanguageLocalStore().getLanguage(languageId);
        String languageName = language != null ? language.getName() : null;
        ModelSubtopic subtopic = LessonFragment.findSubtopic(languageId, courseUriKey, topicUriKey);
        if (subtopic != null && subtopic.isPro() && !AppPreferences.isProUser()) {
            setResult(1006, new Intent().putExtra("topicUriKey", topicUriKey).putExtra("currTitle", subtopic.getSubtopicName()));
            finish();
        } else if (!TextUtils.isEmpty(intent.getStringExtra("videoUriKey"))) {
            startActivityForResult(new Intent(this, FullScreenVideoContentActivity.class)
                    .putExtra("videoUriKey", intent.getStringExtra("videoUriKey"))
                    .putExtra("youtubeUriKey", intent.getStringExtra("youtubeUriKey"))
                    .putExtra("currTitle", subtopic != null ? subtopic.getSubtopicName() : null), 1005);
        } else {
            replaceFragment(R.id.layout_container, LessonFragment.newInstance(languageId, languageName, courseUriKey, topicUriKey));
        }
    }

    /** The video of a video lesson ended (1005): the lesson is done. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            onLessonFinished();
        }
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

    /** Continue (21) or close (23) on the course-completed screen ends this screen. */
    @Subscribe
    public void onEvent(QuizResultEvent event) {
        if (event.code == 21 || event.code == 23) {
            finishLesson();
        }
    }

    /**
     * Stores the lesson as done. After the last subtopic of a course that was not visited before,
     * the course-completed screen comes first (its buttons end this screen); otherwise the screen
     * ends at once.
     */
    public void onLessonFinished() {
        Realm realm = new QuizLocalStore().getRealm();
        List<ModelCourse> courses = realm.where(ModelCourse.class)
                .equalTo("languageId", languageId)
                .sort("sequence", Sort.ASCENDING)
                .findAll();
        int courseIndex = -1;
        for (int i = 0; i < courses.size(); i++) {
            if (courses.get(i).getUriKey() != null && courses.get(i).getUriKey().equals(courseUriKey)) {
                courseIndex = i;
            }
        }
        if (courseIndex == -1) {
            finishLesson();
            return;
        }
        final ModelCourse course = courses.get(courseIndex);
        final ModelCourse nextCourse = courseIndex + 1 < courses.size() ? courses.get(courseIndex + 1) : null;
        final boolean courseWasVisited = course.isVisited();
        realm.executeTransaction(r -> {
            List<ModelSubtopic> subtopics = sortedSubtopics(course);
            boolean allVisited = true;
            for (int i = 0; i < subtopics.size(); i++) {
                ModelSubtopic subtopic = subtopics.get(i);
                if (subtopic.getUriKey() != null && subtopic.getUriKey().equals(topicUriKey)) {
                    subtopic.setVisited(true);
                    if (i + 1 < subtopics.size()) {
                        subtopics.get(i + 1).setLearning(true);
                    }
                }
                allVisited &= subtopic.isVisited();
            }
            if (allVisited) {
                course.setVisited(true);
                if (nextCourse != null && !nextCourse.isVisited()) {
                    nextCourse.setLearning(true);
                    List<ModelSubtopic> nextSubtopics = sortedSubtopics(nextCourse);
                    if (!nextSubtopics.isEmpty()) {
                        nextSubtopics.get(0).setLearning(true);
                    }
                }
            }
        });
        AppPreferences.setSyncPending(true);

        languageFinished = true;
        for (ModelCourse each : courses) {
            languageFinished &= each.isVisited();
        }
        if (course.isVisited() && !courseWasVisited) {
            CourseCompletionFragment fragment = new CourseCompletionFragment();
            Bundle args = new Bundle();
            args.putInt("languageId", languageId);
            args.putString("currTitle", course.getCourseName());
            args.putString("nextTitle", nextCourse != null ? nextCourse.getCourseName() : null);
            fragment.setArguments(args);
            replaceFragment(R.id.layout_container, fragment);
        } else {
            finishLesson();
        }
    }

    /** The course's subtopics by sequence. */
    public static List<ModelSubtopic> sortedSubtopics(ModelCourse course) {
        List<ModelSubtopic> subtopics = new ArrayList<>();
        if (course.getModelSubtopics() != null) {
            subtopics.addAll(course.getModelSubtopics());
        }
        subtopics.sort((a, b) -> Integer.compare(a.getSequence(), b.getSequence()));
        return subtopics;
    }

    /** Ends the screen with the lesson's result for the course index. */
    public void finishLesson() {
        Intent data = new Intent();
        data.putExtra("isFinishAndVisitedTopic", true);
        data.putExtra("finished", languageFinished);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shows the explanation of a highlighted word in a sheet over the blurred lesson; its
     * buttons close it through {@link #onDialogClick}.
     */
    public void showExplanation(String message) {
        View contentSheet = getLayoutInflater().inflate(R.layout.bs_explanation, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setContentView(contentSheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentSheet.getParent());
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460));
        ((TextView) contentSheet.findViewById(R.id.text_label_message)).setText(message);
        Button buttonContinue = contentSheet.findViewById(R.id.button_continue);
        ImageView imageClose = contentSheet.findViewById(R.id.image_close);
        buttonContinue.setOnClickListener(new ActivityClickListener(this, null, dialog, 1));
        imageClose.setOnClickListener(new ActivityClickListener(this, null, dialog, 1));
        dialog.setOnShowListener(dialogInterface -> binding.blurView.setBlurEnabled(true));
        dialog.setOnDismissListener(dialogInterface -> binding.blurView.setBlurEnabled(false));
        dialog.show();
    }

    /**
     * A sheet button: the blur goes off, the sheet closes if still showing, then the caller's
     * listener (if any) runs.
     */
    public void onDialogClick(View.OnClickListener listener, BottomSheetDialog sheet, View view) {
        binding.blurView.setBlurEnabled(false);
        if (sheet.isShowing()) {
            sheet.dismiss();
        }
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
