// Stand-in for the app's backend server, used for runs and tests on this machine: the in-memory
// state and every endpoint the app's Retrofit services call (paths of http/API.kt), answering JSON
// in the shapes of the app's model classes (BaseResponseAPIObj, ProfileObj, NoteItemObj, ...).
package backend;

import static backend.BackendServer.AUTH;
import static backend.BackendServer.OPEN;
import static backend.BackendServer.arr;
import static backend.BackendServer.o;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Keeps accounts, charts, notes, follows, blocks, likes, comments, notifications, posts and files
 * in memory, and answers the routes that register attaches to a BackendServer. Each handler reads
 * fields from the request and returns a Gson tree, a list, a plain value or a Raw body, or throws
 * Fail with a code and an English or Japanese message. Every id created here comes from one shared
 * counter, so the first one is 1001. A customer's chart of 8 targets with 8 steps each is built on
 * first use. Blocks, private accounts and note privacy decide which reads succeed.
 */
final class Api {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final String NOTE = "NOTE", ADVICE = "ADVICE", ENGLISH = "ENGLISH_LESSON";
    static final String WEIGHT = "NOTE_THEME_WEIGHT", FAT = "NOTE_THEME_BODYFAT";
    static final Instant EPOCH = Instant.parse("2024-01-01T00:00:00Z");
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    // ---------------------------------------------------------------- state

    static final class Customer {
        int id; String userName, email = "", password, lineToken, deviceToken;
        Integer profileId; String firstName = "", lastName = "", firstNameKana, lastNameKana, address = "", dob, slogan = "";
        int learnFrom, sex; FileObj avatar; Instant pCreated, pUpdated; boolean notificationF = true, privateF;
    }
    static final class Group { int id, customerId; String name = ""; FileObj background; boolean tutorialDone; Instant created, updated; final List<Schedule> schedules = new ArrayList<>(); }
    static final class Schedule { int id, groupId, seq; String name = "", color; Instant created, updated; final List<Step> steps = new ArrayList<>(); }
    static final class Step { int id, scheduleId, seq, assessment; String name = "", description = "", expiryDate; Instant created, updated; }
    static final class Note {
        int id, customerId, stepId, themeId; String color, privacy, targetToday, teacher, targetTomorrow; boolean done;
        Integer lessonContentId, isPremium; Map<Integer, String> inputs = new LinkedHashMap<>(); List<String> hashtags = new ArrayList<>();
        FileObj attachment; Instant created, updated;
    }
    static final class Comment { int id, objectId, customerId; String refType, text; Instant created; }
    static final class Follow { int id, from, to; boolean accepted; Instant created; }
    static final class Notif { int id, receiver, sender, featureId; String type; boolean read; Instant created; }
    static final class FileObj { int id, creatorId; String type, path, sig, contentType; boolean external, uploaded; byte[] data; Instant created, updated; }
    /** An advice (consultation) or an English-lesson question. */
    static final class Post { int id, customerId; String content; boolean isPrivate; FileObj attachment; Instant created; }

    final String base;
    final JsonObject content;
    final SecureRandom rnd = new SecureRandom();
    int seq = 1000;
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Group> groups = new HashMap<>(), groupByCustomer = new HashMap<>();
    final Map<Integer, Schedule> schedules = new HashMap<>();
    final Map<Integer, Step> steps = new HashMap<>();
    final Map<Integer, Note> notes = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Set<Integer>> likes = new HashMap<>();
    final List<Follow> follows = new ArrayList<>();
    final Set<String> blocks = new HashSet<>();
    final List<Notif> notifs = new ArrayList<>();
    final Map<Integer, FileObj> files = new HashMap<>();
    final Map<Integer, Post> advice = new LinkedHashMap<>(), questions = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>(), purchaseLogs = new ArrayList<>(), outbox = new ArrayList<>();

    Api(String base) {
        this.base = base;
        this.content = loadContent(base);
    }

