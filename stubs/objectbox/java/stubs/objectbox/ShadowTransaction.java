/* Stand-in for ObjectBox's native transaction calls (see ObxEngine). */
package stubs.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.Transaction", isInAndroidSdk = false)
public class ShadowTransaction {
    @Implementation
    protected void nativeDestroy(long tx) {
        ObxEngine.Tx t = ObxEngine.get(tx);
        if (t.undo != null) ObxEngine.abort(t);
        ObxEngine.release(tx);
        if (!t.readOnly) t.store.data.writer.release();
    }

    @Implementation
    protected int[] nativeCommit(long tx) {
        return ObxEngine.commit(ObxEngine.get(tx));
    }

    @Implementation
    protected void nativeAbort(long tx) {
        ObxEngine.abort(ObxEngine.get(tx));
    }

    @Implementation
    protected void nativeReset(long tx) {
        ObxEngine.abort(ObxEngine.get(tx));
    }

    @Implementation
    protected void nativeRecycle(long tx) {
        ObxEngine.Tx t = ObxEngine.get(tx);
        t.active = false;
    }

    @Implementation
    protected void nativeRenew(long tx) {
        ObxEngine.Tx t = ObxEngine.get(tx);
        t.active = true;
    }

    @Implementation
    protected long nativeCreateCursor(long tx, String entityName, Class<?> entityClass) {
        ObxEngine.Tx t = ObxEngine.get(tx);
        ObxEngine.Entity e;
        synchronized (t.store) {
            e = t.store.entitiesByName.get(entityName);
        }
        return ObxEngine.register(new ObxEngine.CursorState(t, e));
    }

    @Implementation
    protected boolean nativeIsActive(long tx) {
        ObxEngine.Tx t = ObxEngine.get(tx);
        return t.active;
    }

    @Implementation
    protected boolean nativeIsOwnerThread(long tx) {
        // Always true in this shadow, whichever thread calls; the native ObjectBox call reports
        // whether the current thread is the one the transaction belongs to.
        return true;
    }

    @Implementation
    protected boolean nativeIsRecycled(long tx) {
        ObxEngine.Tx t = ObxEngine.get(tx);
        return !t.active;
    }

    @Implementation
    protected boolean nativeIsReadOnly(long tx) {
        ObxEngine.Tx t = ObxEngine.get(tx);
        return t.readOnly;
    }
}
