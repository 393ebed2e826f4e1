/*
 * Runs the sign-up flow. initView reads intent extras to choose the first fragment, and later
 * steps arrive as AuthEvent posts that onEvent handles only while the activity is started, since
 * it registers in onStart and unregisters in onStop. Each event type adds a fragment, skips, or
 * leaves the flow, optionally queueing a background sync of course progress first. The source and
 * onBoardingEnd fields, set once from the extras, decide every exit. An "IntroCourse" source
 * returns to the main screen flagged as coming from the intro, a non-empty onBoardingEnd returns a
 * result to onboarding, and anything else marks sign-up complete and clears the task.
 */
package com.torlania.java.modules.signup;

import ab.java.programming.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.ProgressSyncActivity;
import com.torlania.java.modules.language.ProgressSyncWorker;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.google.android.material.snackbar.Snackbar;

import repository.LanguageLocalStore;

import databinding.ActivitySignUpBinding;

import events.AuthEvent;
import events.EventMessage;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import signup.EmailSignUpFragment;
import signup.SignUpFragment;
import signup.SignUpStepFragment;

import utils.AppPreferences;

import sync.SyncEventBus;

public class SignUpActivity extends BaseActivity {

    /**
     * Set in initView, then used in onBackPressed to count the container's child views.
     */
    public ActivitySignUpBinding binding;
    public boolean skipStatus;
    public SignUpFragment signUpFragment;
    public String source = "";
    public String onBoardingEnd = "";
    /**
     * Set by the first back press in the intro flow and cleared 2000 ms later, so only a second
     * press inside that window leaves.
     */
    public boolean exitPrompted = false;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        Intent intent = getIntent();
        // Extras are read only when present, so missing ones keep the defaults false and "".
        if (intent.hasExtra("skip.status")) {
            skipStatus = intent.getBooleanExtra("skip.status", false);
        }

        if (intent.hasExtra("source")) {
            // getStringExtra can still return null, which is why every later check on source calls
            // TextUtils.isEmpty before equals.
            source = intent.getStringExtra("source");
            // The intro flow records introCourseStep 1; any other source marks sign-up completed
            // as soon as the activity opens. Neither happens without a source extra.
            if (!TextUtils.isEmpty(source) && source.equals("IntroCourse")) {
                AppPreferences.getPreferences().edit()
                        .putInt("introCourseStep", 1)
                        .apply();
            } else {
                AppPreferences.setSignUpCompleted(true);
            }
        }

