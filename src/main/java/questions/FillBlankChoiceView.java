package questions;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.InteractionContentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import interaction.InteractionView;
import interaction.QuizViews;

/**
 * Fill-in question answered with choices ("FIB" whose fibType is not "FILL"). Data as for
 * {@link FillBlankView}, plus {@code options}, the choices offered. A tapped choice goes into the
 * first empty box; a tapped box gives its choice back. Right when every box holds its answer.
 */
public class FillBlankChoiceView extends InteractionView {

    public BlankCodeLayout choiceLayout;
    /** The boxes by their index in reading order. */
    public final HashMap<Integer, EditText> answerFields = new HashMap<>();
    public final List<Button> choiceButtons = new ArrayList<>();

    public FillBlankChoiceView(@NonNull Context context) {
        super(context);
    }

    public void setQuestion(String language, InteractionContentData data) {
        setLanguage(language);
        questionData = data;
        content.removeAllViews();
        answerFields.clear();
        choiceButtons.clear();
        choiceLayout = new BlankCodeLayout(getContext());
        if (BlankCodeLayout.countBlanks(data.getCode()) > 0) {
            addQuestionText(data);
            choiceLayout.setCode(data.getCode(), false);
        } else {
            choiceLayout.setCode(data.getQuestion(), false);
        }
        content.addView(choiceLayout);
        ArrayList<EditText> boxes = choiceLayout.getEdtAnswerList();
        for (int i = 0; i < boxes.size(); i++) {
            answerFields.put(i, boxes.get(i));
            EditText box = boxes.get(i);
            box.setOnClickListener(view -> clearBox(box));
        }

        LinearLayout choices = new LinearLayout(getContext());
        choices.setOrientation(LinearLayout.VERTICAL);
        for (String option : options()) {
            Button button = QuizViews.button(getContext(), option, null);
            button.setOnClickListener(view -> fill(button));
            choiceButtons.add(button);
            choices.addView(button);
        }
        content.addView(choices);
        addCheckButton(view -> check());
    }

    /** Puts the choice into the first empty box and takes it off the list. */
    public final void fill(Button choice) {
        for (int i = 0; i < answerFields.size(); i++) {
            EditText box = answerFields.get(i);
            if (box != null && TextUtils.isEmpty(box.getText())) {
                box.setText(choice.getText());
                box.setTag(choice);
                choice.setVisibility(GONE);
                return;
            }
        }
    }

    /** Empties the box and offers its choice again. */
    public final void clearBox(EditText box) {
        if (!interactionEnabled) {
            return;
        }
        if (box.getTag() instanceof Button) {
            ((Button) box.getTag()).setVisibility(VISIBLE);
        }
        box.setTag(null);
        box.setText("");
    }

    public final void check() {
        List<String> answers = answers();
        for (int i = 0; i < answerFields.size(); i++) {
            EditText box = answerFields.get(i);
            if (box == null || TextUtils.isEmpty(box.getText())) {
                return;
            }
        }
        boolean correct = answerFields.size() == answers.size() && !answerFields.isEmpty();
        for (int i = 0; correct && i < answerFields.size(); i++) {
            correct = answerFields.get(i).getText().toString().trim().equals(answers.get(i));
        }
        submit(correct);
    }
}
