/*
 * Writes FolderTable entities into the ObjectBox store through a native cursor. put reads each
 * field from the entity and turns the privacy type and the share-role list into strings. It then
 * streams the values to the store in five collect calls, which form one sequence opened by
 * PUT_FLAG_FIRST and closed by PUT_FLAG_COMPLETE. Property ids and the id getter come from
 * FolderTable_, and the Factory lets ObjectBox construct this cursor for a transaction.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.PrivacyTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.ShareRoleItemListConverter;
import com.zalvono.projectkailash.datasource.item.ShareRoleItem;
import com.zalvono.projectkailash.ui.publicshare.SharingManager;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link FolderTable}. Implements modifying and querying for entity objects.
 */
public final class FolderTableCursor extends Cursor<FolderTable> {

    private static final FolderTable_.FolderTableIdGetter ID_GETTER = FolderTable_.__ID_GETTER;

    /**
     * Property ids are read once from FolderTable_ and passed into the collect slots. A slot id of
     * 0 means the slot is skipped, which is how null values are left unwritten.
     */
    private static final int __ID_sharingLink = FolderTable_.sharingLink.id;
    private static final int __ID_sharingPassphrase = FolderTable_.sharingPassphrase.id;
    private static final int __ID_sharingMtime = FolderTable_.sharingMtime.id;
    private static final int __ID_sharingType = FolderTable_.sharingType.id;
    private static final int __ID_privacyType = FolderTable_.privacyType.id;
    private static final int __ID_enablePassword = FolderTable_.enablePassword.id;
    private static final int __ID_expiration = FolderTable_.expiration.id;
    private static final int __ID_isExpired = FolderTable_.isExpired.id;
    private static final int __ID_ownerName = FolderTable_.ownerName.id;
    private static final int __ID_ownerId = FolderTable_.ownerId.id;
    private static final int __ID_shareRoles = FolderTable_.shareRoles.id;
    private static final int __ID_viewPermission = FolderTable_.viewPermission.id;
    private static final int __ID_downloadPermission = FolderTable_.downloadPermission.id;
    private static final int __ID_uploadPermission = FolderTable_.uploadPermission.id;
    private static final int __ID_managePermission = FolderTable_.managePermission.id;
    private static final int __ID_ownPermission = FolderTable_.ownPermission.id;
    private static final int __ID_inTeamLib = FolderTable_.inTeamLib.id;
    private static final int __ID_folderPath = FolderTable_.folderPath.id;
    private static final int __ID_parentId = FolderTable_.parentId.id;
    private static final int __ID_shared = FolderTable_.shared.id;
    private static final int __ID_isParentShared = FolderTable_.isParentShared.id;
    private static final int __ID_thumbnailList = FolderTable_.thumbnailList.id;

    /**
     * Each cursor holds its own converters, and put alone uses them. They turn the enum and the
     * role list into the strings stored for privacyType and shareRoles.
     */
    private final PrivacyTypeConverter privacyTypeConverter = new PrivacyTypeConverter();
    private final ShareRoleItemListConverter shareRolesConverter = new ShareRoleItemListConverter();

