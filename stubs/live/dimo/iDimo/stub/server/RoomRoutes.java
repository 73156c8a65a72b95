/*
 * Stand-in backend (see StubServer): voice rooms of live/dimo/iDimo/api/service/RoomService.kt,
 * LuckyBag.kt and RocketService.kt: room lists, create/update/delete, join (password rule 0021),
 * leave, seats (take/leave/lock/mute/kick), managers, blocks, follows, PK, lucky bags, rocket.
 */
package live.dimo.iDimo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.LocalServer;
import io.rong.imlib.model.Conversation;

import live.dimo.iDimo.stub.server.StubServer.Fail;
import live.dimo.iDimo.stub.server.StubServer.Req;
import live.dimo.iDimo.stub.server.Store.Room;
import live.dimo.iDimo.stub.server.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static live.dimo.iDimo.stub.server.Store.o;

final class RoomRoutes {
    private RoomRoutes() {
    }

    /**
     * Resolves the roomCode parameter, which defaults to 0, against st.rooms. A missing code, an
     * unknown code and a deleted room all give Fail 0023, so callers never see a deleted room.
     */
    static Room room(Store st, Req r) {
        Room room = st.rooms.get(r.num("roomCode", 0));
        if (room == null || room.deleted) throw new Fail("0023", "Room does not exist");
        return room;
    }

    /** Calls that need the caller inside the room answer 0020 (not in room) otherwise. */
    static Room myRoom(Store st, Req r) {
        Room room = room(st, r);
        // Presence means membership of room.online, which join adds to; being the owner or a
        // manager alone does not pass this check.
        if (!room.online.contains(r.me().userCode)) throw new Fail("0020", "You are not in this room");
        return room;
    }

    /**
     * Only roles 1 and 2 pass. Elsewhere this file treats role 0 as blocked, 2 as manager
     * (listManager reports 2) and 3 as an ordinary visitor, who gets the password and locked-seat
     * checks.
     */
    static void requireAdmin(Store st, Room room, User u) {
        int role = st.role(room, u);
        if (role != 1 && role != 2) throw new Fail("0024", "No permission");
    }

    static void requireOwner(Room room, User u) {
        if (room.owner != u.userCode) throw new Fail("0024", "No permission");
    }

    /**
     * Builds each room's summary as seen by the caller, then cuts the list into one page using the
     * request's page number and size.
     */
    private static JsonObject page(Store st, List<Room> rooms, User me, Req r) {
        List<JsonElement> list = new ArrayList<>();
        for (Room room : rooms) list.add(st.roomBase(room, me));
        return Store.page(list, r.pageNo(), r.pageSize());
    }

    /**
     * An empty or null countryCode means any country. Results are sorted with the most users
     * online first and ties broken by the lower roomCode; for example, rooms 7 and 5 with 3 online
     * and room 9 with 10 online come out as 9, 5, 7.
     */
    private static List<Room> live(Store st, String countryCode) {
        List<Room> out = new ArrayList<>();
        for (Room room : st.rooms.values()) {
            if (room.deleted) continue;
            if (countryCode != null && !countryCode.isEmpty() && !countryCode.equals(room.info.get("countryCode").getAsString())) continue;
            out.add(room);
        }
        out.sort(Comparator.comparingInt((Room x) -> -x.online.size()).thenComparingInt(x -> x.roomCode));
        return out;
    }

    /** The busiest open room playing [gameId]; else the user's own room, else a new room of the user's; never [except]. */
    private static Room gameRoom(Store st, User me, int gameId, Room except) {
        // live is already ordered busiest first, so the first match is the busiest public room.
        // Rooms with a password and the excluded room are skipped, and a gameId of 0 never matches
        // here.
        for (Room room : live(st, null)) {
            if (gameId > 0 && room.info.get("gameId").getAsInt() == gameId && room.password.isEmpty() && room != except) return room;
        }
        // Falls back to the first room in map order that the user owns, skipping the excluded one;
        // when none is left, an empty info object makes a fresh room for them.
        for (Room room : st.rooms.values()) if (!room.deleted && room.owner == me.userCode && room != except) return room;
        return st.newRoom(me, new JsonObject());
    }

    /** The room's game panel: the games, the H5 games played inside rooms and the room functions (PK: shown to owners and managers by the app). */
    private static JsonArray panelGames(Store st) {
        // Order matters: games come first, then the in-room H5 games, then the room functions.
        // joinInfo searches this combined list by id.
        JsonArray list = st.seedArray("games");
        list.addAll(st.seedArray("roomGames"));
        list.addAll(st.seedArray("roomFunctions"));
        return list;
    }

