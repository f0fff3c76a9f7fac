/*
 * ImplGdprDialogSupport implements this and keeps the bundle in its fragment arguments.
 */
package com.zalvono.sylibx.gdprhelper;

import android.os.Bundle;

/**
 * The agreement dialog as GDPRHelper drives it.
 */
public interface IDialog {

    /**
     * Replaces the bundle handed back through {@link GDPRHelper.Callbacks#onGDPRAgreed}.
     */
    void updateBundle(Bundle bundle);

    void show();
}
