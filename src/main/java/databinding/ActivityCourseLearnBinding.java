package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout activity_course_learn (the course home): a drawer holding the toolbar, the
 * progress header with the Pro button, the tabs and pager of the course pages, a container for
 * full-screen fragments, a blur overlay and the navigation drawer.
 */
public class ActivityCourseLearnBinding extends ViewDataBinding {

    /** The layout's root. */
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final ImageView ivMenu;
    public final TextView tvTitle;
    /** Holds the progress texts and the Pro button; its parent is a LinearLayout. */
    public final LinearLayout headerContainer;
    public final TextView textProgress;
    public final ProgressBar progressBar;
    /** Shimmers over the Pro button until its image is there. */
    public final ShimmerFrameLayout loadingView;
    public final ImageView ivProBackground;
    public final Button btnPro;
    /** Shown instead of the Pro button to Pro members. */
    public final LinearLayout layoutProMember;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /** Blur over the screen while a sheet is shown; gone until the activity sets it up. */
    public final BlurView overlayView;
    /** The included navigation drawer (layout drawer_layout). */
    public final DrawerLayoutBinding navigationDrawer;

    @Nullable
    private View.OnClickListener clickListener;
    private boolean clickListenerChanged;

    public ActivityCourseLearnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        drawerLayout = (DrawerLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        ivMenu = root.findViewById(R.id.ivMenu);
        tvTitle = root.findViewById(R.id.tvTitle);
        headerContainer = root.findViewById(R.id.headerContainer);
        textProgress = root.findViewById(R.id.textProgress);
        progressBar = root.findViewById(R.id.progressBar);
        loadingView = root.findViewById(R.id.loadingView);
        ivProBackground = root.findViewById(R.id.ivProBackground);
        btnPro = root.findViewById(R.id.btnPro);
        layoutProMember = root.findViewById(R.id.layoutProMember);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        overlayView = root.findViewById(R.id.overlayView);
        navigationDrawer = new DrawerLayoutBinding(bindingComponent, root.findViewById(R.id.navigationDrawer));
    }

    /** Sets the listener of the menu and Pro buttons (the views the screen's onClick handles). */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerChanged = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (clickListenerChanged) {
            clickListenerChanged = false;
            ivMenu.setOnClickListener(clickListener);
            btnPro.setOnClickListener(clickListener);
        }
    }
}
