package com.torlania.java.modules.language;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.sync.SyncToServerCallback;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.SyncProgressRequest;
import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.models.signup.LoginData;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import repository.QuizLocalStore;

import retrofit2.Call;
import retrofit2.Response;

import sync.SyncEventBus;

import utils.AppPreferences;

/**
 * Uploads the user's progress to the server (unique work "syncCourseProgress"). Input:
 * "language.ids" (int[]) the languages to send, "languageId" (int, optional) the one being
 * pursued. For each language the stored courses give the current course and subtopic (the stored
 * ModelProgress uris when they match, else the first learning and not yet visited one, else the
 * last learning one), the number of courses and the quiz result.
 * <p>
 * The answer goes through {@link SyncToServerCallback}. Success ends the work; without a network
 * answer the upload is marked pending ("sync.pending") and retried, and any other answer marks it
 * pending and fails.
 */
public class ProgressSyncWorker extends Worker {

    public ProgressSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        int[] ids = input.getIntArray("language.ids");
        int currentLanguageId = input.getInt("languageId", -1);

        List<LanguageItem> items = new ArrayList<>();
        if (ids != null) {
            try (Realm realm = new QuizLocalStore().getRealm()) {
                for (int id : ids) {
                    items.add(buildItem(realm, id, id == currentLanguageId));
                }
            }
        }
        LoginData user = SyncEventBus.getInstance().getUser();
        SyncProgressRequest body = new SyncProgressRequest(user != null ? user.getUserid() : null, items);

        Call<SyncToServer> call = PhApplication.instance.getApi().syncToServer(body);
        SyncToServerCallback callback = new SyncToServerCallback(this);
        Response<SyncToServer> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            callback.onFailure(call, e);
            AppPreferences.setSyncPending(true);
            return Result.retry();
        }
        callback.onResponse(call, response);
        SyncToServer answer = response.body();
        if (response.code() == 200 && answer != null && "SUCCESS".equals(answer.getMessage())) {
            return Result.success();
        }
        AppPreferences.setSyncPending(true);
        return Result.failure();
    }

    /** The progress of one language as the server keeps it. */
    public static LanguageItem buildItem(Realm realm, int languageId, boolean pursuing) {
        LanguageItem item = new LanguageItem();
        item.setLanguageId(languageId);
        item.setLanguagePursuing(pursuing ? 1 : 0);

        RealmResults<ModelCourse> courses = realm.where(ModelCourse.class)
                .equalTo("languageId", languageId)
                .sort("sequence", Sort.ASCENDING)
                .findAll();
        item.setTotalTopics(courses.size());

        ModelProgress progress = realm.where(ModelProgress.class).equalTo("languageId", languageId).findFirst();
        ModelCourse course = null;
        if (progress != null && !TextUtils.isEmpty(progress.getCourseUri())) {
            for (ModelCourse candidate : courses) {
                if (progress.getCourseUri().equals(candidate.getUriKey())) {
                    course = candidate;
                    break;
                }
            }
        }
        if (course == null) {
            for (ModelCourse candidate : courses) {
                if (candidate.isLearning()) {
                    course = candidate;
                    if (!candidate.isVisited()) {
                        break;
                    }
                }
            }
        }
        if (course != null) {
            item.setCurrentCourseSequence(course.getSequence());
            item.setCurrentCourseUri(course.getUriKey());
            ModelSubtopic subtopic = currentSubtopic(course, progress != null ? progress.getSubtopicUri() : null);
            if (subtopic != null) {
                item.setCurrentSubtopicSequence(subtopic.getSequence());
                item.setCurrentSubtopicUri(subtopic.getUriKey());
            }
        }

        ModelQuiz quiz = realm.where(ModelQuiz.class).equalTo("languageId", languageId).findFirst();
        item.setQuizStatus(quiz != null
                ? new LanguageItem.QuizStatus(quiz.getQuizStatus(), quiz.getScore())
                : new LanguageItem.QuizStatus(null, 0));
        return item;
    }

    /**
     * The subtopic with the uri when the course has it, else the first learning and not yet
     * visited one, else the last learning one (in sequence order), else null.
     */
    private static ModelSubtopic currentSubtopic(ModelCourse course, String subtopicUri) {
        RealmList<ModelSubtopic> list = course.getModelSubtopics();
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<ModelSubtopic> subtopics = list.isManaged()
                ? list.where().sort("sequence", Sort.ASCENDING).findAll()
                : list;
        if (!TextUtils.isEmpty(subtopicUri)) {
            for (ModelSubtopic subtopic : subtopics) {
                if (subtopicUri.equals(subtopic.getUriKey())) {
                    return subtopic;
                }
            }
        }
        ModelSubtopic current = null;
        for (ModelSubtopic subtopic : subtopics) {
            if (subtopic.isLearning()) {
                current = subtopic;
                if (!subtopic.isVisited()) {
                    break;
                }
            }
        }
        return current;
    }
}
