/*
 * Describes the UserInfoTable entity to ObjectBox: names, entity id, the id, name, isAdmin and
 * profile properties, the id getter and the cursor factory. The store uses it through the
 * EntityInfo methods, UserInfoTableCursor reads property ids from its static fields, and queries
 * can use the static properties. Every field is static and final.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.SASPersonalProfileConverter;
import com.zalvono.projectkailash.datasource.network.vo.objects.SASPersonalProfile;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserInfoTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserInfoTable_ implements EntityInfo<UserInfoTable> {

  public static final String __DB_NAME = "UserInfoTable";

  public static final int __ENTITY_ID = 33;

  public static final String __ENTITY_NAME = "UserInfoTable";

  public static final Class<UserInfoTable> __ENTITY_CLASS = UserInfoTable.class;

  public static final CursorFactory<UserInfoTable> __CURSOR_FACTORY = new UserInfoTableCursor.Factory();

  static final UserInfoTableIdGetter __ID_GETTER = new UserInfoTableIdGetter();

  /**
   * Created ahead of the four properties because static fields initialise in textual order and
   * each property takes this instance as its entity.
   */
  public static final UserInfoTable_ __INSTANCE = new UserInfoTable_();

  public static final Property<UserInfoTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<UserInfoTable> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<UserInfoTable> isAdmin = new Property<>(__INSTANCE, 2, 3, boolean.class, "isAdmin");

  /**
   * Kept as a String column; the converter and the SASPersonalProfile class let reads and queries
   * map it back to the profile object.
   */
  public static final Property<UserInfoTable> profile = new Property<>(__INSTANCE, 3, 4, String.class, "profile", false, "profile", SASPersonalProfileConverter.class, SASPersonalProfile.class);

  /**
   * Follows the ordinals 0 to 3 and comes after the properties it lists, so none of its elements
   * is null.
   */
  @SuppressWarnings("unchecked")
  public static final Property<UserInfoTable>[] __ALL_PROPERTIES = new Property[]{
      id,
      name,
      isAdmin,
      profile
  };

  public static final Property<UserInfoTable> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<UserInfoTable> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<UserInfoTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<UserInfoTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<UserInfoTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UserInfoTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Reads the entity's own id; put writes the assigned id back through setId.
   */
  static final class UserInfoTableIdGetter implements IdGetter<UserInfoTable> {
    @Override
    public long getId(UserInfoTable object) {
      return object.getId();
    }
  }
}
