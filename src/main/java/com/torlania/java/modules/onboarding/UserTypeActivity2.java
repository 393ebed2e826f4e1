/*
 * Second onboarding screen. Start shows progress, disables both buttons and fetches the top
 * courses through the API with TopCourseCallback. Search logs an event and opens course search.
 */
package com.torlania.java.modules.onboarding;

import ab.java.programming.R;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.home.SearchCourseActivity;

import databinding.ActivityUserType2Binding;

import intro.TopCourseCallback;

public class UserTypeActivity2 extends BaseActivity {

    public ActivityUserType2Binding binding;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_type2);
        binding.setActivity(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.buttonStart) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.GONE);
            binding.buttonStart.setEnabled(false);
            binding.buttonSearch.setEnabled(false);
            // Both buttons stay disabled while the request is queued, so repeated taps cannot
            // enqueue a second fetch.
            PhApplication.instance.getApi().getTopCourse().enqueue(new TopCourseCallback(this));
        } else if (view == binding.buttonSearch) {
            PhApplication.instance.analytics.logSimpleEvent("SearchInitialCourse");
            startActivity(new Intent(this, SearchCourseActivity.class));
        }
    }

}
