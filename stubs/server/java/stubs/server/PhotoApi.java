/*
 * Answers the photo web API calls from the in-memory PhotoStore, not from an indexed photo library
 * on disk as the real server does. call and binary first wrap the caller in a Ctx. They refuse
 * anonymous callers unless a share passphrase is given (for binary, an unlocked share also lets
 * them in), then dispatch on the API id and method. Handlers read or change the store and return a
 * JSON data object, or send bytes through PhotoServer. Access checks run through role, canSee and
 * the by-id lookups, which throw ApiError codes. Most changes end with touch or a new album or
 * group version, the values Browse.Diff compares against diff_version.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.PhotoServer.ApiError;
import stubs.server.PhotoServer.Call;
import stubs.server.PhotoServer.Params;
import stubs.server.PhotoStore.Album;
import stubs.server.PhotoStore.Face;
import stubs.server.PhotoStore.Folder;
import stubs.server.PhotoStore.Item;
import stubs.server.PhotoStore.Share;
import stubs.server.PhotoStore.Similar;
import stubs.server.PhotoStore.Space;
import stubs.server.PhotoStore.Tag;
import stubs.server.PhotoStore.User;

import static stubs.server.PhotoServer.obj;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the photo server: the SYNO.Foto. / SYNO.FotoTeam. web API calls of
 * {@link PhotoServer}, worked on the in-memory {@link PhotoStore}. Each handler returns the reply's
 * data object or throws {@link ApiError}.
 */
final class PhotoApi {
    /** API id (without the SYNO.Foto. / SYNO.FotoTeam. prefix) and its highest version. */
    static final Map<String, Integer> APIS = new LinkedHashMap<>();

    static {
        Object[] list = {"Browse.Item", 6, "Browse.Diff", 6, "Browse.Album", 4, "Browse.NormalAlbum", 4,
                "Browse.ConditionAlbum", 3, "Browse.Category", 3, "Browse.Folder", 2, "Browse.Person", 1,
                "Browse.Concept", 1, "Browse.GeneralTag", 1, "Browse.Geocoding", 1, "Browse.RecentlyAdded", 4,
                "Browse.SimilarItem", 1, "Browse.Unit", 1, "Browse.Similar", 1, "Search.Search", 6, "Index", 1,
                "PhotoRequest", 1, "Sharing.Passphrase", 1, "Sharing.Misc", 1, "Sharing.FolderPermission", 1,
                "Upload.Item", 7, "Upload.ConvertedFile", 2, "Thumbnail", 2, "Download", 1, "Streaming", 2,
                "Setting.MobileCompatibility", 1, "Setting.User", 1, "Setting.TeamSpace", 1, "Setting.Admin", 1,
                "Setting.Wizard", 1, "UserInfo", 1};
        for (int i = 0; i < list.length; i += 2) APIS.put((String) list[i], (Integer) list[i + 1]);
    }

    private final PhotoServer server;
    private final PhotoStore st;

    PhotoApi(PhotoServer server) {
        this.server = server;
        this.st = server.store;
    }

    /** One call: the caller (null without a session), the space asked for, the fields. */
    private final class Ctx {
        final Call c;
        final User u;
        final boolean team;
        final Params p;

        Ctx(Call c, User u, boolean team, Params p) {
            this.c = c;
            this.u = u;
            this.team = team;
            this.p = p;
        }

        User user() {
            if (u == null) throw new ApiError(119);
            return u;
        }

        Space space() {
            return team ? st.team : user().space;
        }

        Set<String> add() {
            return new HashSet<>(p.strs("additional"));
        }
    }

    JsonElement call(Call c, User u, boolean team, String id, String method, Params p) {
        Ctx x = new Ctx(c, u, team, p);
        boolean anonymousOk = p.has("passphrase") && Set.of("Browse.Item", "Browse.Unit", "Browse.Album").contains(id);
        if (u == null && !anonymousOk) throw new ApiError(119);
        switch (id) {
            case "Browse.Item": return browseItem(x, method);
            case "Browse.Diff": return diff(x, method);
            case "Browse.Album": return album(x, method);
            case "Browse.NormalAlbum": return normalAlbum(x, method);
            case "Browse.ConditionAlbum": return conditionAlbum(x, method);
            case "Browse.Category": return category(method);
            case "Browse.Folder": return folder(x, method);
            case "Browse.Person": return person(x, method);
            case "Browse.Concept": return concept(x, method);
            case "Browse.GeneralTag": return generalTag(x, method);
            case "Browse.Geocoding": return geocoding(x, method);
            case "Browse.RecentlyAdded": return recentlyAdded(x, method);
            case "Browse.SimilarItem": return similarItem(x, method);
            case "Browse.Unit": return unit(x, method);
            case "Browse.Similar": return similar(x, method);
            case "Search.Search": return search(x, method);
            case "Index": return index(x, method);
            case "PhotoRequest": return photoRequest(x, method);
            case "Sharing.Passphrase": return sharingPassphrase(x, method);
            case "Sharing.Misc": return sharingMisc(x, method);
            case "Sharing.FolderPermission": return folderPermission(x, method);
            case "Upload.Item": return upload(x, method);
            case "Upload.ConvertedFile": return convertedFile(x, method);
            case "Setting.MobileCompatibility": return mobileCompatibility(method);
            case "Setting.User": return settingUser(x, method);
            case "Setting.TeamSpace": return settingTeamSpace(x, method);
            case "Setting.Admin": return settingAdmin(method);
            case "Setting.Wizard": return wizard(x, method);
            case "UserInfo": return userInfo(x, method);
            default: throw new ApiError(102);
        }
    }

