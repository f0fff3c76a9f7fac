/*
 * Describes the SmartContentAlbumTable entity to the ObjectBox store: its stored name, model
 * entity ID, class, four properties, the key property pid and the hooks for cursors and key
 * reading. It also declares the album to-one relation, whose target key is kept in the albumId
 * property. categoryType is stored as a String and mapped to AlbumRepository.SmartAlbumType by
 * SmartAlbumTypeConverter. All values are static constants, the interface methods only return
 * them, and SmartContentAlbumTableCursor reads its property IDs from here.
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

public final class SmartContentAlbumTable_ implements EntityInfo<SmartContentAlbumTable> {

  public static final String __DB_NAME = "SmartContentAlbumTable";

  public static final int __ENTITY_ID = 31;

  public static final String __ENTITY_NAME = "SmartContentAlbumTable";

  public static final Class<SmartContentAlbumTable> __ENTITY_CLASS = SmartContentAlbumTable.class;

  public static final CursorFactory<SmartContentAlbumTable> __CURSOR_FACTORY = new SmartContentAlbumTableCursor.Factory();

  static final SmartContentAlbumTableIdGetter __ID_GETTER = new SmartContentAlbumTableIdGetter();

  /**
   * This instance is created before the Property fields because they pass it in and static fields
   * initialize in textual order.
   */
  public static final SmartContentAlbumTable_ __INSTANCE = new SmartContentAlbumTable_();

  /**
   * pid is the key the store assigns; the ID getter below reads it through getPid().
   */
  public static final Property<SmartContentAlbumTable> pid = new Property<>(__INSTANCE, 0, 1, long.class, "pid", true, "pid");

  public static final Property<SmartContentAlbumTable> categoryId = new Property<>(__INSTANCE, 1, 2, long.class, "categoryId");

  /**
   * The column type is String. The trailing arguments name SmartAlbumTypeConverter and the
   * SmartAlbumType enum, so values convert on both reads and queries.
   */
  public static final Property<SmartContentAlbumTable> categoryType = new Property<>(__INSTANCE, 2, 3, String.class, "categoryType", false, "categoryType", SmartAlbumTypeConverter.class, AlbumRepository.SmartAlbumType.class);

  /**
   * albumId is not read from an entity field. The cursor fills it from album.getTargetId(), and
   * the trailing true goes with that.
   */
  public static final Property<SmartContentAlbumTable> albumId = new Property<>(__INSTANCE, 3, 4, long.class, "albumId", true);

  /**
   * Entries must stay in ordinal order, 0 through 3, so each property's ordinal matches its index.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SmartContentAlbumTable>[] __ALL_PROPERTIES = new Property[]{
      pid,
      categoryId,
      categoryType,
      albumId
  };

  public static final Property<SmartContentAlbumTable> __ID_PROPERTY = pid;

  /**
   * Declares album as a to-one relation from this entity to AlbumTable, keyed by albumId. The
   * getter hands the store each object's ToOne so the relation can be resolved and queried.
   */
  public static final RelationInfo<SmartContentAlbumTable, AlbumTable> album = new RelationInfo<>(__INSTANCE, AlbumTable_.__INSTANCE, albumId,
       new ToOneGetter<SmartContentAlbumTable, AlbumTable>() {
         @Override
         public ToOne<AlbumTable> getToOne(SmartContentAlbumTable entity) {
           return entity.album;
         }
       });

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<SmartContentAlbumTable> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<SmartContentAlbumTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SmartContentAlbumTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SmartContentAlbumTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SmartContentAlbumTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns pid, the key, so the store and the cursor's getId() agree on which value identifies an
   * object.
   */
  static final class SmartContentAlbumTableIdGetter implements IdGetter<SmartContentAlbumTable> {

    @Override
    public long getId(SmartContentAlbumTable object) {
      return object.getPid();
    }
  }
}
