/*
 * Writes PhotoRequestTable objects into an ObjectBox store. The entity has seven string fields,
 * more than one collect313311 call can carry. So put sends four strings in a first call, then the
 * other three strings together with the longs and ints in a completing call. It then writes the
 * assigned id back into the object. The two calls must run in that order on the same cursor. The
 * Factory builds this cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for PhotoRequestTable.
 *
 * @see io.objectbox.Cursor
 */
public final class PhotoRequestTableCursor extends Cursor<PhotoRequestTable> {

    /**
     * Property ids are read from PhotoRequestTable_ once, at class load; both put calls tag every
     * value with one of them.
     */
    private final static PhotoRequestTable_.PhotoRequestTableIdGetter ID_GETTER = PhotoRequestTable_.__ID_GETTER;

    private final static int __ID_inTeamLib = PhotoRequestTable_.inTeamLib.id;
    private final static int __ID_passphrase = PhotoRequestTable_.passphrase.id;
    private final static int __ID_description = PhotoRequestTable_.description.id;
    private final static int __ID_subject = PhotoRequestTable_.subject.id;
    private final static int __ID_folderHomePath = PhotoRequestTable_.folderHomePath.id;
    private final static int __ID_isFolderValid = PhotoRequestTable_.isFolderValid.id;
    private final static int __ID_albumId = PhotoRequestTable_.albumId.id;
    private final static int __ID_albumName = PhotoRequestTable_.albumName.id;
    private final static int __ID_albumPassphrase = PhotoRequestTable_.albumPassphrase.id;
    private final static int __ID_expiration = PhotoRequestTable_.expiration.id;
    private final static int __ID_sharingLink = PhotoRequestTable_.sharingLink.id;
    private final static int __ID_fileSizeLimit = PhotoRequestTable_.fileSizeLimit.id;

    @Override
    public long getId(PhotoRequestTable entity) {
        return ID_GETTER.getId(entity);
    }

    public PhotoRequestTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhotoRequestTable_.__INSTANCE, boxStore);
    }

    @Override
    public long put(PhotoRequestTable entity) {
        String passphrase = entity.getPassphrase();
        // Any null string gets property id 0, so that slot is skipped and the field is not
        // written.
        int __id3 = passphrase != null ? __ID_passphrase : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String subject = entity.getSubject();
        int __id5 = subject != null ? __ID_subject : 0;
        String folderHomePath = entity.getFolderHomePath();
        int __id6 = folderHomePath != null ? __ID_folderHomePath : 0;

        // The first part uses the collect400000 layout of four strings, with key 0 and
        // PUT_FLAG_FIRST. The PUT_FLAG_COMPLETE call below finishes this put.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, passphrase, __id4, description, __id5, subject,
                __id6, folderHomePath);

        // These three strings fill all three string slots of the completing call.
        String albumName = entity.getAlbumName();
        int __id9 = albumName != null ? __ID_albumName : 0;
        String albumPassphrase = entity.getAlbumPassphrase();
        int __id10 = albumPassphrase != null ? __ID_albumPassphrase : 0;
        String sharingLink = entity.getSharingLink();
        int __id11 = sharingLink != null ? __ID_sharingLink : 0;

        // Completes the put with entity.getId(); an id of 0 makes the store assign a new one. The
        // slots carry three strings and an unused byte array. Then come the longs albumId,
        // expiration and fileSizeLimit, and then inTeamLib and isFolderValid as 1 or 0 in int
        // slots. The third int, the float and the double slots stay unused with id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id9, albumName, __id10, albumPassphrase, __id11, sharingLink,
                0, null, __ID_albumId, entity.getAlbumId(), __ID_expiration, entity.getExpiration(), __ID_fileSizeLimit, entity.getFileSizeLimit(),
                __ID_inTeamLib, entity.getInTeamLib() ? 1 : 0, __ID_isFolderValid, entity.isFolderValid() ? 1 : 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the id back means a later put of the same object updates it instead of adding
        // another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets the store build a cursor for this entity, bound to a given transaction and native
     * cursor handle.
     */
    static final class Factory implements CursorFactory<PhotoRequestTable> {
        @Override
        public Cursor<PhotoRequestTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PhotoRequestTableCursor(tx, cursor, boxStore);
        }
    }
}
