package questions;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.InteractionContentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import interaction.InteractionView;
import interaction.QuizViews;

/**
 * Put-in-order question ("MTF": arrange the lines of code). Data: {@code question}, {@code answers}
 * the lines in the right order, {@code options} the lines as offered (the answers shuffled when no
 * options are given). A tapped line moves from the offered lines to the end of the built code; a
 * tapped built line goes back. Once every line is placed the order can be checked.
 */
public class CodeOrderView extends InteractionView {

    public LinearLayout builtLines;
    public LinearLayout offeredLines;
    public final List<String> order = new ArrayList<>();

    public CodeOrderView(@NonNull Context context) {
        super(context);
    }

    public void setQuestion(String language, InteractionContentData data) {
        setLanguage(language);
        questionData = data;
        content.removeAllViews();
        order.clear();
        addQuestionText(data);

        builtLines = new LinearLayout(getContext());
        builtLines.setOrientation(LinearLayout.VERTICAL);
        builtLines.setLayoutParams(QuizViews.rowParams(getContext()));
        content.addView(builtLines);

        offeredLines = new LinearLayout(getContext());
        offeredLines.setOrientation(LinearLayout.VERTICAL);
        offeredLines.setLayoutParams(QuizViews.rowParams(getContext()));
        content.addView(offeredLines);

        List<String> lines = options();
        if (lines.isEmpty()) {
            lines = new ArrayList<>(answers());
            Collections.shuffle(lines);
        }
        for (String line : lines) {
            offeredLines.addView(lineButton(line, true));
        }
        addCheckButton(view -> check());
    }

    private Button lineButton(String line, boolean offered) {
        Button button = QuizViews.button(getContext(), line, null);
        button.setTypeface(Typeface.MONOSPACE);
        button.setOnClickListener(view -> {
            if (offered) {
                offeredLines.removeView(button);
                order.add(line);
                builtLines.addView(lineButton(line, false));
            } else {
                int index = builtLines.indexOfChild(button);
                builtLines.removeView(button);
                order.remove(index);
                offeredLines.addView(lineButton(line, true));
            }
        });
        return button;
    }

    public final void check() {
        if (offeredLines.getChildCount() > 0 || order.isEmpty()) {
            return;
        }
        List<String> answers = answers();
        boolean correct = order.size() == answers.size();
        for (int i = 0; correct && i < order.size(); i++) {
            correct = order.get(i).trim().equals(answers.get(i));
        }
        submit(correct);
    }
}
