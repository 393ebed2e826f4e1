/*
 * First onboarding choice between a first-time and a returning user. For a first-time user with no
 * subtopic yet, it hides the content, disables both buttons and requests the intro course through
 * the API with IntroCourseCallback. When a subtopic is already set, it opens the intro course with
 * that subtopic as JSON. A returning user is logged and sent to sign-up with the skip flag, and
 * this screen finishes. onResume restores the content and buttons.
 */
package com.torlania.java.modules.onboarding;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.signup.SignUpActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.ActivityUserTypeBinding;

import intro.IntroCourseCallback;

import com.google.gson.Gson;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

public class UserTypeActivity extends BaseActivity {

    public ActivityUserTypeBinding binding;
    /**
     * Null until assigned elsewhere. A non-null value lets the first-time button skip the network
     * request.
     */
    public ModelSubtopic subtopic;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_type);
        binding.setActivity(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.buttonFirstTime) {
            if (subtopic == null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.buttonFirstTime.setEnabled(false);
                binding.buttonReturning.setEnabled(false);
                PhApplication.instance.getApi().getIntroCourse().enqueue(new IntroCourseCallback(this));
            } else {
                openIntroCourse();
            }
        } else if (view == binding.buttonReturning) {
            continueAsReturningUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This undoes the loading state set in onClick, so returning from the intro course shows
        // the buttons enabled again.
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.buttonFirstTime.setEnabled(true);
        binding.buttonReturning.setEnabled(true);
    }

    public final void continueAsReturningUser() {
        PhApplication.instance.analytics.logSimpleEvent("ReturningUser");

        Intent intent = new Intent(this, SignUpActivity.class);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigInfo configInfo = FirebaseRemoteConfig.getInstance().getInfo();
        // Same skip rule as the intro course: fetch statuses 0 and 1 may always skip.
        boolean canSkipLogin = configInfo.getLastFetchStatus() == 1 || configInfo.getLastFetchStatus() == 0 ? true
                : remoteConfig.getBoolean("is_show_skip_login");
        intent.putExtra("skip.status", canSkipLogin);
        intent.putExtra("source", "ReturningUser");
        startActivity(intent);
        // This screen is finished so back from sign-up does not return here. openIntroCourse does
        // not finish, so this screen stays underneath.
        finish();
    }

    public final void openIntroCourse() {
        PhApplication.instance.analytics.logSimpleEvent("FirstTimeUser");

        Intent intent = new Intent(this, IntroCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("model_subtopic", new Gson().toJson(subtopic));
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
