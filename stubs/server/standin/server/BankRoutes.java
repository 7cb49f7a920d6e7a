// Part of the server stand-in: bank cards, billing information and receiving addresses. Each record
// is what the app sent plus its owner ("ownerUserId", "ownerId") and the names the list screens
// show (dictionary texts, area names, file urls). Bank-card OCR reads the text chunks of the
// uploaded PNG (keys as the result's fields: cardNumber, bankName); bank branches come from
// stubs/server/data/bankBranches.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class BankRoutes {
    private final StandInServer server;

    BankRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "vision/ai/vision-bc/web/service/identity", this::recognizeBankCard);
        server.route("POST", "paybase/web/cnasp/bank/cnasp/query", this::queryBranches);
        server.route("POST", "userinfo/bank/acct/my/list/search", call -> page(own(call, "bankCards")));
        server.route("POST", "userinfo/bank/acct/my/personal/add", call -> addBankCard(call, 0));
        server.route("POST", "userinfo/bank/acct/my/enterprise/add", call -> addBankCard(call, 1));
        server.route("POST", "userinfo/bank/acct/default/reset", call -> resetDefault(call, "bankCards"));
        server.route("POST", "userinfo/drawee/my/list/search", call -> page(own(call, "billingInfos")));
        server.route("POST", "userinfo/drawee/my/add", this::addBillingInfo);
        server.route("POST", "userinfo/drawee/default/reset", call -> resetDefault(call, "billingInfos"));
        server.route("GET", "userinfo/drawee/by/uid", call -> {
            call.requireUser();
            for (JsonObject info : owned("billingInfos", call.require("userId", "userId"))) {
                if (info.get("defaultFlag").getAsInt() == 1) {
                    return info;
                }
            }
            return null;
        });
        server.route("POST", "userinfo/consignee/address/my/list/search", call -> page(own(call, "receivingAddresses")));
        server.route("POST", "userinfo/consignee/address/my/add", call -> saveAddress(call, null));
        server.route("POST", "userinfo/consignee/address/mod", call -> saveAddress(call, ownRecord(call, "receivingAddresses", call.require("id", "id"))));
        server.route("POST", "userinfo/consignee/address/del", call -> {
            server.collection("receivingAddresses").remove(ownRecord(call, "receivingAddresses", call.require("id", "id")));
            return null;
        });
    }

    private Object recognizeBankCard(StandInServer.Call call) throws Exception {
        call.requireUser();
        byte[] image = server.files.get(String.valueOf(call.param("imgFileUrlOrFileId")));
        if (image == null) {
            throw new StandInServer.Failure("图片不存在");
        }
        JsonObject result = new JsonObject();
        // A real OCR service reads the card's printed digits; here only PNG tEXt chunks count, so
        // a photo without a cardNumber chunk fails with 未识别到银行卡.
        for (String[] chunk : pngText(image)) {
            result.addProperty(chunk[0], chunk[1]);
        }
        if (!result.has("cardNumber")) {
            throw new StandInServer.Failure("未识别到银行卡");
        }
        return result;
    }

    /** The branches of the bank in the city (adcode), whose name holds the key words. */
    private Object queryBranches(StandInServer.Call call) throws Exception {
        call.requireUser();
        String bankType = call.param("bankType");
        String adcode = call.param("adcode");
        String keyWords = call.param("keyWords");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(server.readData("bankBranches.json")).getAsJsonArray()) {
            JsonObject branch = element.getAsJsonObject();
            if ((bankType == null || bankType.equals(branch.get("bankType").getAsString()))
                    && (adcode == null || adcode.equals(branch.get("adcode").getAsString()))
                    && (keyWords == null || branch.get("name").getAsString().contains(keyWords.trim()))) {
                found.add(branch);
            }
        }
        return page(found);
    }

    /** type 0: a personal bank card; 1: an enterprise bank account. The user's first one is the default. */
    private Object addBankCard(StandInServer.Call call, int type) throws Exception {
        JsonObject user = call.requireUser();
        JsonObject card = call.json();
        for (String[] field : new String[][]{{"acctImgId", type == 0 ? "请上传银行卡" : "请上传开户许可证"},
                {"bankType", "请选择开户银行"}, {"openBankBranch", "请选择开户支行／分理处"},
                {"acctNo", type == 0 ? "请输入银行卡号" : "请输入银行账号"}, {"acctName", "请输入开户名"}, {"certNo", "请输入证件号码"}}) {
            if (text(card, field[0]) == null) {
                throw new StandInServer.Failure(field[1]);
            }
        }
        for (JsonObject mine : owned("bankCards", user.get("userId").getAsString())) {
            if (text(card, "acctNo").equals(text(mine, "acctNo"))) {
                throw new StandInServer.Failure("该账号已添加");
            }
        }
        own(user, card, "bankCards");
        card.addProperty("acctType", type);
        card.addProperty("acctType_", type == 0 ? "个人银行卡" : "企业银行账户");
        card.addProperty("bankType_", server.dictionaryText("BankType", text(card, "bankType")));
        card.addProperty("certType_", server.dictionaryText("BankCertType", text(card, "certType")));
        card.addProperty("acctImgUrl", fileUrl(text(card, "acctImgId")));
        card.addProperty("certImgUrl", fileUrl(text(card, "certImgId")));
        card.addProperty("status", 1);
        server.insert("bankCards", card);
        return card;
    }

    private Object addBillingInfo(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        JsonObject info = call.json();
        for (String[] field : new String[][]{{"evidenceFileId", "请上传开票凭证"}, {"bankName", "请输入开户银行"},
                {"bankAcctNo", "请输入银行账号"}, {"tel", "请输入联系电话"}, {"address", "请输入地址"}}) {
            if (text(info, field[0]) == null) {
                throw new StandInServer.Failure(field[1]);
            }
        }
        own(user, info, "billingInfos");
        info.addProperty("invoiceType_", server.dictionaryText("InvoiceType", text(info, "invoiceType")));
        info.addProperty("evidenceFileUrl", fileUrl(text(info, "evidenceFileId")));
        info.addProperty("certNo", text(info, "taxNo"));
        info.addProperty("status", 1);
        server.insert("billingInfos", info);
        return null;
    }

    private Object saveAddress(StandInServer.Call call, JsonObject stored) throws Exception {
        JsonObject user = call.requireUser();
        JsonObject address = call.json();
        for (String[] field : new String[][]{{"name", "请输入联系人"}, {"tel", "请输入联系人电话"},
                {"province", "请选择省市区"}, {"address", "请输入具体地址"}}) {
            if (text(address, field[0]) == null) {
                throw new StandInServer.Failure(field[1]);
            }
        }
        for (String area : new String[]{"province", "city", "county"}) {
            address.addProperty(area + "_", server.areaName(text(address, area)));
        }
        address.addProperty("updatedTime", System.currentTimeMillis());
        if (stored != null) {
            address.remove("id");
            for (String key : address.keySet()) {
                stored.add(key, address.get(key));
            }
            return null;
        }
        address.remove("id");
        address.addProperty("ownerUserId", user.get("userId").getAsString());
        address.addProperty("ownerId", user.get("userId").getAsString());
        address.addProperty("status", 1);
        address.addProperty("createdTime", System.currentTimeMillis());
        server.insert("receivingAddresses", address);
        return null;
    }

    /** Makes the user's record with the "id" query the only default one. */
    private Object resetDefault(StandInServer.Call call, String collection) throws Exception {
        JsonObject chosen = ownRecord(call, collection, call.require("id", "id"));
        for (JsonObject record : owned(collection, call.requireUser().get("userId").getAsString())) {
            record.addProperty("defaultFlag", record == chosen ? 1 : 0);
            record.addProperty("defaultFlag_", record == chosen ? "是" : "否");
        }
        return null;
    }

    /** Gives a new record its numeric id and owner; the user's first record becomes the default. */
    private void own(JsonObject user, JsonObject record, String collection) {
        String userId = user.get("userId").getAsString();
        boolean first = owned(collection, userId).isEmpty();
        record.addProperty("id", 1000L + server.collection(collection).size() + server.random.nextInt(1000) * 10000L);
        record.addProperty("ownerUserId", userId);
        record.addProperty("ownerId", Long.parseLong(userId));
        record.addProperty("defaultFlag", first ? 1 : 0);
        record.addProperty("defaultFlag_", first ? "是" : "否");
        record.addProperty("createdTime", System.currentTimeMillis());
    }

    private List<JsonObject> own(StandInServer.Call call, String collection) throws Exception {
        return owned(collection, call.requireUser().get("userId").getAsString());
    }

    private List<JsonObject> owned(String collection, String userId) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.collection(collection)) {
            for (JsonObject record : server.collection(collection)) {
                if (userId.equals(text(record, "ownerUserId"))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private JsonObject ownRecord(StandInServer.Call call, String collection, String id) throws Exception {
        for (JsonObject record : own(call, collection)) {
            if (id.equals(text(record, "id"))) {
                return record;
            }
        }
        throw new StandInServer.Failure("记录不存在");
    }

    /** One page holding every record (the lists here are short); nextPage 0 ends the paging. */
    private static JsonObject page(List<JsonObject> records) {
        JsonArray list = new JsonArray();
        records.forEach(list::add);
        JsonObject page = new JsonObject();
        page.add("list", list);
        JsonObject paginator = new JsonObject();
        paginator.addProperty("totalCount", records.size());
        paginator.addProperty("nextPage", 0);
        page.add("paginator", paginator);
        return page;
    }

    private String fileUrl(String id) {
        return id == null ? null : server.baseUrl() + "dfs/open/files/download/" + id;
    }


    /** A field as trimmed text, or null when absent or blank. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            return null;
        }
        return value.getAsString().trim();
    }

    /** The tEXt chunks of a PNG as keyword/text pairs (text in UTF-8). */
    static List<String[]> pngText(byte[] png) {
        List<String[]> chunks = new ArrayList<>();
        int at = 8;
        while (at + 8 <= png.length) {
            int length = ((png[at] & 0xff) << 24) | ((png[at + 1] & 0xff) << 16) | ((png[at + 2] & 0xff) << 8) | (png[at + 3] & 0xff);
            String type = new String(png, at + 4, 4, StandardCharsets.ISO_8859_1);
            int start = at + 8;
            if (length < 0 || start + length > png.length) {
                break;
            }
            if (type.equals("tEXt")) {
                int zero = start;
                while (zero < start + length && png[zero] != 0) {
                    zero++;
                }
                chunks.add(new String[]{new String(png, start, zero - start, StandardCharsets.ISO_8859_1),
                        new String(png, zero + 1, Math.max(0, start + length - zero - 1), StandardCharsets.UTF_8)});
            }
            at = start + length + 4;
        }
        return chunks;
    }
}
