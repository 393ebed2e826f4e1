/*
 * Maps int codes to fixed names for question types, subtopic types and suffixes, with reverse
 * lookups that scan the code arrays from f0_2.d. Helpers also format text, check for null, fill a
 * map and tint a view. The reverse lookups work only while questionTypeName and subtopicTypeName
 * accept every code their arrays yield, since any code outside those ranges throws. No state is
 * shared between calls.
 */
package android.support.v4.media;

import com.airbnb.lottie.f0_2;
import com.torlania.java.PhApplication;

import java.util.Arrays;
import java.util.HashMap;

import checks.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    /**
     * Reverse lookup by linear scan. questionTypeName throws for codes outside 1..9, so every code from questionTypes() must
     * be in that range. An unmatched or null name returns 6.
     */
    public static int questionType(String name) {
        for (int code : questionTypes()) {
            // equals is called on the table name, so a null argument does not throw here, and the
            // first code whose name matches wins.
            if (questionTypeName(code).equals(name)) {
                return code;
            }
        }
        return 6;
    }

    /**
     * Unmatched or null names return 4, which subtopicTypeName maps to "NONE".
     */
    public static int subtopicType(String name) {
        for (int code : subtopicTypes()) {
            // This scan works the same way as questionType; for example "D" maps back to 3 only if
            // the array from subtopicTypes contains 3.
            if (subtopicTypeName(code).equals(name)) {
                return code;
            }
        }
        return 4;
    }

    public static int[] questionTypes() {
        return f0_2.d(9);
    }

    public static int[] d() {
        return f0_2.d(6);
    }

    public static int[] subtopicTypes() {
        return f0_2.d(4);
    }

    public static String questionTypeName(int questionType) {
        if (questionType == 1) {
            return "PS_INTRO";
        }
        if (questionType == 2) {
            return "FIB";
        }
        if (questionType == 3) {
            return "FIBRUN";
        }
        if (questionType == 4) {
            return "MCQ2OPTIONS";
        }
        if (questionType == 5) {
            return "MTF";
        }
        if (questionType == 6) {
            return "MCQSS";
        }
        if (questionType == 7) {
            return "MCQMS";
        }
        if (questionType == 8) {
            return "MCQREARRANGE";
        }
        if (questionType == 9) {
            return "PSCODEOUTPUT";
        }
        // Codes outside 1 to 9 reach throw null, which raises a NullPointerException.
        throw null;
    }

    /**
     * Codes 1 to 6 each return a suffix that starts with an underscore; any other code reaches
     * throw null and raises a NullPointerException.
     */
    public static String g(int suffixCode) {
        if (suffixCode == 1) {
            return "_as";
        }
        if (suffixCode == 2) {
            return "_astui";
        }
        if (suffixCode == 3) {
            return "_astfd";
        }
        if (suffixCode == 4) {
            return "_asti";
        }
        if (suffixCode == 5) {
            return "_fs";
        }
        if (suffixCode == 6) {
            return "_bs";
        }
        throw null;
    }

    public static String subtopicTypeName(int typeCode) {
        if (typeCode == 1) {
            return "A";
        }
        if (typeCode == 2) {
            return "C";
        }
        if (typeCode == 3) {
            return "D";
        }
        if (typeCode == 4) {
            return "NONE";
        }
        throw null;
    }

    public static String i(Object[] args, int length, String format, String extra) {
        // Arrays.copyOf pads with nulls when length exceeds args.length and drops trailing
        // arguments when it is shorter, so "%s-%s" with args {"a"} and length 2 gives "a-null"; a
        // negative length throws NegativeArraySizeException.
        String formatted = String.format(format, Arrays.copyOf(args, length));
        // extra is only the expression name given to the Kotlin not-null check; it never changes
        // the returned text.
        Intrinsics.checkNotNullExpressionValue(formatted, extra);
        return formatted;
    }

    public static StringBuilder j(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static void k(int exceptionCode, String method) {
        // Only zero throws; any other code returns with no effect. The exception takes its message
        // from ErrorReporter and has its stack trace trimmed before it is thrown.
        if (exceptionCode == 0) {
            NullPointerException exception = new NullPointerException(ErrorReporter.nullMessage(method));
            ErrorReporter.trimStackTrace(exception, ErrorReporter.class.getName());
            throw exception;
        }
    }

    public static void l(
            int first,
            HashMap map,
            String firstKey,
            int second,
            String secondKey,
            int third,
            String thirdKey,
            int fourth,
            String fourthKey) {

        // The ints are boxed to Integer and the puts run in order, so if two keys are equal the
        // later value replaces the earlier one.
        map.put(firstKey, first);
        map.put(secondKey, second);
        map.put(thirdKey, third);
        map.put(fourthKey, fourth);
    }

    public static void setBackgroundColor(
            PhApplication phApplication, int colorRes, android.view.View snackbar) {
        // An unknown colour resource throws Resources.NotFoundException.
        snackbar.setBackgroundColor(phApplication.getResources().getColor(colorRes));
    }
}
