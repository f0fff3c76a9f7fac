/*
 * Describes the ImageTable entity to ObjectBox: one Property per stored field, the id property and
 * id getter, three relations and the cursor factory, all held in static fields and returned by the
 * EntityInfo methods. The static block builds each Property with its ordinal, which is its
 * position in __ALL_PROPERTIES, and its schema id, which ImageTableCursor reads when writing
 * columns. Declaration order matters because static initialisers run top to bottom. __INSTANCE
 * comes first because every Property receives it, and the array, the id property and the relations
 * come after the block because they read the fields it assigns.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.ImageTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.LiveTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.NotSyncReasonConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "ImageTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ImageTable_ implements EntityInfo<ImageTable> {

    /**
     * Single shared metadata instance; it must exist before the static block runs because each
     * Property constructor is given it as its owning entity.
     */
    public static final ImageTable_ __INSTANCE = new ImageTable_();

    /**
     * These fields are declared here and assigned in the static block; an initialiser placed above
     * that block would read null from them.
     */
    public static final Property<ImageTable> itemId;

    public static final Property<ImageTable> mediaStoreId;

    public static final Property<ImageTable> inTeamLib;

    public static final Property<ImageTable> isSharedWithMe;

    public static final Property<ImageTable> type;

    public static final Property<ImageTable> time;

    public static final Property<ImageTable> fileName;

    public static final Property<ImageTable> fileSize;

    public static final Property<ImageTable> mediaStoreFileSize;

    public static final Property<ImageTable> storagePlace;

    public static final Property<ImageTable> indexedTime;

    public static final Property<ImageTable> ownerUserId;

    public static final Property<ImageTable> liveType;

    public static final Property<ImageTable> description;

    public static final Property<ImageTable> orientation;

    public static final Property<ImageTable> orientationOriginal;

    public static final Property<ImageTable> geocodingId;

    public static final Property<ImageTable> thumbMtime;

    public static final Property<ImageTable> thumbVersion;

    public static final Property<ImageTable> folder;

    public static final Property<ImageTable> rating;

    public static final Property<ImageTable> duration;

    public static final Property<ImageTable> camera;

    public static final Property<ImageTable> focalLength;

    public static final Property<ImageTable> iso;

    public static final Property<ImageTable> exposureTime;

    public static final Property<ImageTable> aperture;

    public static final Property<ImageTable> lens;

    public static final Property<ImageTable> width;

    public static final Property<ImageTable> height;

    public static final Property<ImageTable> latitude;

    public static final Property<ImageTable> longitude;

    public static final Property<ImageTable> xlStatus;

    public static final Property<ImageTable> mStatus;

    public static final Property<ImageTable> smStatus;

    public static final Property<ImageTable> cacheKey;

    public static final Property<ImageTable> thumbUnitId;

    public static final Property<ImageTable> localUri;

    public static final Property<ImageTable> localPath;

    public static final Property<ImageTable> localVersionKey;

    public static final Property<ImageTable> mTime;

    public static final Property<ImageTable> notSyncReason;

    public static final Property<ImageTable> parentFolderSynced;

    public static final Property<ImageTable> duplicateHash;

    public static final Property<ImageTable> isScreenShot;

    public static final Property<ImageTable> isFrontCamera;

    public static final Property<ImageTable> duplicateId;

    public static final Property<ImageTable> isTopPick;

    public static final Property<ImageTable> similarGroupId;

    static {
        // The arguments are owner, ordinal, schema id, Java type and name. Ordinals run 0 to 48 in
        // array order, while schema ids do not follow field order, e.g. mediaStoreId has ordinal 1
        // but id 41. itemId also passes true and its db name, matching its role as __ID_PROPERTY.
        itemId = new Property<>(__INSTANCE, 0, 1, long.class, "itemId", true, "itemId");
        mediaStoreId = new Property<>(__INSTANCE, 1, 41, long.class, "mediaStoreId");
        inTeamLib = new Property<>(__INSTANCE, 2, 2, boolean.class, "inTeamLib");
        isSharedWithMe = new Property<>(__INSTANCE, 3, 3, boolean.class, "isSharedWithMe");
        // Enum-backed columns are declared as String with a converter class and an enum type, so
        // the column holds the converter's String while the entity field holds the enum; type,
        // liveType and notSyncReason follow this pattern, and the cursor calls the same
        // converters.
        type = new Property<>(__INSTANCE, 4, 4, String.class, "type", false,
                "type", ImageTypeConverter.class, ImageTable.ImageType.class);
        time = new Property<>(__INSTANCE, 5, 5, long.class, "time");
        fileName = new Property<>(__INSTANCE, 6, 6, String.class, "fileName");
        fileSize = new Property<>(__INSTANCE, 7, 7, long.class, "fileSize");
        mediaStoreFileSize = new Property<>(__INSTANCE, 8, 52, long.class, "mediaStoreFileSize");
        storagePlace = new Property<>(__INSTANCE, 9, 8, String.class, "storagePlace");
        indexedTime = new Property<>(__INSTANCE, 10, 9, long.class, "indexedTime");
        // Declared as boxed Long, like mTime, so the entity value may be null; in that case
        // ImageTableCursor writes no value for this column.
        ownerUserId = new Property<>(__INSTANCE, 11, 10, Long.class, "ownerUserId");
        liveType = new Property<>(__INSTANCE, 12, 11, String.class, "liveType", false,
                "liveType", LiveTypeConverter.class, ImageTable.LiveType.class);
        description = new Property<>(__INSTANCE, 13, 24, String.class, "description");
        orientation = new Property<>(__INSTANCE, 14, 25, int.class, "orientation");
        orientationOriginal = new Property<>(__INSTANCE, 15, 26, int.class, "orientationOriginal");
        geocodingId = new Property<>(__INSTANCE, 16, 27, int.class, "geocodingId");
        thumbMtime = new Property<>(__INSTANCE, 17, 28, long.class, "thumbMtime");
        thumbVersion = new Property<>(__INSTANCE, 18, 47, int.class, "thumbVersion");
        folder = new Property<>(__INSTANCE, 19, 29, String.class, "folder");
        rating = new Property<>(__INSTANCE, 20, 40, int.class, "rating");
        duration = new Property<>(__INSTANCE, 21, 18, long.class, "duration");
        camera = new Property<>(__INSTANCE, 22, 30, String.class, "camera");
        focalLength = new Property<>(__INSTANCE, 23, 31, String.class, "focalLength");
        iso = new Property<>(__INSTANCE, 24, 32, String.class, "iso");
        exposureTime = new Property<>(__INSTANCE, 25, 33, String.class, "exposureTime");
        aperture = new Property<>(__INSTANCE, 26, 34, String.class, "aperture");
        lens = new Property<>(__INSTANCE, 27, 35, String.class, "lens");
        // width and height are long while orientation, geocodingId, thumbVersion and rating are
        // int, which decides which collect313311 slot group the cursor places each one in.
        width = new Property<>(__INSTANCE, 28, 36, long.class, "width");
        height = new Property<>(__INSTANCE, 29, 37, long.class, "height");
        // latitude and longitude are the only double properties, so each fills the single double
        // slot of a separate collect313311 call in the cursor.
        latitude = new Property<>(__INSTANCE, 30, 38, double.class, "latitude");
        longitude = new Property<>(__INSTANCE, 31, 39, double.class, "longitude");
        xlStatus = new Property<>(__INSTANCE, 32, 19, String.class, "xlStatus");
        mStatus = new Property<>(__INSTANCE, 33, 20, String.class, "mStatus");
        smStatus = new Property<>(__INSTANCE, 34, 21, String.class, "smStatus");
        cacheKey = new Property<>(__INSTANCE, 35, 22, String.class, "cacheKey");
        thumbUnitId = new Property<>(__INSTANCE, 36, 23, long.class, "thumbUnitId");
        localUri = new Property<>(__INSTANCE, 37, 42, String.class, "localUri");
        localPath = new Property<>(__INSTANCE, 38, 46, String.class, "localPath");
        localVersionKey = new Property<>(__INSTANCE, 39, 56, long.class, "localVersionKey");
        mTime = new Property<>(__INSTANCE, 40, 43, Long.class, "mTime");
        notSyncReason = new Property<>(__INSTANCE, 41, 44, String.class, "notSyncReason", false,
                "notSyncReason", NotSyncReasonConverter.class, ImageTable.NotSyncReason.class);
        // Like the other booleans declared here, it is written by the cursor as int 1 or 0.
        parentFolderSynced = new Property<>(__INSTANCE, 42, 45, boolean.class, "parentFolderSynced");
        duplicateHash = new Property<>(__INSTANCE, 43, 48, String.class, "duplicateHash");
        isScreenShot = new Property<>(__INSTANCE, 44, 49, boolean.class, "isScreenShot");
        isFrontCamera = new Property<>(__INSTANCE, 45, 50, boolean.class, "isFrontCamera");
        duplicateId = new Property<>(__INSTANCE, 46, 53, long.class, "duplicateId");
        isTopPick = new Property<>(__INSTANCE, 47, 54, boolean.class, "isTopPick");
        // Backs the similarGroup to-one relation; ImageTableCursor fills it from
        // similarGroup.getTargetId() instead of from an entity getter.
        similarGroupId = new Property<>(__INSTANCE, 48, 55, long.class, "similarGroupId", true);
    }

    /**
     * Indexed by ordinal, so the element order must match the ordinals given in the static block;
     * it is declared after that block so every element is already assigned. getAllProperties
     * returns this same array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ImageTable>[] __ALL_PROPERTIES = new Property[]{
            itemId,
            mediaStoreId,
            inTeamLib,
            isSharedWithMe,
            type,
            time,
            fileName,
            fileSize,
            mediaStoreFileSize,
            storagePlace,
            indexedTime,
            ownerUserId,
            liveType,
            description,
            orientation,
            orientationOriginal,
            geocodingId,
            thumbMtime,
            thumbVersion,
            folder,
            rating,
            duration,
            camera,
            focalLength,
            iso,
            exposureTime,
            aperture,
            lens,
            width,
            height,
            latitude,
            longitude,
            xlStatus,
            mStatus,
            smStatus,
            cacheKey,
            thumbUnitId,
            localUri,
            localPath,
            localVersionKey,
            mTime,
            notSyncReason,
            parentFolderSynced,
            duplicateHash,
            isScreenShot,
            isFrontCamera,
            duplicateId,
            isTopPick,
            similarGroupId
    };

    /**
     * Declared after the static block so that itemId is already set; getIdProperty returns it.
     */
    public static final Property<ImageTable> __ID_PROPERTY = itemId;

    /**
     * The cursor copies this into its ID_GETTER, so both getIdGetter and ImageTableCursor.getId
     * read ids through getItemId.
     */
    static final ImageTable_.ImageTableIdGetter __ID_GETTER = new ImageTable_.ImageTableIdGetter();

    /**
     * To-one relation to SimilarTable, stored in the similarGroupId column; the getter returns the
     * entity's ToOne field, which the cursor also checks before each put.
     */
    public static final RelationInfo<ImageTable, SimilarTable> similarGroup =
            new RelationInfo<>(__INSTANCE, SimilarTable_.__INSTANCE, similarGroupId,
            new ToOneGetter<ImageTable, SimilarTable>() {
                @Override
                public ToOne<SimilarTable> getToOne(ImageTable entity) {
                    return entity.similarGroup;
                }
            });

    /**
     * Standalone to-many relation with no column on this entity; the trailing number, 2 here and 7
     * for peopleRelation, is the relation's id in the model, and ImageTableCursor.put applies
     * changes to the list this getter returns.
     */
    public static final RelationInfo<ImageTable, TagTable> tags =
            new RelationInfo<>(__INSTANCE, TagTable_.__INSTANCE, new ToManyGetter<ImageTable, TagTable>() {
                @Override
                public List<TagTable> getToMany(ImageTable entity) {
                    return entity.tags;
                }
            }, 2);

    /**
     * Same shape as tags but targets ImagePeopleRelationTable; the cursor applies it after tags,
     * once the entity's id is known.
     */
    public static final RelationInfo<ImageTable, ImagePeopleRelationTable> peopleRelation =
            new RelationInfo<>(__INSTANCE, ImagePeopleRelationTable_.__INSTANCE, new ToManyGetter<ImageTable, ImagePeopleRelationTable>() {
                @Override
                public List<ImagePeopleRelationTable> getToMany(ImageTable entity) {
                    return entity.peopleRelation;
                }
            }, 7);

    @Override
    public String getEntityName() {
        // Returns the same text as the __ENTITY_NAME and __DB_NAME constants.
        return "ImageTable";
    }

    @Override
    public Class<ImageTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * @return All properties. DO NOT MODIFY.
     */
    @Override
    public Property<ImageTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ImageTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ImageTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ImageTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from getItemId; ImageTableCursor.getId delegates here, and a value of
     * 0 means the entity has not been given an id yet.
     */
    static final class ImageTableIdGetter implements IdGetter<ImageTable> {
        @Override
        public long getId(ImageTable entity) {
            return entity.getItemId();
        }
    }
    @Override
    public int getEntityId() {
        // __ENTITY_ID is the entity's own id in the model, separate from the property schema ids
        // and relation ids above.
        return __ENTITY_ID;
    }

    public static final String __DB_NAME = "ImageTable";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "ImageTable";

    public static final Class<ImageTable> __ENTITY_CLASS = ImageTable.class;

    /**
     * Declared last; getCursorFactory hands it out, and its createCursor builds a new
     * ImageTableCursor for each native cursor handle.
     */
    public static final CursorFactory<ImageTable> __CURSOR_FACTORY = new ImageTableCursor.Factory();

}
