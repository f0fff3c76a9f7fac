/*
 * Writes GeocodingTable entities to ObjectBox in one put made of three collect calls. Nine
 * nullable strings are spread over two four-string calls and the first string slot of the closing
 * call, which also carries the numeric fields and the entity key. Property ids come from
 * GeocodingTable_, and the Factory lets ObjectBox build this cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link GeocodingTable}. Implements modifying and querying for entity objects.
 */
public final class GeocodingTableCursor extends Cursor<GeocodingTable> {

    private static final GeocodingTable_.GeocodingTableIdGetter ID_GETTER = GeocodingTable_.__ID_GETTER;

    private static final int __ID_inTeamLib = GeocodingTable_.inTeamLib.id;
    private static final int __ID_name = GeocodingTable_.name.id;
    private static final int __ID_itemCount = GeocodingTable_.itemCount.id;
    private static final int __ID_xlStatus = GeocodingTable_.xlStatus.id;
    private static final int __ID_mStatus = GeocodingTable_.mStatus.id;
    private static final int __ID_smStatus = GeocodingTable_.smStatus.id;
    private static final int __ID_cacheKey = GeocodingTable_.cacheKey.id;
    private static final int __ID_thumbUnitId = GeocodingTable_.thumbUnitId.id;
    private static final int __ID_countryId = GeocodingTable_.countryId.id;
    private static final int __ID_country = GeocodingTable_.country.id;
    private static final int __ID_firstLevelLocale = GeocodingTable_.firstLevelLocale.id;
    private static final int __ID_secondLevelLocale = GeocodingTable_.secondLevelLocale.id;
    private static final int __ID_serverOrder = GeocodingTable_.serverOrder.id;

    /**
     * cursor is the native handle, and GeocodingTable_.__INSTANCE supplies the entity metadata.
     */
    public GeocodingTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GeocodingTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GeocodingTable entity) {
        // Delegates to the getter from GeocodingTable_, which returns the entity's own id.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GeocodingTable entity) {
        // A null string yields slot id 0, so the value is skipped. For example, name == null gives
        // __id2 = 0.
        String name = entity.getName();
        int __id2 = name != null? __ID_name : 0;
        String xlStatus = entity.getXlStatus();
        int __id4 = xlStatus != null? __ID_xlStatus : 0;
        String mStatus = entity.getMStatus();
        int __id5 = mStatus != null? __ID_mStatus : 0;
        String smStatus = entity.getSmStatus();
        int __id6 = smStatus != null? __ID_smStatus : 0;

        // PUT_FLAG_FIRST opens the sequence. The middle call passes flag 0 to continue it, and
        // only the last call completes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, name,
                __id4, xlStatus,
                __id5, mStatus,
                __id6, smStatus);

        // collect400000 holds four strings at most, so the next four strings are gathered for a
        // second call.
        String cacheKey = entity.getCacheKey();
        int __id7 = cacheKey != null? __ID_cacheKey : 0;
        String countryId = entity.getCountryId();
        int __id8 = countryId != null? __ID_countryId : 0;
        String country = entity.getCountry();
        int __id9 = country != null? __ID_country : 0;
        String firstLevelLocale = entity.getFirstLevelLocale();
        int __id10 = firstLevelLocale != null? __ID_firstLevelLocale : 0;

        // Flag 0 continues the open put without a key. It sends cacheKey, countryId, country and
        // firstLevelLocale.
        collect400000(cursor, 0, 0,
                __id7, cacheKey,
                __id8, countryId,
                __id9, country,
                __id10, firstLevelLocale);

        // The ninth string has no room left in a four-string call, so it goes into the closing
        // call's first string slot.
        String secondLevelLocale = entity.getSecondLevelLocale();
        int __id11 = secondLevelLocale != null? __ID_secondLevelLocale : 0;

        // thumbUnitId, itemCount and serverOrder fill the long slots, and inTeamLib fills an int
        // slot as 1 or 0. Unused slots get id 0. The call returns the id the store used for the
        // entity.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id11, secondLevelLocale,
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
        // Stored back on the entity so that later puts of the same object target the same record.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * Lets ObjectBox construct this cursor over a transaction's native cursor handle.
     */
    static final class Factory implements CursorFactory<GeocodingTable> {
        @Override
        public Cursor<GeocodingTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GeocodingTableCursor(tx, cursor, boxStore);
        }
    }
}
