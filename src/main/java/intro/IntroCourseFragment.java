package intro;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.onboarding.IntroCourseActivity;

import org.greenrobot.eventbus.EventBus;

import events.QuizResultEvent;
import lesson.LessonFragment;
import utils.AppPreferences;

/**
 * The intro lesson a first-time user plays through in IntroCourseActivity: the lesson of the
 * "model_subtopic" argument (the subtopic as JSON), one screen at a time. IntroCourseActivity's
 * swipes page through it with {@link #currentPage}, {@link #showPage()}, {@link #isLocked} and
 * {@link #isBackward}. A highlight's explanation opens the activity's sheet, and a question's answer
 * its correct or incorrect sheet, as in the quiz: Continue on the correct sheet goes on to the next
 * screen, a wrong answer leaves the question open. After the last screen the intro counts as
 * visited and event 24 takes the user on to sign-up.
 */
public class IntroCourseFragment extends LessonFragment {

    @Override
    public ModelSubtopic loadSubtopic() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        try {
            return new Gson().fromJson(args.getString("model_subtopic"), ModelSubtopic.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void onLessonFinished() {
        AppPreferences.setVisitedIntroCourse(true);
        EventBus.getDefault().post(new QuizResultEvent(24));
    }

    @Override
    public void showExplanation(String text) {
        ((IntroCourseActivity) activity).showBottomSheet(1, text, false, null);
    }

    @Override
    public void onCorrectAnswer(String response) {
        ((IntroCourseActivity) activity).showBottomSheet(3, response, false, view -> onClick(binding.btnContinue));
    }

    @Override
    public void onWrongAnswer(String response) {
        ((IntroCourseActivity) activity).showBottomSheet(4, response, false, null);
    }
}
