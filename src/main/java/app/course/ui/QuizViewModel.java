package app.course.ui;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;

import java.util.ArrayList;
import java.util.HashSet;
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
     * get a random selection of 12 questions, or of all when the quiz has fewer
     *
     * @return a random selection of up to 12 questions in list format
     */
    public List<InteractionContentData> getRandomQuestions() {
        ModelQuiz quiz = repository.getQuiz(quizId);
        if (quiz != null) {
            final Random random = new Random();
            io.realm.RealmList<InteractionContentData> questionSet = quiz.getPsQuizContentData();
            // The loop ends once 12 distinct entries are collected, or all of them when the quiz
            // has fewer. The list is kept between calls, so later calls return the same ones.
            int count = Math.min(12, new HashSet<>(questionSet).size());
            while (this.questions.size() < count) {
                int randomIndex = random.nextInt(questionSet.size());
                // Duplicates are skipped by equals, so a repeated pick just draws again.
                if (!this.questions.contains(questionSet.get(randomIndex))) {
                    this.questions.add(questionSet.get(randomIndex));
                }
            }
        }
        return this.questions;
    }

    public ModelQuiz getQuiz() {
        return repository.getQuiz(quizId);
    }
}
