package intro;

import ab.java.programming.R;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.onboarding.AudioDownloadForIntroCourseWorker;
import com.torlania.java.modules.onboarding.UserTypeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the intro-course request for a first-time user: the subtopic is kept on the screen, its
 * audio download is queued (unique work "downloadIntroAudio", once online) and the intro course
 * opens. On any failure the choice screen comes back with an error toast.
 */
public final class IntroCourseCallback implements Callback<ModelSubtopic> {
    public final UserTypeActivity activity;

    public IntroCourseCallback(UserTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<ModelSubtopic> call, @NonNull Response<ModelSubtopic> response) {
        if (activity.isFinishing()) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            activity.subtopic = response.body();
            // The intro belongs to no language: its audio goes to "0/<uri key>", where the intro
            // fragment (languageId 0) looks for it.
            Data data = new Data.Builder().putInt("languageId", 0)
                    .putString("model_subtopic", new Gson().toJson(activity.subtopic)).build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AudioDownloadForIntroCourseWorker.class)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .addTag("downloadIntroAudio")
                    .setInputData(data)
                    .build();
            WorkManager.getInstance(activity).enqueueUniqueWork("downloadIntroAudio", ExistingWorkPolicy.REPLACE, request);
            activity.openIntroCourse();
        } else {
            showChoices();
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelSubtopic> call, @NonNull Throwable t) {
        if (activity.isFinishing()) {
            return;
        }
        showChoices();
    }

    /** Undoes the loading state the first-time button set and tells the user it failed. */
    public final void showChoices() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.layoutContent.setVisibility(View.VISIBLE);
        activity.binding.buttonFirstTime.setEnabled(true);
        activity.binding.buttonReturning.setEnabled(true);
        Toast.makeText(activity, R.string.msg_error, Toast.LENGTH_LONG).show();
    }
}
