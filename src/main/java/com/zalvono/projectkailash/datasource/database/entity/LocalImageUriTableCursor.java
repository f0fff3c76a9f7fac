/*
 * Writes LocalImageUriTable objects into an ObjectBox store. put reads each field from the entity,
 * tags each value with its schema property id from LocalImageUriTable_, and sends them all in one
 * native collect call. It then writes the id the store returns back into the entity. The Factory
 * lets the store build this cursor for a given transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for LocalImageUriTable.
 *
 * @see io.objectbox.Cursor
 */
public final class LocalImageUriTableCursor extends Cursor<LocalImageUriTable> {

    private final static LocalImageUriTable_.LocalImageUriTableIdGetter ID_GETTER = LocalImageUriTable_.__ID_GETTER;

    /**
     * Schema property ids are copied once from the meta class; in a collect call, a property id of
     * 0 marks that slot as unused.
     */
    private final static int __ID_itemId = LocalImageUriTable_.itemId.id;
    private final static int __ID_localUri = LocalImageUriTable_.localUri.id;
    private final static int __ID_thumbMtime = LocalImageUriTable_.thumbMtime.id;
    private final static int __ID_major = LocalImageUriTable_.major.id;
    private final static int __ID_migratedToGen2 = LocalImageUriTable_.migratedToGen2.id;

    @Override
    public long getId(LocalImageUriTable entity) {
        return ID_GETTER.getId(entity);
    }

    public LocalImageUriTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalImageUriTable_.__INSTANCE, boxStore);
    }

    @Override
    public long put(LocalImageUriTable entity) {
        String localUri = entity.getLocalUri();
        // A null localUri gets property id 0, so the field is skipped instead of written.
        int __id3 = localUri != null ? __ID_localUri : 0;

        // One call carries every field, so it passes both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE.
        // The slots run three strings, one byte array, three longs, three ints, a float and a
        // double. So the int major rides in the third long slot, and the boolean is sent as 1 or 0
        // in the first int slot. With unitId 0 the store assigns a new id; otherwise it overwrites
        // the object with that id.
        long __assignedId = collect313311(cursor, entity.getUnitId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, localUri, 0, null, 0, null,
                0, null, __ID_itemId, entity.getItemId(), __ID_thumbMtime, entity.getThumbMtime(), __ID_major, entity.getMajor(),
                __ID_migratedToGen2, entity.getMigratedToGen2() ? 1 : 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the id back makes a later put of the same object an update instead of a new
        // object.
        entity.setUnitId(__assignedId);
        return __assignedId;
    }

    /**
     * Gives the store a new cursor bound to the given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<LocalImageUriTable> {
        @Override
        public Cursor<LocalImageUriTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalImageUriTableCursor(tx, cursor, boxStore);
        }
    }
}
