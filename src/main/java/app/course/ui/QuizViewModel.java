package app.course.ui;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import repository.QuizRepository;

/**
 * <p>
 * {@link ViewModel} class for Quiz screen
 * </p>
 */
public class QuizViewModel extends ViewModel {
    /**
     * Stays -1 until a quiz is chosen, and getQuiz looks up whatever value is set.
     */
    public int quizId = -1;
    public String selectedTopic = null;
    public final QuizRepository repository;
    public final List<InteractionContentData> questions;

    /**
     * create a new instance
     */
    public QuizViewModel() {
        io.realm.Realm.getDefaultInstance();
        this.repository = new QuizRepository();
        this.questions = new ArrayList<>();
    }

    /**
     * get a random selection of 12 questions
     *
     * @return a random selection of 12 questions in list format
     */
    public List<InteractionContentData> getRandomQuestions() {
        ModelQuiz quiz = repository.getQuiz(quizId);
        if (quiz != null) {
            final Random random = new Random();
            io.realm.RealmList<InteractionContentData> questionSet = quiz.getPsQuizContentData();
            // The loop ends only after 12 distinct entries are collected, so the quiz needs at
            // least 12 distinct questions. The list is kept between calls, so later calls return
            // the same 12.
            while (this.questions.size() < 12) {
                int random_index = random.nextInt(questionSet.size());
                // Duplicates are skipped by equals, so a repeated pick just draws again.
                if (!this.questions.contains(questionSet.get(random_index))) {
                    this.questions.add(questionSet.get(random_index));
                }
            }
        }
        return this.questions;
    }

    public ModelQuiz getQuiz() {
        return repository.getQuiz(quizId);
    }
}
