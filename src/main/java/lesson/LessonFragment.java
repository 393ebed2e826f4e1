package lesson;

import ab.java.programming.R;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.course.CourseActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.course.ui.MediaErrorListener;
import app.course.ui.PlayerCompletionListener;
import app.course.ui.QuizFragment;
import base.ActivityHolder;
import content.InfoView;
import databinding.FragmentCourseLearnBinding;
import interaction.InteractionListener;
import interaction.InteractionView;
import io.realm.Realm;
import listener.QuizEventListener;
import repository.QuizLocalStore;

/**
 * A lesson (subtopic) shown one screen at a time in CourseActivity: the progress bar over its
 * screens, the current screen's blocks, and a continue button that goes on to the next screen and,
 * after the last one, tells the activity the lesson is done. A tapped highlight opens its
 * explanation, and a block's audio button plays the audio (the downloaded file when there is one).
 * A screen's question is shown under its blocks with the quiz's question views, and its answers
 * get their response in the explanation sheet.
 * <p>
 * Arguments: "languageId", "language" (name, for the code colours), "courseUriKey",
 * "topicUriKey" (the subtopic).
 */
public class LessonFragment extends ActivityHolder implements QuizEventListener, InteractionListener {

    public FragmentCourseLearnBinding binding;
    public ModelSubtopic subtopic;
    public int languageId;
    public String language;
    /** Index of the screen shown; -1 before the first. */
    public int currentPage = -1;
    /** True while a screen slides in; the continue button and swipes wait for it. */
    public boolean isLocked = false;
    /**
     * Side the next screen comes in from: true from the left (as after a swipe to the right),
     * false from the right.
     */
    public boolean isBackward = false;
    public MediaPlayer mediaPlayer;

    public static LessonFragment newInstance(int languageId, String language, String courseUriKey, String topicUriKey) {
        LessonFragment fragment = new LessonFragment();
        Bundle args = new Bundle();
        args.putInt("languageId", languageId);
        args.putString("language", language);
        args.putString("courseUriKey", courseUriKey);
        args.putString("topicUriKey", topicUriKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_learn, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.ivClose.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (subtopic == null) {
            subtopic = loadSubtopic();
        }
    }

    @Override
    public void loadData() {
        if (subtopic == null) {
            // Nothing to show (an unknown subtopic): the screen closes.
            activity.finish();
            return;
        }
        List<ModelScreensContent> screens = subtopic.getModelScreensContent();
        if (screens == null || screens.isEmpty()) {
            onLessonFinished();
            return;
        }
        binding.textTitle.setText(subtopic.getSubtopicName());
        binding.progressView.setPageCount(screens.size());
        // A view made again shows the screen it had; the first view shows screen 0.
        if (currentPage >= 0) {
            currentPage--;
        }
        showPage();
    }

    /**
     * The stored subtopic topicUriKey of the course courseUriKey (language languageId), or null.
     */
    public ModelSubtopic loadSubtopic() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        languageId = args.getInt("languageId");
        language = args.getString("language");
        return findSubtopic(languageId, args.getString("courseUriKey"), args.getString("topicUriKey"));
    }

    /** The stored subtopic topicUriKey of the course courseUriKey of the language, or null. */
    public static ModelSubtopic findSubtopic(int languageId, String courseUriKey, String topicUriKey) {
        Realm realm = new QuizLocalStore().getRealm();
        List<ModelCourse> courses = realm.where(ModelCourse.class).equalTo("languageId", languageId).findAll();
        for (ModelCourse course : courses) {
            if (course.getUriKey() == null || !course.getUriKey().equals(courseUriKey) || course.getModelSubtopics() == null) {
                continue;
            }
            for (ModelSubtopic candidate : course.getModelSubtopics()) {
                if (candidate.getUriKey() != null && candidate.getUriKey().equals(topicUriKey)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Shows the screen after {@link #currentPage} and makes it the current one; past the last
     * screen nothing happens. The progress bar keeps the furthest screen reached.
     */
    public void showPage() {
        List<ModelScreensContent> screens = subtopic.getModelScreensContent();
        if (screens == null || currentPage + 1 >= screens.size()) {
            return;
        }
        currentPage++;
        if (currentPage > binding.progressView.getCurrentIndex()) {
            binding.progressView.setCurrentIndex(currentPage);
        }
        InfoView view = new InfoView(activity);
        view.setInfoEventListener(this);
        view.setComponentData(language, screens.get(currentPage).getInfoContentData());
        InteractionContentData question = screens.get(currentPage).getInteractionContentData();
        InteractionView questionView = question == null ? null : QuizFragment.newQuestionView(activity, language, question);
        if (questionView != null) {
            questionView.setInteractionEventListener(this);
            view.content.addView(questionView);
        }
        binding.container.removeAllViews();
        binding.container.addView(view);
        binding.btnContinue.setText(currentPage == screens.size() - 1 ? "Finish" : "Continue");

        // The screen slides in over 300 ms; until then the lesson is locked.
        isLocked = true;
        int width = binding.container.getWidth();
        view.setTranslationX(isBackward ? -width : width);
        view.animate().translationX(0f).setDuration(300L).withEndAction(() -> isLocked = false).start();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.btnContinue) {
            if (isLocked || subtopic == null) {
                return;
            }
            if (currentPage < subtopic.getModelScreensContent().size() - 1) {
                isBackward = false;
                showPage();
            } else {
                onLessonFinished();
            }
        } else if (view == binding.ivClose) {
            activity.onBackPressed();
        }
    }

    /** The last screen was passed: the host screen records the lesson and moves on. */
    public void onLessonFinished() {
        ((CourseActivity) activity).onLessonFinished();
    }

    /** Shows the explanation of a highlighted word. */
    public void showExplanation(String text) {
        ((CourseActivity) activity).showExplanation(text);
    }

    @Override
    public void onInfoEvent(String audio) {
        playAudio(audio);
    }

    @Override
    public void onInfoAction(String content) {
        onClick(binding.btnContinue);
    }

    @Override
    public void onHighlight(HighlightData data) {
        if (data != null && !TextUtils.isEmpty(data.getContent())) {
            showExplanation(data.getContent());
        }
    }

    @Override
    public void onCorrectAnswer(String response) {
        showExplanation(response);
    }

    @Override
    public void onWrongAnswer(String response) {
        showExplanation(response);
    }

    /**
     * Plays a block's audio: the file the audio download put under
     * "languageId/subtopic uri key/" when it is there, else the url itself.
     */
    public void playAudio(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        releasePlayer();
        String source = url;
        File root = activity.getExternalFilesDir(null);
        if (root != null && subtopic != null) {
            File local = new File(root, languageId + File.separator + subtopic.getUriKey()
                    + File.separator + lastSegment(url));
            if (local.isFile()) {
                source = local.getPath();
            }
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, 1));
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener(MediaErrorListener.INSTANCE);
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            Toast.makeText(activity, R.string.msg_error, Toast.LENGTH_SHORT).show();
        }
    }

    /** The audio ended (the completion listener has released the player). */
    public void onAudioComplete() {
        mediaPlayer = null;
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    /** Last path segment of a url or path, without its query. */
    public static String lastSegment(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
