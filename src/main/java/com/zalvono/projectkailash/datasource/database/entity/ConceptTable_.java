/*
 * Describes the ConceptTable entity to ObjectBox. It gives the entity's names and numeric entity
 * id, its eleven stored properties in ordinal order, which property is the id, how to read an
 * entity's id and how to create its cursor. Query code uses the static Property fields directly.
 * The store reaches the same data through the EntityInfo getters, which only return static fields
 * that are set once when the class loads.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ConceptTable_ implements EntityInfo<ConceptTable> {
public static final String __DB_NAME = "ConceptTable";

/**
 * Numeric id of this entity in the store model, returned by getEntityId. It is separate from the
 * ids 44, 45 and 26 of the other entity descriptions alongside it.
 */
public static final int __ENTITY_ID = 43;

public static final String __ENTITY_NAME = "ConceptTable";

public static final Class<ConceptTable> __ENTITY_CLASS = ConceptTable.class;

public static final CursorFactory<ConceptTable> __CURSOR_FACTORY = new ConceptTableCursor.Factory();

@Internal
static final ConceptTableIdGetter __ID_GETTER = new ConceptTableIdGetter();

/**
 * Created before the Property fields below because each of them is built with this instance as its
 * owning entity. Static fields initialise in textual order, so if this line moved after them they
 * would all receive null.
 */
public final static ConceptTable_ __INSTANCE = new ConceptTable_();

/**
 * The arguments are the owning entity, the ordinal position, the model property id, the Java type
 * and the name. The trailing true and the db name "id" mark this property as the entity's id.
 */
public final static Property<ConceptTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public final static Property<ConceptTable> inTeamLib = new Property<>(__INSTANCE, 1, 2, boolean.class, "inTeamLib");

public final static Property<ConceptTable> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

public final static Property<ConceptTable> itemCount = new Property<>(__INSTANCE, 3, 4, int.class, "itemCount");

public final static Property<ConceptTable> xlStatus = new Property<>(__INSTANCE, 4, 5, String.class, "xlStatus");

public final static Property<ConceptTable> mStatus = new Property<>(__INSTANCE, 5, 6, String.class, "mStatus");

public final static Property<ConceptTable> smStatus = new Property<>(__INSTANCE, 6, 7, String.class, "smStatus");

public final static Property<ConceptTable> cacheKey = new Property<>(__INSTANCE, 7, 8, String.class, "cacheKey");

public final static Property<ConceptTable> thumbUnitId = new Property<>(__INSTANCE, 8, 9, long.class, "thumbUnitId");

public final static Property<ConceptTable> displayThreshold = new Property<>(__INSTANCE, 9, 10, int.class, "displayThreshold");

/**
 * The ordinal and the model id differ here. Ordinal 10 is the eleventh slot in __ALL_PROPERTIES,
 * but the model id is 13, so a property id cannot be worked out from its position.
 */
public final static Property<ConceptTable> sortIndex = new Property<>(__INSTANCE, 10, 13, int.class, "sortIndex");

/**
 * Listed in ordinal order, so each property's index here equals its ordinal. For example, name is
 * at index 2 and sortIndex at index 10.
 */
@SuppressWarnings("unchecked")
public final static Property<ConceptTable>[] __ALL_PROPERTIES = new Property[]{
    id,
    inTeamLib,
    name,
    itemCount,
    xlStatus,
    mStatus,
    smStatus,
    cacheKey,
    thumbUnitId,
    displayThreshold,
    sortIndex
};

/**
 * The same object as id; getIdProperty returns it.
 */
public final static Property<ConceptTable> __ID_PROPERTY = id;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<ConceptTable> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<ConceptTable>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<ConceptTable> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<ConceptTable> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<ConceptTable> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Internal
static final class ConceptTableIdGetter implements IdGetter<ConceptTable> {
    @Override
    public long getId(ConceptTable object) {
        return object.getId();
    }
}
}
