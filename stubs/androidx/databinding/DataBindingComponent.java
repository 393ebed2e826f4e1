/* Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding): the
   per-binding component interface. The runtime is not served here; the app declares no binding
   adapters that need one, so the interface has no members. */
package androidx.databinding;

/**
 * Carries the instance binding adapters of a binding. The app passes it along unused (always null).
 */
public interface DataBindingComponent {
}
