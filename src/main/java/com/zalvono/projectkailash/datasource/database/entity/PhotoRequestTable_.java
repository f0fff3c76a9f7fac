/*
 * Describes the PhotoRequestTable entity to the ObjectBox store: its stored name, model entity ID,
 * class, thirteen typed properties, which property is the key, how to read an object's key and how
 * to create cursors for it. Every value is a static constant built once when the class loads, and
 * each interface method only returns one of those constants. Queries build conditions from the
 * public Property fields. The store writes objects through the cursor factory and reads each
 * object's key through the ID getter, which calls getId().
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PhotoRequestTable_ implements EntityInfo<PhotoRequestTable> {

  public static final String __DB_NAME = "PhotoRequestTable";

  public static final int __ENTITY_ID = 42;

  public static final String __ENTITY_NAME = "PhotoRequestTable";

  public static final Class<PhotoRequestTable> __ENTITY_CLASS = PhotoRequestTable.class;

  public static final CursorFactory<PhotoRequestTable> __CURSOR_FACTORY = new PhotoRequestTableCursor.Factory();

  static final PhotoRequestTableIdGetter __ID_GETTER = new PhotoRequestTableIdGetter();

  /**
   * Static fields initialize in textual order, so this instance must be created before the
   * Property fields below that pass it in; moved below them, they would receive null.
   */
  public static final PhotoRequestTable_ __INSTANCE = new PhotoRequestTable_();

  /**
   * The second argument is the ordinal, meaning the position in __ALL_PROPERTIES, and the third is
   * the property ID in the stored model; true marks id as the key the store assigns.
   */
  public static final Property<PhotoRequestTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<PhotoRequestTable> inTeamLib = new Property<>(__INSTANCE, 1, 2, boolean.class, "inTeamLib");

  public static final Property<PhotoRequestTable> passphrase = new Property<>(__INSTANCE, 2, 3, String.class, "passphrase");

  /**
   * Ordinal and ID differ here (position 3, ID 12; albumPassphrase is position 9, ID 13). The
   * ordinal follows field order, while the ID is the number the stored model knows the property
   * by.
   */
  public static final Property<PhotoRequestTable> description = new Property<>(__INSTANCE, 3, 12, String.class, "description");

  public static final Property<PhotoRequestTable> subject = new Property<>(__INSTANCE, 4, 4, String.class, "subject");

  public static final Property<PhotoRequestTable> folderHomePath = new Property<>(__INSTANCE, 5, 5, String.class, "folderHomePath");

  public static final Property<PhotoRequestTable> isFolderValid = new Property<>(__INSTANCE, 6, 6, boolean.class, "isFolderValid");

  public static final Property<PhotoRequestTable> albumId = new Property<>(__INSTANCE, 7, 7, long.class, "albumId");

  public static final Property<PhotoRequestTable> albumName = new Property<>(__INSTANCE, 8, 8, String.class, "albumName");

  public static final Property<PhotoRequestTable> albumPassphrase = new Property<>(__INSTANCE, 9, 13, String.class, "albumPassphrase");

  public static final Property<PhotoRequestTable> expiration = new Property<>(__INSTANCE, 10, 9, long.class, "expiration");

  public static final Property<PhotoRequestTable> sharingLink = new Property<>(__INSTANCE, 11, 10, String.class, "sharingLink");

  public static final Property<PhotoRequestTable> fileSizeLimit = new Property<>(__INSTANCE, 12, 11, long.class, "fileSizeLimit");

  /**
   * Entries must stay in ordinal order, 0 through 12, so each property's ordinal matches its index
   * in this array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PhotoRequestTable>[] __ALL_PROPERTIES = new Property[]{
      id,
      inTeamLib,
      passphrase,
      description,
      subject,
      folderHomePath,
      isFolderValid,
      albumId,
      albumName,
      albumPassphrase,
      expiration,
      sharingLink,
      fileSizeLimit
  };

  public static final Property<PhotoRequestTable> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<PhotoRequestTable> getEntityClass() {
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
  public Property<PhotoRequestTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<PhotoRequestTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<PhotoRequestTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PhotoRequestTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Lets the store read an object's key without reflection by returning the value of the id
   * property through getId().
   */
  static final class PhotoRequestTableIdGetter implements IdGetter<PhotoRequestTable> {

    @Override
    public long getId(PhotoRequestTable object) {
      return object.getId();
    }
  }
}
