package com.zalvono.projectkailash.photobackup.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Generated code - do not modify.
 */
public final class SkippedFilesTableCursor extends Cursor<SkippedFilesTable> {
    private static final SkippedFilesTable_.SkippedFilesTableIdGetter ID_GETTER = SkippedFilesTable_.__ID_GETTER;

    private static final int __ID_uri = SkippedFilesTable_.uri.id;
    private static final int __ID_filePath = SkippedFilesTable_.filePath.id;
    private static final int __ID_type = SkippedFilesTable_.type.id;
    private static final int __ID_migratedToGen2 = SkippedFilesTable_.migratedToGen2.id;

    public SkippedFilesTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SkippedFilesTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SkippedFilesTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SkippedFilesTable entity) {
        String uri = entity.getUri();
        int __id3 = uri != null ? __ID_uri : 0;
        String filePath = entity.getFilePath();
        int __id4 = filePath != null ? __ID_filePath : 0;

        long __assignedId = collect313311(cursor, entity.getPid(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, uri, __id4, filePath, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_type, entity.getType(), __ID_migratedToGen2, entity.getMigratedToGen2() ? 1 : 0, 0, 0,
                0, 0, 0, 0);

        entity.setPid(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SkippedFilesTable> {
        @Override
        public Cursor<SkippedFilesTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SkippedFilesTableCursor(tx, cursor, boxStore);
        }
    }
}
