/*
 * Describes the FolderTable entity to ObjectBox: its names, entity id, id getter, cursor factory
 * and one Property per stored field. Each Property ties a Java field to a database property id.
 * The EntityInfo getters only return these statics, and FolderTableCursor reads the property ids
 * from here when it writes. Static fields initialize in textual order, so __INSTANCE must stay
 * above the Property declarations that take it as their owner.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.PrivacyTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.ShareRoleItemListConverter;
import com.zalvono.projectkailash.ui.publicshare.SharingManager;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "FolderTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FolderTable_ implements EntityInfo<FolderTable> {

    /**
     * The entity name and the database name are the same string. getEntityName and getDbName
     * return them.
     */
    public static final String __ENTITY_NAME = "FolderTable";

    public static final String __DB_NAME = "FolderTable";

    /**
     * getEntityId returns this value as the entity's id in the store's model.
     */
    public static final int __ENTITY_ID = 25;

    public static final Class<FolderTable> __ENTITY_CLASS = FolderTable.class;

    /**
     * Returned by getCursorFactory. Each call on it creates a FolderTableCursor for the given
     * transaction.
     */
    public static final CursorFactory<FolderTable> __CURSOR_FACTORY = new FolderTableCursor.Factory();

    /**
     * Shared with FolderTableCursor, which uses it in getId.
     */
    static final FolderTableIdGetter __ID_GETTER = new FolderTableIdGetter();

    /**
     * Must be created before the properties below, which receive it as their owner. If declared
     * below them, it would still be null when they are built.
     */
    public static final FolderTable_ __INSTANCE = new FolderTable_();

    /**
     * The arguments are owner, ordinal (position in __ALL_PROPERTIES), property id, Java type and
     * name. The trailing true marks this as the id property, which is also exposed as
     * __ID_PROPERTY.
     */
    public static final Property<FolderTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<FolderTable> sharingLink = new Property<>(__INSTANCE, 1, 2, String.class, "sharingLink");

    public static final Property<FolderTable> sharingPassphrase = new Property<>(__INSTANCE, 2, 3, String.class, "sharingPassphrase");

    public static final Property<FolderTable> sharingMtime = new Property<>(__INSTANCE, 3, 4, Long.class, "sharingMtime");

    public static final Property<FolderTable> sharingType = new Property<>(__INSTANCE, 4, 5, String.class, "sharingType");

    /**
     * Stored as a String but exposed as SharingManager.PrivacyType through PrivacyTypeConverter,
     * the same converter FolderTableCursor applies on put.
     */
    public static final Property<FolderTable> privacyType = new Property<>(__INSTANCE, 5, 6, String.class, "privacyType", false, "privacyType", PrivacyTypeConverter.class, SharingManager.PrivacyType.class);

    public static final Property<FolderTable> enablePassword = new Property<>(__INSTANCE, 6, 7, boolean.class, "enablePassword");

    public static final Property<FolderTable> expiration = new Property<>(__INSTANCE, 7, 8, Long.class, "expiration");

    public static final Property<FolderTable> isExpired = new Property<>(__INSTANCE, 8, 9, Boolean.class, "isExpired");

    public static final Property<FolderTable> ownerName = new Property<>(__INSTANCE, 9, 10, String.class, "ownerName");

    public static final Property<FolderTable> ownerId = new Property<>(__INSTANCE, 10, 11, Long.class, "ownerId");

    /**
     * Stored as one String and converted from and to a List by ShareRoleItemListConverter.
     */
    public static final Property<FolderTable> shareRoles = new Property<>(__INSTANCE, 11, 12, String.class, "shareRoles", false, "shareRoles", ShareRoleItemListConverter.class, List.class);

    public static final Property<FolderTable> viewPermission = new Property<>(__INSTANCE, 12, 13, boolean.class, "viewPermission");

    public static final Property<FolderTable> downloadPermission = new Property<>(__INSTANCE, 13, 14, boolean.class, "downloadPermission");

    public static final Property<FolderTable> uploadPermission = new Property<>(__INSTANCE, 14, 15, boolean.class, "uploadPermission");

    public static final Property<FolderTable> managePermission = new Property<>(__INSTANCE, 15, 16, boolean.class, "managePermission");

    public static final Property<FolderTable> ownPermission = new Property<>(__INSTANCE, 16, 17, boolean.class, "ownPermission");

    public static final Property<FolderTable> inTeamLib = new Property<>(__INSTANCE, 17, 18, boolean.class, "inTeamLib");

    public static final Property<FolderTable> folderPath = new Property<>(__INSTANCE, 18, 19, String.class, "folderPath");

    public static final Property<FolderTable> parentId = new Property<>(__INSTANCE, 19, 20, long.class, "parentId");

    /**
     * From here the ordinal and the property id diverge. shared has ordinal 20 but id 22, and
     * thumbnailList has ordinal 22 but id 21. The cursor uses .id, so the stored slot follows the
     * id, not the declaration order.
     */
    public static final Property<FolderTable> shared = new Property<>(__INSTANCE, 20, 22, Boolean.class, "shared");

    public static final Property<FolderTable> isParentShared = new Property<>(__INSTANCE, 21, 23, Boolean.class, "isParentShared");

    public static final Property<FolderTable> thumbnailList = new Property<>(__INSTANCE, 22, 21, String.class, "thumbnailList");

    /**
     * Indexed by ordinal: each property sits at the position given by its second constructor
     * argument, 0 through 22.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FolderTable>[] __ALL_PROPERTIES = new Property[]{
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
            inTeamLib,
            folderPath,
            parentId,
            shared,
            isParentShared,
            thumbnailList
    };

    public static final Property<FolderTable> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<FolderTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FolderTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FolderTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FolderTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FolderTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the entity. It serves getIdGetter and FolderTableCursor.getId.
     */
    static final class FolderTableIdGetter implements IdGetter<FolderTable> {
        @Override
        public long getId(FolderTable object) {
            return object.getId();
        }
    }

}
