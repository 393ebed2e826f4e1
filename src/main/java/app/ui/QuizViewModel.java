/*
 * Keeps the quiz screen's chosen language and its id, and returns the quiz for that id through
 * QuizRepository. selectLanguage must run before getQuiz, or the quiz is fetched for languageId 0.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;

import repository.LanguageLocalStore;
import repository.QuizLocalStore;
import repository.QuizRepository;

public class QuizViewModel extends ViewModel {

    public final QuizLocalStore quizLocalStore;
    public final LanguageLocalStore languageLocalStore;
    public final QuizRepository quizRepository;

    public ModelLanguage selectedLanguage;
    public int languageId;

    public QuizViewModel() {
        Realm.getDefaultInstance();
        quizLocalStore = new QuizLocalStore();
        Realm.getDefaultInstance();
        quizRepository = new QuizRepository();
        Realm.getDefaultInstance();
        languageLocalStore = new LanguageLocalStore();
    }

    public ModelQuiz getQuiz() {
        return quizRepository.getQuiz(languageId);
    }

    public String getLanguageName() {
        // An empty string stands in until a language is selected.
        return selectedLanguage != null ? selectedLanguage.getName() : "";
    }

    public void selectLanguage(int languageId) {
        // The language object is loaded only on the first call. Later calls update languageId but
        // keep the first selected language, so the two can differ.
        if (selectedLanguage == null) {
            // prepareLanguage is called before getLanguage for the same id.
            languageLocalStore.prepareLanguage(languageId);
            this.selectedLanguage = languageLocalStore.getLanguage(languageId);
        }

        this.languageId = languageId;
    }
}
