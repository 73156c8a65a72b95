/*
 * Stand-in backend state (see StubServer): accounts and tokens, profiles, areas, rooms and seats,
 * follows, posts, gifts, balances, orders, bills, dress-up, kingdom, CP and notices, all in memory.
 * The JSON it builds has the shapes of the app's entity classes (live/dimo/iDimo/entity/...).
 * Every method runs under the StubServer's lock on this object.
 */
package live.dimo.iDimo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the whole in-memory backend state. The constructor parses the Seed JSON and indexes gifts
 * and dress-ups by id. It points relative gift-video and game paths at generated files under
 * cdnBase. It then creates each seeded user with a MOBILE union and deals the seeded rooms
 * round-robin to the users that hold no agentDiamond. Counters such as nextUser and nextRoom hand
 * out codes in sequence. The JSON builders layer on one another: brief feeds friendly, friendly
 * feeds detail, and roomBase feeds roomPublic. Access tokens carry an expiry in epoch seconds that
 * is checked on use, while refresh tokens are never checked for expiry.
 */
public final class Store {

    static final String CDN = "cdn";

    /** Access tokens expire after this many seconds (then the server answers 423). */
    public static long accessTokenSeconds = 7200;

    public static final class User {
        public final int userCode;
        public final int userShowCode;
        public String phone;
        public String password;
        public final JsonObject profile = new JsonObject();
        public double diamond;
        public double agentDiamond;
        public double spent;
        public double received;
        public double exp;
        public boolean hiRemind = true;
        public boolean hideInRoom;
        public boolean deleted;
        public String pushCode;
        public long lastSeen;
        public Integer inRoom;
        public Integer inviter;
        public long bindTime;
        public double kingdomProfit;
        public double kingdomReceived;
        public boolean signedToday;
        public final Set<Integer> following = new LinkedHashSet<>();
        public final Set<Integer> blacklist = new LinkedHashSet<>();
        public final Set<Integer> followedRooms = new LinkedHashSet<>();
        public final List<Integer> visited = new ArrayList<>();
        public final List<JsonObject> photos = new ArrayList<>();
        public final List<JsonObject> themes = new ArrayList<>();
        /** dress-up id -> {id, expireTime(ms), wear} */
        public final Map<Integer, JsonObject> dress = new LinkedHashMap<>();
        /** sack (bag) gift id -> count */
        public final Map<Integer, Integer> sack = new LinkedHashMap<>();
        public final List<JsonObject> bills = new ArrayList<>();
        public final Set<Integer> cpInvitesFrom = new LinkedHashSet<>();
        public final Set<Integer> cps = new LinkedHashSet<>();
        public final Map<Integer, Integer> cpValue = new HashMap<>();
        public final List<JsonObject> kingdomNotices = new ArrayList<>();
        public final List<JsonObject> giftNotices = new ArrayList<>();
        public final Set<Integer> poppedTasks = new LinkedHashSet<>();

        User(int userCode, int userShowCode) {
            this.userCode = userCode;
            this.userShowCode = userShowCode;
        }

        public String s(String key) {
            JsonElement e = profile.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int i(String key) {
            JsonElement e = profile.get(key);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        }
    }

    /** A third-party / phone identity and the account it leads to. */
    public static final class Union {
        public final String unionId;
        public final String type;
        public final String key;
        public String secret;
        public Integer userCode;
        public String token;

        Union(String unionId, String type, String key) {
            this.unionId = unionId;
            this.type = type;
            this.key = key;
        }
    }

    static final class Token {
        final int userCode;
        final long exp;

        Token(int userCode, long exp) {
            this.userCode = userCode;
            this.exp = exp;
        }
    }

