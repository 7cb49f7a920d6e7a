// Part of the server stand-in: the truck loan.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loan applications ("loanApplies") of the signed-in user with their four sections (person info,
 * emergency contact, credit record, loan vehicle), the audit flow, the contracts to sign and the
 * videos uploaded for them. Each answer is built from what the app sent before.
 */
class LoanRoutes {
    private static final Map<String, String> STATUS_TEXT = new HashMap<>();

    static {
        STATUS_TEXT.put("0", "待提交");
        STATUS_TEXT.put("10", "审核中");
    }

    private final StandInServer server;

    LoanRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        // Contracts of a loan's vehicle order: the blank PDF to read, then the signature
        // with the SMS code that sendMsgCode issued to the user's phone, or with the recorded video.
        contract("GET", "cdt/protocol/blankGuaranteeHL", "cdt/protocol/signatureGuaranteeHL", "代偿合同", "personMortgageGuarant");
        contract("POST", "cdt/protocol/blankTripartiteAgreementHL", "cdt/protocol/signatureTripartiteAgreementHL", "三方协议", "personMortgageGuarant");
        contract("POST", "cdt/protocol/blankCarPurchaseContractBuyer", "cdt/protocol/signatureCarPurchaseContractBuyer", "买车协议", "personSignPurchaseAgreement");
        contract("POST", "cdt/protocol/blankReceiptCeritificate", "cdt/protocol/signatureReceiptCeritificate", "收车证明", "personProfReceipt");
        contract("GET", "cdt/protocol/blankAdvance", "cdt/protocol/signatureAdvance", "委托代缴合同", null);
        contract("GET", "cdt/protocol/blankDeposit", "cdt/protocol/signatureDeposit", "保证金合同", null);
        contract("POST", "cdt/protocol/sellAutomobileSalesContractBlank", "cdt/protocol/sellAutomobileSalesContract", "机动车销售合同", "contract");
        server.route("POST", "cdt/protocol/renewalCommitment", call -> blankContract(call.require("id", "id"), "车辆转让档"));
        server.route("POST", "cdt/protocol/signatureRenewalCommitment", call -> {
            // Signed by the video the user recorded while the prompts played.
            JsonObject sent = call.json();
            JsonArray videos = sent.getAsJsonArray("videoIds");
            if (videos == null || videos.size() == 0 || server.find("files", "id", videos.get(0).getAsString()) == null) {
                throw new StandInServer.Failure("请录制视频");
            }
            return sign(text(sent, "id"), "车辆转让档", "personRenewCommitment", sent);
        });
        // The spouse's or relative's commitment: their details and ID photos first, then the
        // blank commitment; it is signed by their ID photos, face photo and recorded video.
        server.route("POST", "cdt/protocol/relativeMortgageCommitment", call -> {
            JsonObject sent = call.json();
            for (String field : new String[] {"slaveOrderId", "userName", "mobile", "idCard", "relationship", "frontImgid", "backImgid"}) {
                if (!sent.has(field) || sent.get(field).isJsonNull()) {
                    throw new StandInServer.Failure(field + "不能为空");
                }
            }
            String orderId = text(sent, "slaveOrderId");
            JsonObject info = blankContract(orderId, "关联转让档");
            server.find("contracts", "fileId", contractFileId(orderId, "关联转让档")).add("relative", sent);
            return info;
        });
        server.route("POST", "cdt/protocol/uploadRelativeMortgageIdcard", call -> {
            JsonObject sent = call.json();
            for (String list : new String[] {"frontImgid", "backImgid", "faceImgFileId", "faceVideoFileId"}) {
                JsonArray ids = sent.getAsJsonArray(list);
                if (ids == null || ids.size() == 0 || ids.get(0).isJsonNull() || server.find("files", "id", ids.get(0).getAsString()) == null) {
                    throw new StandInServer.Failure(list + "不存在");
                }
            }
            return sign(text(sent, "slaveOrderId"), "关联转让档", "personMortgageCommitment", sent);
        });
        // The contract-signing videos of an application, kept per application in "loanExtras".
        server.route("GET", "vehicleloans/loan/apply/ext/get/by/id", call -> {
            JsonObject extra = loanExtra(apply(call).get("id").getAsString());
            JsonObject info = new JsonObject();
            for (String list : new String[] {"loanContractGid", "mortgageContractGid", "mortgageProcessGid"}) {
                info.add(list + "UrlList", files(extra.get(list + "List")));
            }
            return info;
        });
        server.route("POST", "vehicleloans/loan/apply/ext/loan/contract/atts/upload", call -> attachments(call, "loanContractGid"));
        server.route("POST", "vehicleloans/loan/apply/ext/mortgage/contract/atts/upload", call -> attachments(call, "mortgageContractGid"));
        server.route("POST", "vehicleloans/loan/apply/ext/mortgage/process/atts/upload", call -> attachments(call, "mortgageProcessGid"));
        server.route("POST", "cdt/protocol/sendMsgCode", call -> {
            String phone = call.requireUser().get("phone").getAsString();
            String code = String.format("%06d", server.random.nextInt(1_000_000));
            server.smsCodes.put(phone, code);
            StandInServer.LOG.info("SMS code for " + phone + ": " + code);
            return null;
        });
        server.route("POST", "vehicleloans/loan/apply/list/my", this::listMine);
        server.route("GET", "vehicleloans/loan/apply/exist/processing",
                call -> openApply(call.require("uid", "uid")) != null);
        server.route("POST", "vehicleloans/loan/apply/create", this::create);
        server.route("GET", "vehicleloans/loan/apply/get/by/id", call -> apply(call));
        server.route("POST", "vehicleloans/loan/apply/submit/to/auditing", this::submit);
        server.route("GET", "vehicleloans/loan/apply/flow/get/by/id", this::flow);
        server.route("POST", "cdt/protocol/checkContractUser", call -> {
            // The e-sign authorisation the user gave on the e-sign page ("esignAuths" records).
            JsonObject check = new JsonObject();
            boolean authorised = server.find("esignAuths", "uid", call.requireUser().get("userId").getAsString()) != null;
            check.addProperty("isSuccess", authorised);
            check.addProperty("url", authorised ? null : server.baseUrl() + "esign/open/auth");
            return check;
        });
        server.route("GET", "cdt/seller/vehicle/order/uploaded/data/get", call -> {
            JsonObject order = server.find("vehicleOrders", "id", call.require("orderId", "orderId"));
            return order == null ? null : order;
        });
        server.route("POST", "cdt/seller/vehicle/order/plate/number/mod", call -> {
            JsonObject sent = call.json();
            String id = text(sent, "orderId");
            JsonObject order = server.find("vehicleOrders", "id", String.valueOf(id));
            if (order == null) {
                order = new JsonObject();
                order.addProperty("id", id);
                server.insert("vehicleOrders", order);
            }
            order.addProperty("plateNumber", text(sent, "plateNumber"));
            return null;
        });
        server.route("POST", "vehicleloans/attach/unit/query/list", call -> {
            // Member management units ("settleUnits" records) whose name holds the search text.
            String name = call.param("name") == null ? "" : call.param("name");
            JsonArray units = new JsonArray();
            synchronized (server.collection("settleUnits")) {
                for (JsonObject unit : server.collection("settleUnits")) {
                    if (String.valueOf(text(unit, "name")).contains(name)) {
                        units.add(unit);
                    }
                }
            }
            return units;
        });
        server.route("POST", "vehicleloans/loan/emergency/contact/upsert", call -> upsert(call, "loanContacts", "emec"));
        server.route("GET", "vehicleloans/loan/emergency/contact/get/by/id", call -> {
            JsonObject contact = record("loanContacts", call).deepCopy();
            contact.addProperty("relationTypeText", server.dictionaryText("EmcRelationType", text(contact, "relationTypeCode")));
            return contact;
        });
        server.route("POST", "vehicleloans/loan/credit/record/upsert", call -> upsert(call, "loanCredits", "credit"));
        server.route("GET", "vehicleloans/loan/credit/record/get/by/id", call -> {
            JsonObject credit = record("loanCredits", call).deepCopy();
            credit.addProperty("creditMonthTime", Long.parseLong(text(credit, "creditMonthTime")));
            credit.add("creditGidUrlList", files(credit.get("creditGidList")));
            return credit;
        });
        server.route("POST", "vehicleloans/loan/pers/info/upsert", call -> upsert(call, "loanPersons", "info"));
        server.route("GET", "vehicleloans/loan/pers/detail/info/get/by/id", call -> {
            JsonObject detail = new JsonObject();
            detail.add("userInfo", call.requireUser().get("userInfo"));
            // The ID card the personal certification keeps on the user (perExtInfo.idCardInfo).
            JsonObject per = call.requireUser().getAsJsonObject("perExtInfo");
            detail.add("idCardDto", per == null ? null : per.get("idCardInfo"));
            String id = call.param("id");
            if (id != null && !id.isEmpty()) {
                JsonObject info = record("loanPersons", call).deepCopy();
                info.addProperty("censusTargetIdUrl", fileUrl(text(info, "censusTargetId")));
                info.addProperty("censusHomePageIdUrl", fileUrl(text(info, "censusHomePageId")));
                info.addProperty("maritalStatusText", server.dictionaryText("MaritalStatus", text(info, "maritalStatusCode")));
                info.addProperty("educationText", server.dictionaryText("EducationType", text(info, "educationCode")));
                info.addProperty("retiredSoldierFlagText", server.dictionaryText("YesOrNo", text(info, "retiredSoldierFlagCode")));
                for (String area : new String[] {"province", "city", "county"}) {
                    info.addProperty(area + "_", server.areaName(text(info, area)));
                }
                detail.add("infoDto", info);
            }
            return detail;
        });
        // The loan vehicle tied to a vehicle order ("vehicleOrders" records, as the seller's
        // system keeps them: id, attachTypeCode 1 车队 / 2 个人, statusCode, prices, hgName, hgUid ...).
        server.route("GET", "vehicleloans/loan/apply/associate/order/get", this::associatedOrder);
        server.route("GET", "cdt/main/vehicle/order/info/get", call -> {
            JsonObject order = server.find("vehicleOrders", "id", call.require("mainOrderId", "mainOrderId"));
            if (order == null) {
                throw new StandInServer.Failure("订单不存在");
            }
            return order;
        });
        server.route("POST", "vehicleloans/loan/vehicle/info/upsert", call -> {
            upsert(call, "loanVehicles", "loan");
            String applyId = text(call.json(), "applyId");
            apply(applyId).addProperty("mainOrderId", text(call.json(), "mainOrderId"));
            return null;
        });
        server.route("GET", "vehicleloans/loan/vehicle/info/get/by/id", call -> {
            JsonObject loan = record("loanVehicles", call).deepCopy();
            loan.addProperty("loanTermText", server.dictionaryText("LoanTermType", text(loan, "loanTermCode")));
            loan.addProperty("repaymentMethodText", server.dictionaryText("LoanRepaymentType", text(loan, "repaymentMethodCode")));
            JsonObject unit = text(loan, "attachMemUid") == null ? null : server.find("settleUnits", "uid", text(loan, "attachMemUid"));
            JsonObject order = text(loan, "mainOrderId") == null ? null : server.find("vehicleOrders", "id", text(loan, "mainOrderId"));
            loan.addProperty("attachMemName", unit != null ? text(unit, "name") : order != null ? text(order, "hgName") : null);
            return loan;
        });
        server.route("POST", "vehicleloans/loan/vehicle/info/release/order", call -> {
            // The order is let go for sale again: the application has no order and its vehicle section is open again.
            JsonObject apply = apply(call.require("applyId", "applyId"));
            apply.remove("mainOrderId");
            apply.addProperty("loanFlagCode", "0");
            return null;
        });
        server.route("POST", "cdt/vehicle/order/checkout", call -> {
            // Confirm and pay: a payment, unpaid unless a test's own call set the order's payStatus "PAID";
            // a paid order is tied to the application.
            JsonObject order = server.find("vehicleOrders", "id", call.require("mainOrderId", "mainOrderId"));
            if (order == null) {
                throw new StandInServer.Failure("订单不存在");
            }
            JsonObject apply = apply(call.require("applyId", "applyId"));
            if (!"PAID".equals(text(order, "payStatus"))) {
                throw new StandInServer.Failure("订单未支付");
            }
            apply.addProperty("mainOrderId", text(order, "id"));
            return null;
        });
    }

    private JsonObject loanExtra(String applyId) {
        JsonObject extra = server.find("loanExtras", "applyId", applyId);
        if (extra == null) {
            extra = new JsonObject();
            extra.addProperty("applyId", applyId);
            server.insert("loanExtras", extra);
        }
        return extra;
    }

    /** Keeps the list of uploaded videos the app sent for one kind of contract video. */
    private Object attachments(StandInServer.Call call, String list) throws Exception {
        JsonObject sent = call.json();
        JsonObject extra = loanExtra(apply(text(sent, "id")).get("id").getAsString());
        JsonArray ids = sent.getAsJsonArray("fileIds");
        if (ids == null || files(ids).size() == 0) {
            throw new StandInServer.Failure("请先拍摄视频");
        }
        extra.add(list + "List", ids);
        return null;
    }

    /** A contract's blank-PDF route and its signature route (SMS code of the user's phone). */
    private void contract(String method, String blankPath, String signPath, String name, String flag) {
        server.route(method, blankPath, call -> blankContract(call.require("id", "id"), name));
        server.route(method, signPath, call -> {
            String phone = call.requireUser().get("phone").getAsString();
            String code = call.param("smsCode");
            if (code == null || !code.equals(server.smsCodes.get(phone))) {
                throw new StandInServer.Failure("验证码错误");
            }
            server.smsCodes.remove(phone);
            JsonObject sent = new JsonObject();
            sent.addProperty("smsCode", code);
            return sign(call.require("id", "id"), name, flag, sent);
        });
    }

    /** The files-route name of a contract's blank PDF. */
    private static String contractFileId(String orderId, String name) {
        return "contract-" + orderId + "-" + Math.abs(name.hashCode()) + ".pdf";
    }

    /** A one-page PDF naming the contract and the order, served from the files route under a name ending in .pdf. */
    private JsonObject blankContract(String orderId, String name) {
        String fileId = contractFileId(orderId, name);
        String stream = "BT /F1 12 Tf 72 770 Td (" + orderId + ") Tj ET";
        String page = "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R >> endobj\n";
        String pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n" + page
                + "4 0 obj << /Length " + stream.length() + " >> stream\n" + stream + "\nendstream endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n";
        server.files.put(fileId, pdf.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        JsonObject contract = server.find("contracts", "fileId", fileId);
        if (contract == null) {
            contract = new JsonObject();
            contract.addProperty("fileId", fileId);
            contract.addProperty("orderId", orderId);
            contract.addProperty("name", name);
            contract.addProperty("signed", false);
            server.insert("contracts", contract);
        }
        JsonObject info = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(server.baseUrl() + "dfs/open/files/download/" + fileId);
        info.add("fileUrl", urls);
        info.addProperty("slaveOrderId", Long.parseLong(orderId));
        return info;
    }

    /** Marks the contract signed, and its step done on the loan application of the order. */
    private JsonObject sign(String orderId, String name, String flag, JsonObject sent) throws StandInServer.Failure {
        JsonObject contract = null;
        synchronized (server.collection("contracts")) {
            for (JsonObject c : server.collection("contracts")) {
                if (orderId.equals(text(c, "orderId")) && name.equals(text(c, "name"))) {
                    contract = c;
                }
            }
        }
        if (contract == null) {
            throw new StandInServer.Failure("合同不存在");
        }
        contract.addProperty("signed", true);
        contract.add("signature", sent);
        JsonObject apply = server.find("loanApplies", "orderId", orderId);
        if (apply != null && flag != null) {
            if (!apply.has("orderOperateStatusDto") || apply.get("orderOperateStatusDto").isJsonNull()) {
                apply.add("orderOperateStatusDto", new JsonObject());
            }
            apply.getAsJsonObject("orderOperateStatusDto").addProperty(flag, true);
        }
        JsonObject info = new JsonObject();
        info.add("fileUrl", new JsonArray());
        info.addProperty("slaveOrderId", Long.parseLong(orderId));
        return info;
    }

    /**
     * Keeps a section the app sent (a new record, or the one its id names) and notes it on the
     * application: its id, and flag "1" once the user submits it (a draft keeps flag "0").
     */
    private Object upsert(StandInServer.Call call, String collection, String section) throws Exception {
        JsonObject sent = call.json();
        JsonObject apply = apply(text(sent, "applyId"));
        JsonObject record = sent.has("id") && !sent.get("id").isJsonNull()
                ? server.find(collection, "id", sent.get("id").getAsString()) : null;
        if (record == null) {
            sent.remove("id");
            record = server.insert(collection, sent);
        } else {
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                record.add(field.getKey(), field.getValue());
            }
        }
        apply.addProperty(section + "Id", record.get("id").getAsString());
        if (sent.has("finishSubmit") && sent.get("finishSubmit").getAsBoolean()) {
            apply.addProperty(section + "FlagCode", "1");
        }
        return null;
    }

    private JsonObject record(String collection, StandInServer.Call call) throws Exception {
        JsonObject record = server.find(collection, "id", call.require("id", "id"));
        if (record == null) {
            throw new StandInServer.Failure("记录不存在");
        }
        return record;
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The uploaded files whose ids the app sent (empty slots, sent as null, are skipped). */
    JsonArray files(JsonElement ids) {
        JsonArray files = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject file = id.isJsonNull() ? null : server.find("files", "id", id.getAsString());
                if (file != null) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    String fileUrl(String id) {
        JsonObject file = id == null ? null : server.find("files", "id", id);
        return file == null ? null : text(file, "url");
    }

    /** The user's applications, newest first, a page at a time. */
    private Object listMine(StandInServer.Call call) throws Exception {
        String uid = call.requireUser().get("userId").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        synchronized (server.collection("loanApplies")) {
            for (JsonObject apply : server.collection("loanApplies")) {
                if (uid.equals(apply.get("uid").getAsString())) {
                    mine.add(0, apply);
                }
            }
        }
        int page = Math.max(1, AccountRoutes.parse(call.param("page"), 1));
        int size = Math.max(1, AccountRoutes.parse(call.param("pageSize"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(mine.get(i));
        }
        JsonObject paginator = new JsonObject();
        paginator.addProperty("nextPage", page + 1);
        paginator.addProperty("totalCount", mine.size());
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("paginator", paginator);
        return data;
    }

    /** An application of the user that is not finished; every one the app created counts until then. */
    private JsonObject openApply(String uid) {
        return server.find("loanApplies", "uid", uid);
    }

    /** The user's open application, or a new one in status 0 with no section filled in. */
    private Object create(StandInServer.Call call) throws Exception {
        String uid = call.require("uid", "uid");
        JsonObject open = openApply(uid);
        if (open != null) {
            return open;
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", String.valueOf(5000 + server.collection("loanApplies").size()));
        apply.addProperty("uid", uid);
        apply.addProperty("applyDateTime", System.currentTimeMillis());
        status(apply, "0");
        for (String section : new String[] {"info", "emec", "credit", "loan"}) {
            apply.addProperty(section + "FlagCode", "0");
        }
        return server.insert("loanApplies", apply);
    }

    static void status(JsonObject apply, String code) {
        apply.addProperty("statusCode", code);
        apply.addProperty("statusText", STATUS_TEXT.getOrDefault(code, code));
    }

    JsonObject apply(StandInServer.Call call) throws Exception {
        return apply(call.require("id", "id"));
    }

    JsonObject apply(String id) throws StandInServer.Failure {
        JsonObject apply = server.find("loanApplies", "id", id);
        if (apply == null) {
            throw new StandInServer.Failure("贷款申请不存在");
        }
        return apply;
    }

    /** Submits an application whose four sections are complete; its flow records the step. */
    private Object submit(StandInServer.Call call) throws Exception {
        JsonObject apply = apply(call);
        for (String section : new String[] {"info", "emec", "credit", "loan"}) {
            if (!"1".equals(apply.get(section + "FlagCode").getAsString())) {
                throw new StandInServer.Failure("请完善申请信息");
            }
        }
        status(apply, "10");
        addFlow(apply, "提交申请");
        return null;
    }

    private void addFlow(JsonObject apply, String name) {
        JsonArray flow = apply.has("flow") ? apply.getAsJsonArray("flow") : new JsonArray();
        JsonObject step = new JsonObject();
        step.addProperty("flowName", name);
        step.addProperty("flowDate", System.currentTimeMillis());
        step.addProperty("result", 1);
        step.addProperty("resultText", "通过");
        flow.add(step);
        apply.add("flow", flow);
    }

    private Object flow(StandInServer.Call call) throws Exception {
        JsonObject apply = apply(call);
        JsonObject process = new JsonObject();
        process.addProperty("applyId", apply.get("id").getAsLong());
        process.addProperty("applyName", "贷款申请");
        process.addProperty("applyDateTime", apply.get("applyDateTime").getAsLong());
        process.add("flowList", apply.has("flow") ? apply.get("flow") : new JsonArray());
        return process;
    }

    /** The vehicle order the application is tied to, with its settlement type and status; none before the vehicle section is saved. */
    private Object associatedOrder(StandInServer.Call call) throws Exception {
        JsonObject apply = apply(call.require("applyId", "applyId"));
        String mainOrderId = text(apply, "mainOrderId");
        JsonObject order = mainOrderId == null ? null : server.find("vehicleOrders", "id", mainOrderId);
        if (order == null) {
            return null;
        }
        JsonObject associated = new JsonObject();
        associated.addProperty("applyId", text(apply, "id"));
        associated.addProperty("mainOrderId", mainOrderId);
        associated.addProperty("loanId", text(apply, "loanId"));
        associated.addProperty("attachTypeCode", text(order, "attachTypeCode"));
        associated.addProperty("orderStatusCode", text(order, "statusCode"));
        associated.addProperty("loanFlagCode", text(apply, "loanFlagCode"));
        associated.addProperty("statusCode", text(apply, "statusCode"));
        return associated;
    }
}