        // Opening from onboarding starts directly on the step fragment and leaves signUpFragment
        // null, so onActivityResult forwards nothing in that case.
        if (intent.hasExtra("onBoardingEnd")) {
            onBoardingEnd = intent.getStringExtra("onBoardingEnd");
            setFragment(R.id.container, SignUpStepFragment.newInstance(onBoardingEnd));
        } else {
            SignUpFragment fragment = new SignUpFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("skip.status", skipStatus);
            bundle.putString("source", source);
            fragment.setArguments(bundle);
            // Kept so onActivityResult can pass results to the fragment.
            signUpFragment = fragment;
            setFragment(R.id.container, fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (signUpFragment != null) {
            signUpFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(source) && source.equals("IntroCourse")) {
            // In the intro flow a second back press within two seconds is needed to leave
            if (exitPrompted) {
                super.onBackPressed();
                // A back press that leaves the container with no child views is treated as a skip
                // and routed through skipSignUp.
                if (binding.container.getChildCount() == 0) {
                    skipSignUp();
                }
            } else {
                exitPrompted = true;
                String message = getString(R.string.click_to_exit);
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
                // The Handler is tied to the looper of the thread that handles back presses, so
                // the reset runs there after two seconds.
                new Handler().postDelayed(() -> {
                    exitPrompted = false;
                }, 2000);
            }
        } else {
            super.onBackPressed();
            if (binding.container.getChildCount() == 0) {
                skipSignUp();
            }
        }
    }

    @Subscribe
    public void onEvent(AuthEvent event) {
        if (event == null)
            return;
        // Types 10, 11 and 40 add a fragment (40 passes the event's data to the step fragment, 11
        // an empty string), 12 skips, 14 goes back from the step fragment, 20 finishes a sign-up,
        // and 30 finishes a sign-in. Any other type is ignored.
        switch (event.type) {
            case 11:
                addFragment(SignUpStepFragment.newInstance(""));
                break;

            case 12:
                skipSignUp();
                break;

            case 14:
                // Without the extra the step fragment was added over sign-up: back pops it.
                if (TextUtils.isEmpty(onBoardingEnd)) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
                break;

            case 40:
                addFragment(SignUpStepFragment.newInstance(event.data));
                break;

            case 20:
                // Sync the local course progress once a signed-in user is online
                if (!TextUtils.isEmpty(SyncEventBus.getInstance().getUser() != null ? android.support.v4.media.a_2.b() : null)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean connected = false;
                    if (connectivityManager != null) {
                        // Every known network is checked, and the loop stops at the first one that
                        // reports connected.
                        for (Network network : connectivityManager.getAllNetworks()) {
                            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                            if (networkInfo != null && networkInfo.isConnected()) {
                                connected = true;
                                break;
                            }
                        }
                    }
                    if (connected) {
                        Realm.getDefaultInstance();
                        LanguageLocalStore languageLocalStore = new LanguageLocalStore();
                        List<Integer> userProgressLanguageIds = new ArrayList<>();
                        Data.Builder progressDataBuilder = new Data.Builder();

                        List<ModelLanguage> languages = new ArrayList<>();
                        // copyFromRealm detaches the results, so the list stays readable after the
                        // transaction ends.
                        languageLocalStore.getRealm().executeTransaction(realm -> {
                            languages.addAll(realm.copyFromRealm(realm.where(ModelLanguage.class).findAll()));
                        });
                        for (ModelLanguage language : languages) {
                            userProgressLanguageIds.add(language.getLanguageId());
                        }
                        // Data stores int arrays, not lists, so the IDs are converted with Guava's
                        // Ints.toArray.
                        progressDataBuilder.putIntArray("language.ids", com.google.common.primitives.Ints.toArray(userProgressLanguageIds));
                        ModelLanguage currentLanguage = languageLocalStore.getCurrentLanguage();
                        // The languageId key is included only when a current language exists.
                        if (currentLanguage != null) {
                            progressDataBuilder.putInt("languageId", currentLanguage.getLanguageId());
                        }
                        Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build();
                        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ProgressSyncWorker.class)
                                .setConstraints(constraints)
                                .addTag("syncCourseProgress")
                                .setInputData(progressDataBuilder.build())
                                .build();
                        // A unique name with REPLACE cancels any pending request of the same name,
                        // so only the latest ID set is synced. The constraint holds the work until
                        // a network is connected.
                        WorkManager.getInstance(this).enqueueUniqueWork("syncCourseProgress", ExistingWorkPolicy.REPLACE, request);
                    }
                }
                updateUserId();
                // Same rule as case 14: onboarding's sign-up returns result 222 and finishes.
                if (TextUtils.isEmpty(onBoardingEnd)) {
                    openMain(false);
                } else {
                    Intent returnIntent = new Intent();
                    setResult(OnBoardingActivity.RESULT_SIGNED_IN, returnIntent);
                    finish();
                }
                break;

            case 30:
                // Onboarding's sign-in goes back to the onboarding through event 20.
                if (!TextUtils.isEmpty(onBoardingEnd)) {
                    EventBus.getDefault().post(new EventMessage(20));
                    break;
                }
                // Sign-in marks sign-up completed, opens the progress sync screen, and
                // finishAffinity clears the task so back cannot return here.
                updateUserId();
                AppPreferences.setSignUpCompleted(true);
                startActivity(new Intent(SignUpActivity.this, ProgressSyncActivity.class));
                ActivityCompat.finishAffinity(this);
                break;

            case 10:
                // The email fragment gets the same skip.status and source arguments as the first
                // sign-up fragment.
                Fragment fragment = new EmailSignUpFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("skip.status", skipStatus);
                bundle.putString("source", source);
                fragment.setArguments(bundle);
                addFragment(fragment);
                break;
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

    /**
     * In the intro flow, main opens with isFromIntro, and this activity finishes only when not
     * skipping, so a skip leaves it below main. Every other source marks sign-up completed and
     * clears the whole task.
     */
    public final void openMain(boolean skipStatus) {
        if (!TextUtils.isEmpty(source) && source.equals("IntroCourse")) {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromIntro", true);
            intent.putExtras(bundle);
            startActivity(intent);
            if (!skipStatus) {
                finish();
            }
        } else {
            AppPreferences.setSignUpCompleted(true);
            startActivity(new Intent(this, MainActivity.class));
            ActivityCompat.finishAffinity(this);
        }
    }

    /**
     * The analytics user ID is set only when SyncEventBus holds a user and the returned ID is
     * non-null; otherwise the current value is left unchanged.
     */
    public final void updateUserId() {
        String userId = null;
        if (SyncEventBus.getInstance().getUser() != null) {
            userId = android.support.v4.media.a_2.b();
        }
        if (userId != null) {
            PhApplication.instance.analytics.setUserId(userId);
        }
    }

    /**
     * Logs the same Source and Type attributes under two event names, then opens main in skip
     * mode.
     */
    public final void skipSignUp() {
        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("Source", source);
        eventAttributes.put("Type", "Skip");
        PhApplication.instance.eventTracker.pushEvent("javaFlavorSignIn", eventAttributes);
        PhApplication.instance.eventTracker.pushEvent("javaFlavorSkip", eventAttributes);

        openMain(true);
    }

}
