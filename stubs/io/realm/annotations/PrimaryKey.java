/* Stand-in for Realm's @PrimaryKey (io.realm.annotations), kept at run time so that the in-memory object store can
   read it; the real library's native code runs only on Android devices. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field whose value identifies an object: insert refuses a second object with the same value, the
 * OrUpdate forms replace the stored one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