    /**
     * cursor is the native handle, and FolderTable_.__INSTANCE supplies the entity metadata the
     * base class needs.
     */
    public FolderTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FolderTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FolderTable entity) {
        // Delegates to the shared getter in FolderTable_, which reads the key straight from the
        // entity.
        return ID_GETTER.getId(entity);
    }

    /**
     * Each collect call has a fixed shape of strings, byte array, longs, ints, float and double,
     * so the fields are grouped to fit those shapes. Only the last call carries the entity key and
     * returns the stored id, which is then written back to the entity.
     */
    @Override
    public long put(FolderTable entity) {
        String sharingLink = entity.getSharingLink();
        // A null string sends slot id 0, so the value is skipped instead of written. For example,
        // sharingLink == null gives __id1 = 0.
        int __id1 = sharingLink != null? __ID_sharingLink : 0;
        String sharingPassphrase = entity.getSharingPassphrase();
        int __id2 = sharingPassphrase != null? __ID_sharingPassphrase : 0;
        String sharingType = entity.getSharingType();
        int __id3 = sharingType != null? __ID_sharingType : 0;
        SharingManager.PrivacyType privacyType = entity.getPrivacyType();
        int __id4 = privacyType != null ? __ID_privacyType : 0;
        // The converter runs only when privacyType is non-null, so it is never handed null.
        String privacyTypeData = __id4 != 0 ? privacyTypeConverter.convertToDatabaseValue(privacyType) : null;
        // PUT_FLAG_FIRST opens the multi-call put. The key argument stays 0 until the completing
        // call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, sharingLink,
                __id2, sharingPassphrase,
                __id3, sharingType,
                __id4, privacyTypeData);

        String ownerName = entity.getOwnerName();
        int __id5 = ownerName != null? __ID_ownerName : 0;
        List<ShareRoleItem> shareRoles = entity.getShareRoles();
        // The role list is serialized into a single string column. A null list is skipped exactly
        // like the null strings above.
        int __id6 = shareRoles != null ? __ID_shareRoles : 0;
        String shareRolesData = __id6 != 0 ? shareRolesConverter.convertToDatabaseValue(shareRoles) : null;
        String folderPath = entity.getFolderPath();
        int __id7 = folderPath != null? __ID_folderPath : 0;
        String thumbnailList = entity.getThumbnailList();
        int __id8 = thumbnailList != null? __ID_thumbnailList : 0;
        collect400000(cursor, 0, 0,
                __id5, ownerName,
                __id6, shareRolesData,
                __id7, folderPath,
                __id8, thumbnailList);

        // Nullable Long and Boolean fields are guarded by their slot id before unboxing. With
        // sharingMtime null, __id9 is 0 and the ternary picks the literal 0, so the null is never
        // unboxed.
        Long sharingMtime = entity.getSharingMtime();
        int __id9 = sharingMtime != null? __ID_sharingMtime : 0;
        Long expiration = entity.getExpiration();
        int __id10 = expiration != null? __ID_expiration : 0;
        Long ownerId = entity.getOwnerId();
        int __id11 = ownerId != null? __ID_ownerId : 0;
        Boolean isExpired = entity.isExpired();
        int __id12 = isExpired != null? __ID_isExpired : 0;
        // The three string slots and the byte-array slot are unused here. The long slots take
        // sharingMtime, expiration and ownerId, and the int slots take enablePassword, isExpired
        // and viewPermission as 1 or 0.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __id9, __id9 != 0 ? sharingMtime : 0,
                __id10, __id10 != 0 ? expiration : 0,
                __id11, __id11 != 0 ? ownerId : 0,
                __ID_enablePassword, entity.getEnablePassword() ? 1 : 0,
                __id12, __id12 != 0 && isExpired ? 1 : 0,
                __ID_viewPermission, entity.getViewPermission() ? 1 : 0,
                0, 0.0F,
                0, 0.0);

        // collect004000 takes four longs: parentId, plus three booleans widened to 1 or 0.
        collect004000(cursor, 0, 0,
                __ID_parentId, entity.getParentId(),
                __ID_downloadPermission, entity.getDownloadPermission() ? 1 : 0,
                __ID_uploadPermission, entity.getUploadPermission() ? 1 : 0,
                __ID_managePermission, entity.getManagePermission() ? 1 : 0);

        // shared and isParentShared may be null. In the final call the && short-circuits when the
        // slot id is 0, so a null Boolean is never unboxed.
        Boolean shared = entity.getShared();
        int __id13 = shared != null? __ID_shared : 0;
        Boolean isParentShared = entity.isParentShared();
        int __id14 = isParentShared != null? __ID_isParentShared : 0;

        // PUT_FLAG_COMPLETE ends the sequence, passing the entity's current id as key, and returns
        // the id the store used.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_ownPermission, entity.getOwnPermission() ? 1 : 0,
                __ID_inTeamLib, entity.getInTeamLib() ? 1 : 0,
                __id13, __id13 != 0 && shared ? 1 : 0,
                __id14, __id14 != 0 && isParentShared ? 1 : 0);
        // Writing the assigned id back means a later put of the same object targets the same
        // record.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * Builds a FolderTableCursor over a transaction's native cursor. It is exposed as
     * FolderTable_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<FolderTable> {
        @Override
        public Cursor<FolderTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FolderTableCursor(tx, cursor, boxStore);
        }
    }
}
