/*
 * Describes the AddressTable entity to ObjectBox: its names and entity id, a long id key and nine
 * string properties from country to landmark, together with its id getter and cursor factory. The
 * interface methods at the end return these static fields. AddressTableCursor reads each property
 * id and the id getter from here to write objects in three collect calls.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AddressTable_ implements EntityInfo<AddressTable> {

    public static final String __DB_NAME = "AddressTable";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "AddressTable";

    public static final Class<AddressTable> __ENTITY_CLASS = AddressTable.class;

    public static final CursorFactory<AddressTable> __CURSOR_FACTORY = new AddressTableCursor.Factory();

    /**
     * Reads the key through getId. The single instance below serves getIdGetter and the cursor's
     * getId alike.
     */
    static final class AddressTableIdGetter implements IdGetter<AddressTable> {
        @Override
        public long getId(AddressTable object) {
            return object.getId();
        }
    }

    static final AddressTableIdGetter __ID_GETTER = new AddressTableIdGetter();

    /**
     * Must stay above the properties. Java initializes static fields in text order, and every
     * Property below needs a non-null __INSTANCE.
     */
    public static final AddressTable_ __INSTANCE = new AddressTable_();

    /**
     * The arguments are the entity info, index 0, property id 1, the long type, the name, true
     * marking it as the id, and the stored name.
     */
    public static final Property<AddressTable> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Index 1 and property id 2. Each following property adds one to both, ending at landmark with
     * index 9 and id 10.
     */
    public static final Property<AddressTable> country =
            new Property<>(__INSTANCE, 1, 2, String.class, "country");

    public static final Property<AddressTable> state =
            new Property<>(__INSTANCE, 2, 3, String.class, "state");

    public static final Property<AddressTable> county =
            new Property<>(__INSTANCE, 3, 4, String.class, "county");

    public static final Property<AddressTable> city =
            new Property<>(__INSTANCE, 4, 5, String.class, "city");

    public static final Property<AddressTable> town =
            new Property<>(__INSTANCE, 5, 6, String.class, "town");

    public static final Property<AddressTable> district =
            new Property<>(__INSTANCE, 6, 7, String.class, "district");

    public static final Property<AddressTable> village =
            new Property<>(__INSTANCE, 7, 8, String.class, "village");

    public static final Property<AddressTable> route =
            new Property<>(__INSTANCE, 8, 9, String.class, "route");

    public static final Property<AddressTable> landmark =
            new Property<>(__INSTANCE, 9, 10, String.class, "landmark");

    /**
     * Listed in index order, so array position equals each property's second constructor argument,
     * id at 0 through landmark at 9.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AddressTable>[] __ALL_PROPERTIES = new Property[] {
            id,
            country,
            state,
            county,
            city,
            town,
            district,
            village,
            route,
            landmark
    };

    /**
     * Returned by getIdProperty; it is the same object as id.
     */
    public static final Property<AddressTable> __ID_PROPERTY = id;


    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AddressTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AddressTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AddressTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AddressTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AddressTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
