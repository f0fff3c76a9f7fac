/*
 * Writes PersonTable objects into an ObjectBox store. The entity has five string fields, and one
 * collect313311 call holds at most three strings. So put splits the write: a first call carries
 * four strings, then a completing call carries the last string, the longs and the ints. After
 * that, the store's id is written back into the entity. Both calls must run in this order on the
 * same cursor. The Factory builds this cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for PersonTable.
 *
 * @see io.objectbox.Cursor
 */
public final class PersonTableCursor extends Cursor<PersonTable> {

    private final static PersonTable_.PersonTableIdGetter ID_GETTER = PersonTable_.__ID_GETTER;

    private final static int __ID_inTeamLib = PersonTable_.inTeamLib.id;
    private final static int __ID_name = PersonTable_.name.id;
    private final static int __ID_itemCount = PersonTable_.itemCount.id;
    private final static int __ID_xlStatus = PersonTable_.xlStatus.id;
    private final static int __ID_mStatus = PersonTable_.mStatus.id;
    private final static int __ID_smStatus = PersonTable_.smStatus.id;
    private final static int __ID_cacheKey = PersonTable_.cacheKey.id;
    private final static int __ID_thumbUnitId = PersonTable_.thumbUnitId.id;
    private final static int __ID_isShow = PersonTable_.isShow.id;
    private final static int __ID_cover = PersonTable_.cover.id;

    @Override
    public long getId(PersonTable entity) {
        return ID_GETTER.getId(entity);
    }

    public PersonTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonTable_.__INSTANCE, boxStore);
    }

    @Override
    public long put(PersonTable entity) {
        String name = entity.getName();
        // Each null string gets property id 0 and is skipped. For example, a null xlStatus leaves
        // __id4 at 0, while a set name is sent under id 3 with its value.
        int __id3 = name != null ? __ID_name : 0;
        String xlStatus = entity.getXlStatus();
        int __id4 = xlStatus != null ? __ID_xlStatus : 0;
        String mStatus = entity.getMStatus();
        int __id5 = mStatus != null ? __ID_mStatus : 0;
        String smStatus = entity.getSmStatus();
        int __id6 = smStatus != null ? __ID_smStatus : 0;

        // The first part passes key 0 and only PUT_FLAG_FIRST; the object's id is supplied by the
        // completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, name, __id4, xlStatus, __id5, mStatus,
                __id6, smStatus);

        String cacheKey = entity.getCacheKey();
        int __id10 = cacheKey != null ? __ID_cacheKey : 0;
        Long cover = entity.getCover();
        // cover is a nullable Long. When it is null, both its id and its value go as 0; it is only
        // unboxed when present.
        int __id11 = cover != null ? __ID_cover : 0;

        // PUT_FLAG_COMPLETE ends the put begun above and supplies entity.getId(); an id of 0 makes
        // the store assign a new one. itemCount, an int, rides in the third long slot. The two
        // booleans go as 1 or 0 in int slots.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id10, cacheKey, 0, null, 0, null,
                0, null, __ID_thumbUnitId, entity.getThumbUnitId(), __id11, __id11 != 0 ? cover : 0, __ID_itemCount, entity.getItemCount(),
                __ID_inTeamLib, entity.getInTeamLib() ? 1 : 0, __ID_isShow, entity.isShow() ? 1 : 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the id back turns later puts of this object into updates.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PersonTable> {
        @Override
        public Cursor<PersonTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersonTableCursor(tx, cursor, boxStore);
        }
    }
}
