package intro;

import ab.java.programming.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.torlania.java.modules.onboarding.CourseTypeActivity;
import com.torlania.java.modules.onboarding.UserTypeActivity2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the top-course request: the three paths go as JSON ("model_top_course") to the screen
 * that offers them. The start screen is made usable again either way, so the user can come back to
 * it; a failure also shows an error toast.
 */
public final class TopCourseCallback implements Callback<TopCourse> {
    public final UserTypeActivity2 activity;

    public TopCourseCallback(UserTypeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<TopCourse> call, @NonNull Response<TopCourse> response) {
        if (activity.isFinishing()) {
            return;
        }
        showChoices();
        if (response.isSuccessful() && response.body() != null) {
            Intent intent = new Intent(activity, CourseTypeActivity.class);
            intent.putExtra("model_top_course", new Gson().toJson(response.body()));
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.msg_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(@NonNull Call<TopCourse> call, @NonNull Throwable t) {
        if (activity.isFinishing()) {
            return;
        }
        showChoices();
        Toast.makeText(activity, R.string.msg_error, Toast.LENGTH_LONG).show();
    }

    /** Undoes the loading state the start button set. */
    public final void showChoices() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.layoutContent.setVisibility(View.VISIBLE);
        activity.binding.buttonStart.setEnabled(true);
        activity.binding.buttonSearch.setEnabled(true);
    }
}
