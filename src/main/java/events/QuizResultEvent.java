package events;

import android.os.Bundle;

/**
 * Quiz and course-completion event posted on the EventBus. code says what happened (for example
 * 21 continue, 22 retry, 23 close or passed, 24 sign up, 25 quiz finished, 26 result shown, 51/52
 * start or skip the quiz). The quiz screen puts its scores in {@link #bundle}; the result screen
 * puts quizStatus and quizScore in {@link #data}.
 */
public class QuizResultEvent {

    public int code;
    public Bundle bundle;
    public Bundle data;

    public QuizResultEvent(int code) {
        this.code = code;
    }
}
