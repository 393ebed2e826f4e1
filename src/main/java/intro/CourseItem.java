package intro;

/**
 * A language inside a learning path of the top courses. Items sort by language id.
 * <p>
 * JSON: {@code {"languageId":2,"name":"Java"}}
 */
public class CourseItem implements Comparable<CourseItem> {

    private Integer languageId;
    private String name;

    public CourseItem() {
    }

    public CourseItem(Integer languageId, String name) {
        this.languageId = languageId;
        this.name = name;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public String getName() {
        return name;
    }

    /** By language id; an item without one comes first. */
    @Override
    public int compareTo(CourseItem other) {
        if (languageId == null || other.languageId == null) {
            return languageId == null ? (other.languageId == null ? 0 : -1) : 1;
        }
        return Integer.compare(languageId, other.languageId);
    }
}
