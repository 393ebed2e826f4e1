package questions;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.InteractionContentData;

import interaction.InteractionView;
import interaction.QuizViews;

/**
 * Single-choice question ("FIBRUN": pick what makes the code run as asked). Data: {@code question},
 * {@code code} (optional), {@code options} the choices, {@code answers} the right choice(s). A tap on
 * a choice answers; right when the choice is one of the answers.
 */
public class ChoiceView extends InteractionView {

    public ChoiceView(@NonNull Context context) {
        super(context);
    }

    public void setQuestion(String language, InteractionContentData data) {
        setLanguage(language);
        questionData = data;
        content.removeAllViews();
        addQuestionText(data);
        addQuestionCode(data);
        for (String option : options()) {
            Button button = QuizViews.button(getContext(), option, null);
            button.setOnClickListener(view -> {
                button.setSelected(true);
                submit(answers().contains(option.trim()));
            });
            content.addView(button);
        }
    }
}
