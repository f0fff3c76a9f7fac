/* Stand-in: ObjectBox's native library is not loaded; the shadows beside this file take its place. */
package stubs.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.internal.NativeLibraryLoader", isInAndroidSdk = false)
public class ShadowNativeLibraryLoader {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void ensureLoaded() {
    }
}
