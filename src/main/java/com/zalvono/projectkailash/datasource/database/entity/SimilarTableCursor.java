/*
 * Writes SimilarTable objects into the store and then stores changes to their images relation. The
 * store gets the nested Factory from SimilarTable_ and uses it to create a cursor for each
 * transaction. put() writes the three scalar fields under the key groupId and sets the assigned
 * key on the object. It then attaches the store to the object and applies any pending changes to
 * its images list.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SimilarTable}.
 */
@SuppressWarnings("unused")
public final class SimilarTableCursor extends Cursor<SimilarTable> {
  static final class Factory implements CursorFactory<SimilarTable> {
    @Override
    public Cursor<SimilarTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SimilarTableCursor(tx, cursor, boxStore);
    }
  }

  private static final SimilarTable_.SimilarTableIdGetter ID_GETTER = SimilarTable_.__ID_GETTER;

  private static final int __ID_topPick = SimilarTable_.topPick.id;
  private static final int __ID_count = SimilarTable_.count.id;
  private static final int __ID_inTeamLib = SimilarTable_.inTeamLib.id;

  public SimilarTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SimilarTable_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SimilarTable entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(SimilarTable entity) {
    // This native call has four long slots. topPick, count (widened from int) and inTeamLib (1 or
    // 0) fill three of them, and the fourth passes ID 0 and is left unused.
    long __assignedId = collect004000(cursor, entity.getGroupId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __ID_topPick, entity.getTopPick(),
        __ID_count, entity.getCount(),
        __ID_inTeamLib, entity.getInTeamLib() ? 1 : 0,
        0, 0);
    // The assigned groupId must be on the entity before the images relation is applied, because
    // the images are linked to the group through this ID.
    entity.setGroupId(__assignedId);

    // Attaching comes before the relation write so that the images list can reach the store it
    // belongs to.
    attachEntity(entity);

    // Write pending changes of the images to-many relation.
    checkApplyToManyToDb(entity.images, ImageTable.class);

    return __assignedId;
  }

  /** Gives the entity access to the box store so its relations can be resolved. */
  private void attachEntity(SimilarTable entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