    private static ApiError noMethod() {
        return new ApiError(103);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- access ------------------------------------------------------------------------------

    /** The role a user (or the public, u == null) has on a share, or null. */
    private String role(Share sh, User u, Set<String> unlocked) {
        if (u != null && sh.owner == u) return "manage";
        if (sh.expiration > 0 && sh.expiration < now()) return null;
        String best = null;
        for (JsonElement e : sh.permission) {
            JsonObject o = e.getAsJsonObject();
            String type = o.get("type").getAsString();
            if (u != null && (type.equals("group") || type.equals("user") && o.get("id").getAsLong() == u.id))
                best = stronger(best, o.get("role").getAsString());
        }
        if (sh.privacy.startsWith("public-") && (sh.password == null || unlocked.contains(sh.passphrase)))
            best = stronger(best, sh.privacy.substring(7));
        return best;
    }

    private static String stronger(String a, String b) {
        List<String> order = List.of("view", "download", "upload", "manage");
        return a == null || order.indexOf(b) > order.indexOf(a) ? b : a;
    }

    private Share share(Ctx x, String passphrase) {
        Share sh = passphrase == null ? null : st.shares.get(passphrase);
        if (sh == null) throw new ApiError(804);
        if (role(sh, x.u, x.c.unlocked(x.p)) == null) throw new ApiError(sh.password != null ? 802 : 803);
        return sh;
    }

    private List<Item> shareItems(Share sh) {
        if (sh.policy.equals("album")) {
            Album a = st.albums.get(sh.targetId);
            return a == null ? List.of() : st.albumItems(a);
        }
        Folder f = st.folders.get(sh.targetId);
        return f == null ? List.of() : st.items.values().stream().filter(i -> i.folder == f).collect(Collectors.toList());
    }

    private boolean canSee(Ctx x, Item it) {
        if (x.u != null && (it.space.team || it.space.owner == x.u)) return true;
        if (x.p.has("passphrase")) {
            Share sh = st.shares.get(x.p.str("passphrase"));
            if (sh != null && role(sh, x.u, x.c.unlocked(x.p)) != null && shareItems(sh).contains(it)) return true;
        }
        for (Album a : st.albums.values())
            if (a.share != null && role(a.share, x.u, x.c.unlocked(x.p)) != null && st.albumItems(a).contains(it)) return true;
        return false;
    }

    private Item item(Ctx x, long id) {
        Item it = st.items.get(id);
        if (it == null || !canSee(x, it)) throw new ApiError(120);
        return it;
    }

    private List<Item> items(Ctx x, List<Long> ids) {
        List<Item> out = new ArrayList<>();
        for (long id : ids) out.add(item(x, id));
        return out;
    }

    private Album albumById(Ctx x, long id) {
        Album a = st.albums.get(id);
        if (a == null) throw new ApiError(609);
        if (a.owner != x.u && (a.share == null || role(a.share, x.u, x.c.unlocked(x.p)) == null)) throw new ApiError(803);
        return a;
    }

    private Album ownAlbum(Ctx x, long id) {
        Album a = st.albums.get(id);
        if (a == null) throw new ApiError(609);
        if (a.owner != x.user()) throw new ApiError(120);
        return a;
    }

    private Folder folderById(Ctx x, long id) {
        Folder f = st.folders.get(id);
        if (f == null || !(f.space.team || f.space.owner == x.u)) throw new ApiError(642);
        // a folder shared by a link with a password opens to those with a role on it or who unlocked the link
        if (f.share != null && f.share.password != null && role(f.share, x.u, x.c.unlocked(x.p)) == null) throw new ApiError(802);
        return f;
    }

    private Tag tag(Ctx x, long id, String kind) {
        Tag t = st.tags.get(id);
        if (t == null || !t.kind.equals(kind) || t.space != x.space()) throw new ApiError(120);
        return t;
    }

    // ---- JSON --------------------------------------------------------------------------------

    private static JsonObject list(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("list", a);
        return o;
    }

    private static JsonArray ids(List<Long> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    private static <T> List<T> page(List<T> l, Params p) {
        int off = (int) Math.max(0, p.lng("offset", 0));
        int lim = (int) Math.max(0, p.lng("limit", 5000));
        return off >= l.size() ? List.of() : l.subList(off, Math.min(l.size(), off + lim));
    }

    private JsonObject thumb(Item it) {
        return obj("m", it.thumbStatus, "xl", it.thumbStatus, "sm", it.thumbStatus, "preview", "broken",
                "cache_key", it.cacheKey(), "unit_id", it.unitId);
    }

    private JsonObject itemJson(Item it, Set<String> add) {
        JsonObject o = obj("id", it.id, "filename", it.name, "filesize", it.data.length, "time", it.time,
                "indexed_time", it.indexed * 1000, "owner_user_id", it.space.ownerId(), "folder_id", it.folder.id, "type", it.type);
        JsonObject a = new JsonObject();
        Tag geo = it.geoId == null ? null : st.tags.get(it.geoId);
        for (String k : add) {
            switch (k) {
                case "description" -> a.addProperty(k, it.description);
                case "orientation" -> a.addProperty(k, it.orientation);
                case "orientation_original" -> a.addProperty(k, 1);
                case "resolution" -> a.add(k, obj("width", it.width, "height", it.height));
                // EXIF is the same fixed set of values for every photo, with a blank camera for
                // videos, and is not read from the file; the real server reports each photo's own
                // camera data.
                case "exif" -> a.add(k, obj("camera", it.isVideo() ? "" : "Stand-in Camera", "focal_length", "4.2", "iso", "100",
                        "exposure_time", "1/125", "aperture", "2.0", "lens", ""));
                // The address comes only from the item's geocoding tag, with city and state both
                // set to its first level and every other field left empty; the real server fills
                // these fields from the place it resolves for the photo.
                case "address" -> {
                    JsonObject ad = new JsonObject();
                    for (String f : List.of("country", "state", "county", "city", "town", "district", "village", "route", "landmark"))
                        ad.addProperty(f, "");
                    if (geo != null) {
                        ad.addProperty("country", geo.country);
                        ad.addProperty("country_id", geo.countryId);
                        ad.addProperty("city", geo.firstLevel);
                        ad.addProperty("state", geo.firstLevel);
                    }
                    a.add(k, ad);
                }
                case "gps" -> {
                    if (it.lat != 0 || it.lng != 0) a.add(k, obj("latitude", it.lat, "longitude", it.lng));
                }
                case "geocoding_id" -> a.addProperty(k, it.geoId == null ? 0 : it.geoId);
                case "thumbnail" -> a.add(k, thumb(it));
                case "tag" -> {
                    JsonArray t = new JsonArray();
                    for (long id : it.tags) {
                        Tag tg = st.tags.get(id);
                        if (tg != null) t.add(obj("id", tg.id, "name", tg.name));
                    }
                    a.add(k, t);
                }
                case "video_meta" -> {
                    if (it.isVideo()) a.add(k, videoMeta(it));
                }
                case "video_convert" -> {
                    if (it.isVideo()) a.add(k, videoConvert(it));
                }
                case "mobile_cache_mtime" -> a.addProperty(k, it.thumbStamp);
                case "folder" -> a.addProperty(k, it.folder.path());
                case "person" -> {
                    JsonArray ps = new JsonArray();
                    for (Face f : st.faces.values()) {
                        Tag t = f.itemId == it.id ? st.tags.get(f.personId) : null;
                        if (t != null) ps.add(tagJson(t, Set.of("thumbnail")));
                    }
                    a.add(k, ps);
                }
                case "rating" -> a.addProperty(k, it.rating);
                case "thumb_version" -> a.addProperty(k, it.thumbVersion);
                case "duplicate_hash" -> a.addProperty(k, it.hash);
                case "provider_user_id" -> a.addProperty(k, it.providerId == 0 ? it.space.ownerId() : it.providerId);
                default -> {
                }
            }
        }
        o.add("additional", a);
        return o;
    }

    /**
     * Video metadata is guessed from the file name and size. An avi is reported as mjpeg at 5 fps
     * with a duration of 1000, anything else as h264 at 30 fps with duration 0, and the video
     * bitrate is the file's total bit count. The real server reads these values from the video
     * itself.
     */
    private JsonObject videoMeta(Item it) {
        boolean avi = PhotoStore.ext(it.name).equals("avi");
        return obj("duration", avi ? 1000 : 0, "frame_bitrate", 0, "video_bitrate", it.data.length * 8L, "audio_bitrate", 0,
                "framerate", avi ? 5.0 : 30.0, "video_codec", avi ? "mjpeg" : "h264", "audio_codec", "",
                "container_type", PhotoStore.ext(it.name), "video_profile", 0, "video_level", 0, "audio_frequency", 0,
                "audio_channel", 0, "orientation", 0, "resolution_x", it.width, "resolution_y", it.height);
    }

    /**
     * The conversions a video has for Streaming: one "medium" conversion (mp4, h264) for a video
     * whose original is not mp4 with h264/hevc. The stand-in does no transcoding, so Streaming
     * serves the original bytes for it.
     */
    private JsonArray videoConvert(Item it) {
        JsonArray a = new JsonArray();
        JsonObject meta = videoMeta(it);
        if (!meta.get("container_type").getAsString().equals("mp4") || !Set.of("h264", "hevc").contains(meta.get("video_codec").getAsString())) {
            meta.addProperty("container_type", "mp4");
            meta.addProperty("video_codec", "h264");
            a.add(obj("quality", "medium", "metadata", meta));
        }
        return a;
    }

    private JsonObject itemList(List<Item> l, Set<String> add) {
        JsonArray a = new JsonArray();
        for (Item it : l) a.add(itemJson(it, add));
        return list(a);
    }

    private JsonObject tagJson(Tag t, Set<String> add) {
        Item cover = st.coverOf(t);
        JsonObject o = obj("id", t.id, "type", t.kind, "name", t.name, "item_count", st.itemsOfTag(t).size(),
                "cover", cover == null ? 0 : cover.id);
        if (t.kind.equals("geocoding")) {
            o.addProperty("country", t.country);
            o.addProperty("country_id", t.countryId);
            o.addProperty("first_level", t.firstLevel);
            o.addProperty("second_level", t.secondLevel);
        }
        if (t.kind.equals("person")) {
            o.addProperty("show", t.show);
            o.addProperty("display_threshold", 1);
        }
        o.addProperty("sort_index", 0);
        JsonObject a = new JsonObject();
        if (add.contains("thumbnail") && cover != null) a.add("thumbnail", thumb(cover));
        o.add("additional", a);
        return o;
    }

    private JsonObject sharingInfo(Share sh, Ctx x) {
        return obj("sharing_link", "http://" + x.c.host() + "/mo/sharing/" + sh.passphrase, "passphrase", sh.passphrase,
                "mtime", sh.mtime, "type", sh.policy, "privacy_type", sh.privacy, "enable_password", sh.password != null,
                "expiration", sh.expiration, "is_expired", sh.expiration > 0 && sh.expiration < now(),
                "permission", sh.permission.deepCopy(), "owner", obj("id", sh.owner.id, "name", sh.owner.name));
    }

    private static JsonObject access(String role, boolean own) {
        int r = role == null ? -1 : List.of("view", "download", "upload", "manage").indexOf(role);
        return obj("view", r >= 0, "download", r >= 1, "upload", r >= 2, "manage", r >= 3, "own", own);
    }

    private JsonObject albumJson(Album al, Ctx x, Set<String> add) {
        List<Item> l = st.albumItems(al);
        JsonObject o = obj("id", al.id, "type", al.condition != null ? "condition" : "normal", "name", al.name,
                "item_count", l.size(), "shared", al.share != null, "temporary_shared", al.temporary,
                "passphrase", al.share == null ? "" : al.share.passphrase, "owner_user_id", al.owner.id,
                "create_time", al.createTime, "start_time", l.stream().mapToLong(i -> i.time).min().orElse(0),
                "end_time", l.stream().mapToLong(i -> i.time).max().orElse(0), "freeze_album", false, "version", al.version);
        JsonObject a = new JsonObject();
        Item cover = al.cover != null && st.items.containsKey(al.cover) ? st.items.get(al.cover) : l.isEmpty() ? null : l.get(0);
        if (add.contains("thumbnail") && cover != null) a.add("thumbnail", thumb(cover));
        if (add.contains("sharing_info") && al.share != null) a.add("sharing_info", sharingInfo(al.share, x));
        if (add.contains("access_permission")) {
            String role = al.owner == x.u ? "manage" : al.share == null ? null : role(al.share, x.u, x.c.unlocked(x.p));
            a.add("access_permission", access(role, al.owner == x.u));
        }
        if (add.contains("condition_object") && al.condition != null) a.add("condition_object", al.condition.deepCopy());
        if (add.contains("provider_count")) a.addProperty("provider_count", 1);
        o.add("additional", a);
        return o;
    }

    private JsonObject folderJson(Folder f, Ctx x, Set<String> add) {
        JsonObject o = obj("id", f.id, "name", f.path(), "parent", f.parent == null ? 0 : f.parent.id,
                "owner_user_id", f.space.ownerId(), "shared", f.share != null, "passphrase", f.share == null ? "" : f.share.passphrase,
                "sort_by", "default", "sort_direction", "default");
        JsonObject a = new JsonObject();
        if (add.contains("thumbnail")) {
            JsonArray t = new JsonArray();
            Item cover = f.coverItem == null ? null : st.items.get(f.coverItem);
            if (cover != null) {
                JsonObject c = thumb(cover);
                c.addProperty("folder_cover_seq", f.coverSeq);
                t.add(c);
            } else {
                st.items.values().stream().filter(i -> st.inside(i.folder, f)).limit(4).forEach(i -> t.add(thumb(i)));
            }
            a.add("thumbnail", t);
        }
        if (add.contains("sharing_info") && f.share != null) a.add("sharing_info", sharingInfo(f.share, x));
        // Every folder reports manage rights whoever asks, and only personal-space folders report
        // ownership; on the real server, shared-space users get the permission set for them.
        if (add.contains("access_permission")) a.add("access_permission", access("manage", !f.space.team));
        o.add("additional", a);
        return o;
    }

    private JsonObject unitJson(Item it, Set<String> add) {
        JsonObject o = obj("id", it.unitId, "type", it.type, "version", it.thumbVersion, "time", it.time, "filename", it.name,
                "filesize", it.data.length, "indexed_time", it.indexed * 1000, "major", true);
        JsonObject a = new JsonObject();
        if (it.isVideo() && add.contains("video_meta")) a.add("video_meta", videoMeta(it));
        if (it.isVideo() && add.contains("video_convert")) a.add("video_convert", videoConvert(it));
        o.add("additional", a);
        return o;
    }

    private JsonObject similarJson(Similar s) {
        return obj("id", s.id, "count", s.items.size(), "item_id", ids(s.items), "top_pick", s.topPick);
    }

    // ---- Browse.Item -------------------------------------------------------------------------

    private List<Item> filtered(Ctx x) {
        Params p = x.p;
        List<Item> l;
        if (p.has("passphrase")) l = shareItems(share(x, p.str("passphrase")));
        else if (p.has("album_id")) l = st.albumItems(albumById(x, p.lng("album_id")));
        else if (p.has("folder_id")) {
            Folder f = folderById(x, p.lng("folder_id"));
            l = st.items.values().stream().filter(i -> i.folder == f).collect(Collectors.toList());
        } else if (p.has("person_id")) l = st.itemsOfTag(tag(x, p.lng("person_id"), "person"));
        else if (p.has("general_tag_id")) l = st.itemsOfTag(tag(x, p.lng("general_tag_id"), "general_tag"));
        // concepts are the classifier's fixed labels (the client asks for 352, screenshots): one no photo has lists none
        else if (p.has("concept_id")) l = st.tags.containsKey(p.lng("concept_id")) ? st.itemsOfTag(tag(x, p.lng("concept_id"), "concept")) : new ArrayList<>();
        else if (p.has("geocoding_id")) l = st.itemsOfTag(tag(x, p.lng("geocoding_id"), "geocoding"));
        else l = st.itemsIn(x.space());
        if (p.has("type")) {
            String type = p.str("type");
            l = l.stream().filter(i -> type.equals("360") ? i.type.endsWith("360") : type.equals("video") ? i.isVideo() : i.type.equals(type))
                    .collect(Collectors.toList());
        }
        return sorted(l, p.str("sort_by", "takentime"), p.str("sort_direction", "desc"));
    }

    private static List<Item> sorted(List<Item> l, String by, String dir) {
        Comparator<Item> cmp = switch (by) {
            case "filename" -> Comparator.comparing(i -> i.name.toLowerCase(Locale.ROOT));
            case "filesize" -> Comparator.comparingLong(i -> i.data.length);
            case "item_type" -> Comparator.comparing(i -> i.type);
            default -> Comparator.comparingLong(i -> i.time);
        };
        cmp = cmp.thenComparingLong(i -> i.id);
        List<Item> out = new ArrayList<>(l);
        out.sort(dir.equals("asc") ? cmp : cmp.reversed());
        return out;
    }

    private JsonElement browseItem(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "list":
                return itemList(page(filtered(x), p), x.add());
            case "count":
                return obj("count", filtered(x).size());
            case "list_all": {
                long before = p.lng("id_before", -1) > 0 ? p.lng("id_before", -1) : Long.MAX_VALUE; // no cursor: from the newest
                List<Item> l = st.itemsIn(x.space()).stream().filter(i -> i.id < before)
                        .sorted(Comparator.comparingLong((Item i) -> i.id).reversed())
                        .limit(p.lng("limit", 1000)).collect(Collectors.toList());
                return itemList(l, x.add());
            }
            case "get":
                return itemList(items(x, p.ids("id")), x.add());
            case "set": {
                JsonArray errors = new JsonArray();
                for (long id : p.ids("id")) {
                    Item it = st.items.get(id);
                    if (it == null || !canSee(x, it) || x.u == null) {
                        errors.add(id);
                        continue;
                    }
                    if (p.has("time")) it.time = p.lng("time");
                    if (p.has("shift_time")) it.time += p.lng("shift_time");
                    if (p.has("description")) it.description = p.str("description");
                    if (p.has("rating")) it.rating = (int) Math.max(0, Math.min(5, p.lng("rating")));
                    if (p.has("rotate_action")) rotate(it, p.str("rotate_action"));
                    st.touch(it);
                }
                return obj("error_list", errors);
            }
            case "add_tag":
            case "remove_tag": {
                List<Long> tagIds = p.ids("tag");
                for (Item it : items(x, p.ids("id"))) {
                    for (long t : tagIds) {
                        if (m.equals("add_tag")) {
                            Tag tg = st.tags.get(t);
                            if (tg == null || !tg.kind.equals("general_tag")) throw new ApiError(120);
                            it.tags.add(t);
                        } else it.tags.remove(t);
                    }
                    st.touch(it);
                }
                return null;
            }
            case "copy":
            case "move": {
                Folder target = folderById(x, p.lng("target_folder_id", -1));
                for (Item it : items(x, p.ids("id"))) copyMoveItem(it, target, m.equals("move"), p.str("action", "skip"));
                return null;
            }
            case "delete":
                for (Item it : items(x, p.ids("id"))) st.deleteItem(it);
                return null;
            default:
                throw noMethod();
        }
    }

    private static void rotate(Item it, String action) {
        int[] cw = {1, 6, 3, 8};
        int i = 0;
        for (int k = 0; k < 4; k++) if (cw[k] == it.orientation) i = k;
        int turns = switch (action) { case "clockwise" -> 1; case "180" -> 2; case "counter_clockwise" -> 3; default -> 0; };
        it.orientation = cw[(i + turns) % 4];
        it.thumbStamp++;
        it.thumbVersion++;
    }

    private void copyMoveItem(Item it, Folder target, boolean move, String action) {
        Item clash = st.items.values().stream().filter(i -> i != it && i.folder == target && i.name.equalsIgnoreCase(it.name))
                .findFirst().orElse(null);
        if (clash != null) {
            if (!action.equals("overwrite")) return;
            st.deleteItem(clash);
        }
        if (!move) {
            Item copy = st.addItem(target.space, target, it.name, it.data, it.time, it.providerId);
            copy.description = it.description;
            copy.rating = it.rating;
            copy.lat = it.lat;
            copy.lng = it.lng;
            copy.geoId = it.geoId;
            copy.tags.addAll(it.tags);
            return;
        }
        if (it.space != target.space) {
            it.space.deleted.add(new long[]{it.space.touch(), it.id});
            it.space = target.space;
        } else {
            it.space.moved.add(new long[]{it.space.version + 1, it.id});
        }
        it.folder = target;
        st.touch(it);
    }

    // ---- Browse.Diff -------------------------------------------------------------------------

    private JsonElement diff(Ctx x, String m) {
        Space s = x.space();
        if (m.equals("get_version")) return obj("diff_version", s.version, "version_time", st.startTime);
        JsonObject o = new JsonObject();
        if (!Set.of("list", "list_item", "get").contains(m)) throw noMethod();
        long v = x.p.lng("diff_version", 0);
        if (x.p.lng("version_time", 0) != st.startTime || v <= 0 || v > s.version) throw new ApiError(700);
        Set<String> add = x.add();
        if (m.equals("get") && add.contains("sharing_info")) {
            JsonObject al = new JsonObject();
            al.add("delete", ids(s.albumsDeleted.stream().filter(e -> e[0] > v).map(e -> e[1]).collect(Collectors.toList())));
            JsonArray mod = new JsonArray();
            st.albums.values().stream().filter(a -> a.owner == x.u && a.version > v).forEach(a -> mod.add(albumJson(a, x, add)));
            al.add("modify", mod);
            o.add("album", al);
        } else {
            JsonObject it = new JsonObject();
            it.add("delete", ids(s.deleted.stream().filter(e -> e[0] > v).map(e -> e[1]).collect(Collectors.toList())));
            it.add("move", ids(s.moved.stream().filter(e -> e[0] > v && st.items.containsKey(e[1])).map(e -> e[1])
                    .distinct().collect(Collectors.toList())));
            it.add("merge", new JsonArray());
            JsonArray mod = new JsonArray();
            st.itemsIn(s).stream().filter(i -> i.version > v).forEach(i -> mod.add(itemJson(i, add)));
            it.add("modify", mod);
            o.add("item", it);
            JsonArray sim = new JsonArray();
            st.similars.values().stream().filter(g -> g.space == s && g.version > v).forEach(g -> sim.add(similarJson(g)));
            s.similarsDeleted.stream().filter(e -> e[0] > v).forEach(e -> {
                Similar gone = new Similar();
                gone.id = e[1];
                sim.add(similarJson(gone));
            });
            o.add("similar", sim);
        }
        o.addProperty("diff_version", s.version);
        o.addProperty("version_time", st.startTime);
        o.addProperty("has_next", false);
        return o;
    }

    // ---- albums ------------------------------------------------------------------------------

    private JsonElement album(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "list": {
                String cat = p.str("category", "all");
                List<Album> l = st.albums.values().stream().filter(a -> a.owner == x.user())
                        .filter(a -> switch (cat) {
                            case "normal" -> a.condition == null;
                            case "condition" -> a.condition != null;
                            case "shared" -> a.share != null;
                            default -> true;
                        })
                        .sorted(albumOrder(p.str("sort_by", "create_time"), p.str("sort_direction", "desc")))
                        .collect(Collectors.toList());
                return albumList(page(l, p), x);
            }
            case "get": {
                if (p.has("passphrase")) {
                    Share sh = share(x, p.str("passphrase"));
                    Album a = sh.policy.equals("album") ? st.albums.get(sh.targetId) : null;
                    if (a == null) throw new ApiError(120);
                    return albumList(List.of(a), x);
                }
                List<Album> l = new ArrayList<>();
                for (long id : p.ids("id")) l.add(albumById(x, id));
                return albumList(l, x);
            }
            case "set_cover": {
                Album a = ownAlbum(x, p.lng("id", -1));
                Item it = item(x, p.lng("id_item", -1));
                if (!st.albumItems(a).contains(it)) throw new ApiError(960);
                a.cover = it.id;
                a.version = a.owner.space.touch();
                return null;
            }
            case "set_name": {
                Album a = ownAlbum(x, p.lng("id", -1));
                a.name = p.str("name", a.name);
                a.version = a.owner.space.touch();
                return null;
            }
            case "delete":
                for (long id : p.ids("id")) st.deleteAlbum(ownAlbum(x, id));
                return null;
            default:
                throw noMethod();
        }
    }

