/* Stand-in for ObjectBox's native property query calls (see ObxEngine). */
package stubs.objectbox;

import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.query.PropertyQuery", isInAndroidSdk = false)
public class ShadowPropertyQuery {
    private static List<Map<Integer, Object>> rows(long query, long cursor) {
        return ObxEngine.run(ObxEngine.get(query), ObxEngine.get(cursor), 0, 0);
    }

    private static List<Object> values(long query, long cursor, int propertyId, boolean distinct, Object nullValue) {
        return ObxEngine.values(rows(query, cursor), propertyId, distinct, false, nullValue);
    }

    @Implementation
    protected String[] nativeFindStrings(long query, long cursor, int propertyId, boolean distinct,
            boolean distinctNoCase, boolean enableNull, String nullValue) {
        return ObxEngine.values(rows(query, cursor), propertyId, distinct, distinctNoCase, enableNull ? nullValue : null)
                .toArray(new String[0]);
    }

    @Implementation
    protected long[] nativeFindLongs(long query, long cursor, int propertyId, boolean distinct, boolean enableNull,
            long nullValue) {
        List<Object> v = values(query, cursor, propertyId, distinct, enableNull ? (Object) nullValue : null);
        long[] out = new long[v.size()];
        for (int i = 0; i < out.length; i++) out[i] = ((Number) v.get(i)).longValue();
        return out;
    }

    @Implementation
    protected int[] nativeFindInts(long query, long cursor, int propertyId, boolean distinct, boolean enableNull,
            int nullValue) {
        List<Object> v = values(query, cursor, propertyId, distinct, enableNull ? (Object) (long) nullValue : null);
        int[] out = new int[v.size()];
        for (int i = 0; i < out.length; i++) out[i] = ((Number) v.get(i)).intValue();
        return out;
    }

    @Implementation
    protected String nativeFindString(long query, long cursor, int propertyId, boolean unique, boolean distinct,
            boolean distinctCase, boolean enableNull, String nullValue) {
        // The unique flag is ignored here, so several matching values give the first one instead
        // of the NonUniqueResultException the library throws.
        List<Object> v = ObxEngine.values(rows(query, cursor), propertyId, distinct, !distinctCase,
                enableNull ? nullValue : null);
        return v.isEmpty() ? null : (String) v.get(0);
    }

    @Implementation
    protected long nativeCount(long query, long cursor, int propertyId, boolean distinct) {
        return values(query, cursor, propertyId, distinct, null).size();
    }

    @Implementation
    protected long nativeSum(long query, long cursor, int propertyId) {
        // Overflow wraps around silently here, whereas the library throws a
        // NumericOverflowException.
        long sum = 0;
        for (Object o : values(query, cursor, propertyId, false, null)) sum += ((Number) o).longValue();
        return sum;
    }

    @Implementation
    protected long nativeMax(long query, long cursor, int propertyId) {
        long max = Long.MIN_VALUE;
        for (Object o : values(query, cursor, propertyId, false, null)) max = Math.max(max, ((Number) o).longValue());
        return max;
    }

    @Implementation
    protected long nativeMin(long query, long cursor, int propertyId) {
        long min = Long.MAX_VALUE;
        for (Object o : values(query, cursor, propertyId, false, null)) min = Math.min(min, ((Number) o).longValue());
        return min;
    }
}
