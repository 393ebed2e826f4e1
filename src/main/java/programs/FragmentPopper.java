package programs;

import android.view.View;

import androidx.fragment.app.Fragment;

import ui.listeners.NavigationClickListener;

/**
 * A fragment shown on top of the programs screen's back stack. Its back button (set with
 * {@link #attachBackButton(View)}, NavigationClickListener action 5) takes it off again while it is
 * attached and visible.
 */
public class FragmentPopper extends Fragment {
    public void attachBackButton(View backButton) {
        backButton.setOnClickListener(new NavigationClickListener(this, 5));
    }
}
