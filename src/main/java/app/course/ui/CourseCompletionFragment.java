/*
 * Shows the end-of-course screen from the fragment arguments: the finished course title, the next
 * course title and a language id. When every course of that language is visited, the continue
 * button is relabelled as a test or certificate step. QuizResultEvent codes go out on the default
 * EventBus: 26 when data loads, 21 on continue and 23 on close. The continue button fades in after
 * a delay that depends on whether a next title is shown, and it becomes enabled when that fade
 * starts.
 */
package app.course.ui;

import ab.java.programming.R;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.QuizViewModel;

import base.ActivityHolder;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;

import databinding.FragmentCourseCompletionBinding;

import events.QuizResultEvent;

import io.realm.RealmQuery;

import org.greenrobot.eventbus.EventBus;

public class CourseCompletionFragment extends ActivityHolder {

    /**
     * Set in onCreateView; initViews, loadData and onClick all read it, so they depend on the view
     * having been inflated first.
     */
    public FragmentCourseCompletionBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_completion, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.ivClose.setImageResource(R.drawable.ic_close_light);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        binding.btnContinue.setOnClickListener(this);
        // Posted before the arguments are read, so event 26 goes out even when the bundle is
        // missing.
        EventBus.getDefault().post(new QuizResultEvent(26));

        // 0 stands for no language id. Bundle.getInt also returns 0 for a missing key, so both
        // cases skip the completion check below.
        int languageId = 0;
        String currTitle = null, nextTitle = null;

        Bundle bundle = getArguments();
        if (bundle != null) {
            languageId = bundle.getInt("languageId");
            currTitle = bundle.getString("currTitle");
            nextTitle = bundle.getString("nextTitle");
        }

        if (currTitle != null) {
            binding.tvCurrentTitle.setText(currTitle);
        }

        if (nextTitle != null) {
            binding.tvNextTitle.setText(nextTitle);
        } else {
            // With a null next title the whole next-course row is hidden rather than shown empty.
            binding.layoutNext.setVisibility(View.GONE);
        }

        if (languageId != 0) {
            // The provider is scoped to the host activity, so the same view model instance is
            // shared with that activity's other fragments; the quiz and language id are read after
            // selectLanguage.
            QuizViewModel viewModel = new ViewModelProvider(activity).get(QuizViewModel.class);
            viewModel.selectLanguage(languageId);

            io.realm.Realm.getDefaultInstance();
            io.realm.RealmConfiguration.Builder configurationBuilder = new io.realm.RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
            configurationBuilder.allowWritesOnUiThread(true);
            io.realm.RealmConfiguration configuration = configurationBuilder.build();
            ModelQuiz quiz = viewModel.getQuiz();
            // The query filters on the view model's languageId, not on the argument read from the
            // bundle.
            int quizLanguageId = viewModel.languageId;

            // Courses of the language that were not visited yet
            io.realm.RealmResults unvisitedCourses;
            // try-with-resources closes this outer instance on exit; the results come from
            // courseRealm, a second instance opened with the same configuration.
            try (io.realm.BaseRealm realm = io.realm.Realm.getInstance(configuration)) {
                realm.checkAllowQueriesOnUiThread();
                io.realm.Realm courseRealm = io.realm.Realm.getInstance(configuration);
                courseRealm.checkIfValid();
                RealmQuery<ModelCourse> query = courseRealm.where(ModelCourse.class);
                query.equalTo("languageId", quizLanguageId);
                query.equalTo("visited", Boolean.FALSE);
                unvisitedCourses = query.findAll();
            }
            // Zero unvisited rows means the language is finished; any other count leaves the
            // button text from the layout.
            boolean allVisited = unvisitedCourses.size() == 0;

            if (allVisited) {
                if (viewModel.getQuiz() != null) {
                    // A set status other than 2 asks for the test. No status or 2 leads to the
                    // certificate, as the course index does. With no quiz at all, the
                    // certificate label is used as well.
                    if (quiz.getQuizStatus() != null && quiz.getQuizStatus() != 2) {
                        binding.btnContinue.setText(R.string.start_test);
                    } else {
                        binding.btnContinue.setText(R.string.get_certificate);
                    }
                } else {
                    binding.btnContinue.setText(R.string.get_certificate);
                }
            }
        }

        // An empty but non-null next title keeps the row visible with empty text, skips the title
        // fade, and uses the short button delay.
        if (!TextUtils.isEmpty(nextTitle)) {
            binding.tvNextTitle.animate()
                    .alpha(1.f)
                    .setDuration(600L)
                    .setStartDelay(200L)
                    .start();
            startButtonAnimation(true);
        } else {
            startButtonAnimation(false);
        }
    }

    /**
     * Fades the continue button in over 600 ms. With a next title it waits 1100 ms, so it appears
     * after the title fade ends at 800 ms (200 ms delay plus 600 ms). Without one it waits only
     * 200 ms.
     */
    public final void startButtonAnimation(boolean showNext) {
        binding.btnContinue.animate()
                .alpha(1.f)
                .setDuration(600L)
                .setStartDelay(showNext ? 1100L : 200L)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The button becomes clickable when its fade begins, not when it ends.
                        binding.btnContinue.setEnabled(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the binding; a click from any other view posts
        // nothing.
        if (view == binding.btnContinue) {
            EventBus.getDefault().post(new QuizResultEvent(21));
        } else if (view == binding.ivClose) {
            EventBus.getDefault().post(new QuizResultEvent(23));
        }
    }
}
