/* Stand-in for ObjectBox's native query builder calls (see ObxEngine): each condition is a predicate on a row. */
package stubs.objectbox;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.query.QueryBuilder", isInAndroidSdk = false)
public class ShadowQueryBuilder {
    private static ObxEngine.Builder builder(long handle) {
        return ObxEngine.get(handle);
    }

    /** A condition on one property that no row with a null value there meets. */
    private static long on(long handle, int propertyId, Predicate<Object> test) {
        return builder(handle).add(r -> {
            Object v = r.get(propertyId);
            return v != null && test.test(v);
        });
    }

    private static long number(Object v) {
        return ((Number) v).longValue();
    }

    /** Compares numbers of this property: unsigned for the ID property and @Unsigned ones, as ObjectBox does. */
    private static java.util.function.BiFunction<Object, Long, Integer> compare(long handle, int propertyId) {
        boolean unsigned = builder(handle).entity.unsignedProperties.contains(propertyId);
        return (v, value) -> unsigned ? Long.compareUnsigned(number(v), value) : Long.compare(number(v), value);
    }

    private static double real(Object v) {
        return ((Number) v).doubleValue();
    }

    @Implementation
    protected long nativeCreate(long store, String entityName) {
        ObxEngine.Store s = ObxEngine.get(store);
        ObxEngine.Entity e;
        synchronized (s) {
            e = s.entitiesByName.get(entityName);
        }
        return ObxEngine.register(new ObxEngine.Builder(s, e));
    }

    @Implementation
    protected void nativeDestroy(long handle) {
        ObxEngine.release(handle);
    }

    @Implementation
    protected long nativeBuild(long handle) {
        return ObxEngine.build(builder(handle));
    }

    @Implementation
    protected void nativeOrder(long handle, int propertyId, int flags) {
        builder(handle).orders.add(new int[] {propertyId, flags});
    }

    @Implementation
    protected long nativeCombine(long handle, long condition1, long condition2, boolean combineUsingOr) {
        return ObxEngine.combine(builder(handle), condition1, condition2, combineUsingOr);
    }

    /**
     * The body is empty here, so the alias is not recorded. The library keeps it so that a
     * parameter can later be set by that alias.
     */
    @Implementation
    protected void nativeSetParameterAlias(long condition, String alias) {
    }

    @Implementation
    protected long nativeNull(long handle, int propertyId) {
        return builder(handle).add(r -> r.get(propertyId) == null);
    }

    @Implementation
    protected long nativeNotNull(long handle, int propertyId) {
        return builder(handle).add(r -> r.get(propertyId) != null);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, long value) {
        return on(handle, propertyId, v -> number(v) == value);
    }

    @Implementation
    protected long nativeNotEqual(long handle, int propertyId, long value) {
        return on(handle, propertyId, v -> number(v) != value);
    }

    @Implementation
    protected long nativeLess(long handle, int propertyId, long value, boolean withEqual) {
        var cmp = compare(handle, propertyId);
        return on(handle, propertyId, v -> withEqual ? cmp.apply(v, value) <= 0 : cmp.apply(v, value) < 0);
    }

    @Implementation
    protected long nativeGreater(long handle, int propertyId, long value, boolean withEqual) {
        var cmp = compare(handle, propertyId);
        return on(handle, propertyId, v -> withEqual ? cmp.apply(v, value) >= 0 : cmp.apply(v, value) > 0);
    }

    @Implementation
    protected long nativeBetween(long handle, int propertyId, long value1, long value2) {
        var cmp = compare(handle, propertyId);
        return on(handle, propertyId, v -> cmp.apply(v, value1) >= 0 && cmp.apply(v, value2) <= 0);
    }

    @Implementation
    protected long nativeIn(long handle, int propertyId, int[] values, boolean negate) {
        Set<Long> set = new HashSet<>();
        for (int i : values) set.add((long) i);
        return on(handle, propertyId, v -> set.contains(number(v)) != negate);
    }

    @Implementation
    protected long nativeIn(long handle, int propertyId, long[] values, boolean negate) {
        Set<Long> set = new HashSet<>();
        for (long l : values) set.add(l);
        return on(handle, propertyId, v -> set.contains(number(v)) != negate);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, String value, boolean caseSensitive) {
        return on(handle, propertyId, v -> ObxEngine.equalStrings(v, value, caseSensitive));
    }

    @Implementation
    protected long nativeNotEqual(long handle, int propertyId, String value, boolean caseSensitive) {
        return on(handle, propertyId, v -> !ObxEngine.equalStrings(v, value, caseSensitive));
    }

    @Implementation
    protected long nativeContains(long handle, int propertyId, String value, boolean caseSensitive) {
        return on(handle, propertyId, v -> v instanceof String
                && ObxEngine.fold((String) v, caseSensitive).contains(ObxEngine.fold(value, caseSensitive)));
    }

    @Implementation
    protected long nativeContainsElement(long handle, int propertyId, String value, boolean caseSensitive) {
        return on(handle, propertyId, v -> {
            List<?> list = v instanceof String[] ? Arrays.asList((String[]) v) : v instanceof List ? (List<?>) v : null;
            if (list == null) return false;
            for (Object o : list) if (ObxEngine.equalStrings(o, value, caseSensitive)) return true;
            return false;
        });
    }

    @Implementation
    protected long nativeStartsWith(long handle, int propertyId, String value, boolean caseSensitive) {
        return on(handle, propertyId, v -> v instanceof String
                && ObxEngine.fold((String) v, caseSensitive).startsWith(ObxEngine.fold(value, caseSensitive)));
    }

    @Implementation
    protected long nativeEndsWith(long handle, int propertyId, String value, boolean caseSensitive) {
        return on(handle, propertyId, v -> v instanceof String
                && ObxEngine.fold((String) v, caseSensitive).endsWith(ObxEngine.fold(value, caseSensitive)));
    }

    @Implementation
    protected long nativeLess(long handle, int propertyId, String value, boolean caseSensitive, boolean withEqual) {
        return on(handle, propertyId, v -> {
            int c = ObxEngine.compare(v, value, caseSensitive);
            return withEqual ? c <= 0 : c < 0;
        });
    }

    @Implementation
    protected long nativeGreater(long handle, int propertyId, String value, boolean caseSensitive,
            boolean withEqual) {
        return on(handle, propertyId, v -> {
            int c = ObxEngine.compare(v, value, caseSensitive);
            return withEqual ? c >= 0 : c > 0;
        });
    }

    @Implementation
    protected long nativeIn(long handle, int propertyId, String[] values, boolean caseSensitive) {
        return on(handle, propertyId, v -> {
            for (String s : values) if (ObxEngine.equalStrings(v, s, caseSensitive)) return true;
            return false;
        });
    }

    @Implementation
    protected long nativeLess(long handle, int propertyId, double value, boolean withEqual) {
        return on(handle, propertyId, v -> withEqual ? real(v) <= value : real(v) < value);
    }

    @Implementation
    protected long nativeGreater(long handle, int propertyId, double value, boolean withEqual) {
        return on(handle, propertyId, v -> withEqual ? real(v) >= value : real(v) > value);
    }

    @Implementation
    protected long nativeBetween(long handle, int propertyId, double value1, double value2) {
        return on(handle, propertyId, v -> real(v) >= value1 && real(v) <= value2);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, byte[] value) {
        return on(handle, propertyId, v -> v instanceof byte[] && Arrays.equals((byte[]) v, value));
    }
}
