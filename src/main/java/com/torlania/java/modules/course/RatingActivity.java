package com.torlania.java.modules.course;

import ab.java.programming.R;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;

import java.util.HashMap;

import app.course.ui.DialogShowListener2;
import base.BaseActivity;
import databinding.ActivityRatingBinding;
import ui.listeners.BottomSheetClickListener;
import utils.AppPreferences;

/**
 * Asks the user to rate the app: a sheet with 1 to 5 stars. Rating stores that the user has rated
 * (the course index then stops asking), logs the rating with the screen's source and language, and
 * opens the app's store page for 4 or 5 stars; "Not now" just closes. Either way the screen ends.
 */
public class RatingActivity extends BaseActivity {

    public ActivityRatingBinding binding;
    public String source;
    public String language;

    /** source: where the prompt comes from (e.g. "2ndTopic", "Drawer"); language: its name or "". */
    public static Intent createIntent(Context context, String source, String language) {
        Intent intent = new Intent(context, RatingActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("language", language);
        return intent;
    }

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
        source = getIntent().getStringExtra("source");
        language = getIntent().getStringExtra("language");
    }

    @Override
    public void initData() {
        showRatingSheet();
    }

    @SuppressLint("InflateParams")
    public final void showRatingSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.bs_rating, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(sheetView);
        RatingBar ratingBar = sheetView.findViewById(R.id.ratingBar);
        Button btnRate = sheetView.findViewById(R.id.btnRate);
        Button btnLater = sheetView.findViewById(R.id.btnLater);
        btnRate.setOnClickListener(view -> rate(Math.round(ratingBar.getRating()), dialog));
        btnLater.setOnClickListener(new BottomSheetClickListener(this, dialog, 1));
        dialog.setOnShowListener(new DialogShowListener2(this, 0));
        dialog.show();
    }

    /** Stores and logs the rating (1 to 5 stars), opens the store page for 4 or 5, then ends. */
    public final void rate(int stars, BottomSheetDialog dialog) {
        if (stars < 1) {
            Toast.makeText(this, "Please choose 1 to 5 stars.", Toast.LENGTH_SHORT).show();
            return;
        }
        AppPreferences.getPreferences().edit().putBoolean(AppPreferences.KEY_HAS_RATED, true).apply();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Source", source);
        params.put("Language", language);
        params.put("Rating", stars);
        PhApplication.instance.analytics.logEvent("RateApp", params);

        setProgressVisible(false);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (stars >= 4) {
            openStorePage();
        } else {
            Toast.makeText(this, "Thank you for your feedback.", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /** The app's page in the Play Store app, or on the web when there is no store app. */
    public final void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException ignored) {
                // Nothing can show the page; the rating is stored all the same.
            }
        }
    }

    /** Shows or hides the progress indicator behind the rating sheet. */
    public void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