    private JsonObject albumList(List<Album> l, Ctx x) {
        Set<String> add = x.add();
        JsonArray a = new JsonArray();
        for (Album al : l) a.add(albumJson(al, x, add));
        return list(a);
    }

    private Comparator<Album> albumOrder(String by, String dir) {
        Comparator<Album> c = switch (by) {
            case "album_name" -> Comparator.comparing(a -> a.name.toLowerCase(Locale.ROOT));
            case "start_time" -> Comparator.comparingLong(a -> st.albumItems(a).stream().mapToLong(i -> i.time).min().orElse(0));
            default -> Comparator.comparingLong(a -> a.createTime);
        };
        c = c.thenComparingLong(a -> a.id);
        return dir.equals("asc") ? c : c.reversed();
    }

    private JsonElement normalAlbum(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "list": {
                Tag t = p.has("person_id") ? tag(x, p.lng("person_id"), "person")
                        : p.has("general_tag_id") ? tag(x, p.lng("general_tag_id"), "general_tag")
                        : p.has("geocoding_id") ? tag(x, p.lng("geocoding_id"), "geocoding") : null;
                List<Item> want = t == null ? null : st.itemsOfTag(t);
                List<Album> l = st.albums.values().stream().filter(a -> a.owner == x.user() && a.condition == null)
                        .filter(a -> want == null || st.albumItems(a).stream().anyMatch(want::contains))
                        .filter(a -> !p.has("shared") || p.bool("shared", false) == (a.share != null))
                        .sorted(albumOrder("create_time", "desc")).collect(Collectors.toList());
                return albumList(page(l, p), x);
            }
            case "create": {
                Album a = st.newAlbum(x.user(), p.str("name", "Untitled"));
                for (Item it : items(x, p.ids("item"))) if (!a.items.contains(it.id)) a.items.add(it.id);
                if (p.bool("shared", false)) {
                    a.temporary = true;
                    a.share = newShare(x.u, "album", a.id);
                }
                return obj("album", albumJson(a, x, Set.of("thumbnail", "sharing_info", "access_permission")));
            }
            case "add_item":
            case "delete_item": {
                Album a;
                if (p.has("passphrase")) {
                    Share sh = share(x, p.str("passphrase"));
                    String role = role(sh, x.u, x.c.unlocked(p));
                    a = sh.policy.equals("album") ? st.albums.get(sh.targetId) : null;
                    if (a == null || !(role.equals("upload") || role.equals("manage"))) throw new ApiError(803);
                } else a = ownAlbum(x, p.lng("id", -1));
                if (a.condition != null) throw new ApiError(120);
                for (Item it : items(x, p.ids("item"))) {
                    if (m.equals("add_item") && !a.items.contains(it.id)) a.items.add(it.id);
                    if (m.equals("delete_item")) a.items.remove(it.id);
                }
                a.version = a.owner.space.touch();
                return null;
            }
            default:
                throw noMethod();
        }
    }

    private JsonElement conditionAlbum(Ctx x, String m) {
        if (m.equals("get")) {
            List<Album> l = new ArrayList<>();
            for (long id : x.p.ids("id")) l.add(albumById(x, id));
            return albumList(l, x);
        }
        if (!m.equals("set_condition")) throw noMethod();
        Album a = ownAlbum(x, x.p.lng("id", -1));
        JsonElement c = x.p.el("condition");
        if (c == null || !c.isJsonObject()) throw new ApiError(120);
        a.condition = c.getAsJsonObject();
        a.version = a.owner.space.touch();
        return null;
    }

    private JsonElement category(String m) {
        if (!m.equals("get")) throw noMethod();
        JsonArray a = new JsonArray();
        for (String id : List.of("person", "concept", "geocoding", "general_tag", "recently_added", "video", "similar", "map"))
            a.add(obj("id", id));
        return list(a);
    }

    // ---- folders -----------------------------------------------------------------------------

    private JsonElement folder(Ctx x, String m) {
        Params p = x.p;
        Set<String> add = x.add();
        switch (m) {
            case "list": {
                Folder parent = p.has("id") ? folderById(x, p.lng("id")) : x.space().root;
                JsonArray a = new JsonArray();
                for (Folder f : page(st.children(parent), p)) a.add(folderJson(f, x, add));
                return list(a);
            }
            case "get":
            case "rename":
            case "create": {
                Folder f = p.has("id") || m.equals("rename") ? folderById(x, p.lng("id", -1)) : x.space().root;
                if (!m.equals("get")) {
                    String name = p.str("name", "");
                    if (name.isEmpty() || name.contains("/")) throw new ApiError(120);
                    Folder parent = m.equals("create") ? (p.has("target_id") ? folderById(x, p.lng("target_id")) : x.space().root) : f.parent;
                    if (parent == null) throw new ApiError(120);
                    for (Folder c : st.children(parent)) if (c.name.equalsIgnoreCase(name) && c != f) throw new ApiError(641);
                    if (m.equals("create")) f = st.newFolder(parent.space, parent, name);
                    else f.name = name;
                    touchSubtree(f);
                }
                return obj("folder", folderJson(f, x, add.isEmpty() ? Set.of("thumbnail", "sharing_info", "access_permission") : add));
            }
            case "set_cover": {
                Folder f = folderById(x, p.lng("id", -1));
                List<Long> ids = p.ids("id_item");
                f.coverItem = ids.isEmpty() || ids.get(0) == null ? null : item(x, ids.get(0)).id;
                f.coverSeq++;
                return null;
            }
            case "copy":
            case "move": {
                Folder f = folderById(x, p.lng("id", -1));
                Folder target = folderById(x, p.lng("target_id", -1));
                if (f.parent == null || st.inside(target, f)) throw new ApiError(640);
                JsonObject src = folderChange(f, f.id);
                Folder result;
                if (m.equals("move")) {
                    Folder clash = st.children(target).stream().filter(c -> c.name.equalsIgnoreCase(f.name)).findFirst().orElse(null);
                    if (clash != null) {
                        for (Folder c : st.children(f)) c.parent = clash;
                        for (Item it : st.items.values()) if (it.folder == f) copyMoveItem(it, clash, true, p.str("action", "skip"));
                        st.folders.remove(f.id);
                        result = clash;
                    } else {
                        f.parent = target;
                        moveSpace(f, target.space);
                        result = f;
                    }
                } else result = copyFolder(f, target, p.str("action", "skip"));
                return obj("source", src, "target_new", folderChange(result, f.id));
            }
            case "delete":
                for (long id : p.ids("id")) {
                    Folder f = folderById(x, id);
                    if (f.parent == null) throw new ApiError(120);
                    st.deleteFolder(f);
                }
                return null;
            default:
                throw noMethod();
        }
    }

    private JsonObject folderChange(Folder f, long original) {
        return obj("id", f.id, "name", f.path(), "parent", f.parent == null ? 0 : f.parent.id, "original_id", original);
    }

    private void touchSubtree(Folder f) {
        for (Item it : st.items.values()) if (st.inside(it.folder, f)) st.touch(it);
    }

    private void moveSpace(Folder f, Space s) {
        for (Folder c : st.children(f)) moveSpace(c, s);
        f.space = s;
        for (Item it : st.items.values()) {
            if (it.folder != f) continue;
            if (it.space != s) {
                it.space.deleted.add(new long[]{it.space.touch(), it.id});
                it.space = s;
            } else it.space.moved.add(new long[]{s.version + 1, it.id});
            st.touch(it);
        }
    }

    private Folder copyFolder(Folder f, Folder target, String action) {
        Folder copy = st.childFolder(target.space, target, f.name);
        for (Item it : new ArrayList<>(st.items.values())) if (it.folder == f) copyMoveItem(it, copy, false, action);
        for (Folder c : st.children(f)) copyFolder(c, copy, action);
        return copy;
    }

    // ---- people, subjects, tags, places ------------------------------------------------------

    private JsonObject tagList(Ctx x, String kind, boolean all) {
        List<Tag> l = st.tags.values().stream().filter(t -> t.kind.equals(kind) && t.space == x.space())
                .filter(t -> all || t.show)
                .filter(t -> kind.equals("general_tag") || !st.itemsOfTag(t).isEmpty())
                .sorted(Comparator.comparingInt((Tag t) -> -st.itemsOfTag(t).size()).thenComparing(t -> t.name).thenComparingLong(t -> t.id))
                .collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Tag t : page(l, x.p)) a.add(tagJson(t, x.add()));
        return list(a);
    }

    private JsonObject tagGet(Ctx x, String kind) {
        JsonArray a = new JsonArray();
        for (long id : x.p.ids("id")) a.add(tagJson(tag(x, id, kind), x.add()));
        return list(a);
    }

    private JsonElement person(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "list":
                return tagList(x, "person", p.bool("show_hidden", false));
            case "get":
                return tagGet(x, "person");
            case "get_migration_status":
                return obj("status", "done", "completion", 100, "total", 100);
            case "list_face": {
                Tag t = tag(x, p.lng("person_id", -1), "person");
                List<Long> only = p.ids("item_id");
                JsonArray a = new JsonArray();
                for (Face f : st.faces.values()) {
                    if (f.personId != t.id || !only.isEmpty() && !only.contains(f.itemId)) continue;
                    a.add(obj("id", f.id, "item_id", f.itemId, "person_id", f.personId,
                            "additional", obj("thumbnail", thumb(st.items.get(f.itemId)))));
                }
                return list(a);
            }
            case "set":
                tag(x, p.lng("id", -1), "person").name = p.str("name", "");
                touchTag(x, p.lng("id", -1));
                return null;
            case "set_cover":
                tag(x, p.lng("id", -1), "person").cover = item(x, p.lng("photo_id", -1)).id;
                return null;
            case "show":
                for (long id : p.ids("id")) tag(x, id, "person").show = p.bool("show", true);
                return null;
            case "separate": {
                long targetId = p.lng("target_id", 0);
                Tag target = targetId > 0 ? tag(x, targetId, "person") : st.newTag(x.space(), "person", p.str("name", ""));
                for (long fid : p.ids("face_id")) {
                    Face f = st.faces.get(fid);
                    if (f == null) throw new ApiError(120);
                    f.personId = target.id;
                    st.touch(st.items.get(f.itemId));
                }
                return null;
            }
            case "delete_face":
                for (long fid : p.ids("face_id")) {
                    Face f = st.faces.remove(fid);
                    if (f != null && st.items.containsKey(f.itemId)) st.touch(st.items.get(f.itemId));
                }
                return null;
            case "merge": {
                Tag target = tag(x, p.lng("target_id", -1), "person");
                for (long id : p.ids("merged_id")) {
                    Tag gone = tag(x, id, "person");
                    if (gone == target) continue;
                    for (Face f : st.faces.values()) if (f.personId == gone.id) f.personId = target.id;
                    st.tags.remove(gone.id);
                }
                touchTag(x, target.id);
                return null;
            }
            default:
                throw noMethod();
        }
    }

    private void touchTag(Ctx x, long id) {
        Tag t = st.tags.get(id);
        if (t != null) for (Item it : st.itemsOfTag(t)) st.touch(it);
    }

    private JsonElement concept(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "list":
                return tagList(x, "concept", true);
            case "get":
                return tagGet(x, "concept");
            case "set_cover":
                tag(x, p.lng("id", -1), "concept").cover = item(x, p.lng("photo_id", -1)).id;
                return null;
            case "hide_item": {
                Tag t = tag(x, p.lng("id", -1), "concept");
                for (Item it : items(x, p.ids("item_id"))) {
                    it.concepts.remove(t.id);
                    st.touch(it);
                }
                return null;
            }
            default:
                throw noMethod();
        }
    }

    private JsonElement generalTag(Ctx x, String m) {
        switch (m) {
            case "list":
                return tagList(x, "general_tag", true);
            case "get":
                return tagGet(x, "general_tag");
            case "create": {
                String name = x.p.str("name", "").trim();
                if (name.isEmpty()) throw new ApiError(120);
                Tag t = st.tags.values().stream().filter(g -> g.kind.equals("general_tag") && g.space == x.space() && g.name.equals(name))
                        .findFirst().orElseGet(() -> st.newTag(x.space(), "general_tag", name));
                return obj("tag", obj("id", t.id, "name", t.name));
            }
            default:
                throw noMethod();
        }
    }

    private JsonElement geocoding(Ctx x, String m) {
        if (m.equals("list")) return tagList(x, "geocoding", true);
        if (m.equals("get")) return tagGet(x, "geocoding");
        throw noMethod();
    }

    private JsonElement recentlyAdded(Ctx x, String m) {
        if (!m.equals("list")) throw noMethod();
        long start = x.p.lng("start_time", 0), end = x.p.lng("end_time", Long.MAX_VALUE);
        List<Item> l = st.itemsIn(x.space()).stream().filter(i -> i.indexed >= start && i.indexed <= end)
                .sorted(Comparator.comparingLong((Item i) -> i.indexed).thenComparingLong(i -> i.id).reversed())
                .collect(Collectors.toList());
        return itemList(page(l, x.p), x.add());
    }

    private JsonElement similarItem(Ctx x, String m) {
        if (!m.equals("list_similar")) throw noMethod();
        List<Item> l = st.similars.values().stream().filter(g -> g.space == x.space())
                .sorted(Comparator.comparingLong((Similar g) -> g.id).reversed())
                .map(g -> st.items.get(g.topPick)).filter(Objects::nonNull).collect(Collectors.toList());
        return itemList(page(l, x.p), x.add());
    }

    private JsonElement unit(Ctx x, String m) {
        if (!m.equals("get")) throw noMethod();
        JsonArray a = new JsonArray();
        for (Item it : items(x, x.p.ids("id_item"))) {
            JsonArray units = new JsonArray();
            units.add(unitJson(it, x.add()));
            a.add(obj("id_item", it.id, "type", it.type, "unit", units));
        }
        return list(a);
    }

    private Similar similarGroup(Ctx x, long id) {
        Similar g = st.similars.get(id);
        if (g == null || g.space != x.space()) throw new ApiError(120);
        return g;
    }

    private JsonElement similar(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "list_all": {
                long before = p.lng("id_before", -1) > 0 ? p.lng("id_before", -1) : Long.MAX_VALUE; // no cursor: from the newest
                JsonArray a = new JsonArray();
                st.similars.values().stream().filter(g -> g.space == x.space() && g.id < before)
                        .sorted(Comparator.comparingLong((Similar g) -> g.id).reversed()).limit(p.lng("limit", 1000))
                        .forEach(g -> a.add(similarJson(g)));
                return list(a);
            }
            case "get": {
                JsonArray a = new JsonArray();
                for (long id : p.ids("id")) a.add(similarJson(similarGroup(x, id)));
                return list(a);
            }
            case "add_item": {
                Similar g = similarGroup(x, p.lng("id", -1));
                for (Item it : items(x, p.ids("item_id"))) {
                    for (Similar other : new ArrayList<>(st.similars.values())) {
                        if (other != g && other.items.remove(it.id)) {
                            other.version = other.space.touch();
                            if (other.items.size() < 2) st.deleteSimilar(other);
                            else if (other.topPick == it.id) other.topPick = other.items.get(0);
                        }
                    }
                    if (!g.items.contains(it.id)) g.items.add(it.id);
                }
                if (p.has("top_pick") && g.items.contains(p.lng("top_pick"))) g.topPick = p.lng("top_pick");
                g.version = g.space.touch();
                return null;
            }
            case "remove_item": {
                Similar g = similarGroup(x, p.lng("id", -1));
                g.items.removeAll(p.ids("item_id"));
                if (g.items.size() < 2) st.deleteSimilar(g);
                else {
                    if (!g.items.contains(g.topPick)) g.topPick = g.items.get(0);
                    g.version = g.space.touch();
                }
                return null;
            }
            case "set_top_pick": {
                Similar g = similarGroup(x, p.lng("id", -1));
                long id = p.lng("item_id", -1);
                if (!g.items.contains(id)) throw new ApiError(120);
                g.topPick = id;
                g.version = g.space.touch();
                return null;
            }
            case "ungroup":
                for (long id : p.ids("id")) st.deleteSimilar(similarGroup(x, id));
                return null;
            default:
                throw noMethod();
        }
    }

    // ---- search ------------------------------------------------------------------------------

    private JsonElement search(Ctx x, String m) {
        String kw = x.p.str("keyword", "").trim().toLowerCase(Locale.ROOT);
        switch (m) {
            case "list_item": {
                List<Item> l = st.itemsIn(x.space()).stream().filter(i -> kw.isEmpty() || matches(i, kw)).collect(Collectors.toList());
                return itemList(page(sorted(l, "takentime", "desc"), x.p), x.add());
            }
            case "list_album": {
                List<Album> l = st.albums.values().stream().filter(a -> a.owner == x.user() && a.name.toLowerCase(Locale.ROOT).contains(kw))
                        .sorted(albumOrder("create_time", "desc")).collect(Collectors.toList());
                return albumList(page(l, x.p), x);
            }
            case "suggest": {
                JsonArray a = new JsonArray();
                if (!kw.isEmpty()) {
                    for (Tag t : st.tags.values()) {
                        if (t.space == x.space() && t.name.toLowerCase(Locale.ROOT).contains(kw))
                            a.add(obj("type", t.kind, "id", t.id, "name", t.name));
                    }
                    for (Folder f : st.folders.values()) {
                        if (f.space == x.space() && f.parent != null && f.path().toLowerCase(Locale.ROOT).contains(kw))
                            a.add(obj("type", "folder", "id", f.id, "name", f.path()));
                    }
                    if (!x.team) for (Album al : st.albums.values()) {
                        if (al.owner != x.u || !al.name.toLowerCase(Locale.ROOT).contains(kw)) continue;
                        JsonObject o = obj("type", "album", "id", al.id, "name", al.name);
                        if (al.share != null) o.addProperty("passphrase", al.share.passphrase);
                        a.add(o);
                    }
                }
                return list(a);
            }
            default:
                throw noMethod();
        }
    }

    private boolean matches(Item i, String kw) {
        if (i.name.toLowerCase(Locale.ROOT).contains(kw) || i.description.toLowerCase(Locale.ROOT).contains(kw)) return true;
        List<Long> related = new ArrayList<>(i.tags);
        related.addAll(i.concepts);
        if (i.geoId != null) related.add(i.geoId);
        st.faces.values().stream().filter(f -> f.itemId == i.id).forEach(f -> related.add(f.personId));
        for (long id : related) {
            Tag t = st.tags.get(id);
            if (t != null && (t.name.toLowerCase(Locale.ROOT).contains(kw) || t.country.toLowerCase(Locale.ROOT).contains(kw))) return true;
        }
        return false;
    }

    private JsonElement index(Ctx x, String m) {
        if (m.equals("reindex_all_user") && !x.user().admin) throw new ApiError(105);
        if (!m.equals("reindex") && !m.equals("reindex_all_user")) throw noMethod();
        for (Item it : m.equals("reindex") ? st.itemsIn(x.space()) : new ArrayList<>(st.items.values())) {
            if (!it.thumbStatus.equals("ready")) st.setContent(it, it.name, it.data);
        }
        return null;
    }

    // ---- photo requests ----------------------------------------------------------------------

    private JsonElement photoRequest(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "list": {
                List<JsonObject> l = st.photoRequests.stream().filter(r -> r.get("_owner").getAsLong() == x.user().id)
                        .sorted(Comparator.comparingLong((JsonObject r) -> r.get("_modify").getAsLong()).reversed())
                        .collect(Collectors.toList());
                JsonArray a = new JsonArray();
                for (JsonObject r : page(l, p)) a.add(publicRequest(r));
                return list(a);
            }
            case "create": {
                JsonObject r = new JsonObject();
                String pass = PhotoServer.token(9);
                r.addProperty("passphrase", pass);
                r.addProperty("sharing_link", "http://" + x.c.host() + "/mo/request/" + pass);
                r.addProperty("_owner", x.user().id);
                fillRequest(x, r);
                st.photoRequests.add(r);
                return publicRequest(r);
            }
            case "update": {
                JsonObject r = request(x, p.str("passphrase"));
                fillRequest(x, r);
                return null;
            }
            case "delete":
                for (String pass : p.strs("passphrase")) st.photoRequests.remove(request(x, pass));
                return null;
            default:
                throw noMethod();
        }
    }

    private JsonObject request(Ctx x, String pass) {
        return st.photoRequests.stream().filter(r -> r.get("passphrase").getAsString().equals(pass)
                && r.get("_owner").getAsLong() == x.user().id).findFirst().orElseThrow(() -> new ApiError(120));
    }

    private void fillRequest(Ctx x, JsonObject r) {
        Params p = x.p;
        r.addProperty("subject", p.str("subject", ""));
        r.addProperty("description", p.str("description", ""));
        String library = p.str("library", "personal_space");
        r.addProperty("library", library);
        String path = p.str("folder_home_path", "/PhotoRequest");
        r.addProperty("folder_home_path", path);
        Space s = library.equals("shared_space") ? st.team : x.user().space;
        st.ensurePath(s, List.of(path.split("/")));
        r.addProperty("is_folder_valid", true);
        r.remove("album_id");
        r.remove("album_name");
        r.remove("album_passphrase");
        if (p.has("album_passphrase") && !p.str("album_passphrase").isEmpty()) {
            Share sh = st.shares.get(p.str("album_passphrase"));
            Album a = sh == null ? null : st.albums.get(sh.targetId);
            r.addProperty("album_passphrase", p.str("album_passphrase"));
            if (a != null) r.addProperty("album_name", a.name);
        } else if (p.has("album_id") && p.lng("album_id") > 0) {
            Album a = ownAlbum(x, p.lng("album_id"));
            r.addProperty("album_id", a.id);
            r.addProperty("album_name", a.name);
        }
        r.addProperty("filesize_limit", p.lng("filesize_limit", 0));
        r.addProperty("expiration", p.lng("expiration", 0));
        r.addProperty("_modify", System.nanoTime());
    }

    private static JsonObject publicRequest(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("_owner");
        o.remove("_modify");
        return o;
    }

    // ---- sharing -----------------------------------------------------------------------------

    private Share newShare(User owner, String policy, long targetId) {
        Share sh = new Share();
        sh.passphrase = PhotoServer.token(9);
        sh.policy = policy;
        sh.targetId = targetId;
        sh.owner = owner;
        sh.mtime = now();
        st.shares.put(sh.passphrase, sh);
        return sh;
    }

    private void applyPermission(Share sh, JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            JsonObject member = o.has("member") ? o.getAsJsonObject("member") : o;
            String type = member.get("type").getAsString();
            String action = o.has("action") ? o.get("action").getAsString() : "update";
            String role = o.has("role") && !o.get("role").isJsonNull() ? o.get("role").getAsString() : null;
            if (type.equals("public")) {
                sh.privacy = action.equals("delete") || role == null ? "private" : "public-" + role;
                continue;
            }
            long id = member.has("id") && !member.get("id").isJsonNull() ? member.get("id").getAsLong() : -1;
            for (int i = sh.permission.size() - 1; i >= 0; i--) {
                JsonObject q = sh.permission.get(i).getAsJsonObject();
                if (q.get("type").getAsString().equals(type) && q.get("id").getAsLong() == id) sh.permission.remove(i);
            }
            if (action.equals("update") && role != null) {
                JsonObject q = new JsonObject();
                q.addProperty("type", type);
                q.addProperty("id", id);
                q.addProperty("name", type.equals("group") ? "users"
                        : st.users.values().stream().filter(u -> u.id == id).map(u -> u.name).findFirst().orElse(""));
                q.addProperty("role", role);
                sh.permission.add(q);
            }
        }
        sh.mtime = now();
    }

    private void shareChanged(Share sh) {
        if (sh.policy.equals("album") && st.albums.containsKey(sh.targetId)) {
            Album a = st.albums.get(sh.targetId);
            a.version = a.owner.space.touch();
        }
    }

    private JsonElement sharingPassphrase(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "set_shared": {
                boolean album = p.str("policy", "album").equals("album");
                Album a = album ? ownAlbum(x, p.lng("album_id", -1)) : null;
                Folder f = album ? null : folderById(x, p.lng("folder_id", -1));
                Share sh = album ? a.share : f.share;
                if (p.bool("enabled", true)) {
                    if (sh == null) sh = newShare(x.user(), album ? "album" : "folder", album ? a.id : f.id);
                } else if (sh != null) {
                    st.shares.remove(sh.passphrase);
                    shareChanged(sh);
                    sh = null;
                }
                if (album) a.share = sh;
                else f.share = sh;
                if (sh == null) return null;
                shareChanged(sh);
                return obj("sharing_link", "http://" + x.c.host() + "/mo/sharing/" + sh.passphrase, "passphrase", sh.passphrase);
            }
            case "update": {
                Share sh = st.shares.get(p.str("passphrase"));
                if (sh == null) throw new ApiError(804);
                if (!"manage".equals(role(sh, x.user(), Set.of()))) throw new ApiError(803);
                if (p.has("permission")) applyPermission(sh, p.arr("permission"));
                if (p.has("password")) sh.password = p.str("password").isEmpty() ? null : p.str("password");
                if (p.has("expiration")) sh.expiration = p.lng("expiration");
                shareChanged(sh);
                return null;
            }
            case "get":
                return sharingInfo(share(x, p.str("passphrase")), x);
            case "get_permission": {
                Share sh = share(x, p.str("passphrase"));
                return obj("permission", access(role(sh, x.u, x.c.unlocked(p)), sh.owner == x.u), "username", sh.owner.name);
            }
            default:
                throw noMethod();
        }
    }

    private JsonElement sharingMisc(Ctx x, String m) {
        switch (m) {
            case "list_shared_with_me_album": {
                List<Album> l = st.albums.values().stream().filter(a -> a.owner != x.user() && a.share != null)
                        .filter(a -> a.share.permission.size() > 0 && role(withoutPublic(a.share), x.u, Set.of()) != null)
                        .sorted(albumOrder("create_time", "desc")).collect(Collectors.toList());
                return albumList(page(l, x.p), x);
            }
            case "list_user_group": {
                JsonArray a = new JsonArray();
                for (User u : st.users.values()) {
                    if (u != x.user()) a.add(obj("id", u.id, "name", u.name, "type", "user"));
                }
                a.add(obj("id", 100, "name", "users", "type", "group"));
                return list(a);
            }
            default:
                throw noMethod();
        }
    }

    private static Share withoutPublic(Share sh) {
        Share s = new Share();
        s.owner = sh.owner;
        s.privacy = "private";
        s.expiration = sh.expiration;
        s.permission.addAll(sh.permission);
        return s;
    }

    private JsonElement folderPermission(Ctx x, String m) {
        if (!m.equals("update")) throw noMethod();
        Params p = x.p;
        Folder f = folderById(x, p.lng("folder_id", -1));
        List<Folder> targets = new ArrayList<>(List.of(f));
        if (p.bool("set_to_subfolder", false))
            st.folders.values().stream().filter(c -> c != f && st.inside(c, f)).forEach(targets::add);
        for (Folder t : targets) {
            if (t.share == null) t.share = newShare(x.user(), "folder", t.id);
            String privacy = p.str("privacy_type");
            if (privacy != null && !privacy.isEmpty()) t.share.privacy = privacy.equals("management") ? "private" : privacy;
            if (p.has("permission")) applyPermission(t.share, p.arr("permission"));
            if (p.has("password")) t.share.password = p.str("password").isEmpty() ? null : p.str("password");
        }
        return null;
    }

    // ---- upload ------------------------------------------------------------------------------

    private JsonElement upload(Ctx x, String m) {
        Params p = x.p;
        if (m.equals("backup_check")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : p.arr("check")) {
                JsonObject c = e.getAsJsonObject();
                Set<String> names = new HashSet<>();
                if (c.has("name") && c.get("name").isJsonArray()) c.getAsJsonArray("name").forEach(n -> names.add(n.getAsString()));
                else if (c.has("name")) names.add(c.get("name").getAsString());
                String hash = c.has("hash_code") && !c.get("hash_code").isJsonNull() ? c.get("hash_code").getAsString() : null;
                JsonArray dup = new JsonArray();
                for (Item it : st.itemsIn(x.space())) {
                    if (hash != null ? it.hash.equalsIgnoreCase(hash) : names.contains(it.name))
                        dup.add(obj("unit_id", it.unitId, "id_item", it.id));
                }
                out.add(obj("new", dup.size() == 0, "duplicate_id_array", dup));
            }
            return list(out);
        }
        if (!Set.of("upload", "upload_to_folder", "backup_to_path").contains(m)) throw noMethod();
        byte[] file = p.files.get("file");
        if (file == null) throw new ApiError(120);
        String name = p.str("name", p.fileNames.get("file"));
        if (name == null || name.isBlank() || name.contains("/")) throw new ApiError(120);
        Space s = x.space();
        long time = p.lng("date", 0);
        if (time <= 0) time = p.lng("mtime", 0);
        if (time > 100_000_000_000L) time /= 1000;
        Folder folder;
        if (m.equals("upload_to_folder")) {
            Folder f = st.folders.get(p.lng("target_folder_id", -1));
            if (f == null || f.space != s) throw new ApiError(621);
            folder = f;
        } else {
            List<String> path = new ArrayList<>(m.equals("upload") ? p.strs("folder") : p.strs("target_folder_path"));
            if (m.equals("backup_to_path")) path.addAll(p.strs("subfolder"));
            if (m.equals("upload") && p.bool("is_auto_create_date_folder", false)) {
                ZonedDateTime d = Instant.ofEpochSecond(time > 0 ? time : now()).atZone(ZoneOffset.UTC);
                path.add(String.valueOf(d.getYear()));
                path.add(String.format("%02d", d.getMonthValue()));
            }
            folder = st.ensurePath(s, path);
        }
        long used = st.items.values().stream().filter(i -> i.providerId == x.u.id).mapToLong(i -> i.data.length).sum();
        if (used + file.length > server.quota) throw new ApiError(604);
        final Folder target = folder;
        Item same = st.items.values().stream().filter(i -> i.folder == target && i.name.equalsIgnoreCase(name)).findFirst().orElse(null);
        String dup = p.str("duplicate", "rename");
        String action = "create";
        Item it;
        if (same != null && dup.equals("ignore")) {
            it = same;
            action = "ignore";
        } else if (same != null && dup.equals("overwrite")) {
            it = same;
            st.setContent(it, name, file);
            if (time > 0) it.time = time;
            it.providerId = x.u.id;
            st.touch(it);
            action = "overwrite";
        } else {
            String n = name;
            if (same != null) {
                String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                for (int i = 1; ; i++) {
                    String cand = base + "_" + i + ext;
                    if (st.items.values().stream().noneMatch(o -> o.folder == target && o.name.equalsIgnoreCase(cand))) {
                        n = cand;
                        break;
                    }
                }
                action = "rename";
            }
            it = st.addItem(s, folder, n, file, time, x.u.id);
        }
        if (!action.equals("ignore")) {
            if (p.files.containsKey("thumb_xl")) it.thumbXl = p.files.get("thumb_xl");
            if (p.files.containsKey("thumb_sm")) it.thumbSm = p.files.get("thumb_sm");
            if (it.thumbXl != null) it.thumbStatus = "ready";
        }
        if (p.has("passphrase")) {
            Share sh = share(x, p.str("passphrase"));
            String role = role(sh, x.u, x.c.unlocked(p));
            Album a = sh.policy.equals("album") ? st.albums.get(sh.targetId) : null;
            if (a == null || !(role.equals("upload") || role.equals("manage"))) throw new ApiError(803);
            addToAlbum(a, it);
        } else if (p.lng("album_id", 0) > 0) {
            addToAlbum(albumById(x, p.lng("album_id")), it);
        }
        return obj("id", it.id, "unit_id", it.unitId, "action", action, "duplicate_hash", it.hash, "thumb_version", it.thumbVersion);
    }

    private void addToAlbum(Album a, Item it) {
        if (a.condition == null && !a.items.contains(it.id)) a.items.add(it.id);
        a.version = a.owner.space.touch();
    }

    private Item byUnitOrItem(Ctx x, long id) {
        Item it = st.itemByUnit(id);
        if (it == null) it = st.items.get(id);
        if (it == null || !canSee(x, it)) throw new ApiError(120);
        return it;
    }

    private JsonElement convertedFile(Ctx x, String m) {
        Params p = x.p;
        switch (m) {
            case "list_convert_needed": {
                JsonArray a = new JsonArray();
                for (Item it : st.itemsIn(x.space())) {
                    if (it.thumbStatus.equals("converting"))
                        a.add(obj("unit_id", it.unitId, "need_video", it.isVideo(), "need_thumbnail", true, "filename", it.name));
                }
                return list(a);
            }
            case "set_broken":
                for (long id : p.ids("id")) {
                    Item it = byUnitOrItem(x, id);
                    it.thumbStatus = "broken";
                    st.touch(it);
                }
                return null;
            case "upload": {
                Item it = byUnitOrItem(x, p.lng("unit_id", -1));
                if (!p.files.containsKey("thumb_xl") && !p.files.containsKey("thumb_sm")) throw new ApiError(120);
                if (p.files.containsKey("thumb_xl")) it.thumbXl = p.files.get("thumb_xl");
                if (p.files.containsKey("thumb_sm")) it.thumbSm = p.files.get("thumb_sm");
                if (it.thumbXl == null) it.thumbXl = it.thumbSm;
                it.thumbStatus = "ready";
                it.thumbStamp++;
                it.thumbVersion++;
                st.touch(it);
                return null;
            }
            default:
                throw noMethod();
        }
    }

    // ---- settings ----------------------------------------------------------------------------

    private static JsonElement mobileCompatibility(String m) {
        if (!m.equals("get")) throw noMethod();
        return obj("mobile_compatibility", obj("major", 1, "minor", 4));
    }

    private static void merge(JsonObject into, Params p) {
        for (var e : p.json.entrySet()) {
            if (!Set.of("api", "method", "version", "_sid", "SynoToken").contains(e.getKey())) into.add(e.getKey(), e.getValue());
        }
    }

    private JsonElement settingUser(Ctx x, String m) {
        if (m.equals("get")) return x.user().settings.deepCopy();
        if (!m.equals("set")) throw noMethod();
        merge(x.user().settings, x.p);
        return null;
    }

    private JsonElement settingTeamSpace(Ctx x, String m) {
        if (m.equals("get")) {
            JsonObject o = st.teamSettings.deepCopy();
            // The caller is always told it has management permission on the shared space; the real
            // server reports that user's own permission.
            o.addProperty("team_space_permission", "management");
            return o;
        }
        if (!m.equals("set")) throw noMethod();
        merge(st.teamSettings, x.p);
        return null;
    }

    /**
     * This is a fixed answer, so sharing, people, concept and similar-photo features always show
     * as enabled, while on the real server an administrator can turn them off.
     */
    private static JsonElement settingAdmin(String m) {
        if (!m.equals("get")) throw noMethod();
        return obj("enable_user_sharing", true, "enable_person", true, "enable_concept", true, "enable_similar", true);
    }

    private JsonElement wizard(Ctx x, String m) {
        User u = x.user();
        if (m.equals("set")) {
            for (String key : List.of("wizard", "tip")) {
                Map<String, Boolean> target = key.equals("wizard") ? u.wizard : u.tips;
                for (JsonElement e : x.p.arr(key)) {
                    JsonObject o = e.getAsJsonObject();
                    target.put(o.get("name").getAsString(), o.has("show") && o.get("show").getAsBoolean());
                }
            }
            return null;
        }
        if (!m.equals("get")) throw noMethod();
        JsonObject o = new JsonObject();
        for (String key : List.of("wizard", "tip")) {
            JsonArray a = new JsonArray();
            (key.equals("wizard") ? u.wizard : u.tips).forEach((n, show) -> a.add(obj("name", n, "show", show)));
            o.add(key, a);
        }
        o.add("info", obj("first_install", false, "enable_home_service", true, "support_home_service", true,
                "team_space_permission", "management"));
        return o;
    }

    private static JsonObject userJson(User u) {
        return obj("id", u.id, "uid", u.uid, "name", u.name, "is_admin", u.admin, "is_migration_finished", true,
                "profile", obj("photo", ""));
    }

    private JsonElement userInfo(Ctx x, String m) {
        if (m.equals("me")) return userJson(x.user());
        if (!m.equals("get")) throw noMethod();
        JsonArray a = new JsonArray();
        for (long id : x.p.ids("id")) st.users.values().stream().filter(u -> u.id == id).forEach(u -> a.add(userJson(u)));
        return list(a);
    }

    // ---- thumbnails, downloads, streaming ----------------------------------------------------

    void binary(Call c, User u, boolean team, String id, String method, Params p) throws IOException {
        Ctx x = new Ctx(c, u, team, p);
        if (u == null && !p.has("passphrase") && c.unlocked(p).isEmpty()) throw new ApiError(119);
        switch (id + "/" + method) {
            case "Thumbnail/get": {
                Item it = thumbItem(x, p.str("type", "unit"), p.lng("id", -1));
                if (it == null) throw new ApiError(120);
                byte[] img = st.thumbnail(it, p.str("size", "sm"));
                server.send(c, 200, "image/jpeg", img, Map.of("Cache-Control", "max-age=31536000"));
                return;
            }
            case "Download/download":
            case "Download/download_original": {
                List<Item> l = new ArrayList<>();
                if (p.has("unit_id")) for (long uid : p.ids("unit_id")) l.add(byUnitOrItem(x, uid));
                else l.addAll(items(x, p.ids("item_id")));
                if (l.isEmpty()) throw new ApiError(120);
                boolean one = l.size() == 1;
                String name = one ? l.get(0).name : "download.zip";
                Map<String, String> h = new HashMap<>();
                h.put("Content-Disposition", "attachment; filename=\"" + PhotoServer.urlEncode(name) + "\";");
                server.send(c, 200, one ? mime(name) : "application/zip", one ? l.get(0).data : PhotoServer.zip(l), h);
                return;
            }
            case "Streaming/streaming": {
                Item it = p.str("type", "unit").equals("item") ? item(x, p.lng("id", -1)) : byUnitOrItem(x, p.lng("id", -1));
                byte[] data = it.data;
                Map<String, String> h = new HashMap<>();
                h.put("Accept-Ranges", "bytes");
                String range = c.ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
                    String[] r = range.substring(6).split("-", -1);
                    long start, end;
                    if (r[0].isEmpty()) {
                        start = Math.max(0, data.length - Long.parseLong(r[1]));
                        end = data.length - 1;
                    } else {
                        start = Long.parseLong(r[0]);
                        end = r[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Long.parseLong(r[1]));
                    }
                    if (start >= data.length || start > end) {
                        h.put("Content-Range", "bytes */" + data.length);
                        server.send(c, 416, mime(it.name), new byte[0], h);
                        return;
                    }
                    h.put("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                    server.send(c, 206, mime(it.name), java.util.Arrays.copyOfRange(data, (int) start, (int) end + 1), h);
                    return;
                }
                server.send(c, 200, mime(it.name), data, h);
                return;
            }
            default:
                throw noMethod();
        }
    }

    private Item thumbItem(Ctx x, String type, long id) {
        switch (type) {
            case "unit":
                return byUnitOrItem(x, id);
            case "item":
                return item(x, id);
            case "album": {
                Album a = x.p.has("passphrase") ? st.albums.get(share(x, x.p.str("passphrase")).targetId) : albumById(x, id);
                if (a == null) return null;
                List<Item> l = st.albumItems(a);
                return a.cover != null && st.items.containsKey(a.cover) ? st.items.get(a.cover) : l.isEmpty() ? null : l.get(0);
            }
            case "folder": {
                Folder f = folderById(x, id);
                if (f.coverItem != null && st.items.containsKey(f.coverItem)) return st.items.get(f.coverItem);
                return st.items.values().stream().filter(i -> st.inside(i.folder, f)).findFirst().orElse(null);
            }
            case "face": {
                Face f = st.faces.get(id);
                return f == null ? null : item(x, f.itemId);
            }
            default: {
                Tag t = st.tags.get(id);
                if (t == null || x.u == null || !(t.space.team || t.space.owner == x.u)) return null;
                return st.coverOf(t);
            }
        }
    }

    private static String mime(String name) {
        return switch (PhotoStore.ext(name)) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "heic" -> "image/heic";
            case "mp4", "m4v" -> "video/mp4";
            case "mov" -> "video/quicktime";
            case "avi" -> "video/x-msvideo";
            default -> "application/octet-stream";
        };
    }
}
