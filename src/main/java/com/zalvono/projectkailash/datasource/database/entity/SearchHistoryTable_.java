/*
 * Describes the SearchHistoryTable entity to the ObjectBox store: its stored name, model entity
 * ID, class, seven properties, the key property and the hooks for cursors and key reading. All
 * values are static constants, and the interface methods only return them. The key is pid, while
 * id is an ordinary stored long. The type property is kept as a String and mapped to the
 * SuggestionType enum by SuggestionTypeConverter. SearchHistoryTableCursor reads the property IDs
 * and the ID getter from this class when it writes objects.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.SuggestionTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchHistoryTable_ implements EntityInfo<SearchHistoryTable> {

  public static final String __DB_NAME = "SearchHistoryTable";

  public static final int __ENTITY_ID = 34;

  public static final String __ENTITY_NAME = "SearchHistoryTable";

  public static final Class<SearchHistoryTable> __ENTITY_CLASS = SearchHistoryTable.class;

  public static final CursorFactory<SearchHistoryTable> __CURSOR_FACTORY = new SearchHistoryTableCursor.Factory();

  static final SearchHistoryTableIdGetter __ID_GETTER = new SearchHistoryTableIdGetter();

  /**
   * This instance is created before the Property fields because they pass it in and static fields
   * initialize in textual order.
   */
  public static final SearchHistoryTable_ __INSTANCE = new SearchHistoryTable_();

  /**
   * pid, not the separate id property, is the key the store assigns; the ID getter below reads it
   * through getPid().
   */
  public static final Property<SearchHistoryTable> pid = new Property<>(__INSTANCE, 0, 1, long.class, "pid", true, "pid");

  /**
   * The column type is String. The trailing arguments name SuggestionTypeConverter and the
   * SuggestionType enum, so values convert between enum and string on both reads and queries.
   */
  public static final Property<SearchHistoryTable> type = new Property<>(__INSTANCE, 1, 2, String.class, "type", false, "type", SuggestionTypeConverter.class, SearchHistoryTable.SuggestionType.class);

  public static final Property<SearchHistoryTable> id = new Property<>(__INSTANCE, 2, 3, long.class, "id");

  public static final Property<SearchHistoryTable> keyword = new Property<>(__INSTANCE, 3, 4, String.class, "keyword");

  /**
   * IDs do not follow ordinals here: passphrase is position 4 with ID 7, inTeamLib is position 5
   * with ID 6, and time is position 6 with ID 5.
   */
  public static final Property<SearchHistoryTable> passphrase = new Property<>(__INSTANCE, 4, 7, String.class, "passphrase");

  public static final Property<SearchHistoryTable> inTeamLib = new Property<>(__INSTANCE, 5, 6, boolean.class, "inTeamLib");

  public static final Property<SearchHistoryTable> time = new Property<>(__INSTANCE, 6, 5, long.class, "time");

  /**
   * Entries must stay in ordinal order, 0 through 6, so each property's ordinal matches its index.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SearchHistoryTable>[] __ALL_PROPERTIES = new Property[]{
      pid,
      type,
      id,
      keyword,
      passphrase,
      inTeamLib,
      time
  };

  public static final Property<SearchHistoryTable> __ID_PROPERTY = pid;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<SearchHistoryTable> getEntityClass() {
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
  public Property<SearchHistoryTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SearchHistoryTable> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SearchHistoryTable> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SearchHistoryTable> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns pid, the key, so the store and the cursor's getId() agree on which value identifies an
   * object.
   */
  static final class SearchHistoryTableIdGetter implements IdGetter<SearchHistoryTable> {

    @Override
    public long getId(SearchHistoryTable object) {
      return object.getPid();
    }
  }
}
