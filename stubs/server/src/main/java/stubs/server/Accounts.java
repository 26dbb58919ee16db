// Part of the stand-in for the app's backend (see StubServer): accounts and the "mine" area. SMS
// codes, phone / WeChat login and binding, sessions (access-token), profile edits, account removal,
// family members, member points and level, push client ids, the mine page, the avatar upload.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Each handler takes a Req and answers through the Backend helpers ok, fail and needLogin, reading
 * and changing the users and maps held in the one Store shared with the backend. Handlers that
 * need an account return needLogin when r.user is null.
 */
final class Accounts {
    /**
     * Exactly 11 digits with a leading 1, so 13800001234 matches while 1380000123 and 23800001234
     * do not.
     */
    static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** The same 15/18-digit identity card pattern the app checks (AddMemberFragment). */
    static final Pattern ID_CARD = Pattern.compile("^(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$)|"
            + "(^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])((\\d{4})|\\d{3}[Xx])$)$");
    /**
     * Five minutes in milliseconds (300000); it is added to the send time to give the code's
     * expiry.
     */
    static final long SMS_TTL_MS = 5 * 60 * 1000L;

    private final Backend b;
    private final Store s;

    Accounts(Backend b) {
        this.b = b;
        this.s = b.store;
    }

    /**
     * Binds each API name to its handler; putting a name that is already in the map replaces the
     * earlier handler.
     */
    void register(Map<String, Req.Handler> api) {
        api.put("sendSms", this::sendSms);
        api.put("phoneLogin", this::phoneLogin);
        api.put("wxLogin", this::wxLogin);
        api.put("wxRegister", this::wxRegister);
        api.put("bindWx", this::bindWx);
        api.put("syLogin", this::syLogin);
        api.put("userInfo", this::userInfo);
        api.put("updateUser", this::updateUser);
        api.put("userCancel", this::userCancel);
        api.put("familyMemberInfo", this::familyMemberInfo);
        api.put("addFamilyMember", this::addFamilyMember);
        api.put("pushChannelUser", this::pushChannelUser);
        api.put("myPage", this::myPage);
        api.put("pointExpireNotice", this::pointExpireNotice);
        api.put("checkPointUserVip", this::checkPointUserVip);
        api.put("upgradePointUserVip", this::upgradePointUserVip);
        api.put("familyPolicyRecommendImage", this::familyPolicyRecommendImage);
    }

    // ---- SMS and logins -----------------------------------------------------------------------

    private Req.Resp sendSms(Req r) {
        // The phone is trimmed before matching, so a number sent with surrounding spaces still
        // passes.
        String phone = r.get("phone", "").trim();
        if (!PHONE.matcher(phone).matches()) return b.fail(r, -1, "手机号格式不正确");
        // %04d pads to at least four digits, so a random 42 is sent as 0042.
        String code = String.format("%04d", Store.randomInt(10000));
        // Stored as {code, expiry millis} under the phone; a new request overwrites the earlier
        // entry, so only the latest code works.
        s.smsCodes.put(phone, new Object[]{code, System.currentTimeMillis() + SMS_TTL_MS});
        return b.ok(r, null, "验证码已发送");
    }

    /** Checks (and on success uses up) the last code sent to the phone; null when it is right. */
    private String useCode(String phone, String code) {
        // Checked again because the login handlers pass in the phone as sent.
        if (!PHONE.matcher(phone).matches()) return "手机号格式不正确";
        Object[] sent = s.smsCodes.get(phone);
        // The expiry test is strict, so a code is still accepted at its exact expiry millisecond;
        // an expired entry stays until the next sendSms overwrites it.
        if (sent == null || (long) sent[1] < System.currentTimeMillis()) return "验证码已失效，请重新获取";
        // A wrong code leaves the entry in place, so the user can try again until it expires.
        if (!sent[0].equals(code)) return "验证码错误";
        // Removing the entry on success makes each code good for one login or binding only.
        s.smsCodes.remove(phone);
        return null;
    }

