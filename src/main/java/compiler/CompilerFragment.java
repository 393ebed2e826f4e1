package compiler;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import databinding.FragmentCompilerBinding;
import base.ActivityHolder;
import editor.AccessoryInputHandler;

/**
 * The compiler tab of the course home (argument "language"): a code editor that colours the
 * language's code as it is typed, with a row of the keys code needs (tab, brackets, operators)
 * that types at the cursor.
 */
public class CompilerFragment extends ActivityHolder {

    public FragmentCompilerBinding binding;
    /** The editor; the accessory keys type into it. */
    public CodeHighlighterEditText codeEditText;
    public String language;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compiler, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        codeEditText = binding.codeEditText;
        binding.accessoryView.setAccessoryListener(new AccessoryInputHandler(this));
    }

    @Override
    public void initData() {
        language = getArguments() != null ? getArguments().getString("language") : null;
        codeEditText.setLanguage(language);
        if (language != null) {
            codeEditText.setHint("Write your " + language + " code here");
        }
    }
}
