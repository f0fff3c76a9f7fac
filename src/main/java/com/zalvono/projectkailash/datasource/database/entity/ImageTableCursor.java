/*
 * Writes ImageTable entities into the ObjectBox store through one native cursor inside a
 * transaction. put first stores any pending similarGroup target through a SimilarTable cursor. It
 * then streams the entity's values to native code in a chain of collect calls: the first is
 * flagged PUT_FLAG_FIRST and the last is flagged PUT_FLAG_COMPLETE with the entity's id, which
 * ends the put. The id that the last call returns is copied back into the entity, the store is
 * attached to it, and its tags and peopleRelation lists are applied using that id. Column ids come
 * from ImageTable_, and instances are made through the nested Factory.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.ImageTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.LiveTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.NotSyncReasonConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "ImageTable".
 */
public final class ImageTableCursor extends Cursor<ImageTable> {
    /**
     * Converters turn the ImageType, LiveType and NotSyncReason enums into the String values
     * stored in their columns; each cursor holds one instance of each and reuses it on every put
     * call.
     */
    private final ImageTypeConverter typeConverter = new ImageTypeConverter();
    private final LiveTypeConverter liveTypeConverter = new LiveTypeConverter();
    private final NotSyncReasonConverter notSyncReasonConverter = new NotSyncReasonConverter();
    /**
     * Reads itemId, which is the primary key, so getId returns whatever getItemId holds.
     */
    private static final ImageTable_.ImageTableIdGetter ID_GETTER = ImageTable_.__ID_GETTER;

    /**
     * Schema property ids are cached here so put can pass them as plain ints; each is the third
     * constructor argument in ImageTable_, not the ordinal, e.g. __ID_mediaStoreId is 41 while
     * mediaStoreId has ordinal 1.
     */
    private static final int __ID_mediaStoreId = ImageTable_.mediaStoreId.id;
    private static final int __ID_inTeamLib = ImageTable_.inTeamLib.id;
    private static final int __ID_isSharedWithMe = ImageTable_.isSharedWithMe.id;
    private static final int __ID_type = ImageTable_.type.id;
    private static final int __ID_time = ImageTable_.time.id;
    private static final int __ID_fileName = ImageTable_.fileName.id;
    private static final int __ID_fileSize = ImageTable_.fileSize.id;
    private static final int __ID_mediaStoreFileSize = ImageTable_.mediaStoreFileSize.id;
    private static final int __ID_storagePlace = ImageTable_.storagePlace.id;
    private static final int __ID_indexedTime = ImageTable_.indexedTime.id;
    private static final int __ID_ownerUserId = ImageTable_.ownerUserId.id;
    private static final int __ID_liveType = ImageTable_.liveType.id;
    private static final int __ID_description = ImageTable_.description.id;
    private static final int __ID_orientation = ImageTable_.orientation.id;
    private static final int __ID_orientationOriginal = ImageTable_.orientationOriginal.id;
    private static final int __ID_geocodingId = ImageTable_.geocodingId.id;
    private static final int __ID_thumbMtime = ImageTable_.thumbMtime.id;
    private static final int __ID_thumbVersion = ImageTable_.thumbVersion.id;
    private static final int __ID_folder = ImageTable_.folder.id;
    private static final int __ID_rating = ImageTable_.rating.id;
    private static final int __ID_duration = ImageTable_.duration.id;
    private static final int __ID_camera = ImageTable_.camera.id;
    private static final int __ID_focalLength = ImageTable_.focalLength.id;
    private static final int __ID_iso = ImageTable_.iso.id;
    private static final int __ID_exposureTime = ImageTable_.exposureTime.id;
    private static final int __ID_aperture = ImageTable_.aperture.id;
    private static final int __ID_lens = ImageTable_.lens.id;
    private static final int __ID_width = ImageTable_.width.id;
    private static final int __ID_height = ImageTable_.height.id;
    private static final int __ID_latitude = ImageTable_.latitude.id;
    private static final int __ID_longitude = ImageTable_.longitude.id;
    private static final int __ID_xlStatus = ImageTable_.xlStatus.id;
    private static final int __ID_mStatus = ImageTable_.mStatus.id;
    private static final int __ID_smStatus = ImageTable_.smStatus.id;
    private static final int __ID_cacheKey = ImageTable_.cacheKey.id;
    private static final int __ID_thumbUnitId = ImageTable_.thumbUnitId.id;
    private static final int __ID_localUri = ImageTable_.localUri.id;
    private static final int __ID_localPath = ImageTable_.localPath.id;
    private static final int __ID_localVersionKey = ImageTable_.localVersionKey.id;
    private static final int __ID_mTime = ImageTable_.mTime.id;
    private static final int __ID_notSyncReason = ImageTable_.notSyncReason.id;
    private static final int __ID_parentFolderSynced = ImageTable_.parentFolderSynced.id;
    private static final int __ID_duplicateHash = ImageTable_.duplicateHash.id;
    private static final int __ID_isScreenShot = ImageTable_.isScreenShot.id;
    private static final int __ID_isFrontCamera = ImageTable_.isFrontCamera.id;
    private static final int __ID_duplicateId = ImageTable_.duplicateId.id;
    private static final int __ID_isTopPick = ImageTable_.isTopPick.id;
    private static final int __ID_similarGroupId = ImageTable_.similarGroupId.id;