    public static final class Room {
        public final int roomCode;
        public final int owner;
        public final JsonObject info = new JsonObject();
        public String password = "";
        public final Set<Integer> managers = new LinkedHashSet<>();
        /** userCode -> blocked until (ms) */
        public final Map<Integer, Long> blocked = new LinkedHashMap<>();
        public final Set<Integer> online = new LinkedHashSet<>();
        public final List<JsonObject> seats = new ArrayList<>();
        public final Map<Integer, Double> consumers = new LinkedHashMap<>();
        public final Set<Integer> followers = new LinkedHashSet<>();
        public final List<JsonObject> luckyBags = new ArrayList<>();
        public JsonObject pk;
        public int rocketScore;
        public int rocketLevel = 1;
        public boolean deleted;

        Room(int roomCode, int owner) {
            this.roomCode = roomCode;
            this.owner = owner;
        }
    }

    public static final class Post {
        public final int sharingId;
        public final int userCode;
        public final JsonObject content;
        public final long time;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<JsonObject> comments = new ArrayList<>();

        Post(int sharingId, int userCode, JsonObject content, long time) {
            this.sharingId = sharingId;
            this.userCode = userCode;
            this.content = content;
            this.time = time;
        }
    }

    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public final String base;
    public final String cdnBase;
    /** The app release the server offers (user/signInForLoginUser), and the lowest version code it still serves. */
    public int appVersionCode = 1;
    public String appVersion = "1.0.0";
    public int minVersionCode = 1;
    public int socketPort;
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();

    int nextUser = 100001;
    int nextShow = 1000001;
    int nextRoom = 300001;
    int nextPost = 1;
    int nextComment = 1;
    int nextOrder = 1;
    int nextUnion = 1;
    long nextMsg = 1;
    int nextLuckyBag = 1;
    int nextPk = 1;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Coins spent on lucky gifts: day (yyyy-MM-dd) to user code to amount; they fill the lucky lottery pool. */
    public final Map<String, Map<Integer, Double>> luckyPool = new HashMap<>();
    /** Every gift given: time (ms), from and to (user codes) and value (coins); rankings of a period sum it. */
    public final List<JsonObject> giftLog = new ArrayList<>();
    public final Map<String, Union> unions = new HashMap<>();
    public final Map<String, Union> unionsById = new HashMap<>();
    final Map<String, Token> access = new HashMap<>();
    final Map<String, Token> refresh = new HashMap<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    final Set<String> uploadSlots = new LinkedHashSet<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> states = new LinkedHashSet<>();
    public final List<JsonObject> complaints = new ArrayList<>();
    final Map<String, JsonObject> giftById = new HashMap<>();
    final Map<Integer, JsonObject> dressById = new HashMap<>();

