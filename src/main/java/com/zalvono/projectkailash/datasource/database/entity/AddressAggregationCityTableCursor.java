/*
 * Writes AddressAggregationCityTable objects into an ObjectBox store. Each non-null level string
 * is paired with its property id from AddressAggregationCityTable_, and all four go out in one
 * collect400000 call. The id that call returns is set back on the entity. The nested Factory lets
 * the entity info build this cursor for a given transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link AddressAggregationCityTable}.
 */
public final class AddressAggregationCityTableCursor extends Cursor<AddressAggregationCityTable> {
    /**
     * Shared getter from the entity info that reads getAddressId, so getId and the entity info
     * agree on the key.
     */
    private static final AddressAggregationCityTable_.AddressAggregationCityTableIdGetter ID_GETTER = AddressAggregationCityTable_.__ID_GETTER;

    /**
     * Property ids are read once from the entity info. For example, level1 resolves to 2, the
     * third argument of its Property there.
     */
    private static final int __ID_level1 = AddressAggregationCityTable_.level1.id;
    private static final int __ID_level2 = AddressAggregationCityTable_.level2.id;
    private static final int __ID_level3 = AddressAggregationCityTable_.level3.id;
    private static final int __ID_level4 = AddressAggregationCityTable_.level4.id;

    static final class Factory implements CursorFactory<AddressAggregationCityTable> {
        @Override
        public Cursor<AddressAggregationCityTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AddressAggregationCityTableCursor(tx, cursor, boxStore);
        }
    }

    public AddressAggregationCityTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AddressAggregationCityTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AddressAggregationCityTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AddressAggregationCityTable entity) {
        String level1 = entity.getLevel1();
        // A null string is sent with property id 0 in place of its own id, so that slot carries no
        // value; a null level2 goes out as (0, null).
        int __id1 = level1 != null ? __ID_level1 : 0;
        String level2 = entity.getLevel2();
        int __id2 = level2 != null ? __ID_level2 : 0;
        String level3 = entity.getLevel3();
        int __id3 = level3 != null ? __ID_level3 : 0;
        String level4 = entity.getLevel4();
        int __id4 = level4 != null ? __ID_level4 : 0;

        // All four strings fit one call, so this single call carries both the first and the
        // complete flag along with the current addressId as key, and returns the id the object was
        // stored under.
        long __assignedId = collect400000(cursor, entity.getAddressId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, level1, __id2, level2, __id3, level3, __id4, level4);
        // The entity keeps the returned id, so the caller's object and the store agree on its key
        // after the put.
        entity.setAddressId(__assignedId);
        return __assignedId;
    }
}
