package base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Each fragment inflates its own binding in onCreateView; once the
 * view exists, onViewCreated runs the set-up hooks in one fixed order:
 * {@link #initToolbar()}, {@link #setupToolbar()}, {@link #initViewModel()},
 * {@link #initViews()}, {@link #initView()}, {@link #initData()}, {@link #loadData()},
 * {@link #setupBanner()}, {@link #onDataLoaded()}, {@link #onAnimationSetup()},
 * {@link #startEntryAnimation()}. They run again whenever the view is created again.
 */
public abstract class ActivityHolder extends Fragment implements View.OnClickListener {

    /**
     * The hosting screen, set when the fragment attaches to a BaseActivity.
     */
    public BaseActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        setupToolbar();
        initViewModel();
        initViews();
        initView();
        initData();
        loadData();
        setupBanner();
        onDataLoaded();
        onAnimationSetup();
        startEntryAnimation();
    }

    public void initToolbar() {
    }

    public void setupToolbar() {
    }

    public void initViewModel() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void setupBanner() {
    }

    public void onDataLoaded() {
    }

    public void onAnimationSetup() {
    }

    public void startEntryAnimation() {
    }

    /**
     * Fragments call this first from their own onClick; the base has nothing of its own to do.
     */
    @Override
    public void onClick(View view) {
    }
}
