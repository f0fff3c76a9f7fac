/*
 * Writes AddressTable objects, nine place-name strings from country down to landmark plus a long
 * id, into an ObjectBox store. Nine strings need three collect calls on one cursor. Country to
 * city go first, town to route second, and landmark goes in a closing collect313311 call with the
 * entity's id and PUT_FLAG_COMPLETE. The id that last call returns is set on the entity. The
 * nested Factory builds this cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link AddressTable}.
 */
public final class AddressTableCursor extends Cursor<AddressTable> {
    private static final AddressTable_.AddressTableIdGetter ID_GETTER = AddressTable_.__ID_GETTER;

    /**
     * Property ids 2 to 10 from AddressTable_, from country through landmark.
     */
    private static final int __ID_country = AddressTable_.country.id;
    private static final int __ID_state = AddressTable_.state.id;
    private static final int __ID_county = AddressTable_.county.id;
    private static final int __ID_city = AddressTable_.city.id;
    private static final int __ID_town = AddressTable_.town.id;
    private static final int __ID_district = AddressTable_.district.id;
    private static final int __ID_village = AddressTable_.village.id;
    private static final int __ID_route = AddressTable_.route.id;
    private static final int __ID_landmark = AddressTable_.landmark.id;

    static final class Factory implements CursorFactory<AddressTable> {
        @Override
        public Cursor<AddressTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AddressTableCursor(tx, cursor, boxStore);
        }
    }

    public AddressTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AddressTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AddressTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AddressTable entity) {
        String country = entity.getCountry();
        // A null field is sent with id 0, so its slot writes nothing; a null county goes out as
        // (0, null).
        int __id1 = country != null ? __ID_country : 0;
        String state = entity.getState();
        int __id2 = state != null ? __ID_state : 0;
        String county = entity.getCounty();
        int __id3 = county != null ? __ID_county : 0;
        String city = entity.getCity();
        int __id4 = city != null ? __ID_city : 0;
        // First batch, with key 0, since only the last call passes the entity id. Its return value
        // is ignored.
        collect400000(
                this.cursor, 0, 1,
                __id1, country, __id2, state, __id3, county, __id4, city);

        String town = entity.getTown();
        int __id5 = town != null ? __ID_town : 0;
        String district = entity.getDistrict();
        int __id6 = district != null ? __ID_district : 0;
        String village = entity.getVillage();
        int __id7 = village != null ? __ID_village : 0;
        String route = entity.getRoute();
        int __id8 = route != null ? __ID_route : 0;
        // Middle batch, with flags 0 and key 0. It adds four more strings to the same put and
        // neither starts nor finishes it.
        collect400000(
                this.cursor, 0, 0,
                __id5, town, __id6, district, __id7, village, __id8, route);

        String landmark = entity.getLandmark();
        int __id9 = landmark != null ? __ID_landmark : 0;

        // Only the completing call carries PUT_FLAG_COMPLETE and getId as key. landmark fills its
        // first string slot; every other slot is sent as id 0 with a null or zero value.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id9, landmark, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The entity keeps the id the store returned.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
