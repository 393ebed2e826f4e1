/* Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding): inflates a layout
   or sets it as an activity's content, then asks the app's mapper chain for the layout's binding
   (by layout id and the root's "layout/<name>_0" tag). */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Entry points that turn a data-bound layout into its binding class.
 */
public class DataBindingUtil {
    /**
     * Name of the app's generated mapper chain (main code, handing on to the app module's mapper).
     * It is loaded by name because this stand-in lives in its own source root and must compile
     * without the app's classes.
     */
    private static final String APP_MAPPER = "androidx.databinding.DataBinderMapperImpl";

    /** The mapper chain, created once on first use. */
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    /**
     * Inflates layoutId and returns its binding, or null when the layout is not a data-bound one.
     * When attachToParent is true the layout's views are added to parent and bound from there.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    /** As {@link #inflate(LayoutInflater, int, ViewGroup, boolean)} with a binding component. */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Sets layoutId as the activity's content view and returns the binding of the views that
     * landed in the content frame (android.R.id.content).
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        return bindToAddedViews(null, contentView, 0, layoutId);
    }

    /**
     * Returns the binding already registered on root, or asks the mapper chain to build one for
     * layoutId (which checks the root's tag).
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    /**
     * Binds the children of parent from index startChildren on: a single child is the layout's
     * root; several children (a merge root) are bound together.
     */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent bindingComponent,
            ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(bindingComponent, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return (T) mapper().getDataBinder(bindingComponent, children, layoutId);
    }

    /** Creates the app's mapper chain on first use and keeps it. */
    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            try {
                Class<?> type = Class.forName(APP_MAPPER, true, DataBindingUtil.class.getClassLoader());
                sMapper = (DataBinderMapper) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the app's data binding mapper " + APP_MAPPER, e);
            }
        }
        return sMapper;
    }
}
