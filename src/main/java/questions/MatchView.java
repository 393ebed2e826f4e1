package questions;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.InteractionContentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import interaction.InteractionView;
import interaction.QuizViews;

/**
 * Matching question ("MCQ2OPTIONS": each item has one of two or more partners). Data:
 * {@code question}, {@code code} (optional), {@code options} the items on the left,
 * {@code answers} the partner of each item in the same order. Each item has a button that steps
 * through the partners on every tap; right when every item shows its own partner.
 */
public class MatchView extends InteractionView {

    public final List<Button> partnerButtons = new ArrayList<>();
    public final List<String> partners = new ArrayList<>();

    public MatchView(@NonNull Context context) {
        super(context);
    }

    public void setQuestionData(InteractionContentData data) {
        questionData = data;
        content.removeAllViews();
        partnerButtons.clear();
        partners.clear();
        addQuestionText(data);
        addQuestionCode(data);

        partners.addAll(new LinkedHashSet<>(answers()));
        Collections.shuffle(partners);
        List<String> items = options();
        int pairs = Math.min(items.size(), answers().size());
        for (int i = 0; i < pairs; i++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(QuizViews.rowParams(getContext()));

            TextView item = QuizViews.text(getContext(), items.get(i), 16, false);
            item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(item);

            Button partner = QuizViews.button(getContext(), "?", null);
            partner.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            partner.setTag(-1);
            partner.setOnClickListener(view -> nextPartner(partner));
            partnerButtons.add(partner);
            row.addView(partner);
            content.addView(row);
        }
        addCheckButton(view -> check());
    }

    /** Shows the next partner on the button. */
    public final void nextPartner(Button button) {
        if (partners.isEmpty()) {
            return;
        }
        int next = ((Integer) button.getTag() + 1) % partners.size();
        button.setTag(next);
        button.setText(partners.get(next));
    }

    public final void check() {
        List<String> answers = answers();
        boolean correct = !partnerButtons.isEmpty();
        for (int i = 0; i < partnerButtons.size(); i++) {
            int chosen = (Integer) partnerButtons.get(i).getTag();
            if (chosen < 0) {
                return;
            }
            correct &= partners.get(chosen).equals(answers.get(i));
        }
        submit(correct);
    }
}
