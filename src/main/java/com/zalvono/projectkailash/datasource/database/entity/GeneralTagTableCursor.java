/*
 * Writes GeneralTagTable entities to ObjectBox in two collect calls. The first sends four nullable
 * strings; the second sends cacheKey, the numeric fields and the entity key, and returns the
 * stored id. Property ids come from GeneralTagTable_, and the Factory lets ObjectBox construct
 * this cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link GeneralTagTable}. Implements modifying and querying for entity objects.
 */
public final class GeneralTagTableCursor extends Cursor<GeneralTagTable> {

    private static final GeneralTagTable_.GeneralTagTableIdGetter ID_GETTER = GeneralTagTable_.__ID_GETTER;

    private static final int __ID_inTeamLib = GeneralTagTable_.inTeamLib.id;
    private static final int __ID_name = GeneralTagTable_.name.id;
    private static final int __ID_itemCount = GeneralTagTable_.itemCount.id;
    private static final int __ID_xlStatus = GeneralTagTable_.xlStatus.id;
    private static final int __ID_mStatus = GeneralTagTable_.mStatus.id;
    private static final int __ID_smStatus = GeneralTagTable_.smStatus.id;
    private static final int __ID_cacheKey = GeneralTagTable_.cacheKey.id;
    private static final int __ID_thumbUnitId = GeneralTagTable_.thumbUnitId.id;
    private static final int __ID_serverOrder = GeneralTagTable_.serverOrder.id;

    /**
     * cursor is the native handle, and GeneralTagTable_.__INSTANCE supplies the entity metadata.
     */
    public GeneralTagTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GeneralTagTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GeneralTagTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GeneralTagTable entity) {
        // Null strings map to slot id 0 and are skipped. For example, a null xlStatus gives __id4
        // = 0.
        String name = entity.getName();
        int __id2 = name != null? __ID_name : 0;
        String xlStatus = entity.getXlStatus();
        int __id4 = xlStatus != null? __ID_xlStatus : 0;
        String mStatus = entity.getMStatus();
        int __id5 = mStatus != null? __ID_mStatus : 0;
        String smStatus = entity.getSmStatus();
        int __id6 = smStatus != null? __ID_smStatus : 0;

        // Opens the put with PUT_FLAG_FIRST. No key is passed until the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, name,
                __id4, xlStatus,
                __id5, mStatus,
                __id6, smStatus);

        String cacheKey = entity.getCacheKey();
        int __id7 = cacheKey != null? __ID_cacheKey : 0;

        // Closes the put and returns the stored id. cacheKey fills the first string slot, and the
        // long slots take thumbUnitId, itemCount and serverOrder, with the ints widened to long.
        // inTeamLib goes in an int slot as 1 or 0, and the remaining slots get id 0 and are
        // ignored.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id7, cacheKey,
                0, null,
                0, null,
                0, null,
                __ID_thumbUnitId, entity.getThumbUnitId(),
                __ID_itemCount, entity.getItemCount(),
                __ID_serverOrder, entity.getServerOrder(),
                __ID_inTeamLib, entity.getInTeamLib() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Written back so the entity carries its assigned id after the put.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<GeneralTagTable> {
        @Override
        public Cursor<GeneralTagTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GeneralTagTableCursor(tx, cursor, boxStore);
        }
    }
}
