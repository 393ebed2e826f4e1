package interaction;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.models.course.InteractionContentData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the question views: a scrolling column that a subclass fills from an
 * {@link InteractionContentData}, and that reports each answer to its {@link InteractionListener}.
 * In a quiz ({@link #setQuiz(boolean)}) a question takes one answer and a wrong answer shows the
 * right one; outside a quiz a wrong answer may be tried again.
 */
public abstract class InteractionView extends ScrollView {

    public final LinearLayout content;
    public InteractionListener interactionEventListener;
    public boolean quiz = false;
    public String language;
    public boolean interactionEnabled = true;
    public InteractionContentData questionData;

    public InteractionView(@NonNull Context context) {
        this(context, null);
    }

    public InteractionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInteractionEventListener(InteractionListener listener) {
        this.interactionEventListener = listener;
    }

    public void setQuiz(boolean quiz) {
        this.quiz = quiz;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /** Turns every control of the question on or off. */
    public void setInteractionEnabled(boolean enabled) {
        this.interactionEnabled = enabled;
        setEnabledRecursively(content, enabled);
    }

    private static void setEnabledRecursively(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursively(group.getChildAt(i), enabled);
            }
        }
    }

    /** The question's text, when it has one. */
    public final void addQuestionText(InteractionContentData data) {
        if (!TextUtils.isEmpty(data.getQuestion())) {
            content.addView(QuizViews.text(getContext(), data.getQuestion(), 18, true));
        }
    }

    /** The question's code, when it has one, in the language's colours. */
    public final void addQuestionCode(InteractionContentData data) {
        if (!TextUtils.isEmpty(data.getCode())) {
            content.addView(QuizViews.code(getContext(), data.getCode(), language));
        }
    }

    public final Button addCheckButton(View.OnClickListener listener) {
        Button button = QuizViews.button(getContext(), "Check", listener);
        content.addView(button);
        return button;
    }

    /** The right answers of the question, never null. */
    public final List<String> answers() {
        List<String> answers = new ArrayList<>();
        if (questionData != null && questionData.getAnswers() != null) {
            for (String answer : questionData.getAnswers()) {
                answers.add(answer == null ? "" : answer.trim());
            }
        }
        return answers;
    }

    /** The choices of the question, never null. */
    public final List<String> options() {
        List<String> options = new ArrayList<>();
        if (questionData != null && questionData.getOptions() != null) {
            for (String option : questionData.getOptions()) {
                options.add(option == null ? "" : option);
            }
        }
        return options;
    }

    /** The right answer as shown after a wrong one in a quiz. */
    public String rightAnswerText() {
        return TextUtils.join(", ", answers());
    }

    /**
     * Reports an answer. A right answer, or any answer in a quiz, ends the question; outside a quiz
     * a wrong answer leaves the question open for another try.
     */
    public final void submit(boolean correct) {
        if (!interactionEnabled) {
            return;
        }
        if (correct || quiz) {
            setInteractionEnabled(false);
        }
        if (interactionEventListener == null) {
            return;
        }
        if (correct) {
            String explanation = questionData != null ? questionData.getContent() : null;
            interactionEventListener.onCorrectAnswer(TextUtils.isEmpty(explanation) ? "Correct!" : explanation);
        } else if (quiz) {
            interactionEventListener.onWrongAnswer("The right answer: " + rightAnswerText());
        } else {
            interactionEventListener.onWrongAnswer("Not quite. Try again.");
        }
    }
}
