/*
 * Hosts the intro course. It shows IntroCourseFragment for a subtopic passed as JSON, or goes
 * straight to sign-up when none is given. Flings detected anywhere in the window move the
 * fragment's pages back or forward. Feedback dialogs show explanation, correct or incorrect
 * sheets, with a sound for the last two. A quiz result event with code 24 opens sign-up. The
 * activity listens on EventBus only between onStart and onStop, and it re-hides the system bars on
 * resume and after each sheet button.
 */
package com.torlania.java.modules.onboarding;

import ab.java.programming.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import base.BaseActivity;

import eightbitlab.com.blurview.BlockingBlurController;
import eightbitlab.com.blurview.RenderScriptBlur;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.ActivityCourseBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.QuizResultEvent;

import intro.ContinueClickListener;
import intro.IntroCourseFragment;
import intro.OnShowListener;
import intro.TapClickListener;

import listeners.ActivityDialogListener;

import sound.SoundPlayer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

import util.DismissListener;

public class IntroCourseActivity extends BaseActivity {

    public ActivityCourseBinding binding;
    public BottomSheetBehavior<View> bottomSheet;
    public GestureDetector gestureDetector;
    public SoundPlayer soundPlayer;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);

        soundPlayer = new SoundPlayer();
        View decorView = this.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // The blur uses the content view as its source and the window background to clear frames,
        // with radius 10. It starts disabled, and onSheetButtonClicked turns it off again.
        BlockingBlurController blurController = (BlockingBlurController) binding.blurView.setupWith(contentView);
        blurController.frameClearDrawable = windowBackground;
        blurController.blurAlgorithm = new RenderScriptBlur(this);
        blurController.blurRadius = 10f;
        binding.blurView.setBlurEnabled(false);
        // The layout's sheet is made hideable. Back collapses it when it is expanded.
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetLayout.container);
        bottomSheet.setHideable(true);
        binding.mainContent.animate().alpha(1.0f).setDuration(1000).start();
        // Sign-up opens both when the extra is missing and when it holds null, so the fragment is
        // only created with a real subtopic string.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("model_subtopic")) {
            String subtopic = getIntent().getExtras().getString("model_subtopic");
            if (subtopic != null) {
                Fragment fragment = new IntroCourseFragment();
                Bundle bundle = new Bundle();
                bundle.putString("model_subtopic", subtopic);
                fragment.setArguments(bundle);
                replaceFragment(R.id.layout_container, fragment);
            } else {
                openSignUp();
            }
        } else {
            openSignUp();
        }
        // The detector is built last; dispatchTouchEvent checks it for null in case touches arrive
        // earlier.
        gestureDetector = new GestureDetector(this, new SwipeListener());
    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // Every touch goes to the detector before normal dispatch, and its return value is
            // ignored. Swipes are therefore seen even over child views, and those children still
            // get the event.
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet, and only otherwise asks to quit.
        if (bottomSheet != null && bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // One listener with mode 1 handles both the quit and the cancel buttons.
            ActivityDialogListener dialogListener = new ActivityDialogListener(this, 1);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.are_you_sure_about_that)
                    .setMessage(R.string.all_progress_lost)
                    .setPositiveButton(R.string.quit, dialogListener)
                    .setNegativeButton(R.string.cancel_caps, dialogListener)
                    .show();
        }
    }

    @Subscribe
    public void onEvent(QuizResultEvent event) {
        // Only result code 24 leads to sign-up; other codes are ignored here.
        if (event.code == 24) {
            openSignUp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public class SwipeListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * The distance threshold is in pixels and the velocity threshold in pixels per second; a
         * fling must exceed both.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 50;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            if (e1 != null && e2 != null) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // Only mostly horizontal flings are handled. The fragment is found by its simple
                // class name used as the tag.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    IntroCourseFragment fragment = (IntroCourseFragment) getSupportFragmentManager().findFragmentByTag(IntroCourseFragment.class.getSimpleName());
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            if (fragment != null && !fragment.isLocked) {
                                fragment.isBackward = true;
                                // Page indexes move two back, clamped at -1, and showPage is then
                                // called from that value. From page 3 this gives 1. From page 1 it
                                // gives -1. From page 0 the clamp gives -1, the guard sees 0 == -1
                                // + 1, and nothing changes.
                                int previousPage = Math.max(-1, fragment.currentPage - 2);
                                if (fragment.currentPage != previousPage + 1) {
                                    fragment.currentPage = previousPage;
                                    fragment.showPage();
                                }
                            }
                        } else {
                            if (fragment != null && !fragment.isLocked) {
                                fragment.isBackward = false;
                                // Forward moves only when the page is not the last screen and is
                                // below the progress view's current index, so a swipe cannot pass
                                // pages not yet reached.
                                if (fragment.currentPage < fragment.subtopic.getModelScreensContent().size() - 1
                                        && fragment.currentPage < fragment.binding.progressView.getCurrentIndex()) {
                                    fragment.showPage();
                                }
                            }
                        }
                        // Any fling long and fast enough is consumed, even when the fragment is
                        // locked or the page does not change.
                        result = true;
                    }
                }
            }
            return result;
        }
    }

    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @SuppressLint("InflateParams")
    public void showBottomSheet(int type, String message, boolean skipClose, View.OnClickListener listener) {
        LayoutInflater layoutInflater = getLayoutInflater();

        View contentSheet = null;
        int soundId = -1;
        // Type 1 shows an explanation without sound, and types 3 and 4 show correct or incorrect
        // with a sound. Any other type shows nothing.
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
        }

        if (contentSheet != null) {
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
            // The dialog cannot be cancelled, so only the sheet's own controls close it.
            dialog.setCancelable(false);
            dialog.setContentView(contentSheet);
            // The behavior is taken from the parent that setContentView placed the sheet in, and
            // its peek height is set from dimen_520.
            BottomSheetBehavior<View> bottomSheet = BottomSheetBehavior.from((View) contentSheet.getParent());
            bottomSheet.setPeekHeight(getResources().getDimensionPixelSize(R.dimen
                    .dimen_520));
            TextView textMessage = contentSheet.findViewById(R.id.text_label_message);
            ImageView imageClose = contentSheet.findViewById(R.id.image_close);
            Button buttonContinue = contentSheet.findViewById(R.id.button_continue);
            LottieAnimationView animationCheck = contentSheet.findViewById(R.id.animation_view);
            View layoutTap = contentSheet.findViewById(R.id.layout_tap);

            textMessage.setText(message);
            buttonContinue.setOnClickListener(new ContinueClickListener(this, listener, dialog));
            layoutTap.setOnClickListener(new TapClickListener(this, listener, dialog));
            // With skipClose the close icon is hidden. Otherwise it dismisses the dialog through
            // DismissListener with mode 3.
            if (skipClose) {
                imageClose.setVisibility(View.GONE);
            } else {
                imageClose.setOnClickListener(new DismissListener(this, dialog, 3));
            }
            dialog.setOnShowListener(new OnShowListener(this, animationCheck));
            dialog.show();
            // The sound plays after the dialog is shown. Explanation sheets keep soundId -1 and
            // stay silent.
            if (soundPlayer != null && soundId != -1) {
                soundPlayer.play(this, soundId);
            }
        }
    }

    public final void onSheetButtonClicked(View.OnClickListener listener, BottomSheetDialog dialog, View view) {
        // The order is: blur off, dismiss if still showing, run the caller's listener with the
        // clicked view, then hide the system bars again.
        binding.blurView.setBlurEnabled(false);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(view);
        }
        hideSystemUi();
    }

    public final void openSignUp() {
        Intent intent = new Intent(this, SignUpActivity.class);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigInfo configInfo = FirebaseRemoteConfig.getInstance().getInfo();
        // Fetch statuses 0 and 1 may always skip login; any other status depends on the remote
        // config flag.
        boolean canSkipLogin = configInfo.getLastFetchStatus() == 1 || configInfo.getLastFetchStatus() == 0 ? true
                : remoteConfig.getBoolean("is_show_skip_login");
        intent.putExtra("skip.status", canSkipLogin);
        intent.putExtra("source", "IntroCourse");
        // Clearing the task means back from sign-up cannot return to the intro course.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                .FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
