package questions;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import interaction.QuizViews;

/**
 * Code with blanks, line by line: each run of three or more underscores in the code becomes an
 * input box, in reading order. Boxes can be typed into, or (when not typeable) filled by the owner.
 */
public class BlankCodeLayout extends HorizontalScrollView {

    /** A blank in the code: three or more underscores. */
    public static final Pattern BLANK = Pattern.compile("_{3,}");

    public final LinearLayout lines;
    public final ArrayList<EditText> answerFields = new ArrayList<>();

    public BlankCodeLayout(@NonNull Context context) {
        super(context);
        lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
        int padding = QuizViews.dp(context, 8);
        lines.setPadding(padding, padding, padding, padding);
        addView(lines, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLayoutParams(QuizViews.rowParams(context));
    }

    /** Number of blanks in the text. */
    public static int countBlanks(String code) {
        if (code == null) {
            return 0;
        }
        int count = 0;
        Matcher matcher = BLANK.matcher(code);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Lays out the code with a box for each blank. Typeable boxes take the keyboard; the others
     * are filled by the owner.
     */
    public void setCode(String code, boolean typeable) {
        lines.removeAllViews();
        answerFields.clear();
        if (code == null) {
            return;
        }
        for (String line : code.split("\n", -1)) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            Matcher matcher = BLANK.matcher(line);
            int start = 0;
            while (matcher.find()) {
                addText(row, line.substring(start, matcher.start()));
                row.addView(newBox(matcher.end() - matcher.start(), typeable));
                start = matcher.end();
            }
            addText(row, line.substring(start));
            lines.addView(row);
        }
    }

    /** The boxes, in reading order. */
    public ArrayList<EditText> getEdtAnswerList() {
        return answerFields;
    }

    private void addText(LinearLayout row, String text) {
        if (text.isEmpty()) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setTypeface(Typeface.MONOSPACE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Keep the code's indentation: tabs as four spaces.
        view.setText(text.replace("\t", "    "));
        row.addView(view);
    }

    private EditText newBox(int width, boolean typeable) {
        EditText box = new EditText(getContext());
        box.setTypeface(Typeface.MONOSPACE);
        box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        box.setSingleLine(true);
        box.setMinEms(Math.max(2, width / 2));
        box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        if (!typeable) {
            box.setKeyListener(null);
            box.setFocusable(false);
        }
        answerFields.add(box);
        return box;
    }
}
