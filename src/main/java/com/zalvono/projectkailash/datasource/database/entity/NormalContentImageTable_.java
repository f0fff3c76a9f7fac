/*
 * Describes the NormalContentImageTable entity to ObjectBox: its names, its entity id, its four
 * properties with pid as the id, the id reader and the cursor factory. It also defines a
 * RelationInfo for the entity's to-one link to ImageTable. The relation ties the imageId property
 * to the entity's image field through a getter, so the library can move between the stored id and
 * the ToOne object. The EntityInfo methods return the static constants.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox meta info for NormalContentImageTable.
 */
public final class NormalContentImageTable_ implements EntityInfo<NormalContentImageTable> {

    // Constants for DB query usage
    public static final String __DB_NAME = "NormalContentImageTable";
    /**
     * Repeated as a literal in getEntityId; both must change together.
     */
    public static final int __ENTITY_ID = 27;
    @SuppressWarnings("unchecked") public static final Class<NormalContentImageTable> __ENTITY_CLASS = (Class<NormalContentImageTable>) (Class<?>) NormalContentImageTable.class;
    public static final String __ENTITY_NAME = "NormalContentImageTable";
    public static final CursorFactory<NormalContentImageTable> __CURSOR_FACTORY = new NormalContentImageTableCursor.Factory();
    final static NormalContentImageTableIdGetter __ID_GETTER = new NormalContentImageTableIdGetter();
    /**
     * Must stay above the Property fields and the RelationInfo, which all read it during static
     * initialisation in text order.
     */
    public static final NormalContentImageTable_ __INSTANCE = new NormalContentImageTable_();
    public static final Property<NormalContentImageTable> pid = new Property<>(__INSTANCE, 0, 1, long.class, "pid", true, "pid");
    public static final Property<NormalContentImageTable> albumId = new Property<>(__INSTANCE, 1, 2, long.class, "albumId");
    /**
     * Uses the boxed Long type to match the nullable field, which the cursor writes only when it
     * is set.
     */
    public static final Property<NormalContentImageTable> providerUserId = new Property<>(__INSTANCE, 2, 3, Long.class, "providerUserId");
    /**
     * Backs the image relation. The cursor fills it from image.getTargetId() rather than from a
     * plain getter, and the trailing true sets it apart from the ordinary properties.
     */
    public static final Property<NormalContentImageTable> imageId = new Property<>(__INSTANCE, 3, 4, long.class, "imageId", true);
    public static final Property<NormalContentImageTable>[] __ALL_PROPERTIES = new Property[]{
            pid,
            albumId,
            providerUserId,
            imageId
    };
    public static final Property<NormalContentImageTable> __ID_PROPERTY = pid;
    /**
     * Links this entity to ImageTable_ through imageId. The anonymous getter hands the library the
     * ToOne held in each object's image field. It must be declared after imageId, which it reads
     * during initialisation.
     */
    public static final RelationInfo<NormalContentImageTable, ImageTable> image = new RelationInfo<>(NormalContentImageTable_.__INSTANCE, ImageTable_.__INSTANCE, imageId,
            new ToOneGetter<NormalContentImageTable, ImageTable>() {
                @Override
                public ToOne<ImageTable> getToOne(NormalContentImageTable entity) {
                    return entity.image;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Class<NormalContentImageTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<NormalContentImageTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<NormalContentImageTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<NormalContentImageTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NormalContentImageTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID.
        return 27;
    }

    /**
     * Reads pid, the id property, for the cursor's getId.
     */
    static final class NormalContentImageTableIdGetter implements IdGetter<NormalContentImageTable> {
        @Override
        public long getId(NormalContentImageTable object) {
            return object.getPid();
        }
    }
}
