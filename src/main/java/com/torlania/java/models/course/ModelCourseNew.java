package com.torlania.java.models.course;

import io.realm.RealmList;

/**
 * Answer of the course fetch: the courses (with subtopics) of the requested languages and the quiz
 * of the first requested language (null when it has none).
 * <p>
 * JSON: {@code {"quizContent":ModelQuiz,"courseContent":[ModelCourse]}}
 */
public class ModelCourseNew {

    private ModelQuiz quizContent;
    private RealmList<ModelCourse> courseContent;

    public ModelCourseNew() {
    }

    public ModelQuiz getQuizContent() {
        return quizContent;
    }

    public RealmList<ModelCourse> getCourseContent() {
        return courseContent;
    }
}
