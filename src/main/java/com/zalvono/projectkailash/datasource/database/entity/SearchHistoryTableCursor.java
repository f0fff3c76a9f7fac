/*
 * Writes SearchHistoryTable objects into the store with one native call per object. The store gets
 * the nested Factory from SearchHistoryTable_ and uses it to create a cursor bound to a
 * transaction. put() then pairs each field with its property ID taken from SearchHistoryTable_ and
 * turns the enum type into a string with this cursor's own converter. Afterwards it copies the key
 * the store assigned back into the object's pid.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.SuggestionTypeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SearchHistoryTable}.
 */
@SuppressWarnings("unused")
public final class SearchHistoryTableCursor extends Cursor<SearchHistoryTable> {
  static final class Factory implements CursorFactory<SearchHistoryTable> {
    @Override
    public Cursor<SearchHistoryTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SearchHistoryTableCursor(tx, cursor, boxStore);
    }
  }

  private static final SearchHistoryTable_.SearchHistoryTableIdGetter ID_GETTER = SearchHistoryTable_.__ID_GETTER;

  /**
   * Property IDs are read once from the metadata so that put() passes the numbers the stored model
   * uses rather than ordinals.
   */
  private static final int __ID_type = SearchHistoryTable_.type.id;
  private static final int __ID_id = SearchHistoryTable_.id.id;
  private static final int __ID_keyword = SearchHistoryTable_.keyword.id;
  private static final int __ID_passphrase = SearchHistoryTable_.passphrase.id;
  private static final int __ID_inTeamLib = SearchHistoryTable_.inTeamLib.id;
  private static final int __ID_time = SearchHistoryTable_.time.id;

  private final SuggestionTypeConverter typeConverter = new SuggestionTypeConverter();

  public SearchHistoryTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SearchHistoryTable_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SearchHistoryTable entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(SearchHistoryTable entity) {
    SearchHistoryTable.SuggestionType type = entity.getType();
    // A null value gets slot ID 0, which leaves that slot out of the write, and the converter is
    // then never called with null.
    int __id_type = type != null ? __ID_type : 0;
    String keyword = entity.getKeyword();
    int __id_keyword = keyword != null ? __ID_keyword : 0;
    String passphrase = entity.getPassphrase();
    int __id_passphrase = passphrase != null ? __ID_passphrase : 0;

    // The method name counts the slots: three strings, one byte array, three longs, three ints,
    // one float and one double. Unused slots pass ID 0. pid is the key, and the boolean goes in a
    // long slot as 1 or 0. FIRST together with COMPLETE means this single call carries the whole
    // object.
    long __assignedId = collect313311(cursor, entity.getPid(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id_type, __id_type != 0 ? typeConverter.convertToDatabaseValue(type) : null, __id_keyword, keyword, __id_passphrase, passphrase,
        0, null,
        __ID_id, entity.getId(),
        __ID_time, entity.getTime(),
        __ID_inTeamLib, entity.getInTeamLib() ? 1L : 0L,
        0, 0, 0, 0, 0, 0,
        0, 0.0F, 0, 0.0);
    // Storing the returned key on the object means a later put of the same object updates that
    // entry instead of adding another.
    entity.setPid(__assignedId);
    return __assignedId;
  }
}
