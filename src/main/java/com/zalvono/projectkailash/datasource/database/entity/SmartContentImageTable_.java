/*
 * Describes the SmartContentImageTable entity to ObjectBox: its names, entity id, four properties
 * with pid as id, the cursor factory and the image relation to ImageTable. The store reads it
 * through the EntityInfo methods, the cursor reads property ids from its static fields, and
 * queries can use the static properties. Every field is static and final.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.SmartAlbumTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "SmartContentImageTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SmartContentImageTable_ implements EntityInfo<SmartContentImageTable> {

  public static final String __DB_NAME = "SmartContentImageTable";

  public static final int __ENTITY_ID = 30;

  public static final String __ENTITY_NAME = "SmartContentImageTable";

  public static final Class<SmartContentImageTable> __ENTITY_CLASS = SmartContentImageTable.class;

  public static final CursorFactory<SmartContentImageTable> __CURSOR_FACTORY = new SmartContentImageTableCursor.Factory();

  static final SmartContentImageTableIdGetter __ID_GETTER = new SmartContentImageTableIdGetter();

  /**
   * Static fields initialise in textual order, so this instance must exist before the properties
   * below, which pass it as their entity; placed lower, they would receive null.
   */
  public static final SmartContentImageTable_ __INSTANCE = new SmartContentImageTable_();

  /**
   * Ordinal 0 is the position in __ALL_PROPERTIES and 1 is the model property id; the flag marks
   * pid as the id property.
   */
  public static final Property<SmartContentImageTable> pid = new Property<>(__INSTANCE, 0, 1, long.class, "pid", true, "pid");

  public static final Property<SmartContentImageTable> categoryId = new Property<>(__INSTANCE, 1, 2, long.class, "categoryId");

  /**
   * Held as a String column; the converter and the SmartAlbumType class let reads and queries map
   * it to and from that type.
   */
  public static final Property<SmartContentImageTable> categoryType = new Property<>(__INSTANCE, 2, 3, String.class, "categoryType", false, "categoryType", SmartAlbumTypeConverter.class, AlbumRepository.SmartAlbumType.class);

  /**
   * The cursor writes this column from the image relation's target id, not from an entity getter.
   */
  public static final Property<SmartContentImageTable> imageId = new Property<>(__INSTANCE, 3, 4, long.class, "imageId", true);

  /**
   * Listed in ordinal order, 0 to 3, and declared after the properties so no element is null.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SmartContentImageTable>[] __ALL_PROPERTIES = new Property[]{
      pid,
      categoryId,
      categoryType,
      imageId
  };

  public static final Property<SmartContentImageTable> __ID_PROPERTY = pid;

  /**
   * Ties the imageId column to the ImageTable target; the getter hands back the entity's ToOne so
   * the library can read or set the target.
   */
  public static final RelationInfo<SmartContentImageTable, ImageTable> image = new RelationInfo<>(__INSTANCE, ImageTable_.__INSTANCE,
      imageId,
      new ToOneGetter<SmartContentImageTable, ImageTable>() {
        @Override
        public ToOne<ImageTable> getToOne(SmartContentImageTable entity) {
          return entity.image;
        }
      });

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<SmartContentImageTable> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<SmartContentImageTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SmartContentImageTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SmartContentImageTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SmartContentImageTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  static final class SmartContentImageTableIdGetter implements IdGetter<SmartContentImageTable> {
    @Override
    public long getId(SmartContentImageTable object) {
      return object.getPid();
    }
  }
}