    static JsonObject joinInfo(Store st, Room room, User u) {
        JsonObject o = st.roomPublic(room, u);
        User owner = st.users.get(room.owner);
        JsonArray seats = new JsonArray();
        for (JsonObject seat : room.seats) seats.add(st.seatJson(room, seat));
        // Ranks the room's consumers by the amount they spent, highest first. Up to three become
        // top3RichList, with seq "1" to "3"; a consumer whose user record is gone still takes a
        // place, with an empty avatar.
        List<Map.Entry<Integer, Double>> top = new ArrayList<>(room.consumers.entrySet());
        top.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray top3 = new JsonArray();
        for (int i = 0; i < Math.min(3, top.size()); i++) {
            User t = st.users.get(top.get(i).getKey());
            top3.add(o("file", t == null ? "" : t.s("avatar"), "seq", String.valueOf(i + 1)));
        }
        // The token is made from the room and user codes; for example, room 12 and user 34 give
        // "agora-12-34".
        o.addProperty("agoraToken", "agora-" + room.roomCode + "-" + u.userCode);
        o.addProperty("followed", room.followers.contains(u.userCode));
        o.addProperty("ownerCode", room.owner);
        o.addProperty("ownerShowCode", owner == null ? 0 : owner.userShowCode);
        o.add("sysNotices", st.seedArray("sysNotices"));
        o.add("top3RichList", top3);
        o.addProperty("hideInRoom", u.hideInRoom);
        o.add("roomPkInfo", st.pkJson(room));
        o.add("roomRocketInfo", st.rocket(room));
        o.add("luckyLotteryPool", o("totalAmt", 0.0, "ts", System.currentTimeMillis()));
        JsonArray bags = new JsonArray();
        // Only bags with status 1 are listed; grab sets status 2 once every share is taken. Each
        // bag goes out through luckyBag, so it is a stripped copy.
        for (JsonObject b : room.luckyBags) if (b.get("status").getAsInt() == 1) bags.add(luckyBag(b));
        o.add("roomLuckyBagInfo", bags);
        o.addProperty("popDraw", false);
        o.add("seats", seats);
        // a room that plays a game: its game info, as the game panel's list gives that game
        int gameId = room.info.get("gameId").getAsInt();
        // Gson's add replaces an existing member, so if several panel entries share the room's
        // gameId, the last one becomes gmInfo. A room whose gameId matches no entry gets no gmInfo
        // at all.
        if (gameId > 0) for (JsonElement g : panelGames(st)) if (g.getAsJsonObject().get("id").getAsInt() == gameId) o.add("gmInfo", g);
        return o;
    }

    static JsonObject luckyBag(JsonObject b) {
        // Works on a deep copy so the stored bag keeps shares, grabbed and sender, which grab and
        // send still read; only the copy given to clients loses them.
        JsonObject o = b.deepCopy();
        o.remove("shares");
        o.remove("grabbed");
        o.remove("sender");
        return o;
    }

    private static JsonObject join(Store st, Room room, User u, String password, boolean checkPwd) {
        int role = st.role(room, u);
        // A role of 0 means the user is blocked, and Fail 0025 carries the roomCode.
        if (role == 0) throw new Fail("0025", "You are blocked from this room", o("roomCode", room.roomCode));
        // The password is asked only when checkPwd is true, the room has one and the caller is
        // role 3; owners and managers get in without it. A null or empty password yields "needs a
        // password", and any other mismatch yields "Wrong room password".
        if (checkPwd && !room.password.isEmpty() && role == 3 && !room.password.equals(password)) {
            throw new Fail("0021", password == null || password.isEmpty() ? "This room needs a password" : "Wrong room password",
                    o("roomCode", room.roomCode));
        }
        // The user is taken out of the previous room first, so a user is online in at most one
        // room through this path. Rejoining the current room skips the leave.
        if (u.inRoom != null && u.inRoom != room.roomCode) st.leaveRoom(u);
        room.online.add(u.userCode);
        u.inRoom = room.roomCode;
        // The Integer cast makes remove work by value rather than by index. The room then moves to
        // the front, so a visited list of [5, 8, 3] becomes [8, 5, 3] when joining room 8. The
        // list has no size cap.
        u.visited.remove((Integer) room.roomCode);
        u.visited.add(0, room.roomCode);
        return joinInfo(st, room, u);
    }

