/*
 * Writes ImagePeopleRelationTable rows, whose only stored field apart from the id is inTeamLib.
 * put sends that field in a single collect call and copies the returned id onto the entity.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ImagePeopleRelationTableCursor extends Cursor<ImagePeopleRelationTable> {
  private static final ImagePeopleRelationTable_.ImagePeopleRelationTableIdGetter ID_GETTER = ImagePeopleRelationTable_.__ID_GETTER;

  private static final int __ID_inTeamLib = ImagePeopleRelationTable_.inTeamLib.id;

  public ImagePeopleRelationTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ImagePeopleRelationTable_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ImagePeopleRelationTable entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ImagePeopleRelationTable entity) {
    // Flag 3 performs the whole put in one call. inTeamLib goes into the first long slot as 1 or
    // 0, and the unused slots have id 0 so nothing is written for them.
    long id = collect004000(cursor, entity.getId(), 3, __ID_inTeamLib, entity.getInTeamLib()?1:0, 0, 0, 0, 0, 0, 0);
    entity.setId(id);
    return id;
  }

  static final class Factory implements CursorFactory<ImagePeopleRelationTable> {
    @Override
    public Cursor<ImagePeopleRelationTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ImagePeopleRelationTableCursor(tx, cursor, boxStore);
    }
  }
}
