/*
 * Describes GeneralTagTable to ObjectBox: its entity names and id, id getter, cursor factory and
 * one Property per field, linking each field to its database property id. GeneralTagTableCursor
 * reads those ids when writing, and the EntityInfo getters return the statics unchanged.
 * __INSTANCE comes before the Property fields because static initializers run in textual order and
 * each property needs it as its owner.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GeneralTagTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GeneralTagTable_ implements EntityInfo<GeneralTagTable> {

    public static final String __ENTITY_NAME = "GeneralTagTable";

    public static final String __DB_NAME = "GeneralTagTable";

    /**
     * getEntityId returns this value as the entity's id in the model.
     */
    public static final int __ENTITY_ID = 29;

    public static final Class<GeneralTagTable> __ENTITY_CLASS = GeneralTagTable.class;

    /**
     * Returned by getCursorFactory. It creates a GeneralTagTableCursor for each transaction it is
     * given.
     */
    public static final CursorFactory<GeneralTagTable> __CURSOR_FACTORY = new GeneralTagTableCursor.Factory();

    static final GeneralTagTableIdGetter __ID_GETTER = new GeneralTagTableIdGetter();

    /**
     * Declared before the properties so that it is non-null when they take it as their owner.
     */
    public static final GeneralTagTable_ __INSTANCE = new GeneralTagTable_();

    /**
     * The arguments are owner, ordinal, property id, type and name. The trailing true marks the id
     * property, also exposed as __ID_PROPERTY.
     */
    public static final Property<GeneralTagTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GeneralTagTable> inTeamLib = new Property<>(__INSTANCE, 1, 2, boolean.class, "inTeamLib");

    public static final Property<GeneralTagTable> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<GeneralTagTable> itemCount = new Property<>(__INSTANCE, 3, 4, int.class, "itemCount");

    public static final Property<GeneralTagTable> xlStatus = new Property<>(__INSTANCE, 4, 6, String.class, "xlStatus");

    public static final Property<GeneralTagTable> mStatus = new Property<>(__INSTANCE, 5, 7, String.class, "mStatus");

    public static final Property<GeneralTagTable> smStatus = new Property<>(__INSTANCE, 6, 8, String.class, "smStatus");

    public static final Property<GeneralTagTable> cacheKey = new Property<>(__INSTANCE, 7, 9, String.class, "cacheKey");

    public static final Property<GeneralTagTable> thumbUnitId = new Property<>(__INSTANCE, 8, 10, long.class, "thumbUnitId");

    /**
     * serverOrder is last by ordinal (9) but has property id 5. Its stored slot therefore sits
     * between itemCount (4) and xlStatus (6), and the cursor looks it up by .id.
     */
    public static final Property<GeneralTagTable> serverOrder = new Property<>(__INSTANCE, 9, 5, int.class, "serverOrder");

    /**
     * The order matches ordinals 0 through 9, so each property's index equals its second
     * constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GeneralTagTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            inTeamLib,
            name,
            itemCount,
            xlStatus,
            mStatus,
            smStatus,
            cacheKey,
            thumbUnitId,
            serverOrder
    };

    public static final Property<GeneralTagTable> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<GeneralTagTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GeneralTagTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GeneralTagTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GeneralTagTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GeneralTagTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Supplies the key for getIdGetter and for GeneralTagTableCursor.getId by reading it straight
     * from the entity.
     */
    static final class GeneralTagTableIdGetter implements IdGetter<GeneralTagTable> {
        @Override
        public long getId(GeneralTagTable object) {
            return object.getId();
        }
    }

}
