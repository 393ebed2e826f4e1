/* Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding): the base of
   the generated mappers that turn an inflated, tagged layout root into its binding class. */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout resource ids (and root tags such as "layout/activity_main_0") to binding classes.
 * A module's generated mapper knows that module's layouts only; MergedDataBinderMapper chains them.
 */
public abstract class DataBinderMapper {

    /**
     * Builds the binding of a layout whose root is a single view, or returns null when this
     * mapper does not know layoutId.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * Builds the binding of a layout whose root is several views (a merge root added to a parent),
     * or returns null when this mapper does not know layoutId.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Returns the layout resource id for a root tag, or 0 when the tag is not one of this mapper's. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a binding variable id, or null when this mapper does not know it. */
    public abstract String convertBrIdToString(int localId);

    /** Mappers of the libraries this module depends on; none unless a subclass says otherwise. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
