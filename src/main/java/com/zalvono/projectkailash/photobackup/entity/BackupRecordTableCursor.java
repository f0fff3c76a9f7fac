/*
 * Writes BackupRecordTable entities to ObjectBox. put pairs each field with a property id cached
 * from BackupRecordTable_ and sends the pairs in three collect calls: the first opens the record,
 * and the last completes it and returns the id. BackupRecordTable_ hands out this cursor through
 * Factory.
 */
package com.zalvono.projectkailash.photobackup.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Generated code - do not modify.
 */
public final class BackupRecordTableCursor extends Cursor<BackupRecordTable> {
    private static final BackupRecordTable_.BackupRecordTableIdGetter ID_GETTER = BackupRecordTable_.__ID_GETTER;

    /**
     * Property ids are cached once from BackupRecordTable_, so put can pass plain ints to each
     * collect call.
     */
    private static final int __ID_path = BackupRecordTable_.path.id;
    private static final int __ID_dbId = BackupRecordTable_.dbId.id;
    private static final int __ID_dataSource = BackupRecordTable_.dataSource.id;
    private static final int __ID_addedTime = BackupRecordTable_.addedTime.id;
    private static final int __ID_takenTime = BackupRecordTable_.takenTime.id;
    private static final int __ID_modifiedTime = BackupRecordTable_.modifiedTime.id;
    private static final int __ID_uploadTime = BackupRecordTable_.uploadTime.id;
    private static final int __ID_dbType = BackupRecordTable_.dbType.id;
    private static final int __ID_hadBeenCleaned = BackupRecordTable_.hadBeenCleaned.id;
    private static final int __ID_uploaded = BackupRecordTable_.uploaded.id;
    private static final int __ID_md5 = BackupRecordTable_.md5.id;
    private static final int __ID_migratedToGen2 = BackupRecordTable_.migratedToGen2.id;

    public BackupRecordTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BackupRecordTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BackupRecordTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BackupRecordTable entity) {
        String path = entity.getPath();
        // A null string gets property id 0, which marks its slot as unused, so the field is
        // skipped rather than written.
        int __id2 = path != null ? __ID_path : 0;
        String dataSource = entity.getDataSource();
        int __id4 = dataSource != null ? __ID_dataSource : 0;
        String md5 = entity.getMd5();
        int __id12 = md5 != null ? __ID_md5 : 0;

        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id2, path, __id4, dataSource, __id12, md5, 0, null,
                __ID_dbId, entity.getDbId(), __ID_addedTime, entity.getAddedTime(), __ID_takenTime, entity.getTakenTime(),
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // The middle call carries no flag and four long-valued slots; booleans travel as 1 or 0.
        collect004000(cursor, 0, 0,
                __ID_modifiedTime, entity.getModifiedTime(), __ID_uploadTime, entity.getUploadTime(),
                __ID_dbType, entity.getDbType(), __ID_hadBeenCleaned, entity.getHadBeenCleaned() ? 1 : 0);

        // The final call passes the current pid with PUT_FLAG_COMPLETE. A pid of 0 asks the store
        // for a new id, which comes back here.
        long __assignedId = collect004000(cursor, entity.getPid(), PUT_FLAG_COMPLETE,
                __ID_uploaded, entity.getUploaded() ? 1 : 0, __ID_migratedToGen2, entity.getMigratedToGen2() ? 1 : 0,
                0, 0, 0, 0);

        // Writing the id back makes a later put of the same object update that record instead of
        // adding another.
        entity.setPid(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BackupRecordTable> {
        @Override
        public Cursor<BackupRecordTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BackupRecordTableCursor(tx, cursor, boxStore);
        }
    }
}