    /**
     * Wraps a native cursor handle opened within tx; ImageTable_.__INSTANCE supplies the entity
     * metadata to the base cursor.
     */
    public ImageTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ImageTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ImageTable entity) {
        // Per the put comment, a result of 0 marks an entity that has no id yet.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills it ID property if it has one.
     * If the entity object did not have an ID ({@code 0}), it may have been inserted with an ID assigned
     * to its ID property (the ID property needs to be of type long).
     */
    @Override
    public long put(ImageTable entity) {
        {
            // When internalRequiresPutTarget reports that the similarGroup target needs storing,
            // it is put first, so that similarGroup.getTargetId(), read in the final collect call,
            // yields the target's stored id.
            ToOne<?> similarGroup = entity.similarGroup;
            if (similarGroup != null && similarGroup.internalRequiresPutTarget()) {
                @SuppressWarnings("rawtypes")
                Cursor targetCursor = getRelationTargetCursor(SimilarTable.class);
                try {
                    //noinspection unchecked
                    similarGroup.internalPutTarget(targetCursor);
                } finally {
                    // Closed in finally so the SimilarTable cursor is released even if putting the
                    // target throws.
                    targetCursor.close();
                }
            }
        }

        // Every nullable value is sent with property id 0 when null, which leaves that slot unused
        // so no value is written for it; enums are converted to their String form only when
        // non-null.
        ImageTable.ImageType type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        String type2 = type != null ? typeConverter.convertToDatabaseValue(type) : null;
        String fileName = entity.getFileName();
        int __id7 = fileName != null ? __ID_fileName : 0;
        String storagePlace = entity.getStoragePlace();
        int __id9 = storagePlace != null ? __ID_storagePlace : 0;
        ImageTable.LiveType liveType = entity.getLiveType();
        int __id12 = liveType != null ? __ID_liveType : 0;
        String liveType2 = liveType != null ? liveTypeConverter.convertToDatabaseValue(liveType) : null;
        // Each collect400000 call carries up to four String properties; PUT_FLAG_FIRST starts the
        // put here, and the key argument stays 0 on every call until the final one.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id5, type2, __id7, fileName, __id9, storagePlace, __id12, liveType2);
        String description = entity.getDescription();
        int __id24 = description != null ? __ID_description : 0;
        String folder = entity.getFolder();
        int __id29 = folder != null ? __ID_folder : 0;
        String camera = entity.getCamera();
        int __id30 = camera != null ? __ID_camera : 0;
        String focalLength = entity.getFocalLength();
        int __id31 = focalLength != null ? __ID_focalLength : 0;
        collect400000(cursor, 0, 0,
                __id24, description, __id29, folder, __id30, camera, __id31, focalLength);
        String iso = entity.getIso();
        int __id32 = iso != null ? __ID_iso : 0;
        String exposureTime = entity.getExposureTime();
        int __id33 = exposureTime != null ? __ID_exposureTime : 0;
        String aperture = entity.getAperture();
        int __id34 = aperture != null ? __ID_aperture : 0;
        String lens = entity.getLens();
        int __id35 = lens != null ? __ID_lens : 0;
        collect400000(cursor, 0, 0,
                __id32, iso, __id33, exposureTime, __id34, aperture, __id35, lens);
        String xlStatus = entity.getXlStatus();
        int __id19 = xlStatus != null ? __ID_xlStatus : 0;
        String mStatus = entity.getMStatus();
        int __id20 = mStatus != null ? __ID_mStatus : 0;
        String smStatus = entity.getSmStatus();
        int __id21 = smStatus != null ? __ID_smStatus : 0;
        String cacheKey = entity.getCacheKey();
        int __id22 = cacheKey != null ? __ID_cacheKey : 0;
        collect400000(cursor, 0, 0,
                __id19, xlStatus, __id20, mStatus, __id21, smStatus, __id22, cacheKey);
        String localUri = entity.getLocalUri();
        int __id42 = localUri != null ? __ID_localUri : 0;
        String localPath = entity.getLocalPath();
        int __id46 = localPath != null ? __ID_localPath : 0;
        ImageTable.NotSyncReason notSyncReason = entity.getNotSyncReason();
        int __id44 = notSyncReason != null ? __ID_notSyncReason : 0;
        String notSyncReason2 = notSyncReason != null ? notSyncReasonConverter.convertToDatabaseValue(notSyncReason) : null;
        String duplicateHash = entity.getDuplicateHash();
        int __id48 = duplicateHash != null ? __ID_duplicateHash : 0;
        collect400000(cursor, 0, 0,
                __id42, localUri, __id46, localPath, __id44, notSyncReason2, __id48, duplicateHash);
        // The collect313311 slots are, in order: three Strings and one byte array (all unused
        // here), then three longs, three ints, one float and one double, matched to the types
        // declared in ImageTable_; unused numeric slots pass id 0 and value 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_mediaStoreId, entity.getMediaStoreId(), __ID_time, entity.getTime(), __ID_fileSize, entity.getFileSize(), __ID_orientation, entity.getOrientation(), __ID_orientationOriginal, entity.getOrientationOriginal(), __ID_geocodingId, entity.getGeocodingId(), 0, 0, __ID_latitude, entity.getLatitude());
        // ownerUserId is a boxed Long, so when it is null both its id and its value become 0 and
        // no value is written.
        Long ownerUserId = entity.getOwnerUserId();
        int __id10 = ownerUserId != null ? __ID_ownerUserId : 0;
        // inTeamLib, like every boolean in this method, is stored in an int slot as 1 for true and
        // 0 for false.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_mediaStoreFileSize, entity.getMediaStoreFileSize(), __ID_indexedTime, entity.getIndexedTime(), __id10, __id10 != 0 ? ownerUserId : 0, __ID_thumbVersion, entity.getThumbVersion(), __ID_rating, entity.getRating(), __ID_inTeamLib, entity.getInTeamLib() ? 1 : 0, 0, 0, __ID_longitude, entity.getLongitude());
        // width and height go in long slots because ImageTable_ declares them long.class, unlike
        // orientation and rating, which are int.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_thumbMtime, entity.getThumbMtime(), __ID_duration, entity.getDuration(), __ID_width, entity.getWidth(), __ID_isSharedWithMe, entity.isSharedWithMe() ? 1 : 0, __ID_parentFolderSynced, entity.getParentFolderSynced()? 1: 0, __ID_isScreenShot, entity.isScreenShot()? 1: 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_height, entity.getHeight(), __ID_thumbUnitId, entity.getThumbUnitId(), __ID_localVersionKey, entity.getLocalVersionKey(), __ID_isFrontCamera, entity.isFrontCamera()? 1: 0, __ID_isTopPick, entity.isTopPick()? 1: 0, 0, 0, 0, 0, 0, 0);
        // mTime is a boxed Long and gets the same null handling as ownerUserId.
        Long mTime = entity.getMTime();
        int __id43 = mTime != null ? __ID_mTime : 0;
        // The final call passes the current itemId as key with PUT_FLAG_COMPLETE and returns the
        // stored id; per the method comment, a key of 0 gets a new id. similarGroupId is taken
        // from the relation's target id, not from a getter.
        long id = collect313311(cursor, entity.getItemId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id43, mTime != null ? mTime : 0, __ID_duplicateId, entity.getDuplicateId(), __ID_similarGroupId, entity.similarGroup.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // With the id written back, a later put of the same object targets this row instead of
        // inserting another.
        entity.setItemId(id);

        // Runs after the id is known so that tags and peopleRelation changes are applied against
        // this entity's id; attachEntity first gives the entity the store that its relation
        // objects work with.
        attachEntity(entity);
        checkApplyToManyToDb(entity.tags, TagTable.class);
        checkApplyToManyToDb(entity.peopleRelation, ImagePeopleRelationTable.class);
        return id;
    }

    private void attachEntity(ImageTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Reached through ImageTable_.__CURSOR_FACTORY, which is how ObjectBox gets an
     * ImageTableCursor for each native cursor handle.
     */
    static final class Factory implements CursorFactory<ImageTable> {
        @Override
        public Cursor<ImageTable> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ImageTableCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
