/*
 * Describes the LocalImageUriTable entity to ObjectBox: its names, its numeric entity id, its six
 * properties, which one is the id, how to read the id from an object, and which factory builds its
 * cursor. The EntityInfo methods just return the static constants. The cursor class reads its
 * property ids from here, so this class is the single source of schema ids for both.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox meta info for LocalImageUriTable.
 */
public final class LocalImageUriTable_ implements EntityInfo<LocalImageUriTable> {

    // Constants for DB query usage
    public static final String __DB_NAME = "LocalImageUriTable";
    /**
     * This value is repeated as a literal in getEntityId, so changing it here needs the same
     * change there.
     */
    public static final int __ENTITY_ID = 39;
    @SuppressWarnings("unchecked") public static final Class<LocalImageUriTable> __ENTITY_CLASS = (Class<LocalImageUriTable>) (Class<?>) LocalImageUriTable.class;
    public static final String __ENTITY_NAME = "LocalImageUriTable";
    public static final CursorFactory<LocalImageUriTable> __CURSOR_FACTORY = new LocalImageUriTableCursor.Factory();
    final static LocalImageUriTableIdGetter __ID_GETTER = new LocalImageUriTableIdGetter();
    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. Static fields initialise in text order, so moving this line below them would
     * hand them null.
     */
    public static final LocalImageUriTable_ __INSTANCE = new LocalImageUriTable_();
    /**
     * The arguments are the ordinal (position in __ALL_PROPERTIES), the schema property id the
     * cursor writes by, the Java type and the name. The extra true and name mark unitId as the id
     * property.
     */
    public static final Property<LocalImageUriTable> unitId = new Property<>(__INSTANCE, 0, 1, long.class, "unitId", true, "unitId");
    public static final Property<LocalImageUriTable> itemId = new Property<>(__INSTANCE, 1, 2, long.class, "itemId");
    public static final Property<LocalImageUriTable> localUri = new Property<>(__INSTANCE, 2, 3, String.class, "localUri");
    public static final Property<LocalImageUriTable> thumbMtime = new Property<>(__INSTANCE, 3, 4, long.class, "thumbMtime");
    public static final Property<LocalImageUriTable> major = new Property<>(__INSTANCE, 4, 5, int.class, "major");
    public static final Property<LocalImageUriTable> migratedToGen2 = new Property<>(__INSTANCE, 5, 6, boolean.class, "migratedToGen2");
    /**
     * Must stay in the same order as the ordinals given to each Property above, 0 to 5.
     */
    public static final Property<LocalImageUriTable>[] __ALL_PROPERTIES = new Property[]{
            unitId,
            itemId,
            localUri,
            thumbMtime,
            major,
            migratedToGen2
    };
    public static final Property<LocalImageUriTable> __ID_PROPERTY = unitId;

    @SuppressWarnings("unchecked")
    @Override
    public Class<LocalImageUriTable> getEntityClass() {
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
    public Property<LocalImageUriTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<LocalImageUriTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<LocalImageUriTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalImageUriTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID.
        return 39;
    }

    /**
     * Reads unitId, the id property, from an object; the cursor's getId goes through this getter.
     */
    static final class LocalImageUriTableIdGetter implements IdGetter<LocalImageUriTable> {
        @Override
        public long getId(LocalImageUriTable object) {
            return object.getUnitId();
        }
    }
}
