package app.course.index;

/**
 * Receives the course counts of a language from {@link SnackBarValuesTransaction}: how many
 * courses are stored and how many of them are visited.
 */
public class SnackBarValuesCallback {

    public int totalCourses;
    public int visitedCourses;
    /** Whether a count has been received. */
    public boolean received;

    public void onValues(int totalCourses, int visitedCourses) {
        this.totalCourses = totalCourses;
        this.visitedCourses = visitedCourses;
        this.received = true;
    }
}
