// Part of the server stand-in: the transport home, cargo, waybills, invoices, receipts, contracts, tracking and messages.
// What shippers publish (cargo sources, pooled cargo, bid rounds, banners) is seeded from data/transport.json;
// what the app sends (bookings, bids, shipping notes, receipts, capacity forecasts, location fixes) is kept in
// records, and lists are answered from those. Member roles, waybills and station messages are records too: the
// certification, a shipper's dispatch and the message centre (none of them this app) create them.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class TransportRoutes {
    private final StandInServer server;

    TransportRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        seed();
        // Banners (type c) and the start-up ad (type a), as the operators published them.
        server.route("POST", "activity/open/query", this::activities);
        server.route("POST", "activity/manage/query", this::activities);

        server.route("POST", "mt/cargo/release/public/query", call -> page(call, "cargo", cargo -> publicMatch(call, cargo)));
        server.route("POST", "mt/cargo/release/match/query", call -> page(call, "cargo", cargo ->
                eq(call, "transportType", cargo) && eq(call, "transactionType", cargo)));
        server.route("POST", "mt/cargo/release/view", call -> found("cargo", call.require("id", "货源不存在")));
        server.route("POST", "mt/mtCargoMatchRelease/platform/page", call -> page(call, "combinations", c ->
                eq(call, "transportType", c) && eq(call, "deliveryProvince", c) && eq(call, "deliveryCity", c)
                        && eq(call, "deliveryProvinceName", c) && eq(call, "deliveryCityName", c)
                        && eq(call, "receivingProvince", c) && eq(call, "receivingCity", c)
                        && eq(call, "vehicleType", c) && eq(call, "vehicleLengthType", c) && eq(call, "shipType", c)));
        server.route("POST", "mt/mtCargoMatchRelease/get", call -> found("combinations", call.require("id", "货源不存在")));

        server.route("POST", "mt/mtCapacityRelease/add", this::addCapacity);
        server.route("POST", "mt/mtCapacityRelease/drop", this::dropCapacity);
        server.route("POST", "mt/mtCapacityRelease/page", call -> page(call, "capacity", c -> mine(call, c)));

        // The vehicle and driver selectors answer from the vehicle records (VehicleRoutes).
        server.route("GET", "mt/mtDispatch/vesselSelector", call -> list("vessels", v -> mine(call, v)));
        server.route("GET", "mt/mtDispatch/getBidRoundParticipantInfo", this::bidRound);
        server.route("POST", "mt/mtDispatch/modifyBidding", this::modifyBidding);
        server.route("POST", "mt/mtDispatch/fixedTrade", this::fixedTrade);
        server.route("POST", "mt/mtDispatch/getCarrierContract", call -> page(call, "contracts", c -> mine(call, c)
                && eq(call, "cargoId", c) && eq(call, "memberId", c)));
        server.route("GET", "mt/mtDispatch/getCarrierContractById", call -> found("contracts", call.require("id", "合同不存在")));

        server.route("POST", "mt/waybill/my/query", call -> page(call, "waybills", w -> mine(call, w)
                && eq(call, "waybillStatus", w) && eq(call, "transportType", w)));
        server.route("POST", "mt/waybill/my/freight/query", this::freight);
        server.route("POST", "mt/mtDispatch/postBackInvoice", call -> postBack(call, "invoices", "invoiceId", "30"));
        server.route("POST", "mt/mtDispatch/postBackReceipt", call -> postBack(call, "receipts", "receiptId", "99"));
        server.route("GET", "mt/mtDispatch/getInvoiceByWaybill", call -> server.find("invoices", "waybillId", call.require("waybillId", "运单不存在")));
        server.route("GET", "mt/mtDispatch/getReceiptByWaybill", call -> server.find("receipts", "waybillId", call.require("waybillId", "运单不存在")));
        server.route("POST", "mt/mtDispatch/modifyInvoice", call -> modify(call, "invoices"));
        server.route("POST", "mt/mtDispatch/modifyReceipt", call -> modify(call, "receipts"));

        server.route("POST", "mt/mtRunningTrajectory/add", call -> {
            JsonObject fix = call.json();
            fix.addProperty("userId", call.requireUser().get("userId").getAsString());
            fix.addProperty("time", System.currentTimeMillis());
            server.insert("trajectories", fix);
            return null;
        });

        String msg = "stationmsg/mc-client/stationmsg/query/stationMsgQueryService/";
        server.route("POST", msg + "isHasUnReadOrProcessMsg", this::hasUnread);
        server.route("POST", msg + "queryStationMsgRecord_batch", this::messages);
        server.route("POST", msg + "stationMsgRead", call -> {
            markRead(call, call.require("stationMsgId", "消息不存在"));
            return null;
        });
        server.route("POST", msg + "batchReadMsg", call -> {
            for (JsonElement id : call.json().getAsJsonArray("msgIds")) {
                markRead(call, id.getAsString());
            }
            return null;
        });
        // The binding lists (VehicleRoutes) confirm by member id, the station messages by message id.
        for (String[] binding : new String[][]{{"owner", "11200"}, {"driver", "11201"}}) {
            String path = "vehicle/owner/binding/" + binding[0] + "/confirm";
            StandInServer.Handler byMember = server.handler("POST", path);
            server.route("POST", path, call -> server.find("messages", "merchantMsgid", String.valueOf(call.param("id"))) != null
                    ? confirmBinding(call, binding[1]) : byMember.handle(call));
        }
    }

    /** Loads the shipper-side records of data/transport.json, one collection per key. */
    private void seed() {
        try {
            JsonObject data = JsonParser.parseString(server.readData("transport.json")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    server.insert(entry.getKey(), record.getAsJsonObject().deepCopy());
                }
            }
        } catch (Exception e) {
            StandInServer.LOG.warning("transport.json: " + e);
        }
    }

    private Object activities(StandInServer.Call call) {
        return list("activities", a -> eq(call, "type", a) && eq(call, "usable", a) && eq(call, "system", a));
    }

    /** The public notices: by transport type, start (names as located, or codes as picked), end and start date. */
    private boolean publicMatch(StandInServer.Call call, JsonObject cargo) {
        String located = call.param("deliveryProvinceCityName");
        if (located != null && !located.isEmpty()
                && !located.equals(text(cargo, "deliveryProvinceName") + text(cargo, "deliveryCityName"))) {
            return false;
        }
        long start = cargo.has("deliveryStartDateTimeStamp") ? cargo.get("deliveryStartDateTimeStamp").getAsLong() : 0;
        String from = call.param("deliveryStartDateBeginTimestamp");
        String to = call.param("deliveryStartDateEndTimestamp");
        return eq(call, "transportType", cargo) && eq(call, "deliveryProvince", cargo) && eq(call, "deliveryCity", cargo)
                && eq(call, "receivingProvince", cargo) && eq(call, "receivingCity", cargo)
                && (from == null || start >= (long) Double.parseDouble(from))
                && (to == null || start <= (long) Double.parseDouble(to));
    }

    private Object addCapacity(StandInServer.Call call) throws Exception {
        JsonObject forecast = call.json();
        forecast.addProperty("userId", call.requireUser().get("userId").getAsString());
        forecast.addProperty("capacityCode", "YL" + System.currentTimeMillis());
        forecast.addProperty("capacityStatus", "1");
        forecast.addProperty("capacityStatus_", "已发布");
        server.insert("capacity", forecast);
        return null;
    }

    private Object dropCapacity(StandInServer.Call call) throws Exception {
        call.requireUser();
        String body = new String(call.body, java.nio.charset.StandardCharsets.UTF_8);
        for (JsonElement id : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject forecast = server.find("capacity", "id", id.getAsJsonObject().get("id").getAsString());
            if (forecast == null || !mine(call, forecast)) {
                throw new StandInServer.Failure("运力预报不存在");
            }
            server.collection("capacity").remove(forecast);
        }
        return null;
    }

    /** A bid round of a bidding source with every carrier's quote in it. */
    private Object bidRound(StandInServer.Call call) throws Exception {
        String roundId = call.require("roundId", "竞价轮次不存在");
        JsonObject round = found("bidRounds", roundId).deepCopy();
        JsonArray dtos = new JsonArray();
        for (JsonObject bid : snapshot("bids")) {
            if (roundId.equals(text(bid, "roundId"))) {
                dtos.add(bid);
            }
        }
        round.add("dtos", dtos);
        return round;
    }

    /** A quote: the id is either the round (a first quote) or the carrier's own quote in it (a new price). */
    private Object modifyBidding(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        String id = call.require("id", "竞价轮次不存在");
        String price = call.require("carrierUnitPrice", "请输入承运单价");
        JsonObject bid = server.find("bids", "id", id);
        if (bid == null) {
            JsonObject round = found("bidRounds", id);
            if (!"1".equals(text(round, "roundStatus"))) {
                throw new StandInServer.Failure("当前不在竞价时间内");
            }
            JsonObject role = driverOrOwner(user);
            bid = new JsonObject();
            bid.addProperty("roundId", id);
            bid.addProperty("userId", user.get("userId").getAsString());
            bid.addProperty("carrierMemberId", role == null ? 0 : role.getAsJsonObject("data").get("id").getAsLong());
            bid.addProperty("carrierMemberName", role == null ? user.get("phone").getAsString() : text(role.getAsJsonObject("data"), "name"));
            bid.addProperty("freightVolume", round.has("freightVolume") ? round.get("freightVolume").getAsDouble() : 0);
            server.insert("bids", bid);
        } else if (!mine(call, bid)) {
            throw new StandInServer.Failure("报价不存在");
        }
        bid.addProperty("carrierUnitPrice", Double.parseDouble(price));
        return null;
    }

    /**
     * A fixed-price booking: the booked volume leaves the source, and the platform's dispatch makes the carrier
     * contract and the waybill (waiting for its shipping note, status 00) for the chosen vehicle and driver.
     */
    private Object fixedTrade(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        JsonObject cargo = found("cargo", call.require("cargoId", "货源不存在"));
        double volume = Double.parseDouble(call.require("bookNum", "请输入承运量"));
        double surplus = cargo.has("surplusFreightVolume") ? cargo.get("surplusFreightVolume").getAsDouble() : 0;
        if (volume > surplus) {
            throw new StandInServer.Failure("货源剩余量不足");
        }
        cargo.addProperty("surplusFreightVolume", surplus - volume);
        JsonObject body = call.json();
        server.insert("bookings", body.deepCopy());

        JsonObject contract = new JsonObject();
        contract.addProperty("userId", user.get("userId").getAsString());
        contract.addProperty("contractCode", "HT" + System.currentTimeMillis());
        contract.addProperty("platform", "多式联运平台");
        for (String field : new String[]{"cargoId", "carrierNo", "memberId"}) {
            contract.add(field, body.get(field));
        }
        copy(cargo, contract, "cargoName", "deliveryProvince", "deliveryCity", "deliveryCounty", "deliveryAddress",
                "receivingProvince", "receivingCity", "receivingCounty", "receivingAddress", "volumeUnit", "volumeUnit_",
                "deliveryStartDate", "deliveryEndDate", "settleType", "settleType_", "lossType", "lossType_", "transportLoss");
        contract.addProperty("unitPrice", body.get("bookUnitAmt").getAsDouble());
        contract.addProperty("freightVolume", volume);
        // The contract screen shows transportIncome per volume unit: the carrier's unit price.
        contract.addProperty("transportIncome", body.get("bookUnitAmt").getAsDouble());
        contract.add("deliveryStartTime", cargo.get("deliveryStartDateTimeStamp"));
        contract.add("deliveryEndTime", cargo.get("deliveryEndDateTimeStamp"));
        contract.add("carrierMemberId", body.get("memberId"));
        contract.add("carrierMemberName", body.get("memberName"));
        contract.addProperty("carrierMemberTel", user.get("phone").getAsString());
        server.insert("contracts", contract);

        JsonObject waybill = new JsonObject();
        waybill.addProperty("userId", user.get("userId").getAsString());
        waybill.addProperty("waybillCode", "YD" + System.currentTimeMillis());
        waybill.addProperty("waybillStatus", "00");
        waybill.addProperty("waybillStatus_", "待发货");
        waybill.add("cargoId", cargo.get("id"));
        waybill.add("carrierContractId", contract.get("id"));
        copy(cargo, waybill, "cargoCode", "cargoName", "transportType", "volumeUnit", "volumeUnit_", "passwordAuth",
                "deliveryProvince_", "deliveryCity_", "deliveryAddress", "deliveryContacts", "deliveryContactsTel",
                "receivingProvince_", "receivingCity_", "receivingAddress", "receivingContacts", "receivingContactsTel",
                "loadingPassword", "unloadingPassword", "deliveryStartDateTimeStamp", "deliveryEndDateTimeStamp");
        waybill.addProperty("createdTime", System.currentTimeMillis());
        waybill.add("driverId", body.get("driverId"));
        waybill.add("driverName", body.get("driver"));
        waybill.add("carrierNo", body.get("carrierNo"));
        waybill.add("carrierId", body.get("carrierId"));
        waybill.add("carrierMemberId", body.get("memberId"));
        waybill.add("carrierMemberName", body.get("memberName"));
        waybill.addProperty("carrierUnitPrice", body.get("bookUnitAmt").getAsDouble());
        waybill.addProperty("freightVolume", volume);
        // Until its shipping note says otherwise, the waybill is to carry what was booked.
        waybill.addProperty("invoiceVolume", volume);
        server.insert("waybills", waybill);
        return null;
    }

    /** Each of the user's waybills with its freight, and the settled (completed) and unsettled totals on every row. */
    private Object freight(StandInServer.Call call) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        double settled = 0;
        double unsettled = 0;
        for (JsonObject waybill : snapshot("waybills")) {
            if (!mine(call, waybill) || !eq(call, "transportType", waybill)) {
                continue;
            }
            double income = waybill.get("carrierUnitPrice").getAsDouble() * waybill.get("freightVolume").getAsDouble();
            boolean done = "99".equals(text(waybill, "waybillStatus"));
            if (done) {
                settled += income;
            } else {
                unsettled += income;
            }
            JsonObject row = new JsonObject();
            copy(waybill, row, "waybillCode", "waybillStatus", "waybillStatus_", "cargoName", "freightVolume", "volumeUnit_",
                    "deliveryCity_", "receivingCity_");
            row.addProperty("freightIncome", income);
            row.addProperty("totalIncome", income);
            // The row compares the status text with 已结算 and then shows when it was settled.
            row.addProperty("incomeStatus", done ? "已结算" : "未结算");
            row.add("createdTime", waybill.get(done ? "completedTime" : "createdTime"));
            rows.add(row);
        }
        for (JsonObject row : rows) {
            row.addProperty("settledSum", settled);
            row.addProperty("unsettleSum", unsettled);
        }
        return pageOf(call, rows);
    }

    /**
     * A shipping note (status 00 → 30) or a receipt (30 → 99) for one of the user's waybills; the delivery or
     * receiving password is checked when the shipper set one.
     */
    private Object postBack(StandInServer.Call call, String collection, String idField, String next) throws Exception {
        JsonObject body = call.json();
        JsonObject waybill = found("waybills", call.require("waybill", "运单不存在"));
        if (!mine(call, waybill)) {
            throw new StandInServer.Failure("运单不存在");
        }
        boolean invoice = "invoices".equals(collection);
        if (!(invoice ? "00" : "30").equals(text(waybill, "waybillStatus"))) {
            throw new StandInServer.Failure(invoice ? "该运单已上传发货单" : "该运单不能上传收货单");
        }
        String password = text(waybill, invoice ? "loadingPassword" : "unloadingPassword");
        if ("1".equals(text(waybill, "passwordAuth"))
                && !password.equals(text(body, invoice ? "deliverPassword" : "receivingPassword"))) {
            throw new StandInServer.Failure(invoice ? "发货密码错误" : "收货密码错误");
        }
        JsonObject note = new JsonObject();
        note.add("waybillId", waybill.get("id"));
        note.addProperty(invoice ? "invoiceStatus" : "receiptStatus", "1");
        note.addProperty("photoFileId", text(body, "photoFileId"));
        note.addProperty("waybillFileId", text(body, "waybillFileId"));
        note.add("photoFileUrl", urls(text(body, "photoFileId")));
        note.add("waybillFileUrl", urls(text(body, "waybillFileId")));
        note.add("photoUploadLat", body.get(invoice ? "loadingLatitude" : "unloadLatitude"));
        note.add("photoUploadLng", body.get(invoice ? "loadingLongitude" : "unloadLongitude"));
        note.add("sFreightVolume", body.get("volume"));
        note.add("rFreightVolume", body.get("volume"));
        note.add("deviceType", body.get("deviceType"));
        note.addProperty("uploadTime", String.valueOf(System.currentTimeMillis()));
        server.insert(collection, note);
        waybill.add(idField, note.get("id"));
        waybill.addProperty("waybillStatus", next);
        waybill.addProperty("waybillStatus_", "30".equals(next) ? "待收货" : "已完成");
        double volume = body.get("volume").getAsDouble();
        // What the shipping note sent is what the receipt expects, until the receipt says otherwise.
        waybill.addProperty("receiptVolume", volume);
        if (invoice) {
            waybill.addProperty("invoiceVolume", volume);
        } else {
            // A completed waybill's row shows the volume received.
            waybill.addProperty("realReceiptVolume", volume);
            waybill.addProperty("completedTime", System.currentTimeMillis());
        }
        return null;
    }

    private Object modify(StandInServer.Call call, String collection) throws Exception {
        JsonObject body = call.json();
        JsonObject note = found(collection, call.require("id", "单据不存在"));
        JsonObject waybill = server.find("waybills", "id", text(note, "waybillId"));
        if (waybill == null || !mine(call, waybill)) {
            throw new StandInServer.Failure("单据不存在");
        }
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!"id".equals(entry.getKey())) {
                note.add(entry.getKey(), entry.getValue());
            }
        }
        if (body.has("photoFileId")) {
            note.add("photoFileUrl", urls(text(body, "photoFileId")));
        }
        if (body.has("waybillFileId")) {
            note.add("waybillFileUrl", urls(text(body, "waybillFileId")));
        }
        return null;
    }

    /** Per asked sub type: whether the user holds an unread notice or an unprocessed request of it. */
    private Object hasUnread(StandInServer.Call call) throws Exception {
        JsonObject flags = new JsonObject();
        JsonArray subTypes = call.json().getAsJsonArray("subType");
        for (JsonElement subType : subTypes == null ? new JsonArray() : subTypes) {
            boolean open = false;
            for (JsonObject message : snapshot("messages")) {
                open |= received(call, message) && subType.getAsString().equals(text(message, "msgSubType")) && pending(message);
            }
            flags.addProperty(subType.getAsString(), open);
        }
        return flags;
    }

    /** The current list (readStatus/processStatus 1: what still waits) or, without them, the history. */
    private Object messages(StandInServer.Call call) throws Exception {
        JsonObject body = call.json();
        JsonArray subTypes = body.getAsJsonArray("msgSubType");
        boolean current = body.has("readStatus") || body.has("processStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : snapshot("messages")) {
            if (received(call, message) && (subTypes == null || subTypes.contains(message.get("msgSubType")))
                    && pending(message) == current) {
                rows.add(message);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong()));
        return pageOf(call, rows);
    }

    private void markRead(StandInServer.Call call, String uuid) throws Exception {
        JsonObject message = server.find("messages", "msgUuid", uuid);
        if (message == null || !received(call, message)) {
            throw new StandInServer.Failure("消息不存在");
        }
        message.addProperty("msgReadStatus", "2");
    }

    /** Approves or rejects the binding a message asks for; the message is processed either way. */
    private Object confirmBinding(StandInServer.Call call, String subType) throws Exception {
        JsonObject message = server.find("messages", "merchantMsgid", call.require("id", "消息不存在"));
        if (message == null || !received(call, message) || !subType.equals(text(message, "msgSubType"))) {
            throw new StandInServer.Failure("消息不存在");
        }
        if (!"1".equals(text(message, "msgProcessStatus"))) {
            throw new StandInServer.Failure("该消息已经处理");
        }
        boolean approved = Boolean.parseBoolean(call.param("approved"));
        message.addProperty("msgProcessStatus", approved ? "2" : "3");
        message.addProperty("msgReadStatus", "2");
        JsonObject binding = new JsonObject();
        binding.add("merchantMsgid", message.get("merchantMsgid"));
        binding.addProperty("subType", subType);
        binding.addProperty("approved", approved);
        binding.addProperty("memo", call.param("memo"));
        binding.addProperty("userId", call.user.get("userId").getAsString());
        server.insert("bindingConfirmations", binding);
        return approved ? "已同意" : "已拒绝";
    }

    private boolean received(StandInServer.Call call, JsonObject message) {
        String client = call.param("appClientType");
        return call.user.get("userId").getAsString().equals(text(message, "receiveUid"))
                && (client == null || client.equals(text(message, "appClientType")));
    }

    /** A notice (type 1) waits while unread, a request while unprocessed (status 1). */
    private static boolean pending(JsonObject message) {
        return "1".equals(text(message, "msgType")) ? "1".equals(text(message, "msgReadStatus")) : "1".equals(text(message, "msgProcessStatus"));
    }

    /** The user's first certified role, from the "memberRoles" records the certification keeps. */
    private JsonObject driverOrOwner(JsonObject user) {
        for (JsonObject role : snapshot("memberRoles")) {
            if (user.get("userId").getAsString().equals(text(role, "userId")) && role.get("isAuth").getAsBoolean()) {
                return role;
            }
        }
        return null;
    }

    private JsonArray urls(String fileIds) {
        JsonArray urls = new JsonArray();
        for (String id : fileIds.split(",")) {
            if (!id.isEmpty()) {
                urls.add(server.baseUrl() + "dfs/open/files/download/" + id);
            }
        }
        return urls;
    }

    private JsonObject found(String collection, String id) throws StandInServer.Failure {
        JsonObject record = server.find(collection, "id", id);
        if (record == null) {
            throw new StandInServer.Failure("记录不存在");
        }
        return record;
    }

    private List<JsonObject> snapshot(String collection) {
        synchronized (server.collection(collection)) {
            return new ArrayList<>(server.collection(collection));
        }
    }

    private List<JsonObject> list(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : snapshot(collection)) {
            if (filter.test(record)) {
                rows.add(record);
            }
        }
        return rows;
    }

    private Object page(StandInServer.Call call, String collection, Predicate<JsonObject> filter) {
        return pageOf(call, list(collection, filter));
    }

    /** A CommonList page: {list, paginator{totalCount, nextPage}}; nextPage 0 when this is the last page. */
    private static JsonObject pageOf(StandInServer.Call call, List<JsonObject> rows) {
        int page = Math.max(1, AccountRoutes.parse(call.param("page"), 1));
        int size = Math.max(1, AccountRoutes.parse(call.param("pageSize"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject paginator = new JsonObject();
        paginator.addProperty("totalCount", rows.size());
        paginator.addProperty("nextPage", page * size < rows.size() ? page + 1 : 0);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("paginator", paginator);
        return result;
    }

    /** The user's own record (kept under the user's id). */
    private static boolean mine(StandInServer.Call call, JsonObject record) {
        return call.user != null && call.user.get("userId").getAsString().equals(text(record, "userId"));
    }

    /** True when the parameter is absent or empty, or the record holds the same value. */
    private static boolean eq(StandInServer.Call call, String name, JsonObject record) {
        String value = call.param(name);
        return value == null || value.isEmpty() || value.equals(text(record, name));
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