    Store(String base) {
        this.base = base;
        this.cdnBase = base + CDN;
        this.seed = JsonParser.parseString(Seed.JSON).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            giftById.put(e.getAsJsonObject().get("giftId").getAsString(), e.getAsJsonObject());
            // a gift video is served here, under its full address
            String video = e.getAsJsonObject().get("videoUrl").getAsString();
            if (video.isEmpty()) continue;
            files.put(video, new StoredFile(clip(2), "video/mp4"));
            e.getAsJsonObject().addProperty("videoUrl", cdnBase + "/" + video);
        }
        // a game whose seed url is a path is a web page served here (a plain page: the game itself is not rebuilt)
        for (JsonElement e : seed.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            String url = g.get("url").getAsString();
            if (url.isEmpty() || url.contains("://")) continue;
            String name = g.get("name").getAsString();
            files.put(url, new StoredFile(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8"));
            g.addProperty("url", cdnBase + "/" + url);
        }
        for (JsonElement e : seed.getAsJsonArray("dressups")) {
            dressById.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = newUser(firstArea().get("id").getAsInt());
            u.phone = s.get("phone").getAsString();
            u.password = s.get("password").getAsString();
            for (String k : new String[]{"nickname", "avatar", "birthday", "countryCode", "tagline"}) {
                u.profile.addProperty(k, s.get(k).getAsString());
            }
            u.profile.addProperty("sex", s.get("sex").getAsInt());
            u.diamond = s.get("diamond").getAsDouble();
            // a coin merchant (identity bit 2) gives coins out of its stock, agentDiamond
            if (s.has("identity")) u.profile.addProperty("identity", s.get("identity").getAsInt());
            if (s.has("agentDiamond")) u.agentDiamond = s.get("agentDiamond").getAsDouble();
            Union un = newUnion("MOBILE", "MOBILE:" + u.phone);
            un.secret = u.password;
            un.userCode = u.userCode;
        }
        List<User> seeded = new ArrayList<>(users.values());
        seeded.removeIf(u -> u.agentDiamond > 0); // the merchant owns no seeded room
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject s = e.getAsJsonObject();
            User owner = seeded.get(i++ % seeded.size());
            Room r = newRoom(owner, s);
            r.password = s.has("password") ? s.get("password").getAsString() : "";
            r.info.addProperty("hasPwd", !r.password.isEmpty());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A gift video placeholder: an mp4 with no frames whose movie header says it lasts [seconds]. */
    static byte[] clip(int seconds) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(132);
        b.putInt(16).put("ftypisom".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(0x200);
        b.putInt(116).put("moov".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).putInt(0x10000).putShort((short) 0x100);
        return b.array();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonObject page(List<? extends JsonElement> all, int pageNo, int pageSize) {
        JsonArray list = new JsonArray();
        int from = (pageNo - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) list.add(all.get(i));
        return o("list", list, "pageNum", pageNo, "pageSize", pageSize, "total", all.size());
    }

    JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key).deepCopy();
    }

    JsonObject firstArea() {
        return seed.getAsJsonArray("areas").get(0).getAsJsonObject();
    }

    JsonObject area(int aid) {
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            if (e.getAsJsonObject().get("id").getAsInt() == aid) return e.getAsJsonObject();
        }
        return null;
    }

