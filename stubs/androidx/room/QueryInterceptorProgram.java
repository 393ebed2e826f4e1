/* Stand-in for Room's QueryInterceptorProgram (androidx.room, 2.3+; the project has room-runtime 2.2.5,
   which lacks it): the bound arguments of a query, named as a type by the merged dispatcher
   androidx.room.f_2. */
package androidx.room;

public final class QueryInterceptorProgram {
}
