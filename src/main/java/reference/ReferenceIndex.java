package reference;

import androidx.core.text.HtmlCompat;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import storage.CourseStorage;

/**
 * A language's downloaded reference: the folder its zip was unpacked into (under
 * {@link CourseStorage}), and the sections of its index.html. Each section is a heading
 * ({@code <h2>}) with the pages linked under it ({@code <a href="page">title</a>}).
 */
public class ReferenceIndex {

    /** One page of the reference: its title and its path inside the language's folder. */
    public static class Entry {
        public final String title;
        public final String path;

        public Entry(String title, String path) {
            this.title = title;
            this.path = path;
        }
    }

    /** A heading of the index with its pages. */
    public static class Section {
        public final String title;
        public final List<Entry> entries = new ArrayList<>();

        public Section(String title) {
            this.title = title;
        }
    }

    private static final Pattern TOKEN = Pattern.compile(
            "<h2>(.*?)</h2>|<a\\s+href=\"([^\"]*)\"\\s*>(.*?)</a>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    /** The folder of the language's reference. */
    public static File folder(String language) {
        return new File(CourseStorage.getInstance().rootDir, CourseStorage.folderName(language));
    }

    /**
     * The sections of the language's index.html, in order; empty when the reference is not on the
     * device. Links before the first heading are left out.
     */
    public static List<Section> sections(String language) {
        List<Section> sections = new ArrayList<>();
        String html = read(new File(folder(language), "index.html"));
        if (html == null) {
            return sections;
        }
        Matcher matcher = TOKEN.matcher(html);
        Section current = null;
        while (matcher.find()) {
            if (matcher.group(1) != null) {
                current = new Section(text(matcher.group(1)));
                sections.add(current);
            } else if (current != null) {
                current.entries.add(new Entry(text(matcher.group(3)), text(matcher.group(2))));
            }
        }
        return sections;
    }

    /**
     * The HTML body of a page of the language's reference, or null when it is missing or its path
     * leads out of the language's folder.
     */
    public static String page(String language, String path) {
        if (path == null) {
            return null;
        }
        try {
            File dir = folder(language).getCanonicalFile();
            File file = new File(dir, path).getCanonicalFile();
            if (!file.getPath().startsWith(dir.getPath() + File.separator)) {
                return null;
            }
            return body(read(file));
        } catch (IOException e) {
            return null;
        }
    }

    /** What lies inside the page's body tag (the whole text when it has none). */
    private static String body(String html) {
        if (html == null) {
            return null;
        }
        String lower = html.toLowerCase(Locale.ROOT);
        int open = lower.indexOf("<body");
        if (open < 0) {
            return html;
        }
        int start = lower.indexOf('>', open) + 1;
        int end = lower.indexOf("</body>", start);
        return html.substring(start, end < 0 ? html.length() : end);
    }

    /** The text of an HTML fragment, entities decoded. */
    public static String text(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    private static String read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
