/*
 * Writes AddressAggregationTable objects, six level strings plus the addressId key, into an
 * ObjectBox store. Six strings exceed the four string slots of collect400000, so put splits them.
 * level1 to level4 go in a first call, and level5 and level6 go in a closing collect313311 call,
 * which carries the key and PUT_FLAG_COMPLETE and returns the stored id. That id is then set on
 * the entity. Both calls run on the same cursor in that order. The nested Factory builds this
 * cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link AddressAggregationTable}.
 */
public final class AddressAggregationTableCursor extends Cursor<AddressAggregationTable> {
    private static final AddressAggregationTable_.AddressAggregationTableIdGetter ID_GETTER = AddressAggregationTable_.__ID_GETTER;

    /**
     * Property ids 2 to 7 from the entity info, one per level, in order.
     */
    private static final int __ID_level1 = AddressAggregationTable_.level1.id;
    private static final int __ID_level2 = AddressAggregationTable_.level2.id;
    private static final int __ID_level3 = AddressAggregationTable_.level3.id;
    private static final int __ID_level4 = AddressAggregationTable_.level4.id;
    private static final int __ID_level5 = AddressAggregationTable_.level5.id;
    private static final int __ID_level6 = AddressAggregationTable_.level6.id;

    static final class Factory implements CursorFactory<AddressAggregationTable> {
        @Override
        public Cursor<AddressAggregationTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AddressAggregationTableCursor(tx, cursor, boxStore);
        }
    }

    public AddressAggregationTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AddressAggregationTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AddressAggregationTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AddressAggregationTable entity) {
        String level1 = entity.getLevel1();
        // Null strings go out with id 0, so that slot is skipped; a null level3 is sent as (0,
        // null).
        int __id1 = level1 != null ? __ID_level1 : 0;
        String level2 = entity.getLevel2();
        int __id2 = level2 != null ? __ID_level2 : 0;
        String level3 = entity.getLevel3();
        int __id3 = level3 != null ? __ID_level3 : 0;
        String level4 = entity.getLevel4();
        int __id4 = level4 != null ? __ID_level4 : 0;

        // First batch, with key 0, because the key travels only with the final call. Its return
        // value is not used.
        collect400000(
                this.cursor, 0, 1,
                __id1, level1, __id2, level2, __id3, level3, __id4, level4);

        // level5 and level6 are read only after the first batch has been sent, and they join the
        // same put.
        String level5 = entity.getLevel5();
        int __id5 = level5 != null ? __ID_level5 : 0;
        String level6 = entity.getLevel6();
        int __id6 = level6 != null ? __ID_level6 : 0;

        // Only the final call has PUT_FLAG_COMPLETE and the real addressId. Two of its three
        // string slots are filled, and all other typed slots are sent as id 0 with null or zero
        // values.
        long __assignedId = collect313311(cursor, entity.getAddressId(), PUT_FLAG_COMPLETE,
                __id5, level5, __id6, level6, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The entity keeps the id returned by the completing call.
        entity.setAddressId(__assignedId);
        return __assignedId;
    }
}
