// Part of the server stand-in: identity, roles and certification. Real-name and company
// certifications are kept on the user's record (what getUserDetail answers), the roles a user
// holds in "memberRoles" records (one per user and role code). OCR reads the text chunks of the
// uploaded PNG (keys as the result's fields); the face check compares the face photo with the
// ID card photo recognized for that ID number.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class CertificationRoutes {
    static final int ROLE_DRIVER = 2;
    static final int ROLE_OWNER = 3;

    private final StandInServer server;

    CertificationRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "mt/mtMember/getMember", this::member);
        server.route("GET", "vision/ai/vision-idcard/web/service/frontIdentity", call -> {
            JsonObject result = ocr(call, "idNumber", "未识别到身份证人像面", "dob");
            JsonObject photo = new JsonObject();
            photo.addProperty("fileId", call.param("imgFileUrlOrFileId"));
            photo.add("idNumber", result.get("idNumber"));
            photo.add("name", result.get("name"));
            server.insert("idCardPhotos", photo);
            return result;
        });
        server.route("GET", "vision/ai/vision-idcard/web/service/backIdentity",
                call -> ocr(call, "signGov", "未识别到身份证国徽面", "signDate", "expireDate"));
        server.route("GET", "vision/ai/vision-dl/web/service/identity",
                call -> ocr(call, "licenseNumber", "未识别到驾驶证", "startDate", "vaildYear"));
        server.route("GET", "vision/ai/vision-bl/web/service/identity",
                call -> ocr(call, "scn", "未识别到营业执照", "startDate", "validDate"));
        server.route("POST", "vision/open/ai/vision-face/web/service/personVerify", this::verifyFace);
        server.route("POST", "userinfo/personal/realname/submit", this::submitPersonal);
        server.route("POST", "userinfo/enterprise/realname/submit", this::submitCompany);
        server.route("POST", "userinfo/user/face/verified/improving/submit", this::submitFace);
        server.route("POST", "vehicle/owner/per/register/apply", call -> applyOwner(call, 0));
        server.route("POST", "vehicle/owner/ent/register/apply", call -> applyOwner(call, 1));
        server.route("GET", "vehicle/driver/apply/latest/get/by/uid", call -> {
            call.requireUser();
            JsonObject latest = null;
            for (JsonObject apply : server.collection("driverApplies")) {
                if (apply.get("uid").getAsString().equals(call.param("uid"))) {
                    latest = apply;
                }
            }
            return latest;
        });
        server.route("GET", "logink/logink/w/service/queryPersonCreditResponse", this::personCredit);
        server.route("POST", "vehicle/driver/register/apply", this::applyDriver);
        // The vehicle account the platform created ("proofreads": userId, vehicleDto, ...).
        server.route("GET", "vehicle/vc/proofread/data/get/by/current", call -> proofread(call.requireUser()));
        server.route("GET", "vehicle/vc/proofread/vehicle/owner/match/by/mobile",
                call -> ownerDetail(server.find("users", "phone", call.require("mobile", "请输入手机号"))));
        server.route("POST", "vehicle/vc/proofread/vehicle/owner/match", call -> {
            String idNo = call.require("idNo", "请输入身份证号");
            synchronized (server.collection("users")) {
                for (JsonObject user : server.collection("users")) {
                    if (idNo.equals(asString(user.getAsJsonObject("userInfo").get("certNo")))) {
                        return ownerDetail(user);
                    }
                }
            }
            return null;
        });
        // The owner of the vehicle: a new owner account from the form, an update of one, or a bind.
        server.route("POST", "vehicle/vc/proofread/vehicle/owner/register", call -> {
            JsonObject record = proofreadOf(call, call.param("vehicleId"));
            JsonObject form = call.json().getAsJsonObject("regForm");
            String mobile = asString(form.get("mobile"));
            if (mobile == null || server.find("users", "phone", mobile) != null) {
                throw new StandInServer.Failure("该手机号已注册");
            }
            JsonObject owner = new JsonObject();
            String userId = String.valueOf(10_000_000 + server.collection("users").size());
            owner.addProperty("id", userId);
            owner.addProperty("userId", userId);
            owner.add("username", form.get("username"));
            owner.addProperty("phone", mobile);
            owner.addProperty("userType", 3);
            JsonObject info = new JsonObject();
            info.addProperty("mobile", mobile);
            info.addProperty("verified", 0);
            owner.add("userInfo", info);
            owner.add("perExtInfo", new JsonObject());
            server.insert("users", owner);
            return setOwner(record, owner, form.getAsJsonObject("idCardInfo"), form.getAsJsonArray("bankAcctList").get(0).getAsJsonObject());
        });
        server.route("POST", "vehicle/vc/proofread/vehicle/owner/mod", call -> {
            JsonObject record = proofreadOf(call, call.param("vehicleId"));
            JsonObject owner = server.find("users", "userId", call.require("uid", "未找到车主"));
            if (owner == null) {
                throw new StandInServer.Failure("未找到车主");
            }
            return setOwner(record, owner, call.json().getAsJsonObject("idCardInfo"), call.json().getAsJsonObject("bankAcct"));
        });
        server.route("POST", "vehicle/vc/proofread/vehicle/owner/bind", call -> {
            JsonObject record = proofreadOf(call, call.param("vehicleId"));
            JsonObject owner = server.find("users", "userId", call.require("uid", "未找到车主"));
            if (owner == null) {
                throw new StandInServer.Failure("未找到车主");
            }
            record.add("ownerUserDetailDto", ownerDetail(owner).get("ownerUserDetailDto"));
            return null;
        });
        // The vehicle's data as the account checked it on the car screens.
        server.route("POST", "vehicle/vc/proofread/vehicle/info/mod", call -> {
            JsonObject record = proofreadOf(call, call.param("id"));
            JsonObject vehicle = record.getAsJsonObject("vehicleDto");
            for (Map.Entry<String, JsonElement> field : call.json().entrySet()) {
                vehicle.add(field.getKey(), field.getValue());
            }
            return null;
        });
        server.route("POST", "vehicle/vc/proofread/vehicle/owner/authz/driver", call -> {
            JsonObject record = proofread(call.requireUser());
            if (record == null) {
                throw new StandInServer.Failure("未找到待校对的车辆");
            }
            JsonObject driver = call.json();
            if (asString(driver.get("driverLicenseNo")) == null) {
                throw new StandInServer.Failure("请上传驾驶证");
            }
            record.add("ownerDriverDto", driver);
            return null;
        });
        server.route("POST", "vehicle/vc/proofread/vehicle/confirm", call -> {
            JsonObject record = proofread(call.requireUser());
            if (record == null || record.getAsJsonObject("vehicleDto") == null
                    || !record.getAsJsonObject("vehicleDto").get("id").getAsString().equals(call.param("vehicleId"))) {
                throw new StandInServer.Failure("未找到待校对的车辆");
            }
            record.addProperty("confirmed", true);
            return null;
        });
    }

    /** The signed-in vehicle account's proofread record, or no data when the platform made none. */
    private JsonObject proofread(JsonObject user) {
        return server.find("proofreads", "userId", user.get("userId").getAsString());
    }

    /** The signed-in account's proofread record for the vehicle the app names. */
    private JsonObject proofreadOf(StandInServer.Call call, String vehicleId) throws Exception {
        JsonObject record = proofread(call.requireUser());
        if (record == null || record.getAsJsonObject("vehicleDto") == null
                || !record.getAsJsonObject("vehicleDto").get("id").getAsString().equals(vehicleId)) {
            throw new StandInServer.Failure("未找到待校对的车辆");
        }
        return record;
    }

    /** Keeps the owner's ID card on the owner's record and the payout account on the proofread record. */
    private static Object setOwner(JsonObject record, JsonObject owner, JsonObject idCard, JsonObject bank) {
        owner.getAsJsonObject("userInfo").add("certNo", idCard.get("idNo"));
        owner.getAsJsonObject("userInfo").add("realname", idCard.get("name"));
        if (owner.getAsJsonObject("perExtInfo") == null) {
            owner.add("perExtInfo", new JsonObject());
        }
        owner.getAsJsonObject("perExtInfo").add("idCardInfo", idCard);
        if (asString(bank.get("id")) == null) {
            bank.addProperty("id", "BA" + owner.get("userId").getAsString());
        }
        record.add("ownerUserDetailDto", ownerDetail(owner).get("ownerUserDetailDto"));
        record.add("ownerBankAcct", bank);
        return null;
    }

    /** A user as the owner part of the proofread data. */
    private static JsonObject ownerDetail(JsonObject user) {
        if (user == null) {
            return null;
        }
        JsonObject detail = new JsonObject();
        detail.add("uid", user.get("userId"));
        detail.add("userInfo", user.get("userInfo"));
        detail.add("perExtInfo", user.get("perExtInfo"));
        JsonObject info = new JsonObject();
        info.add("ownerUserDetailDto", detail);
        return info;
    }

    /** The roles and certification state of the signed-in user. */
    private Object member(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        int nature = intOf(user, "userNature", -1);
        JsonObject member = new JsonObject();
        member.addProperty("userNature", nature);
        member.add("userId", user.get("userId"));
        member.add("userName", user.get("username"));
        member.addProperty("verified", intOf(user.getAsJsonObject("userInfo"), "verified", 0));
        member.addProperty("faceVerified", intOf(user, "faceVerified", 0));
        member.addProperty("faceVerifiedOpen", "1");
        JsonArray roles = new JsonArray();
        for (int code : new int[]{ROLE_DRIVER, ROLE_OWNER}) {
            JsonObject role = role(user, code);
            if (role == null) {
                role = new JsonObject();
                role.addProperty("code", code);
                role.addProperty("text", roleText(code, nature));
                role.addProperty("isAuth", false);
            }
            roles.add(role);
        }
        // Roles granted elsewhere than this app's certification, e.g. a truck boss (4).
        synchronized (server.collection("memberRoles")) {
            for (JsonObject role : server.collection("memberRoles")) {
                int code = role.get("code").getAsInt();
                if (code != ROLE_DRIVER && code != ROLE_OWNER && role.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                    roles.add(role);
                }
            }
        }
        member.add("userRoles", roles);
        return member;
    }

    private JsonObject role(JsonObject user, int code) {
        synchronized (server.collection("memberRoles")) {
            for (JsonObject role : server.collection("memberRoles")) {
                if (role.get("userId").getAsString().equals(user.get("userId").getAsString())
                        && role.get("code").getAsInt() == code) {
                    return role;
                }
            }
        }
        return null;
    }

    private void grantRole(JsonObject user, int code, int userClassify) {
        JsonObject role = role(user, code);
        if (role == null) {
            role = new JsonObject();
            role.add("userId", user.get("userId"));
            role.addProperty("code", code);
            server.insert("memberRoles", role);
        }
        role.addProperty("text", roleText(code, intOf(user, "userNature", -1)));
        role.addProperty("isAuth", true);
        JsonObject data = new JsonObject();
        data.add("uid", user.get("userId"));
        data.add("name", user.get("realname"));
        data.add("tel", user.get("phone"));
        data.addProperty("userClassify", userClassify);
        role.add("data", data);
    }

    private static String roleText(int code, int nature) {
        return code == ROLE_DRIVER ? "驾驶员" : nature == 1 ? "物流公司" : "车主";
    }

    /**
     * Reads the text chunks of the uploaded image as the recognized fields; dates ("yyyy-MM-dd")
     * of the named fields become epoch milliseconds as the app's Long fields take them.
     */
    private JsonObject ocr(StandInServer.Call call, String key, String failure, String... dateFields) throws Exception {
        call.requireUser();
        byte[] image = server.files.get(String.valueOf(call.param("imgFileUrlOrFileId")));
        if (image == null) {
            throw new StandInServer.Failure("图片不存在");
        }
        Map<String, String> text = pngText(image);
        if (!text.containsKey(key)) {
            throw new StandInServer.Failure(failure);
        }
        JsonObject result = new JsonObject();
        List<String> dates = Arrays.asList(dateFields);
        for (Map.Entry<String, String> entry : text.entrySet()) {
            if (dates.contains(entry.getKey())) {
                result.addProperty(entry.getKey(), millis(entry.getValue()));
            } else {
                result.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    static long millis(String date) {
        if (date.matches("\\d+")) {
            return Long.parseLong(date);
        }
        return LocalDate.parse(date).atStartOfDay(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
    }

    /** The tEXt and iTXt chunks of a PNG, keyword → text. */
    static Map<String, String> pngText(byte[] png) {
        Map<String, String> text = new LinkedHashMap<>();
        int at = 8;
        while (png.length > 8 && at + 8 <= png.length) {
            int length = ((png[at] & 0xff) << 24) | ((png[at + 1] & 0xff) << 16) | ((png[at + 2] & 0xff) << 8) | (png[at + 3] & 0xff);
            String type = new String(png, at + 4, 4, StandardCharsets.ISO_8859_1);
            int start = at + 8;
            if (length < 0 || start + length > png.length) {
                break;
            }
            if (type.equals("tEXt") || type.equals("iTXt")) {
                int zero = start;
                while (zero < start + length && png[zero] != 0) {
                    zero++;
                }
                String keyword = new String(png, start, zero - start, StandardCharsets.ISO_8859_1);
                int value = zero + 1;
                if (type.equals("iTXt")) {
                    value += 2; // compression flag and method
                    for (int nulls = 0; nulls < 2 && value < start + length; value++) {
                        if (png[value] == 0) {
                            nulls++;
                        }
                    }
                    text.put(keyword, new String(png, value, start + length - value, StandardCharsets.UTF_8));
                } else {
                    text.put(keyword, new String(png, value, start + length - value, StandardCharsets.UTF_8));
                }
            }
            at = start + length + 4;
        }
        return text;
    }

    /** Compares the face photo with the ID card photo recognized for the ID number: 0..100. */
    private Object verifyFace(StandInServer.Call call) throws Exception {
        String idNumber = call.require("idNumber", "身份证号不能为空");
        String faceId = call.require("imgFileUrlOrFileId", "请上传人脸照片");
        JsonObject photo = null;
        for (JsonObject candidate : server.collection("idCardPhotos")) {
            if (idNumber.equals(asString(candidate.get("idNumber")))) {
                photo = candidate;
            }
        }
        if (photo == null) {
            // A user verified earlier: the ID card kept with the real name.
            synchronized (server.collection("users")) {
                for (JsonObject user : server.collection("users")) {
                    JsonObject per = user.getAsJsonObject("perExtInfo");
                    JsonObject card = per == null ? null : per.getAsJsonObject("idCardInfo");
                    if (card != null && idNumber.equals(asString(card.get("idNo"))) && asString(card.get("frontImgId")) != null) {
                        photo = new JsonObject();
                        photo.add("fileId", card.get("frontImgId"));
                        photo.add("name", card.get("name"));
                    }
                }
            }
        }
        if (photo == null) {
            throw new StandInServer.Failure("未找到该身份证号的证件照");
        }
        if (call.param("name") != null && !call.param("name").equals(asString(photo.get("name")))) {
            throw new StandInServer.Failure("姓名与身份证号不一致");
        }
        byte[] face = server.files.get(faceId);
        byte[] card = server.files.get(photo.get("fileId").getAsString());
        if (face == null || card == null) {
            throw new StandInServer.Failure("图片不存在");
        }
        int score = similarity(face, card);
        JsonObject check = new JsonObject();
        check.addProperty("fileId", faceId);
        check.addProperty("idNumber", idNumber);
        check.addProperty("score", score);
        server.insert("faceChecks", check);
        return score;
    }

    /** Share of equal bits of the two images' 16x16 average hashes, in percent. */
    static int similarity(byte[] a, byte[] b) throws Exception {
        boolean[] x = averageHash(a), y = averageHash(b);
        if (x == null || y == null) {
            return 0;
        }
        int same = 0;
        for (int i = 0; i < x.length; i++) {
            same += x[i] == y[i] ? 1 : 0;
        }
        return same * 100 / x.length;
    }

    private static boolean[] averageHash(byte[] bytes) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            return null;
        }
        BufferedImage small = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = small.createGraphics();
        g.drawImage(image, 0, 0, 16, 16, null);
        g.dispose();
        int[] grey = new int[256];
        long sum = 0;
        for (int i = 0; i < 256; i++) {
            int rgb = small.getRGB(i % 16, i / 16);
            grey[i] = (((rgb >> 16) & 0xff) * 30 + ((rgb >> 8) & 0xff) * 59 + (rgb & 0xff) * 11) / 100;
            sum += grey[i];
        }
        boolean[] hash = new boolean[256];
        for (int i = 0; i < 256; i++) {
            hash[i] = grey[i] * 256L > sum;
        }
        return hash;
    }

    /** A face photo counts once the comparison above scored it over 85. */
    private void requireFaceChecked(JsonElement gids) throws StandInServer.Failure {
        if (gids == null || !gids.isJsonArray() || gids.getAsJsonArray().size() == 0) {
            throw new StandInServer.Failure("请先进行人脸识别");
        }
        for (JsonElement gid : gids.getAsJsonArray()) {
            JsonObject check = server.find("faceChecks", "fileId", gid.getAsString());
            if (check == null || check.get("score").getAsInt() <= 85) {
                throw new StandInServer.Failure("人脸验证未通过");
            }
        }
    }

    private Object submitPersonal(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        JsonObject card = call.json().getAsJsonObject("idCardInfo");
        if (card == null || asString(card.get("idNo")) == null || asString(card.get("name")) == null) {
            throw new StandInServer.Failure("请填写身份证信息");
        }
        if (card.has("faceVerifiedGidList")) {
            requireFaceChecked(card.get("faceVerifiedGidList"));
            user.addProperty("faceVerified", 1);
        }
        JsonObject stored = describeCard(card);
        JsonObject per = new JsonObject();
        for (String field : new String[]{"name", "idNo", "province", "province_", "city", "city_", "county", "county_", "address"}) {
            per.add(field, stored.get(field));
        }
        per.add("userId", user.get("userId"));
        per.add("idCardInfo", stored);
        user.add("perExtInfo", per);
        user.add("realname", card.get("name"));
        user.addProperty("userNature", 0);
        JsonObject info = user.getAsJsonObject("userInfo");
        info.add("name", card.get("name"));
        info.add("certNo", card.get("idNo"));
        info.addProperty("userClassify", 0);
        info.addProperty("verified", 1);
        return null;
    }

    private Object submitCompany(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        JsonObject request = call.json();
        JsonObject ent = request.getAsJsonObject("entInfo");
        JsonObject card = request.getAsJsonObject("bizIdCardInfo");
        if (ent == null || asString(ent.get("name")) == null || asString(ent.get("creditCode")) == null) {
            throw new StandInServer.Failure("请填写企业信息");
        }
        if (card == null || asString(card.get("idNo")) == null) {
            throw new StandInServer.Failure("请填写法人身份证信息");
        }
        if (card.has("faceVerifiedGidList")) {
            requireFaceChecked(card.get("faceVerifiedGidList"));
            user.addProperty("faceVerified", 1);
        }
        JsonObject stored = ent.deepCopy();
        stored.addProperty("province_", server.areaName(asString(ent.get("province"))));
        stored.addProperty("city_", server.areaName(asString(ent.get("city"))));
        stored.addProperty("county_", server.areaName(asString(ent.get("county"))));
        stored.add("bizName", card.get("name"));
        stored.add("bizIdNo", card.get("idNo"));
        stored.add("bizIdCardInfo", describeCard(card));
        stored.add("userId", user.get("userId"));
        if (asString(ent.get("licenseImgId")) != null) {
            stored.addProperty("licenseImgUrl", server.baseUrl() + "dfs/open/files/download/" + ent.get("licenseImgId").getAsString());
        }
        user.add("entExtInfo", stored);
        user.add("realname", ent.get("name"));
        user.addProperty("userNature", 1);
        JsonObject info = user.getAsJsonObject("userInfo");
        info.add("name", ent.get("name"));
        info.add("bizName", card.get("name"));
        info.add("certNo", ent.get("creditCode"));
        info.addProperty("userClassify", 1);
        info.addProperty("verified", 1);
        return null;
    }

    /** The ID card as the detail call returns it: the request's fields plus names and photo urls. */
    private JsonObject describeCard(JsonObject card) throws Exception {
        JsonObject stored = card.deepCopy();
        stored.addProperty("gender_", server.dictionaryText("Gender", asString(card.get("gender"))));
        stored.addProperty("nation_", server.dictionaryText("Nationality", asString(card.get("nation"))));
        stored.addProperty("province_", server.areaName(asString(card.get("province"))));
        stored.addProperty("city_", server.areaName(asString(card.get("city"))));
        stored.addProperty("county_", server.areaName(asString(card.get("county"))));
        for (String side : new String[]{"front", "back"}) {
            String id = asString(card.get(side + "ImgId"));
            if (id != null) {
                stored.addProperty(side + "ImgUrl", server.baseUrl() + "dfs/open/files/download/" + id);
            }
        }
        return stored;
    }

    private Object submitFace(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        JsonElement gids = call.json().get("faceVerifiedGidList");
        requireFaceChecked(gids);
        user.addProperty("faceVerified", 1);
        user.add("faceVerifiedGidList", gids);
        return null;
    }

    /** Owner (0, needs the personal real name) or logistics company (1, needs the company one). */
    private Object applyOwner(StandInServer.Call call, int userClassify) throws Exception {
        JsonObject user = call.requireUser();
        int nature = intOf(user, "userNature", -1);
        if (intOf(user.getAsJsonObject("userInfo"), "verified", 0) != 1 || nature != userClassify) {
            throw new StandInServer.Failure(userClassify == 0 ? "请先完成个人实名认证" : "请先完成企业认证");
        }
        if (intOf(user, "faceVerified", 0) != 1) {
            throw new StandInServer.Failure("请先完成人脸识别");
        }
        grantRole(user, ROLE_OWNER, userClassify);
        return null;
    }

    /** The qualification certificates on record for the ID number: those of earlier driver applies. */
    private Object personCredit(StandInServer.Call call) throws Exception {
        call.requireUser();
        String idNo = call.require("identityDocumentNumber", "请输入身份证号");
        JsonObject body = new JsonObject();
        body.addProperty("identityDocumentNumber", idNo);
        body.addProperty("nameOfPerson", call.param("nameOfPerson"));
        JsonArray certificates = new JsonArray();
        for (JsonObject cert : server.collection("qualificationCertificates")) {
            if (idNo.equals(asString(cert.get("identityDocumentNumber")))) {
                certificates.add(cert);
            }
        }
        body.add("qualificationCertificateInformation", certificates);
        JsonObject result = new JsonObject();
        result.add("body", body);
        return result;
    }

    private Object applyDriver(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        JsonObject request = call.json();
        if (intOf(user.getAsJsonObject("userInfo"), "verified", 0) != 1) {
            throw new StandInServer.Failure("请先完成实名认证");
        }
        if (!String.valueOf(user.get("realname").getAsString()).equals(asString(request.get("name")))) {
            throw new StandInServer.Failure("驾驶员姓名与实名信息不一致");
        }
        if (asString(request.get("driverLicenseNo")) == null) {
            throw new StandInServer.Failure("请上传驾驶证");
        }
        request.add("uid", user.get("userId"));
        request.addProperty("applyStatus", 1);
        request.addProperty("registerDate", System.currentTimeMillis());
        request.addProperty("drivingType_", request.has("drivingType") ? request.get("drivingType").getAsString() : "");
        request.addProperty("gender_", server.dictionaryText("Gender", asString(request.get("gender"))));
        if (asString(request.get("driverLicenseId")) != null) {
            request.addProperty("driverLicenseUrl", server.baseUrl() + "dfs/open/files/download/" + request.get("driverLicenseId").getAsString());
        }
        server.insert("driverApplies", request);
        grantRole(user, ROLE_DRIVER, intOf(user.getAsJsonObject("userInfo"), "userClassify", 0));
        return null;
    }


    static String asString(JsonElement element) {
        return element == null || element.isJsonNull() || element.getAsString().isEmpty() ? null : element.getAsString();
    }

    static int intOf(JsonObject object, String field, int fallback) {
        return object == null || !object.has(field) || object.get(field).isJsonNull() ? fallback : object.get(field).getAsInt();
    }
}
