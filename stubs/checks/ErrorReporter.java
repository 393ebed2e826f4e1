/* Stand-in for two non-public helpers of Kotlin's kotlin.jvm.internal.Intrinsics that R8 inlined into the
   merged dispatcher android.support.v4.media.d_2 (its other uses point at Intrinsics itself): the message
   of a null-parameter exception and the trimming of the helper's own stack frames. */
package checks;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    /** The message for a parameter that was null although declared non-null. */
    public static String nullMessage(String parameterName) {
        return "Parameter specified as non-null is null: parameter " + parameterName;
    }

    /** Drops the stack frames up to and including the last one of the named class. */
    public static <T extends Throwable> T trimStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (classNameToDrop.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        if (last >= 0) {
            StackTraceElement[] trimmed = new StackTraceElement[stack.length - last - 1];
            System.arraycopy(stack, last + 1, trimmed, 0, trimmed.length);
            throwable.setStackTrace(trimmed);
        }
        return throwable;
    }
}
