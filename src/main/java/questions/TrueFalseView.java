package questions;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.InteractionContentData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import interaction.InteractionView;
import interaction.QuizViews;

/**
 * Multiple-choice question ("MCQSS" one right answer, "MCQMS" several). Data: {@code question},
 * {@code code} (optional), {@code options} the choices ("True" and "False" when none are given),
 * {@code answers} the right ones. With one answer a tap answers; with several the user ticks choices
 * and checks, and it is right when exactly the answers are ticked.
 */
public class TrueFalseView extends InteractionView {

    public final List<CheckBox> checkBoxes = new ArrayList<>();

    public TrueFalseView(@NonNull Context context) {
        super(context);
    }

    public void setQuestion(String language, InteractionContentData data) {
        setLanguage(language);
        questionData = data;
        content.removeAllViews();
        checkBoxes.clear();
        addQuestionText(data);
        addQuestionCode(data);
        List<String> options = options();
        if (options.isEmpty()) {
            options.add("True");
            options.add("False");
        }
        if (answers().size() > 1) {
            for (String option : options) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setText(option);
                checkBox.setLayoutParams(QuizViews.rowParams(getContext()));
                checkBoxes.add(checkBox);
                content.addView(checkBox);
            }
            addCheckButton(view -> checkTicked());
        } else {
            for (String option : options) {
                Button button = QuizViews.button(getContext(), option, null);
                button.setOnClickListener(view -> {
                    button.setSelected(true);
                    submit(answers().contains(option.trim()));
                });
                content.addView(button);
            }
        }
    }

    public final void checkTicked() {
        HashSet<String> ticked = new HashSet<>();
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                ticked.add(checkBox.getText().toString().trim());
            }
        }
        if (ticked.isEmpty()) {
            return;
        }
        submit(ticked.equals(new HashSet<>(answers())));
    }
}
