package intro;

import java.util.List;

/**
 * The three learning paths offered to a new user (in trend, app development, web technologies).
 * Each path opens one language ({@code id}, {@code name}) and lists the languages on it.
 * <p>
 * JSON: {@code {"first":{"id":2,"name":"Java","items":[CourseItem]},"second":{...},"third":{...}}}
 */
public class TopCourse {

    private Path first;
    private Path second;
    private Path third;

    public TopCourse() {
    }

    public Path getFirst() {
        return first;
    }

    public Path getSecond() {
        return second;
    }

    public Path getThird() {
        return third;
    }

    /** One learning path: the language it opens and the languages on it. */
    public static class Path {

        private int id;
        private String name;
        private List<CourseItem> items;

        public Path() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CourseItem> getItems() {
            return items;
        }
    }
}
