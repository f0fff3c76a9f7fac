/*
 * Describes the schema of an ObjectBox database and returns a store builder that already carries
 * it. builder() passes the serialized model from getModel() into a BoxStoreBuilder, then registers
 * the generated EntityInfo singleton (the __INSTANCE field of each underscore-suffixed class) for
 * the same 28 entities. getModel() first records the highest entity, index and relation ids. It
 * then calls one buildEntity helper per entity, which declares the entity's id/UID pair, its
 * properties with type codes, flags and optional index, and any relations, and closes the entity
 * with entityDone(). The model bytes and the registered EntityInfo classes describe the same
 * entities, so a change on one side has to be mirrored on the other.
 */
package com.zalvono.projectkailash;

import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationCityTable_;
import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationCountryTable_;
import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationTable_;
import com.zalvono.projectkailash.datasource.database.entity.AddressTable_;
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable_;
import com.zalvono.projectkailash.datasource.database.entity.ConceptTable_;
import com.zalvono.projectkailash.datasource.database.entity.DownloadRecordTable_;
import com.zalvono.projectkailash.datasource.database.entity.EditRecordTable_;
import com.zalvono.projectkailash.datasource.database.entity.FolderImageTable_;
import com.zalvono.projectkailash.datasource.database.entity.FolderTable_;
import com.zalvono.projectkailash.datasource.database.entity.GeneralTagTable_;
import com.zalvono.projectkailash.datasource.database.entity.GeocodingTable_;
import com.zalvono.projectkailash.datasource.database.entity.ImageAddressTable_;
import com.zalvono.projectkailash.datasource.database.entity.ImagePeopleRelationTable_;
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_;
import com.zalvono.projectkailash.datasource.database.entity.LocalImageUriTable_;
import com.zalvono.projectkailash.datasource.database.entity.NormalContentImageTable_;
import com.zalvono.projectkailash.datasource.database.entity.PersonTable_;
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable_;
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable_;
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable_;
import com.zalvono.projectkailash.datasource.database.entity.SmartContentAlbumTable_;
import com.zalvono.projectkailash.datasource.database.entity.SmartContentImageTable_;
import com.zalvono.projectkailash.datasource.database.entity.TagTable_;
import com.zalvono.projectkailash.datasource.database.entity.UserInfoTable_;
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable_;
import com.zalvono.projectkailash.photobackup.entity.SkippedFilesTable_;
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static members and no state, so every call to builder() yields a fresh
 * BoxStoreBuilder and rebuilds the model bytes from scratch.
 */
public class MyObjectBox {

