// Part of the server stand-in: the pay password and the cashier.
// Payments answer unpaid: confirming a payment records the attempt and answers "支付未完成" until a
// test's own call marks the cashier receipts as paid (status "PAID" on the "cashierReceipts" records).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class PayRoutes {
    private final StandInServer server;

    PayRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "userinfo/user/setting/authz/verify/code/req", this::sendAuthzVerifyCode);
        server.route("POST", "userinfo/user/setting/authz/code/req", this::issueAuthzCode);
        server.route("POST", "userinfo/user/setting/confirm/password/mod", this::modifyConfirmPassword);
        server.route("GET", "paycenter/web/memBase/isMemInit",
                call -> server.find("payMembers", "userId", userId(call)) != null);
        server.route("POST", "paycenter/web/memBase/baseInfoInit", call -> {
            setPayPassword(userId(call), call.require("payPassword", "请输入支付密码"));
            return null;
        });
        server.route("GET", "paycenter/web/payAcct/list", call -> payAccounts(userId(call)));
        server.route("POST", "settle/wake-up/cashier", this::wakeUpCashier);
        server.route("POST", "settle/confirm/user/payment", this::confirmPayment);
        // The file host (agreements and other static pages), which the app's AppConfig.currentFileHost
        // points at under the stand-in (see HostedTruckApplication): files from stubs/server/data/filehost.
        server.route("GET", "open/filehost/*", call -> {
            Path root = server.dataDir.resolve("filehost").normalize();
            Path file = root.resolve(call.path.substring("open/filehost/".length())).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                throw new StandInServer.Failure(404, "HL0404", "no such file");
            }
            return Files.readAllBytes(file);
        });
    }

    private static String userId(StandInServer.Call call) throws StandInServer.Failure {
        return call.requireUser().get("userId").getAsString();
    }

    /** An SMS code to the signed-in user's phone, once the slide captcha of the request was passed. */
    private Object sendAuthzVerifyCode(StandInServer.Call call) throws Exception {
        String phone = call.requireUser().get("phone").getAsString();
        JsonObject captcha = server.find("captchas", "requestId", String.valueOf(call.param("requestId")));
        if (captcha == null || !captcha.has("passed")) {
            throw new StandInServer.Failure("请先完成图形验证");
        }
        server.collection("captchas").remove(captcha);
        String code = String.format("%06d", server.random.nextInt(1_000_000));
        server.smsCodes.put(phone, code);
        StandInServer.LOG.info("SMS code for " + phone + ": " + code);
        JsonObject result = new JsonObject();
        result.addProperty("seconds", 120);
        result.addProperty("bizCode", call.param("modType"));
        return result;
    }

    /** Checks the SMS code and answers an authorization id that one password change may use. */
    private Object issueAuthzCode(StandInServer.Call call) throws Exception {
        String phone = call.requireUser().get("phone").getAsString();
        String code = call.param("verifyCode");
        if (code == null || !code.equals(server.smsCodes.get(phone))) {
            throw new StandInServer.Failure("验证码错误");
        }
        server.smsCodes.remove(phone);
        JsonObject authz = new JsonObject();
        authz.addProperty("requestId", UUID.randomUUID().toString());
        authz.addProperty("userId", userId(call));
        authz.addProperty("modType", call.param("modType"));
        server.insert("authzCodes", authz);
        return authz.get("requestId").getAsString();
    }

    /** pwdType 1: the pay password, set with an authorization id from issueAuthzCode. */
    private Object modifyConfirmPassword(StandInServer.Call call) throws Exception {
        JsonObject authz = server.find("authzCodes", "requestId", String.valueOf(call.param("requestId")));
        if (authz == null || !authz.get("userId").getAsString().equals(userId(call))) {
            throw new StandInServer.Failure("身份验证已失效，请重新验证");
        }
        if (!"1".equals(call.param("pwdType"))) {
            throw new StandInServer.Failure("不支持的密码类型");
        }
        String password = call.require("newPassword", "请输入新密码");
        server.collection("authzCodes").remove(authz);
        setPayPassword(authz.get("userId").getAsString(), password);
        return null;
    }

    /** The pay member of the user keeps the pay password hash; it is created with the first one. */
    private void setPayPassword(String userId, String passwordHash) {
        JsonObject member = server.find("payMembers", "userId", userId);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("userId", userId);
            server.insert("payMembers", member);
        }
        member.addProperty("payPassword", passwordHash);
    }

    /** The user's pay accounts; every user has a platform balance account, opened on first use. */
    private List<JsonObject> payAccounts(String userId) {
        List<JsonObject> accounts = new ArrayList<>();
        synchronized (server.collection("payAccounts")) {
            for (JsonObject account : server.collection("payAccounts")) {
                if (account.get("userId").getAsString().equals(userId)) {
                    accounts.add(account);
                }
            }
        }
        if (accounts.isEmpty()) {
            JsonObject account = new JsonObject();
            account.addProperty("userId", userId);
            account.addProperty("name", "余额账户");
            account.addProperty("chanType", "BALANCE");
            account.addProperty("chanTypeZh", "平台余额");
            account.addProperty("availBalance", 0.0);
            account.addProperty("balance", 0.0);
            account.addProperty("frozenAmt", 0.0);
            account.addProperty("status", 1);
            accounts.add(server.insert("payAccounts", account));
        }
        return accounts;
    }

    /**
     * Opens the cashier for the user's unpaid settlements ("settlements" records: id, payerUserId,
     * amount, status): one cashier receipt per settlement, the sum, and 15 minutes to pay.
     */
    private Object wakeUpCashier(StandInServer.Call call) throws Exception {
        String userId = userId(call);
        JsonElement ids = call.json().get("settleIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new StandInServer.Failure("请选择结算单");
        }
        double total = 0;
        JsonArray receiptIds = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject settlement = server.find("settlements", "id", id.getAsString());
            if (settlement == null || !userId.equals(settlement.get("payerUserId").getAsString())) {
                throw new StandInServer.Failure("结算单不存在");
            }
            if ("PAID".equals(settlement.get("status").getAsString())) {
                throw new StandInServer.Failure("结算单已支付");
            }
            JsonObject receipt = new JsonObject();
            receipt.addProperty("settleId", settlement.get("id").getAsString());
            receipt.addProperty("amount", settlement.get("amount").getAsDouble());
            receipt.addProperty("status", "UNPAID");
            server.insert("cashierReceipts", receipt);
            receiptIds.add(receipt.get("id").getAsString());
            total += settlement.get("amount").getAsDouble();
        }
        JsonObject cashier = new JsonObject();
        cashier.addProperty("cashierType", 1);
        cashier.addProperty("countDown", 15 * 60);
        cashier.addProperty("fundType", "SELF");
        cashier.addProperty("payerUserId", Long.parseLong(userId));
        cashier.addProperty("platformUserId", 1L);
        cashier.addProperty("paymentAmt", total);
        cashier.addProperty("paymentNumber", receiptIds.size());
        cashier.add("receiptIdList", receiptIds);
        return cashier;
    }

    /**
     * Checks the pay password and the account, records the attempt in "payments" and answers unpaid;
     * only receipts a test marked "PAID" complete, and then their settlements are paid.
     */
    private Object confirmPayment(StandInServer.Call call) throws Exception {
        String userId = userId(call);
        JsonObject request = call.json();
        JsonObject member = server.find("payMembers", "userId", userId);
        if (member == null) {
            throw new StandInServer.Failure("请先设置支付密码");
        }
        if (!member.get("payPassword").getAsString().equals(call.param("payPassword"))) {
            throw new StandInServer.Failure("支付密码错误");
        }
        JsonObject account = server.find("payAccounts", "id", String.valueOf(call.param("payAcctId")));
        if (account == null || !account.get("userId").getAsString().equals(userId)) {
            throw new StandInServer.Failure("支付账户不存在");
        }
        List<JsonObject> receipts = new ArrayList<>();
        JsonElement ids = request.get("receiptIdList");
        for (JsonElement id : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
            JsonObject receipt = server.find("cashierReceipts", "id", id.getAsString());
            if (receipt == null) {
                throw new StandInServer.Failure("收银单不存在");
            }
            receipts.add(receipt);
        }
        if (receipts.isEmpty()) {
            throw new StandInServer.Failure("收银单不存在");
        }
        boolean paid = receipts.stream().allMatch(r -> "PAID".equals(r.get("status").getAsString()));
        JsonObject payment = request.deepCopy();
        payment.remove("payPassword");
        payment.addProperty("userId", userId);
        payment.addProperty("status", paid ? "PAID" : "UNPAID");
        server.insert("payments", payment);
        if (!paid) {
            throw new StandInServer.Failure("支付未完成");
        }
        for (JsonObject receipt : receipts) {
            server.find("settlements", "id", receipt.get("settleId").getAsString()).addProperty("status", "PAID");
        }
        return null;
    }
}
