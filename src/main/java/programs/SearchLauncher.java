package programs;

import android.app.Activity;
import android.view.View;

import app.ui.QuizViewModel;
import ui.listeners.NavigationClickListener;

/**
 * Opens the program search of the language a screen shows: its click listener
 * (NavigationClickListener action 4) starts SearchProgramActivity with the view model's language
 * id and name as they are at the time of the tap.
 */
public final class SearchLauncher {
    public final Activity activity;
    public final QuizViewModel viewModel;

    public SearchLauncher(Activity activity, QuizViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /** Makes a tap on the view open the search. */
    public void attach(View view) {
        view.setOnClickListener(new NavigationClickListener(this, 4));
    }
}