    static void register(StubServer s, Store st) {
        // r.str("countryCode") may be absent, and live then lists every country.
        s.auth("room/listRecommended", r -> page(st, live(st, r.str("countryCode")), r.me(), r));
        s.auth("room/listGameRoom", r -> {
            List<Room> games = new ArrayList<>();
            for (Room room : live(st, r.str("countryCode"))) if (room.info.get("gameId").getAsInt() > 0) games.add(room);
            return page(st, games, r.me(), r);
        });
        s.auth("room/listMyRoom", r -> {
            List<Room> mine = new ArrayList<>();
            for (Room room : st.rooms.values()) {
                // Rooms the caller owns or manages, in map order and not sorted by activity.
                if (!room.deleted && (room.owner == r.me().userCode || room.managers.contains(r.me().userCode))) mine.add(room);
            }
            return page(st, mine, r.me(), r);
        });
        s.auth("room/listMyFollowingUserInRoom", r -> {
            List<Room> out = new ArrayList<>();
            // Rooms where followed users currently are come first, then followed rooms.
            // out.contains drops duplicates, so a room appears once even when both rules pick it.
            for (int f : r.me().following) {
                User u = st.users.get(f);
                Room room = u == null ? null : st.roomOf(u);
                if (room != null && !out.contains(room)) out.add(room);
            }
            for (int code : r.me().followedRooms) {
                Room room = st.rooms.get(code);
                if (room != null && !room.deleted && !out.contains(room)) out.add(room);
            }
            return page(st, out, r.me(), r);
        });
        s.auth("room/listVisited", r -> {
            JsonArray out = new JsonArray();
            // Follows the order of the visited list, most recent join first. Deleted or unknown
            // rooms are skipped, and the result is a plain array, not a page.
            for (int code : r.me().visited) {
                Room room = st.rooms.get(code);
                if (room != null && !room.deleted) out.add(st.roomBase(room, r.me()));
            }
            return out;
        });
        s.auth("room/listTypes", r -> st.seedArray("roomTypes"));
        s.auth("room/getBaseInfo4User", r -> st.roomBase(room(st, r), r.me()));
        s.auth("room/getRealStatus", r -> o("onlineUserCount", room(st, r).online.size()));

        s.auth("room/create", r -> {
            User me = r.me();
            // One live room per owner: any non-deleted owned room gives Fail 0026 with that room's
            // code. A deleted room does not count.
            for (Room room : st.rooms.values()) {
                if (!room.deleted && room.owner == me.userCode) throw new Fail("0026", "You already have a room", o("roomCode", room.roomCode));
            }
            // The check on the name runs after the one-room check, so a caller who already has a
            // room gets 0026 even with an empty name.
            String name = Store.str(r.body, "name", "");
            if (name.isEmpty()) throw new Fail("0002", "Room name is empty");
            Room room = st.newRoom(me, r.body);
            room.info.addProperty("hasPwd", false);
            // The creator joins at once without a password check, and the join payload is the
            // response.
            return join(st, room, me, null, false);
        });
        s.auth("room/update", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            // Each field changes only when the body holds a non-null value for it; Store.str
            // returns null for absent keys here, so omitted keys keep their old values.
            for (String k : new String[]{"name", "countryCode", "theme", "themeType", "sign"}) {
                String v = Store.str(r.body, k, null);
                if (v != null) room.info.addProperty(k, v);
            }
            for (String k : new String[]{"star", "music"}) {
                if (r.body.has(k) && !r.body.get(k).isJsonNull()) room.info.addProperty(k, r.body.get(k).getAsBoolean());
            }
            if (r.body.has("gameId") && !r.body.get("gameId").isJsonNull()) room.info.addProperty("gameId", r.body.get("gameId").getAsInt());
            // hasPwd false clears the password, but hasPwd true is not acted on here; only
            // room/setPwd sets a password.
            if (r.body.has("hasPwd") && !r.body.get("hasPwd").isJsonNull() && !r.body.get("hasPwd").getAsBoolean()) {
                room.password = "";
                room.info.addProperty("hasPwd", false);
            }
            return null;
        });
        s.auth("room/delete", r -> {
            Room room = room(st, r);
            requireOwner(room, r.me());
            // A copy is iterated, so the loop stays valid even if leaveRoom removes the user from
            // room.online. Online users are sent out before the room is marked deleted.
            for (Integer code : new ArrayList<>(room.online)) {
                User u = st.users.get(code);
                if (u != null) st.leaveRoom(u);
            }
            room.deleted = true;
            return null;
        });
        s.auth("room/setPwd", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            // An empty or missing password clears protection, and hasPwd follows whether a
            // password is now set.
            room.password = r.str("password", "");
            room.info.addProperty("hasPwd", !room.password.isEmpty());
            return null;
        });
        s.auth("room/setInfo4Room", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            // Each key is applied only when present; an animation key whose value is null or
            // unreadable falls back to true, as the default passed to r.bool.
            if (r.body.has("animation")) room.info.addProperty("animation", r.bool("animation", true));
            if (r.body.has("welcome")) room.info.addProperty("welcome", r.str("welcome", ""));
            return null;
        });

        s.auth("room/join", r -> {
            Room room = room(st, r);
            return join(st, room, r.me(), r.str("password"), true);
        });
        s.auth("room/joinGameRoom", r -> {
            // the caller's room (roomCode) only when it already plays the game; else, as from outside a room (roomCode 0),
            // one playing it, else the user's own or a new one, which the app then joins
            Room current = r.num("roomCode", 0) > 0 ? room(st, r) : null;
            // plays compares the current room's gameId with the requested one. A request without
            // gameId (0) therefore counts as playing for a room whose gameId is 0.
            boolean plays = current != null && current.info.get("gameId").getAsInt() == r.num("gameId", 0);
            // The current room is passed as the exclusion, so it is never picked by the search. If
            // the caller's only owned room is the current one, gameRoom makes a new room for them.
            Room room = plays ? current : gameRoom(st, r.me(), r.num("gameId", 0), current);
            // The requested game is stamped on whichever room was chosen, turning an own or new
            // room into a game room.
            if (r.num("gameId", 0) > 0) room.info.addProperty("gameId", r.num("gameId", 0));
            return join(st, room, r.me(), r.str("password"), true);
        });
        s.auth("room/leave", r -> {
            User me = r.me();
            Room room = st.rooms.get(r.num("roomCode", 0));
            // Leaving a room the caller is not in, or an unknown room, is a silent no-op rather
            // than a Fail.
            if (room != null && room.online.contains(me.userCode)) st.leaveRoom(me);
            return null;
        });
        s.auth("room/listUser", r -> {
            Room room = room(st, r);
            st.prune(room);
            List<JsonElement> list = new ArrayList<>();
            for (int code : room.online) {
                User u = st.users.get(code);
                // Users with hideInRoom are left out, except the caller, who always sees themself.
                // Codes with no user record are skipped.
                if (u == null || (u.hideInRoom && code != r.me().userCode)) continue;
                JsonObject b = st.brief(u);
                b.addProperty("role", st.role(room, u));
                list.add(b);
            }
            return Store.page(list, r.pageNo(), r.pageSize());
        });

        // seats
        s.auth("room/takeSeat", r -> {
            User me = r.me();
            Room room = myRoom(st, r);
            JsonObject seat = st.seatOf(room, r.num("seatSeq", 0));
            // A userCode of 0 marks an empty seat. Taking one's own seat again changes nothing,
            // and any other holder gives Fail 0032.
            int holder = seat.get("userCode").getAsInt();
            if (holder == me.userCode) return null;
            if (holder > 0) throw new Fail("0032", "Seat is taken");
            // A locked seat stops only role 3; owners and managers may sit on it.
            if (seat.get("locked").getAsBoolean() && st.role(room, me) == 3) throw new Fail("0033", "Seat is locked");
            // Moving seats frees the caller's previous seat first, so a user holds at most one
            // seat. The new seat starts with the mic on.
            JsonObject old = st.seatOfUser(room, me.userCode);
            if (old != null) old.addProperty("userCode", 0);
            seat.addProperty("userCode", me.userCode);
            seat.addProperty("micOff", false);
            return null;
        });
        s.auth("room/leaveSeat", r -> {
            Room room = myRoom(st, r);
            JsonObject seat = st.seatOfUser(room, r.me().userCode);
            // Not being seated is not an error.
            if (seat != null) seat.addProperty("userCode", 0);
            return null;
        });
        s.auth("room/getSeatInfoInRoom", r -> {
            Room room = room(st, r);
            return st.seatJson(room, st.seatOf(room, r.num("seatSeq", 0)));
        });
        // Each row gives a route, the seat field it sets and that field's value; one handler is
        // registered per row, each keeping its own row.
        for (String[] p : new String[][]{{"room/lockRoomSeat", "locked", "true"}, {"room/unLockRoomSeat", "locked", "false"},
                {"room/muteRoomSeat", "muted", "true"}, {"room/unmuteRoomSeat", "muted", "false"}}) {
            s.auth(p[0], r -> {
                Room room = room(st, r);
                requireAdmin(st, room, r.me());
                JsonObject seat = st.seatOf(room, r.num("seatSeq", 0));
                seat.addProperty(p[1], Boolean.parseBoolean(p[2]));
                // Locking also clears the occupant from the seat. Unlocking, muting and unmuting
                // leave the occupant in place.
                if (p[1].equals("locked") && Boolean.parseBoolean(p[2])) seat.addProperty("userCode", 0);
                return null;
            });
        }
        s.auth("room/getSbOffSeat", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            JsonObject seat = st.seatOf(room, r.num("seatSeq", 0));
            // The default of -1 never equals a seat's userCode, so a request without userCode
            // always fails with 0031 and cannot clear an empty seat.
            if (seat.get("userCode").getAsInt() != r.num("userCode", -1)) throw new Fail("0031", "User is not on this seat");
            seat.addProperty("userCode", 0);
            return null;
        });
        s.auth("room/getSbOffRoom", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            User target = st.users.get(r.num("userCode", 0));
            if (target == null) throw new Fail("0009", "User does not exist");
            // The owner (role 1) can never be kicked, and a manager (role 2) only by the owner.
            if (st.role(room, target) == 1 || (st.role(room, target) == 2 && st.role(room, r.me()) != 1)) {
                throw new Fail("0024", "No permission");
            }
            int minutes = r.num("minutes", 0);
            // Zero or negative minutes blocks forever (Long.MAX_VALUE); otherwise the block ends
            // minutes × 60,000 ms from now, so 30 minutes adds 1,800,000 ms. The long constant
            // keeps the product from overflowing int.
            room.blocked.put(target.userCode, minutes <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() + minutes * 60_000L);
            if (room.online.contains(target.userCode)) st.leaveRoom(target);
            return null;
        });
        s.auth("room/listBlockUser", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            List<JsonElement> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : room.blocked.entrySet()) {
                User u = st.users.get(e.getKey());
                // Expired blocks are skipped here but stay in the map.
                if (u == null || e.getValue() <= System.currentTimeMillis()) continue;
                JsonObject b = st.brief(u);
                boolean forever = e.getValue() == Long.MAX_VALUE;
                // the block's end in epoch seconds, as the app counts down to it
                b.addProperty("unblockTime", forever ? -1 : (int) (e.getValue() / 1000L));
                b.addProperty("timeStr", forever ? "" : Store.time(e.getValue()));
                list.add(b);
            }
            return Store.page(list, r.pageNo(), r.pageSize());
        });
        s.auth("room/unblockUser", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            // Removing a user who is not blocked does nothing.
            room.blocked.remove(r.num("userCode", 0));
            return null;
        });

        // managers
        s.auth("room/saveManager", r -> {
            Room room = room(st, r);
            requireOwner(room, r.me());
            int code = r.num("userCode", 0);
            // An unknown user code and the owner's own code both give Fail 0009.
            if (!st.users.containsKey(code) || code == room.owner) throw new Fail("0009", "User does not exist");
            room.managers.add(code);
            return null;
        });
        s.auth("room/deleteManger", r -> {
            Room room = room(st, r);
            requireOwner(room, r.me());
            // Removing a user who is not a manager does nothing.
            room.managers.remove(r.num("userCode", 0));
            return null;
        });
        s.auth("room/listManager", r -> {
            Room room = room(st, r);
            List<JsonElement> list = new ArrayList<>();
            for (int code : room.managers) {
                User u = st.users.get(code);
                if (u == null) continue;
                JsonObject b = st.brief(u);
                // The role is fixed at 2 here rather than read through st.role.
                b.addProperty("role", 2);
                list.add(b);
            }
            return Store.page(list, r.pageNo(), r.pageSize());
        });
        s.auth("room/listConsumer", r -> {
            Room room = room(st, r);
            // Lists every consumer, highest spender first, paged. timeStr carries the amount spent
            // cut to a whole number, so 120.9 becomes "120".
            List<Map.Entry<Integer, Double>> top = new ArrayList<>(room.consumers.entrySet());
            top.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
            List<JsonElement> list = new ArrayList<>();
            for (Map.Entry<Integer, Double> e : top) {
                User u = st.users.get(e.getKey());
                if (u == null) continue;
                JsonObject b = st.brief(u);
                b.addProperty("role", st.role(room, u));
                b.addProperty("timeStr", String.valueOf(e.getValue().longValue()));
                list.add(b);
            }
            return Store.page(list, r.pageNo(), r.pageSize());
        });
        s.auth("room/getUserInfoInRoom", r -> {
            Room room = room(st, r);
            User u = st.users.get(r.num("userCode", 0));
            if (u == null) throw new Fail("0009", "User does not exist");
            JsonObject b = st.brief(u);
            b.addProperty("role", st.role(room, u));
            b.addProperty("followed", r.me().following.contains(u.userCode));
            b.addProperty("blacklistedHe", r.me().blacklist.contains(u.userCode));
            return b;
        });
        s.auth("room/getUserInfoJoinRoom", r -> {
            // Called only to fail with 0023 when the room is missing; the result does not depend
            // on the room.
            room(st, r);
            String img = "";
            // The image is that of the last gift in sack map order with a positive count, or an
            // empty string when the caller holds no such gift or its gift record is missing.
            for (Map.Entry<Integer, Integer> e : r.me().sack.entrySet()) {
                JsonObject g = st.giftById.get(String.valueOf(e.getKey()));
                if (e.getValue() > 0 && g != null) img = g.get("image").getAsString();
            }
            return o("sackGiftImage", img);
        });
        s.auth("room/followRoom", r -> {
            Room room = room(st, r);
            // Updates both sides: the room's followers and the user's followedRooms.
            room.followers.add(r.me().userCode);
            r.me().followedRooms.add(room.roomCode);
            return null;
        });
        s.auth("room/unFollowRoom", r -> {
            Room room = room(st, r);
            room.followers.remove(r.me().userCode);
            // The Integer cast makes the list removal work by value, not by index.
            r.me().followedRooms.remove((Integer) room.roomCode);
            return null;
        });

        // themes
        s.auth("album/listMyRoomThemes", r -> {
            JsonArray sys = new JsonArray();
            // Two fixed system themes are always returned. User themes are deep copies, so changes
            // to the response cannot reach the stored list.
            sys.add(o("myId", 1, "file", "img/room/bg1.png", "seq", 1));
            sys.add(o("myId", 2, "file", "img/room/bg2.png", "seq", 2));
            JsonArray mine = new JsonArray();
            for (JsonObject t : r.me().themes) mine.add(t.deepCopy());
            return o("sysThemes", sys, "userThemes", mine);
        });
        s.auth("album/saveMyRoomThemes", r -> {
            // The stored themes are replaced, not merged: a body that is not a JSON array leaves
            // the caller with no themes.
            r.me().themes.clear();
            if (r.raw.isJsonArray()) for (JsonElement e : r.raw.getAsJsonArray()) r.me().themes.add(SocialRoutes.photo(e));
            return null;
        });

        // games and music
        s.auth("music/list", r -> st.seedArray("music"));
        s.auth("game/list", r -> st.seedArray("games"));
        s.auth("game/listGameRoom", r -> st.seedArray("games"));
        // The V2 and V3 routes return the list nested inside a one-element outer array, for
        // example [[game, game]], through wrap.
        s.auth("game/listV2", r -> wrap(panelGames(st)));
        s.auth("game/listGameRoomV2", r -> wrap(st.seedArray("games")));
        s.auth("game/listGameRoomV3", r -> wrap(st.seedArray("games")));
        // The roomId is echoed from the roomCode parameter, 0 when absent; that room is not looked
        // up. The code mixes the user code with fresh random hex on each call.
        s.auth("game/getH5GameInfo", r -> o("appChannel", "stub", "appId", "stub", "userId", String.valueOf(r.me().userCode),
                "code", "code-" + r.me().userCode + "-" + st.randomHex(4), "roomId", String.valueOf(r.num("roomCode", 0)),
                "gameMode", "1", "language", "en", "gsp", 101, "role", 0,
                "gameConfig", o("currencyIcon", "img/prize/coin.png", "currencyType", 1, "sceneMode", 0)));
        s.auth("game/luckyLotteryPool", r -> o("totalAmt", poolTotal(st, day(0)), "ts", System.currentTimeMillis()));
        s.auth("game/luckyLottery", r -> luckyLottery(st, r.me()));

        // PK
        s.auth("room/pk/start", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            // A new PK is refused only when the stored status is 1 and pkJson also reports it as
            // 1. A stored PK with any other status does not block a new one.
            if (room.pk != null && room.pk.get("pkStatus").getAsInt() == 1 && st.pkJson(room).get("pkStatus").getAsInt() == 1) {
                throw new Fail("0034", "A PK is running");
            }
            long now = System.currentTimeMillis();
            // The duration defaults to 5 minutes and is raised to at least 1.
            int minutes = Math.max(1, r.num("duration", 5));
            // pkId takes nextPk before the increment and pkRecordId takes it after, so pkId 7 gets
            // pkRecordId 8. The red and blue members are copied as sent in the body, and may be
            // null.
            room.pk = o("pkId", st.nextPk++, "pkType", r.num("pkType", 1), "pkStatus", 1, "pkRecordId", (long) st.nextPk,
                    "startTimestamp", now, "endTimestamp", now + minutes * 60_000L, "redImage", "", "blueImage", "",
                    "redValue", 0, "blueValue", 0, "redMembers", r.body.get("redMembers"), "blueMembers", r.body.get("blueMembers"),
                    "redTop3", new JsonArray(), "blueTop3", new JsonArray(), "redTop3User", new JsonArray(),
                    "blueTop3User", new JsonArray(), "elapsed", 0);
            return st.pkJson(room);
        });
        s.auth("room/pk/end", r -> {
            Room room = room(st, r);
            requireAdmin(st, room, r.me());
            // The pkId must match the room's current PK, with -1 as the default so that a missing
            // pkId never matches. Ending keeps the PK, which becomes status 2 with endTimestamp
            // set to now.
            if (room.pk == null || room.pk.get("pkId").getAsInt() != r.num("pkId", -1)) throw new Fail("0035", "No such PK");
            room.pk.addProperty("pkStatus", 2);
            room.pk.addProperty("endTimestamp", System.currentTimeMillis());
            return st.pkJson(room);
        });

        // lucky bags
        s.auth("room/luckyBag/getConfig", r -> o("amountList", new int[]{100, 500, 1000}, "grabCountList", new int[]{5, 10, 20},
                "openMinsList", new int[]{0, 1, 5}));
        s.auth("room/luckyBag/send", r -> {
            User me = r.me();
            Room room = myRoom(st, r);
            int amount = r.num("amount", 0);
            int count = r.num("grabCount", 0);
            // Requiring count ≤ amount leaves room for every share to be at least one coin; for
            // example, 3 coins for 5 grabbers gives Fail 0002.
            if (amount <= 0 || count <= 0 || count > amount) throw new Fail("0002", "Invalid lucky bag");
            if (me.diamond < amount) throw new Fail("9107", "Not enough coins");
            // Coins are taken and billed as a negative amount before the bag exists, and the
            // sender's spent total grows too.
            me.diamond -= amount;
            me.spent += amount;
            st.bill(me, "LUCKY_BAG", "Lucky bag", -amount, 1);
            JsonArray shares = new JsonArray();
            int left = amount;
            boolean even = r.num("divideType", 1) == 2;
            // Shares are drawn from i = count down to 1, and the last share takes whatever is
            // left. With even division, 100 coins for 3 grabbers gives 33, 33 and 34. For a random
            // share, the bound left − i + 1 keeps at least one coin for each of the i − 1 shares
            // still to draw, as long as randomInt(n) stays below n; with left 10 and i 3, the
            // bound is 8.
            for (int i = count; i > 0; i--) {
                int part = i == 1 ? left : even ? amount / count : 1 + st.randomInt(Math.max(1, left - i + 1));
                shares.add(part);
                left -= part;
            }
            // drawTime is in epoch seconds, as the app counts down to it
            long openAt = System.currentTimeMillis() / 1000 + r.num("openMins", 0) * 60L;
            // luckyBagId takes nextLuckyBag before the increment. Status 1 means the bag is open
            // to grab.
            JsonObject bag = o("luckyBagId", st.nextLuckyBag++, "amount", amount, "divideType", r.num("divideType", 1),
                    "type", r.num("type", 1), "drawTime", openAt, "senderAvatar", me.s("avatar"), "status", 1,
                    "shares", shares, "grabbed", new JsonArray(), "sender", me.userCode);
            room.luckyBags.add(bag);
            // the room hears of the bag as a room notice (SYS:RoomMessage roomLuckyBagSendNtf)
            JsonObject from = o("userCode", me.userCode, "nickname", me.s("nickname"), "avatar", me.s("avatar"));
            // content is the notice body serialized to a string inside the outer JSON, and the bag
            // in it is the stripped copy from luckyBag.
            JsonObject notice = o("action", "roomLuckyBagSendNtf",
                    "content", o("fromUser", from, "fromRoomCode", room.roomCode, "fromObj", luckyBag(bag)).toString());
            // Published as "system" to the room's chatroom, whose target id is the room code as
            // text.
            LocalServer.get().publish("system", Conversation.ConversationType.CHATROOM, String.valueOf(room.roomCode),
                    "SYS:RoomMessage", notice.toString().getBytes(StandardCharsets.UTF_8));
            return null;
        });
        s.auth("room/luckyBag/getInfo", r -> {
            Room room = room(st, r);
            JsonArray out = new JsonArray();
            for (JsonObject b : room.luckyBags) if (b.get("status").getAsInt() == 1) out.add(luckyBag(b));
            return out;
        });
        s.auth("room/luckyBag/grab", r -> {
            User me = r.me();
            int id = r.num("luckyBagId", 0);
            // The bag is found by id across all rooms, so the grabber need not be in, or name, its
            // room.
            for (Room room : st.rooms.values()) {
                for (JsonObject b : room.luckyBags) {
                    if (b.get("luckyBagId").getAsInt() != id) continue;
                    // drawTime is in seconds, so the current time is divided by 1000 before
                    // comparing.
                    if (b.get("drawTime").getAsLong() > System.currentTimeMillis() / 1000) throw new Fail("0036", "Lucky bag is not open yet");
                    JsonArray grabbed = b.getAsJsonArray("grabbed");
                    JsonArray shares = b.getAsJsonArray("shares");
                    // A user may grab each bag only once, and a repeat gives Fail 0030.
                    for (JsonElement g : grabbed) if (g.getAsInt() == me.userCode) throw new Fail("0030", "Already grabbed");
                    // A bag found with every share gone is marked status 2 before the Fail, so it
                    // drops out of later listings.
                    if (grabbed.size() >= shares.size()) {
                        b.addProperty("status", 2);
                        throw new Fail("0030", "Lucky bag is empty");
                    }
                    // Shares are handed out in the order they were drawn: the nth grabber gets
                    // shares[n−1]. Taking the last share closes the bag.
                    int part = shares.get(grabbed.size()).getAsInt();
                    grabbed.add(me.userCode);
                    if (grabbed.size() >= shares.size()) b.addProperty("status", 2);
                    me.diamond += part;
                    st.bill(me, "LUCKY_BAG", "Lucky bag", part, 1);
                    return o("amount", (double) part, "avatar", me.s("avatar"), "nickname", me.s("nickname"), "userCode", me.userCode, "days", 0);
                }
            }
            // Reached only when no room holds a bag with this id.
            throw new Fail("0030", "Lucky bag is gone");
        });

        // rocket
        s.auth("room/rocket/getInfo", r -> st.rocket(room(st, r)));
        s.auth("room/rocket/draw", r -> {
            int id = r.num("rocketId", 0);
            // rocketId packs the room code and the level as roomCode × 100 + level, so 1203 means
            // room 12, level 3.
            Room room = st.rooms.get(id / 100);
            // Only levels below room.rocketLevel can be drawn; otherwise, or for an unknown room,
            // the call fails with 0037.
            if (room == null || id % 100 >= room.rocketLevel) throw new Fail("0037", "Rocket has not launched");
            // Levels are 1-based, and any level past the seeded list takes the last entry, so
            // level 3 reads index 2. Only the first prize of the level is paid, in diamonds, and
            // billed.
            JsonObject level = st.seedArray("rockets").get(Math.min(id % 100, st.seedArray("rockets").size()) - 1).getAsJsonObject();
            JsonObject prize = level.getAsJsonArray("prizeList").get(0).getAsJsonObject();
            r.me().diamond += prize.get("quantity").getAsInt();
            st.bill(r.me(), "ROCKET", "Rocket prize", prize.get("quantity").getAsInt(), 1);
            return prize;
        });
    }

    private static JsonArray wrap(JsonArray a) {
        // Nests the whole array as the single element of a new array.
        JsonArray out = new JsonArray();
        out.add(a);
        return out;
    }
    /** The day [daysAgo] days before today, as the lucky lottery names its periods. */
    static String day(int daysAgo) {
        // Formats in the JVM's default time zone. Each step back subtracts a fixed 86,400,000 ms,
        // so day(1) is this time yesterday.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    private static double poolTotal(Store st, String day) {
        double total = 0;
        // Sums every user's amount for that day; a day with no entry totals 0.
        for (double v : st.luckyPool.getOrDefault(day, java.util.Collections.emptyMap()).values()) total += v;
        return total;
    }

    /** Today's pool, my share of it, and the rank of lucky-gift spenders of today and the two days before. */
    private static JsonObject luckyLottery(Store st, User me) {
        JsonArray dates = new JsonArray();
        JsonArray ranks = new JsonArray();
        // Builds three ranked lists, index 0 for today and 1 and 2 for the days before, in the
        // same order as dateList; each list runs from the highest spender, ranked 1, downward.
        for (int i = 0; i < 3; i++) {
            String day = day(i);
            dates.add(day);
            List<Map.Entry<Integer, Double>> spent = new ArrayList<>(st.luckyPool.getOrDefault(day, java.util.Collections.emptyMap()).entrySet());
            spent.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
            JsonArray rank = new JsonArray();
            for (Map.Entry<Integer, Double> e : spent) {
                JsonObject row = st.brief(st.users.get(e.getKey()));
                row.remove("dressups");
                row.addProperty("rank", rank.size() + 1);
                row.addProperty("value", e.getValue());
                row.addProperty("subValue", 0.0);
                row.addProperty("areaIcon", "");
                rank.add(row);
            }
            ranks.add(rank);
        }
        // The pool and the caller's share are both taken from today only.
        double total = poolTotal(st, day(0));
        double mine = st.luckyPool.getOrDefault(day(0), java.util.Collections.emptyMap()).getOrDefault(me.userCode, 0.0);
        // endTime is the next local midnight in epoch milliseconds, when today's period closes.
        long midnight = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        // possibility is the caller's share of today's pool to one decimal, so 25 out of 200 gives
        // "12.5%"; an empty pool gives "0%" and avoids a division by zero.
        return o("dateList", dates, "endTime", midnight, "partAmt", new JsonArray(), "possibility",
                total > 0 ? String.format(java.util.Locale.US, "%.1f%%", mine * 100 / total) : "0%",
                "rankList", ranks, "totalAmt", total, "ts", System.currentTimeMillis());
    }
}
