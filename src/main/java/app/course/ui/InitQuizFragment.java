/*
 * Fragment for the quiz start screen that reports the user's choice through EventBus: the primary
 * button posts QuizResultEvent 51 and the secondary posts 52. The buttons only respond once
 * startEntryAnimation binds the click listener, and that same call fades the primary button in.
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

import base.ActivityHolder;
import org.greenrobot.eventbus.EventBus;
import databinding.FragmentInitQuizBinding;
import events.QuizResultEvent;

public class InitQuizFragment extends ActivityHolder {

    public FragmentInitQuizBinding binding;

    public InitQuizFragment() {
    }

    @Override
    public void onClick(View view) {
        // Compares the clicked view by identity with the bound buttons, so clicks from any other
        // view post nothing. It reads binding, which is only set by onCreateView.
        if (view == binding.secondaryButton) {
            EventBus.getDefault().post(new QuizResultEvent(52));
        } else if (view == binding.primaryButton) {
            EventBus.getDefault().post(new QuizResultEvent(51));
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_init_quiz, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAnimationSetup() {

    }

    @Override
    public void startEntryAnimation() {
        binding.setClickListener(this);
        // Fades the primary button to full opacity over 600 ms after a 500 ms delay, so it is
        // fully shown 1.1 s after the call.
        binding.primaryButton.animate()
                .alpha(1)
                .setDuration(600)
                .setStartDelay(500)
                .setInterpolator(new LinearInterpolator())
                .setListener(new InitQuizAnimatorListener(this))
                .start();
    }
}
