/*
 * Describes the TagTable entity to ObjectBox: its names, entity id, the id and name properties,
 * the id getter and the cursor factory. The store reads it through the EntityInfo methods,
 * TagTableCursor reads the name's property id from here, and queries can use the static
 * properties.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TagTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TagTable_ implements EntityInfo<TagTable> {

  public static final String __DB_NAME = "TagTable";

  public static final int __ENTITY_ID = 19;

  public static final String __ENTITY_NAME = "TagTable";

  public static final Class<TagTable> __ENTITY_CLASS = TagTable.class;

  public static final CursorFactory<TagTable> __CURSOR_FACTORY = new TagTableCursor.Factory();

  static final TagTableIdGetter __ID_GETTER = new TagTableIdGetter();

  /**
   * Must be created before id and name, since static fields initialise top to bottom and both
   * properties pass this instance as their entity.
   */
  public static final TagTable_ __INSTANCE = new TagTable_();

  /**
   * Ordinal 0, model property id 1; the flag makes it the id property, also exposed as
   * __ID_PROPERTY.
   */
  public static final Property<TagTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<TagTable> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  /**
   * Kept in ordinal order and placed after both properties so neither element is null.
   */
  @SuppressWarnings("unchecked")
  public static final Property<TagTable>[] __ALL_PROPERTIES = new Property[]{
      id,
      name
  };

  public static final Property<TagTable> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<TagTable> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<TagTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TagTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<TagTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TagTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  static final class TagTableIdGetter implements IdGetter<TagTable> {
    @Override
    public long getId(TagTable object) {
      return object.getId();
    }
  }
}
