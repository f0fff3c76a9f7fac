/* Stand-in for ObjectBox's native cursor calls (see ObxEngine). */
package stubs.objectbox;

import io.objectbox.BoxStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.Cursor", isInAndroidSdk = false)
public class ShadowCursor {
    private static ObxEngine.CursorState state(long cursor) {
        return ObxEngine.get(cursor);
    }

    @Implementation
    protected void nativeDestroy(long cursor) {
        ObxEngine.release(cursor);
    }

    @Implementation
    protected static boolean nativeDeleteEntity(long cursor, long key) {
        return ObxEngine.delete(state(cursor), key);
    }

    @Implementation
    protected void nativeDeleteAll(long cursor) {
        ObxEngine.deleteAll(state(cursor));
    }

    @Implementation
    protected static boolean nativeSeek(long cursor, long key) {
        // This only checks that the key exists. Unlike the library's seek, it leaves the cursor's
        // position unchanged, so the next nativeNextEntity does not start after this key.
        return ObxEngine.row(state(cursor), key) != null;
    }

    @Implementation
    protected List<Object> nativeGetAllEntities(long cursor) {
        ObxEngine.CursorState c = state(cursor);
        List<Map<Integer, Object>> rows = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> e : ObxEngine.rows(c)) rows.add(e.getValue());
        return ObxEngine.entities(c, rows);
    }

    @Implementation
    protected static Object nativeGetEntity(long cursor, long key) {
        ObxEngine.CursorState c = state(cursor);
        return ObxEngine.entity(c, ObxEngine.row(c, key));
    }

    @Implementation
    protected static Object nativeFirstEntity(long cursor) {
        ObxEngine.CursorState c = state(cursor);
        c.position = null;
        return nativeNextEntity(cursor);
    }

    @Implementation
    protected static Object nativeNextEntity(long cursor) {
        ObxEngine.CursorState c = state(cursor);
        for (Map.Entry<Long, Map<Integer, Object>> e : ObxEngine.rows(c)) {
            if (c.position == null || e.getKey() > c.position) {
                c.position = e.getKey();
                return ObxEngine.entity(c, e.getValue());
            }
        }
        return null;
    }

    @Implementation
    protected long nativeCount(long cursor, long maxCount) {
        int n = ObxEngine.rows(state(cursor)).size();
        return maxCount > 0 ? Math.min(n, maxCount) : n;
    }

    @Implementation
    protected long nativeRenew(long cursor) {
        return cursor;
    }

    @Implementation
    protected int nativePropertyId(long cursor, String propertyName) {
        Integer id = state(cursor).entity.propertyIdByName.get(propertyName);
        return id == null ? 0 : id;
    }

    @Implementation
    protected List<Object> nativeGetBacklinkEntities(long cursor, int entityId, int propertyId, long key) {
        ObxEngine.CursorState c = state(cursor);
        return ObxEngine.entities(c, ObxEngine.backlinks(c, entityId, propertyId, key));
    }

    @Implementation
    protected long[] nativeGetBacklinkIds(long cursor, int entityId, int propertyId, long key) {
        ObxEngine.CursorState c = state(cursor);
        return ids(c, ObxEngine.backlinks(c, entityId, propertyId, key));
    }

    @Implementation
    protected List<Object> nativeGetRelationEntities(long cursor, int sourceEntityId, int relationId, long key,
            boolean backlink) {
        ObxEngine.CursorState c = state(cursor);
        return ObxEngine.entities(c, ObxEngine.related(c, relationId, key, backlink));
    }

    @Implementation
    protected long[] nativeGetRelationIds(long cursor, int sourceEntityId, int relationId, long key,
            boolean backlink) {
        ObxEngine.CursorState c = state(cursor);
        return ids(c, ObxEngine.related(c, relationId, key, backlink));
    }

    private static long[] ids(ObxEngine.CursorState c, List<Map<Integer, Object>> rows) {
        long[] ids = new long[rows.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = (Long) rows.get(i).get(c.entity.idPropertyId);
        return ids;
    }

    @Implementation
    protected void nativeModifyRelations(long cursor, int relationId, long key, long[] targetKeys, boolean remove) {
        ObxEngine.modifyRelations(state(cursor), relationId, key, targetKeys, remove);
    }

    @Implementation
    protected void nativeModifyRelationsSingle(long cursor, int relationId, long key, long targetKey,
            boolean remove) {
        ObxEngine.modifyRelations(state(cursor), relationId, key, new long[] {targetKey}, remove);
    }

    @Implementation
    protected void nativeSetBoxStoreForEntities(long cursor, Object boxStore) {
        state(cursor).boxStore = (BoxStore) boxStore;
    }

    @Implementation
    protected long nativeGetCursorFor(long cursor, int entityId) {
        ObxEngine.CursorState c = state(cursor);
        ObxEngine.CursorState other;
        synchronized (c.tx.store) {
            other = new ObxEngine.CursorState(c.tx, c.tx.store.entity(entityId));
        }
        other.boxStore = c.boxStore;
        return ObxEngine.register(other);
    }

    @Implementation
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    @Implementation
    protected static long collect430000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idStr4, String valueStr4, int idBA1, byte[] valueBA1, int idBA2, byte[] valueBA2,
            int idBA3, byte[] valueBA3) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4, idBA1, valueBA1, idBA2, valueBA2, idBA3, valueBA3);
    }

    @Implementation
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idStr4, String valueStr4) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    @Implementation
    protected static long collect002033(long cursor, long keyIfComplete, int flags,
            int idLong1, long valueLong1, int idLong2, long valueLong2,
            int idFloat1, float valueFloat1, int idFloat2, float valueFloat2, int idFloat3, float valueFloat3,
            int idDouble1, double valueDouble1, int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idFloat1, valueFloat1, idFloat2, valueFloat2, idFloat3, valueFloat3,
                idDouble1, valueDouble1, idDouble2, valueDouble2, idDouble3, valueDouble3);
    }

    @Implementation
    protected static long collect004000(long cursor, long keyIfComplete, int flags,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idLong4, long valueLong4) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idLong3, valueLong3, idLong4, valueLong4);
    }

    @Implementation
    protected static long collectStringArray(long cursor, long keyIfComplete, int flags, int id, String[] value) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, id, value);
    }

    @Implementation
    protected static long collectStringList(long cursor, long keyIfComplete, int flags, int id, List<String> value) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, id, value);
    }

    @Implementation
    protected static long collectLongArray(long cursor, long keyIfComplete, int flags, int id, long[] value) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, id, value);
    }

    @Implementation
    protected static long collectIntArray(long cursor, long keyIfComplete, int flags, int id, int[] value) {
        return ObxEngine.collect(cursor, keyIfComplete, flags, id, value);
    }
}
