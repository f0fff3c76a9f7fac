/*
 * Writes UploadQueueTable entities into an ObjectBox store by flattening each entity's properties
 * into a series of native collect calls. Property ids come from the UploadQueueTable_ metadata,
 * and enum-like values pass through the four converter fields before storage. put opens with a
 * call flagged PUT_FLAG_FIRST and ends with one flagged PUT_FLAG_COMPLETE that carries the entity
 * id. The id returned by that last call is written back into the entity. The nested Factory is
 * what the metadata class hands to ObjectBox so it can create this cursor for a transaction.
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

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Generated code - do not modify.
 */
public final class UploadQueueTableCursor extends Cursor<UploadQueueTable> {
    /**
     * A single stateless getter is shared by every cursor instance.
     */
    private static final UploadQueueTable_.UploadQueueTableIdGetter ID_GETTER = UploadQueueTable_.__ID_GETTER;

    /**
     * Each cursor holds its own converter instances, which map UploadStatus, UploadType,
     * ProviderType and UploadFailReason to stored numbers. put calls them only after a null check,
     * so they never receive null from this class.
     */
    private final UploadStatusConverter statusConverter = new UploadStatusConverter();

    private final UploadTypeConverter uploadTypeConverter = new UploadTypeConverter();

    private final ProviderTypeConverter providerTypeConverter = new ProviderTypeConverter();

    private final UploadFailReasonConverter failReasonConverter = new UploadFailReasonConverter();
    /**
     * Property ids are cached once per class load. put addresses each column by these ids, not by
     * the property's position.
     */
    private static final int __ID_srcUri = UploadQueueTable_.srcUri.id;
    private static final int __ID_fileName = UploadQueueTable_.fileName.id;
    private static final int __ID_ext = UploadQueueTable_.ext.id;
    private static final int __ID_fileSize = UploadQueueTable_.fileSize.id;
    private static final int __ID_lastModified = UploadQueueTable_.lastModified.id;
    private static final int __ID_takenTime = UploadQueueTable_.takenTime.id;
    private static final int __ID_status = UploadQueueTable_.status.id;
    private static final int __ID_albumId = UploadQueueTable_.albumId.id;
    private static final int __ID_albumName = UploadQueueTable_.albumName.id;
    private static final int __ID_folderId = UploadQueueTable_.folderId.id;
    private static final int __ID_errorCode = UploadQueueTable_.errorCode.id;
    private static final int __ID_errorMessage = UploadQueueTable_.errorMessage.id;
    private static final int __ID_toTeamLib = UploadQueueTable_.toTeamLib.id;
    private static final int __ID_uploadType = UploadQueueTable_.uploadType.id;
    private static final int __ID_uploadFolder = UploadQueueTable_.uploadFolder.id;
    private static final int __ID_passphrase = UploadQueueTable_.passphrase.id;
    private static final int __ID_convertTempFilepath = UploadQueueTable_.convertTempFilepath.id;
    private static final int __ID_isConvertFileSuccess = UploadQueueTable_.isConvertFileSuccess.id;
    private static final int __ID_uploadTotalContentLength = UploadQueueTable_.uploadTotalContentLength.id;
    private static final int __ID_isVideo = UploadQueueTable_.isVideo.id;
    private static final int __ID_providerType = UploadQueueTable_.providerType.id;
    private static final int __ID_failReason = UploadQueueTable_.failReason.id;

