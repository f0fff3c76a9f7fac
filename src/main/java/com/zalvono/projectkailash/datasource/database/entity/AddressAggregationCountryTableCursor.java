/*
 * Writes AddressAggregationCountryTable objects, whose only stored value besides the addressId key
 * is level1, into an ObjectBox store. It uses a single collect313311 call and puts the returned id
 * back on the entity. The nested Factory builds this cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link AddressAggregationCountryTable}.
 */
public final class AddressAggregationCountryTableCursor extends Cursor<AddressAggregationCountryTable> {
    private static final AddressAggregationCountryTable_.AddressAggregationCountryTableIdGetter ID_GETTER = AddressAggregationCountryTable_.__ID_GETTER;

    /**
     * Resolves to 2, the property id given to level1 in the entity info.
     */
    private static final int __ID_level1 = AddressAggregationCountryTable_.level1.id;

    static final class Factory implements CursorFactory<AddressAggregationCountryTable> {
        @Override
        public Cursor<AddressAggregationCountryTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AddressAggregationCountryTableCursor(tx, cursor, boxStore);
        }
    }

    public AddressAggregationCountryTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AddressAggregationCountryTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AddressAggregationCountryTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AddressAggregationCountryTable entity) {
        String level1 = entity.getLevel1();
        // A null level1 is sent with id 0, so no value is written for it.
        int __id1 = level1 != null ? __ID_level1 : 0;

        // Only the first string slot is used. Every other string, byte-array, long, int, float and
        // double slot is passed as id 0 with a null or zero value. The one call carries both flags
        // and the current key, and returns the id stored under.
        long __assignedId = collect313311(cursor, entity.getAddressId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, level1, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The entity keeps the id the store returned.
        entity.setAddressId(__assignedId);
        return __assignedId;
    }
}
