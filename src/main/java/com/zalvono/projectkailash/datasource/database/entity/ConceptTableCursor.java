/*
 * Writes ConceptTable entities into the ObjectBox store with two native collect calls. The first
 * opens the record with PUT_FLAG_FIRST and the four nullable strings. The second adds cacheKey and
 * the numeric and boolean fields, closes the record with PUT_FLAG_COMPLETE and returns the
 * assigned id. That id is then stored back on the entity. Property ids and the id getter come from
 * ConceptTable_.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "ConceptTable".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class ConceptTableCursor extends Cursor<ConceptTable> {
    static final class Factory implements CursorFactory<ConceptTable> {
        @Override
        public Cursor<ConceptTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ConceptTableCursor(tx, cursor, boxStore);
        }
    }
    private static final ConceptTable_.ConceptTableIdGetter ID_GETTER = ConceptTable_.__ID_GETTER;

    private static final int __ID_inTeamLib = ConceptTable_.inTeamLib.id;
    private static final int __ID_name = ConceptTable_.name.id;
    private static final int __ID_itemCount = ConceptTable_.itemCount.id;
    private static final int __ID_xlStatus = ConceptTable_.xlStatus.id;
    private static final int __ID_mStatus = ConceptTable_.mStatus.id;
    private static final int __ID_smStatus = ConceptTable_.smStatus.id;
    private static final int __ID_cacheKey = ConceptTable_.cacheKey.id;
    private static final int __ID_thumbUnitId = ConceptTable_.thumbUnitId.id;
    private static final int __ID_displayThreshold = ConceptTable_.displayThreshold.id;
    private static final int __ID_sortIndex = ConceptTable_.sortIndex.id;


    public ConceptTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConceptTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ConceptTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ConceptTable entity) {
        String name = entity.getName();
        // A null string gets property id 0, so its slot is skipped. A non-null string is written
        // under its model id.
        int __id3 = name != null ? __ID_name : 0;
        String xlStatus = entity.getXlStatus();
        int __id13 = xlStatus != null ? __ID_xlStatus : 0;
        String mStatus = entity.getMStatus();
        int __id14 = mStatus != null ? __ID_mStatus : 0;
        String smStatus = entity.getSmStatus();
        int __id15 = smStatus != null ? __ID_smStatus : 0;

        // Key 0 opens the record. The real id is passed only in the completing call.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id3, name, __id13, xlStatus, __id14, mStatus, __id15, smStatus);

        String cacheKey = entity.getCacheKey();
        int __id16 = cacheKey != null ? __ID_cacheKey : 0;

        // Carries entity.getId() and completes the put. The slots run: cacheKey and three unused
        // slots, then thumbUnitId, itemCount and displayThreshold, then sortIndex, inTeamLib as 1
        // or 0 and one unused slot, then an unused float and double.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id16, cacheKey, 0, null, 0, null, 0, null,
                __ID_thumbUnitId, entity.getThumbUnitId(),
                __ID_itemCount, entity.getItemCount(),
                __ID_displayThreshold, entity.getDisplayThreshold(),
                __ID_sortIndex, entity.getSortIndex(),
                __ID_inTeamLib, entity.getInTeamLib() ? 1 : 0,
                0, 0, 0, 0.0F, 0, 0.0);

        // Writing back the returned id means a later put of the same object updates this record.
        entity.setId(__assignedId);
        return __assignedId;
    }

}
