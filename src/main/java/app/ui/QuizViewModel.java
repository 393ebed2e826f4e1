package app.ui;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;

import io.realm.l0_2;

import app.data.LanguageLocalStore;
import app.data.QuizLocalStore;
import app.data.QuizRepository;

public class QuizViewModel extends ViewModel {

    public final QuizLocalStore quizLocalStore;
    public final LanguageLocalStore languageLocalStore;
    public final QuizRepository quizRepository;

    public ModelLanguage selectedLanguage;
    public int languageId;

    public QuizViewModel() {
        l0_2.M();
        quizLocalStore = new QuizLocalStore();
        l0_2.M();
        quizRepository = new QuizRepository();
        l0_2.M();
        languageLocalStore = new LanguageLocalStore();
    }

    public ModelQuiz getQuiz() {
        return quizRepository.findQuiz(languageId);
    }

    public String getLanguageName() {
        // Returns an empty name until a language is selected, so callers need no null check.
        return selectedLanguage != null ? selectedLanguage.getName() : "";
    }

    public void selectLanguage(int languageId) {
        // The language is looked up only while none is selected. Later calls update languageId,
        // which getQuiz uses, but keep the first selectedLanguage.
        if (selectedLanguage == null) {
            languageLocalStore.loadLanguage(languageId);
            this.selectedLanguage = languageLocalStore.findLanguage(languageId);
        }

        this.languageId = languageId;
    }
}
