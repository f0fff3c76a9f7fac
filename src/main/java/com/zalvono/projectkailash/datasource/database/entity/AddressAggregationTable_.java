/*
 * Describes the AddressAggregationTable entity to ObjectBox: its names and entity id, a long
 * addressId key and six string properties level1 to level6, plus its id getter and cursor factory.
 * The interface methods at the end only return these static fields. AddressAggregationTableCursor
 * reads the six property ids and the id getter from here to split each put over two collect calls.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AddressAggregationTable_ implements EntityInfo<AddressAggregationTable> {

    public static final String __DB_NAME = "AddressAggregationTable";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "AddressAggregationTable";

    public static final Class<AddressAggregationTable> __ENTITY_CLASS = AddressAggregationTable.class;

    public static final CursorFactory<AddressAggregationTable> __CURSOR_FACTORY = new AddressAggregationTableCursor.Factory();

    /**
     * Reads the key through getAddressId. One shared instance backs both getIdGetter and the
     * cursor's getId.
     */
    static final class AddressAggregationTableIdGetter implements IdGetter<AddressAggregationTable> {
        @Override
        public long getId(AddressAggregationTable object) {
            return object.getAddressId();
        }
    }

    static final AddressAggregationTableIdGetter __ID_GETTER = new AddressAggregationTableIdGetter();

    /**
     * Must come before the properties. Static fields run in text order, and each Property below
     * receives __INSTANCE, which would be null if declared afterwards.
     */
    public static final AddressAggregationTable_ __INSTANCE = new AddressAggregationTable_();

    /**
     * The arguments are the entity info, index 0, property id 1, the long type, the name, true
     * marking it as the id, and the stored name.
     */
    public static final Property<AddressAggregationTable> addressId =
            new Property<>(__INSTANCE, 0, 1, long.class, "addressId", true, "addressId");

    /**
     * Index 1 and property id 2. Each later level adds one to both, so level6 ends at index 6 and
     * id 7.
     */
    public static final Property<AddressAggregationTable> level1 =
            new Property<>(__INSTANCE, 1, 2, String.class, "level1");

    public static final Property<AddressAggregationTable> level2 =
            new Property<>(__INSTANCE, 2, 3, String.class, "level2");

    public static final Property<AddressAggregationTable> level3 =
            new Property<>(__INSTANCE, 3, 4, String.class, "level3");

    public static final Property<AddressAggregationTable> level4 =
            new Property<>(__INSTANCE, 4, 5, String.class, "level4");

    public static final Property<AddressAggregationTable> level5 =
            new Property<>(__INSTANCE, 5, 6, String.class, "level5");

    public static final Property<AddressAggregationTable> level6 =
            new Property<>(__INSTANCE, 6, 7, String.class, "level6");

    /**
     * Listed in index order, so array position matches each property's second constructor
     * argument, addressId at 0 through level6 at 6.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AddressAggregationTable>[] __ALL_PROPERTIES = new Property[] {
            addressId,
            level1,
            level2,
            level3,
            level4,
            level5,
            level6
    };

    /**
     * Returned by getIdProperty; it is the addressId property itself.
     */
    public static final Property<AddressAggregationTable> __ID_PROPERTY = addressId;


    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AddressAggregationTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AddressAggregationTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AddressAggregationTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AddressAggregationTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AddressAggregationTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
