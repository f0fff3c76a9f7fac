/*
 * Describes the BackupRecordTable entity to ObjectBox: its code and storage names, its entity id,
 * the thirteen properties with their ids, which property is the id, how an entity's id is read and
 * which factory opens its cursor. BackupRecordTableCursor takes its property ids and id getter
 * from here, and this class hands out that cursor's factory, so the two files change together.
 */
package com.zalvono.projectkailash.photobackup.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Generated code - do not modify.
 */
public final class BackupRecordTable_ implements EntityInfo<BackupRecordTable> {

    public static final String __ENTITY_NAME = "BackupRecordTable";

    public static final String __DB_NAME = "BackupRecordTable";

    /**
     * getEntityId returns the literal 37 rather than this constant, so any change must be made in
     * both places.
     */
    public static final int __ENTITY_ID = 37;

    public static final Class<BackupRecordTable> __ENTITY_CLASS = BackupRecordTable.class;

    public static final CursorFactory<BackupRecordTable> __CURSOR_FACTORY = new BackupRecordTableCursor.Factory();

    /**
     * This is package-private so BackupRecordTableCursor can read pid through the same getter
     * instance.
     */
    static final BackupRecordTableIdGetter __ID_GETTER = new BackupRecordTableIdGetter();

    /**
     * This must be declared before the properties. Java runs static initializers in order, and
     * each Property takes this instance, which would still be null if it came later.
     */
    public static final BackupRecordTable_ __INSTANCE = new BackupRecordTable_();

    /**
     * pid is the only property flagged as the id and the only one given its stored name
     * explicitly; __ID_PROPERTY and the id getter both refer to it.
     */
    public static final Property<BackupRecordTable> pid = new Property<>(__INSTANCE, 0, 1, long.class, "pid", true, "pid");
    /**
     * The second argument equals the property's index in __ALL_PROPERTIES, and the third is the id
     * the cursor reads as .id. For example, md5 sits at index 11 with id 8, so the two numbers
     * need not agree.
     */
    public static final Property<BackupRecordTable> path = new Property<>(__INSTANCE, 1, 14, String.class, "path");
    public static final Property<BackupRecordTable> dbId = new Property<>(__INSTANCE, 2, 12, long.class, "dbId");
    public static final Property<BackupRecordTable> dataSource = new Property<>(__INSTANCE, 3, 3, String.class, "dataSource");
    public static final Property<BackupRecordTable> addedTime = new Property<>(__INSTANCE, 4, 4, long.class, "addedTime");
    public static final Property<BackupRecordTable> takenTime = new Property<>(__INSTANCE, 5, 5, long.class, "takenTime");
    public static final Property<BackupRecordTable> modifiedTime = new Property<>(__INSTANCE, 6, 6, long.class, "modifiedTime");
    public static final Property<BackupRecordTable> uploadTime = new Property<>(__INSTANCE, 7, 7, long.class, "uploadTime");
    public static final Property<BackupRecordTable> dbType = new Property<>(__INSTANCE, 8, 9, long.class, "dbType");
    public static final Property<BackupRecordTable> hadBeenCleaned = new Property<>(__INSTANCE, 9, 10, boolean.class, "hadBeenCleaned");
    public static final Property<BackupRecordTable> uploaded = new Property<>(__INSTANCE, 10, 11, boolean.class, "uploaded");
    public static final Property<BackupRecordTable> md5 = new Property<>(__INSTANCE, 11, 8, String.class, "md5");
    public static final Property<BackupRecordTable> migratedToGen2 = new Property<>(__INSTANCE, 12, 15, boolean.class, "migratedToGen2");

    @SuppressWarnings("unchecked")
    public static final Property<BackupRecordTable>[] __ALL_PROPERTIES = new Property[]{
            pid,
            path,
            dbId,
            dataSource,
            addedTime,
            takenTime,
            modifiedTime,
            uploadTime,
            dbType,
            hadBeenCleaned,
            uploaded,
            md5,
            migratedToGen2
    };

    public static final Property<BackupRecordTable> __ID_PROPERTY = pid;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return 37;
    }

    @Override
    public Class<BackupRecordTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<BackupRecordTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BackupRecordTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BackupRecordTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BackupRecordTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * For an entity that was never put, this returns whatever pid it holds; the cursor's put then
     * overwrites that pid with the assigned id.
     */
    static final class BackupRecordTableIdGetter implements IdGetter<BackupRecordTable> {
        @Override
        public long getId(BackupRecordTable object) {
            return object.getPid();
        }
    }

}
