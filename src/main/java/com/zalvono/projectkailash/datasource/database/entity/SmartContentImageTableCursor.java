/*
 * Saves SmartContentImageTable objects through a cursor bound to one ObjectBox transaction. put
 * first stores the image target if the relation asks for it, then turns the category type into a
 * string with the converter. It hands pid, category id, type string and image target id to one
 * native collect call, and writes the returned id back to the entity. Property ids and the id
 * getter are read from SmartContentImageTable_, whose factory creates this cursor.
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
 * Cursor implementation for "SmartContentImageTable".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class SmartContentImageTableCursor extends Cursor<SmartContentImageTable> {

  private static final SmartContentImageTable_.SmartContentImageTableIdGetter ID_GETTER =
      SmartContentImageTable_.__ID_GETTER;

  /**
   * Model property ids, read once from the entity info. put passes each one beside its value so
   * the store knows which column the value fills.
   */
  private static final int __ID_categoryId = SmartContentImageTable_.categoryId.id;
  private static final int __ID_categoryType = SmartContentImageTable_.categoryType.id;
  private static final int __ID_imageId = SmartContentImageTable_.imageId.id;

  private final SmartAlbumTypeConverter categoryTypeConverter = new SmartAlbumTypeConverter();

  public SmartContentImageTableCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, SmartContentImageTable_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SmartContentImageTable entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(SmartContentImageTable entity) {
    ToOne<ImageTable> relImage = entity.image;
    // A target that the relation still has to store is put first, through an ImageTable cursor in
    // the same transaction, so imageId below can carry its id. The helper cursor is closed in
    // finally even if that put fails.
    if (relImage != null && relImage.internalRequiresPutTarget()) {
      Cursor target = getRelationTargetCursor(ImageTable.class);
      try {
        relImage.internalPutTarget(target);
      } finally {
        target.close();
      }
    }

    AlbumRepository.SmartAlbumType categoryType = entity.getCategoryType();
    // A zero property id leaves the slot out of the write, so a null category type stores nothing
    // and skips the converter.
    int __id2 = categoryType != null ? __ID_categoryType : 0;
    String __str2 = __id2 != 0 ? categoryTypeConverter.convertToDatabaseValue(categoryType) : null;

    long __assignedId = collect313311(cursor, entity.getPid(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id2, __str2, 0, null, 0, null,
        0, null, __ID_categoryId, entity.getCategoryId(), __ID_imageId, entity.image.getTargetId(), 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);
    entity.setPid(__assignedId);
    attachEntity(entity);
    return __assignedId;
  }

  /**
   * Gives the entity this cursor's store reference, which its relations use to load their targets.
   */
  private void attachEntity(SmartContentImageTable entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  static final class Factory implements CursorFactory<SmartContentImageTable> {
    @Override
    public Cursor<SmartContentImageTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SmartContentImageTableCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