    private Store.User newUser(String phone) {
        Store.User u = s.newUser();
        u.phone = phone;
        // The name uses the last four digits, so 13800001234 becomes the prefix plus 1234; the id
        // fallback is only reached for phones shorter than four characters.
        u.name = phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + u.id;
        u.image = J.str(J.objAt(b.content, "settings"), "default_avatar");
        // Avatar and starting points come from the settings content; signup_points falls back to 0
        // when it is absent.
        u.points = J.num(J.objAt(b.content, "settings"), "signup_points", 0);
        return u;
    }

    private Req.Resp phoneLogin(Req r) {
        String phone = r.get("phone", "").trim();
        String error = useCode(phone, r.get("code", "").trim());
        if (error != null) return b.fail(r, -1, error);
        // A known phone logs in to its account; an unknown phone creates one, so the first valid
        // code registers and logs in at the same time.
        Store.User u = s.userByPhone(phone);
        if (u == null) u = newUser(phone);
        String token = s.issueToken(u);
        // r.user is set to the user just logged in, the same field the other handlers read as the
        // session.
        r.user = u;
        return b.ok(r, b.userModel(u, token), "登录成功");
    }

    /**
     * The WeChat account a login code stands for. There is no WeChat server here: the part of the
     * code before the first '.' names the WeChat account (the rest may vary per login), and the
     * union id is derived from it, so the same account always maps to the same union id.
     */
    static String unionidOf(String wxcode) {
        String account = wxcode.contains(".") ? wxcode.substring(0, wxcode.indexOf('.')) : wxcode;
        // The union id is the prefix plus the first 24 hex characters of the account's SHA-256.
        // For example, codes abc.1 and abc.2 share the account abc and so the same union id; a
        // code with no dot is used whole.
        return "wxu_" + sha256(account).substring(0, 24);
    }

    private static String openidOf(String unionid) {
        // Derived from the union id alone, so the same WeChat account always gets the same openid
        // wherever it is bound.
        return "wxo_" + sha256("openid:" + unionid).substring(0, 24);
    }

    private Req.Resp wxLogin(Req r) {
        String code = r.get("wxcode", "").trim();
        if (code.isEmpty()) return b.fail(r, -1, "微信授权失败");
        String unionid = unionidOf(code);
        Store.User u = s.userByUnionid(unionid);
        if (u == null) {
            // Not registered yet: no token, only the union id, which the phone binding sends back.
            JsonObject info = J.obj("id", "0", "wx_unionid", unionid, "wx_openid", openidOf(unionid));
            // An empty access_token tells the app there is no session yet.
            return b.ok(r, J.obj("access_token", "", "user_info", info, "cookieInfo", null), "请绑定手机号");
        }
        // A WeChat account that is already bound logs straight in and gets a fresh token.
        String token = s.issueToken(u);
        r.user = u;
        return b.ok(r, b.userModel(u, token), "登录成功");
    }

    private Req.Resp wxRegister(Req r) {
        String phone = r.get("phone", "").trim();
        String unionid = r.get("unionid", "").trim();
        // The union id is the one an earlier wxLogin returned for an unbound WeChat.
        if (unionid.isEmpty()) return b.fail(r, -1, "微信信息缺失，请重新授权");
        // The SMS code is used up before the binding checks below, so a refused binding still
        // needs a new code.
        String error = useCode(phone, r.get("code", "").trim());
        if (error != null) return b.fail(r, -1, error);
        Store.User owner = s.userByUnionid(unionid);
        // Refused only when the WeChat belongs to a different phone; repeating the binding for the
        // same phone passes.
        if (owner != null && !phone.equals(owner.phone)) return b.fail(r, -1, "该微信已绑定其他手机号");
        Store.User u = s.userByPhone(phone);
        // An existing account is refused when it already holds another union id; an empty
        // wxUnionid counts as unbound.
        if (u == null) u = newUser(phone);
        else if (!u.wxUnionid.isEmpty() && !u.wxUnionid.equals(unionid)) return b.fail(r, -1, "该手机号已绑定其他微信");
        // The union id and openid are written only after every check has passed.
        u.wxUnionid = unionid;
        u.wxOpenid = openidOf(unionid);
        String token = s.issueToken(u);
        r.user = u;
        return b.ok(r, b.userModel(u, token), "绑定成功");
    }

