package action;

import app.course.index.CourseIndexAdapter;
import app.course.index.CourseIndexFragment;

/**
 * Final-test row handler of the course index, chosen by kind. Kind 3 expects the CourseIndexFragment
 * as target; other kinds are not used.
 */
public final class FinalTestClickListener implements CourseIndexAdapter.OnQuizClickListener {
    public final Object target;
    public final int kind;

    public FinalTestClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onQuizClick() {
        switch (kind) {
            case 3: {
                // The test opens once every course is visited; before that a sheet asks the user
                // to finish the courses first.
                CourseIndexFragment fragment = (CourseIndexFragment) target;
                fragment.showCourseCompletion();
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
