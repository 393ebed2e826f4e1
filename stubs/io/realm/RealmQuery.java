/* Stand-in for Realm's RealmQuery (io.realm): conditions and sort order run over the in-memory object
   store; the real library's native code runs only on Android devices. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A query over one class's stored objects (from {@link Realm#where(Class)}) or over a managed list or
 * results. Conditions are joined with AND; fields are read by name. The query runs when count(),
 * findAll() or findFirst() is called, so it sees everything written before, in the same transaction too.
 */
public class RealmQuery<E> {

    final Realm realm;
    final Class<E> clazz;
    final ObjectStore store;
    private final Supplier<List<Object>> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, ObjectStore store, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.store = store;
        this.source = source;
    }

    private RealmQuery(RealmQuery<E> other) {
        this(other.realm, other.clazz, other.store, other.source);
        conditions.addAll(other.conditions);
        sorts.addAll(other.sorts);
    }

    /** Objects whose whole-number field equals the value. */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        checkType(fieldName, "a whole number", int.class, Integer.class, long.class, Long.class,
                short.class, Short.class, byte.class, Byte.class);
        conditions.add(object -> ObjectStore.sameValue(valueOf(object, fieldName), value));
        return this;
    }

    /** Objects whose boolean field equals the value. */
    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        checkType(fieldName, "a boolean", boolean.class, Boolean.class);
        conditions.add(object -> ObjectStore.sameValue(valueOf(object, fieldName), value));
        return this;
    }

    /** Objects whose string field contains the value, with or without regard to letter case. */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required for contains().");
        }
        checkType(fieldName, "a string", String.class);
        final boolean ignoreCase = casing == Case.INSENSITIVE;
        final String wanted = ignoreCase ? value.toLowerCase(Locale.ROOT) : value;
        conditions.add(object -> {
            Object text = valueOf(object, fieldName);
            if (text == null) {
                return false;
            }
            String s = ignoreCase ? text.toString().toLowerCase(Locale.ROOT) : text.toString();
            return s.contains(wanted);
        });
        return this;
    }

    /** Sorts the matches by a field (nulls first when ascending). A later sort takes precedence. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        if (clazz != null) {
            Class<?> type = ObjectStore.field(clazz, fieldName).getType();
            if (List.class.isAssignableFrom(type) || RealmModel.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' cannot be sorted on.");
            }
        }
        Comparator<Object> byField = (a, b) -> compareValues(valueOf(a, fieldName), valueOf(b, fieldName));
        sorts.add(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return this;
    }

    /** The number of matches. */
    public long count() {
        return evaluate().size();
    }

    /** The matches as live results. */
    public RealmResults<E> findAll() {
        checkRealm();
        return new RealmResults<>(new RealmQuery<>(this));
    }

    /** The first match, or null. */
    public E findFirst() {
        List<E> matches = evaluate();
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** Runs the query now. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        checkRealm();
        List<Object> matches = new ArrayList<>();
        for (Object object : source.get()) {
            boolean match = object != null;
            for (int i = 0; match && i < conditions.size(); i++) {
                match = conditions.get(i).test(object);
            }
            if (match) {
                matches.add(object);
            }
        }
        for (Comparator<Object> sort : sorts) {
            matches.sort(sort);
        }
        return (List<E>) matches;
    }

    private void checkRealm() {
        if (realm != null) {
            realm.checkIfValid();
            realm.checkAllowQueriesOnUiThread();
        }
    }

    private void checkType(String fieldName, String kind, Class<?>... allowed) {
        if (clazz == null) {
            return;
        }
        Field field = ObjectStore.field(clazz, fieldName);
        for (Class<?> type : allowed) {
            if (field.getType() == type) {
                return;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' of '" + clazz.getSimpleName()
                + "' is not " + kind + ".");
    }

    private static Object valueOf(Object object, String fieldName) {
        return ObjectStore.read(ObjectStore.field(object.getClass(), fieldName), object);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (isWhole(a) && isWhole(b)) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static boolean isWhole(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
    }
}
