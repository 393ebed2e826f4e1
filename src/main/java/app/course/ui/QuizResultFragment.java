/*
 * Fragment that turns the score, passing mark and total from its arguments into the result screen.
 * startEntryAnimation reads the arguments, fills the views, sets passed and posts QuizResultEvent
 * 26 carrying the status and score. It must run before any click, because it also binds the click
 * listener that onClick depends on.
 */
package app.course.ui;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.util.Locale;

import base.ActivityHolder;
import org.greenrobot.eventbus.EventBus;
import databinding.FragmentQuizResultBinding;
import events.QuizResultEvent;

/**
 * Shows the quiz score and the pass or fail state, and reports the result through EventBus.
 */
public class QuizResultFragment extends ActivityHolder {
    public FragmentQuizResultBinding binding;
    /**
     * Stays false when there are no arguments, so the primary button then posts event 22.
     */
    public boolean passed = false;

    public QuizResultFragment() {
    }

    /**
     * Stores the three values under the keys score, passing and total, which startEntryAnimation
     * reads back.
     */
    public static QuizResultFragment newInstance(int score, int passingScore, int totalScore) {
        QuizResultFragment quizResultFragment = new QuizResultFragment();
        Bundle args = new Bundle();
        args.putInt("score", score);
        args.putInt("passing", passingScore);
        args.putInt("total", totalScore);
        quizResultFragment.setArguments(args);
        return quizResultFragment;
    }

    @Override
    public void onAnimationSetup() {

    }

    @Override
    public void onClick(View view) {
        // The primary button posts 23 after a pass and 22 otherwise; the secondary button always
        // posts 22.
        if (view == binding.primaryButton) {
            if (passed) {
                EventBus.getDefault().post(new QuizResultEvent(23));
            } else {
                EventBus.getDefault().post(new QuizResultEvent(22));
            }
        } else if (view == binding.secondaryButton) {
            EventBus.getDefault().post(new QuizResultEvent(22));
        }
    }

    @Override
    public void startEntryAnimation() {
        binding.setClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int score = bundle.getInt("score", 0);
            // Missing values fall back to a score of 0, a passing mark of 9 and a total of 12.
            int passingScore = bundle.getInt("passing", 9);
            int totalScore = bundle.getInt("total", 12);
            binding.tvScore.setText(String.format(getString(R.string.you_have_scored), score, totalScore));
            // The percentage uses integer division and is truncated: 10 of 12 gives 1000 / 12 =
            // 83, shown as 83%. The total must not be 0, or the division throws
            // ArithmeticException.
            binding.tvPercentage.setText(String.format(Locale.getDefault(), "%d%%", (score * 100 / totalScore)));
            // Reaching the passing mark is enough: with a mark of 9, a score of 9 passes and a
            // score of 8 fails.
            passed = score >= passingScore;
            if (passed) {
                binding.layoutBackground.setBackgroundResource(R.drawable.drawable_gradient_green);
                binding.animationView.setAnimation(R.raw.quiz_pass);
                binding.layoutPassed.setVisibility(View.VISIBLE);
                binding.primaryButton.setText(R.string.get_your_certificate);
                // Full marks: every question of the total answered correctly.
                if (score == totalScore) {
                    binding.tvPassMessage.setText(getString(R.string.passed_test_100));
                } else {
                    binding.layoutPartialScore.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutBackground.setBackgroundResource(R.drawable.drawable_gradient_orange1);
                binding.animationView.setAnimation(R.raw.quiz_fail);
                binding.layoutFailed.setVisibility(View.VISIBLE);
                binding.primaryButton.setText(R.string.retry);
            }
            QuizResultEvent event = new QuizResultEvent(26);
            // status 1 = failed, 2 = passed
            bundle.putInt("quizStatus", !passed ? 1 : 2);
            bundle.putInt("quizScore", score);
            event.data = bundle;
            // Posted each time startEntryAnimation runs with arguments present.
            EventBus.getDefault().post(event);
        }
        binding.primaryButton.animate()
                .alpha(1)
                .setDuration(600)
                .setStartDelay(500)
                .setInterpolator(new LinearInterpolator())
                .setListener(new QuizResultAnimatorListener(this))
                .start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_result, container, false);
        return binding.getRoot();
    }
}
