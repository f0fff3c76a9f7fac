/*
 * Describes the PersonTable entity to ObjectBox: its names, its entity id, its eleven properties
 * with id as the id property, the id reader and the cursor factory. The EntityInfo methods return
 * these static constants. PersonTableCursor reads each property's schema id from here when it
 * writes objects.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox meta info for PersonTable.
 */
public final class PersonTable_ implements EntityInfo<PersonTable> {

    // Constants for DB query usage
    public static final String __DB_NAME = "PersonTable";
    /**
     * Repeated as a literal in getEntityId; keep both equal.
     */
    public static final int __ENTITY_ID = 18;
    @SuppressWarnings("unchecked") public static final Class<PersonTable> __ENTITY_CLASS = (Class<PersonTable>) (Class<?>) PersonTable.class;
    public static final String __ENTITY_NAME = "PersonTable";
    public static final CursorFactory<PersonTable> __CURSOR_FACTORY = new PersonTableCursor.Factory();
    final static PersonTableIdGetter __ID_GETTER = new PersonTableIdGetter();
    /**
     * Must precede the Property fields, which pass __INSTANCE to their constructors during static
     * initialisation.
     */
    public static final PersonTable_ __INSTANCE = new PersonTable_();
    /**
     * The arguments are the ordinal, the schema property id, the Java type and the name. The extra
     * true and name mark this as the id property.
     */
    public static final Property<PersonTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<PersonTable> inTeamLib = new Property<>(__INSTANCE, 1, 2, boolean.class, "inTeamLib");
    public static final Property<PersonTable> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<PersonTable> itemCount = new Property<>(__INSTANCE, 3, 4, int.class, "itemCount");
    /**
     * From here on, ordinal and schema id differ. xlStatus has ordinal 4 but id 8, while isShow
     * and cover further down have ordinals 9 and 10 but ids 5 and 6. The cursor writes by schema
     * id, not by ordinal.
     */
    public static final Property<PersonTable> xlStatus = new Property<>(__INSTANCE, 4, 8, String.class, "xlStatus");
    public static final Property<PersonTable> mStatus = new Property<>(__INSTANCE, 5, 9, String.class, "mStatus");
    public static final Property<PersonTable> smStatus = new Property<>(__INSTANCE, 6, 10, String.class, "smStatus");
    public static final Property<PersonTable> cacheKey = new Property<>(__INSTANCE, 7, 11, String.class, "cacheKey");
    public static final Property<PersonTable> thumbUnitId = new Property<>(__INSTANCE, 8, 12, long.class, "thumbUnitId");
    public static final Property<PersonTable> isShow = new Property<>(__INSTANCE, 9, 5, boolean.class, "isShow");
    public static final Property<PersonTable> cover = new Property<>(__INSTANCE, 10, 6, Long.class, "cover");
    /**
     * Listed in ordinal order, 0 to 10, matching the first argument of each Property.
     */
    public static final Property<PersonTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            inTeamLib,
            name,
            itemCount,
            xlStatus,
            mStatus,
            smStatus,
            cacheKey,
            thumbUnitId,
            isShow,
            cover
    };
    public static final Property<PersonTable> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Class<PersonTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PersonTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<PersonTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<PersonTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PersonTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID.
        return 18;
    }

    /**
     * Reads the id property for PersonTableCursor.getId.
     */
    static final class PersonTableIdGetter implements IdGetter<PersonTable> {
        @Override
        public long getId(PersonTable object) {
            return object.getId();
        }
    }
}
