/*
 * Describes the AddressAggregationCityTable entity to ObjectBox: its names and entity id, a long
 * addressId key and four string properties level1 to level4, plus its id getter and cursor
 * factory. The interface methods at the end only return these static fields.
 * AddressAggregationCityTableCursor reads the property ids and the id getter from here when it
 * writes objects.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AddressAggregationCityTable_ implements EntityInfo<AddressAggregationCityTable> {

    public static final String __DB_NAME = "AddressAggregationCityTable";

    /**
     * Reported through getEntityId.
     */
    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "AddressAggregationCityTable";

    public static final Class<AddressAggregationCityTable> __ENTITY_CLASS = AddressAggregationCityTable.class;

    public static final CursorFactory<AddressAggregationCityTable> __CURSOR_FACTORY = new AddressAggregationCityTableCursor.Factory();

    /**
     * Reads the key through getAddressId. The single instance below serves both getIdGetter and
     * the cursor's getId.
     */
    static final class AddressAggregationCityTableIdGetter implements IdGetter<AddressAggregationCityTable> {
        @Override
        public long getId(AddressAggregationCityTable object) {
            return object.getAddressId();
        }
    }

    static final AddressAggregationCityTableIdGetter __ID_GETTER = new AddressAggregationCityTableIdGetter();

    /**
     * Must stay above the properties. Java runs static initializers in text order, and each
     * Property below takes __INSTANCE, which would still be null if it were declared later.
     */
    public static final AddressAggregationCityTable_ __INSTANCE = new AddressAggregationCityTable_();

    /**
     * The arguments are the entity info, index 0, property id 1, the long type, the name, true to
     * mark it as the id, and the stored name.
     */
    public static final Property<AddressAggregationCityTable> addressId =
            new Property<>(__INSTANCE, 0, 1, long.class, "addressId", true, "addressId");

    /**
     * Property id 2 here is the value the cursor caches as its level1 id. level2 to level4 follow
     * with ids 3 to 5 and indexes 2 to 4.
     */
    public static final Property<AddressAggregationCityTable> level1 =
            new Property<>(__INSTANCE, 1, 2, String.class, "level1");

    public static final Property<AddressAggregationCityTable> level2 =
            new Property<>(__INSTANCE, 2, 3, String.class, "level2");

    public static final Property<AddressAggregationCityTable> level3 =
            new Property<>(__INSTANCE, 3, 4, String.class, "level3");

    public static final Property<AddressAggregationCityTable> level4 =
            new Property<>(__INSTANCE, 4, 5, String.class, "level4");

    /**
     * Listed in index order, so each property sits at the array position given by its second
     * constructor argument, from addressId at 0 to level4 at 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AddressAggregationCityTable>[] __ALL_PROPERTIES = new Property[] {
            addressId,
            level1,
            level2,
            level3,
            level4
    };

    /**
     * The key property returned by getIdProperty; it is the same object as addressId, the one
     * flagged as id.
     */
    public static final Property<AddressAggregationCityTable> __ID_PROPERTY = addressId;


    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AddressAggregationCityTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AddressAggregationCityTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AddressAggregationCityTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AddressAggregationCityTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AddressAggregationCityTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
