package com.zalvono.projectkailash.photobackup.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Generated code - do not modify.
 */
public final class SkippedFilesTable_ implements EntityInfo<SkippedFilesTable> {

    public static final String __ENTITY_NAME = "SkippedFilesTable";

    public static final String __DB_NAME = "SkippedFilesTable";

    public static final int __ENTITY_ID = 36;

    public static final Class<SkippedFilesTable> __ENTITY_CLASS = SkippedFilesTable.class;

    public static final CursorFactory<SkippedFilesTable> __CURSOR_FACTORY = new SkippedFilesTableCursor.Factory();

    static final SkippedFilesTableIdGetter __ID_GETTER = new SkippedFilesTableIdGetter();

    public static final SkippedFilesTable_ __INSTANCE = new SkippedFilesTable_();

    public static final Property<SkippedFilesTable> pid = new Property<>(__INSTANCE, 0, 1, long.class, "pid", true, "pid");
    public static final Property<SkippedFilesTable> uri = new Property<>(__INSTANCE, 1, 3, String.class, "uri");
    public static final Property<SkippedFilesTable> filePath = new Property<>(__INSTANCE, 2, 4, String.class, "filePath");
    public static final Property<SkippedFilesTable> type = new Property<>(__INSTANCE, 3, 5, int.class, "type");
    public static final Property<SkippedFilesTable> migratedToGen2 = new Property<>(__INSTANCE, 4, 6, boolean.class, "migratedToGen2");

    @SuppressWarnings("unchecked")
    public static final Property<SkippedFilesTable>[] __ALL_PROPERTIES = new Property[]{
            pid,
            uri,
            filePath,
            type,
            migratedToGen2
    };

    public static final Property<SkippedFilesTable> __ID_PROPERTY = pid;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return 36;
    }

    @Override
    public Class<SkippedFilesTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SkippedFilesTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SkippedFilesTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SkippedFilesTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SkippedFilesTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class SkippedFilesTableIdGetter implements IdGetter<SkippedFilesTable> {
        @Override
        public long getId(SkippedFilesTable object) {
            return object.getPid();
        }
    }

}
