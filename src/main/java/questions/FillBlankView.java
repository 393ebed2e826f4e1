package questions;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.InteractionContentData;

import java.util.List;

import interaction.InteractionView;

/**
 * Fill-in question with typed answers ("FIB" with fibType "FILL"). Data: {@code question} the task,
 * {@code code} the code with each blank written as three or more underscores (when the code has no
 * blank, the question text carries them), {@code answers} the text of each blank in reading order.
 * Right when every box holds its answer (spaces around it ignored).
 */
public class FillBlankView extends InteractionView {

    public BlankCodeLayout blankLayout;

    public FillBlankView(@NonNull Context context) {
        super(context);
    }

    public void setQuestion(String language, InteractionContentData data) {
        setLanguage(language);
        questionData = data;
        content.removeAllViews();
        blankLayout = new BlankCodeLayout(getContext());
        if (BlankCodeLayout.countBlanks(data.getCode()) > 0) {
            addQuestionText(data);
            blankLayout.setCode(data.getCode(), true);
        } else {
            blankLayout.setCode(data.getQuestion(), true);
        }
        content.addView(blankLayout);
        addCheckButton(view -> check());
    }

    public final void check() {
        List<String> answers = answers();
        List<EditText> boxes = blankLayout.getEdtAnswerList();
        for (EditText box : boxes) {
            if (TextUtils.isEmpty(box.getText().toString().trim())) {
                box.requestFocus();
                return;
            }
        }
        boolean correct = boxes.size() == answers.size() && !boxes.isEmpty();
        for (int i = 0; correct && i < boxes.size(); i++) {
            correct = boxes.get(i).getText().toString().trim().equals(answers.get(i));
        }
        submit(correct);
    }
}