    /** content.json from the class path (backend/content.json), else from stubs/backend/content.json. */
    static JsonObject loadContent(String base) {
        try {
            String text = null;
            try (InputStream in = Api.class.getClassLoader().getResourceAsStream("backend/content.json")) {
                if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (text == null) text = Files.readString(Path.of("stubs/backend/content.json"));
            return JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("backend content.json not found", e);
        }
    }

    // ---------------------------------------------------------------- routes

    void register(BackendServer s) {
        // accounts and tokens
        s.on("POST", "customer/register", OPEN, this::register);
        s.on("POST", "customer/login", OPEN, this::login);
        s.on("POST", "customer/login-line", OPEN, this::loginLine);
        s.on("GET|POST", "customer/check-token", OPEN, this::checkToken);
        s.on("GET|POST", "check-token", OPEN, this::refreshToken);
        s.on("GET|POST", "customer/logout", AUTH, r -> { tokens.remove(r.token()); return null; });
        s.on("POST", "customer/delete-account", AUTH, this::deleteAccount);
        s.on("POST", "customer/forgot-password", OPEN, this::forgotPassword);
        s.on("POST", "customer/change-password", AUTH, this::changePassword);
        s.on("POST", "customer/device", AUTH, r -> { r.me.deviceToken = r.s("token"); return true; });
        // profiles
        s.on("POST", "customer/create-profile", AUTH, r -> saveProfile(r, true));
        s.on("POST", "customer/edit-profile", AUTH, r -> saveProfile(r, false));
        s.on("GET", "customer/get-profile", AUTH, r -> profile(withProfile(r, r.me), r.me, null));
        s.on("GET", "customer/get-customer-profile", AUTH, r -> profile(customer(r, r.need("customerId")), r.me, null));
        s.on("GET", "customer/master-data", OPEN, this::masterData);
        s.on("POST", "customer/toggle-private", AUTH, r -> { r.me.privateF = r.bool("privateF", false); return List.of(r.me.privateF ? 1 : 0); });
        s.on("POST", "customer/toggle-notification", AUTH, r -> { r.me.notificationF = r.bool("notificationF", true); return List.of(r.me.notificationF ? 1 : 0); });
        // config and purchases
        s.on("GET", "public/get-public-list", OPEN, this::publicList);
        s.on("GET", "public/get-purchase", OPEN, r -> false);
        s.on("GET", "payment/purchase-info", OPEN, r -> false);
        s.on("POST", "payment/purchase-log", AUTH, this::purchaseLog);
        s.on("DELETE", "payment/purchase-revoke", AUTH, r -> true);
        // files
        s.on("GET|POST", "file/get-signed-url", AUTH, this::signedUrl);
        s.on("PUT", "file/upload", OPEN, this::upload);
        s.on("GET", "get-file", OPEN, this::getFile);
        // mandala chart
        s.on("GET", "schedule-group/get-schedule-group", AUTH, r -> groupJson(groupOf(r.me)));
        s.on("GET", "schedule-group/get-customer-schedule-group", AUTH, this::customerGroup);
        s.on("POST", "schedule-group/update-schedule-group", AUTH, this::updateGroup);
        s.on("GET", "schedule-group/get-default-setting", OPEN, r -> content.getAsJsonArray("defaultColors"));
        s.on("DELETE", "schedule-group/delete-background", AUTH, r -> { Group g = groupOf(r.me); g.background = null; g.updated = now(); return true; });
        s.on("POST", "schedule-group/end-tutorial", AUTH, this::endTutorial);
        s.on("POST", "schedule/update-schedule", AUTH, this::updateSchedule);
        s.on("POST", "schedule/setting-schedule", AUTH, this::settingSchedule);
        s.on("GET", "schedule/get-schedule-detail", AUTH, this::scheduleDetail);
        s.on("GET", "schedule/get-schedule-can-create-note", AUTH, this::canCreateNote);
        s.on("POST", "step/update-schedule-step", AUTH, this::updateStep);
        // notes and themes
        s.on("GET", "theme/get-note-themes", OPEN, this::themes);
        s.on("GET", "theme/get-note-theme-inputs", OPEN, this::themeInputs);
        s.on("POST", "note/create-step-note", AUTH, r -> saveNote(r, null));
        s.on("POST|PUT", "note/update-step-note", AUTH, r -> saveNote(r, ownNote(r, r.need("id"))));
        s.on("POST|DELETE", "note/delete-step-note", AUTH, this::deleteNote);
        s.on("GET", "note/get-step-note-detail", AUTH, r -> noteJson(visibleNote(r, r.need("id", "noteId")), r.me));
        s.on("GET", "note/get-detail-full", AUTH, r -> noteJson(visibleNote(r, r.need("id", "noteId", "stepNoteId")), r.me));
        s.on("GET", "note/get-latest-note", AUTH, this::latestNote);
        s.on("GET", "note/get-step-note", AUTH, this::stepNotes);
        s.on("GET", "note/get-my-notes", AUTH, r -> noteList(r, n -> n.customerId == r.me.id, r.offset()));
        s.on("GET", "note/get-other-notes", AUTH, r -> { int c = r.need("customerId"); return noteList(r, n -> n.customerId == c, r.offset()); });
        s.on("GET", "note/get-time-line-notes", AUTH, r -> noteList(r, n -> true, r.offset()));
        s.on("GET", "note/get-time-line-notes-without-auth", OPEN, r -> { r.me = null; return noteList(r, n -> true, r.offset()); });
        s.on("GET|POST", "report/report-note", AUTH, this::reportNote);
        s.on("GET", "weight-fat/get-info", AUTH, this::weightFat);
        // comments and likes
        s.on("GET", "comment/get-comments", AUTH, this::getComments);
        s.on("POST", "comment/comment-create", AUTH, this::createComment);
        s.on("POST", "like/like-object", AUTH, r -> like(r, true));
        s.on("POST", "like/unlike-object", AUTH, r -> like(r, false));
        // follows and blocks
        s.on("POST", "follow/follow-customer", AUTH, this::follow);
        s.on("POST", "follow/unfollow-customer", AUTH, r -> { int c = r.need("customerId"); follows.removeIf(f -> f.from == r.me.id && f.to == c); return true; });
        s.on("POST", "follow/cancel-request", AUTH, r -> { int c = r.need("customerId"); follows.removeIf(f -> f.from == r.me.id && f.to == c && !f.accepted); return true; });
        s.on("POST", "follow/remove-follower", AUTH, r -> { int c = r.need("customerId"); follows.removeIf(f -> f.from == c && f.to == r.me.id); return true; });
        s.on("POST", "follow/accept-follower", AUTH, r -> answerRequest(r, true));
        s.on("POST", "follow/reject-follower", AUTH, r -> answerRequest(r, false));
        s.on("GET", "follow/get-followings", AUTH, r -> userList(r, follows.stream().filter(f -> f.from == r.me.id && f.accepted).map(f -> f.to).collect(Collectors.toList()), false));
        s.on("GET", "follow/get-followers", AUTH, r -> userList(r, follows.stream().filter(f -> f.to == r.me.id && f.accepted).map(f -> f.from).collect(Collectors.toList()), false));
        s.on("GET", "follow/get-follow-request", AUTH, r -> userList(r, follows.stream().filter(f -> f.to == r.me.id && !f.accepted).map(f -> f.from).collect(Collectors.toList()), true));
        s.on("GET", "block/get-blocked-list", AUTH, r -> userList(r, blocks.stream().filter(b -> b.startsWith(r.me.id + ">"))
                .map(b -> Integer.parseInt(b.substring(b.indexOf('>') + 1))).collect(Collectors.toList()), false));
        s.on("POST", "block/block-customer", AUTH, this::block);
        s.on("POST", "block/unblock-customer", AUTH, r -> { blocks.remove(r.me.id + ">" + r.need("customerId")); return true; });
        // notifications
        s.on("GET", "notify/get-notification", AUTH, this::notifications);
        s.on("GET", "notify/get-count-unread", AUTH, r -> (int) notifs.stream().filter(n -> n.receiver == r.me.id && !n.read && !blocked(n.sender, r.me.id)).count());
        // menu content
        s.on("GET", "video/get-videos", OPEN, r -> categories(r, "videoCategories", "videos", "CategoryId", this::videoJson, null));
        s.on("GET", "video/search-videos", OPEN, r -> search(r, "videos", this::videoJson, "Name", "Description"));
        s.on("GET", "video/get-videos-by-category", OPEN, r -> categories(r, "videoCategories", "videos", "CategoryId", this::videoJson, r.need("categoryId")).get(0));
        s.on("GET", "workshop/get-workshops", OPEN, r -> categories(r, "workshopCategories", "workshops", "WorkshopCategoryId", this::workshopJson, null));
        s.on("GET", "workshop/search-workshops", OPEN, r -> search(r, "workshops", this::workshopJson, "Name", "Description", "Organizer"));
        s.on("GET", "workshop/get-workshops-by-category", OPEN, r -> categories(r, "workshopCategories", "workshops", "WorkshopCategoryId", this::workshopJson, r.need("categoryId")).get(0));
        s.on("GET", "advice/get-advice", AUTH, r -> o("items", posts(r, advice, ADVICE).get("items")));
        s.on("GET", "advice/get-advice-without-auth", OPEN, r -> { r.me = null; return o("items", posts(r, advice, ADVICE).get("items")); });
        s.on("POST", "advice/create-advice", AUTH, r -> createPost(r, advice, ADVICE));
        s.on("GET", "english-lesson/get-questions", OPEN, r -> posts(r, questions, ENGLISH));
        s.on("POST", "english-lesson/create-question", AUTH, r -> createPost(r, questions, ENGLISH));
        // web pages
        s.on("GET", "mobile-store*", OPEN, this::storePage);
        s.on("GET", "pages/*", OPEN, this::page);
        s.on("GET", "media/*", OPEN, r -> r.path.matches(".*\\.(png|jpg|jpeg)$") ? new Raw(200, "image/png", PNG) : new Raw(404, "text/plain", "no media".getBytes()));
    }

    // ---------------------------------------------------------------- small helpers

    int next() { return ++seq; }
    static Instant now() { return Instant.now(); }
    static String iso(Instant t) { return t == null ? null : ISO.format(t); }
    static String s(String v) { return v == null ? "" : v; }
    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }
    static String trim(String v) { return v == null ? null : v.trim(); }
    static boolean has(String text, String kw) { return text != null && text.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT)); }
    static Fail bad(Req r, String code, String en, String ja) { return new Fail(400, code, r.t(en, ja)); }
    static Fail notFound(Req r, String what) { return new Fail(400, "NOT_FOUND", r.t(what + " was not found.", "対象が見つかりません。")); }
    static <T> List<T> page(List<T> all, int offset, int limit) { return offset >= all.size() ? List.of() : all.subList(offset, Math.min(all.size(), offset + limit)); }
    static JsonObject listObj(List<?> items, int total) { return o("items", arr(items), "totalCount", total); }

    String newToken() { StringBuilder b = new StringBuilder(); for (int i = 0; i < 16; i++) b.append(String.format("%02x", rnd.nextInt(256))); return b.toString(); }

    Customer customerForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : customers.get(id);
    }

    /** Another customer that exists and has a profile. */
    Customer customer(Req r, int id) throws Fail {
        Customer c = customers.get(id);
        if (c == null || c.profileId == null) throw bad(r, "USER_NOT_FOUND", "This user does not exist.", "このユーザーは存在しません。");
        return c;
    }

    Customer withProfile(Req r, Customer c) throws Fail {
        if (c.profileId == null) throw bad(r, "PROFILE_NOT_FOUND", "Please create your profile first.", "先にプロフィールを作成してください。");
        return c;
    }

    boolean blocked(int a, int b) { return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a); }

    Follow follow(int from, int to) { for (Follow f : follows) if (f.from == from && f.to == to) return f; return null; }

    boolean following(Customer v, Customer c) { Follow f = v == null ? null : follow(v.id, c.id); return f != null && f.accepted; }

    String status(Customer v, Customer c) {
        if (blocks.contains(v.id + ">" + c.id)) return "BLOCKED";
        Follow f = follow(v.id, c.id);
        return f == null ? "UNFOLLOW" : f.accepted ? "FOLLOWING" : "REQUESTED";
    }

    JsonObject json(Req r) { return r.json; }

    // ---------------------------------------------------------------- accounts

    JsonObject tokenAnswer(Customer c, String token) { return o("token", token, "user_id", c.id, "profile_id", c.profileId); }

    String login(Customer c) { String t = newToken(); tokens.put(t, c.id); return t; }

    Object register(Req r) throws Fail {
        String name = trim(r.s("userName")), email = trim(r.s("email")), pass = r.s("password"), re = r.s("rePassword"), line = trim(r.s("lineToken"));
        if (empty(name)) throw bad(r, "INVALID_USERNAME", "Please enter a user name.", "ユーザー名を入力してください。");
        if (empty(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad(r, "INVALID_EMAIL", "Please enter a valid email address.", "正しいメールアドレスを入力してください。");
        if (empty(pass)) throw bad(r, "INVALID_PASSWORD", "Please enter a password.", "パスワードを入力してください。");
        if (!pass.equals(re)) throw bad(r, "PASSWORD_MISMATCH", "The passwords do not match.", "パスワードが一致しません。");
        for (Customer c : customers.values()) {
            if (c.userName.equalsIgnoreCase(name)) throw bad(r, "USERNAME_EXISTS", "This user name is already taken.", "このユーザー名は既に使われています。");
            if (c.email.equalsIgnoreCase(email)) throw bad(r, "EMAIL_EXISTS", "This email address is already registered.", "このメールアドレスは既に登録されています。");
            if (!empty(line) && line.equals(c.lineToken)) throw bad(r, "LINE_EXISTS", "This LINE account is already linked.", "このLINEアカウントは既に連携されています。");
        }
        Customer c = new Customer();
        c.id = next(); c.userName = name; c.email = email; c.password = pass; c.lineToken = empty(line) ? null : line;
        customers.put(c.id, c);
        return tokenAnswer(c, login(c));
    }

    Object login(Req r) throws Fail {
        String id = trim(r.s("loginId")), pass = r.s("password");
        for (Customer c : customers.values())
            if (id != null && (c.userName.equalsIgnoreCase(id) || c.email.equalsIgnoreCase(id)) && c.password != null && c.password.equals(pass))
                return tokenAnswer(c, login(c));
        throw bad(r, "LOGIN_FAILED", "The ID or password is incorrect.", "IDまたはパスワードが正しくありません。");
    }

    Object loginLine(Req r) throws Fail {
        String line = trim(r.s("lineToken"));
        if (empty(line)) throw bad(r, "INVALID_LINE_TOKEN", "LINE login failed.", "LINEログインに失敗しました。");
        for (Customer c : customers.values()) if (line.equals(c.lineToken)) return tokenAnswer(c, login(c));
        Customer c = new Customer();
        c.id = next(); c.lineToken = line; c.userName = "line_" + c.id;
        customers.put(c.id, c);
        return tokenAnswer(c, login(c));
    }

    Object checkToken(Req r) throws Fail {
        String t = r.token() != null ? r.token() : r.s("x-access-token", "token");
        Customer c = customerForToken(t);
        if (c == null) throw new Fail(401, "UNAUTHORIZED", r.t("Please log in again.", "再度ログインしてください。"));
        return tokenAnswer(c, t);
    }

    /** The library's TokenAuthenticator: POST form x-access-token; the same token back while it is valid. */
    Object refreshToken(Req r) throws Fail {
        String t = r.s("x-access-token", "token");
        if (t == null) t = r.token();
        if (customerForToken(t) == null) throw new Fail(401, "UNAUTHORIZED", r.t("Please log in again.", "再度ログインしてください。"));
        return o("token", t);
    }

    Object forgotPassword(Req r) throws Fail {
        String email = trim(r.s("email"));
        if (empty(email)) throw bad(r, "INVALID_EMAIL", "Please enter your email address.", "メールアドレスを入力してください。");
        for (Customer c : customers.values())
            if (c.email.equalsIgnoreCase(email)) { outbox.add(o("to", c.email, "subject", "Password reset", "at", iso(now()))); return new JsonObject(); }
        throw bad(r, "EMAIL_NOT_FOUND", "This email address is not registered.", "このメールアドレスは登録されていません。");
    }

    Object changePassword(Req r) throws Fail {
        Customer c = r.me;
        String cur = r.s("currentPass"), np = r.s("newPassword"), re = r.s("rePassword");
        if (c.password != null && !c.password.equals(cur)) throw bad(r, "WRONG_PASSWORD", "The current password is incorrect.", "現在のパスワードが正しくありません。");
        if (empty(np)) throw bad(r, "INVALID_PASSWORD", "Please enter the new password.", "新しいパスワードを入力してください。");
        if (!np.equals(re)) throw bad(r, "PASSWORD_MISMATCH", "The passwords do not match.", "パスワードが一致しません。");
        c.password = np;
        return new JsonObject();
    }

    Object deleteAccount(Req r) throws Fail {
        Customer c = r.me;
        String pass = r.s("password");
        if (empty(pass) || (c.password != null && !c.password.equals(pass)))
            throw bad(r, "WRONG_PASSWORD", "The password is incorrect.", "パスワードが正しくありません。");
        int id = c.id;
        customers.remove(id);
        tokens.values().removeIf(v -> v == id);
        Group g = groupByCustomer.remove(id);
        if (g != null) { groups.remove(g.id); for (Schedule sc : g.schedules) { schedules.remove(sc.id); sc.steps.forEach(st -> steps.remove(st.id)); } }
        new ArrayList<>(notes.values()).stream().filter(n -> n.customerId == id).forEach(n -> removeObject(NOTE, n.id));
        new ArrayList<>(advice.values()).stream().filter(p -> p.customerId == id).forEach(p -> removeObject(ADVICE, p.id));
        new ArrayList<>(questions.values()).stream().filter(p -> p.customerId == id).forEach(p -> removeObject(ENGLISH, p.id));
        follows.removeIf(f -> f.from == id || f.to == id);
        blocks.removeIf(b -> b.startsWith(id + ">") || b.endsWith(">" + id));
        notifs.removeIf(n -> n.receiver == id || n.sender == id);
        likes.values().forEach(set -> set.remove(id));
        return true;
    }

    void removeObject(String type, int id) {
        if (type.equals(NOTE)) notes.remove(id); else if (type.equals(ADVICE)) advice.remove(id); else questions.remove(id);
        comments.removeIf(c -> c.refType.equals(type) && c.objectId == id);
        likes.remove(type + ":" + id);
        Set<String> kinds = type.equals(NOTE) ? Set.of("LIKE_NOTE", "COMMENT_NOTE") : type.equals(ADVICE) ? Set.of("LIKE_ADVICE", "COMMENT_ADVICE") : Set.of("LIKE_ENGLISH_LESSON", "COMMENT_ENGLISH");
        notifs.removeIf(n -> n.featureId == id && kinds.contains(n.type));
    }

    // ---------------------------------------------------------------- profiles

    Object saveProfile(Req r, boolean create) throws Fail {
        Customer c = r.me;
        if (!create) withProfile(r, c);
        String fn = trim(r.s("firstName")), ln = trim(r.s("lastName"));
        if (empty(fn) || empty(ln)) throw bad(r, "INVALID_NAME", "Please enter your name.", "お名前を入力してください。");
        Integer avatarId = r.i("avatarId");
        FileObj avatar = avatarId == null ? null : uploadedFile(r, avatarId);
        c.firstName = fn; c.lastName = ln;
        c.firstNameKana = trim(r.s("firstNameKana")); c.lastNameKana = trim(r.s("lastNameKana"));
        c.address = s(trim(r.s("address")));
        c.dob = empty(r.s("dob")) ? null : r.s("dob").trim();
        c.learnFrom = r.i("learnFrom", c.learnFrom);
        c.sex = r.i("sex", c.sex);
        c.slogan = s(trim(r.s("slogan")));
        if (avatar != null) c.avatar = avatar;
        else if (create && !empty(r.s("lineAvatarUrl"))) c.avatar = externalFile(c, r.s("lineAvatarUrl").trim());
        if (c.profileId == null) { c.profileId = next(); c.pCreated = now(); }
        c.pUpdated = now();
        groupOf(c);
        return profile(c, c, null);
    }

    JsonObject profile(Customer c, Customer viewer, Integer requestId) {
        boolean self = viewer != null && viewer.id == c.id;
        long count = notes.values().stream().filter(n -> n.customerId == c.id).count();
        String rank = "", nextRank = "", approve = "";
        for (JsonElement e : content.getAsJsonArray("ranks")) {
            JsonObject rk = e.getAsJsonObject();
            int need = rk.get("Notes").getAsInt();
            if (count >= need) rank = rk.get("Name").getAsString();
            else { nextRank = rk.get("Name").getAsString(); approve = String.valueOf(need - count); break; }
        }
        JsonObject fs = null;
        if (viewer != null && !self) {
            Follow mine = follow(viewer.id, c.id), theirs = follow(c.id, viewer.id);
            fs = o("RequestFromMe", mine != null, "RequestFromThem", theirs != null,
                    "AcceptedFromMe", theirs != null && theirs.accepted, "AcceptedFromThem", mine != null && mine.accepted);
        }
        return o("Id", c.profileId, "CustomerId", c.id, "RequestId", requestId,
                "AvatarId", c.avatar == null ? null : String.valueOf(c.avatar.id),
                "FirstName", s(c.firstName), "LastName", s(c.lastName), "FirstNameKana", c.firstNameKana, "LastNameKana", c.lastNameKana,
                "Address", s(c.address), "DOB", c.dob, "LearnFrom", c.learnFrom, "Sex", c.sex, "Slogan", s(c.slogan),
                "CreateDate", s(iso(c.pCreated)), "UpdateDate", s(iso(c.pUpdated)), "Avatar", attachment(c.avatar),
                "UserName", s(c.userName), "Email", self ? s(c.email) : "", "LineId", null, "LineToken", self ? c.lineToken : null,
                "NotificationF", c.notificationF, "PrivateF", c.privateF, "Rank", rank, "NextRank", nextRank, "RankApprove", approve,
                "CountFollower", follows.stream().filter(f -> f.to == c.id && f.accepted).count(),
                "CountFollowing", follows.stream().filter(f -> f.from == c.id && f.accepted).count(),
                "status", viewer != null && !self ? status(viewer, c) : null, "FollowStatus", fs);
    }

    /** CustomerModel: Id, UserName, Profile, Role. */
    JsonObject customerModel(Customer c) {
        return c == null ? null : o("Id", c.id, "UserName", c.userName, "Profile", c.profileId == null ? null : profile(c, null, null), "Role", "CUSTOMER");
    }

    Object masterData(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : content.getAsJsonArray("masterData")) out.addAll(configItems(t.getAsString()));
        return out;
    }

    List<JsonObject> configItems(String type) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray items = content.getAsJsonObject("configs").getAsJsonArray(type);
        if (items != null) for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            out.add(o("Id", it.get("Id"), "Type", type, "Code", it.get("Code"), "CreatorId", "1", "Name", it.get("Name"),
                    "Value", it.get("Value"), "ReferenceType", "", "Min", it.get("Min"), "Max", it.get("Max"), "Step", it.get("Step")));
        }
        return out;
    }

    /** public/get-public-list?typeCode=A[,B...]: one {key, value:[items]} per code (all lists when no code). */
    Object publicList(Req r) {
        String codes = r.s("typeCode");
        List<String> keys = empty(codes) ? new ArrayList<>(content.getAsJsonObject("configs").keySet())
                : List.of(codes.split(",")).stream().map(String::trim).filter(k -> !k.isEmpty()).collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        for (String k : keys) out.add(o("key", k, "value", configItems(k)));
        return out;
    }

    String configName(String type, Integer id) {
        if (id == null) return null;
        for (JsonObject it : configItems(type)) if (it.get("Id").getAsInt() == id) return it.get("Name").getAsString();
        return null;
    }

    Object purchaseLog(Req r) {
        JsonObject log = o("id", next(), "customerId", r.me.id, "profileId", r.i("profileId"), "receipt", r.s("receipt"), "os", r.i("os"), "at", iso(now()));
        purchaseLogs.add(log);
        return o("id", log.get("id"), "paid", false);
    }

    // ---------------------------------------------------------------- files

    String fileUrl(FileObj f) { return f.external ? f.path : base + "get-file?id=" + f.id; }

    JsonObject attachment(FileObj f) {
        if (f == null) return null;
        String url = fileUrl(f);
        return o("Id", f.id, "CategoryId", null, "CreatorId", f.creatorId, "External", f.external, "Type", f.type, "Path", url,
                "ThumbnailImagePath", "VIDEOS".equals(f.type) ? null : url, "ThumbnailVideoPath", null, "Caption", null,
                "DelF", false, "CreatedAt", iso(f.created), "updatedAt", s(iso(f.updated)));
    }

    FileObj externalFile(Customer c, String url) {
        FileObj f = new FileObj();
        f.id = next(); f.creatorId = c.id; f.type = "IMAGES"; f.external = true; f.uploaded = true; f.path = url; f.created = f.updated = now();
        files.put(f.id, f);
        return f;
    }

    FileObj uploadedFile(Req r, Integer id) throws Fail {
        if (id == null) return null;
        FileObj f = files.get(id);
        if (f == null || !f.uploaded) throw bad(r, "FILE_NOT_UPLOADED", "The file has not been uploaded.", "ファイルがアップロードされていません。");
        return f;
    }

    /** GetUrlFileModel: Path is a PUT target on this server; the id becomes valid once the PUT arrives. */
    Object signedUrl(Req r) {
        FileObj f = new FileObj();
        f.id = next(); f.creatorId = r.me.id; f.sig = newToken(); f.created = f.updated = now();
        f.type = r.str("uploadType", r.str("type", r.str("fileType", "IMAGES"))).trim().toUpperCase(Locale.ROOT);
        files.put(f.id, f);
        return o("External", false, "DelF", false, "Id", f.id, "CreatorId", f.creatorId, "Type", f.type,
                "Path", base + "file/upload?id=" + f.id + "&signature=" + f.sig, "updatedAt", iso(f.updated), "CreatedAt", iso(f.created));
    }

    Object upload(Req r) throws Fail {
        Integer id = r.i("id");
        FileObj f = id == null ? null : files.get(id);
        if (f == null || f.external || !Objects.equals(f.sig, r.s("signature")))
            throw new Fail(403, "FORBIDDEN", "Invalid or expired upload URL.");
        f.data = r.body;
        f.contentType = empty(r.contentType) ? ("VIDEOS".equals(f.type) ? "video/mp4" : "image/jpeg") : r.contentType;
        f.uploaded = true; f.updated = now();
        return new Raw(200, "text/plain", new byte[0]);
    }

    Object getFile(Req r) throws Fail {
        Integer id = r.i("id");
        FileObj f = id == null ? null : files.get(id);
        if (f == null || !f.uploaded || f.external) throw new Fail(404, "NOT_FOUND", "No such file.");
        return new Raw(200, f.contentType, f.data);
    }

    // ---------------------------------------------------------------- mandala chart

    /** Each customer's group: a centre + 8 schedules (targets) with 8 steps each, made on first use. */
    Group groupOf(Customer c) {
        Group g = groupByCustomer.get(c.id);
        if (g != null) return g;
        g = new Group();
        g.id = next(); g.customerId = c.id; g.created = g.updated = now();
        JsonArray colors = content.getAsJsonArray("defaultColors");
        for (int i = 0; i < 8; i++) {
            Schedule sc = new Schedule();
            sc.id = next(); sc.groupId = g.id; sc.seq = i; sc.color = colors.get(i % colors.size()).getAsString(); sc.created = sc.updated = now();
            for (int j = 0; j < 8; j++) {
                Step st = new Step();
                st.id = next(); st.scheduleId = sc.id; st.seq = j; st.created = st.updated = now();
                sc.steps.add(st); steps.put(st.id, st);
            }
            g.schedules.add(sc); schedules.put(sc.id, sc);
        }
        groups.put(g.id, g); groupByCustomer.put(c.id, g);
        return g;
    }

    JsonObject groupJson(Group g) {
        Customer c = customers.get(g.customerId);
        return o("Id", g.id, "GroupName", g.name, "CustomerId", g.customerId, "AttachmentId", g.background == null ? null : g.background.id,
                "Profile", o("Slogan", c == null ? "" : s(c.slogan)), "Avatar", attachment(g.background),
                "Schedules", g.schedules.stream().map(this::scheduleJson).collect(Collectors.toList()));
    }

    JsonObject scheduleJson(Schedule sc) {
        return o("Id", sc.id, "GroupId", sc.groupId, "ScheduleName", sc.name, "Color", sc.color, "SeqNo", sc.seq, "DelF", false,
                "CreatedAt", iso(sc.created), "updatedAt", iso(sc.updated), "Steps", sc.steps.stream().map(this::stepJson).collect(Collectors.toList()));
    }

    JsonObject stepJson(Step st) {
        List<Note> ns = notes.values().stream().filter(n -> n.stepId == st.id).collect(Collectors.toList());
        Instant last = ns.stream().map(n -> n.created).max(Comparator.naturalOrder()).orElse(null);
        return o("Id", st.id, "ScheduleId", st.scheduleId, "StepName", st.name, "Description", st.description, "Assessment", st.assessment,
                "ExpiryDate", st.expiryDate, "SeqNo", st.seq, "DelF", false, "CreatedAt", iso(st.created), "updatedAt", iso(st.updated),
                "NoteCount", ns.size(), "lastCreateNote", last == null ? null : YMD.format(last.atZone(ZONE)));
    }

    Group ownGroup(Req r, int id) throws Fail {
        Group g = groups.get(id);
        if (g == null) throw notFound(r, "The chart");
        if (g.customerId != r.me.id) throw new Fail(403, "FORBIDDEN", r.t("This chart is not yours.", "このチャートは編集できません。"));
        return g;
    }

    Schedule ownSchedule(Req r, int id) throws Fail {
        Schedule sc = schedules.get(id);
        if (sc == null) throw notFound(r, "The target");
        ownGroup(r, sc.groupId);
        return sc;
    }

    Step ownStep(Req r, int id) throws Fail {
        Step st = steps.get(id);
        if (st == null) throw notFound(r, "The step");
        ownSchedule(r, st.scheduleId);
        return st;
    }

    /** May the viewer see this customer's chart and notes (not blocked; private only for accepted followers)? */
    boolean canSeeCustomer(Customer v, Customer c) {
        if (v != null && v.id == c.id) return true;
        if (v != null && blocked(v.id, c.id)) return false;
        return !c.privateF || following(v, c);
    }

    Object customerGroup(Req r) throws Fail {
        Customer c = customer(r, r.need("customerId"));
        if (!canSeeCustomer(r.me, c)) throw bad(r, "PRIVATE_ACCOUNT", "This account is private.", "このアカウントは非公開です。");
        return groupJson(groupOf(c));
    }

    Object updateGroup(Req r) throws Fail {
        Group g = ownGroup(r, r.need("id"));
        g.name = s(trim(r.s("groupName"))); g.updated = now();
        return o("id", g.id, "groupName", g.name, "slogan", r.me.slogan);
    }

    Object updateSchedule(Req r) throws Fail {
        Schedule sc = ownSchedule(r, r.need("id"));
        sc.name = s(trim(r.s("scheduleName"))); sc.updated = now();
        return scheduleJson(sc);
    }

    Object updateStep(Req r) throws Fail {
        Step st = ownStep(r, r.need("id"));
        if (r.s("stepName") != null) st.name = r.s("stepName").trim();
        if (r.s("expiryDate") != null) st.expiryDate = empty(r.s("expiryDate")) ? null : r.s("expiryDate").trim();
        st.updated = now();
        return st.id;
    }

    /** Form groupId, schedules = JSON string [{"Id":..,"Color":"RRGGBB"}], optional attachmentId (background). */
    Object settingSchedule(Req r) throws Fail {
        Group g = ownGroup(r, r.need("groupId"));
        String raw = r.s("schedules");
        if (!empty(raw)) {
            JsonElement parsed;
            try { parsed = JsonParser.parseString(raw); } catch (RuntimeException e) { throw bad(r, "INVALID_PARAM", "Invalid schedules.", "設定が正しくありません。"); }
            if (parsed.isJsonArray()) for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject it = e.getAsJsonObject();
                Schedule sc = it.has("Id") ? schedules.get(it.get("Id").getAsInt()) : null;
                if (sc == null || sc.groupId != g.id || !it.has("Color")) continue;
                String color = it.get("Color").getAsString().trim();
                sc.color = color.startsWith("#") ? color.substring(1) : color;
                sc.updated = now();
            }
        }
        Integer att = r.i("attachmentId", "backgroundImage");
        if (att != null) g.background = uploadedFile(r, att);
        g.updated = now();
        return groupJson(g);
    }

    /** Body {"group":{id,name},"schedules":[{id,name}],"steps":[{id,name,expiredData}]} (TutorialDataModel). */
    Object endTutorial(Req r) throws Fail {
        Group g = groupOf(r.me);
        JsonObject j = json(r);
        if (j.has("group") && j.get("group").isJsonObject()) {
            String name = str(j.getAsJsonObject("group"), "name", "groupName");
            if (name != null) g.name = name.trim();
        }
        if (j.has("schedules") && j.get("schedules").isJsonArray()) for (JsonElement e : j.getAsJsonArray("schedules")) {
            JsonObject it = e.getAsJsonObject();
            Schedule sc = it.has("id") ? schedules.get(it.get("id").getAsInt()) : null;
            String name = str(it, "name", "scheduleName");
            if (sc != null && sc.groupId == g.id && name != null) { sc.name = name.trim(); sc.updated = now(); }
        }
        if (j.has("steps") && j.get("steps").isJsonArray()) for (JsonElement e : j.getAsJsonArray("steps")) {
            JsonObject it = e.getAsJsonObject();
            Step st = it.has("id") ? steps.get(it.get("id").getAsInt()) : null;
            if (st == null || schedules.get(st.scheduleId).groupId != g.id) continue;
            String name = str(it, "name", "stepName"), exp = str(it, "expiredData", "expiryDate", "expiredDate");
            if (name != null) st.name = name.trim();
            if (exp != null) st.expiryDate = exp.trim();
            st.updated = now();
        }
        g.tutorialDone = true; g.updated = now();
        return groupJson(g);
    }

    static String str(JsonObject j, String... keys) {
        for (String k : keys) if (j.has(k) && j.get(k).isJsonPrimitive()) return j.get(k).getAsString();
        return null;
    }

    Object scheduleDetail(Req r) throws Fail {
        Schedule sc = schedules.get(r.need("id"));
        if (sc == null) throw notFound(r, "The target");
        Customer owner = customers.get(groups.get(sc.groupId).customerId);
        if (owner == null || !canSeeCustomer(r.me, owner)) throw bad(r, "PRIVATE_ACCOUNT", "This account is private.", "このアカウントは非公開です。");
        return scheduleJson(sc);
    }

    /** Named steps without a note of mine today; isFullNote when there are named steps but all have one. */
    Object canCreateNote(Req r) {
        Group g = groupOf(r.me);
        LocalDate today = LocalDate.now(ZONE);
        List<JsonObject> out = new ArrayList<>();
        boolean anyNamed = false;
        for (Schedule sc : g.schedules) {
            List<JsonObject> open = new ArrayList<>();
            for (Step st : sc.steps) {
                if (empty(st.name)) continue;
                anyNamed = true;
                boolean doneToday = notes.values().stream().anyMatch(n -> n.stepId == st.id && n.customerId == r.me.id
                        && n.created.atZone(ZONE).toLocalDate().equals(today));
                if (!doneToday) open.add(o("Id", st.id, "StepName", st.name, "Description", st.description, "Assessment", st.assessment,
                        "ExpiryDate", st.expiryDate, "SeqNo", st.seq));
            }
            if (!open.isEmpty()) out.add(o("Id", sc.id, "ScheduleName", sc.name, "SeqNo", sc.seq, "Steps", open));
        }
        return o("schedules", out, "isFullNote", anyNamed && out.isEmpty());
    }

    // ---------------------------------------------------------------- themes and notes

    JsonObject theme(int id) {
        for (JsonElement e : content.getAsJsonArray("themes")) if (e.getAsJsonObject().get("Id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    Object themes(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray("themes")) {
            JsonObject t = e.getAsJsonObject();
            out.add(o("Id", t.get("Id"), "Background", t.get("Background"), "Name", t.get("Name"), "Description", t.get("Description"), "IsPremium", t.get("IsPremium")));
        }
        return out;
    }

    JsonArray themeGroups(JsonObject theme, Note n) {
        JsonArray out = new JsonArray();
        JsonArray gs = theme.getAsJsonArray("groups");
        int themeId = theme.get("Id").getAsInt();
        for (int i = 0; i < gs.size(); i++) {
            JsonObject g = gs.get(i).getAsJsonObject();
            out.add(o("Id", themeId * 100 + i + 1, "ThemeId", themeId, "StepNoteId", n == null ? null : n.id, "MapKey", g.get("MapKey"),
                    "Fields", g.get("Fields"), "SeqNo", i, "DelF", false, "CreatedAt", iso(EPOCH), "UpdateDate", iso(EPOCH)));
        }
        return out;
    }

    /** NoteInput rows: Id and InputId are the theme input id (what the app sends back as inputId). */
    JsonArray themeInputRows(JsonObject theme, Note n) {
        JsonArray out = new JsonArray();
        JsonArray ins = theme.getAsJsonArray("inputs");
        int themeId = theme.get("Id").getAsInt();
        for (int i = 0; i < ins.size(); i++) {
            JsonObject in = ins.get(i).getAsJsonObject();
            int id = in.get("Id").getAsInt();
            out.add(o("Id", id, "StepNoteId", n == null ? null : n.id, "InputId", id, "ThemeId", themeId, "MapKey", in.get("MapKey"),
                    "Type", in.get("Type"), "OptionKey", in.has("OptionKey") ? in.get("OptionKey") : "", "Value", n == null ? "" : s(n.inputs.get(id)),
                    "Width", in.has("Width") ? in.get("Width").getAsString() : "100", "Row", in.has("Row") ? in.get("Row") : 1,
                    "Required", in.has("Required") && in.get("Required").getAsBoolean(), "SeqNo", i, "InputLabel", in.has("InputLabel") ? in.get("InputLabel") : ""));
        }
        return out;
    }

    /** theme/get-note-theme-inputs?themeId: a NoteItemObj holding the theme's Groups and empty Inputs. */
    Object themeInputs(Req r) throws Fail {
        JsonObject t = theme(r.need("themeId", "id"));
        if (t == null) throw notFound(r, "The template");
        return o("Id", t.get("Id"), "StepId", 0, "ThemeId", t.get("Id"), "Title", t.get("Name"), "Color", t.has("Color") ? t.get("Color") : "",
                "TodayTargetDone", false, "StepExpiryDate", "", "GroupId", 0, "ScheduleName", "", "CountLikes", 0, "IsLike", false, "CommentCount", 0,
                "YouCommented", 0, "Groups", themeGroups(t, null), "Inputs", themeInputRows(t, null), "Hashtags", List.of(), "Bodyfat", "", "Weight", "");
    }

    /** The value of the note input whose theme input has the given OptionKey (weight, body fat). */
    String metric(Note n, String optionKey) {
        JsonObject t = theme(n.themeId);
        if (t == null) return null;
        for (JsonElement e : t.getAsJsonArray("inputs")) {
            JsonObject in = e.getAsJsonObject();
            if (in.has("OptionKey") && optionKey.equals(in.get("OptionKey").getAsString())) {
                String v = n.inputs.get(in.get("Id").getAsInt());
                if (!empty(v)) return v.trim();
            }
        }
        return null;
    }

    JsonObject noteJson(Note n, Customer v) {
        Step st = steps.get(n.stepId);
        Schedule sc = st == null ? null : schedules.get(st.scheduleId);
        Group g = sc == null ? null : groups.get(sc.groupId);
        JsonObject t = theme(n.themeId);
        Customer c = customers.get(n.customerId);
        Set<Integer> ls = likes.getOrDefault(NOTE + ":" + n.id, Set.of());
        List<Comment> cs = commentsOf(NOTE, n.id, v);
        String color = n.color != null ? n.color : sc != null ? sc.color : t != null && t.has("Color") ? t.get("Color").getAsString() : "";
        return o("Id", n.id, "StepId", n.stepId, "ThemeId", n.themeId, "Title", t == null ? null : t.get("Name"), "Color", color,
                "TargetToday", n.targetToday, "Teacher", n.teacher, "TargetTomorrow", n.targetTomorrow, "TodayTargetDone", n.done,
                "LessonContentId", n.lessonContentId, "Privacy", n.privacy, "CreatedAt", iso(n.created), "updatedAt", iso(n.updated),
                "StepName", st == null ? null : st.name, "StepAssessment", st == null ? 0 : st.assessment, "StepExpiryDate", st == null ? "" : s(st.expiryDate),
                "GroupId", g == null ? 0 : g.id, "ScheduleId", sc == null ? null : sc.id, "ScheduleColor", sc == null ? null : sc.color,
                "ScheduleName", sc == null ? "" : s(sc.name), "CountLikes", ls.size(), "IsLike", v != null && ls.contains(v.id),
                "CommentCount", cs.size(), "YouCommented", v != null && cs.stream().anyMatch(cm -> cm.customerId == v.id) ? 1 : 0,
                "LessonContent", configName("LESSON_CONTENT", n.lessonContentId), "LastComment", cs.isEmpty() ? null : commentJson(cs.get(cs.size() - 1)),
                "Groups", t == null ? new JsonArray() : themeGroups(t, n), "Inputs", t == null ? new JsonArray() : themeInputRows(t, n),
                "Attachment", attachment(n.attachment), "Hashtags", n.hashtags,
                "Creator", c == null ? null : o("UserName", c.userName, "PrivateF", c.privateF, "Profile", profile(c, v, null),
                        "ScheduleGroup", g == null ? null : o("Id", g.id, "GroupName", s(g.name))),
                "CreatorId", n.customerId, "Bodyfat", s(metric(n, FAT)), "Weight", s(metric(n, WEIGHT)));
    }

    boolean canSee(Customer v, Note n) {
        Customer c = customers.get(n.customerId);
        if (c == null) return false;
        if (v != null && v.id == c.id) return true;
        if (v != null && blocked(v.id, c.id)) return false;
        if ("ONLY_ME".equals(n.privacy)) return false;
        if (c.privateF || "ONLY_FRIENDS".equals(n.privacy)) return following(v, c);
        return true;
    }

    Note visibleNote(Req r, int id) throws Fail {
        Note n = notes.get(id);
        if (n == null || !canSee(r.me, n)) throw notFound(r, "The note");
        return n;
    }

    Note ownNote(Req r, int id) throws Fail {
        Note n = notes.get(id);
        if (n == null) throw notFound(r, "The note");
        if (n.customerId != r.me.id) throw new Fail(403, "FORBIDDEN", r.t("This note is not yours.", "このノートは編集できません。"));
        return n;
    }

    boolean noteMatches(Note n, String kw) {
        if (kw == null) return true;
        String k = kw.startsWith("#") ? kw.substring(1) : kw;
        if (k.isEmpty()) return true;
        Customer c = customers.get(n.customerId);
        Step st = steps.get(n.stepId);
        Schedule sc = st == null ? null : schedules.get(st.scheduleId);
        return has(n.targetToday, k) || has(n.targetTomorrow, k) || has(n.teacher, k) || n.hashtags.stream().anyMatch(h -> has(h, k))
                || n.inputs.values().stream().anyMatch(x -> has(x, k)) || (st != null && has(st.name, k)) || (sc != null && has(sc.name, k))
                || (c != null && (has(c.userName, k) || has(c.firstName, k) || has(c.lastName, k)));
    }

    /** Notes the viewer may see, newest first, filtered by keyword, paged: ListObj<NoteItemObj>. */
    JsonObject noteList(Req r, Predicate<Note> which, int offset) {
        String kw = r.keyword();
        List<Note> all = notes.values().stream().filter(which).filter(n -> canSee(r.me, n)).filter(n -> noteMatches(n, kw))
                .sorted(Comparator.comparing((Note n) -> n.created).thenComparing(n -> n.id).reversed()).collect(Collectors.toList());
        return listObj(page(all, offset, r.limit(20)).stream().map(n -> noteJson(n, r.me)).collect(Collectors.toList()), all.size());
    }

    /** note/get-step-note?stepId&offset: the app counts this offset from 1. */
    Object stepNotes(Req r) throws Fail {
        Step st = ownStep(r, r.need("stepId", "id"));
        return noteList(r, n -> n.stepId == st.id && n.customerId == r.me.id, Math.max(0, r.i("offset", 1) - 1));
    }

    Object latestNote(Req r) throws Fail {
        int stepId = r.need("stepId");
        Note n = notes.values().stream().filter(x -> x.stepId == stepId && x.customerId == r.me.id).max(Comparator.comparing((Note x) -> x.created).thenComparing(x -> x.id)).orElse(null);
        if (n == null) return null;
        JsonObject t = theme(n.themeId);
        return o("Id", n.id, "StepId", n.stepId, "ThemeId", n.themeId, "Title", t == null ? null : t.get("Name"), "Color", n.color, "Privacy", n.privacy,
                "DelF", "false", "Hashtag", String.join(",", n.hashtags), "TargetToday", n.targetToday, "TargetTomorrow", n.targetTomorrow, "TodayTargetDone", n.done);
    }

    /** Body NoteDataPushObj: stepId, themeId, color, privacy, targetToday, teacher, targetTomorrow, todayTargetDone,
     *  lessonContentId, inputs [{inputId, value}], hashtags, attachmentId, id, profileId, isPremium. */
    Object saveNote(Req r, Note existing) throws Fail {
        JsonObject j = json(r);
        Integer stepId = r.i("stepId");
        Step st = stepId == null ? (existing == null ? null : steps.get(existing.stepId)) : ownStep(r, stepId);
        if (st == null) throw bad(r, "INVALID_STEP", "Please choose a step.", "ステップを選択してください。");
        Integer themeId = r.i("themeId");
        if (themeId == null && existing != null) themeId = existing.themeId;
        JsonObject t = themeId == null ? null : theme(themeId);
        if (t == null) throw bad(r, "INVALID_THEME", "Please choose a template.", "テンプレートを選択してください。");
        String today = trim(r.s("targetToday"));
        if (empty(today)) throw bad(r, "INVALID_TARGET", "Please enter today's target.", "今日の目標を入力してください。");
        String privacy = r.str("privacy", "PUBLIC").trim().toUpperCase(Locale.ROOT);
        if (!Set.of("PUBLIC", "ONLY_FRIENDS", "ONLY_ME").contains(privacy)) privacy = "PUBLIC";
        Map<Integer, String> values = new LinkedHashMap<>();
        if (j.has("inputs") && j.get("inputs").isJsonArray()) for (JsonElement e : j.getAsJsonArray("inputs")) {
            JsonObject in = e.getAsJsonObject();
            String id = str(in, "inputId", "id");
            if (id != null) values.put((int) Double.parseDouble(id), s(str(in, "value")));
        }
        for (JsonElement e : t.getAsJsonArray("inputs")) {
            JsonObject in = e.getAsJsonObject();
            int id = in.get("Id").getAsInt();
            if (!values.containsKey(id)) continue;
            if (in.has("Required") && in.get("Required").getAsBoolean() && empty(values.get(id)))
                throw bad(r, "INPUT_REQUIRED", "Please enter " + in.get("InputLabel").getAsString() + ".", in.get("InputLabel").getAsString() + "を入力してください。");
        }
        Set<Integer> known = new HashSet<>();
        t.getAsJsonArray("inputs").forEach(e -> known.add(e.getAsJsonObject().get("Id").getAsInt()));
        values.keySet().retainAll(known);
        FileObj att = uploadedFile(r, r.i("attachmentId"));
        Note n = existing != null ? existing : new Note();
        if (existing == null) { n.id = next(); n.customerId = r.me.id; n.created = now(); notes.put(n.id, n); }
        n.stepId = st.id; n.themeId = themeId; n.color = empty(r.s("color")) ? null : r.s("color").trim(); n.privacy = privacy;
        n.targetToday = today; n.teacher = trim(r.s("teacher")); n.targetTomorrow = trim(r.s("targetTomorrow"));
        n.done = r.bool("todayTargetDone", false); n.lessonContentId = r.i("lessonContentId");
        n.inputs = values; n.attachment = att; n.isPremium = r.i("isPremium");
        n.hashtags = new ArrayList<>();
        if (j.has("hashtags") && j.get("hashtags").isJsonArray())
            for (JsonElement e : j.getAsJsonArray("hashtags")) if (e.isJsonPrimitive() && !empty(e.getAsString())) n.hashtags.add(e.getAsString().trim());
        n.updated = now();
        return noteJson(n, r.me);
    }

    Object deleteNote(Req r) throws Fail {
        Note n = ownNote(r, r.need("id"));
        removeObject(NOTE, n.id);
        return true;
    }

    /** report/report-note (ReportModel(noteId, reasonId, customerId); JSON or form, several key spellings). */
    Object reportNote(Req r) throws Fail {
        Integer noteId = r.i("noteId", "stepNoteId", "objectId", "referenceId", "id");
        if (noteId == null || !notes.containsKey(noteId)) throw notFound(r, "The note");
        Integer reason = r.i("reasonId", "reportReasonId", "reasonReportId", "reason", "typeId", "reportId");
        reports.add(o("id", next(), "reporterId", r.me.id, "noteId", noteId, "reasonId", reason,
                "customerId", r.i("customerId", "creatorId", "reportedId"), "at", iso(now())));
        return true;
    }

    /** weight-fat/get-info?page&by: by 0 = per day (latest value), 1 = per week (average); 7 points a page, page 1 newest. */
    Object weightFat(Req r) throws Fail {
        int pageNo = Math.max(1, r.i("page", 1));
        boolean week = r.i("by", 0) == 1;
        TreeMap<LocalDate, List<double[]>> points = new TreeMap<>();
        notes.values().stream().filter(n -> n.customerId == r.me.id).sorted(Comparator.comparing(n -> n.created)).forEach(n -> {
            Double w = num(metric(n, WEIGHT)), f = num(metric(n, FAT));
            if (w == null && f == null) return;
            LocalDate d = n.created.atZone(ZONE).toLocalDate();
            if (week) d = d.with(DayOfWeek.MONDAY);
            points.computeIfAbsent(d, k -> new ArrayList<>()).add(new double[]{w == null ? Double.NaN : w, f == null ? Double.NaN : f});
        });
        if (points.isEmpty()) throw bad(r, "NO_DATA", "There is no data yet.", "データがありません。");
        List<LocalDate> keys = new ArrayList<>(points.descendingKeySet());
        List<LocalDate> sel = new ArrayList<>(page(keys, (pageNo - 1) * 7, 7));
        sel.sort(Comparator.naturalOrder());
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d : sel) {
            List<double[]> ps = points.get(d);
            out.add(o("keyDate", d.toString(), "weight", agg(ps, 0, week), "fat", agg(ps, 1, week)));
        }
        return out;
    }

    static Double num(String v) { try { return v == null ? null : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; } }

    static int agg(List<double[]> ps, int i, boolean average) {
        double sum = 0; int n = 0; double last = Double.NaN;
        for (double[] p : ps) if (!Double.isNaN(p[i])) { sum += p[i]; n++; last = p[i]; }
        if (n == 0) return 0;
        return (int) Math.round(average ? sum / n : last);
    }

    // ---------------------------------------------------------------- comments, likes, notifications

    /** Owner of a commentable/likeable object, checking the viewer may see it. */
    int ownerOf(Req r, String type, Integer id) throws Fail {
        if (id == null) throw bad(r, "INVALID_PARAM", "Missing object id.", "対象が指定されていません。");
        if (NOTE.equals(type)) return visibleNote(r, id).customerId;
        Post p = ADVICE.equals(type) ? advice.get(id) : ENGLISH.equals(type) ? questions.get(id) : null;
        if (p == null || blocked(p.customerId, r.me.id)) throw notFound(r, "The post");
        return p.customerId;
    }

    List<Comment> commentsOf(String type, int id, Customer v) {
        return comments.stream().filter(c -> c.refType.equals(type) && c.objectId == id && (v == null || !blocked(v.id, c.customerId)))
                .collect(Collectors.toList());
    }

    JsonObject commentJson(Comment c) {
        Customer cu = customers.get(c.customerId);
        return o("Id", c.id, "Comment", c.text, "CreatedAt", iso(c.created), "Customer", customerModel(cu), "CustomerId", c.customerId,
                "ProfileId", cu == null ? null : cu.profileId, "IsResponse", false);
    }

    Object getComments(Req r) throws Fail {
        String type = r.str("referenceType", NOTE).trim().toUpperCase(Locale.ROOT);
        int id = r.need("objectId");
        ownerOf(r, type, id);
        return page(commentsOf(type, id, r.me), r.offset(), r.limit(20)).stream().map(this::commentJson).collect(Collectors.toList());
    }

    Object createComment(Req r) throws Fail {
        String type = r.str("referenceType", NOTE).trim().toUpperCase(Locale.ROOT);
        Integer id = r.i("objectId");
        int owner = ownerOf(r, type, id);
        String text = trim(r.s("comment"));
        if (empty(text)) throw bad(r, "EMPTY_COMMENT", "Please enter a comment.", "コメントを入力してください。");
        Comment c = new Comment();
        c.id = next(); c.refType = type; c.objectId = id; c.customerId = r.me.id; c.text = text; c.created = now();
        comments.add(c);
        notify(owner, r.me.id, NOTE.equals(type) ? "COMMENT_NOTE" : ADVICE.equals(type) ? "COMMENT_ADVICE" : "COMMENT_ENGLISH", id);
        return commentJson(c);
    }

    /** Body {referenceId, referenceType, profileId}; the like set per object gives the counts. */
    Object like(Req r, boolean like) throws Fail {
        String type = r.str("referenceType", NOTE).trim().toUpperCase(Locale.ROOT);
        Integer id = r.i("referenceId", "objectId", "id");
        int owner = ownerOf(r, type, id);
        Set<Integer> set = likes.computeIfAbsent(type + ":" + id, k -> new HashSet<>());
        if (like && set.add(r.me.id))
            notify(owner, r.me.id, NOTE.equals(type) ? "LIKE_NOTE" : ADVICE.equals(type) ? "LIKE_ADVICE" : "LIKE_ENGLISH_LESSON", id);
        if (!like) set.remove(r.me.id);
        return o("referenceId", id, "referenceType", type, "countLikes", set.size(), "isLike", like);
    }

    void notify(int receiver, int sender, String type, int featureId) {
        if (receiver == sender || !customers.containsKey(receiver)) return;
        Notif n = new Notif();
        n.id = next(); n.receiver = receiver; n.sender = sender; n.type = type; n.featureId = featureId; n.created = now();
        notifs.add(n);
    }

    static final Map<String, String[]> NOTIF_TEXT = Map.of(
            "LIKE_NOTE", new String[]{"%s liked your note.", "%sさんがあなたのノートにいいねしました。"},
            "COMMENT_NOTE", new String[]{"%s commented on your note.", "%sさんがあなたのノートにコメントしました。"},
            "LIKE_ADVICE", new String[]{"%s liked your consultation.", "%sさんがあなたの相談にいいねしました。"},
            "COMMENT_ADVICE", new String[]{"%s answered your consultation.", "%sさんがあなたの相談にコメントしました。"},
            "LIKE_ENGLISH_LESSON", new String[]{"%s liked your question.", "%sさんがあなたの質問にいいねしました。"},
            "COMMENT_ENGLISH", new String[]{"%s answered your question.", "%sさんがあなたの質問に回答しました。"},
            "FOLLOW_REQUEST", new String[]{"%s wants to follow you.", "%sさんからフォローリクエストが届きました。"},
            "FOLLOW_ACCEPT", new String[]{"%s accepted your follow request.", "%sさんがフォローリクエストを承認しました。"},
            "FOLLOW_NORMAL", new String[]{"%s started following you.", "%sさんがあなたをフォローしました。"});

    /** notify/get-notification?offset&maxResultCount: {items:[NotificationModel]}, newest first; the page returned is marked read. */
    Object notifications(Req r) {
        List<Notif> mine = notifs.stream().filter(n -> n.receiver == r.me.id && !blocked(n.sender, r.me.id))
                .sorted(Comparator.comparing((Notif n) -> n.created).thenComparing(n -> n.id).reversed()).collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        for (Notif n : page(mine, r.offset(), r.limit(20))) {
            Customer s = customers.get(n.sender);
            String[] text = NOTIF_TEXT.getOrDefault(n.type, new String[]{"%s", "%s"});
            String name = s == null ? r.t("A user", "ユーザー") : s.userName;
            out.add(o("Id", n.id, "SenderId", n.sender, "ReceiverId", n.receiver,
                    "Customer", s == null ? null : o("Id", s.id, "Profile", s.profileId == null ? null : profile(s, null, null)),
                    "FeatureId", n.featureId, "NotifiType", n.type, "IsAdmin", false,
                    "message", o("title", r.t("Notification", "お知らせ"), "body", String.format(r.ja() ? text[1] : text[0], name)),
                    "SendAt", iso(n.created), "IsResponse", false));
            n.read = true;
        }
        return o("items", out);
    }

    // ---------------------------------------------------------------- follows and blocks

    Object follow(Req r) throws Fail {
        Customer c = customer(r, r.need("customerId"));
        if (c.id == r.me.id) throw bad(r, "INVALID_PARAM", "You cannot follow yourself.", "自分自身はフォローできません。");
        if (blocked(r.me.id, c.id)) throw bad(r, "BLOCKED", "You cannot follow this user.", "このユーザーはフォローできません。");
        Follow f = follow(r.me.id, c.id);
        if (f == null) {
            f = new Follow();
            f.id = next(); f.from = r.me.id; f.to = c.id; f.accepted = !c.privateF; f.created = now();
            follows.add(f);
            notify(c.id, r.me.id, f.accepted ? "FOLLOW_NORMAL" : "FOLLOW_REQUEST", r.me.id);
        }
        return f.accepted ? "FOLLOWING" : "REQUESTED";
    }

    /** Body {"id": requestId} (the RequestId of get-follow-request); a requester's customer id is also accepted. */
    Object answerRequest(Req r, boolean accept) throws Fail {
        int id = r.need("id", "requestId", "customerId");
        Follow f = follows.stream().filter(x -> x.to == r.me.id && !x.accepted && (x.id == id)).findFirst()
                .orElse(follows.stream().filter(x -> x.to == r.me.id && !x.accepted && x.from == id).findFirst().orElse(null));
        if (f == null) throw notFound(r, "The follow request");
        if (accept) { f.accepted = true; notify(f.from, r.me.id, "FOLLOW_ACCEPT", r.me.id); }
        else follows.remove(f);
        return true;
    }

    /** ListObj<ProfileObj> of the given customers (keyword on names, paged); request lists carry RequestId. */
    Object userList(Req r, List<Integer> ids, boolean requests) {
        String kw = r.keyword();
        List<Customer> all = ids.stream().map(customers::get).filter(c -> c != null && c.profileId != null)
                .filter(c -> kw == null || has(c.userName, kw) || has(c.firstName, kw) || has(c.lastName, kw) || has(c.firstNameKana, kw) || has(c.lastNameKana, kw))
                .collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        for (Customer c : page(all, r.offset(), r.limit(20))) {
            Follow req = requests ? follow(c.id, r.me.id) : null;
            out.add(profile(c, r.me, req == null ? null : req.id));
        }
        return listObj(out, all.size());
    }

    Object block(Req r) throws Fail {
        int id = r.need("customerId");
        if (id == r.me.id) throw bad(r, "INVALID_PARAM", "You cannot block yourself.", "自分自身はブロックできません。");
        customer(r, id);
        blocks.add(r.me.id + ">" + id);
        follows.removeIf(f -> (f.from == id && f.to == r.me.id) || (f.from == r.me.id && f.to == id));
        return true;
    }

    // ---------------------------------------------------------------- menu content

    JsonObject videoJson(JsonObject v) {
        return o("Id", v.get("Id"), "CategoryId", v.get("CategoryId"), "Type", "VIDEOS", "Path", v.get("Path"), "ThumbnailVideoPath", null,
                "ThumbnailImagePath", v.get("ThumbnailImagePath"), "CreatedAt", iso(EPOCH), "Name", v.get("Name"), "Description", v.get("Description"),
                "Length", v.get("Length"), "Author", v.get("Author"));
    }

    JsonObject workshopJson(JsonObject w) {
        return o("Id", w.get("Id"), "CreatorId", 1, "ThumbnailId", null, "WorkshopCategoryId", w.get("WorkshopCategoryId"), "Price", w.get("Price"),
                "Path", w.get("Path"), "CreatedAt", iso(EPOCH), "updatedAt", iso(EPOCH), "Name", w.get("Name"), "Description", w.get("Description"),
                "Thumbnail", w.get("Thumbnail"), "Organizer", w.get("Organizer"), "startDate", w.get("startDate"), "endDate", w.get("endDate"));
    }

    /** CategoryModel list (each with its items paged by offset/limit and totalCount), or the one category asked for. */
    List<JsonObject> categories(Req r, String catKey, String itemKey, String link, java.util.function.Function<JsonObject, JsonObject> shape, Integer only) throws Fail {
        String kw = r.keyword();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray(catKey)) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("Id").getAsInt();
            if (only != null && only != id) continue;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement x : content.getAsJsonArray(itemKey)) {
                JsonObject it = x.getAsJsonObject();
                if (it.get(link).getAsInt() == id && (kw == null || has(it.get("Name").getAsString(), kw) || has(it.get("Description").getAsString(), kw)))
                    items.add(shape.apply(it));
            }
            out.add(o("Id", id, "CreatorId", 1, "CategoryCode", c.get("CategoryCode"), "SeqNo", c.get("SeqNo"), "DelF", false, "CreatedAt", iso(EPOCH),
                    "Name", c.get("Name"), "totalCount", items.size(), "items", page(items, r.offset(), r.limit(10))));
        }
        if (only != null && out.isEmpty()) throw notFound(r, "The category");
        return out;
    }

    Object search(Req r, String itemKey, java.util.function.Function<JsonObject, JsonObject> shape, String... fields) {
        String kw = r.keyword();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement x : content.getAsJsonArray(itemKey)) {
            JsonObject it = x.getAsJsonObject();
            boolean hit = kw == null;
            for (String f : fields) hit |= it.has(f) && has(it.get(f).getAsString(), kw);
            if (hit) all.add(shape.apply(it));
        }
        return listObj(page(all, r.offset(), r.limit(20)), all.size());
    }

    JsonObject postJson(Post p, String type, Customer v) {
        Customer c = customers.get(p.customerId);
        Set<Integer> ls = likes.getOrDefault(type + ":" + p.id, Set.of());
        List<Comment> cs = commentsOf(type, p.id, v);
        JsonObject prof = c == null ? null : profile(c, v, null);
        Comment last = cs.isEmpty() ? null : cs.get(cs.size() - 1);
        if (ADVICE.equals(type))
            return o("Id", p.id, "AttachmentId", p.attachment == null ? null : p.attachment.id, "IsPrivate", p.isPrivate, "CommentResponseId", null,
                    "CreatorId", p.customerId, "ProfileId", c == null ? null : c.profileId, "CommentCount", cs.size(), "LastCommentId", last == null ? null : last.id,
                    "Content", p.content, "DelF", false, "CreatedAt", iso(p.created), "Attachment", attachment(p.attachment),
                    "Creator", c == null ? null : o("Id", c.id, "UserName", c.userName, "Email", "", "Role", "CUSTOMER", "Profile", prof),
                    "Profile", prof, "IsLike", v != null && ls.contains(v.id), "LastComment", last == null ? null : commentJson(last));
        return o("Id", p.id, "CreatorId", p.customerId, "Content", p.content, "CreatedAt", iso(p.created), "CommentCount", cs.size(),
                "IsPrivate", p.isPrivate, "IsLike", v != null && ls.contains(v.id),
                "Creator", c == null ? null : o("Id", c.id, "UserName", c.userName, "Profile", prof, "Role", "CUSTOMER"));
    }

    /** Advice or English questions, newest first, keyword on content, blocked users left out: ListObj. */
    JsonObject posts(Req r, Map<Integer, Post> store, String type) {
        String kw = r.keyword();
        List<Post> all = store.values().stream().filter(p -> r.me == null || !blocked(r.me.id, p.customerId)).filter(p -> kw == null || has(p.content, kw))
                .sorted(Comparator.comparing((Post p) -> p.created).thenComparing(p -> p.id).reversed()).collect(Collectors.toList());
        return listObj(page(all, r.offset(), r.limit(20)).stream().map(p -> postJson(p, type, r.me)).collect(Collectors.toList()), all.size());
    }

    /** advice/create-advice {content, privacy, fileId, profileId} or english-lesson/create-question {content, isPrivate, profileId}. */
    Object createPost(Req r, Map<Integer, Post> store, String type) throws Fail {
        withProfile(r, r.me);
        String text = trim(r.s("content"));
        FileObj att = uploadedFile(r, r.i("fileId", "attachmentId"));
        if (empty(text) && att == null) throw bad(r, "EMPTY_CONTENT", "Please enter the content.", "内容を入力してください。");
        Post p = new Post();
        p.id = next(); p.customerId = r.me.id; p.content = s(text); p.isPrivate = r.bool(ADVICE.equals(type) ? "privacy" : "isPrivate", r.bool("isPrivate", false));
        p.attachment = att; p.created = now();
        store.put(p.id, p);
        if (ADVICE.equals(type))
            return o("CommentCount", 0, "IsPrivate", p.isPrivate, "LastCommentId", null, "DelF", false, "Id", p.id, "Content", p.content,
                    "CreatorId", p.customerId, "ProfileId", r.me.profileId);
        return o("Id", p.id, "DelF", false, "IsPrivate", p.isPrivate, "CreatorId", p.customerId, "updatedAt", iso(p.created), "createdAt", iso(p.created));
    }

    // ---------------------------------------------------------------- web pages

    static String esc(String v) { return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    Object storePage(Req r) {
        boolean ja = r.path.endsWith("/ja");
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonElement e : content.getAsJsonArray("store")) {
            JsonObject it = e.getAsJsonObject();
            b.append("<li>").append(esc(it.get("Name").getAsString())).append(" - ").append(esc(it.get("Price").getAsString())).append("</li>");
        }
        return html(ja ? "ストア" : "Store", b.append("</ul>").toString());
    }

    Object page(Req r) throws Fail {
        String name = r.path.substring("pages/".length());
        JsonObject pages = content.getAsJsonObject("pages");
        if (pages.has(name)) return html(name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1), "<p>" + esc(pages.get(name).getAsString()) + "</p>");
        for (JsonElement e : content.getAsJsonArray("workshops")) {
            JsonObject w = e.getAsJsonObject();
            if (name.equals("workshop-" + w.get("Id").getAsInt()))
                return html(w.get("Name").getAsString(), "<p>" + esc(w.get("Description").getAsString()) + "</p><p>" + esc(w.get("Organizer").getAsString()) + "</p>");
        }
        throw new Fail(404, "NOT_FOUND", "No such page.");
    }
}
