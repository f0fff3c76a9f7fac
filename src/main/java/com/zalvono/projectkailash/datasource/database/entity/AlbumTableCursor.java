/*
 * Writes AlbumTable entities into the ObjectBox store by packing their fields into a chain of
 * native collect calls on one cursor handle. The property ids come from AlbumTable_, and
 * AlbumTable_ also hands out the Factory that builds this cursor inside a transaction. put must
 * open the record with PUT_FLAG_FIRST, add the remaining values in calls that pass key 0 and no
 * flags, and close it with PUT_FLAG_COMPLETE, which commits the record and returns its id. Enum,
 * list and condition fields go through the converter fields and are stored as strings.
 */
package com.zalvono.projectkailash.datasource.database.entity;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.AlbumConditionConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.NormalAlbumTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.PrivacyTypeConverter;
import com.zalvono.projectkailash.datasource.database.entity.propertyconverter.ShareRoleItemListConverter;
import com.zalvono.projectkailash.datasource.item.AlbumCondition;
import com.zalvono.projectkailash.datasource.item.ShareRoleItem;
import com.zalvono.projectkailash.ui.publicshare.SharingManager;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for "AlbumTable".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class AlbumTableCursor extends Cursor<AlbumTable> {
    /**
     * Registered in AlbumTable_ as __CURSOR_FACTORY so the store can build a cursor bound to a
     * given transaction and native cursor handle.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<AlbumTable> {
        @Override
        public Cursor<AlbumTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AlbumTableCursor(tx, cursor, boxStore);
        }
    }
    /**
     * Shared with AlbumTable_, so getId and the entity info read the id the same way, through
     * AlbumTable.getId.
     */
    private static final AlbumTable_.AlbumTableIdGetter ID_GETTER = AlbumTable_.__ID_GETTER;

    /**
     * Model property ids, not positions in AlbumTable_.__ALL_PROPERTIES: for example __ID_type is
     * 2 even though type sits at position 17. put passes these ids to the collect calls so the
     * native side knows which column each value fills.
     */
    private static final int __ID_sharingLink = AlbumTable_.sharingLink.id;
    private static final int __ID_sharingPassphrase = AlbumTable_.sharingPassphrase.id;
    private static final int __ID_sharingMtime = AlbumTable_.sharingMtime.id;
    private static final int __ID_sharingType = AlbumTable_.sharingType.id;
    private static final int __ID_privacyType = AlbumTable_.privacyType.id;
    private static final int __ID_enablePassword = AlbumTable_.enablePassword.id;
    private static final int __ID_expiration = AlbumTable_.expiration.id;
    private static final int __ID_isExpired = AlbumTable_.isExpired.id;
    private static final int __ID_ownerName = AlbumTable_.ownerName.id;
    private static final int __ID_ownerId = AlbumTable_.ownerId.id;
    private static final int __ID_shareRoles = AlbumTable_.shareRoles.id;
    private static final int __ID_viewPermission = AlbumTable_.viewPermission.id;
    private static final int __ID_downloadPermission = AlbumTable_.downloadPermission.id;
    private static final int __ID_uploadPermission = AlbumTable_.uploadPermission.id;
    private static final int __ID_managePermission = AlbumTable_.managePermission.id;
    private static final int __ID_ownPermission = AlbumTable_.ownPermission.id;
    private static final int __ID_type = AlbumTable_.type.id;
    private static final int __ID_name = AlbumTable_.name.id;
    private static final int __ID_itemCount = AlbumTable_.itemCount.id;
    private static final int __ID_isShared = AlbumTable_.isShared.id;
    private static final int __ID_startTime = AlbumTable_.startTime.id;
    private static final int __ID_endTime = AlbumTable_.endTime.id;
    private static final int __ID_createTime = AlbumTable_.createTime.id;
    private static final int __ID_temporaryShared = AlbumTable_.temporaryShared.id;
    private static final int __ID_passphrase = AlbumTable_.passphrase.id;
    private static final int __ID_ownerUserId = AlbumTable_.ownerUserId.id;
    private static final int __ID_isSharedWithMe = AlbumTable_.isSharedWithMe.id;
    private static final int __ID_freezeAlbum = AlbumTable_.freezeAlbum.id;
    private static final int __ID_condition = AlbumTable_.condition.id;
    private static final int __ID_providerCount = AlbumTable_.providerCount.id;
    private static final int __ID_xlStatus = AlbumTable_.xlStatus.id;
    private static final int __ID_mStatus = AlbumTable_.mStatus.id;
    private static final int __ID_smStatus = AlbumTable_.smStatus.id;
    private static final int __ID_cacheKey = AlbumTable_.cacheKey.id;
    private static final int __ID_thumbUnitId = AlbumTable_.thumbUnitId.id;

    /**
     * One converter of each kind per cursor instance, reused for every put on it; put calls them
     * only when the field is non-null.
     */
    private final PrivacyTypeConverter privacyTypeConverter = new PrivacyTypeConverter();
    private final ShareRoleItemListConverter shareRolesConverter = new ShareRoleItemListConverter();
    private final NormalAlbumTypeConverter typeConverter = new NormalAlbumTypeConverter();
    private final AlbumConditionConverter conditionConverter = new AlbumConditionConverter();


    /**
     * AlbumTable_.__INSTANCE supplies the entity metadata the base cursor needs for this table.
     */
    public AlbumTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AlbumTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AlbumTable entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the id the store assigned and also writes it back into the entity. Nullable fields
     * whose value is null are passed with property id 0, which tells the collect call to skip that
     * slot, so no value is written for them.
     */
    @Override
    public long put(AlbumTable entity) {
        String sharingLink = entity.getSharingLink();
        // Same pattern for every nullable field: a non-null value gets its real property id, and
        // null gets 0, so the slot is skipped. For example, a null sharingLink gives __id18 = 0.
        int __id18 = sharingLink != null ? __ID_sharingLink : 0;
        String sharingPassphrase = entity.getSharingPassphrase();
        int __id19 = sharingPassphrase != null ? __ID_sharingPassphrase : 0;
        String sharingType = entity.getSharingType();
        int __id21 = sharingType != null ? __ID_sharingType : 0;
        SharingManager.PrivacyType privacyType = entity.getPrivacyType();
        int __id22 = privacyType != null ? __ID_privacyType : 0;
        // The converter only runs when privacyType is non-null, so it is never handed null. A null
        // privacyType leaves privacyTypeStr null and __id22 at 0.
        String privacyTypeStr = __id22 != 0 ? privacyTypeConverter.convertToDatabaseValue(privacyType) : null;

        // Opens the record with PUT_FLAG_FIRST and key 0. The real id is supplied only in the
        // closing call.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id18, sharingLink, __id19, sharingPassphrase, __id21, sharingType, __id22, privacyTypeStr);

        String ownerName = entity.getOwnerName();
        int __id26 = ownerName != null ? __ID_ownerName : 0;
        List<ShareRoleItem> shareRoles = entity.getShareRoles();
        int __id33 = shareRoles != null ? __ID_shareRoles : 0;
        String shareRolesStr = __id33 != 0 ? shareRolesConverter.convertToDatabaseValue(shareRoles) : null;
        AlbumRepository.NormalAlbumType type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;
        String typeStr = __id2 != 0 ? typeConverter.convertToDatabaseValue(type) : null;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;

        // Middle calls pass key 0 and flags 0 and only add values to the open record. They must
        // come between the first and the completing call.
        collect400000(this.cursor, 0, 0,
                __id26, ownerName, __id33, shareRolesStr, __id2, typeStr, __id3, name);

        String passphrase = entity.getPassphrase();
        int __id9 = passphrase != null ? __ID_passphrase : 0;
        AlbumCondition condition = entity.getCondition();
        int __id35 = condition != null ? __ID_condition : 0;
        String conditionStr = __id35 != 0 ? conditionConverter.convertToDatabaseValue(condition) : null;
        String xlStatus = entity.getXlStatus();
        int __id13 = xlStatus != null ? __ID_xlStatus : 0;
        String mStatus = entity.getMStatus();
        int __id14 = mStatus != null ? __ID_mStatus : 0;

        collect400000(this.cursor, 0, 0,
                __id9, passphrase, __id35, conditionStr, __id13, xlStatus, __id14, mStatus);

        String smStatus = entity.getSmStatus();
        int __id15 = smStatus != null ? __ID_smStatus : 0;
        String cacheKey = entity.getCacheKey();
        int __id16 = cacheKey != null ? __ID_cacheKey : 0;
        Long sharingMtime = entity.getSharingMtime();
        int __id20 = sharingMtime != null ? __ID_sharingMtime : 0;
        Long expiration = entity.getExpiration();
        int __id24 = expiration != null ? __ID_expiration : 0;
        Long ownerId = entity.getOwnerId();
        int __id27 = ownerId != null ? __ID_ownerId : 0;

        // The slots run in this order: strings (smStatus, cacheKey and two unused slots), then
        // longs (sharingMtime, expiration, ownerId), then ints (itemCount, providerCount,
        // enablePassword as 1 or 0), then an unused float and double. The `__id != 0 ?` guards
        // keep a null Long from being unboxed.
        collect313311(this.cursor, 0, 0,
                __id15, smStatus, __id16, cacheKey, 0, null, 0, null,
                __id20, __id20 != 0 ? sharingMtime.longValue() : 0L,
                __id24, __id24 != 0 ? expiration.longValue() : 0L,
                __id27, __id27 != 0 ? ownerId.longValue() : 0L,
                __ID_itemCount, entity.getItemCount(),
                __ID_providerCount, entity.getProviderCount(),
                __ID_enablePassword, entity.getEnablePassword() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // isExpired is a Boolean that may be null. Checking __id25 != 0 first short-circuits the
        // unboxing, so a null value is skipped instead of throwing.
        Boolean isExpired = entity.isExpired();
        int __id25 = isExpired != null ? __ID_isExpired : 0;
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_startTime, entity.getStartTime(),
                __ID_endTime, entity.getEndTime(),
                __ID_createTime, entity.getCreateTime(),
                __id25, __id25 != 0 && isExpired ? 1 : 0,
                __ID_viewPermission, entity.getViewPermission() ? 1 : 0,
                __ID_downloadPermission, entity.getDownloadPermission() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // uploadPermission fills the third long slot as 1 or 0, because the two earlier longs take
        // ownerUserId and thumbUnitId. The int slots take the other three booleans.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_ownerUserId, entity.getOwnerUserId(),
                __ID_thumbUnitId, entity.getThumbUnitId(),
                __ID_uploadPermission, entity.getUploadPermission() ? 1 : 0,
                __ID_managePermission, entity.getManagePermission() ? 1 : 0,
                __ID_ownPermission, entity.getOwnPermission() ? 1 : 0,
                __ID_isShared, entity.isShared() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // The completing call carries entity.getId() and PUT_FLAG_COMPLETE, writes the last three
        // booleans, and returns the id the store used. When the entity id is 0, the store assigns
        // a new id.
        long __assignedId = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_temporaryShared, entity.getTemporaryShared() ? 1 : 0,
                __ID_isSharedWithMe, entity.isSharedWithMe() ? 1 : 0,
                __ID_freezeAlbum, entity.getFreezeAlbum() ? 1 : 0,
                0, 0);

        // Writes the assigned id back so later puts of the same object update this record instead
        // of inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
