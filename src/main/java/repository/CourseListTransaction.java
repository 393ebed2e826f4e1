package repository;

import com.torlania.java.models.course.ModelCourse;

import io.realm.Realm;

import java.util.List;

/**
 * Writes the fetched courses of a language (with their subtopics): each course is stored or, when
 * one with its uri key is stored, replaced.
 */
public class CourseListTransaction implements Realm.Transaction {

    public final List<ModelCourse> courses;

    public CourseListTransaction(List<ModelCourse> courses) {
        this.courses = courses;
    }

    @Override
    public void execute(Realm realm) {
        for (ModelCourse course : courses) {
            if (course != null) {
                realm.insertOrUpdate(course);
            }
        }
    }
}