    /**
     * Returns the builder without building it, so the caller can add its own options before
     * opening the store. The EntityInfo list below and the buildEntity calls in getModel() name
     * the same 28 entities in the same alphabetical order, and adding an entity means adding it in
     * both places.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are handed over at construction time, so getModel() runs again on every
        // builder() call; nothing is cached between calls.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each __INSTANCE is the generated EntityInfo for one entity. It gives the store the
        // entity's Java class, its property descriptors and the cursor factory used to read and
        // write objects of that entity.
        builder.entity(AddressAggregationCityTable_.__INSTANCE);
        builder.entity(AddressAggregationCountryTable_.__INSTANCE);
        builder.entity(AddressAggregationTable_.__INSTANCE);
        builder.entity(AddressTable_.__INSTANCE);
        builder.entity(AlbumTable_.__INSTANCE);
        builder.entity(BackupRecordTable_.__INSTANCE);
        builder.entity(ConceptTable_.__INSTANCE);
        builder.entity(DownloadRecordTable_.__INSTANCE);
        builder.entity(EditRecordTable_.__INSTANCE);
        builder.entity(FolderImageTable_.__INSTANCE);
        builder.entity(FolderTable_.__INSTANCE);
        builder.entity(GeneralTagTable_.__INSTANCE);
        builder.entity(GeocodingTable_.__INSTANCE);
        builder.entity(ImageAddressTable_.__INSTANCE);
        builder.entity(ImagePeopleRelationTable_.__INSTANCE);
        builder.entity(ImageTable_.__INSTANCE);
        builder.entity(LocalImageUriTable_.__INSTANCE);
        builder.entity(NormalContentImageTable_.__INSTANCE);
        builder.entity(PersonTable_.__INSTANCE);
        builder.entity(PhotoRequestTable_.__INSTANCE);
        builder.entity(SearchHistoryTable_.__INSTANCE);
        builder.entity(SimilarTable_.__INSTANCE);
        builder.entity(SkippedFilesTable_.__INSTANCE);
        builder.entity(SmartContentAlbumTable_.__INSTANCE);
        builder.entity(SmartContentImageTable_.__INSTANCE);
        builder.entity(TagTable_.__INSTANCE);
        builder.entity(UploadQueueTable_.__INSTANCE);
        builder.entity(UserInfoTable_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the whole schema into one byte array. The three last-id calls come first and then
     * each entity in turn. All helpers write into the same ModelBuilder, so each one opens its
     * entity with entity(...) and closes it with entityDone() before the next helper starts.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Highest entity id in use, together with its UID. Among the helpers below, entity ids
        // range from 2 (ImageTable) up to 47, and 47 with this same UID is SimilarTable. A new
        // entity would take 48, and this line would have to be raised with it.
        modelBuilder.lastEntityId(47, 2577489399473558195L);
        // Highest index id, which matches the inTeamLib index of SimilarTable (index 43 with the
        // same UID). Index ids are numbered across all entities together, so a new indexed
        // property in any entity takes 44 and moves this line.
        modelBuilder.lastIndexId(43, 5074656584775795499L);
        // Highest relation id: the peopleRelation relation on ImageTable is id 7 with the same
        // UID, while the tags relation on that entity uses id 2.
        modelBuilder.lastRelationId(7, 2943250069692438115L);
        // The call order only decides where each entity is written into the model. An entity's
        // identity comes from its id/UID pair, not from its position in this sequence.
        buildEntityAddressAggregationCityTable(modelBuilder);
        buildEntityAddressAggregationCountryTable(modelBuilder);
        buildEntityAddressAggregationTable(modelBuilder);
        buildEntityAddressTable(modelBuilder);
        buildEntityAlbumTable(modelBuilder);
        buildEntityBackupRecordTable(modelBuilder);
        buildEntityConceptTable(modelBuilder);
        buildEntityDownloadRecordTable(modelBuilder);
        buildEntityEditRecordTable(modelBuilder);
        buildEntityFolderImageTable(modelBuilder);
        buildEntityFolderTable(modelBuilder);
        buildEntityGeneralTagTable(modelBuilder);
        buildEntityGeocodingTable(modelBuilder);
        buildEntityImageAddressTable(modelBuilder);
        buildEntityImagePeopleRelationTable(modelBuilder);
        buildEntityImageTable(modelBuilder);
        buildEntityLocalImageUriTable(modelBuilder);
        buildEntityNormalContentImageTable(modelBuilder);
        buildEntityPersonTable(modelBuilder);
        buildEntityPhotoRequestTable(modelBuilder);
        buildEntitySearchHistoryTable(modelBuilder);
        buildEntitySimilarTable(modelBuilder);
        buildEntitySkippedFilesTable(modelBuilder);
        buildEntitySmartContentAlbumTable(modelBuilder);
        buildEntitySmartContentImageTable(modelBuilder);
        buildEntityTagTable(modelBuilder);
        buildEntityUploadQueueTable(modelBuilder);
        buildEntityUserInfoTable(modelBuilder);
        // Serializes everything collected above into the bytes the BoxStoreBuilder constructor
        // expects.
        return modelBuilder.build();
    }

    /**
     * Every buildEntity helper follows the same pattern. The entity gets id(localId, uid),
     * lastPropertyId names the highest property id and its UID, and each property(name, type) call
     * carries its own id/UID pair.
     */
    private static void buildEntityAddressAggregationCityTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AddressAggregationCityTable");
        // lastPropertyId must equal the largest property id of the entity, here 5 for level4. It
        // is not the number of declared properties, although both happen to be 5 in this entity.
        entityBuilder.id(14, 3631855258213376606L).lastPropertyId(5, 7977770145847125987L);
        // Type codes follow ObjectBox's PropertyType: 1 Bool, 5 Int, 6 Long, 8 Double, 9 String,
        // 11 Relation. Flags 129 combine ID (1) and ID_SELF_ASSIGNABLE (128). That makes addressId
        // the primary key and lets the application put objects with an id it chose instead of 0.
        entityBuilder.property("addressId", 6).id(1, 5541182551894319318L).flags(129);
        entityBuilder.property("level1", 9).id(2, 5561955395668208548L);
        entityBuilder.property("level2", 9).id(3, 4031635660891066080L);
        entityBuilder.property("level3", 9).id(4, 8228830552060874079L);
        entityBuilder.property("level4", 9).id(5, 7977770145847125987L);
        entityBuilder.entityDone();
    }

    /**
     * Smallest of the three address aggregation entities, holding only the key and level1.
     * ImageAddressTable links to it through countryAddressId.
     */
    private static void buildEntityAddressAggregationCountryTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AddressAggregationCountryTable");
        entityBuilder.id(15, 1295600460635296508L).lastPropertyId(2, 1864789751861410915L);
        entityBuilder.property("addressId", 6).id(1, 8638019618591038276L).flags(129);
        entityBuilder.property("level1", 9).id(2, 1864789751861410915L);
        entityBuilder.entityDone();
    }

    /**
     * Same shape as the city and country variants but with level1 to level6, so lastPropertyId is
     * 7 (level6). ImageAddressTable links to it through addressId.
     */
    private static void buildEntityAddressAggregationTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AddressAggregationTable");
        entityBuilder.id(16, 2321190394170657142L).lastPropertyId(7, 3353624280822148627L);
        entityBuilder.property("addressId", 6).id(1, 8526921885229742497L).flags(129);
        entityBuilder.property("level1", 9).id(2, 746263354073479300L);
        entityBuilder.property("level2", 9).id(3, 2411275733336100561L);
        entityBuilder.property("level3", 9).id(4, 147456339593094108L);
        entityBuilder.property("level4", 9).id(5, 2471850421437253204L);
        entityBuilder.property("level5", 9).id(6, 4435122606686615372L);
        entityBuilder.property("level6", 9).id(7, 3353624280822148627L);
        entityBuilder.entityDone();
    }

    /**
     * Target of ImageAddressTable.fullAddressId. None of its address parts has an index or flags;
     * each is a plain String column.
     */
    private static void buildEntityAddressTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AddressTable");
        entityBuilder.id(17, 9008446584102002228L).lastPropertyId(10, 6872084036872699323L);
        // Flags 1 is ID alone, without ID_SELF_ASSIGNABLE. ObjectBox assigns this id on put, so a
        // new object is expected to carry 0 here.
        entityBuilder.property("id", 6).id(1, 8193337937671635159L).flags(1);
        entityBuilder.property("country", 9).id(2, 3735811869602447948L);
        entityBuilder.property("state", 9).id(3, 154405626086343007L);
        entityBuilder.property("county", 9).id(4, 5760612378675724476L);
        entityBuilder.property("city", 9).id(5, 4470129552965057110L);
        entityBuilder.property("town", 9).id(6, 5514759272481770019L);
        entityBuilder.property("district", 9).id(7, 7502131001985977170L);
        entityBuilder.property("village", 9).id(8, 1346059231251948520L);
        entityBuilder.property("route", 9).id(9, 4494713106156495927L);
        entityBuilder.property("landmark", 9).id(10, 6872084036872699323L);
        entityBuilder.entityDone();
    }

    /**
     * Declaration order does not follow property ids in this entity. The sharing and permission
     * fields use ids 18 to 33, while type, name and itemCount further down use 2 to 4.
     */
    private static void buildEntityAlbumTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AlbumTable");
        // lastPropertyId 37 belongs to createTime, which is declared in the middle of the list.
        // The entity declares 36 properties, so the last id and the count differ.
        entityBuilder.id(3, 7025958378771627382L).lastPropertyId(37, 3504034253984480703L);
        // Entity flag 1 is USE_NO_ARG_CONSTRUCTOR, so objects of this entity are created through
        // the class's no-argument constructor and then have their properties set.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9182166405082738970L).flags(129);
        entityBuilder.property("sharingLink", 9).id(18, 5244722066900825331L);
        entityBuilder.property("sharingPassphrase", 9).id(19, 4234514886464570911L);
        // Flag 2 is NON_PRIMITIVE_TYPE. It is set per property and appears here on both Long and
        // String columns, such as sharingMtime, privacyType and shareRoles.
        entityBuilder.property("sharingMtime", 6).id(20, 1317185075138944429L).flags(2);
        entityBuilder.property("sharingType", 9).id(21, 9084685282319169013L);
        entityBuilder.property("privacyType", 9).id(22, 3652907902838900562L).flags(2);
        entityBuilder.property("enablePassword", 1).id(23, 9100265790591724933L);
        entityBuilder.property("expiration", 6).id(24, 1467361504250762910L).flags(2);
        entityBuilder.property("isExpired", 1).id(25, 8040861065699922534L).flags(2);
        entityBuilder.property("ownerName", 9).id(26, 382806588766607372L);
        entityBuilder.property("ownerId", 6).id(27, 7692251274383510580L).flags(2);
        entityBuilder.property("shareRoles", 9).id(33, 9057016828846130028L).flags(2);
        entityBuilder.property("viewPermission", 1).id(28, 1085730336437168802L);
        entityBuilder.property("downloadPermission", 1).id(29, 1477374159734466015L);
        entityBuilder.property("uploadPermission", 1).id(30, 5924480340905348481L);
        entityBuilder.property("managePermission", 1).id(31, 5535479017227776077L);
        entityBuilder.property("ownPermission", 1).id(32, 1398107659157825265L);
        // type keeps property id 2 although it is declared after the permission fields with ids 28
        // to 32. Only the id/UID pair ties a property to stored data, so reordering these lines
        // changes nothing on disk.
        entityBuilder.property("type", 9).id(2, 8613592474527755195L).flags(2);
        entityBuilder.property("name", 9).id(3, 6190827036542942904L);
        entityBuilder.property("itemCount", 5).id(4, 7994724947588765303L);
        entityBuilder.property("isShared", 1).id(5, 4384439709331628102L);
        entityBuilder.property("startTime", 6).id(6, 2416879605856687935L);
        entityBuilder.property("endTime", 6).id(7, 2488422663868036050L);
        entityBuilder.property("createTime", 6).id(37, 3504034253984480703L);
        entityBuilder.property("temporaryShared", 1).id(8, 8308611464217760084L);
        entityBuilder.property("passphrase", 9).id(9, 4608033114228597552L);
        entityBuilder.property("ownerUserId", 6).id(10, 4166705488370386303L);
        // Flag 8 is INDEXED. The index gets its own id/UID pair from the model-wide index
        // numbering, here index id 1.
        entityBuilder.property("isSharedWithMe", 1).id(11, 8163575535625484165L).flags(8).indexId(1, 6194307781998730382L);
        entityBuilder.property("freezeAlbum", 1).id(34, 6395246787456928195L);
        entityBuilder.property("condition", 9).id(35, 994994828674228905L).flags(2);
        entityBuilder.property("providerCount", 5).id(36, 8244294933652505847L);
        entityBuilder.property("xlStatus", 9).id(13, 6065917649058238110L);
        entityBuilder.property("mStatus", 9).id(14, 6882874471686755251L);
        entityBuilder.property("smStatus", 9).id(15, 3313919148566370161L);
        entityBuilder.property("cacheKey", 9).id(16, 517011019909444760L);
        entityBuilder.property("thumbUnitId", 6).id(17, 8415455829805887072L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by pid with flags 129, so callers may supply the key. dbId and md5 are ordinary
     * columns with no index.
     */
    private static void buildEntityBackupRecordTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BackupRecordTable");
        // lastPropertyId 15 is migratedToGen2, the last-declared property. path has id 14 and dbId
        // has id 12, again out of declaration order.
        entityBuilder.id(37, 4226045124809272801L).lastPropertyId(15, 3479034796919244695L);
        entityBuilder.property("pid", 6).id(1, 8719721804857939560L).flags(129);
        entityBuilder.property("path", 9).id(14, 8801368328405875517L);
        entityBuilder.property("dbId", 6).id(12, 339910180565243286L);
        entityBuilder.property("dataSource", 9).id(3, 1253976155260679674L);
        entityBuilder.property("addedTime", 6).id(4, 2432157293724096034L);
        entityBuilder.property("takenTime", 6).id(5, 5057094057403881839L);
        entityBuilder.property("modifiedTime", 6).id(6, 6571130960986505889L);
        entityBuilder.property("uploadTime", 6).id(7, 8392006408255238836L);
        entityBuilder.property("dbType", 6).id(9, 2002925004057631052L);
        entityBuilder.property("hadBeenCleaned", 1).id(10, 8644387970155569715L);
        entityBuilder.property("uploaded", 1).id(11, 5923397087986139564L);
        entityBuilder.property("md5", 9).id(8, 1591570807757160190L);
        entityBuilder.property("migratedToGen2", 1).id(15, 3479034796919244695L);
        entityBuilder.entityDone();
    }

    /**
     * Carries the thumbnail columns xlStatus, mStatus, smStatus, cacheKey and thumbUnitId. The
     * same set also appears on ImageTable, AlbumTable, PersonTable, GeneralTagTable and
     * GeocodingTable.
     */
    private static void buildEntityConceptTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ConceptTable");
        // lastPropertyId is 13 (sortIndex), so a property added here would take id 14.
        entityBuilder.id(43, 8462938526150667650L).lastPropertyId(13, 3463274418036474748L);
        entityBuilder.property("id", 6).id(1, 3830173973080426867L).flags(129);
        // The index for inTeamLib is index id 33; flag 8 makes it an ordinary value index.
        entityBuilder.property("inTeamLib", 1).id(2, 4528991274194366661L).flags(8).indexId(33,
                3138814164373248266L);
        entityBuilder.property("name", 9).id(3, 2875186876353431468L);
        entityBuilder.property("itemCount", 5).id(4, 4864726769621728131L);
        entityBuilder.property("xlStatus", 9).id(5, 8655031488969151017L);
        entityBuilder.property("mStatus", 9).id(6, 3245194041171658075L);
        entityBuilder.property("smStatus", 9).id(7, 403417132159345442L);
        entityBuilder.property("cacheKey", 9).id(8, 6277338389633275110L);
        entityBuilder.property("thumbUnitId", 6).id(9, 5472990698209574679L);
        entityBuilder.property("displayThreshold", 5).id(10, 6702052558599480714L);
        entityBuilder.property("sortIndex", 5).id(13, 3463274418036474748L);
        entityBuilder.entityDone();
    }

    /**
     * Unlike most entities, the primary key is the last-declared property, dbId. itemId is a plain
     * Long column with no index.
     */
    private static void buildEntityDownloadRecordTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadRecordTable");
        entityBuilder.id(45, 5025798165337405996L).lastPropertyId(3, 747757543236745113L);
        entityBuilder.property("itemId", 6).id(1, 1378203487987429647L);
        entityBuilder.property("localUri", 9).id(2, 7902149288666383490L);
        // ID without self-assignment, so the store assigns dbId and objects being inserted have to
        // carry 0 in it.
        entityBuilder.property("dbId", 6).id(3, 747757543236745113L).flags(1);
        entityBuilder.entityDone();
    }

    /**
     * Pairs a local URI with an edit time in seconds and is keyed by a store-assigned dbId (flags
     * 1).
     */
    private static void buildEntityEditRecordTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EditRecordTable");
        // lastPropertyId 5 is editTimeSec; the three declared properties use ids 2, 4 and 5.
        entityBuilder.id(44, 1449057036184194533L).lastPropertyId(5, 5216480465040445129L);
        entityBuilder.property("localUri", 9).id(2, 7921467859739973146L);
        entityBuilder.property("editTimeSec", 6).id(5, 5216480465040445129L);
        entityBuilder.property("dbId", 6).id(4, 6896185562749608461L).flags(1);
        entityBuilder.entityDone();
    }

    /**
     * Links a folder id to an ImageTable row. folderId is a bare Long, while the image link is a
     * ToOne relation whose target entity is named in the property call.
     */
    private static void buildEntityFolderImageTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FolderImageTable");
        entityBuilder.id(26, 510534229704703783L).lastPropertyId(3, 6061179817503654198L);
        entityBuilder.flags(1);
        // pid is the key, with ids assigned by ObjectBox (flags 1). Its property id 3 is also the
        // entity's last property id.
        entityBuilder.property("pid", 6).id(3, 6061179817503654198L).flags(1);
        entityBuilder.property("folderId", 6).id(1, 8626207999693112316L);
        // This four-argument form takes the name, the target entity name, the name of the ToOne
        // field and type 11 (Relation). Flags 1544 are INDEXED (8), INDEX_PARTIAL_SKIP_ZERO (512)
        // and VIRTUAL (1024). The target id is indexed, rows whose link is 0 are left out of the
        // index, and the value is reached through the ToOne field image rather than a plain field.
        entityBuilder.property("imageId", "ImageTable", "image", 11).id(2, 6643586876042971856L).flags(1544)
                .indexId(20, 78238332244650136L);
        entityBuilder.entityDone();
    }

    /**
     * Repeats the sharing and permission columns of AlbumTable but numbers them 2 to 17 in order.
     * It adds indexes for inTeamLib, folderPath and parentId.
     */
    private static void buildEntityFolderTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FolderTable");
        entityBuilder.id(25, 6901994205843281360L).lastPropertyId(23, 1372254093138968074L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1079143084312216371L).flags(129);
        entityBuilder.property("sharingLink", 9).id(2, 6521111972877219362L);
        entityBuilder.property("sharingPassphrase", 9).id(3, 5454851242199248551L);
        entityBuilder.property("sharingMtime", 6).id(4, 6837623722044557704L).flags(2);
        entityBuilder.property("sharingType", 9).id(5, 2131559849885093868L);
        entityBuilder.property("privacyType", 9).id(6, 7980438860391963372L).flags(2);
        entityBuilder.property("enablePassword", 1).id(7, 616665532657173584L);
        entityBuilder.property("expiration", 6).id(8, 5980473152725255361L).flags(2);
        entityBuilder.property("isExpired", 1).id(9, 8446955945733718673L).flags(2);
        entityBuilder.property("ownerName", 9).id(10, 8597107799476197900L);
        entityBuilder.property("ownerId", 6).id(11, 4118253529120222093L).flags(2);
        entityBuilder.property("shareRoles", 9).id(12, 8093357859762170913L).flags(2);
        entityBuilder.property("viewPermission", 1).id(13, 2690798598863021877L);
        entityBuilder.property("downloadPermission", 1).id(14, 4102587755638528541L);
        entityBuilder.property("uploadPermission", 1).id(15, 1241029784986724287L);
        entityBuilder.property("managePermission", 1).id(16, 6431245835605113658L);
        entityBuilder.property("ownPermission", 1).id(17, 759862047226356200L);
        entityBuilder.property("inTeamLib", 1).id(18, 7142519107535665079L).flags(8).indexId(19, 6182514865142593857L);
        // Flag 2048 is INDEX_HASH. The index stores a hash of the folderPath string rather than
        // the full value, which suits equality lookups on long paths but not range or prefix
        // conditions.
        entityBuilder.property("folderPath", 9).id(19, 3804998456294463074L).flags(2048).indexId(35, 56429956795337812L);
        // parentId is a plain Long with a value index (flag 8), so an equality query on it can use
        // index 34. No relation ties it to another FolderTable row.
        entityBuilder.property("parentId", 6).id(20, 4180211766183758729L).flags(8).indexId(34, 1302116678090396083L);
        entityBuilder.property("shared", 1).id(22, 8833994776476533435L).flags(2);
        entityBuilder.property("isParentShared", 1).id(23, 1372254093138968074L).flags(2);
        // thumbnailList keeps id 21 although it is declared after shared (22) and isParentShared
        // (23), which is the lastPropertyId.
        entityBuilder.property("thumbnailList", 9).id(21, 514997248646444922L);
        entityBuilder.entityDone();
    }

    /**
     * Tag entity carrying the shared thumbnail columns. Its key uses flags 129, so the application
     * supplies the ids itself.
     */
    private static void buildEntityGeneralTagTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GeneralTagTable");
        entityBuilder.id(29, 3883314152881330413L).lastPropertyId(10, 2033497678915460192L);
        entityBuilder.property("id", 6).id(1, 4636411417744687815L).flags(129);
        entityBuilder.property("inTeamLib", 1).id(2, 458451921353634958L).flags(8).indexId(23, 306564089853943698L);
        entityBuilder.property("name", 9).id(3, 1171685563500310416L);
        entityBuilder.property("itemCount", 5).id(4, 8077333850173794225L);
        entityBuilder.property("xlStatus", 9).id(6, 5347525615097709934L);
        entityBuilder.property("mStatus", 9).id(7, 7108592703784600218L);
        entityBuilder.property("smStatus", 9).id(8, 221700617133934229L);
        entityBuilder.property("cacheKey", 9).id(9, 8334414842991532384L);
        entityBuilder.property("thumbUnitId", 6).id(10, 2033497678915460192L);
        // serverOrder is declared last but has property id 5, so lastPropertyId stays 10 from
        // thumbUnitId.
        entityBuilder.property("serverOrder", 5).id(5, 3357008033173651607L);
        entityBuilder.entityDone();
    }

    /**
     * Same leading columns as GeneralTagTable plus country and locale strings. countryId is stored
     * as a String (type 9), not as a number.
     */
    private static void buildEntityGeocodingTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GeocodingTable");
        entityBuilder.id(28, 2644397971263350247L).lastPropertyId(14, 8388182264268190972L);
        entityBuilder.property("id", 6).id(1, 2253282084236355158L).flags(129);
        entityBuilder.property("inTeamLib", 1).id(2, 4714256683102699135L).flags(8).indexId(22, 1731860860574736641L);
        entityBuilder.property("name", 9).id(3, 5251472387344667573L);
        entityBuilder.property("itemCount", 5).id(4, 5078967008339364168L);
        entityBuilder.property("xlStatus", 9).id(10, 1202795948653892811L);
        entityBuilder.property("mStatus", 9).id(11, 26816467141342968L);
        entityBuilder.property("smStatus", 9).id(12, 5590099273924598387L);
        entityBuilder.property("cacheKey", 9).id(13, 5835641474499274093L);
        entityBuilder.property("thumbUnitId", 6).id(14, 8388182264268190972L);
        entityBuilder.property("countryId", 9).id(5, 4388313457442238136L);
        entityBuilder.property("country", 9).id(6, 1155185414798302956L);
        entityBuilder.property("firstLevelLocale", 9).id(7, 6716756633966185781L);
        entityBuilder.property("secondLevelLocale", 9).id(8, 8194614342996036411L);
        entityBuilder.property("serverOrder", 5).id(9, 3040260896748210439L);
        entityBuilder.entityDone();
    }

    /**
     * Per-image address record keyed by a self-assignable id. It carries four ToOne links, each to
     * a different address entity, and all four use the same virtual, zero-skipping index flags
     * 1544.
     */
    private static void buildEntityImageAddressTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ImageAddressTable");
        entityBuilder.id(10, 4504072391964583373L).lastPropertyId(9, 5684488821756909186L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3967920429669321014L).flags(129);
        entityBuilder.property("itemId", 6).id(2, 3480519360470870827L);
        // inTeamLib uses index 10. The hashed language index below is a separate single-property
        // index, index 11.
        entityBuilder.property("inTeamLib", 1).id(3, 9105882249170326098L).flags(8).indexId(10, 2000718536841450766L);
        entityBuilder.property("time", 6).id(4, 4718968354390912142L).flags(2);
        entityBuilder.property("language", 9).id(5, 7563647875536013690L).flags(2048).indexId(11, 6821494170803505071L);
        // fullAddressId is property 9, which is also the lastPropertyId. It points at AddressTable
        // through the ToOne field fullAddress and uses index 15.
        entityBuilder.property("fullAddressId", "AddressTable", "fullAddress", 11).id(9, 5684488821756909186L).flags(1544)
                .indexId(15,137457954867797195L);
        // addressId is property 6 and points at AddressAggregationTable via the address field with
        // index 12. The city and country links that follow use properties 7 and 8 and indexes 13
        // and 14.
        entityBuilder.property("addressId", "AddressAggregationTable", "address", 11).id(6, 7167558425427897185L).flags(1544)
                .indexId(12, 2615438694212103952L);
        // Relation targets are named by entity name strings. Renaming AddressAggregationCityTable
        // would require updating this argument as well as that entity's own entity(...) call.
        entityBuilder.property("cityAddressId", "AddressAggregationCityTable", "cityAddress", 11).id(7, 8578631239143879355L)
                .flags(1544).indexId(13, 7077355329175416110L);
        entityBuilder.property("countryAddressId", "AddressAggregationCountryTable", "countryAddress", 11).id(8, 3457145161387666025L)
                .flags(1544).indexId(14, 3631115384683849261L);
        entityBuilder.entityDone();
    }

    /**
     * Holds only a key and an indexed inTeamLib flag. ImageTable reaches it through its standalone
     * peopleRelation relation, not through a ToOne property here.
     */
    private static void buildEntityImagePeopleRelationTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ImagePeopleRelationTable");
        entityBuilder.id(41, 4875534115298717601L).lastPropertyId(2, 2896923091570257149L);
        entityBuilder.property("id", 6).id(1, 629758468612333522L).flags(129);
        entityBuilder.property("inTeamLib", 1).id(2, 2896923091570257149L).flags(8).indexId(31, 3883125916316753208L);
        entityBuilder.entityDone();
    }

    /**
     * Other entities link to this one through ToOne image properties: FolderImageTable,
     * NormalContentImageTable and SmartContentImageTable. It carries its own ToOne to SimilarTable
     * plus two standalone relations.
     */
    private static void buildEntityImageTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ImageTable");
        // lastPropertyId 56 is localVersionKey, declared well before the end. The entity declares
        // 49 properties with ids going up to 56.
        entityBuilder.id(2, 4289441726700965832L).lastPropertyId(56, 4993507481800417693L);
        entityBuilder.flags(1);
        // itemId is the primary key with flags 129, so stored images keep the item ids the
        // application gives them.
        entityBuilder.property("itemId", 6).id(1, 8609385658227845239L).flags(129);
        // Five columns here use flag 8 value indexes: mediaStoreId, inTeamLib, isSharedWithMe,
        // time and indexedTime, with index ids 36, 2, 3, 7 and 8. Value indexes serve both
        // equality and range conditions.
        entityBuilder.property("mediaStoreId", 6).id(41, 5994035939518892889L).flags(8).indexId(36, 6165485530298072440L);
        entityBuilder.property("inTeamLib", 1).id(2, 3174656040556386349L).flags(8).indexId(2, 6954704940776838234L);
        entityBuilder.property("isSharedWithMe", 1).id(3, 1038959630576153862L).flags(8).indexId(3, 2053998928411848887L);
        entityBuilder.property("type", 9).id(4, 3751003568944543491L).flags(2);
        entityBuilder.property("time", 6).id(5, 4275943365422676971L).flags(8).indexId(7, 9025137772889399713L);
        entityBuilder.property("fileName", 9).id(6, 1986299373684970804L);
        entityBuilder.property("fileSize", 6).id(7, 5973377160041725959L);
        entityBuilder.property("mediaStoreFileSize", 6).id(52, 7248047363625430068L);
        entityBuilder.property("storagePlace", 9).id(8, 9200029769751364428L);
        entityBuilder.property("indexedTime", 6).id(9, 3763082219355291794L).flags(8).indexId(8, 1350302529696849666L);
        entityBuilder.property("ownerUserId", 6).id(10, 1669800317131841001L).flags(2);
        entityBuilder.property("liveType", 9).id(11, 4287027071496489578L).flags(2);
        entityBuilder.property("description", 9).id(24, 3370268610885500365L);
        entityBuilder.property("orientation", 5).id(25, 7085302035956426598L);
        entityBuilder.property("orientationOriginal", 5).id(26, 7293306305065428926L);
        entityBuilder.property("geocodingId", 5).id(27, 4533812061299441252L);
        entityBuilder.property("thumbMtime", 6).id(28, 9155164270167841438L);
        entityBuilder.property("thumbVersion", 5).id(47, 668657076281501955L);
        entityBuilder.property("folder", 9).id(29, 3789752857665775843L);
        entityBuilder.property("rating", 5).id(40, 1939015204861880932L);
        entityBuilder.property("duration", 6).id(18, 7862003311960646300L);
        entityBuilder.property("camera", 9).id(30, 857798674663681583L);
        entityBuilder.property("focalLength", 9).id(31, 8747667706036449769L);
        entityBuilder.property("iso", 9).id(32, 287471397895518252L);
        entityBuilder.property("exposureTime", 9).id(33, 141134802869829382L);
        entityBuilder.property("aperture", 9).id(34, 2600736255025811723L);
        entityBuilder.property("lens", 9).id(35, 1036542972508871967L);
        entityBuilder.property("width", 6).id(36, 533500856536088965L);
        entityBuilder.property("height", 6).id(37, 4940104016588529888L);
        // latitude and longitude are Double (type 8), the only floating-point properties in the
        // whole model.
        entityBuilder.property("latitude", 8).id(38, 5062118432899452359L);
        entityBuilder.property("longitude", 8).id(39, 7467415352933262947L);
        entityBuilder.property("xlStatus", 9).id(19, 2338684270863227281L);
        entityBuilder.property("mStatus", 9).id(20, 2768234456410776681L);
        entityBuilder.property("smStatus", 9).id(21, 67731026947239563L);
        entityBuilder.property("cacheKey", 9).id(22, 4376798849329209198L);
        entityBuilder.property("thumbUnitId", 6).id(23, 3959444879580731289L);
        // localUri has a hashed string index (2048, index 37) for equality matches on the URI.
        // localPath next to it has no index.
        entityBuilder.property("localUri", 9).id(42, 1696998661555182147L).flags(2048).indexId(37, 4196644303106704881L);
        entityBuilder.property("localPath", 9).id(46, 35753377939422014L);
        entityBuilder.property("localVersionKey", 6).id(56, 4993507481800417693L);
        entityBuilder.property("mTime", 6).id(43, 6782682229012568074L).flags(2);
        entityBuilder.property("notSyncReason", 9).id(44, 2983764046954406343L).flags(2);
        entityBuilder.property("parentFolderSynced", 1).id(45, 951518697377235135L);
        entityBuilder.property("duplicateHash", 9).id(48, 6000465134105737971L);
        entityBuilder.property("isScreenShot", 1).id(49, 6581490260584928092L);
        entityBuilder.property("isFrontCamera", 1).id(50, 8350905065404190954L);
        entityBuilder.property("duplicateId", 6).id(53, 5802578793456841116L);
        entityBuilder.property("isTopPick", 1).id(54, 4585330661709652211L);
        // ToOne to SimilarTable via the field similarGroup, with the same 1544 flags as the other
        // link properties. Images whose group id is 0 stay out of index 41.
        entityBuilder.property("similarGroupId", "SimilarTable", "similarGroup", 11).id(55, 4986593035099175353L).flags(1544)
                .indexId(41, 8549115111179799214L);
        // Standalone relation. The arguments are the name, relation id 2 and its UID, then target
        // entity id 19 and its UID, which match TagTable's own id line. Such relations are kept
        // apart from the entity's properties and so have no property id.
        entityBuilder.relation("tags", 2, 5629815281630008849L, 19, 4109230180196242154L);
        // Relation id 7 targets entity id 41, ImagePeopleRelationTable. It is the relation
        // recorded by lastRelationId at the top of getModel().
        entityBuilder.relation("peopleRelation", 7, 2943250069692438115L, 41, 4875534115298717601L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by unitId with application-chosen ids (129). itemId and localUri are unindexed here,
     * unlike the hashed localUri on ImageTable.
     */
    private static void buildEntityLocalImageUriTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalImageUriTable");
        entityBuilder.id(39, 883708464439080247L).lastPropertyId(6, 4246435358075547203L);
        entityBuilder.property("unitId", 6).id(1, 6117315009575785626L).flags(129);
        entityBuilder.property("itemId", 6).id(2, 4810276134894151205L);
        entityBuilder.property("localUri", 9).id(3, 6748275270072629552L);
        entityBuilder.property("thumbMtime", 6).id(4, 6669026940381763354L);
        entityBuilder.property("major", 5).id(5, 6771175798599514445L);
        entityBuilder.property("migratedToGen2", 1).id(6, 4246435358075547203L);
        entityBuilder.entityDone();
    }

    /**
     * Ties an album id and a provider user id to an ImageTable row through the image ToOne. pid is
     * store-assigned (flags 1).
     */
    private static void buildEntityNormalContentImageTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NormalContentImageTable");
        entityBuilder.id(27, 5118682524185204705L).lastPropertyId(4, 1025693761982918023L);
        entityBuilder.flags(1);
        entityBuilder.property("pid", 6).id(1, 5391598657858602582L).flags(1);
        entityBuilder.property("albumId", 6).id(2, 6897660881981560597L);
        entityBuilder.property("providerUserId", 6).id(3, 6371384941144417327L).flags(2);
        entityBuilder.property("imageId", "ImageTable", "image", 11).id(4, 1025693761982918023L).flags(1544)
                .indexId(21, 9171651305303712336L);
        entityBuilder.entityDone();
    }

    /**
     * Person entity carrying the shared thumbnail columns. cover is a Long flagged 2 and isShow is
     * a plain Bool.
     */
    private static void buildEntityPersonTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PersonTable");
        entityBuilder.id(18, 7325436946627981712L).lastPropertyId(12, 2112807326390230019L);
        entityBuilder.property("id", 6).id(1, 2138350084664749825L).flags(129);
        entityBuilder.property("inTeamLib", 1).id(2, 8204736735624905920L).flags(8).indexId(16, 8310590766044744695L);
        entityBuilder.property("name", 9).id(3, 6963029075796242300L);
        entityBuilder.property("itemCount", 5).id(4, 8370157266016234024L);
        entityBuilder.property("xlStatus", 9).id(8, 3341710430569615089L);
        entityBuilder.property("mStatus", 9).id(9, 8535822467261600629L);
        entityBuilder.property("smStatus", 9).id(10, 4333122497826741993L);
        entityBuilder.property("cacheKey", 9).id(11, 1826526789296752760L);
        entityBuilder.property("thumbUnitId", 6).id(12, 2112807326390230019L);
        entityBuilder.property("isShow", 1).id(5, 7370686111510945415L);
        entityBuilder.property("cover", 6).id(6, 2487223251442114820L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id (flags 1). Unlike most inTeamLib columns in this model, the one
     * here has no index. passphrase is the only indexed column, through hashed string index 32.
     */
    private static void buildEntityPhotoRequestTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PhotoRequestTable");
        entityBuilder.id(42, 299028447719050483L).lastPropertyId(13, 4133801068405617183L);
        entityBuilder.property("id", 6).id(1, 9038531519626815538L).flags(1);
        entityBuilder.property("inTeamLib", 1).id(2, 2183679347832037916L);
        entityBuilder.property("passphrase", 9).id(3, 6442971337674148102L).flags(2048).indexId(32, 2017677444623669037L);
        entityBuilder.property("description", 9).id(12, 5817262301617356090L);
        entityBuilder.property("subject", 9).id(4, 4897903241056347430L);
        entityBuilder.property("folderHomePath", 9).id(5, 2337963818764070856L);
        entityBuilder.property("isFolderValid", 1).id(6, 7518365537876393201L);
        entityBuilder.property("albumId", 6).id(7, 8667602929464821724L);
        entityBuilder.property("albumName", 9).id(8, 2621856350857530182L);
        entityBuilder.property("albumPassphrase", 9).id(13, 4133801068405617183L);
        entityBuilder.property("expiration", 6).id(9, 7662186679517066029L);
        entityBuilder.property("sharingLink", 9).id(10, 8678593192921668593L);
        entityBuilder.property("fileSizeLimit", 6).id(11, 8868263724428527623L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by pid (129). The separate id column, property 3, is an ordinary Long distinct from
     * the primary key.
     */
    private static void buildEntitySearchHistoryTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHistoryTable");
        entityBuilder.id(34, 3896470200760721194L).lastPropertyId(7, 6407689098191989590L);
        entityBuilder.property("pid", 6).id(1, 7869898397758938489L).flags(129);
        entityBuilder.property("type", 9).id(2, 566689196364527176L).flags(2);
        entityBuilder.property("id", 6).id(3, 4700805494376828196L);
        entityBuilder.property("keyword", 9).id(4, 6687380825064525644L);
        entityBuilder.property("passphrase", 9).id(7, 6407689098191989590L);
        entityBuilder.property("inTeamLib", 1).id(6, 5835216275437319315L);
        // time carries the only index in this entity (index 27), usable by queries that filter
        // search history by time.
        entityBuilder.property("time", 6).id(5, 2597454473165922549L).flags(8).indexId(27, 2071700177774445944L);
        entityBuilder.entityDone();
    }

    /**
     * Entity id 47 is the highest in the model, which is why lastEntityId refers to it. Its
     * inTeamLib index 43 is likewise the value recorded by lastIndexId.
     */
    private static void buildEntitySimilarTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SimilarTable");
        entityBuilder.id(47, 2577489399473558195L).lastPropertyId(4, 3136811692179775563L);
        entityBuilder.property("groupId", 6).id(1, 9164104223796303512L).flags(129);
        // topPick is a Long with a value index (index 42); count is an Int with no index.
        entityBuilder.property("topPick", 6).id(2, 6883581334358380838L).flags(8).indexId(42, 6001021111367615368L);
        entityBuilder.property("count", 5).id(3, 4849060548364418119L);
        entityBuilder.property("inTeamLib", 1).id(4, 3136811692179775563L).flags(8).indexId(43, 5074656584775795499L);
        entityBuilder.entityDone();
    }

    /**
     * pid is store-assigned (flags 1), and migratedToGen2 at property id 6 is the lastPropertyId.
     */
    private static void buildEntitySkippedFilesTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SkippedFilesTable");
        entityBuilder.id(36, 5538837890541830897L).lastPropertyId(6, 7525875769485664699L);
        entityBuilder.property("pid", 6).id(1, 8484733685297787428L).flags(1);
        // Flags 2080 are INDEX_HASH (2048) plus UNIQUE (32). uri must be unique across all rows,
        // so putting a second object with an existing uri fails instead of adding a duplicate.
        entityBuilder.property("uri", 9).id(3, 5725613852156636042L).flags(2080).indexId(30, 1376580965981587456L);
        entityBuilder.property("filePath", 9).id(4, 1758177595248162912L);
        entityBuilder.property("type", 5).id(5, 3027920940093274772L);
        entityBuilder.property("migratedToGen2", 1).id(6, 7525875769485664699L);
        entityBuilder.entityDone();
    }

    /**
     * Category rows pointing at AlbumTable through the album ToOne. The link uses index 25 and the
     * same zero-skipping virtual flags as the image links.
     */
    private static void buildEntitySmartContentAlbumTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SmartContentAlbumTable");
        entityBuilder.id(31, 2434417023077233909L).lastPropertyId(5, 1439696543622278440L);
        entityBuilder.flags(1);
        entityBuilder.property("pid", 6).id(1, 3621549171525912957L).flags(1);
        entityBuilder.property("categoryId", 6).id(2, 4978664489376578219L);
        entityBuilder.property("categoryType", 9).id(3, 1016448034527312762L).flags(2);
        entityBuilder.property("albumId", "AlbumTable", "album", 11).id(4, 6381830114633669798L).flags(1544)
                .indexId(25, 139785733033194391L);
        entityBuilder.entityDone();
    }

    /**
     * Same layout as SmartContentAlbumTable, except that the ToOne targets ImageTable through the
     * image field, with index 24.
     */
    private static void buildEntitySmartContentImageTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SmartContentImageTable");
        entityBuilder.id(30, 793674178051368220L).lastPropertyId(5, 6566048462966235390L);
        entityBuilder.flags(1);
        entityBuilder.property("pid", 6).id(1, 5904698471034195195L).flags(1);
        entityBuilder.property("categoryId", 6).id(2, 1216887264498258078L);
        entityBuilder.property("categoryType", 9).id(3, 4583489609644317588L).flags(2);
        entityBuilder.property("imageId", "ImageTable", "image", 11).id(4, 9043421647544109348L).flags(1544)
                .indexId(24, 1161652711119661799L);
        entityBuilder.entityDone();
    }

    /**
     * Holds only id and name. Tags reach images through ImageTable's tags relation, which targets
     * entity id 19; TagTable itself holds no link back.
     */
    private static void buildEntityTagTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TagTable");
        entityBuilder.id(19, 4109230180196242154L).lastPropertyId(2, 1413813831162837072L);
        entityBuilder.property("id", 6).id(1, 862299585026325139L).flags(129);
        entityBuilder.property("name", 9).id(2, 1413813831162837072L);
        entityBuilder.entityDone();
    }

    /**
     * Upload queue rows with a self-assignable id. None of its properties is indexed, so queries
     * on status, albumId or folderId have no index to use.
     */
    private static void buildEntityUploadQueueTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UploadQueueTable");
        // lastPropertyId 31 is providerType, which is declared before failReason (29). The entity
        // declares 23 properties.
        entityBuilder.id(38, 2517723578285531491L).lastPropertyId(31, 4993771621044230970L);
        entityBuilder.property("id", 6).id(1, 7304937972643354037L).flags(129);
        entityBuilder.property("srcUri", 9).id(20, 3600032147009301671L);
        entityBuilder.property("fileName", 9).id(3, 2076694351321451527L);
        entityBuilder.property("ext", 9).id(4, 2237163375326667008L);
        entityBuilder.property("fileSize", 6).id(5, 3456502673978219324L);
        entityBuilder.property("lastModified", 6).id(7, 8700035210857460193L);
        entityBuilder.property("takenTime", 6).id(30, 621881520573006307L);
        // status is a Long flagged 2 (NON_PRIMITIVE_TYPE). errorCode, uploadType and providerType
        // further down are Ints carrying the same flag.
        entityBuilder.property("status", 6).id(8, 2678029293779099596L).flags(2);
        entityBuilder.property("albumId", 6).id(9, 2727038594442239000L);
        entityBuilder.property("albumName", 9).id(10, 3728300656486071331L);
        entityBuilder.property("folderId", 6).id(11, 2383323566984850557L);
        entityBuilder.property("errorCode", 5).id(12, 4814116647466785905L).flags(2);
        entityBuilder.property("errorMessage", 9).id(26, 8126835257181140741L);
        entityBuilder.property("toTeamLib", 1).id(13, 7808052494103565022L).flags(2);
        entityBuilder.property("uploadType", 5).id(14, 2611032953183014932L).flags(2);
        entityBuilder.property("uploadFolder", 9).id(15, 4577868688004011800L);
        entityBuilder.property("passphrase", 9).id(16, 7535087045998055316L);
        entityBuilder.property("convertTempFilepath", 9).id(17, 1736552256661523620L);
        entityBuilder.property("isConvertFileSuccess", 1).id(18, 4136983933641736208L);
        entityBuilder.property("uploadTotalContentLength", 6).id(25, 9034983353248957585L);
        entityBuilder.property("isVideo", 1).id(28, 7896326473043338397L);
        entityBuilder.property("providerType", 5).id(31, 4993771621044230970L).flags(2);
        entityBuilder.property("failReason", 6).id(29, 5605359138061159668L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Small user record keyed by an application-supplied id (129). profile is a String flagged 2
     * and isAdmin a plain Bool.
     */
    private static void buildEntityUserInfoTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfoTable");
        entityBuilder.id(33, 1797809792193159948L).lastPropertyId(4, 3114828792914645137L);
        entityBuilder.property("id", 6).id(1, 5581842107976120423L).flags(129);
        entityBuilder.property("name", 9).id(2, 6170495161731440026L);
        entityBuilder.property("isAdmin", 1).id(3, 4949795736967319611L);
        entityBuilder.property("profile", 9).id(4, 3114828792914645137L).flags(2);
        entityBuilder.entityDone();
    }

}