    private Req.Resp bindWx(Req r) {
        if (r.user == null) return b.needLogin(r);
        String code = r.get("wxcode", "").trim();
        if (code.isEmpty()) return b.fail(r, -1, "微信授权失败");
        String unionid = unionidOf(code);
        Store.User owner = s.userByUnionid(unionid);
        // Binding the WeChat the user already holds passes; any other WeChat this user had is
        // replaced.
        if (owner != null && owner != r.user) return b.fail(r, -1, "该微信已绑定其他账号");
        r.user.wxUnionid = unionid;
        r.user.wxOpenid = openidOf(unionid);
        // The current token is returned; binding does not issue a new one.
        return b.ok(r, b.userModel(r.user, r.token), "绑定成功");
    }

    /**
     * One-key login sends a carrier token that only the carrier can turn into a phone number. No
     * carrier service exists here (and the one-key SDK stand-in never hands out a token), so no
     * carrier token can be verified and the app is told to use another way to log in.
     */
    private Req.Resp syLogin(Req r) {
        // A blank token and any other token both fail; only the message differs.
        if (r.get("token", "").isBlank()) return b.fail(r, -1, "本机号码认证失败");
        return b.fail(r, -1, "本机号码认证不可用，请使用其他方式登录");
    }

    // ---- profile ------------------------------------------------------------------------------

    private Req.Resp userInfo(Req r) {
        if (r.user == null) return b.needLogin(r);
        return b.ok(r, b.userModel(r.user, r.token));
    }

    private Req.Resp updateUser(Req r) {
        if (r.user == null) return b.needLogin(r);
        // Without a default, get gives null for an absent field, which means leave that field as
        // it is.
        String name = r.get("name");
        String image = r.get("image");
        if (name == null && image == null) return b.fail(r, -1, "没有要修改的内容");
        if (name != null) {
            name = name.trim();
            // codePointCount counts characters, not UTF-16 units, so a name of 20 emoji fits even
            // though it is 40 chars long.
            if (name.isEmpty() || name.codePointCount(0, name.length()) > 20) return b.fail(r, -1, "昵称长度为1-20个字符");
        }
        // Only absolute http or https addresses are accepted as an avatar.
        if (image != null && !image.startsWith("http://") && !image.startsWith("https://")) return b.fail(r, -1, "头像地址不正确");
        // Both fields are validated before either is written, so a bad image also leaves the name
        // unchanged.
        if (name != null) r.user.name = name;
        if (image != null) r.user.image = image;
        return b.ok(r, null, "修改成功");
    }

    private Req.Resp userCancel(Req r) {
        if (r.user == null) return b.needLogin(r);
        s.remove(r.user);
        // The answer data is 1, with no user model, since the account is gone.
        return b.ok(r, 1, "账号已注销");
    }

    // ---- family -------------------------------------------------------------------------------

    private Req.Resp familyMemberInfo(Req r) {
        if (r.user == null) return b.needLogin(r);
        JsonArray family = new JsonArray();
        // The user always comes first, with relation 1 and the id f followed by the user id.
        family.add(J.obj("appl_rel_name", "本人", "appl_rel", "1", "id", "f" + r.user.id, "name", r.user.name,
                "sex", r.user.gender, "uid", String.valueOf(r.user.id), "img", r.user.image));
        for (JsonObject m : r.user.family) {
            JsonObject row = J.copy(m);
            // The copy has id_card removed, so the answer hides the card number while the stored
            // member keeps it.
            row.remove("id_card");
            family.add(row);
        }
        return b.ok(r, J.obj("family", family));
    }

