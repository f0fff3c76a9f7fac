/* Stand-in for ObjectBox's native query calls (see ObxEngine). */
package stubs.objectbox;

import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.query.Query", isInAndroidSdk = false)
public class ShadowQuery {
    private static List<Map<Integer, Object>> run(long query, long cursor, long offset, long limit) {
        return ObxEngine.run(ObxEngine.get(query), ObxEngine.get(cursor), offset, limit);
    }

    @Implementation
    protected void nativeDestroy(long query) {
        ObxEngine.release(query);
    }

    @Implementation
    protected long nativeClone(long query) {
        return ObxEngine.register(ObxEngine.get(query));
    }

    @Implementation
    protected Object nativeFindFirst(long query, long cursor) {
        List<Map<Integer, Object>> rows = run(query, cursor, 0, 1);
        return rows.isEmpty() ? null : ObxEngine.entity(ObxEngine.get(cursor), rows.get(0));
    }

    @Implementation
    protected Object nativeFindUnique(long query, long cursor) {
        List<Map<Integer, Object>> rows = run(query, cursor, 0, 0);
        if (rows.size() > 1) throw new io.objectbox.exception.NonUniqueResultException("Query does not have a unique result (more than one result): " + rows.size());
        return rows.isEmpty() ? null : ObxEngine.entity(ObxEngine.get(cursor), rows.get(0));
    }

    @Implementation
    protected List<Object> nativeFind(long query, long cursor, long offset, long limit) {
        return ObxEngine.entities(ObxEngine.get(cursor), run(query, cursor, offset, limit));
    }

    @Implementation
    protected long nativeFindFirstId(long query, long cursor) {
        long[] ids = nativeFindIds(query, cursor, 0, 1);
        return ids.length == 0 ? 0 : ids[0];
    }

    @Implementation
    protected long[] nativeFindIds(long query, long cursor, long offset, long limit) {
        ObxEngine.CursorState c = ObxEngine.get(cursor);
        List<Map<Integer, Object>> rows = run(query, cursor, offset, limit);
        long[] ids = new long[rows.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = (Long) rows.get(i).get(c.entity.idPropertyId);
        return ids;
    }

    @Implementation
    protected long nativeCount(long query, long cursor) {
        return run(query, cursor, 0, 0).size();
    }

    @Implementation
    protected long nativeRemove(long query, long cursor) {
        ObxEngine.CursorState c = ObxEngine.get(cursor);
        long n = 0;
        for (long id : nativeFindIds(query, cursor, 0, 0)) if (ObxEngine.delete(c, id)) n++;
        return n;
    }

    @Implementation
    protected String nativeToString(long query) {
        // Fixed text here, where the library describes the query's conditions.
        return "Query (ObjectBox stand-in)";
    }
}
