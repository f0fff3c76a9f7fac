/*
 * Describes EditRecordTable to ObjectBox: its localUri and editTimeSec properties, the id dbId,
 * the id getter and the cursor factory. EditRecordTableCursor takes its property ids and id getter
 * from these static fields. The EntityInfo getters only return values fixed when the class loads.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EditRecordTable_ implements EntityInfo<EditRecordTable> {
public static final String __DB_NAME = "EditRecordTable";

public static final int __ENTITY_ID = 44;

public static final String __ENTITY_NAME = "EditRecordTable";

public static final Class<EditRecordTable> __ENTITY_CLASS = EditRecordTable.class;

public static final CursorFactory<EditRecordTable> __CURSOR_FACTORY = new EditRecordTableCursor.Factory();

@Internal
static final EditRecordTableIdGetter __ID_GETTER = new EditRecordTableIdGetter();

/**
 * Created before the Property fields because each of them takes it as its owner. Declaring it
 * later would pass null to them.
 */
public final static EditRecordTable_ __INSTANCE = new EditRecordTable_();

/**
 * The model ids here are not in ordinal order: localUri has id 2, editTimeSec has id 5 and dbId
 * has id 4.
 */
public final static Property<EditRecordTable> localUri = new Property<>(__INSTANCE, 0, 2, String.class, "localUri");

public final static Property<EditRecordTable> editTimeSec = new Property<>(__INSTANCE, 1, 5, long.class, "editTimeSec");

/**
 * Marked as the id by the true flag and the db name, even though it sits at ordinal 2.
 */
public final static Property<EditRecordTable> dbId = new Property<>(__INSTANCE, 2, 4, long.class, "dbId", true, "dbId");

/**
 * Each property's index equals its ordinal: localUri is 0, editTimeSec is 1 and dbId is 2.
 */
@SuppressWarnings("unchecked")
public final static Property<EditRecordTable>[] __ALL_PROPERTIES = new Property[]{
    localUri,
    editTimeSec,
    dbId
};

public final static Property<EditRecordTable> __ID_PROPERTY = dbId;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<EditRecordTable> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<EditRecordTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<EditRecordTable> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<EditRecordTable> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<EditRecordTable> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Internal
static final class EditRecordTableIdGetter implements IdGetter<EditRecordTable> {
    @Override
    public long getId(EditRecordTable object) {
        return object.getDbId();
    }
}
}