    private Req.Resp addFamilyMember(Req r) {
        if (r.user == null) return b.needLogin(r);
        String name = r.get("name", "").trim();
        // Upper-casing lets a final lowercase x match the pattern and compare equal to a stored X.
        String idCard = r.get("id_card", "").trim().toUpperCase();
        String rel = r.get("appl_rel", "").trim();
        // The relation code is looked up in the family_relations content; an unknown code gives a
        // name that fails the emptiness check below.
        String relName = J.str(J.objAt(b.content, "family_relations"), rel);
        if (name.isEmpty()) return b.fail(r, -1, "姓名不能为空");
        if (!ID_CARD.matcher(idCard).matches()) return b.fail(r, -1, "身份证格式不合法");
        // Relation 1 is the self row that familyMemberInfo adds, so it cannot be added as a
        // member.
        if (relName.isEmpty() || "1".equals(rel)) return b.fail(r, -1, "与您的关系不正确");
        // Duplicates are found by card number within this user's family only; the same card may
        // appear under another user.
        for (JsonObject m : r.user.family) {
            if (idCard.equals(J.str(m, "id_card"))) return b.fail(r, -1, "该成员已添加");
        }
        // The sex digit of an identity card: the 17th of 18 digits, or the last of 15; odd is male.
        char sexDigit = idCard.length() == 18 ? idCard.charAt(16) : idCard.charAt(14);
        // The character code minus '0' gives the digit, for example 3 gives 1 and so sex 1, while
        // 4 gives 0 and so sex 2. The member id is f, the user id, a dash and the next store
        // sequence number.
        JsonObject m = J.obj("appl_rel_name", relName, "appl_rel", rel, "id", "f" + r.user.id + "-" + s.seq(), "name", name,
                "sex", (sexDigit - '0') % 2 == 1 ? "1" : "2", "uid", String.valueOf(r.user.id), "img", "", "id_card", idCard);
        r.user.family.add(m);
        return b.ok(r, J.obj("id", J.str(m, "id")), "添加成功");
    }

    // ---- push ---------------------------------------------------------------------------------

    private Req.Resp pushChannelUser(Req r) {
        String cid = r.get("cid", "").trim();
        if (cid.isEmpty()) return b.fail(r, -1, "cid不能为空");
        // A logged-in caller owns the id as u:<user id>, otherwise as d:<deviceId header>.
        String owner = r.user != null ? "u:" + r.user.id : "d:" + r.header("deviceId");
        // A client id belongs to one owner at a time: logging in or out moves it.
        for (Set<String> ids : s.pushClients.values()) ids.remove(cid);
        // After the id has been taken from every owner it is added to this owner's set; a
        // LinkedHashSet keeps the ids in the order they were added. Sets left empty are not
        // removed.
        Set<String> ids = s.pushClients.computeIfAbsent(owner, k -> new LinkedHashSet<>());
        ids.add(cid);
        // The answer lists every client id this owner now holds, not only the one just sent.
        return b.ok(r, J.strings(ids));
    }

    // ---- mine page, points and member level ---------------------------------------------------

    private Req.Resp myPage(Req r) {
        JsonObject mine = J.objAt(b.content, "mine");
        List<JsonObject> list = new ArrayList<>();
        JsonArray levels = new JsonArray();
        // Each member level from the vip content gets the same route and empty show fields before
        // it is listed.
        for (JsonObject l : J.list(J.objAt(b.content, "vip"), "levels")) {
            levels.add(J.fill(J.copy(l), "route", Backend.route("bx_vip_system", "n_login", "1"), "show_frequency", "", "show_num", ""));
        }
        // The member-level section comes first and the common-functions section second; both
        // appear whether or not the caller is logged in.
        list.add(J.obj("type", "vip", "name", "会员等级", "details", levels, "route", Backend.route("bx_vip_system", "n_login", "1")));
        list.add(J.obj("type", "systems", "name", "常用功能", "details", details(J.list(mine, "systems")), "route", null));
        if (r.user != null) {
            // Policies belong to an account, so the section is only there for a logged-in user.
            JsonObject policy = J.objAt(mine, "my_policy");
            list.add(J.obj("type", "my_policy", "name", J.str(policy, "name"), "details", details(J.list(policy, "details")),
                    "route", policy.get("route")));
        }
        return b.ok(r, J.obj("list", J.arr(list)));
    }

