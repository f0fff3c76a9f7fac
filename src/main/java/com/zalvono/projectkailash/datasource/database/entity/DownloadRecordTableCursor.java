/*
 * Writes DownloadRecordTable entities into ObjectBox. put packs the entity's two stored fields
 * into one native call and copies the id it gets back onto the entity. Factory lets the store
 * build a cursor for a given transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DownloadRecordTable
 *
*/
@Internal
public final class DownloadRecordTableCursor extends Cursor<DownloadRecordTable> {
private static final DownloadRecordTable_.DownloadRecordTableIdGetter ID_GETTER = DownloadRecordTable_.__ID_GETTER;


/**
 * Property ids are looked up once from DownloadRecordTable_, so put only passes plain numbers.
 */
private final static int __ID_itemId = DownloadRecordTable_.itemId.id;
private final static int __ID_localUri = DownloadRecordTable_.localUri.id;

public DownloadRecordTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DownloadRecordTable_.__INSTANCE, boxStore);
}

@Override
public long getId(DownloadRecordTable entity) {
    return ID_GETTER.getId(entity);
}

@Override
public long put(DownloadRecordTable entity) {
    String localUri = entity.getLocalUri();
    // A null localUri is sent with property id 0. That is the id every unused slot in the call
    // below also carries, so no string is written.
    int __id4 = localUri != null ? __ID_localUri : 0;

    // The native call has slots for three strings, one byte array, three longs, three ints, one
    // float and one double. Only the first string slot and the first long slot are used here. If
    // the entity's dbId is 0, a new id is assigned.
    long dbId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id4, localUri, 0, null, 0, null, 0, null, __ID_itemId, entity.getItemId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    // Storing the returned id means a later put of the same object updates this record instead of
    // adding another one.
    entity.setDbId(dbId);
    return dbId;
}
@Internal
static final class Factory implements CursorFactory<DownloadRecordTable> {
    @Override
    public Cursor<DownloadRecordTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new DownloadRecordTableCursor(tx, cursor, boxStore);
    }
}
}
