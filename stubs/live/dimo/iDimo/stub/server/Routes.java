/*
 * Stand-in backend (see StubServer): start settings, areas and countries, the login flows
 * (phone + password, phone + SMS code, union login by type/token, Facebook/Google state logins),
 * token refresh/exchange, profile save, upload URLs, common lists and search.
 * Paths are those of live/dimo/iDimo/api/service/*.kt and the "code/..." URLs of LoginUnionApi.
 */
package live.dimo.iDimo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import live.dimo.iDimo.stub.server.StubServer.Fail;
import live.dimo.iDimo.stub.server.StubServer.HttpFail;
import live.dimo.iDimo.stub.server.StubServer.Req;
import live.dimo.iDimo.stub.server.Store.Union;
import live.dimo.iDimo.stub.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static live.dimo.iDimo.stub.server.Store.o;

final class Routes {
    private Routes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        registerAccount(s, st);
        registerCommon(s, st);
        RoomRoutes.register(s, st);
        SocialRoutes.register(s, st);
        WalletRoutes.register(s, st);
    }

    // ---------------------------------------------------------------- start settings

    static JsonObject startSetting(Store st) {
        JsonObject funcSwitch = o("cpSwitch", true, "goldDmd", false, "goldExchangeSwitch", false,
                "goldExchangeRatio", "1", "taskCenter", false, "taskCenterUrl", "", "vipSwitch", true);
        // gmInf points the app's game socket at this process's GameSocket on loopback, at
        // st.socketPort, instead of at a game host.
        JsonObject gmInf = o("rl", "127.0.0.1", "prt", st.socketPort, "rfT", 150, "delta", 0);
        JsonObject cpConfig = o("ruleImg", "img/cp/rule.png", "price", 0);
        JsonObject uploadLimit = o("maxImageSize", 10 * 1024 * 1024, "maxGifSize", 5 * 1024 * 1024, "maxVideoSize", 50 * 1024 * 1024);
        JsonObject roomListBg = o("list", new String[]{"img/room/bg1.png", "img/room/bg2.png"});
        return o("configId", 1, "storeType", "S3", "gmIndex", "", "mxRfrsh5xx", "5", "refreshTcpTime", "150",
                "refreshHttpTime", "300", "cpConfig", cpConfig.toString(), "giftTaskDisable", "1",
                "cdnUrlPre", st.cdnBase, "accountLoginDisable", "0", "expEnable", "0", "inRoomCode", "",
                "funcSwitch", funcSwitch.toString(), "versionGift", "1", "versionLevel", "1", "versionCountry", "1",
                "onlineRoom", "", "versionEmoji", "1", "soc", "1", "selfGiftEnable", "1",
                "giftTabListChat", "[1,9]", "giftTabList", "[1,2,4,9]",
                "sexNvDefIcon", "img/avatar/default_f.png", "sexNanDefIcon", "img/avatar/default_m.png",
                "commImgP", "s=300_300", "icoImgP", "s=100_100", "lnkFaq", "", "vipRuleImg", "img/vip/rule.png",
                "chrmRlImg", "img/level/charm_rule.png", "roomListBg", roomListBg.toString(), "rcmdRefInterval", "60",
                "uploadLimit", uploadLimit.toString(), "cstmSrvs", new JsonArray(), "regionalCountryList", st.countries(),
                "kingdomPrize", "[]", "encryptUrl", new JsonArray(), "gmInf", gmInf.toString());
    }

    // ---------------------------------------------------------------- account

    private static String loginKey(String type, String token) {
        String t = type == null ? "" : type.toUpperCase(Locale.ROOT);
        return (t.startsWith("MOBILE") ? "MOBILE" : t) + ":" + token;
    }

    /** Checks a phone secret: the account's password, or the SMS code last sent to the phone. */
    private static void checkPhone(Store st, Union un, String phone, boolean sms, String secret) {
        if (secret == null || secret.isEmpty()) throw new Fail("0002", sms ? "Verification code is empty" : "Password is empty");
        if (sms) {
            String code = st.smsCodes.get(phone);
            if (code == null || !code.equals(secret)) throw new Fail("0004", "Wrong verification code");
            st.smsCodes.remove(phone);
        } else if (un != null && un.secret != null && !un.secret.equals(secret)) {
            throw new Fail("0003", "Wrong account or password");
        }
    }

    /** The union identity behind a login; phone identities are created on first use (registration). */
    private static Union union(Store st, String type, String token, String secret) {
        if (token == null || token.isEmpty()) throw new Fail("0002", "Login token is empty");
        String t = type == null ? "" : type.toUpperCase(Locale.ROOT);
        if (t.isEmpty()) throw new Fail("0002", "Login type is empty");
        String key = loginKey(t, token);
        Union un = st.unions.get(key);
        if (t.startsWith("MOBILE")) {
            // Only MOBILE types check a secret here. Any other type, such as GOOGLE, is accepted
            // on its token alone, and each new token becomes a new union.
            checkPhone(st, un, token, t.contains("SMS") || t.contains("CODE"), secret);
        }
        boolean password = t.startsWith("MOBILE") && !t.contains("SMS") && !t.contains("CODE");
        if (un == null) un = st.newUnion(t.startsWith("MOBILE") ? "MOBILE" : t, key);
        if (password && un.secret == null) {
            un.secret = secret;
            User u = un.userCode == null ? null : st.users.get(un.userCode);
            if (u != null) u.password = secret;
        }
        return un;
    }

    private static User userOf(Store st, Union un, int aid) {
        User u = un.userCode == null ? null : st.users.get(un.userCode);
        if (u == null || u.deleted) {
            u = st.newUser(aid > 0 ? aid : st.firstArea().get("id").getAsInt());
            un.userCode = u.userCode;
            if (un.key.startsWith("MOBILE:")) {
                u.phone = un.key.substring(7);
                u.password = un.secret;
            }
        }
        return u;
    }

    private static JsonObject loginResp(Store st, Union un) {
        User u = un.userCode == null ? null : st.users.get(un.userCode);
        int aid = u == null ? 0 : u.i("aid");
        return o("aid", aid, "dn", u == null ? 0 : u.i("dn"), "userCode", u == null ? 0 : u.userCode,
                "unionId", un.unionId, "state", u == null ? 0 : 1, "token", un.token, "defaultAid", aid,
                "areaList", st.areaList(), "inviteCodeValid", false);
    }

    private static JsonObject login(Store st, User u) {
        String[] tokens = st.issueTokens(u);
        return st.appUserInfo(u, tokens);
    }

    private static User phoneUser(Store st, Req r, boolean sms) {
        String phone = r.str("mobile", "");
        if (phone.isEmpty()) throw new Fail("0002", "Phone number is empty");
        Union un = union(st, sms ? "MOBILE_SMS" : "MOBILE_PWD", phone, r.str(sms ? "smsCode" : "password"));
        User u = userOf(st, un, 0);
        u.pushCode = r.str("pushCode", u.pushCode);
        return u;
    }

    private static void registerAccount(StubServer s, Store st) {
        s.open("code/user/getStartSetting", r -> startSetting(st));
        s.open("app/getStrtStng", r -> startSetting(st));
        s.open("code/area/list", r -> st.areaList());
        s.open("code/area/listCountries", r -> st.countries());
        s.open("common/getCountries", r -> st.countries());
        s.open("common/cm/getCountries", r -> st.countries());

        // union flow: code/user/login -> (selectArea) -> union/login -> saveInfo
        s.open("code/user/login", r -> loginResp(st, union(st, r.str("type"), r.str("token"), r.str("secret"))));
        s.open("code/user/selectArea", r -> {
            Union un = st.unionsById.get(r.str("unionId", ""));
            if (un == null) throw new Fail("0005", "Unknown account");
            int aid = r.num("aid", 0);
            JsonObject area = st.area(aid);
            if (area == null) throw new Fail("0006", "Unknown area");
            User u = userOf(st, un, aid);
            u.profile.addProperty("aid", aid);
            u.profile.addProperty("dn", area.get("dn").getAsInt());
            return loginResp(st, un);
        });
        s.open("union/getState", r -> {
            // The state is a random token kept only in st.states, and no provider is contacted.
            String state = "st-" + st.randomHex(8);
            st.states.add(state);
            return state;
        });
        s.open("union/login", r -> {
            Union un = st.unionsById.get(r.str("unionId", ""));
            if (un == null) throw new Fail("0005", "Unknown account");
            String type = r.str("type", "");
            if (!type.isEmpty() && !loginKey(type, "").equals(loginKey(un.type, ""))) throw new Fail("0005", "Unknown account");
            User u = userOf(st, un, 0);
            u.pushCode = r.str("pushCode", u.pushCode);
            return login(st, u);
        });
        s.open("code/user/saveInfo", r -> {
            User u = r.user;
            Union un = st.unionsById.get(r.str("unionId", ""));
            if (un != null) u = userOf(st, un, 0);
            if (u == null) throw new HttpFail(401, "Unknown account");
            return saveInfo(st, u, r.body, true);
        });
        s.open("code/user/preSignedUrl", r -> {
            String token = r.str("token", "");
            boolean known = r.user != null;
            for (Union un : st.unionsById.values()) known |= token.equals(un.token);
            if (!known) throw new HttpFail(401, "Unknown token");
            return preSigned(st, r);
        });

        // phone logins
        s.open("user/login/mobileAndPassword", r -> login(st, phoneUser(st, r, false)));
        s.open("user/login/mobile", r -> login(st, phoneUser(st, r, true)));

        // third-party logins with a state from getState
        for (String p : new String[]{"google", "facebook"}) {
            String type = p.toUpperCase(Locale.ROOT);
            s.open(p + "/getState", r -> {
                String state = "st-" + st.randomHex(8);
                st.states.add(state);
                return state;
            });
            s.open(p + "/login", r -> {
                if (!st.states.remove(r.str("state", ""))) throw new Fail("0007", "Login state expired");
                User u = userOf(st, union(st, type, r.str("code"), null), 0);
                return login(st, u);
            });
        }

        // tokens: mb-access-token carries the refresh token on these two calls
        s.open("user/refreshToken", r -> {
            User u = st.userByRefreshToken(r.header("mb-access-token"));
            st.refresh.remove(r.header("mb-access-token"));
            if (r.header("pushCode") != null) u.pushCode = r.header("pushCode");
            st.issueTokens(u);
            return null;
        });
        s.open("user/exchangeToken", r -> {
            User u = st.userByRefreshToken(r.header("mb-access-token"));
            st.refresh.remove(r.header("mb-access-token"));
            return login(st, u);
        });
        s.auth("user/logout", r -> {
            User u = r.me();
            st.leaveRoom(u);
            st.dropTokens(u);
            return null;
        });
        s.auth("user/delAccount", r -> {
            User u = r.me();
            st.leaveRoom(u);
            st.dropTokens(u);
            u.deleted = true;
            st.unions.values().removeIf(un -> un.userCode != null && un.userCode == u.userCode);
            st.unionsById.values().removeIf(un -> un.userCode != null && un.userCode == u.userCode);
            return null;
        });
        s.auth("user/getRongToken", r -> st.appUserInfo(r.me(), null));
        s.auth("user/updatePushCode", r -> {
            r.me().pushCode = r.str("pushCode", "");
            return null;
        });
        s.auth("user/saveMyInfo", r -> saveInfo(st, r.me(), r.body, false));
        s.auth("s3/preSignedUrl", r -> preSigned(st, r));
    }

    /** SaveMyInfoReq: a zero sex or empty text keeps the stored value; a tagline is stored as sent. */
    static JsonObject saveInfo(Store st, User u, JsonObject req, boolean register) {
        for (String k : new String[]{"nickname", "avatar", "birthday", "countryCode"}) {
            String v = Store.str(req, k, "");
            if (!v.isEmpty()) u.profile.addProperty(k, v);
        }
        if (req.has("tagline") && !req.get("tagline").isJsonNull()) u.profile.addProperty("tagline", req.get("tagline").getAsString());
        int sex = req.has("sex") && !req.get("sex").isJsonNull() ? req.get("sex").getAsInt() : 0;
        if (sex == 1 || sex == 2) u.profile.addProperty("sex", sex);
        boolean invited = false;
        Integer inviterArea = 0;
        String code = Store.str(req, "inviteCode", "");
        if (register && !code.isEmpty() && u.inviter == null) {
            for (User other : st.users.values()) {
                if (String.valueOf(other.userShowCode).equals(code) || String.valueOf(other.userCode).equals(code)) {
                    if (other.userCode != u.userCode) {
                        u.inviter = other.userCode;
                        u.bindTime = System.currentTimeMillis();
                        st.notice(other.kingdomNotices, "KINGDOM_BIND", u.s("avatar"), u.s("nickname"), "joined your kingdom", "");
                        invited = true;
                        inviterArea = other.i("aid");
                    }
                }
            }
            // the login answer announces inviteCodeValid false (codes not checked): a code that names nobody binds no inviter
        }
        return o("invited", invited, "inviterAreaId", inviterArea);
    }

    private static JsonObject preSigned(Store st, Req r) {
        String file = st.uploadSlot(r.str("scene", "file"), r.str("suffix", "jpg"));
        // The upload URL is just the CDN base plus the slot name. Nothing is signed, unlike an S3
        // presigned URL, which carries a signature in its query.
        return o("file", file, "uploadUrl", st.cdnBase + "/" + file);
    }

    // ---------------------------------------------------------------- common

    private static void registerCommon(StubServer s, Store st) {
        s.auth("common/getWebPathConfig", r -> o("streamerTask", st.base + "web/streamerTask.html"));
        s.auth("common/listDescription", r -> {
            JsonArray out = new JsonArray();
            JsonElement ids = r.body.get("idList");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    // Descriptions are placeholders: each requested id comes back as its own
                    // title, with empty content.
                    out.add(o("key", id.getAsString(), "title", id.getAsString(), "content", ""));
                }
            }
            return out;
        });
        s.auth("common/listPhrases", r -> st.seedArray("phrases"));
        s.auth("common/listEmoji", r -> st.seedArray("emoji"));
        s.auth("search/search", r -> {
            User me = r.me();
            String kw = r.str("keyword", "").trim().toLowerCase(Locale.ROOT);
            String type = r.str("type", "USER_AND_ROOM");
            JsonArray users = new JsonArray();
            JsonArray rooms = new JsonArray();
            if (!kw.isEmpty()) {
                if (type.contains("USER")) {
                    for (User u : st.users.values()) {
                        if (u.deleted || u.blacklist.contains(me.userCode)) continue;
                        if (u.s("nickname").toLowerCase(Locale.ROOT).contains(kw) || String.valueOf(u.userShowCode).equals(kw)) {
                            users.add(st.detail(u, me));
                        }
                    }
                }
                if (type.contains("ROOM")) {
                    for (Store.Room room : st.rooms.values()) {
                        if (room.deleted) continue;
                        if (room.info.get("name").getAsString().toLowerCase(Locale.ROOT).contains(kw)
                                || room.info.get("roomShowCode").getAsString().equals(kw)) {
                            rooms.add(st.roomBase(room, me));
                        }
                    }
                }
            }
            return o("users", users, "rooms", rooms);
        });
        s.auth("adv/adv/listByPosn", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement a : st.seedArray("adverts")) {
                if (Store.str(a.getAsJsonObject(), "posn", "").equals(r.str("posn", ""))) out.add(a);
            }
            return out;
        });
        s.auth("complain/listTypes", r -> st.seedArray("complainTypes"));
        s.auth("complain/submit", r -> {
            JsonObject c = r.body.deepCopy();
            c.addProperty("userCode", r.me().userCode);
            c.addProperty("time", System.currentTimeMillis());
            if (!c.has("busId") || c.get("busId").isJsonNull()) throw new Fail("0002", "Incomplete report");
            st.complaints.add(c);
            return null;
        });
    }

    static <T> List<T> reversed(Iterable<T> items) {
        List<T> out = new ArrayList<>();
        for (T t : items) out.add(0, t);
        return out;
    }
}
