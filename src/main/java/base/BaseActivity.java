package base;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torlania.java.modules.pro.ProActivityV2;

/**
 * Base of the app's screens. onCreate runs the screen's set-up hooks in one fixed order, so each
 * screen overrides only the hooks it needs:
 * <ol>
 * <li>content: {@link #setupContent()}, {@link #setupScreen()}, {@link #initScreen()},
 * {@link #setupViews()} (these set the content view);</li>
 * <li>views: {@link #initViews()}, {@link #initView()};</li>
 * <li>what needs the views: {@link #setupToolbar()}, {@link #setListeners()},
 * {@link #setupProButton()};</li>
 * <li>data: {@link #initData()}, {@link #init()}, {@link #onDataLoaded()},
 * {@link #onBillingStateChanged()}.</li>
 * </ol>
 * Also: the screens' click listener, fragment helpers and the pro-screen launcher.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
        setupScreen();
        initScreen();
        setupViews();
        initViews();
        initView();
        setupToolbar();
        setListeners();
        setupProButton();
        initData();
        init();
        onDataLoaded();
        onBillingStateChanged();
    }

    public void setupContent() {
    }

    public void setupScreen() {
    }

    public void initScreen() {
    }

    public void setupViews() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void setupToolbar() {
    }

    public void setListeners() {
    }

    public void setupProButton() {
    }

    public void initData() {
    }

    public void init() {
    }

    public void onDataLoaded() {
    }

    public void onBillingStateChanged() {
    }

    /**
     * Hook for screens whose back key is handled elsewhere; the base does nothing.
     */
    public void onBackPressedNoop() {
    }

    /**
     * Screens call this first from their own onClick; the base has nothing of its own to do.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Opens the pro screen (or the pro member, lifetime intro or lifetime offer screen that
     * ProActivityV2.createIntent picks) for source, language and type; a non-null promo code
     * goes along as the "code" extra.
     */
    public void openProScreen(String source, String language, String type, String code) {
        Intent intent = ProActivityV2.createIntent(this, source, language, type);
        if (code != null) {
            intent.putExtra("code", code);
        }
        startActivity(intent);
    }

    /**
     * Shows fragment in containerId in place of what is there, tagged with its simple class name,
     * without a back-stack entry.
     */
    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /** Same as {@link #replaceFragment}. */
    public void showFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment);
    }

    /** Same as {@link #replaceFragment}. */
    public void loadFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment);
    }

    /**
     * Shows fragment in containerId in place of what is there and records it on the back stack,
     * so back removes it again and leaves the container empty.
     */
    public void setFragment(int containerId, Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Adds fragment on top of the one in R.id.container, on the back stack, so back returns to
     * the one below.
     */
    public void addFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
