/*
 * Writes TagTable objects to the store within one transaction: put sends the id and name in one
 * native collect call and copies the returned id back onto the entity. The name's property id
 * comes from TagTable_, whose factory builds this cursor.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "TagTable".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class TagTableCursor extends Cursor<TagTable> {

  private static final TagTable_.TagTableIdGetter ID_GETTER =
      TagTable_.__ID_GETTER;

  private static final int __ID_name = TagTable_.name.id;

  public TagTableCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, TagTable_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(TagTable entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(TagTable entity) {
    String name = entity.getName();
    // A null name is passed with property id 0, which leaves the name out of the write.
    int __id2 = name != null ? __ID_name : 0;
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id2, name, 0, null, 0, null,
        0, null, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0);
    // Stores the returned id on the entity so a later put updates that row instead of adding one.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<TagTable> {
    @Override
    public Cursor<TagTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new TagTableCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
