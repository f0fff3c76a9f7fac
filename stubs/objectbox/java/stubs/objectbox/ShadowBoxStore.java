/* Stand-in for ObjectBox's native store calls (see ObxEngine). */
package stubs.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.BoxStore", isInAndroidSdk = false)
public class ShadowBoxStore {
    @Implementation
    protected static String nativeGetVersion() {
        return "4.0.3-stand-in";
    }

    @Implementation
    protected static boolean nativeRemoveDbFiles(String directory, boolean removeDir) {
        // removeDir is not used and the result is always true, unlike the library, which can also
        // remove the directory itself.
        ObxEngine.removeDbFiles(directory);
        return true;
    }

    @Implementation
    protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
        return ObxEngine.createStore(options, model);
    }

    @Implementation
    protected static boolean nativeIsReadOnly(long store) {
        // Always false here, even for a store the library would open read-only.
        return false;
    }

    @Implementation
    protected static void nativeDelete(long store) {
        ObxEngine.release(store);
    }

    @Implementation
    protected static void nativeDropAllData(long store) {
        ObxEngine.Store s = ObxEngine.get(store);
        synchronized (s) {
            s.data.restore(new ObxEngine.Data());
        }
    }

    @Implementation
    protected static long nativeBeginTx(long store) {
        return ObxEngine.register(new ObxEngine.Tx(ObxEngine.get(store), false));
    }

    @Implementation
    protected static long nativeBeginReadTx(long store) {
        return ObxEngine.register(new ObxEngine.Tx(ObxEngine.get(store), true));
    }

    @Implementation
    protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
        return ObxEngine.registerEntity(store, entityName, entityClass);
    }

    @Implementation
    protected static void nativeRegisterCustomType(long store, int entityId, int propertyId, String propertyName,
            Class<?> converterClass, Class<?> customType) {
        // converters are taken from the entity's Property when an object is read
    }

    @Implementation
    protected static int nativeCleanStaleReadTransactions(long store) {
        return 0;
    }

    @Implementation
    protected static void nativeSetDebugFlags(long store, int debugFlags) {
    }

    @Implementation
    protected static boolean nativeHasFeature(int feature) {
        return false;
    }

    @Implementation
    protected long nativeDbSize(long store) {
        return 0;
    }

    @Implementation
    protected long nativeDbSizeOnDisk(long store) {
        return 0;
    }
}