    /**
     * Each row gets the same set of listing keys through J.fill before it is added.
     */
    private static JsonArray details(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject d : rows) {
            out.add(J.fill(J.copy(d), "high_integral", "", "id", "", "level", "", "low_integral", "", "name", "", "image", "",
                    "show_frequency", "", "show_num", "", "title", ""));
        }
        return out;
    }

    /** Points are granted for the calendar year: all of them lapse on 31 December. */
    static JsonObject pointState(Store.User u, int warnDays) {
        // Today is taken in Store.ZONE, and the expiry is 31 December of that same year.
        LocalDate today = LocalDate.now(Store.ZONE);
        LocalDate expire = LocalDate.of(today.getYear(), 12, 31);
        // With warnDays 30, point_status becomes 1 once 30 or fewer days are left; a user with no
        // points never gets the warning.
        boolean soon = u.points > 0 && ChronoUnit.DAYS.between(today, expire) <= warnDays;
        // will_expire_point equals all of the points because they all lapse on the same day.
        return J.obj("expire_date", expire.toString(), "point", String.valueOf(u.points),
                "point_status", soon ? "1" : "0", "will_expire_point", String.valueOf(u.points));
    }

    private Req.Resp pointExpireNotice(Req r) {
        if (r.user == null) return b.needLogin(r);
        // The warning window comes from the settings content and defaults to 30 days.
        return b.ok(r, pointState(r.user, J.num(J.objAt(b.content, "settings"), "point_expire_warn_days", 30)));
    }

    private JsonObject vipState(Store.User u) {
        JsonObject p = pointState(u, J.num(J.objAt(b.content, "settings"), "point_expire_warn_days", 30));
        // vipState reuses pointState, so the points and the warning flag agree with
        // pointExpireNotice.
        return J.obj("point", J.str(p, "point"), "point_status", J.str(p, "point_status"), "uid", String.valueOf(u.id),
                "vip_status", u.vipStatus, "vip_time", u.vipTime);
    }

    private Req.Resp checkPointUserVip(Req r) {
        if (r.user == null) return b.needLogin(r);
        return b.ok(r, vipState(r.user));
    }

    private Req.Resp upgradePointUserVip(Req r) {
        if (r.user == null) return b.needLogin(r);
        // Upgrading again keeps the first vipTime, so repeated calls do not move the join time.
        if (!"1".equals(r.user.vipStatus)) {
            r.user.vipStatus = "1";
            r.user.vipTime = Store.now();
        }
        return b.ok(r, vipState(r.user), "已加入积分会员");
    }

    private Req.Resp familyPolicyRecommendImage(Req r) {
        if (r.user == null) return b.needLogin(r);
        return b.ok(r, J.copy(J.objAt(J.objAt(b.content, "mine"), "family_recommend")));
    }

    // ---- avatar upload ------------------------------------------------------------------------

    /**
     * The multipart avatar upload (https://upload.example/upload, part "filename"). Answers the
     * upload service's own JSON, {"Code":"0","Data":url,"Msg":...}, not the ApiResponse envelope;
     * the file is then served at Data by this server. The app's multipart writer ends some lines
     * with LF only, so the parser accepts LF as well as CRLF.
     */
    Req.Resp upload(Req r) {
        // Failures use the upload service's shape with Code -1, the same as success, not the
        // ApiResponse envelope.
        if (r.user == null) return Req.Resp.json(J.GSON.toJson(J.obj("Code", "-1", "Data", "", "Msg", "请先登录")));
        String type = r.header("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        if (!"POST".equals(r.method) || bi < 0) return Req.Resp.json(J.GSON.toJson(J.obj("Code", "-1", "Data", "", "Msg", "上传失败")));
        // Quotes are removed, so boundary="abc" gives abc, and the delimiter is built from it with
        // a leading double dash.
        String boundary = type.substring(bi + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 maps each character of the boundary to exactly one byte, matching the raw
        // body.
        byte[][] part = filePart(r.body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        // A missing file part or an empty file both fail.
        if (part == null || part[1].length == 0) return Req.Resp.json(J.GSON.toJson(J.obj("Code", "-1", "Data", "", "Msg", "上传失败")));
        String headers = new String(part[0], StandardCharsets.UTF_8);
        String fileName = between(headers, "filename=\"", "\"");
        // The file name is URL-decoded; when none is given it becomes empty, which leads to the
        // jpg extension.
        fileName = URLDecoder.decode(fileName == null ? "" : fileName, StandardCharsets.UTF_8);
        // The extension is taken after the last dot and lowercased, so Me.PNG gives png.
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        // Any extension that is not 1 to 5 lowercase letters or digits falls back to jpg.
        if (!ext.matches("[a-z0-9]{1,5}")) ext = "jpg";
        // A newline is appended so that a Content-Type on the last header line is still found;
        // trimming then also drops a trailing CR.
        String media = between(headers + "\n", "Content-Type:", "\n");
        // With no type given, png files get image/png and all others get image/jpeg.
        media = media == null || media.isBlank() ? ("png".equals(ext) ? "image/png" : "image/jpeg") : media.trim();
        // The user id and the sequence number keep names from colliding, for example
        // avatar_7_15.png.
        String stored = "avatar_" + r.user.id + "_" + s.seq() + "." + ext;
        // The file is kept in memory as {media type, bytes} under the stored name.
        s.uploads.put(stored, new Object[]{media, part[1]});
        return Req.Resp.json(J.GSON.toJson(J.obj("Code", "0", "Data", "https://upload.example/files/" + stored, "Msg", "上传成功")));
    }

    /** The first part with a filename: {header bytes, content bytes}, or null. */
    private static byte[][] filePart(byte[] body, byte[] delimiter) {
        // Each delimiter starts a part that runs to the next delimiter.
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            int next = indexOf(body, delimiter, start);
            // A part needs a following delimiter; the closing one also counts, since it begins
            // with the same bytes.
            if (next < 0) break;
            int headEnd = -1;
            int skip = 0;
            // The header ends at the earliest of the three blank-line forms inside this part, and
            // skip records its length so the content starts right after it.
            for (String sep : new String[]{"\r\n\r\n", "\n\r\n", "\n\n"}) {
                int i = indexOf(body, sep.getBytes(StandardCharsets.ISO_8859_1), start);
                if (i >= 0 && i < next && (headEnd < 0 || i < headEnd)) {
                    headEnd = i;
                    skip = sep.length();
                }
            }
            if (headEnd >= 0) {
                byte[] head = java.util.Arrays.copyOfRange(body, start, headEnd);
                if (new String(head, StandardCharsets.ISO_8859_1).contains("filename=")) {
                    int end = next;
                    // The line break before the next delimiter, LF or CRLF, belongs to the framing
                    // and is cut from the content.
                    if (end > 0 && body[end - 1] == '\n') end--;
                    if (end > 0 && body[end - 1] == '\r') end--;
                    // Math.max stops the range from going negative when the content is empty.
                    return new byte[][]{head, java.util.Arrays.copyOfRange(body, headEnd + skip, Math.max(end, headEnd + skip))};
                }
            }
            // Parts without a filename, such as plain form fields, are skipped.
            at = next;
        }
        return null;
    }

    /**
     * A plain byte-by-byte search; from is clamped to 0, and a needle longer than the data gives
     * -1.
     */
    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Gives the text between the first a and the next z after it, or null if either is missing.
     */
    private static String between(String s, String a, String z) {
        int i = s.indexOf(a);
        if (i < 0) return null;
        int j = s.indexOf(z, i + a.length());
        return j < 0 ? null : s.substring(i + a.length(), j);
    }

    /**
     * Gives the digest as 64 lowercase hex characters; every Java platform must provide SHA-256,
     * so the catch is not expected to run.
     */
    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
