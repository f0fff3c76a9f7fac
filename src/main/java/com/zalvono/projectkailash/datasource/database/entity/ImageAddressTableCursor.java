/*
 * Writes ImageAddressTable entities through the store's native cursor. put first saves any new
 * targets of the four ToOne relations so that their ids exist. It then sends the scalar fields and
 * the four target ids in two collect calls, stores the returned id on the entity and attaches the
 * store to it. Property ids are read once from ImageAddressTable_, so this cursor writes under
 * exactly the ids that descriptor declares.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ImageAddressTableCursor extends Cursor<ImageAddressTable> {
  private static final ImageAddressTable_.ImageAddressTableIdGetter ID_GETTER = ImageAddressTable_.__ID_GETTER;

  /**
   * These fields hold model property ids, not ordinals. For example, __ID_fullAddressId resolves
   * to 9 even though fullAddressId is ordinal 5.
   */
  private static final int __ID_itemId = ImageAddressTable_.itemId.id;

  private static final int __ID_inTeamLib = ImageAddressTable_.inTeamLib.id;

  private static final int __ID_time = ImageAddressTable_.time.id;

  private static final int __ID_language = ImageAddressTable_.language.id;

  private static final int __ID_fullAddressId = ImageAddressTable_.fullAddressId.id;

  private static final int __ID_addressId = ImageAddressTable_.addressId.id;

  private static final int __ID_cityAddressId = ImageAddressTable_.cityAddressId.id;

  private static final int __ID_countryAddressId = ImageAddressTable_.countryAddressId.id;

  public ImageAddressTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ImageAddressTable_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ImageAddressTable entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ImageAddressTable entity) {
    ToOne<AddressTable> relFullAddress = entity.fullAddress;
    // A target that still needs saving is put through its own relation cursor first, so that
    // getTargetId below returns its new id. The finally block closes that cursor even if the put
    // throws.
    if (relFullAddress != null && relFullAddress.internalRequiresPutTarget()) {
      Cursor<AddressTable> targetCursorAddressTable = getRelationTargetCursor(AddressTable.class);
      try {
        relFullAddress.internalPutTarget( targetCursorAddressTable);
      } finally {
        targetCursorAddressTable.close();
      }
    }
    ToOne<AddressAggregationTable> relAddress = entity.address;
    if (relAddress != null && relAddress.internalRequiresPutTarget()) {
      Cursor<AddressAggregationTable> targetCursorAddressAggregationTable = getRelationTargetCursor(AddressAggregationTable.class);
      try {
        relAddress.internalPutTarget( targetCursorAddressAggregationTable);
      } finally {
        targetCursorAddressAggregationTable.close();
      }
    }
    ToOne<AddressAggregationCityTable> relCityAddress = entity.cityAddress;
    if (relCityAddress != null && relCityAddress.internalRequiresPutTarget()) {
      Cursor<AddressAggregationCityTable> targetCursorAddressAggregationCityTable = getRelationTargetCursor(AddressAggregationCityTable.class);
      try {
        relCityAddress.internalPutTarget( targetCursorAddressAggregationCityTable);
      } finally {
        targetCursorAddressAggregationCityTable.close();
      }
    }
    ToOne<AddressAggregationCountryTable> relCountryAddress = entity.countryAddress;
    if (relCountryAddress != null && relCountryAddress.internalRequiresPutTarget()) {
      Cursor<AddressAggregationCountryTable> targetCursorAddressAggregationCountryTable = getRelationTargetCursor(AddressAggregationCountryTable.class);
      try {
        relCountryAddress.internalPutTarget( targetCursorAddressAggregationCountryTable);
      } finally {
        targetCursorAddressAggregationCountryTable.close();
      }
    }
    // A null field gets property id 0, which leaves its slot unwritten. A null language makes
    // __id5 0, and a null time makes __id3 0, with 0 passed only as a placeholder value.
    String language = entity.getLanguage();
    int __id5 = language != null ? __ID_language : 0;
    Long time = entity.getTime();
    int __id3 = time != null ? __ID_time : 0;
    // The first call passes key 0 and flag 1 to start the put. It carries the language string,
    // itemId, time, the fullAddress target id and inTeamLib as 1 or 0. The second call passes the
    // entity's id and flag 2 to complete the put with the remaining three target ids, and it
    // returns the stored id.
    collect313311(cursor, 0, 1, __id5, language, 0, null, 0, null, 0, null, __ID_itemId, entity.getItemId(), __id3, time != null ? time : 0, __ID_fullAddressId, entity.fullAddress.getTargetId(), __ID_inTeamLib, entity.getInTeamLib() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
    long id = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_addressId, entity.address.getTargetId(), __ID_cityAddressId, entity.cityAddress.getTargetId(), __ID_countryAddressId, entity.countryAddress.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(id);
    // Sets __boxStore so that the entity's ToOne fields can later resolve their targets through
    // the store.
    attachEntity(entity);
    return id;
  }

  private void attachEntity(ImageAddressTable entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  static final class Factory implements CursorFactory<ImageAddressTable> {
    @Override
    public Cursor<ImageAddressTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ImageAddressTableCursor(tx, cursor, boxStore);
    }
  }
}
