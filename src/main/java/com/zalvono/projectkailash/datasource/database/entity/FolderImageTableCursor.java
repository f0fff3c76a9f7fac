/*
 * Writes FolderImageTable entities, each pairing a folder id with an image, into ObjectBox. put
 * first saves the related ImageTable when the image relation requires it. It then stores folderId
 * and the relation's target id as longs, writes back pid, and attaches the store to the entity so
 * its relation can be resolved later.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for FolderImageTable
 *
*/
@Internal
public final class FolderImageTableCursor extends Cursor<FolderImageTable> {
private static final FolderImageTable_.FolderImageTableIdGetter ID_GETTER = FolderImageTable_.__ID_GETTER;


private final static int __ID_folderId = FolderImageTable_.folderId.id;
private final static int __ID_imageId = FolderImageTable_.imageId.id;

public FolderImageTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, FolderImageTable_.__INSTANCE, boxStore);
}

@Override
public long getId(FolderImageTable entity) {
    return ID_GETTER.getId(entity);
}

@Override
public long put(FolderImageTable entity) {

    // The related image must be stored before this row, because the row keeps only the image's id.
    // A new image gets its id inside internalPutTarget.
    ToOne<ImageTable> ref = entity.image;
    if (ref != null && ref.internalRequiresPutTarget()) {
        // Opens a cursor on ImageTable within the same transaction. It is closed in finally, so it
        // is released even if saving the image throws.
        Cursor<ImageTable> targetCursor = getRelationTargetCursor(ImageTable.class);
        try {
            ref.internalPutTarget(targetCursor);
        } finally {
            targetCursor.close();
        }
    }

    // Both linked ids go into long slots. image.getTargetId() is read after the target put, so it
    // already includes a freshly assigned image id.
    long pid = collect313311(cursor, entity.getPid(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_folderId, entity.getFolderId(), __ID_imageId, entity.image.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    entity.setPid(pid);
    // Gives the entity the store reference that its image relation needs after the put.
    attachEntity(entity);
    return pid;
}

private void attachEntity(FolderImageTable entity) {
    entity.__boxStore = boxStoreForEntities;
}
@Internal
static final class Factory implements CursorFactory<FolderImageTable> {
    @Override
    public Cursor<FolderImageTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new FolderImageTableCursor(tx, cursor, boxStore);
    }
}
}
