/*
 * Describes the ImagePeopleRelationTable entity to the ObjectBox store: its names, entity id,
 * cursor factory and two properties, the id and inTeamLib. Every EntityInfo method returns one of
 * the static fields, so all callers share __INSTANCE and the same property array.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ImagePeopleRelationTable_ implements EntityInfo<ImagePeopleRelationTable> {
  public static final String __DB_NAME = "ImagePeopleRelationTable";

  public static final int __ENTITY_ID = 41;

  public static final String __ENTITY_NAME = "ImagePeopleRelationTable";

  public static final Class<ImagePeopleRelationTable> __ENTITY_CLASS = ImagePeopleRelationTable.class;

  public static final CursorFactory<ImagePeopleRelationTable> __CURSOR_FACTORY = new ImagePeopleRelationTableCursor.Factory();

  static final ImagePeopleRelationTableIdGetter __ID_GETTER = new ImagePeopleRelationTableIdGetter();

  /**
   * This must come before the Property fields, which receive it during static initialisation.
   * Declared any later, they would get null.
   */
  public static final ImagePeopleRelationTable_ __INSTANCE = new ImagePeopleRelationTable_();

  /**
   * id passes true together with the db name, which marks it as the key. inTeamLib uses the
   * five-argument form.
   */
  public static final Property<ImagePeopleRelationTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<ImagePeopleRelationTable> inTeamLib = new Property<>(__INSTANCE, 1, 2, boolean.class, "inTeamLib");

  /**
   * The ordinals 0 and 1 must match the positions in this array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ImagePeopleRelationTable>[] __ALL_PROPERTIES = new Property[]{
      id,
      inTeamLib
  };

  public static final Property<ImagePeopleRelationTable> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<ImagePeopleRelationTable> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<ImagePeopleRelationTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ImagePeopleRelationTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ImagePeopleRelationTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ImagePeopleRelationTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Reads the key through getId on behalf of ImagePeopleRelationTableCursor.getId.
   */
  static final class ImagePeopleRelationTableIdGetter implements IdGetter<ImagePeopleRelationTable> {
    @Override
    public long getId(ImagePeopleRelationTable object) {
      return object.getId();
    }
  }
}
