/*
 * Writes SmartContentAlbumTable objects into the store, including the album each one points to.
 * The store gets the nested Factory from SmartContentAlbumTable_ and uses it to create a cursor
 * for each transaction. put() first stores a related album that still needs a key, then writes
 * categoryId, the converted categoryType and the album's target ID under the key pid. Finally it
 * sets the assigned pid on the object and attaches the store so the album relation can be
 * resolved.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.SmartAlbumTypeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link SmartContentAlbumTable}.
 */
@SuppressWarnings("unused")
public final class SmartContentAlbumTableCursor extends Cursor<SmartContentAlbumTable> {
  static final class Factory implements CursorFactory<SmartContentAlbumTable> {
    @Override
    public Cursor<SmartContentAlbumTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SmartContentAlbumTableCursor(tx, cursor, boxStore);
    }
  }

  private static final SmartContentAlbumTable_.SmartContentAlbumTableIdGetter ID_GETTER = SmartContentAlbumTable_.__ID_GETTER;

  private static final int __ID_categoryId = SmartContentAlbumTable_.categoryId.id;
  private static final int __ID_categoryType = SmartContentAlbumTable_.categoryType.id;
  private static final int __ID_albumId = SmartContentAlbumTable_.albumId.id;

  private final SmartAlbumTypeConverter categoryTypeConverter = new SmartAlbumTypeConverter();

  public SmartContentAlbumTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SmartContentAlbumTable_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SmartContentAlbumTable entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(SmartContentAlbumTable entity) {
    // Put the related album first if it still needs an ID, so the correct target ID is written.
    ToOne<AlbumTable> album = entity.album;
    if (album != null && album.internalRequiresPutTarget()) {
      Cursor<AlbumTable> targetCursor = getRelationTargetCursor(AlbumTable.class);
      // The target cursor is closed in finally so that it is released even when putting the album
      // throws.
      try {
        album.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    AlbumRepository.SmartAlbumType categoryType = entity.getCategoryType();
    // A null categoryType gets slot ID 0 and is left out of the write, and the converter is then
    // never called with null.
    int __id_categoryType = categoryType != null ? __ID_categoryType : 0;

    // Only one string slot and two long slots are used: categoryId, and the album's target ID,
    // which fills the albumId property. Every other slot passes ID 0. pid is the key, where 0
    // means a new entry.
    long __assignedId = collect313311(cursor, entity.getPid(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id_categoryType, __id_categoryType != 0 ? categoryTypeConverter.convertToDatabaseValue(categoryType) : null, 0, null, 0, null,
        0, null,
        __ID_categoryId, entity.getCategoryId(),
        __ID_albumId, entity.album.getTargetId(),
        0, 0L,
        0, 0, 0, 0, 0, 0,
        0, 0.0F, 0, 0.0);
    // Storing the returned key on the object means a later put of the same object updates that
    // entry instead of adding another.
    entity.setPid(__assignedId);

    attachEntity(entity);

    return __assignedId;
  }

  /** Gives the entity access to the box store so its relations can be resolved. */
  private void attachEntity(SmartContentAlbumTable entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
