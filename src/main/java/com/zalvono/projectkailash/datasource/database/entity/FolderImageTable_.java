/*
 * Describes FolderImageTable to ObjectBox: the id pid, folderId, and imageId, which backs a to-one
 * relation to ImageTable. The image RelationInfo ties imageId to ImageTable_ and reaches each
 * entity's image ToOne through an anonymous getter. The remaining members hand ObjectBox the
 * names, the id getter and the cursor factory that FolderImageTableCursor relies on.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class FolderImageTable_ implements EntityInfo<FolderImageTable> {
public static final String __DB_NAME = "FolderImageTable";

public static final int __ENTITY_ID = 26;

public static final String __ENTITY_NAME = "FolderImageTable";

public static final Class<FolderImageTable> __ENTITY_CLASS = FolderImageTable.class;

public static final CursorFactory<FolderImageTable> __CURSOR_FACTORY = new FolderImageTableCursor.Factory();

@Internal
static final FolderImageTableIdGetter __ID_GETTER = new FolderImageTableIdGetter();

/**
 * Must precede the Property and RelationInfo fields, which are all built with it. Declaring it
 * later would give them null.
 */
public final static FolderImageTable_ __INSTANCE = new FolderImageTable_();

/**
 * pid has ordinal 0 but model id 3, while folderId and imageId use model ids 1 and 2.
 */
public final static Property<FolderImageTable> pid = new Property<>(__INSTANCE, 0, 3, long.class, "pid", true, "pid");

public final static Property<FolderImageTable> folderId = new Property<>(__INSTANCE, 1, 1, long.class, "folderId");

/**
 * Holds the image relation's target id; FolderImageTableCursor.put fills it from
 * image.getTargetId().
 */
public final static Property<FolderImageTable> imageId = new Property<>(__INSTANCE, 2, 2, long.class, "imageId", true /* ToOne */);

@SuppressWarnings("unchecked")
public final static Property<FolderImageTable>[] __ALL_PROPERTIES = new Property[]{
    pid,
    folderId,
    imageId
};

public final static Property<FolderImageTable> __ID_PROPERTY = pid;

/**
 * Links this entity to ImageTable_.__INSTANCE through the imageId property. The getter returns the
 * entity's image field, which is the same ToOne the cursor saves before the row.
 */
public final static RelationInfo<FolderImageTable, ImageTable> image =
    new RelationInfo<>(FolderImageTable_.__INSTANCE, ImageTable_.__INSTANCE, imageId,
        new ToOneGetter<FolderImageTable, ImageTable>() {
            @Override
            public ToOne<ImageTable> getToOne(FolderImageTable entity) {
                return entity.image;
            }
        });
@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<FolderImageTable> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<FolderImageTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<FolderImageTable> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<FolderImageTable> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<FolderImageTable> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Internal
static final class FolderImageTableIdGetter implements IdGetter<FolderImageTable> {
    @Override
    public long getId(FolderImageTable object) {
        return object.getPid();
    }
}
}
