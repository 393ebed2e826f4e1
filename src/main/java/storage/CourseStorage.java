package storage;

import android.content.Context;

import com.torlania.java.PhApplication;

import java.io.File;
import java.util.Locale;

/**
 * Where downloaded course content lives on the device: one folder per language under
 * {@link #rootDir}, the app's external files folder (its internal files folder when there is no
 * external storage).
 */
public class CourseStorage {

    private static CourseStorage instance;

    /** The folder the language folders are made in. */
    public final File rootDir;

    public CourseStorage(Context context) {
        File external = context.getExternalFilesDir(null);
        this.rootDir = external != null ? external : context.getFilesDir();
    }

    /** The storage of the running application, made on first use. */
    public static synchronized CourseStorage getInstance() {
        if (instance == null) {
            instance = new CourseStorage(PhApplication.instance);
        }
        return instance;
    }

    /**
     * The folder name of a language: its name in lower case with every character other than a
     * letter or digit made '_' (e.g. "C++" gives "c__", "Java Script" gives "java_script"). A
     * missing name gives "language".
     */
    public static String folderName(String languageName) {
        if (languageName == null || languageName.trim().isEmpty()) {
            return "language";
        }
        String lower = languageName.trim().toLowerCase(Locale.ROOT);
        StringBuilder name = new StringBuilder(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            name.append((c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') ? c : '_');
        }
        return name.toString();
    }
}
