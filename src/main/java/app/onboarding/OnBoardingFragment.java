/*
 * Displays one onboarding page's title and message, chosen by the "position" argument.
 * onCreateView inflates the data-binding layout and keeps the binding, and onViewCreated then
 * fills its two text views, so binding must be set before the page texts are applied.
 */
package app.onboarding;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import databinding.FragmentOnBoardingBinding;

public class OnBoardingFragment extends Fragment {

    /**
     * Assigned in onCreateView and null before it runs.
     */
    public FragmentOnBoardingBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays 0 when there are no arguments or no "position" key. Position 0, or any value
        // outside 1 to 3, leaves the texts the layout defines. For example, position 2 sets
        // title_onboarding_2 and message_onboarding_2.
        int page = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("position")) {
                page = bundle.getInt("position");
            }
        }
        switch (page) {
            case 1:
                binding.textTitle.setText(getString(R.string.title_onboarding_1));
                binding.textMessage.setText(getString(R.string.message_onboarding_1));
                break;
            case 2:
                binding.textTitle.setText(getString(R.string.title_onboarding_2));
                binding.textMessage.setText(getString(R.string.message_onboarding_2));
                break;
            case 3:
                binding.textTitle.setText(getString(R.string.title_onboarding_3));
                binding.textMessage.setText(getString(R.string.message_onboarding_3));
                break;
        }
    }
}
