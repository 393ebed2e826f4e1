package app.course.index;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Readies a language's course index: when none of its stored courses is learning yet (a fresh
 * download), the first course and its first subtopic (by sequence) become learning, so the index
 * has a place to start. Then the callback gets the number of courses and of visited courses.
 */
public class SnackBarValuesTransaction implements Realm.Transaction {

    public final SnackBarValuesCallback callback;
    public final int languageId;

    public SnackBarValuesTransaction(SnackBarValuesCallback callback, int languageId) {
        this.callback = callback;
        this.languageId = languageId;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<ModelCourse> courses = realm.where(ModelCourse.class)
                .equalTo("languageId", languageId)
                .sort("sequence", Sort.ASCENDING)
                .findAll();
        if (!courses.isEmpty() && courses.where().equalTo("learning", Boolean.TRUE).count() == 0) {
            ModelCourse first = courses.get(0);
            first.setLearning(true);
            RealmList<ModelSubtopic> subtopics = first.getModelSubtopics();
            if (subtopics != null && !subtopics.isEmpty()) {
                ModelSubtopic firstSubtopic = subtopics.isManaged()
                        ? subtopics.where().sort("sequence", Sort.ASCENDING).findFirst()
                        : subtopics.get(0);
                if (firstSubtopic != null) {
                    firstSubtopic.setLearning(true);
                }
            }
        }
        int visited = (int) courses.where().equalTo("visited", Boolean.TRUE).count();
        if (callback != null) {
            callback.onValues(courses.size(), visited);
        }
    }
}
