/*
 * Describes the SimilarTable entity to the ObjectBox store: its stored name, model entity ID,
 * class, four properties, the key property groupId and the hooks for cursors and key reading. It
 * also declares the images relation that links a group to ImageTable rows. All values are static
 * constants, and the interface methods only return them. SimilarTableCursor reads the property IDs
 * and the ID getter from this class when it writes objects.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class SimilarTable_ implements EntityInfo<SimilarTable> {

  public static final String __DB_NAME = "SimilarTable";

  public static final int __ENTITY_ID = 47;

  public static final String __ENTITY_NAME = "SimilarTable";

  public static final Class<SimilarTable> __ENTITY_CLASS = SimilarTable.class;

  public static final CursorFactory<SimilarTable> __CURSOR_FACTORY = new SimilarTableCursor.Factory();

  static final SimilarTableIdGetter __ID_GETTER = new SimilarTableIdGetter();

  public static final SimilarTable_ __INSTANCE = new SimilarTable_();

  /**
   * groupId is the key the store assigns and the value that images point back to.
   */
  public static final Property<SimilarTable> groupId = new Property<>(__INSTANCE, 0, 1, long.class, "groupId", true, "groupId");

  public static final Property<SimilarTable> topPick = new Property<>(__INSTANCE, 1, 2, long.class, "topPick");

  public static final Property<SimilarTable> count = new Property<>(__INSTANCE, 2, 3, int.class, "count");

  public static final Property<SimilarTable> inTeamLib = new Property<>(__INSTANCE, 3, 4, boolean.class, "inTeamLib");

  @SuppressWarnings("unchecked")
  public static final Property<SimilarTable>[] __ALL_PROPERTIES = new Property[]{
      groupId,
      topPick,
      count,
      inTeamLib
  };

  public static final Property<SimilarTable> __ID_PROPERTY = groupId;

  /**
   * images is a backlink to-many relation. It holds the ImageTable rows whose similarGroupId
   * equals this groupId. The first getter reads the list from a SimilarTable, and the second reads
   * each image's similarGroup to-one, which is where the link is actually stored.
   */
  public static final RelationInfo<SimilarTable, ImageTable> images = new RelationInfo<>(__INSTANCE, ImageTable_.__INSTANCE,
       new ToManyGetter<SimilarTable, ImageTable>() {
         @Override
         public List<ImageTable> getToMany(SimilarTable entity) {
           return entity.images;
         }
       }, ImageTable_.similarGroupId, new ToOneGetter<ImageTable, SimilarTable>() {
          @Override
          public ToOne<SimilarTable> getToOne(ImageTable entity) {
            return entity.similarGroup;
          }
        });

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<SimilarTable> getEntityClass() {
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
  public Property<SimilarTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SimilarTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SimilarTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SimilarTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns groupId, the key, so the store and the cursor's getId() agree on which value
   * identifies an object.
   */
  static final class SimilarTableIdGetter implements IdGetter<SimilarTable> {

    @Override
    public long getId(SimilarTable object) {
      return object.getGroupId();
    }
  }
}
