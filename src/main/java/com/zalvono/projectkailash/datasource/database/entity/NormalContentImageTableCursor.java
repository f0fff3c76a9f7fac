/*
 * Writes NormalContentImageTable objects, which hold a to-one link to an ImageTable object, into
 * an ObjectBox store. put first stores the linked image if it still needs storing. It then sends
 * the scalar fields plus the link's target id in one collect call, writes the assigned id back,
 * and attaches the store to the entity. The Factory builds this cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for NormalContentImageTable.
 *
 * @see io.objectbox.Cursor
 */
public final class NormalContentImageTableCursor extends Cursor<NormalContentImageTable> {

    private final static NormalContentImageTable_.NormalContentImageTableIdGetter ID_GETTER = NormalContentImageTable_.__ID_GETTER;

    private final static int __ID_albumId = NormalContentImageTable_.albumId.id;
    private final static int __ID_providerUserId = NormalContentImageTable_.providerUserId.id;
    private final static int __ID_imageId = NormalContentImageTable_.imageId.id;

    @Override
    public long getId(NormalContentImageTable entity) {
        return ID_GETTER.getId(entity);
    }

    public NormalContentImageTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NormalContentImageTable_.__INSTANCE, boxStore);
    }

    @Override
    public long put(NormalContentImageTable entity) {
        // The linked image is stored first so that getTargetId below returns its assigned id
        // instead of 0.
        ToOne<ImageTable> image = entity.image;
        if (image != null && image.internalRequiresPutTarget()) {
            // The target cursor belongs to this transaction and is closed in finally, so it is
            // released even if storing the image throws.
            Cursor<ImageTable> targetCursor = getRelationTargetCursor(ImageTable.class);
            try {
                image.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        Long providerUserId = entity.getProviderUserId();
        // providerUserId is a nullable Long. When it is null, both its property id and its value
        // go as 0 and nothing is written. The Long is only unboxed when present, so the ternary
        // below cannot throw.
        int __id3 = providerUserId != null ? __ID_providerUserId : 0;

        // A single complete call. The link is stored in the third long slot as the imageId
        // property, holding the image's id.
        long __assignedId = collect313311(cursor, entity.getPid(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null, __ID_albumId, entity.getAlbumId(), __id3, __id3 != 0 ? providerUserId : 0, __ID_imageId, entity.image.getTargetId(),
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.setPid(__assignedId);
        // Done after setPid so the entity can reach the store through its relation afterwards.
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Stores the cursor's BoxStore on the entity, which its image relation uses to reach its
     * target.
     */
    private void attachEntity(NormalContentImageTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<NormalContentImageTable> {
        @Override
        public Cursor<NormalContentImageTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NormalContentImageTableCursor(tx, cursor, boxStore);
        }
    }
}
