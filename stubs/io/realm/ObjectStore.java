/* Part of the stand-in for Realm (io.realm), not a class of the real library: the in-memory tables of one
   realm file, shared by every Realm instance opened on that file name for the life of the process. The
   real library's native code runs only on Android devices. */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One table per model class. Stored ("managed") objects are the objects the queries hand out, so setting
 * their fields inside a transaction changes the stored data. Objects are matched by identity, never by
 * equals. One write transaction at a time; cancelling it restores the tables and the field values of the
 * stored objects as they were when it began.
 */
final class ObjectStore {

    private static final Map<String, ObjectStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final String name;
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Set<Object> members = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<Realm> openRealms = new ArrayList<>();
    private BaseRealm writer;
    private Snapshot undo;
    private long version;

    private ObjectStore(String name) {
        this.name = name;
    }

    /** The store of a realm file name, made on first use. */
    static ObjectStore forName(String name) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(name, ObjectStore::new);
        }
    }

    // ---- instances and transactions ----

    synchronized void register(Realm realm) {
        openRealms.add(realm);
    }

    synchronized void unregister(Realm realm) {
        openRealms.removeIf(r -> r == realm);
    }

    /** Changes on every write, so live results know when to run their query again. */
    synchronized long version() {
        return version;
    }

    /** Waits while another instance writes, then makes the given instance the writer. */
    synchronized void begin(BaseRealm realm) {
        if (writer == realm) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for the write transaction of " + name, e);
            }
        }
        writer = realm;
        undo = new Snapshot();
    }

    void commit(BaseRealm realm) {
        List<Realm> toNotify;
        synchronized (this) {
            requireWriter(realm);
            writer = null;
            undo = null;
            version++;
            notifyAll();
            toNotify = new ArrayList<>(openRealms);
        }
        for (Realm open : toNotify) {
            open.postChange();
        }
    }

    synchronized void cancel(BaseRealm realm) {
        requireWriter(realm);
        undo.restore();
        writer = null;
        undo = null;
        version++;
        notifyAll();
    }

    synchronized boolean isWriter(BaseRealm realm) {
        return writer == realm;
    }

    private void requireWriter(BaseRealm realm) {
        if (writer != realm) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Changes made through stored objects and lists need some write transaction on this file. */
    private void requireAnyWriter() {
        if (writer == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reading ----

    /** The stored objects of one class, in insertion order. */
    synchronized List<Object> rows(Class<?> type) {
        List<Object> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    /** A detached deep copy of a stored object. */
    synchronized Object copyOut(Object managed) {
        if (managed == null || !members.contains(managed)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copyOut(managed, new IdentityHashMap<>());
    }

    private Object copyOut(Object managed, Map<Object, Object> done) {
        if (managed == null) {
            return null;
        }
        Object copy = done.get(managed);
        if (copy != null) {
            return copy;
        }
        copy = instantiate(managed.getClass());
        done.put(managed, copy);
        for (Field field : fields(managed.getClass())) {
            Object value = read(field, managed);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.items.add(item instanceof RealmModel ? copyOut(item, done) : item);
                }
                write(field, copy, list);
            } else if (value instanceof RealmModel) {
                write(field, copy, copyOut(value, done));
            } else {
                write(field, copy, value);
            }
        }
        return copy;
    }

    // ---- writing ----

    /**
     * Stores a copy of the object and of the objects it links to. An object already stored here is
     * left as it is. With update, a stored object with the same primary key takes the new values;
     * without, meeting one throws.
     */
    synchronized Object insert(BaseRealm realm, Object object, boolean update) {
        requireWriter(realm);
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return copyIn(object, update, new IdentityHashMap<>());
    }

    /** An element added to a stored list: stored too, replacing a stored object with its key. */
    synchronized Object adopt(Object element) {
        requireAnyWriter();
        version++;
        if (element instanceof RealmModel) {
            return copyIn(element, primaryKey(element.getClass()) != null, new IdentityHashMap<>());
        }
        return element;
    }

    /** A stored list lost an element. */
    synchronized void listChanged() {
        requireAnyWriter();
        version++;
    }

    /** Deletes every stored object. */
    synchronized void clear() {
        requireAnyWriter();
        tables.clear();
        members.clear();
        version++;
    }

    /** Deletes a stored object and removes the links to it. */
    synchronized void remove(Object object) {
        requireAnyWriter();
        if (!members.remove(object)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        List<Object> table = tables.get(object.getClass());
        if (table != null) {
            table.removeIf(row -> row == object);
        }
        for (Object member : members) {
            for (Field field : fields(member.getClass())) {
                Object value = read(field, member);
                if (value == object) {
                    write(field, member, null);
                } else if (value instanceof RealmList) {
                    ((RealmList<?>) value).items.removeIf(item -> item == object);
                }
            }
        }
        version++;
    }

    @SuppressWarnings("unchecked")
    private Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null || members.contains(source)) {
            return source;
        }
        Object copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        Class<?> type = source.getClass();
        Object target = null;
        Field key = primaryKey(type);
        if (key != null) {
            Object keyValue = read(key, source);
            target = findByKey(type, key, keyValue);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Attempting to create an object of type '"
                        + type.getSimpleName() + "' with an existing primary key value '" + keyValue + "'.");
            }
        }
        boolean created = target == null;
        if (created) {
            target = instantiate(type);
        }
        done.put(source, target);
        for (Field field : fields(type)) {
            Object value = read(field, source);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                List<Object> items = new ArrayList<>();
                if (value != null) {
                    for (Object item : (List<?>) value) {
                        items.add(item instanceof RealmModel ? copyIn(item, update, done) : item);
                    }
                }
                RealmList<Object> list = created ? null : (RealmList<Object>) read(field, target);
                if (list == null || list.store != this) {
                    list = new RealmList<>();
                    list.store = this;
                    list.elementClass = elementClass(field);
                }
                list.items.clear();
                list.items.addAll(items);
                write(field, target, list);
            } else {
                if (value == null && field.isAnnotationPresent(Required.class)) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + field.getName()
                            + "' of '" + type.getSimpleName() + "' to null.");
                }
                write(field, target, value instanceof RealmModel ? copyIn(value, update, done) : value);
            }
        }
        if (created) {
            tables.computeIfAbsent(type, t -> new ArrayList<>()).add(target);
            members.add(target);
            if (target instanceof RealmObject) {
                ((RealmObject) target).realmStore = this;
            }
        }
        version++;
        return target;
    }

    private Object findByKey(Class<?> type, Field key, Object keyValue) {
        List<Object> table = tables.get(type);
        if (table != null) {
            for (Object row : table) {
                if (sameValue(read(key, row), keyValue)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Equal values; whole numbers of different boxed types compare by value. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number
                && !(a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    // ---- reflection over model classes ----

    /** The kept fields of a model class and its superclasses: not static, transient or @Ignore. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> c = t; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    result.add(field);
                }
            }
            return Collections.unmodifiableList(result);
        });
    }

    /** A kept field by name; the subclass's field wins over a superclass field of the same name. */
    static Field field(Class<?> type, String fieldName) {
        for (Field field : fields(type)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + type.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object instantiate(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class '" + type.getName()
                    + "' needs a constructor without arguments to be stored in Realm.", e);
        }
    }

    private static Class<?> elementClass(Field field) {
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return null;
    }

    /** The state a write transaction started from. */
    private final class Snapshot {

        private final Map<Class<?>, List<Object>> rows = new HashMap<>();
        private final Map<Object, Object[]> values = new IdentityHashMap<>();
        private final Map<RealmList<?>, List<Object>> lists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                rows.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
            for (Object member : members) {
                List<Field> kept = fields(member.getClass());
                Object[] saved = new Object[kept.size()];
                for (int i = 0; i < saved.length; i++) {
                    saved[i] = read(kept.get(i), member);
                    if (saved[i] instanceof RealmList) {
                        lists.put((RealmList<?>) saved[i], new ArrayList<>(((RealmList<?>) saved[i]).items));
                    }
                }
                values.put(member, saved);
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            tables.clear();
            members.clear();
            for (Map.Entry<Class<?>, List<Object>> table : rows.entrySet()) {
                tables.put(table.getKey(), new ArrayList<>(table.getValue()));
                members.addAll(table.getValue());
            }
            for (Map.Entry<Object, Object[]> entry : values.entrySet()) {
                List<Field> kept = fields(entry.getKey().getClass());
                for (int i = 0; i < kept.size(); i++) {
                    write(kept.get(i), entry.getKey(), entry.getValue()[i]);
                }
            }
            for (Map.Entry<RealmList<?>, List<Object>> entry : lists.entrySet()) {
                List<Object> items = (List<Object>) entry.getKey().items;
                items.clear();
                items.addAll(entry.getValue());
            }
        }
    }
}
