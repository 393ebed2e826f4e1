/*
 * Builds the views of one code example inside a vertical LinearLayout held by this ScrollView.
 * setInfoData clears that layout and rebuilds it, so each call replaces what the last one showed.
 * setInfoData also takes its own language and overwrites whatever setLanguage stored.
 */
package content;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.InfoContentData;

import interaction.QuizViews;

/**
 * A code example ("PSCODEOUTPUT"): its text, the code in the language's colours and what the code
 * prints. Nothing on it is answered.
 */
public class CodeInfoView extends ScrollView {

    public final LinearLayout content;
    public String language;
    public InfoContentData infoData;

    public CodeInfoView(@NonNull Context context) {
        super(context);
        // Fill-viewport stretches the column to the screen's height when the example is shorter
        // than the screen.
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setInfoData(String language, InfoContentData data) {
        this.language = language;
        this.infoData = data;
        // Clearing comes before the null check, so null data leaves the view empty rather than
        // showing the old example.
        content.removeAllViews();
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getContent())) {
            content.addView(QuizViews.text(getContext(), data.getContent(), 16, false));
        }
        if (!TextUtils.isEmpty(data.getCode())) {
            content.addView(QuizViews.code(getContext(), data.getCode(), language));
        }
        if (!TextUtils.isEmpty(data.getOutput())) {
            // The output gets its own heading line above it, and each part is skipped when its
            // text is empty.
            content.addView(QuizViews.text(getContext(), "Output", 14, true));
            TextView output = QuizViews.text(getContext(), data.getOutput(), 14, false);
            output.setTypeface(Typeface.MONOSPACE);
            content.addView(output);
        }
    }
}
