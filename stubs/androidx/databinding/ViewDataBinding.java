/* Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding): the base of the
   generated binding classes. It holds the layout's root view, knows which binding belongs to a root,
   and applies a binding's pending variable values to its views (at once, or on the main looper). */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Base class of the binding classes. A subclass calls the protected constructor with its root view
 * (which registers the binding on that root), keeps its views in fields, stores its variables in
 * setters that end with requestRebind(), and writes those variables into its views in
 * executeBindings().
 */
public abstract class ViewDataBinding {
    /**
     * Root view to its binding. The runtime would keep the binding in a view tag under its own id
     * resource, which is not available here. Keys are weak so a dropped layout is forgotten; the
     * values are weak too, because a binding holds its root and a strong value would keep the key
     * alive for ever.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS = new WeakHashMap<>();

    /** Main-thread handler for scheduled rebinds, created on first use. */
    private static Handler mainHandler;

    private final View root;

    /** True while values set since the last executeBindings() have not reached the views. */
    private boolean pendingBindings;

    /** True while a rebind is posted to the main looper and has not run yet. */
    private boolean rebindScheduled;

    /** True during executeBindings(); a nested executePendingBindings() is deferred. */
    private boolean executing;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            rebindScheduled = false;
            executePendingBindings();
        }
    };

    /**
     * Called by the generated constructors, e.g. {@code super(bindingComponent, root, 0)}.
     * Registers this binding as the binding of root and schedules the first executeBindings(), so
     * that the initial variable values reach the views on the main looper (or earlier through
     * executePendingBindings()).
     *
     * @param bindingComponent the component passed to DataBindingUtil, usually null
     * @param root the root view of the inflated layout
     * @param localFieldCount the number of observable fields the binding watches; the stand-in does
     *     not watch observable fields, so the count is only checked
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        if (localFieldCount < 0) {
            throw new IllegalArgumentException("localFieldCount must not be negative: " + localFieldCount);
        }
        this.root = Objects.requireNonNull(root, "root");
        synchronized (BINDINGS) {
            BINDINGS.put(root, new WeakReference<>(this));
        }
        requestRebind();
    }

    /**
     * Same as the DataBindingComponent form; bindingComponent must be null or a
     * DataBindingComponent.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(asComponent(bindingComponent), root, localFieldCount);
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return root;
    }

    /**
     * Writes every variable value set since the last run into the views now, instead of waiting
     * for the scheduled rebind. Does nothing when nothing is pending. Called from inside
     * executeBindings(), it schedules another run instead of nesting.
     */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!pendingBindings) {
            return;
        }
        pendingBindings = false;
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Writes the binding's variables into its views. Subclasses with variables override it; a
     * binding without variables has nothing to write.
     */
    protected void executeBindings() {
    }

    /**
     * Marks the binding as having values to write and posts one executePendingBindings() to the
     * main looper, unless one is already posted. Variable setters call it after storing a value.
     */
    protected void requestRebind() {
        pendingBindings = true;
        if (rebindScheduled) {
            return;
        }
        rebindScheduled = true;
        mainHandler().post(rebindRunnable);
    }

    /**
     * Inflates layoutId and returns its binding through DataBindingUtil; the generated static
     * {@code inflate(...)} forms call it, e.g.
     * {@code return ViewDataBinding.inflateInternal(inflater, R.layout.x, parent, attach, component);}.
     *
     * @param bindingComponent null or a DataBindingComponent
     */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, asComponent(bindingComponent));
    }

    /** The binding registered on root by its constructor, or null. */
    static ViewDataBinding getBinding(View root) {
        if (root == null) {
            return null;
        }
        synchronized (BINDINGS) {
            WeakReference<ViewDataBinding> ref = BINDINGS.get(root);
            return ref == null ? null : ref.get();
        }
    }

    private static DataBindingComponent asComponent(Object bindingComponent) {
        if (bindingComponent == null || bindingComponent instanceof DataBindingComponent) {
            return (DataBindingComponent) bindingComponent;
        }
        throw new IllegalArgumentException("Not a DataBindingComponent: " + bindingComponent.getClass().getName());
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
