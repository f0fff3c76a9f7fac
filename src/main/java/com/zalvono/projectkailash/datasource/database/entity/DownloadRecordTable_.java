/*
 * Describes DownloadRecordTable to ObjectBox: its three properties itemId, localUri and the id
 * dbId, plus the id getter and the cursor factory. DownloadRecordTableCursor reads its property
 * ids and id getter from here, and its constructor receives __INSTANCE. The EntityInfo getters
 * only hand back static fields set when the class loads.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadRecordTable_ implements EntityInfo<DownloadRecordTable> {
public static final String __DB_NAME = "DownloadRecordTable";

public static final int __ENTITY_ID = 45;

public static final String __ENTITY_NAME = "DownloadRecordTable";

public static final Class<DownloadRecordTable> __ENTITY_CLASS = DownloadRecordTable.class;

public static final CursorFactory<DownloadRecordTable> __CURSOR_FACTORY = new DownloadRecordTableCursor.Factory();

@Internal
static final DownloadRecordTableIdGetter __ID_GETTER = new DownloadRecordTableIdGetter();

/**
 * Must stay above the properties because each one is built with it. If the order were reversed,
 * they would receive null.
 */
public final static DownloadRecordTable_ __INSTANCE = new DownloadRecordTable_();

public final static Property<DownloadRecordTable> itemId = new Property<>(__INSTANCE, 0, 1, long.class, "itemId");

public final static Property<DownloadRecordTable> localUri = new Property<>(__INSTANCE, 1, 2, String.class, "localUri");

/**
 * The id property here is last by ordinal (2), whereas in ConceptTable_ the id is ordinal 0. It is
 * the true flag and the db name that mark it as the id, not its position.
 */
public final static Property<DownloadRecordTable> dbId = new Property<>(__INSTANCE, 2, 3, long.class, "dbId", true, "dbId");

/**
 * The index equals the ordinal: itemId is 0, localUri is 1 and dbId is 2.
 */
@SuppressWarnings("unchecked")
public final static Property<DownloadRecordTable>[] __ALL_PROPERTIES = new Property[]{
    itemId,
    localUri,
    dbId
};

public final static Property<DownloadRecordTable> __ID_PROPERTY = dbId;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<DownloadRecordTable> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<DownloadRecordTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<DownloadRecordTable> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<DownloadRecordTable> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<DownloadRecordTable> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Internal
static final class DownloadRecordTableIdGetter implements IdGetter<DownloadRecordTable> {
    @Override
    public long getId(DownloadRecordTable object) {
        return object.getDbId();
    }
}
}