    /** The area list with every area's countries (AreaVO.subCountryList). */
    JsonArray areaList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonArray sub = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("countries")) {
                if (c.getAsJsonObject().get("aid").getAsInt() == a.get("id").getAsInt()) sub.add(country(c));
            }
            a.add("subCountryList", sub);
            out.add(a);
        }
        return out;
    }

    JsonObject country(JsonElement c) {
        JsonObject o = c.getAsJsonObject().deepCopy();
        o.remove("aid");
        return o;
    }

    JsonArray countries() {
        JsonArray out = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("countries")) out.add(country(c));
        return out;
    }

    // ---------------------------------------------------------------- accounts and tokens

    User newUser(int aid) {
        User u = new User(nextUser++, nextShow++);
        JsonObject area = area(aid);
        if (area == null) area = firstArea();
        u.profile.addProperty("nickname", "");
        u.profile.addProperty("avatar", "");
        u.profile.addProperty("sex", 0);
        u.profile.addProperty("birthday", "");
        u.profile.addProperty("countryCode", "");
        u.profile.addProperty("tagline", "");
        u.profile.addProperty("identity", 1);
        u.profile.addProperty("userType", 1);
        u.profile.addProperty("aid", area.get("id").getAsInt());
        u.profile.addProperty("dn", area.get("dn").getAsInt());
        u.profile.addProperty("createdTime", System.currentTimeMillis());
        users.put(u.userCode, u);
        return u;
    }

    Union newUnion(String type, String key) {
        Union u = new Union("U" + (nextUnion++) + randomHex(4), type, key);
        u.token = "ut-" + randomHex(12);
        unions.put(key, u);
        unionsById.put(u.unionId, u);
        return u;
    }

    /** Issues an access/refresh token pair; StubServer sends it as mb-access-token / mb-refresh-token. */
    String[] issueTokens(User u) {
        long exp = System.currentTimeMillis() / 1000 + accessTokenSeconds;
        String header = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}");
        String payload = b64("{\"uid\":" + u.userCode + ",\"exp\":" + exp + "}");
        String at = header + "." + payload + "." + randomHex(8);
        String rt = "rt-" + u.userCode + "-" + randomHex(16);
        access.put(at, new Token(u.userCode, exp));
        refresh.put(rt, new Token(u.userCode, Long.MAX_VALUE));
        u.lastSeen = System.currentTimeMillis();
        String[] pair = {at, rt};
        StubServer.NEW_TOKENS.set(pair);
        return pair;
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Resolves mb-access-token: unknown -> 401, expired -> 423 (only where a user is needed). */
    User userByAccessToken(String token, boolean required) {
        if (token == null || token.isEmpty()) return null;
        Token t = access.get(token);
        User u = t == null ? null : users.get(t.userCode);
        if (u == null || u.deleted) {
            if (required) throw new StubServer.HttpFail(401, "Unknown token");
            return null;
        }
        if (t.exp <= System.currentTimeMillis() / 1000) {
            if (required) throw new StubServer.HttpFail(423, "Token expired");
            return null;
        }
        return u;
    }

    User userByRefreshToken(String token) {
        Token t = token == null ? null : refresh.get(token);
        User u = t == null ? null : users.get(t.userCode);
        if (u == null || u.deleted) throw new StubServer.HttpFail(401, "Unknown refresh token");
        return u;
    }

    void dropTokens(User u) {
        access.values().removeIf(t -> t.userCode == u.userCode);
        refresh.values().removeIf(t -> t.userCode == u.userCode);
    }

    /** Stand-in for the SMS gateway: the code a user would receive for this phone number. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", randomInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Test hook for the wallet: adds coins to a user's balance. */
    public synchronized void addDiamond(int userCode, double amount) {
        User u = users.get(userCode);
        if (u != null) u.diamond += amount;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone) && !u.deleted) return u;
        return null;
    }

    // ---------------------------------------------------------------- user JSON

    boolean online(User u) {
        return System.currentTimeMillis() - u.lastSeen < 5 * 60_000L;
    }

    int level(double amount) {
        int level = 0;
        for (JsonElement e : seed.getAsJsonArray("levelAmounts")) {
            if (amount >= e.getAsDouble()) level++;
        }
        return Math.max(0, level - 1);
    }

    int richLevel(User u) {
        return level(u.spent);
    }

    int charmLevel(User u) {
        return level(u.received);
    }

    int vipLevel(User u) {
        return Math.min(richLevel(u) / 2, 10);
    }

    JsonObject dressMap(User u) {
        JsonObject m = new JsonObject();
        long now = System.currentTimeMillis();
        for (JsonObject d : u.dress.values()) {
            if (d.get("wear").getAsBoolean() && d.get("expire").getAsLong() > now) {
                JsonObject item = dressById.get(d.get("id").getAsInt());
                if (item != null) m.addProperty(item.get("key").getAsString(), item.get("svga").getAsString());
            }
        }
        return m;
    }

    /** RoomUserInfoBase / ItemCoinMerchant fields. */
    JsonObject brief(User u) {
        JsonObject o = o("userCode", u.userCode, "userShowCode", u.userShowCode,
                "nickname", u.s("nickname"), "avatar", u.s("avatar"), "birthday", u.s("birthday"),
                "sex", u.i("sex"), "countryCode", u.s("countryCode"), "identity", u.i("identity"),
                "charmLevel", charmLevel(u), "richLevel", richLevel(u), "vipLevel", vipLevel(u),
                "charmLevelBig", charmLevel(u) / 10, "richLevelBig", richLevel(u) / 10,
                "medals", new int[0], "allMedals", new int[0], "online", online(u));
        JsonObject dress = dressMap(u);
        o.add("dressups", dress);
        o.addProperty("avatarFrame", dress.has("avatar_frame") ? dress.get("avatar_frame").getAsString() : "");
        return o;
    }

    /** AppUserInfo, as the login calls return it. */
    JsonObject appUserInfo(User u, String[] tokens) {
        JsonObject o = brief(u);
        o.remove("dressups");
        o.addProperty("tagline", u.s("tagline"));
        o.addProperty("userType", u.i("userType"));
        o.addProperty("mode", true);
        o.addProperty("aid", u.i("aid"));
        o.addProperty("dn", u.i("dn"));
        o.addProperty("canLogout", true);
        o.addProperty("rongCloudToken", "rong-" + u.userCode);
        o.addProperty("invited", u.inviter != null);
        if (tokens != null) {
            o.addProperty("accessToken", tokens[0]);
            o.addProperty("refreshToken", tokens[1]);
        }
        return o;
    }

    Room roomOf(User u) {
        return u.inRoom == null ? null : rooms.get(u.inRoom);
    }

    /** AppUserInfoFriendly as seen by viewer. */
    JsonObject friendly(User u, User viewer) {
        JsonObject o = brief(u);
        Room r = roomOf(u);
        o.addProperty("live", r != null);
        o.addProperty("roomCode", r == null ? 0 : r.roomCode);
        o.addProperty("roomShowCode", r == null ? 0 : r.info.get("roomShowCode").getAsInt());
        boolean followed = viewer != null && viewer.following.contains(u.userCode);
        o.addProperty("followed", followed);
        o.addProperty("isFollow", followed);
        o.addProperty("follower", viewer != null && u.following.contains(viewer.userCode));
        o.addProperty("blacklistedHe", viewer != null && viewer.blacklist.contains(u.userCode));
        o.addProperty("bound", u.inviter != null && viewer != null && u.inviter == viewer.userCode);
        o.addProperty("check", false);
        return o;
    }

    int friendCount(User u) {
        int n = 0;
        for (int f : u.following) {
            User other = users.get(f);
            if (other != null && other.following.contains(u.userCode)) n++;
        }
        return n;
    }

    int followerCount(User u) {
        int n = 0;
        for (User other : users.values()) if (other.following.contains(u.userCode)) n++;
        return n;
    }

    /** AppUserInfoDetail as seen by viewer. */
    JsonObject detail(User u, User viewer) {
        JsonObject o = friendly(u, viewer);
        o.addProperty("tagline", u.s("tagline"));
        o.addProperty("blacklistedMe", viewer != null && u.blacklist.contains(viewer.userCode));
        o.addProperty("followerCount", followerCount(u));
        o.addProperty("followingCount", u.following.size());
        o.addProperty("friendCount", friendCount(u));
        JsonArray photos = new JsonArray();
        for (JsonObject p : u.photos) photos.add(p.deepCopy());
        o.add("photoAlbum", photos);
        o.addProperty("totalProfit", u.received);
        o.addProperty("userType", u.i("userType"));
        o.addProperty("hiRemindSwitch", u.hiRemind);
        // a CP partner's chat is always listed; other strangers' chats go to the greetings
        o.addProperty("showInMsgList", viewer != null && viewer.cps.contains(u.userCode));
        o.addProperty("kdRelation", viewer == null ? 0 : u.inviter != null && u.inviter == viewer.userCode ? 1
                : viewer.inviter != null && viewer.inviter == u.userCode ? 2 : 0);
        JsonObject area = area(u.i("aid"));
        o.addProperty("areaName", area == null ? "" : area.get("name").getAsString());
        JsonArray cps = new JsonArray();
        for (int c : u.cps) {
            User other = users.get(c);
            if (other != null) cps.add(cpVo(other, u));
        }
        o.add("cpList", cps);
        o.add("hidMedals", StubServer.GSON.toJsonTree(new int[0]));
        o.addProperty("aid", u.i("aid"));
        o.addProperty("dn", u.i("dn"));
        return o;
    }

    JsonObject cpVo(User other, User me) {
        return o("userCode", other.userCode, "userShowCode", other.userShowCode, "nickname", other.s("nickname"),
                "avatar", other.s("avatar"), "avatarFrame", brief(other).get("avatarFrame").getAsString(),
                "identity", other.i("identity"), "bind", me.cps.contains(other.userCode),
                "cpValue", me.cpValue.getOrDefault(other.userCode, 0), "achieve", me.cps.contains(other.userCode),
                "inviteType", me.cpInvitesFrom.contains(other.userCode) ? 1 : other.cpInvitesFrom.contains(me.userCode) ? 2 : 0);
    }

    JsonObject asset(User u) {
        JsonObject benefits = new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("benefits")) {
            JsonObject b = e.getAsJsonObject();
            if (vipLevel(u) >= b.get("level").getAsInt()) benefits.addProperty(b.get("key").getAsString(), "true");
        }
        JsonObject dress = dressMap(u);
        return o("diamond", u.diamond, "agentDiamond", u.agentDiamond, "exp", u.exp, "expExpireToday", 0.0,
                "vipLevel", vipLevel(u), "richLevel", richLevel(u), "charmLevel", charmLevel(u),
                "hiRemindSwitch", u.hiRemind, "hideInRoom", u.hideInRoom,
                "benefits", benefits, "vipBenefits", benefits, "dressups", dress);
    }

    /** Adds a line to a user's bill records (UserDiamondListResp). */
    void bill(User u, String category, String title, double quantity, int currency) {
        JsonArray content = new JsonArray();
        content.add(o("name", title, "type", 1, "color", quantity >= 0 ? "#21B26B" : "#F04848", "bold", true));
        // the app shows a type of 200 or more as a debit of the (unsigned) quantity; time is in epoch seconds
        u.bills.add(0, o("title", title, "type", quantity >= 0 ? 1 : 200, "quantity", Math.abs(quantity),
                "time", System.currentTimeMillis() / 1000, "category", category, "currency", currency, "content", content));
    }

    // ---------------------------------------------------------------- rooms

    Room newRoom(User owner, JsonObject req) {
        Room r = new Room(nextRoom++, owner.userCode);
        r.info.addProperty("roomCode", r.roomCode);
        r.info.addProperty("roomShowCode", owner.userShowCode);
        r.info.addProperty("name", str(req, "name", owner.s("nickname")));
        r.info.addProperty("countryCode", str(req, "countryCode", owner.s("countryCode")));
        int type = req.has("type") && !req.get("type").isJsonNull() ? req.get("type").getAsInt() : 1;
        int seatCount = req.has("seatCount") && !req.get("seatCount").isJsonNull() ? req.get("seatCount").getAsInt() : 0;
        if (seatCount <= 0) seatCount = seatsOfType(type);
        r.info.addProperty("type", type);
        r.info.addProperty("seatCount", seatCount);
        r.info.addProperty("theme", str(req, "theme", ""));
        r.info.addProperty("themeType", str(req, "themeType", ""));
        r.info.addProperty("sign", str(req, "sign", ""));
        r.info.addProperty("star", req.has("star") && req.get("star").getAsBoolean());
        r.info.addProperty("music", !req.has("music") || req.get("music").getAsBoolean());
        r.info.addProperty("hasPwd", false);
        r.info.addProperty("welcome", "");
        r.info.addProperty("animation", true);
        r.info.addProperty("gameId", 0);
        r.info.addProperty("roomGmId", 0);
        for (int i = 1; i <= seatCount; i++) {
            r.seats.add(o("seatSeq", i, "locked", false, "muted", false, "star", 0, "micOff", false, "sign", "",
                    "userCode", 0, "role", 3));
        }
        rooms.put(r.roomCode, r);
        return r;
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsString();
    }

    int seatsOfType(int type) {
        for (JsonElement e : seed.getAsJsonArray("roomTypes")) {
            if (e.getAsJsonObject().get("value").getAsInt() == type) return e.getAsJsonObject().get("seatCount").getAsInt();
        }
        return 10;
    }

    /** 1 owner, 2 manager, 3 member, 0 blocked. */
    int role(Room r, User u) {
        if (u == null) return 3;
        if (r.owner == u.userCode) return 1;
        Long until = r.blocked.get(u.userCode);
        if (until != null && until > System.currentTimeMillis()) return 0;
        return r.managers.contains(u.userCode) ? 2 : 3;
    }

    JsonObject seatJson(Room r, JsonObject seat) {
        JsonObject o = seat.deepCopy();
        User u = users.get(seat.get("userCode").getAsInt());
        if (u != null) {
            JsonObject b = brief(u);
            for (String k : b.keySet()) o.add(k, b.get(k));
            o.addProperty("role", role(r, u));
            o.addProperty("sign", u.s("tagline"));
        }
        return o;
    }

    JsonObject seatOf(Room r, int seatSeq) {
        for (JsonObject s : r.seats) if (s.get("seatSeq").getAsInt() == seatSeq) return s;
        throw new StubServer.Fail("0031", "No such seat");
    }

    JsonObject seatOfUser(Room r, int userCode) {
        for (JsonObject s : r.seats) if (s.get("userCode").getAsInt() == userCode) return s;
        return null;
    }

    /** Users not heard from for 15 minutes have left the room (the app went away without room/leave). */
    void prune(Room r) {
        long cutoff = System.currentTimeMillis() - 15 * 60_000L;
        for (Integer code : new ArrayList<>(r.online)) {
            User u = users.get(code);
            if (u == null || u.deleted || u.lastSeen < cutoff) {
                if (u != null) leaveRoom(u);
                else r.online.remove(code);
            }
        }
    }

    /** ListRoomBase as seen by viewer. */
    JsonObject roomBase(Room r, User viewer) {
        prune(r);
        User owner = users.get(r.owner);
        JsonArray avatars = new JsonArray();
        for (JsonObject s : r.seats) {
            User u = users.get(s.get("userCode").getAsInt());
            if (u != null) avatars.add(o("file", u.s("avatar"), "seq", s.get("seatSeq").getAsInt(), "myId", u.userCode));
        }
        boolean bag = false;
        for (JsonObject b : r.luckyBags) bag |= b.get("status").getAsInt() == 1;
        return o("roomCode", r.roomCode, "roomShowCode", r.info.get("roomShowCode").getAsInt(),
                "name", r.info.get("name").getAsString(), "countryCode", r.info.get("countryCode").getAsString(),
                "hasPwd", !r.password.isEmpty(), "live", !r.online.isEmpty(), "onlineUserCount", r.online.size(),
                "ownerAvatar", owner == null ? "" : owner.s("avatar"), "ownerNickname", owner == null ? "" : owner.s("nickname"),
                "role", role(r, viewer), "gIcon", "", "luckyBag", bag, "seatUserAvatars", avatars);
    }

    JsonObject roomPublic(Room r, User viewer) {
        JsonObject o = r.info.deepCopy();
        JsonObject b = roomBase(r, viewer);
        for (String k : b.keySet()) o.add(k, b.get(k));
        return o;
    }

    JsonObject rocket(Room r) {
        JsonArray config = seedArray("rockets");
        JsonObject cur = config.get(Math.min(r.rocketLevel, config.size()) - 1).getAsJsonObject();
        JsonObject next = config.get(Math.min(r.rocketLevel + 1, config.size()) - 1).getAsJsonObject();
        return o("id", r.roomCode * 100 + r.rocketLevel, "score", r.rocketScore, "nextScore", cur.get("score").getAsInt(),
                "level", r.rocketLevel, "nextLevel", next.get("level").getAsInt(), "img", cur.get("img").getAsString(),
                "nextImg", next.get("img").getAsString(), "top3", new JsonArray(), "rocketConfigList", config,
                "ruleContent", "");
    }

    JsonObject pkJson(Room r) {
        if (r.pk == null) return null;
        JsonObject pk = r.pk.deepCopy();
        pk.addProperty("curTimestamp", System.currentTimeMillis());
        if (pk.get("pkStatus").getAsInt() == 1 && pk.get("endTimestamp").getAsLong() <= System.currentTimeMillis()) {
            r.pk.addProperty("pkStatus", 2);
            pk.addProperty("pkStatus", 2);
        }
        return pk;
    }

    void leaveRoom(User u) {
        Room r = roomOf(u);
        if (r != null) {
            r.online.remove(u.userCode);
            JsonObject seat = seatOfUser(r, u.userCode);
            if (seat != null) seat.addProperty("userCode", 0);
        }
        u.inRoom = null;
    }

    // ---------------------------------------------------------------- posts

    JsonObject postJson(Post p, User viewer) {
        User u = users.get(p.userCode);
        return o("sharingId", p.sharingId, "userCode", p.userCode, "userShowCode", u.userShowCode,
                "nickname", u.s("nickname"), "avatar", u.s("avatar"), "sex", u.i("sex"),
                "content", p.content, "likes", p.likes.size(), "liked", viewer != null && p.likes.contains(viewer.userCode),
                "comments", p.comments.size(), "followed", viewer != null && viewer.following.contains(u.userCode),
                "live", u.inRoom != null, "createdTime", String.valueOf(p.time / 1000));
    }

    JsonObject commentJson(JsonObject c) {
        User u = users.get(c.get("userCode").getAsInt());
        JsonObject o = c.deepCopy();
        o.remove("time");
        o.addProperty("nickname", u == null ? "" : u.s("nickname"));
        o.addProperty("avatar", u == null ? "" : u.s("avatar"));
        o.addProperty("sex", u == null ? 0 : u.i("sex"));
        o.addProperty("userShowCode", u == null ? 0 : u.userShowCode);
        o.addProperty("createdTime", String.valueOf(c.get("time").getAsLong() / 1000));
        return o;
    }

    // ---------------------------------------------------------------- files

    /** Reserves an upload path (FilePath.file) and returns it. */
    String uploadSlot(String scene, String suffix) {
        String s = suffix == null || suffix.isEmpty() ? "bin" : suffix.replaceAll("[^A-Za-z0-9]", "");
        String file = (scene == null || scene.isEmpty() ? "file" : scene.toLowerCase().replaceAll("[^a-z0-9_]", ""))
                + "/" + randomHex(10) + "." + s;
        uploadSlots.add(file);
        return file;
    }

    boolean putFile(String file, byte[] bytes, String contentType) {
        if (!uploadSlots.contains(file) && !files.containsKey(file)) return false;
        files.put(file, new StoredFile(bytes, contentType == null ? "application/octet-stream" : contentType));
        return true;
    }

    /** Makes (once per user) and stores a QR code of text as a grey-scale PNG; returns its path on the CDN. */
    String qrPicture(User u, String text) {
        String file = "img/kingdom/qr/" + u.userShowCode + ".png";
        if (files.containsKey(file)) return file;
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 256, 256);
            java.io.ByteArrayOutputStream rows = new java.io.ByteArrayOutputStream();
            for (int y = 0; y < m.getHeight(); y++) {
                rows.write(0); // filter: none
                for (int x = 0; x < m.getWidth(); x++) rows.write(m.get(x, y) ? 0 : 255);
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            pngChunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(m.getWidth()).putInt(m.getHeight())
                    .put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0).array());
            java.io.ByteArrayOutputStream idat = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(idat)) {
                rows.writeTo(z);
            }
            pngChunk(png, "IDAT", idat.toByteArray());
            pngChunk(png, "IEND", new byte[0]);
            files.put(file, new StoredFile(png.toByteArray(), "image/png"));
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private static void pngChunk(java.io.ByteArrayOutputStream png, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(t);
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Adds a NoticeBaseMsg (newest first) to one of a user's notice lists. */
    void notice(List<JsonObject> to, String action, String icon, String title, String subTitle, String amount) {
        long now = System.currentTimeMillis();
        to.add(0, o("action", action, "msgId", nextMsg++, "msgTime", now,
                "content", o("icon", icon, "title", title, "subTitle", subTitle, "amount", amount, "items", new JsonArray())));
    }
}
