/* Stand-in for an internal of Firebase components (obfuscated name kept): the provider of a dependency, as
   the merged dispatchers name it. A type only; no app path reaches it. */
package oa;

public interface b<T> {
}
