/* Stand-in for an internal of Firebase remote config (obfuscated name kept): a fetched config container,
   as the merged dispatcher androidx.constraintlayout.core.state.g_2 names it. A type only; no app path
   reaches it. */
package lb;

public final class c_2 {
}
