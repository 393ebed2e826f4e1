/*
 * Builds the small views the question views are made of. Each view gets its own rowParams: full
 * width, height of its content and an 8 dp top margin, so views stacked in the vertical column of
 * a question come out evenly spaced. Every size in dp or sp is turned into pixels here, so callers
 * pass plain numbers.
 */
package interaction;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

/**
 * Builds the small views the question and info views are made of: texts, read-only highlighted
 * code and buttons, with the same spacing everywhere.
 */
public final class QuizViews {

    private QuizViews() {
    }

    /**
     * Multiplies by the screen's density and truncates toward zero; for example, 8 dp at density
     * 2.0 gives 16 pixels and at 1.5 gives 12.
     */
    public static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public static LinearLayout.LayoutParams rowParams(Context context) {
        // A new params object on every call, so no two views share one and a change to one view's
        // margins leaves the others alone.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(context, 8);
        return params;
    }

    public static TextView text(Context context, CharSequence text, int sizeSp, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            // Passing the current typeface keeps its family and only adds bold.
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
        view.setLayoutParams(rowParams(context));
        return view;
    }

    /** Code shown in the language's colours; it can be selected but not edited. */
    public static CodeHighlighterEditText code(Context context, String code, String language) {
        CodeHighlighterEditText view = new CodeHighlighterEditText(context);
        view.setText(code);
        view.setLanguage(language);
        view.setKeyListener(null);
        view.setFocusable(false);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The padding is the same 8 dp on all four sides and keeps the code off the edges of its
        // box.
        int padding = dp(context, 8);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(rowParams(context));
        return view;
    }

    public static Button button(Context context, CharSequence text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        // Keeps the label as written, such as "Check", instead of the all-caps text that buttons
        // often use by default.
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        button.setLayoutParams(rowParams(context));
        return button;
    }
}
