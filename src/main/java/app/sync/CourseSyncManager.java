/*
 * Fetches course and quiz content from the API and writes it to Realm, and rebuilds each course's
 * learning and visited flags from a synced progress item. fetchCourses records the first requested
 * id as the fetched sequence, then saves quiz content and course content through the stores'
 * executors; only the course write receives the caller's callback, so a body with no course
 * content never reaches it. syncProgress updates or creates the language's progress record, walks
 * its courses in sequence order to mark reached courses and subtopics, saves each course, and then
 * copies quiz status and score. The four stores are built once in the constructor and shared by
 * both paths.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.progresssync.LanguageItem;

import repository.CourseListTransaction;
import repository.FetchedSequenceTransaction;
import repository.LanguageLocalStore;
import repository.ProgressRepository;
import repository.QuizLocalStore;
import repository.QuizRepository;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.List;

import callbacks.LogoutCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseSyncManager {

    public final LanguageLocalStore store;
    public final QuizLocalStore courseStore;
    public final QuizRepository quizStore;
    public final ProgressRepository progressStore;

    /**
     * Realm.getDefaultInstance is called before each store is built, and the instances it returns
     * are not kept here.
     */
    public CourseSyncManager() {
        Realm.getDefaultInstance();
        store = new LanguageLocalStore();
        Realm.getDefaultInstance();
        courseStore = new QuizLocalStore();
        Realm.getDefaultInstance();
        quizStore = new QuizRepository();
        Realm.getDefaultInstance();
        progressStore = new ProgressRepository();
    }

    /**
     * Writes the given sequence through a transaction on the language store's own Realm; callers
     * pass the first language id of the request being answered.
     */
    public static void saveFetchedSequence(CourseSyncManager manager, int sequence) {
        LanguageLocalStore languageStore = manager.store;
        Realm localRealm = languageStore.getRealm();
        localRealm.executeTransaction(new FetchedSequenceTransaction(languageStore, sequence));
    }

    public void fetchCourses(@NonNull List<Integer> ids, @NonNull LogoutCallback callback) {
        // The id list is sent as its toString form with spaces removed, so [3, 7] becomes "[3,7]".
        PhApplication.instance.getApi().fetchAllCourseNew(ids.toString().replace(" ", "")).enqueue(new Callback<ModelCourseNew>() {
            @Override
            public void onResponse(@NonNull Call<ModelCourseNew> call, @NonNull Response<ModelCourseNew> response) {
                if (response.isSuccessful()) {
                    // ids must be non-empty, since its first id is stored as the fetched sequence
                    // before the body is read.
                    saveFetchedSequence(CourseSyncManager.this, ids.get(0));

                    ModelCourseNew modelCourses = response.body();
                    if (modelCourses != null) {
                        ModelQuiz quiz = modelCourses.getQuizContent();

                        // Saving quiz content to realm db
                        if (quiz != null) {
                            quizStore.executor.execute(quizStore.getRealm(), new androidx.room.rxjava3.g_2(quiz, 7), null);
                        }

                        RealmList<ModelCourse> coursesContent = modelCourses.getCourseContent();

                        // Saving course content to realm db
                        if (coursesContent != null) {
                            courseStore.executor.execute(courseStore.getRealm(), new CourseListTransaction(coursesContent), callback);
                        }
                    }
                } else {
                    // A non-success HTTP status reaches the callback as an Exception with no
                    // message.
                    callback.onError(new Exception());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelCourseNew> call, @NonNull Throwable t) {
                t.getMessage();
                callback.onError(t);
            }
        });
    }

    /**
     * Applies one language's synced position, given as a current course sequence and a current
     * subtopic sequence, to the stored progress, course flags and quiz result.
     */
    public void syncProgress(LanguageItem languageItem) {

        int currentCourseSequence = languageItem.getCurrentCourseSequence();
        int currentSubtopicSequence = languageItem.getCurrentSubtopicSequence();

        ModelProgress progress = progressStore.getProgress(languageItem.getLanguageId());

        // An existing progress record only gets new course and subtopic uris; otherwise a new
        // record is built with the language id as well and written through the executor.
        if (progress != null) {
            progress.setCourseUri(languageItem.getCurrentCourseUri());
            progress.setSubtopicUri(languageItem.getCurrentSubtopicUri());
            progressStore.updateProgress(progress, null);
        } else {
            progress = new ModelProgress();
            progress.setLanguageId(languageItem.getLanguageId());
            progress.setCourseUri(languageItem.getCurrentCourseUri());
            progress.setSubtopicUri(languageItem.getCurrentSubtopicUri());
            progressStore.executor.execute(progressStore.getRealm(), new androidx.room.rxjava3.c_2(progress, 4), null);
        }

        int languageId = languageItem.getLanguageId();
        List<ModelCourse> courseContentList;
        // Courses are copied out of Realm in ascending sequence order so they can still be edited
        // after try-with-resources closes the instance.
        try (Realm realm = courseStore.getRealm()) {
            realm.checkAllowQueriesOnUiThread();
            realm.checkIfValid();
            RealmQuery query = realm.where(ModelCourse.class);
            query.equalTo("languageId", languageId);
            realm.checkIfValid();
            query.sort("sequence", io.realm.Sort.ASCENDING);
            courseContentList = realm.copyFromRealm(query.findAll());
        }
        // Carries from one course to the next whether the previous course's last subtopic was
        // reached; when true, the next course and its first subtopic are opened for learning.
        boolean visited = false;

        for (ModelCourse course : courseContentList) {
            try {
                if (visited) {
                    course.setLearning(true);
                    ModelSubtopic topic = course.getModelSubtopics().get(0);
                    if (topic != null) {
                        topic.setLearning(true);
                    }
                }

                // Reset after use so the carry only reaches the course directly after the
                // completed one.
                visited = false;

                // Example with course 3 and subtopic 2 current: courses 1 and 2 become learning
                // and visited with every subtopic learning and visited; in course 3, subtopic 1 is
                // visited and subtopic 2 is learning but not visited, unless 2 is the last
                // sequence, which also marks course 3 visited and opens course 4.
                if (course.getSequence() <= currentCourseSequence) {
                    course.setLearning(true);
                    course.setVisited(course.getSequence() != currentCourseSequence);

                    RealmList<ModelSubtopic> list = course.getModelSubtopics();
                    // Taken from the last list element, so an empty subtopic list throws here;
                    // like the get(0) above, that is caught below.
                    int lastSequence = list.get(list.size() - 1).getSequence();

                    for (ModelSubtopic subtopic : list) {
                        if (course.isVisited() || subtopic.getSequence() <= currentSubtopicSequence) {
                            visited = subtopic.getSequence() == lastSequence;
                            subtopic.setLearning(true);
                            subtopic.setVisited(course.isVisited() || subtopic.getSequence() != currentSubtopicSequence || visited);
                        }
                        if (visited) {
                            course.setVisited(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each course is saved in its own transaction, so a later failure leaves earlier
            // courses written.
            Realm realmTemp = courseStore.getRealm();
            realmTemp.executeTransaction(new androidx.room.rxjava3.f_2(course, 3));
        }

        // The stored quiz takes the synced status and score; with no stored quiz for the language
        // this step is skipped.
        ModelQuiz quizContent = quizStore.getQuiz(languageItem.getLanguageId());

        if (quizContent != null) {
            quizContent.setQuizStatus(languageItem.getQuizStatus().getStatus());
            quizContent.setScore(languageItem.getQuizStatus().getScore());

            quizStore.executor.execute(quizStore.getRealm(), new androidx.room.rxjava3.f_2(quizContent, 5), null);
        }

    }
}
