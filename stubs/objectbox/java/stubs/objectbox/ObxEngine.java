/*
 * Stand-in for ObjectBox's native database engine (libobjectbox-jni), which Maven Central serves for
 * Linux x86_64 only. Under Robolectric the shadows beside this file take the place of io.objectbox's
 * native methods on every machine, so the program's own ObjectBox code (MyObjectBox, the entity
 * cursors, boxes and queries) runs unchanged on ARM64 too. Objects are kept in memory, per store
 * directory, for the life of the JVM; transactions see each other's writes at once (no snapshots),
 * and an aborted write transaction puts back what it changed.
 */
package stubs.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.config.FlatStoreOptions;
import io.objectbox.converter.PropertyConverter;
import io.objectbox.exception.UniqueViolationException;
import io.objectbox.model.Model;
import io.objectbox.model.ModelEntity;
import io.objectbox.model.ModelProperty;
import io.objectbox.model.PropertyFlags;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class ObxEngine {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    /** Data of each store directory, kept while the JVM runs so that a reopened store finds it. */
    private static final Map<String, Data> DATA_BY_DIR = new HashMap<>();

    static long register(Object o) {
        long h = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long handle) {
        Object o = HANDLES.get(handle);
        if (o == null) throw new IllegalStateException("ObjectBox stand-in: unknown handle " + handle);
        return (T) o;
    }

    static void release(long handle) {
        HANDLES.remove(handle);
    }

    /** The rows of one store directory. */
    static final class Data {
        final Map<Integer, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
        final Map<Integer, Long> lastIds = new HashMap<>();
        /** relation id -> pairs {source id, target id} */
        final Map<Integer, Set<List<Long>>> relations = new HashMap<>();
        /** One write transaction at a time, as in ObjectBox: taken at its start, given back when it is destroyed. */
        final java.util.concurrent.Semaphore writer = new java.util.concurrent.Semaphore(1);

        TreeMap<Long, Map<Integer, Object>> table(int entityId) {
            return tables.computeIfAbsent(entityId, k -> new TreeMap<>());
        }

        Set<List<Long>> relation(int relationId) {
            return relations.computeIfAbsent(relationId, k -> new HashSet<>());
        }

        Data copy() {
            Data d = new Data();
            tables.forEach((k, v) -> d.tables.put(k, new TreeMap<>(v)));
            d.lastIds.putAll(lastIds);
            relations.forEach((k, v) -> d.relations.put(k, new HashSet<>(v)));
            return d;
        }

        void restore(Data from) {
            tables.clear();
            tables.putAll(from.tables);
            lastIds.clear();
            lastIds.putAll(from.lastIds);
            relations.clear();
            relations.putAll(from.relations);
        }
    }

    /** What the store knows of one entity: from the model and from its generated EntityInfo. */
    static final class Entity {
        int id;
        String name;
        Class<?> type;
        EntityInfo<?> info;
        int idPropertyId;
        final Map<Integer, Property<?>> properties = new LinkedHashMap<>();
        final Map<String, Integer> propertyIdByName = new HashMap<>();
        final Set<Integer> uniqueProperties = new HashSet<>();
        /** The ID property and @Unsigned ones: their numbers compare unsigned in queries. */
        final Set<Integer> unsignedProperties = new HashSet<>();
        final List<RelationInfo<?, ?>> toOnes = new ArrayList<>();
    }

    static final class Store {
        final String directory;
        final Data data;
        final Map<String, ModelEntity> model = new HashMap<>();
        final Map<String, Entity> entitiesByName = new HashMap<>();
        final Map<Integer, Entity> entitiesById = new HashMap<>();

        Store(String directory, Data data) {
            this.directory = directory;
            this.data = data;
        }

        Entity entity(int id) {
            Entity e = entitiesById.get(id);
            if (e == null) throw new IllegalStateException("ObjectBox stand-in: no entity " + id);
            return e;
        }
    }

    static final class Tx {
        final Store store;
        final boolean readOnly;
        boolean active = true;
        Data undo;
        final Set<Integer> changed = new TreeSet<>();

        Tx(Store store, boolean readOnly) {
            this.store = store;
            this.readOnly = readOnly;
            if (!readOnly) store.data.writer.acquireUninterruptibly();
        }

        void beforeWrite(int entityId) {
            if (readOnly) throw new IllegalStateException("ObjectBox stand-in: write in a read transaction");
            if (undo == null) undo = store.data.copy();
            changed.add(entityId);
        }
    }

    static final class CursorState {
        final Tx tx;
        final Entity entity;
        BoxStore boxStore;
        Long position;
        Map<Integer, Object> pending;

        CursorState(Tx tx, Entity entity) {
            this.tx = tx;
            this.entity = entity;
        }
    }

    // ---- store ----

    static long createStore(byte[] options, byte[] modelBytes) {
        String dir = FlatStoreOptions.getRootAsFlatStoreOptions(ByteBuffer.wrap(options)).directoryPath();
        Data data;
        synchronized (DATA_BY_DIR) {
            data = DATA_BY_DIR.computeIfAbsent(dir, k -> new Data());
        }
        Store store = new Store(dir, data);
        Model model = Model.getRootAsModel(ByteBuffer.wrap(modelBytes));
        for (int i = 0; i < model.entitiesLength(); i++) {
            ModelEntity e = model.entities(i);
            store.model.put(e.name(), e);
        }
        return register(store);
    }

    static void removeDbFiles(String dir) {
        synchronized (DATA_BY_DIR) {
            DATA_BY_DIR.remove(dir);
            try {
                DATA_BY_DIR.remove(new java.io.File(dir).getCanonicalPath());
            } catch (java.io.IOException ignored) {
            }
        }
    }

    static int registerEntity(long storeHandle, String name, Class<?> type) {
        Store store = get(storeHandle);
        Entity e = new Entity();
        e.name = name;
        e.type = type;
        try {
            Class<?> infoClass = Class.forName(type.getName() + "_", true, type.getClassLoader());
            e.info = (EntityInfo<?>) infoClass.getField("__INSTANCE").get(null);
            for (Field f : infoClass.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && RelationInfo.class.isAssignableFrom(f.getType())) {
                    RelationInfo<?, ?> r = (RelationInfo<?, ?>) f.get(null);
                    if (r.toOneGetter != null && r.targetIdProperty != null) e.toOnes.add(r);
                }
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("ObjectBox stand-in: no EntityInfo for " + type, ex);
        }
        e.id = e.info.getEntityId();
        for (Property<?> p : e.info.getAllProperties()) {
            e.properties.put(p.id, p);
            e.propertyIdByName.put(p.dbName, p.id);
        }
        e.idPropertyId = e.info.getIdProperty().id;
        ModelEntity me = store.model.get(name);
        if (me != null) {
            for (int i = 0; i < me.propertiesLength(); i++) {
                ModelProperty mp = me.properties(i);
                if ((mp.flags() & PropertyFlags.UNIQUE) != 0) e.uniqueProperties.add((int) mp.id().id());
                if ((mp.flags() & (PropertyFlags.ID | PropertyFlags.UNSIGNED)) != 0) e.unsignedProperties.add((int) mp.id().id());
            }
        }
        synchronized (store) {
            store.entitiesByName.put(name, e);
            store.entitiesById.put(e.id, e);
        }
        return e.id;
    }

    // ---- writing ----

    static long collect(long cursorHandle, long key, int flags, Object... idsAndValues) {
        CursorState c = get(cursorHandle);
        if ((flags & 1) != 0 || c.pending == null) c.pending = new HashMap<>();
        for (int i = 0; i + 1 < idsAndValues.length; i += 2) {
            int propertyId = (Integer) idsAndValues[i];
            if (propertyId != 0) c.pending.put(propertyId, canonical(idsAndValues[i + 1]));
        }
        if ((flags & 2) == 0) return key;
        Map<Integer, Object> row = c.pending;
        c.pending = null;
        return put(c, key, row);
    }

    private static Object canonical(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Character) return (long) (Character) v;
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof List) return new ArrayList<>((List<?>) v);
        return v;
    }

    private static long put(CursorState c, long key, Map<Integer, Object> row) {
        Store store = c.tx.store;
        synchronized (store) {
            c.tx.beforeWrite(c.entity.id);
            TreeMap<Long, Map<Integer, Object>> table = store.data.table(c.entity.id);
            long last = store.data.lastIds.getOrDefault(c.entity.id, 0L);
            // A nonzero key is stored under that id without any check against the id sequence,
            // which only rises when the key is larger. ObjectBox itself refuses to put a new
            // object under an id it never assigned unless the ID property is assignable.
            long id = key != 0 ? key : last + 1;
            for (int unique : c.entity.uniqueProperties) {
                Object v = row.get(unique);
                if (v == null) continue;
                for (Map.Entry<Long, Map<Integer, Object>> other : table.entrySet()) {
                    if (other.getKey() != id && equalValues(v, other.getValue().get(unique))) {
                        throw new UniqueViolationException("Unique constraint for "
                                + c.entity.properties.get(unique).name + " would be violated");
                    }
                }
            }
            store.data.lastIds.put(c.entity.id, Math.max(last, id));
            row.put(c.entity.idPropertyId, id);
            table.put(id, Collections.unmodifiableMap(row));
            return id;
        }
    }

    private static boolean equalValues(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return Objects.equals(a, b);
    }

    static boolean delete(CursorState c, long key) {
        Store store = c.tx.store;
        synchronized (store) {
            TreeMap<Long, Map<Integer, Object>> table = store.data.table(c.entity.id);
            if (!table.containsKey(key)) return false;
            c.tx.beforeWrite(c.entity.id);
            table.remove(key);
            return true;
        }
    }

    static void deleteAll(CursorState c) {
        Store store = c.tx.store;
        synchronized (store) {
            c.tx.beforeWrite(c.entity.id);
            store.data.table(c.entity.id).clear();
        }
    }

    static void modifyRelations(CursorState c, int relationId, long key, long[] targets, boolean remove) {
        Store store = c.tx.store;
        synchronized (store) {
            c.tx.beforeWrite(c.entity.id);
            Set<List<Long>> pairs = store.data.relation(relationId);
            for (long t : targets) {
                if (remove) pairs.remove(Arrays.asList(key, t));
                else pairs.add(Arrays.asList(key, t));
            }
        }
    }

    // ---- transactions ----

    static int[] commit(Tx tx) {
        tx.undo = null;
        int[] changed = tx.changed.stream().mapToInt(Integer::intValue).toArray();
        tx.changed.clear();
        return changed;
    }

    static void abort(Tx tx) {
        synchronized (tx.store) {
            if (tx.undo != null) tx.store.data.restore(tx.undo);
            tx.undo = null;
            tx.changed.clear();
        }
    }

    // ---- reading ----

    static List<Map.Entry<Long, Map<Integer, Object>>> rows(CursorState c) {
        synchronized (c.tx.store) {
            return new ArrayList<>(c.tx.store.data.table(c.entity.id).entrySet());
        }
    }

    static Map<Integer, Object> row(CursorState c, long key) {
        synchronized (c.tx.store) {
            return c.tx.store.data.table(c.entity.id).get(key);
        }
    }

    static Object entity(CursorState c, Map<Integer, Object> row) {
        return row == null ? null : build(c.entity, row, c.boxStore);
    }

    static <T> List<T> entities(CursorState c, Collection<Map<Integer, Object>> rows) {
        List<T> list = new ArrayList<>(rows.size());
        for (Map<Integer, Object> r : rows) {
            @SuppressWarnings("unchecked") T t = (T) build(c.entity, r, c.boxStore);
            list.add(t);
        }
        return list;
    }

    /** Entities of the cursor's type whose property points at key (the other side of a to-one). */
    static List<Map<Integer, Object>> backlinks(CursorState c, int entityId, int propertyId, long key) {
        Store store = c.tx.store;
        List<Map<Integer, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (Map<Integer, Object> r : store.data.table(entityId).values()) {
                Object v = r.get(propertyId);
                if (v instanceof Long && (Long) v == key) out.add(r);
            }
        }
        return out;
    }

    /** Targets of key in a stand-alone relation, or with backlink the sources that point at key. */
    static List<Map<Integer, Object>> related(CursorState c, int relationId, long key, boolean backlink) {
        Store store = c.tx.store;
        List<Map<Integer, Object>> out = new ArrayList<>();
        synchronized (store) {
            TreeMap<Long, Map<Integer, Object>> table = store.data.table(c.entity.id);
            TreeSet<Long> ids = new TreeSet<>();
            for (List<Long> pair : store.data.relation(relationId)) {
                if (pair.get(backlink ? 1 : 0) == key) ids.add(pair.get(backlink ? 0 : 1));
            }
            for (long id : ids) {
                Map<Integer, Object> r = table.get(id);
                if (r != null) out.add(r);
            }
        }
        return out;
    }

    private static Object build(Entity e, Map<Integer, Object> row, BoxStore boxStore) {
        try {
            Object o = instantiate(e, row);
            if (boxStore != null) {
                Field f = findField(e.type, "__boxStore");
                if (f != null) f.set(o, boxStore);
            }
            for (RelationInfo<?, ?> r : e.toOnes) {
                if (findField(e.type, r.targetIdProperty.name) != null) continue;
                @SuppressWarnings({"unchecked", "rawtypes"})
                ToOne<?> toOne = ((io.objectbox.internal.ToOneGetter) r.toOneGetter).getToOne(o);
                Object v = row.get(r.targetIdProperty.id);
                if (toOne != null) toOne.setTargetId(v instanceof Long ? (Long) v : 0L);
            }
            return o;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("ObjectBox stand-in: cannot build " + e.type, ex);
        }
    }

    private static Object instantiate(Entity e, Map<Integer, Object> row) throws ReflectiveOperationException {
        List<Property<?>> stored = new ArrayList<>();
        for (Property<?> p : e.properties.values()) if (!p.isVirtual && findField(e.type, p.name) != null) stored.add(p);
        try {
            Constructor<?> noArgs = e.type.getDeclaredConstructor();
            noArgs.setAccessible(true);
            Object o = noArgs.newInstance();
            for (Property<?> p : stored) {
                Field f = findField(e.type, p.name);
                Object v = entityValue(p, row.get(p.id));
                if (v == null && f.getType().isPrimitive()) continue;
                f.set(o, v);
            }
            return o;
        } catch (NoSuchMethodException ignored) {
            // no no-argument constructor: use the one that takes every stored property in order
        }
        for (Constructor<?> k : e.type.getDeclaredConstructors()) {
            Class<?>[] params = k.getParameterTypes();
            if (params.length != stored.size()) continue;
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                Object v = entityValue(stored.get(i), row.get(stored.get(i).id));
                args[i] = v == null && params[i].isPrimitive() ? zero(params[i]) : v;
            }
            k.setAccessible(true);
            return k.newInstance(args);
        }
        throw new NoSuchMethodException("no usable constructor in " + e.type);
    }

    private static Object zero(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == char.class) return (char) 0;
        if (t == byte.class) return (byte) 0;
        if (t == short.class) return (short) 0;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        return 0d;
    }

    static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** The stored value as the entity's field holds it, through the property's converter if any. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object entityValue(Property<?> p, Object stored) throws ReflectiveOperationException {
        Object v = stored == null ? null : asType(p.type, stored);
        if (p.converterClass != null) {
            PropertyConverter converter = p.converterClass.getDeclaredConstructor().newInstance();
            return converter.convertToEntityProperty(v);
        }
        return v;
    }

    static Object asType(Class<?> t, Object v) {
        if (v instanceof Long) {
            long l = (Long) v;
            if (t == boolean.class || t == Boolean.class) return l != 0;
            if (t == int.class || t == Integer.class) return (int) l;
            if (t == short.class || t == Short.class) return (short) l;
            if (t == byte.class || t == Byte.class) return (byte) l;
            if (t == char.class || t == Character.class) return (char) l;
            if (t == float.class || t == Float.class) return (float) l;
            if (t == double.class || t == Double.class) return (double) l;
            if (t == Date.class) return new Date(l);
            return l;
        }
        if (v instanceof Double) {
            double d = (Double) v;
            if (t == float.class || t == Float.class) return (float) d;
            return d;
        }
        if (v instanceof String[] && List.class.isAssignableFrom(t)) return new ArrayList<>(Arrays.asList((String[]) v));
        if (v instanceof List && t.isArray()) return ((List<?>) v).toArray(new String[0]);
        return v;
    }

    // ---- queries ----

    /** A query builder: the conditions not yet combined with others, and the orders. */
    static final class Builder {
        final Store store;
        final Entity entity;
        final List<Long> topLevel = new ArrayList<>();
        final List<int[]> orders = new ArrayList<>();

        Builder(Store store, Entity entity) {
            this.store = store;
            this.entity = entity;
        }

        long add(Predicate<Map<Integer, Object>> condition) {
            long h = register(condition);
            topLevel.add(h);
            return h;
        }
    }

    static final class QueryState {
        final Entity entity;
        final Predicate<Map<Integer, Object>> condition;
        final List<int[]> orders;

        QueryState(Entity entity, Predicate<Map<Integer, Object>> condition, List<int[]> orders) {
            this.entity = entity;
            this.condition = condition;
            this.orders = orders;
        }
    }

    static long combine(Builder b, long h1, long h2, boolean or) {
        Predicate<Map<Integer, Object>> a = get(h1);
        Predicate<Map<Integer, Object>> c = get(h2);
        b.topLevel.remove(h1);
        b.topLevel.remove(h2);
        return b.add(or ? a.or(c) : a.and(c));
    }

    static long build(Builder b) {
        Predicate<Map<Integer, Object>> all = r -> true;
        for (long h : b.topLevel) {
            Predicate<Map<Integer, Object>> p = get(h);
            all = all.and(p);
        }
        return register(new QueryState(b.entity, all, new ArrayList<>(b.orders)));
    }

    /** The rows a query matches, in its order (by id where it has none). */
    static List<Map<Integer, Object>> run(QueryState q, CursorState c, long offset, long limit) {
        List<Map<Integer, Object>> out = new ArrayList<>();
        synchronized (c.tx.store) {
            for (Map<Integer, Object> r : c.tx.store.data.table(q.entity.id).values()) {
                if (q.condition.test(r)) out.add(r);
            }
        }
        Comparator<Map<Integer, Object>> order = null;
        for (int[] o : q.orders) {
            Comparator<Map<Integer, Object>> next = orderBy(o[0], o[1]);
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) out.sort(order);
        int from = (int) Math.min(offset, out.size());
        int to = limit > 0 ? (int) Math.min(out.size(), from + limit) : out.size();
        return new ArrayList<>(out.subList(from, to));
    }

    private static Comparator<Map<Integer, Object>> orderBy(int propertyId, int flags) {
        // Only the descending, case-sensitive and nulls-last flags are read. The unsigned and
        // nulls-as-zero order flags of ObjectBox's QueryBuilder change nothing here.
        boolean descending = (flags & 1) != 0;
        boolean caseSensitive = (flags & 2) != 0;
        boolean nullsLast = (flags & 8) != 0;
        return (r1, r2) -> {
            Object a = r1.get(propertyId);
            Object b = r2.get(propertyId);
            if (a == null || b == null) {
                if (a == b) return 0;
                return (a == null) == nullsLast ? 1 : -1;
            }
            int cmp = compare(a, b, caseSensitive);
            return descending ? -cmp : cmp;
        };
    }

    static int compare(Object a, Object b, boolean caseSensitive) {
        if (a instanceof String && b instanceof String) {
            return caseSensitive ? ((String) a).compareTo((String) b) : ((String) a).compareToIgnoreCase((String) b);
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || b instanceof Double) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    static boolean equalStrings(Object v, String s, boolean caseSensitive) {
        return v instanceof String && (caseSensitive ? v.equals(s) : ((String) v).equalsIgnoreCase(s));
    }

    static String fold(String s, boolean caseSensitive) {
        return caseSensitive ? s : s.toLowerCase(Locale.ROOT);
    }

    /** Values of one property over the rows, nulls left out unless a null value is given. */
    static List<Object> values(List<Map<Integer, Object>> rows, int propertyId, boolean distinct,
                               boolean distinctNoCase, Object nullValue) {
        List<Object> out = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        for (Map<Integer, Object> r : rows) {
            Object v = r.get(propertyId);
            if (v == null) v = nullValue;
            if (v == null) continue;
            Object k = distinctNoCase && v instanceof String ? ((String) v).toLowerCase(Locale.ROOT) : v;
            if (distinct && !seen.add(k)) continue;
            out.add(v);
        }
        return out;
    }
}
