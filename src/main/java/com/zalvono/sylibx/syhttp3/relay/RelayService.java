/*
 * Background work that resolves one record again each time it runs and reports a moved address or
 * a failure to the subclass. The subclass chooses the key and decides how to react; this class
 * only compares the old and new addresses.
 */
package com.zalvono.sylibx.syhttp3.relay;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil;

import java.io.IOException;
import java.util.Objects;

/**
 * Resolves the app's QuickConnect id again when the network changes, and tells the subclass when
 * the server's address has moved.
 */
public abstract class RelayService extends JobIntentService {

    /**
     * The record to refresh; null when the app is not connected through a QuickConnect id.
     */
    protected abstract RelayRecordKey getRelayRecordKey();

    /**
     * Called only when a record existed before and its address changed.
     */
    protected abstract void onConnectivityChanged(RelayRecordKey recordKey, RelayRecord oldRecord, RelayRecord newRecord);

    /**
     * The default only prints the stack trace.
     */
    protected void onConnectFail(IOException ioe, RelayRecordKey recordKey, RelayRecord record) {
        ioe.printStackTrace();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        RelayRecordKey key = getRelayRecordKey();
        if (key == null) {
            return;
        }
        // Read before the forced resolve replaces it in the cache.
        RelayRecord oldRecord = RelayUtil.getRelayRecord(key);
        try {
            RelayRecord newRecord = RelayUtil.resolve(key, true);
            // Compares the addresses as strings, so two null addresses count as equal and a change
            // of connectivity alone is not reported. A first resolve, with no old record, is never
            // reported.
            if (oldRecord != null && !Objects.equals(
                    String.valueOf(oldRecord.getRealURL()), String.valueOf(newRecord.getRealURL()))) {
                onConnectivityChanged(key, oldRecord, newRecord);
            }
        } catch (IOException e) {
            // Without a cached record, a placeholder with no address, CONNECTIVITY_NONE and time 0
            // is passed, so the subclass never receives null.
            onConnectFail(e, key, oldRecord != null ? oldRecord : new RelayRecord(null, RelayRecord.CONNECTIVITY_NONE, 0));
        }
    }
}
