/*
 * Describes the UploadQueueTable entity to ObjectBox: its names, entity id, cursor factory, id
 * getter and one Property per stored field. Each Property pairs a position in __ALL_PROPERTIES
 * with a separate property id. UploadQueueTableCursor reads those ids to address columns when
 * writing, and query code can refer to the public Property fields. Properties with a converter
 * record both the stored type and the Java type, so stored numbers can be mapped back to
 * UploadStatus, UploadType, ProviderType or UploadFailReason.
 */
package com.zalvono.projectkailash.upload.datasource.entity;

import com.zalvono.projectkailash.upload.datasource.ProviderType;
import com.zalvono.projectkailash.upload.datasource.UploadStatus;
import com.zalvono.projectkailash.upload.datasource.UploadType;
import com.zalvono.projectkailash.upload.datasource.entity.propertyconverter.ProviderTypeConverter;
import com.zalvono.projectkailash.upload.datasource.entity.propertyconverter.UploadFailReasonConverter;
import com.zalvono.projectkailash.upload.datasource.entity.propertyconverter.UploadStatusConverter;
import com.zalvono.projectkailash.upload.datasource.entity.propertyconverter.UploadTypeConverter;
import com.zalvono.sylibx.symediauploader.core.UploadFailReason;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Generated code - do not modify.
 */
public final class UploadQueueTable_ implements EntityInfo<UploadQueueTable> {

    public static final String __ENTITY_NAME = "UploadQueueTable";

    public static final String __DB_NAME = "UploadQueueTable";

    /**
     * Must stay equal to the literal that getEntityId returns.
     */
    public static final int __ENTITY_ID = 38;

    public static final Class<UploadQueueTable> __ENTITY_CLASS = UploadQueueTable.class;

    /**
     * One factory instance is shared; getCursorFactory returns it to ObjectBox, which uses it to
     * build an UploadQueueTableCursor per transaction.
     */
    public static final CursorFactory<UploadQueueTable> __CURSOR_FACTORY = new UploadQueueTableCursor.Factory();

    static final UploadQueueTableIdGetter __ID_GETTER = new UploadQueueTableIdGetter();

    /**
     * __INSTANCE is declared before the Property fields because static fields initialize in
     * textual order. If it were declared after them, each Property would be built with a null
     * entity.
     */
    public static final UploadQueueTable_ __INSTANCE = new UploadQueueTable_();
    /**
     * The arguments are the position, the property id, the stored type and the name; true marks
     * this as the id property. Here the position is 0 and the property id is 1.
     */
    public static final Property<UploadQueueTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Property ids do not follow positions: srcUri sits at position 1 but has id 20. The cursor
     * therefore uses .id and never the position.
     */
    public static final Property<UploadQueueTable> srcUri = new Property<>(__INSTANCE, 1, 20, String.class, "srcUri");
    public static final Property<UploadQueueTable> fileName = new Property<>(__INSTANCE, 2, 3, String.class, "fileName");
    public static final Property<UploadQueueTable> ext = new Property<>(__INSTANCE, 3, 4, String.class, "ext");
    public static final Property<UploadQueueTable> fileSize = new Property<>(__INSTANCE, 4, 5, long.class, "fileSize");
    public static final Property<UploadQueueTable> lastModified = new Property<>(__INSTANCE, 5, 7, long.class, "lastModified");
    public static final Property<UploadQueueTable> takenTime = new Property<>(__INSTANCE, 6, 30, long.class, "takenTime");
    /**
     * status is stored as long and converted through UploadStatusConverter to UploadStatus.
     * uploadType and providerType use the same pattern with an int store, and failReason with a
     * long store.
     */
    public static final Property<UploadQueueTable> status = new Property<>(__INSTANCE, 7, 8, long.class, "status", false, "status", UploadStatusConverter.class, UploadStatus.class);
    public static final Property<UploadQueueTable> albumId = new Property<>(__INSTANCE, 8, 9, long.class, "albumId");
    public static final Property<UploadQueueTable> albumName = new Property<>(__INSTANCE, 9, 10, String.class, "albumName");
    public static final Property<UploadQueueTable> folderId = new Property<>(__INSTANCE, 10, 11, long.class, "folderId");
    public static final Property<UploadQueueTable> errorCode = new Property<>(__INSTANCE, 11, 12, Integer.class, "errorCode");
    public static final Property<UploadQueueTable> errorMessage = new Property<>(__INSTANCE, 12, 26, String.class, "errorMessage");
    /**
     * Typed as boxed Boolean so it can be null. The cursor leaves a null value unset instead of
     * writing 0.
     */
    public static final Property<UploadQueueTable> toTeamLib = new Property<>(__INSTANCE, 13, 13, Boolean.class, "toTeamLib");
    public static final Property<UploadQueueTable> uploadType = new Property<>(__INSTANCE, 14, 14, int.class, "uploadType", false, "uploadType", UploadTypeConverter.class, UploadType.class);
    public static final Property<UploadQueueTable> uploadFolder = new Property<>(__INSTANCE, 15, 15, String.class, "uploadFolder");
    public static final Property<UploadQueueTable> passphrase = new Property<>(__INSTANCE, 16, 16, String.class, "passphrase");
    public static final Property<UploadQueueTable> convertTempFilepath = new Property<>(__INSTANCE, 17, 17, String.class, "convertTempFilepath");
    public static final Property<UploadQueueTable> isConvertFileSuccess = new Property<>(__INSTANCE, 18, 18, boolean.class, "isConvertFileSuccess");
    public static final Property<UploadQueueTable> uploadTotalContentLength = new Property<>(__INSTANCE, 19, 25, long.class, "uploadTotalContentLength");
    public static final Property<UploadQueueTable> isVideo = new Property<>(__INSTANCE, 20, 28, boolean.class, "isVideo");
    public static final Property<UploadQueueTable> providerType = new Property<>(__INSTANCE, 21, 31, int.class, "providerType", false, "providerType", ProviderTypeConverter.class, ProviderType.class);
    public static final Property<UploadQueueTable> failReason = new Property<>(__INSTANCE, 22, 29, long.class, "failReason", false, "failReason", UploadFailReasonConverter.class, UploadFailReason.class);

    /**
     * The array order matches positions 0 through 22 in the constructors above. A new property
     * needs both the next position number and an entry here in the same place.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UploadQueueTable>[] __ALL_PROPERTIES = new Property[]{
        id,
        srcUri,
        fileName,
        ext,
        fileSize,
        lastModified,
        takenTime,
        status,
        albumId,
        albumName,
        folderId,
        errorCode,
        errorMessage,
        toTeamLib,
        uploadType,
        uploadFolder,
        passphrase,
        convertTempFilepath,
        isConvertFileSuccess,
        uploadTotalContentLength,
        isVideo,
        providerType,
        failReason
    };

    /**
     * The id property, also returned by getIdProperty.
     */
    public static final Property<UploadQueueTable> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UploadQueueTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<UploadQueueTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UploadQueueTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<UploadQueueTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<UploadQueueTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID, written out as a literal, so the two must be
        // changed together.
        return 38;
    }

    /**
     * Delegates to the entity's own getId. The cursor's getId and the value written back after put
     * both go through the entity's id field.
     */
    static final class UploadQueueTableIdGetter implements IdGetter<UploadQueueTable> {
        @Override
        public long getId(UploadQueueTable object) {
            return object.getId();
        }
    }

}
