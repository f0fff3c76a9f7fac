/*
 * Describes the AlbumTable entity to ObjectBox: its name, its model id and the Property for each
 * stored field, each with a position, a model id, a Java type and, where one applies, a converter.
 * The Property ids are what AlbumTableCursor reads for its collect calls. The same Property
 * objects can be used in query conditions. The EntityInfo getters only return the static fields,
 * and the cursor factory and id getter declared here connect the metadata to AlbumTableCursor.
 * Everything hangs off the single __INSTANCE.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.AlbumConditionConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.NormalAlbumTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.PrivacyTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.ShareRoleItemListConverter;
import com.zalvono.projectkailash.datasource.item.AlbumCondition;
import com.zalvono.projectkailash.ui.publicshare.SharingManager;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "AlbumTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AlbumTable_ implements EntityInfo<AlbumTable> {

    /**
     * The Java entity name and the database name are the same string here.
     */
    public static final String __ENTITY_NAME = "AlbumTable";

    public static final String __DB_NAME = "AlbumTable";

    /**
     * The entity's id in the store model. It has to match the model the store was built with.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<AlbumTable> __ENTITY_CLASS = AlbumTable.class;

    /**
     * Supplies AlbumTableCursor instances when the store opens a cursor for this entity.
     */
    public static final CursorFactory<AlbumTable> __CURSOR_FACTORY = new AlbumTableCursor.Factory();

    /**
     * The same instance that AlbumTableCursor.ID_GETTER reads.
     */
    static final AlbumTableIdGetter __ID_GETTER = new AlbumTableIdGetter();

    /**
     * Must be initialised before the Property fields below, because static fields initialise in
     * textual order and every Property takes __INSTANCE as its entity argument. Moving it lower
     * would pass null to them.
     */
    public final static AlbumTable_ __INSTANCE = new AlbumTable_();

    /**
     * The arguments are entity, position in __ALL_PROPERTIES, model property id, Java type, name,
     * an is-id flag and the database name. Here position 0 and model id 1 mark the id column.
     */
    public final static Property<AlbumTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<AlbumTable> sharingLink = new Property<>(__INSTANCE, 1, 18, String.class, "sharingLink");

    public final static Property<AlbumTable> sharingPassphrase = new Property<>(__INSTANCE, 2, 19, String.class, "sharingPassphrase");

    /**
     * The boxed Long type marks a nullable column. AlbumTableCursor skips it when the value is
     * null. The long-typed fields such as startTime are always written.
     */
    public final static Property<AlbumTable> sharingMtime = new Property<>(__INSTANCE, 3, 20, Long.class, "sharingMtime");

    public final static Property<AlbumTable> sharingType = new Property<>(__INSTANCE, 4, 21, String.class, "sharingType");

    /**
     * Stored as a String column, with PrivacyTypeConverter mapping to and from
     * SharingManager.PrivacyType on the entity. shareRoles, type and condition follow the same
     * pattern with their own converters and entity types.
     */
    public final static Property<AlbumTable> privacyType = new Property<>(__INSTANCE, 5, 22, String.class, "privacyType", false, "privacyType", PrivacyTypeConverter.class, SharingManager.PrivacyType.class);

    public final static Property<AlbumTable> enablePassword = new Property<>(__INSTANCE, 6, 23, boolean.class, "enablePassword");

    public final static Property<AlbumTable> expiration = new Property<>(__INSTANCE, 7, 24, Long.class, "expiration");

    public final static Property<AlbumTable> isExpired = new Property<>(__INSTANCE, 8, 25, Boolean.class, "isExpired");

    public final static Property<AlbumTable> ownerName = new Property<>(__INSTANCE, 9, 26, String.class, "ownerName");

    public final static Property<AlbumTable> ownerId = new Property<>(__INSTANCE, 10, 27, Long.class, "ownerId");

    public final static Property<AlbumTable> shareRoles = new Property<>(__INSTANCE, 11, 33, String.class, "shareRoles", false, "shareRoles", ShareRoleItemListConverter.class, List.class);

    public final static Property<AlbumTable> viewPermission = new Property<>(__INSTANCE, 12, 28, boolean.class, "viewPermission");

    public final static Property<AlbumTable> downloadPermission = new Property<>(__INSTANCE, 13, 29, boolean.class, "downloadPermission");

    public final static Property<AlbumTable> uploadPermission = new Property<>(__INSTANCE, 14, 30, boolean.class, "uploadPermission");

    public final static Property<AlbumTable> managePermission = new Property<>(__INSTANCE, 15, 31, boolean.class, "managePermission");

    public final static Property<AlbumTable> ownPermission = new Property<>(__INSTANCE, 16, 32, boolean.class, "ownPermission");

    /**
     * The position and the model id are independent: type is at position 17 but has model id 2,
     * and createTime is at position 23 with model id 37.
     */
    public final static Property<AlbumTable> type = new Property<>(__INSTANCE, 17, 2, String.class, "type", false, "type", NormalAlbumTypeConverter.class, AlbumRepository.NormalAlbumType.class);

    public final static Property<AlbumTable> name = new Property<>(__INSTANCE, 18, 3, String.class, "name");

    public final static Property<AlbumTable> itemCount = new Property<>(__INSTANCE, 19, 4, int.class, "itemCount");

    public final static Property<AlbumTable> isShared = new Property<>(__INSTANCE, 20, 5, boolean.class, "isShared");

    public final static Property<AlbumTable> startTime = new Property<>(__INSTANCE, 21, 6, long.class, "startTime");

    public final static Property<AlbumTable> endTime = new Property<>(__INSTANCE, 22, 7, long.class, "endTime");

    public final static Property<AlbumTable> createTime = new Property<>(__INSTANCE, 23, 37, long.class, "createTime");

    public final static Property<AlbumTable> temporaryShared = new Property<>(__INSTANCE, 24, 8, boolean.class, "temporaryShared");

    public final static Property<AlbumTable> passphrase = new Property<>(__INSTANCE, 25, 9, String.class, "passphrase");

    public final static Property<AlbumTable> ownerUserId = new Property<>(__INSTANCE, 26, 10, long.class, "ownerUserId");

    public final static Property<AlbumTable> isSharedWithMe = new Property<>(__INSTANCE, 27, 11, boolean.class, "isSharedWithMe");

    public final static Property<AlbumTable> freezeAlbum = new Property<>(__INSTANCE, 28, 34, boolean.class, "freezeAlbum");

    public final static Property<AlbumTable> condition = new Property<>(__INSTANCE, 29, 35, String.class, "condition", false, "condition", AlbumConditionConverter.class, AlbumCondition.class);

    public final static Property<AlbumTable> providerCount = new Property<>(__INSTANCE, 30, 36, int.class, "providerCount");

    public final static Property<AlbumTable> xlStatus = new Property<>(__INSTANCE, 31, 13, String.class, "xlStatus");

    public final static Property<AlbumTable> mStatus = new Property<>(__INSTANCE, 32, 14, String.class, "mStatus");

    public final static Property<AlbumTable> smStatus = new Property<>(__INSTANCE, 33, 15, String.class, "smStatus");

    public final static Property<AlbumTable> cacheKey = new Property<>(__INSTANCE, 34, 16, String.class, "cacheKey");

    public final static Property<AlbumTable> thumbUnitId = new Property<>(__INSTANCE, 35, 17, long.class, "thumbUnitId");

    /**
     * The array index of each entry equals the Property's position argument, for example type at
     * index 17. Reordering entries without changing those arguments would break the match.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AlbumTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            sharingLink,
            sharingPassphrase,
            sharingMtime,
            sharingType,
            privacyType,
            enablePassword,
            expiration,
            isExpired,
            ownerName,
            ownerId,
            shareRoles,
            viewPermission,
            downloadPermission,
            uploadPermission,
            managePermission,
            ownPermission,
            type,
            name,
            itemCount,
            isShared,
            startTime,
            endTime,
            createTime,
            temporaryShared,
            passphrase,
            ownerUserId,
            isSharedWithMe,
            freezeAlbum,
            condition,
            providerCount,
            xlStatus,
            mStatus,
            smStatus,
            cacheKey,
            thumbUnitId
    };

    /**
     * The same object as id, exposed through getIdProperty.
     */
    public final static Property<AlbumTable> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AlbumTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AlbumTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AlbumTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AlbumTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AlbumTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the entity. AlbumTableCursor.getId and the store both reach it
     * through __ID_GETTER.
     */
    static final class AlbumTableIdGetter implements IdGetter<AlbumTable> {
        @Override
        public long getId(AlbumTable object) {
            return object.getId();
        }
    }

}