    public UploadQueueTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UploadQueueTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UploadQueueTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UploadQueueTable entity) {
        // Strings go four per collect call. A null string gets property id 0, which makes the
        // collect call skip that slot, so the property is left unset.
        String srcUri = entity.getSrcUri();
        int __id1 = srcUri != null ? __ID_srcUri : 0;
        String fileName = entity.getFileName();
        int __id2 = fileName != null ? __ID_fileName : 0;
        String ext = entity.getExt();
        int __id3 = ext != null ? __ID_ext : 0;
        String albumName = entity.getAlbumName();
        int __id10 = albumName != null ? __ID_albumName : 0;

        // The first call passes 0 as the id together with PUT_FLAG_FIRST. The real entity id is
        // supplied only on the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, srcUri, __id2, fileName, __id3, ext, __id10, albumName);

        String errorMessage = entity.getErrorMessage();
        int __id13 = errorMessage != null ? __ID_errorMessage : 0;
        String uploadFolder = entity.getUploadFolder();
        int __id15 = uploadFolder != null ? __ID_uploadFolder : 0;
        String passphrase = entity.getPassphrase();
        int __id16 = passphrase != null ? __ID_passphrase : 0;
        String convertTempFilepath = entity.getConvertTempFilepath();
        int __id17 = convertTempFilepath != null ? __ID_convertTempFilepath : 0;

        collect400000(cursor, 0, 0, __id13, errorMessage, __id15, uploadFolder, __id16, passphrase, __id17, convertTempFilepath);

        Integer errorCode = entity.getErrorCode();
        int __id12 = errorCode != null ? __ID_errorCode : 0;
        UploadType uploadType = entity.getUploadType();
        int __id14 = uploadType != null ? __ID_uploadType : 0;
        ProviderType providerType = entity.getProviderType();
        int __id22 = providerType != null ? __ID_providerType : 0;

        // This call fills the long and int slots. The four leading (0, null) pairs are unused
        // string and byte-array slots. fileSize, lastModified and takenTime are always written,
        // while errorCode, uploadType and providerType are written only when non-null. The
        // trailing zero pairs leave the float and double slots empty. Because of the ternaries,
        // errorCode is unboxed and the converters run only after the null check passes.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_fileSize, entity.getFileSize(), __ID_lastModified, entity.getLastModified(), __ID_takenTime, entity.getTakenTime(),
                __id12, __id12 != 0 ? errorCode : 0,
                __id14, __id14 != 0 ? uploadTypeConverter.convertToDatabaseValue(uploadType) : 0,
                __id22, __id22 != 0 ? providerTypeConverter.convertToDatabaseValue(providerType) : 0,
                0, 0, 0, 0);

        UploadStatus status = entity.getStatus();
        int __id7 = status != null ? __ID_status : 0;

        // status is stored only when non-null. albumId, folderId and uploadTotalContentLength are
        // written every time, so a value of 0 is stored as 0 rather than left unset.
        collect004000(cursor, 0, 0, __id7, __id7 != 0 ? statusConverter.convertToDatabaseValue(status) : 0, __ID_albumId, entity.getAlbumId(), __ID_folderId, entity.getFolderId(), __ID_uploadTotalContentLength, entity.getUploadTotalContentLength());

        UploadFailReason failReason = entity.getFailReason();
        int __id29 = failReason != null ? __ID_failReason : 0;
        Boolean toTeamLib = entity.getToTeamLib();
        // toTeamLib is a nullable Boolean. In the final call, the && evaluates it only when its id
        // is non-zero, so a null is never unboxed and stays unset, while true and false are stored
        // as 1 and 0.
        int __id13_ = toTeamLib != null ? __ID_toTeamLib : 0;

        // The completing call carries entity.getId() and PUT_FLAG_COMPLETE and returns the stored
        // id; in ObjectBox, an id of 0 requests a newly assigned one. isConvertFileSuccess and
        // isVideo are always stored as 1 or 0, and failReason only when non-null.
        long __insertedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id29, __id29 != 0 ? failReasonConverter.convertToDatabaseValue(failReason) : 0, 
                __id13_, __id13_ != 0 && toTeamLib ? 1 : 0, 
                __ID_isConvertFileSuccess, entity.isConvertFileSuccess() ? 1 : 0, 
                __ID_isVideo, entity.isVideo() ? 1 : 0);

        // Writing the returned id back means a later put of the same object updates that record
        // instead of inserting a second one.
        entity.setId(__insertedId);
        return __insertedId;
    }

    /**
     * ObjectBox obtains cursors for this entity through this factory, reached via
     * UploadQueueTable_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<UploadQueueTable> {
        @Override
        public Cursor<UploadQueueTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UploadQueueTableCursor(tx, cursor, boxStore);
        }
    }
}
