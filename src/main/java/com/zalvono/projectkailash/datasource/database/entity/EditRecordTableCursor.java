/*
 * Writes EditRecordTable entities to ObjectBox in the same way as the download record cursor.
 * localUri goes in the first string slot and editTimeSec in the first long slot. The id returned
 * by the native call is set back on the entity.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for EditRecordTable
 *
*/
@Internal
public final class EditRecordTableCursor extends Cursor<EditRecordTable> {
private static final EditRecordTable_.EditRecordTableIdGetter ID_GETTER = EditRecordTable_.__ID_GETTER;


/**
 * The ids come from EditRecordTable_: 2 for localUri and 5 for editTimeSec. They follow the model,
 * not the field order.
 */
private final static int __ID_localUri = EditRecordTable_.localUri.id;
private final static int __ID_editTimeSec = EditRecordTable_.editTimeSec.id;

public EditRecordTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, EditRecordTable_.__INSTANCE, boxStore);
}

@Override
public long getId(EditRecordTable entity) {
    return ID_GETTER.getId(entity);
}

@Override
public long put(EditRecordTable entity) {
    String localUri = entity.getLocalUri();
    // Property id 0 marks a slot as unused, so a null localUri writes no string.
    int __id4 = localUri != null ? __ID_localUri : 0;

    long dbId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id4, localUri, 0, null, 0, null, 0, null, __ID_editTimeSec, entity.getEditTimeSec(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    // Written back so that the next put of this entity targets the same record. If dbId was 0, the
    // store returns a newly assigned id here.
    entity.setDbId(dbId);
    return dbId;
}
@Internal
static final class Factory implements CursorFactory<EditRecordTable> {
    @Override
    public Cursor<EditRecordTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new EditRecordTableCursor(tx, cursor, boxStore);
    }
}
}
