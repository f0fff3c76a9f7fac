/*
 * Describes the AddressAggregationCountryTable entity to ObjectBox: its names and entity id, a
 * long addressId key and one string property, level1, together with its id getter and cursor
 * factory. The interface methods at the end return these static fields unchanged.
 * AddressAggregationCountryTableCursor takes level1's property id and the id getter from here.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AddressAggregationCountryTable_ implements EntityInfo<AddressAggregationCountryTable> {

    public static final String __DB_NAME = "AddressAggregationCountryTable";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "AddressAggregationCountryTable";

    public static final Class<AddressAggregationCountryTable> __ENTITY_CLASS = AddressAggregationCountryTable.class;

    public static final CursorFactory<AddressAggregationCountryTable> __CURSOR_FACTORY = new AddressAggregationCountryTableCursor.Factory();

    /**
     * Reads the key through getAddressId. The instance below is shared by getIdGetter and the
     * cursor's getId.
     */
    static final class AddressAggregationCountryTableIdGetter implements IdGetter<AddressAggregationCountryTable> {
        @Override
        public long getId(AddressAggregationCountryTable object) {
            return object.getAddressId();
        }
    }

    static final AddressAggregationCountryTableIdGetter __ID_GETTER = new AddressAggregationCountryTableIdGetter();

    /**
     * Must precede the properties. Static fields initialize in text order, and a later declaration
     * would hand null to both Property constructors.
     */
    public static final AddressAggregationCountryTable_ __INSTANCE = new AddressAggregationCountryTable_();

    /**
     * The arguments are the entity info, index 0, property id 1, the long type, the name, true
     * marking the id, and the stored name.
     */
    public static final Property<AddressAggregationCountryTable> addressId =
            new Property<>(__INSTANCE, 0, 1, long.class, "addressId", true, "addressId");

    /**
     * Index 1 and property id 2. The cursor sends 2 with a non-null level1 and 0 when it is null.
     */
    public static final Property<AddressAggregationCountryTable> level1 =
            new Property<>(__INSTANCE, 1, 2, String.class, "level1");

    /**
     * Listed in index order: addressId at 0, level1 at 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AddressAggregationCountryTable>[] __ALL_PROPERTIES = new Property[] {
            addressId,
            level1
    };

    /**
     * Same object as addressId, returned by getIdProperty.
     */
    public static final Property<AddressAggregationCountryTable> __ID_PROPERTY = addressId;


    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AddressAggregationCountryTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AddressAggregationCountryTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AddressAggregationCountryTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AddressAggregationCountryTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AddressAggregationCountryTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
