/*
 * Describes the GeocodingTable entity to the ObjectBox store: its names, its numeric entity id,
 * the cursor factory used to read and write it, and one Property descriptor for each stored field.
 * The EntityInfo methods all return these static fields, so every caller shares the single
 * __INSTANCE and its arrays. No relations are declared for this entity, so the id and plain
 * properties make up the whole description.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GeocodingTable_ implements EntityInfo<GeocodingTable> {
  public static final String __DB_NAME = "GeocodingTable";

  public static final int __ENTITY_ID = 28;

  public static final String __ENTITY_NAME = "GeocodingTable";

  public static final Class<GeocodingTable> __ENTITY_CLASS = GeocodingTable.class;

  /**
   * The store calls this factory to build a GeocodingTableCursor for each native cursor it opens
   * on this entity.
   */
  public static final CursorFactory<GeocodingTable> __CURSOR_FACTORY = new GeocodingTableCursor.Factory();

  static final GeocodingTableIdGetter __ID_GETTER = new GeocodingTableIdGetter();

  /**
   * This must stay above the Property fields. Static fields initialise from top to bottom, so any
   * Property declared before it would receive a null entity info.
   */
  public static final GeocodingTable_ __INSTANCE = new GeocodingTable_();

  /**
   * Each Property takes its position in __ALL_PROPERTIES first and its model property id second.
   * For id both are 0 and 1, and only this Property passes true with a db name, which marks it as
   * the entity key.
   */
  public static final Property<GeocodingTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<GeocodingTable> inTeamLib = new Property<>(__INSTANCE, 1, 2, boolean.class, "inTeamLib");

  public static final Property<GeocodingTable> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

  public static final Property<GeocodingTable> itemCount = new Property<>(__INSTANCE, 3, 4, int.class, "itemCount");

  /**
   * The model ids jump here: xlStatus sits at ordinal 4 but carries id 10, while countryId below
   * is ordinal 9 with id 5. Cursors write fields by the id, so neither number can be renumbered to
   * tidy the order.
   */
  public static final Property<GeocodingTable> xlStatus = new Property<>(__INSTANCE, 4, 10, String.class, "xlStatus");

  public static final Property<GeocodingTable> mStatus = new Property<>(__INSTANCE, 5, 11, String.class, "mStatus");

  public static final Property<GeocodingTable> smStatus = new Property<>(__INSTANCE, 6, 12, String.class, "smStatus");

  public static final Property<GeocodingTable> cacheKey = new Property<>(__INSTANCE, 7, 13, String.class, "cacheKey");

  public static final Property<GeocodingTable> thumbUnitId = new Property<>(__INSTANCE, 8, 14, long.class, "thumbUnitId");

  public static final Property<GeocodingTable> countryId = new Property<>(__INSTANCE, 9, 5, String.class, "countryId");

  public static final Property<GeocodingTable> country = new Property<>(__INSTANCE, 10, 6, String.class, "country");

  public static final Property<GeocodingTable> firstLevelLocale = new Property<>(__INSTANCE, 11, 7, String.class, "firstLevelLocale");

  public static final Property<GeocodingTable> secondLevelLocale = new Property<>(__INSTANCE, 12, 8, String.class, "secondLevelLocale");

  public static final Property<GeocodingTable> serverOrder = new Property<>(__INSTANCE, 13, 9, int.class, "serverOrder");

  /**
   * The order of this array must match each Property's ordinal, from index 0 through 13.
   */
  @SuppressWarnings("unchecked")
  public static final Property<GeocodingTable>[] __ALL_PROPERTIES = new Property[]{
      id,
      inTeamLib,
      name,
      itemCount,
      xlStatus,
      mStatus,
      smStatus,
      cacheKey,
      thumbUnitId,
      countryId,
      country,
      firstLevelLocale,
      secondLevelLocale,
      serverOrder
  };

  public static final Property<GeocodingTable> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<GeocodingTable> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  /**
   * Returns the same static array on every call rather than a new one.
   */
  @Override
  public Property<GeocodingTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<GeocodingTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<GeocodingTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<GeocodingTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Lets the store read an entity's key by calling getId on the object.
   */
  static final class GeocodingTableIdGetter implements IdGetter<GeocodingTable> {
    @Override
    public long getId(GeocodingTable object) {
      return object.getId();
    }
  }
}
