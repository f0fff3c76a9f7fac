/*
 * Describes the ImageAddressTable entity to the ObjectBox store: its names, entity id, cursor
 * factory, nine Property descriptors and four RelationInfo entries. The RelationInfo entries link
 * the entity to AddressTable and to three address aggregation tables. Each one pairs a target-id
 * Property with a getter for the matching ToOne field, which the store uses to load or save the
 * related object. ImageAddressTableCursor reads the property ids declared here when it writes
 * rows.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class ImageAddressTable_ implements EntityInfo<ImageAddressTable> {
  public static final String __DB_NAME = "ImageAddressTable";

  public static final int __ENTITY_ID = 10;

  public static final String __ENTITY_NAME = "ImageAddressTable";

  public static final Class<ImageAddressTable> __ENTITY_CLASS = ImageAddressTable.class;

  public static final CursorFactory<ImageAddressTable> __CURSOR_FACTORY = new ImageAddressTableCursor.Factory();

  static final ImageAddressTableIdGetter __ID_GETTER = new ImageAddressTableIdGetter();

  /**
   * This is declared before every Property and RelationInfo because they all pass it in. Static
   * fields initialise in order, so moving it lower would hand them null.
   */
  public static final ImageAddressTable_ __INSTANCE = new ImageAddressTable_();

  public static final Property<ImageAddressTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<ImageAddressTable> itemId = new Property<>(__INSTANCE, 1, 2, long.class, "itemId");

  public static final Property<ImageAddressTable> inTeamLib = new Property<>(__INSTANCE, 2, 3, boolean.class, "inTeamLib");

  /**
   * time is the boxed Long type, so it may be null, and the cursor writes nothing for it in that
   * case.
   */
  public static final Property<ImageAddressTable> time = new Property<>(__INSTANCE, 3, 4, Long.class, "time");

  public static final Property<ImageAddressTable> language = new Property<>(__INSTANCE, 4, 5, String.class, "language");

  /**
   * The four target-id properties hold the id of the related object for each ToOne. Their model
   * ids (9, 6, 7 and 8) are out of step with their ordinals (5 to 8), and the cursor writes by the
   * ids.
   */
  public static final Property<ImageAddressTable> fullAddressId = new Property<>(__INSTANCE, 5, 9, long.class, "fullAddressId", true);

  public static final Property<ImageAddressTable> addressId = new Property<>(__INSTANCE, 6, 6, long.class, "addressId", true);

  public static final Property<ImageAddressTable> cityAddressId = new Property<>(__INSTANCE, 7, 7, long.class, "cityAddressId", true);

  public static final Property<ImageAddressTable> countryAddressId = new Property<>(__INSTANCE, 8, 8, long.class, "countryAddressId", true);

  /**
   * The order here must match the ordinals, from 0 to 8.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ImageAddressTable>[] __ALL_PROPERTIES = new Property[]{
      id,
      itemId,
      inTeamLib,
      time,
      language,
      fullAddressId,
      addressId,
      cityAddressId,
      countryAddressId
  };

  public static final Property<ImageAddressTable> __ID_PROPERTY = id;

  /**
   * Links the fullAddress ToOne to AddressTable through fullAddressId. The getter returns the
   * entity's own ToOne so the store can read or fill it.
   */
  public static final RelationInfo<ImageAddressTable, AddressTable> fullAddress = new RelationInfo<>(__INSTANCE, AddressTable_.__INSTANCE,
      ImageAddressTable_.fullAddressId, new ToOneGetter<ImageAddressTable, AddressTable>() {
    @Override
    public ToOne<AddressTable> getToOne(ImageAddressTable entity) {
      return entity.fullAddress;
    }
  });

  /**
   * The three aggregation targets follow the same pattern, and each is backed by its own id
   * property.
   */
  public static final RelationInfo<ImageAddressTable, AddressAggregationTable> address = new RelationInfo<>(__INSTANCE, AddressAggregationTable_.__INSTANCE,
      ImageAddressTable_.addressId, new ToOneGetter<ImageAddressTable, AddressAggregationTable>() {
    @Override
    public ToOne<AddressAggregationTable> getToOne(ImageAddressTable entity) {
      return entity.address;
    }
  });

  public static final RelationInfo<ImageAddressTable, AddressAggregationCityTable> cityAddress = new RelationInfo<>(__INSTANCE, AddressAggregationCityTable_.__INSTANCE,
      ImageAddressTable_.cityAddressId, new ToOneGetter<ImageAddressTable, AddressAggregationCityTable>() {
    @Override
    public ToOne<AddressAggregationCityTable> getToOne(ImageAddressTable entity) {
      return entity.cityAddress;
    }
  });

  public static final RelationInfo<ImageAddressTable, AddressAggregationCountryTable> countryAddress = new RelationInfo<>(__INSTANCE, AddressAggregationCountryTable_.__INSTANCE,
      ImageAddressTable_.countryAddressId, new ToOneGetter<ImageAddressTable, AddressAggregationCountryTable>() {
    @Override
    public ToOne<AddressAggregationCountryTable> getToOne(ImageAddressTable entity) {
      return entity.countryAddress;
    }
  });

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<ImageAddressTable> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<ImageAddressTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ImageAddressTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ImageAddressTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ImageAddressTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Returned by getIdGetter and used by ImageAddressTableCursor.getId to read an entity's key.
   */
  static final class ImageAddressTableIdGetter implements IdGetter<ImageAddressTable> {
    @Override
    public long getId(ImageAddressTable object) {
      return object.getId();
    }
  }
}
