/*
 * Writes UserInfoTable objects to the store within one transaction. put turns the profile into a
 * string with the converter, then sends the id, name, profile string and admin flag in one native
 * collect call and writes the returned id back to the entity. Property ids come from
 * UserInfoTable_, whose factory builds this cursor.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.SASPersonalProfileConverter;
import com.zalvono.projectkailash.datasource.network.vo.objects.SASPersonalProfile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "UserInfoTable".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class UserInfoTableCursor extends Cursor<UserInfoTable> {

  private static final UserInfoTable_.UserInfoTableIdGetter ID_GETTER =
      UserInfoTable_.__ID_GETTER;

  private static final int __ID_name = UserInfoTable_.name.id;
  private static final int __ID_isAdmin = UserInfoTable_.isAdmin.id;
  private static final int __ID_profile = UserInfoTable_.profile.id;

  /**
   * One converter per cursor, used only when the profile is not null.
   */
  private final SASPersonalProfileConverter profileConverter = new SASPersonalProfileConverter();

  public UserInfoTableCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, UserInfoTable_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(UserInfoTable entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(UserInfoTable entity) {
    String name = entity.getName();
    int __id2 = name != null ? __ID_name : 0;
    SASPersonalProfile profile = entity.getProfile();
    // As with the name, a null profile gets property id 0, so it is left out of the write and the
    // converter is not called.
    int __id5 = profile != null ? __ID_profile : 0;
    String __str5 = __id5 != 0 ? profileConverter.convertToDatabaseValue(profile) : null;

    // isAdmin always has a value, so it goes with its real property id and is stored as 1 for
    // true, 0 for false.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id2, name, __id5, __str5, 0, null,
        0, null, __ID_isAdmin, entity.isAdmin() ? 1 : 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<UserInfoTable> {
    @Override
    public Cursor<UserInfoTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new UserInfoTableCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
