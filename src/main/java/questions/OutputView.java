package questions;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.InteractionContentData;

import java.util.List;

import interaction.InteractionView;
import interaction.QuizViews;

/**
 * "What does this code print?" ("MCQREARRANGE"). Data: {@code question}, {@code code}, {@code output}
 * the printed text, {@code answers} other accepted texts, {@code options} (optional) choices. With
 * choices a tap answers; without, the user types the output and checks. Right when the answer is the
 * output or one of the answers (spaces around them ignored).
 */
public class OutputView extends InteractionView {

    public EditText outputInput;

    public OutputView(@NonNull Context context) {
        super(context);
    }

    public void setQuestion(String language, InteractionContentData data) {
        setLanguage(language);
        questionData = data;
        content.removeAllViews();
        addQuestionText(data);
        addQuestionCode(data);
        List<String> options = options();
        if (!options.isEmpty()) {
            for (String option : options) {
                Button button = QuizViews.button(getContext(), option, null);
                button.setOnClickListener(view -> submit(isOutput(option)));
                content.addView(button);
            }
        } else {
            outputInput = new EditText(getContext());
            outputInput.setHint("Output");
            outputInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            outputInput.setLayoutParams(QuizViews.rowParams(getContext()));
            content.addView(outputInput);
            addCheckButton(view -> {
                String typed = outputInput.getText().toString();
                if (!TextUtils.isEmpty(typed.trim())) {
                    submit(isOutput(typed));
                }
            });
        }
    }

    @Override
    public String rightAnswerText() {
        String output = questionData.getOutput();
        return TextUtils.isEmpty(output) ? super.rightAnswerText() : output.trim();
    }

    public final boolean isOutput(String text) {
        String answer = text == null ? "" : text.trim();
        String output = questionData.getOutput();
        return (output != null && output.trim().equals(answer)) || answers().contains(answer);
    }
}
