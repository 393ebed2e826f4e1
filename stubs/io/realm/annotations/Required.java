/* Stand-in for Realm's @Required (io.realm.annotations), kept at run time so that the in-memory object store can
   read it; the real library's native code runs only on Android devices. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field that may not hold null: storing an object whose field is null fails.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
