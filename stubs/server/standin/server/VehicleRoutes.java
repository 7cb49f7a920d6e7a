// Part of the server stand-in: vehicles, drivers, owners, companies and truck bosses.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Members are the signed-in users: a member's id is its user id, its name the name of its role in
 * the "memberRoles" records that certification leaves (the user's phone if none), its tel the phone.
 * Records:
 * <ul>
 * <li>"vehicles": the add-vehicle form as the app sent it, plus vehicleId, vehicleOwnerId, driverId
 * (when a driver applied) and tabStatus (0 passed, 1 waiting for the platform audit, 2 rejected);
 * a new application waits for the audit.</li>
 * <li>"bindings": owner–driver links {vehicleOwnerId, driverId, launchedBy "owner"|"driver",
 * state 0 linked, 1 waiting for the other side, 2 rejected}.</li>
 * <li>"authorizations": a car authorised to a driver {vehicleId, driverId, vehicleOwnerId}.</li>
 * <li>"rents": a car leased between a vehicle owner and an agent (truck boss).</li>
 * </ul>
 * The vehicle answers carry the form's file ids (attachCertGidList, operatePermitGidList, vcFileGidList) as
 * {id, url} objects under the names CarBean and CarAuditedInformation read.
 */
class VehicleRoutes {
    private final StandInServer server;

    VehicleRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        // The vehicle lists
        server.route("POST", "mt/mtMember/searchByOwner", call -> {
            String me = me(call);
            return page(call, shown(vehicles(v -> str(v, "vehicleOwnerId").equals(me) && tab(v, call))));
        });
        server.route("POST", "mt/mtMember/getVehicleListByDriver", call -> {
            String me = me(call);
            return page(call, shown(vehicles(v -> drives(me, v) && tab(v, call))));
        });
        // Adding a vehicle
        server.route("POST", "vehicle/vc/info/add/apply/by/driver", call -> addVehicle(call, call.require("vcOwnerId", "请选择车主"), me(call)));
        server.route("POST", "vehicle/vc/info/add/apply/by/owner", call -> addVehicle(call, me(call), null));
        server.route("GET", "vehicle/vc/info/apply/latest/get/by/plate/number", call -> {
            JsonObject latest = null;
            for (JsonObject v : vehicles(v -> str(v, "plateNumber").equals(call.param("plateNumber")))) {
                latest = v;
            }
            return latest == null ? null : shown(java.util.Collections.singletonList(latest)).get(0);
        });
        server.route("GET", "vision/ai/vision-vl/web/service/vlFrontIdentify", call -> licenceOcr(call, "dateOfIssue", "regDate"));
        server.route("GET", "vision/ai/vision-vl/web/service/vlBackIdentify", call -> licenceOcr(call));
        // The vehicle-type picker's tree: the dictionary's entries under one group.
        server.route("GET", "baseserve/dict/tree/valid/list/get", call -> {
            String code = call.require("entryCode", "entryCode");
            JsonArray tree = new JsonArray();
            for (JsonElement entry : com.google.gson.JsonParser.parseString(server.readData("dictionaries.json")).getAsJsonArray()) {
                if (code.equals(str(entry.getAsJsonObject(), "entryCode"))) {
                    JsonObject group = new JsonObject();
                    group.addProperty("dictCode", code);
                    group.addProperty("dictName", str(entry.getAsJsonObject(), "entryName"));
                    group.addProperty("entryCode", code);
                    JsonArray items = new JsonArray();
                    for (JsonElement item : entry.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject node = new JsonObject();
                        node.addProperty("dictCode", str(item.getAsJsonObject(), "id"));
                        node.addProperty("dictName", str(item.getAsJsonObject(), "text"));
                        node.addProperty("entryCode", code);
                        node.addProperty("parentCode", code);
                        items.add(node);
                    }
                    group.add("items", items);
                    tree.add(group);
                }
            }
            return tree;
        });
        // The logistics registry: what it knows of a plate, kept in "vehicleCredits" records.
        server.route("GET", "logink/logink/w/service/queryVehicleCreditResponse", call -> {
            call.requireUser();
            JsonObject credit = server.find("vehicleCredits", "vehicleNumber", call.require("vehicleNumber", "请输入车牌号"));
            if (credit == null) {
                throw new StandInServer.Failure("未查询到该车辆信息");
            }
            return credit;
        });
        // The booking screen's selectors: the user's audited cars (those he owns or drives, and the
        // vehicle account's confirmed proofread car), then the drivers of the chosen one: the driver who applied
        // for it, those authorised to it and those linked to its owner.
        server.route("GET", "mt/mtDispatch/vehicleSelector", call -> {
            JsonArray cars = new JsonArray();
            for (JsonObject v : bookable(me(call))) {
                JsonObject car = new JsonObject();
                car.add("vehicleId", v.get("vehicleId"));
                car.add("plateNumber", v.get("plateNumber"));
                cars.add(car);
            }
            return cars;
        });
        server.route("GET", "mt/mtDispatch/driverSelector", call -> {
            String vehicleId = call.require("vehicleId", "请先选择车辆");
            JsonObject car = null;
            for (JsonObject v : bookable(me(call))) {
                car = vehicleId.equals(str(v, "vehicleId")) ? v : car;
            }
            if (car == null) {
                throw new StandInServer.Failure("车辆不存在");
            }
            List<String> ids = new ArrayList<>();
            ids.add(str(car, "driverId"));
            for (JsonObject a : new ArrayList<>(server.collection("authorizations"))) {
                ids.add(str(a, "vehicleId").equals(vehicleId) ? str(a, "driverId") : "");
            }
            for (JsonObject b : new ArrayList<>(server.collection("bindings"))) {
                ids.add(str(b, "vehicleOwnerId").equals(str(car, "vehicleOwnerId")) && b.get("state").getAsInt() == 0 ? str(b, "driverId") : "");
            }
            JsonArray drivers = new JsonArray();
            ids.stream().filter(id -> !id.isEmpty()).distinct().forEach(id -> drivers.add(member(id)));
            return drivers;
        });
        // Owner–driver links
        server.route("POST", "mt/mtMember/getDriverListByCurrOwner", call -> page(call,
                linked(call, "vehicleOwnerId", "driverId", "owner")));
        server.route("POST", "mt/mtMember/searchPersOwnerListByDriver", call -> page(call,
                linked(call, "driverId", "vehicleOwnerId", "driver")));
        server.route("POST", "mt/mtMember/searchEntOwnerListByDriver", call -> page(call,
                linked(call, "driverId", "vehicleOwnerId", "driver", m -> classify(m) == 0)));
        server.route("POST", "vehicle/owner/binding/driver/confirm", call -> confirm(call, "driverId", "vehicleOwnerId"));
        // Truck bosses (agents) and the cars owners lease to them
        server.route("GET", "vehicle/owner/agent/simple/info/query/by/mobile", call -> memberByMobile(call, 4));
        server.route("GET", "vehicle/rent/rentable/vehicle/list/by/curr/owner", call -> rentable(me(call)));
        server.route("GET", "vehicle/rent/rentable/vehicle/list/by/curr/agent", call -> rentable(call.require("vehicleOwnerId", "vehicleOwnerId")));
        server.route("POST", "vehicle/rent/launch/by/owner", call -> launchRent(call, me(call), call.require("agentId", "请选择车队老板"), "owner"));
        server.route("POST", "vehicle/rent/launch/by/agent", call -> launchRent(call, call.require("vehicleOwnerId", "请选择车主"), me(call), "agent"));
        server.route("POST", "mt/mtMember/getHolderListByCurrOwner", call -> page(call, holders(call, "vehicleOwnerId", "agentId")));
        server.route("POST", "mt/mtMember/getHolderListByCurrAgent", call -> page(call, holders(call, "agentId", "vehicleOwnerId")));
        server.route("GET", "vehicle/rent/list/by/curr/owner", call -> rents(me(call), call.require("agentId", "agentId")));
        server.route("GET", "vehicle/rent/list/by/curr/agent", call -> rents(call.require("vehicleOwnerId", "vehicleOwnerId"), me(call)));
        server.route("POST", "vehicle/rent/remove", call -> {
            String me = me(call);
            String id = call.require("id", "id");
            boolean removed = server.collection("rents").removeIf(r -> str(r, "id").equals(id)
                    && (str(r, "vehicleOwnerId").equals(me) || str(r, "agentId").equals(me)));
            if (!removed) {
                throw new StandInServer.Failure("该租赁不存在");
            }
            return "已解除租赁";
        });
        server.route("POST", "vehicle/owner/binding/owner/confirm", call -> confirm(call, "vehicleOwnerId", "driverId"));
        server.route("POST", "vehicle/owner/binding/remove/by/owner", call -> unbind(me(call), call.require("driverId", "driverId")));
        server.route("POST", "vehicle/owner/binding/remove/by/driver", call -> unbind(call.require("vehicleOwnerId", "vehicleOwnerId"), me(call)));
        // Linking a driver by phone
        server.route("GET", "vehicle/driver/simple/info/query/by/mobile", call -> memberByMobile(call, 2));
        server.route("GET", "vehicle/owner/simple/info/query/by/mobile", call -> memberByMobile(call, 3));
        server.route("POST", "vehicle/owner/binding/owner/launch", call -> launchBinding(me(call), call.require("driverId", "请选择驾驶员"), "owner", call));
        server.route("POST", "vehicle/owner/binding/driver/launch", call -> launchBinding(call.require("vehicleOwnerId", "请选择车主"), me(call), "driver", call));
        // Cars authorised to drivers
        server.route("GET", "vehicle/owner/authorized/authzable/vehicle/list/by/driver", call -> {
            String me = me(call);
            String driverId = call.require("driverId", "driverId");
            JsonArray cars = new JsonArray();
            for (JsonObject v : vehicles(v -> str(v, "vehicleOwnerId").equals(me) && str(v, "tabStatus").equals("0"))) {
                JsonObject car = new JsonObject();
                car.add("vehicleId", v.get("vehicleId"));
                car.add("plateNumber", v.get("plateNumber"));
                car.addProperty("vehicleOwnerId", Long.parseLong(me));
                boolean authorized = authorization(str(v, "vehicleId"), driverId) != null;
                car.addProperty("enable", !authorized);
                car.addProperty("hints", authorized ? "该车辆已授权给该驾驶员" : "");
                cars.add(car);
            }
            return cars;
        });
        server.route("GET", "vehicle/owner/authorized/vehicle/list/by/driver", call -> {
            String driverId = call.require("driverId", "driverId");
            String ownerId = call.param("vehicleOwnerId") == null ? me(call) : call.param("vehicleOwnerId");
            JsonArray cars = new JsonArray();
            for (JsonObject a : new ArrayList<>(server.collection("authorizations"))) {
                if (str(a, "driverId").equals(driverId) && str(a, "vehicleOwnerId").equals(ownerId)) {
                    JsonObject car = new JsonObject();
                    car.addProperty("authzId", Long.parseLong(str(a, "id")));
                    car.add("plateNumber", a.get("plateNumber"));
                    car.add("vehicleDto", vehicle(str(a, "vehicleId")));
                    cars.add(car);
                }
            }
            return cars;
        });
        server.route("GET", "vehicle/owner/authorized/driver/list/by/vehicle", call -> {
            String vehicleId = call.require("vehicleId", "vehicleId");
            JsonArray drivers = new JsonArray();
            for (JsonObject a : new ArrayList<>(server.collection("authorizations"))) {
                if (str(a, "vehicleId").equals(vehicleId)) {
                    JsonObject driver = member(str(a, "driverId"));
                    driver.addProperty("authzId", Long.parseLong(str(a, "id")));
                    drivers.add(driver);
                }
            }
            return drivers;
        });
        server.route("GET", "vehicle/owner/authorized/authzable/driver/list/by/vehicle", call -> {
            String me = me(call);
            String vehicleId = call.require("vehicleId", "vehicleId");
            JsonArray drivers = new JsonArray();
            for (JsonObject b : new ArrayList<>(server.collection("bindings"))) {
                if (str(b, "vehicleOwnerId").equals(me) && b.get("state").getAsInt() == 0
                        && authorization(vehicleId, str(b, "driverId")) == null) {
                    drivers.add(member(str(b, "driverId")));
                }
            }
            return drivers;
        });
        server.route("POST", "vehicle/owner/authorized/vehicle/driver/launch", call -> {
            String ownerId = call.param("vehicleOwnerId") == null ? me(call) : call.param("vehicleOwnerId");
            JsonArray list = call.json().has("authzList") ? call.json().getAsJsonArray("authzList") : new JsonArray();
            if (list.size() == 0) {
                throw new StandInServer.Failure("请选择授权对象");
            }
            for (JsonElement e : list) {
                JsonObject item = e.getAsJsonObject();
                String vehicleId = str(item, "vehicleId");
                String driverId = str(item, "driverId");
                JsonObject vehicle = vehicle(vehicleId);
                if (vehicle == null || !str(vehicle, "vehicleOwnerId").equals(ownerId)) {
                    throw new StandInServer.Failure("车辆不存在");
                }
                if (authorization(vehicleId, driverId) == null) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", String.valueOf(30_000_000 + server.collection("authorizations").size() + server.random.nextInt(1000) * 1000));
                    a.addProperty("vehicleId", vehicleId);
                    a.addProperty("driverId", driverId);
                    a.addProperty("vehicleOwnerId", ownerId);
                    a.add("plateNumber", vehicle.get("plateNumber"));
                    a.add("memo", item.get("memo"));
                    server.insert("authorizations", a);
                }
            }
            return "授权成功";
        });
        server.route("POST", "vehicle/owner/authorized/remove", call -> {
            JsonObject a = server.find("authorizations", "id", call.require("id", "id"));
            if (a == null || !str(a, "vehicleOwnerId").equals(me(call))) {
                throw new StandInServer.Failure("该授权不存在");
            }
            server.collection("authorizations").remove(a);
            return "已解除授权";
        });
    }

    private JsonObject authorization(String vehicleId, String driverId) {
        for (JsonObject a : new ArrayList<>(server.collection("authorizations"))) {
            if (str(a, "vehicleId").equals(vehicleId) && str(a, "driverId").equals(driverId)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject vehicle(String vehicleId) {
        List<JsonObject> found = vehicles(v -> str(v, "vehicleId").equals(vehicleId));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- vehicles

    /** The user's audited cars, and the confirmed proofread car of the vehicle account he is. */
    private List<JsonObject> bookable(String me) {
        List<JsonObject> cars = vehicles(v -> str(v, "tabStatus").equals("0") && (str(v, "vehicleOwnerId").equals(me) || drives(me, v)));
        JsonObject proofread = server.find("proofreads", "userId", me);
        if (proofread != null && proofread.has("confirmed") && proofread.has("ownerUserDetailDto")) {
            JsonObject car = new JsonObject();
            car.add("vehicleId", proofread.getAsJsonObject("vehicleDto").get("id"));
            car.add("plateNumber", proofread.getAsJsonObject("vehicleDto").get("plateNumber"));
            car.add("vehicleOwnerId", proofread.getAsJsonObject("ownerUserDetailDto").get("uid"));
            cars.add(car);
        }
        return cars;
    }

    /** Vehicles as CarBean and CarAuditedInformation read them: the form's file ids as {id, url} lists. */
    private List<JsonObject> shown(List<JsonObject> vehicles) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject v : vehicles) {
            JsonObject car = v.deepCopy();
            car.add("attachCertGidList", files(v.get("attachCertGidList")));
            car.add("attachCertGidUrlList", files(v.get("attachCertGidList")));
            car.add("operatePermitGidUrlList", files(v.get("operatePermitGidList")));
            car.add("vcFileGidUrlList", files(v.get("vcFileGidList")));
            shown.add(car);
        }
        return shown;
    }

    /** Stored file ids as FileResult objects {id, url}. */
    private JsonArray files(JsonElement ids) {
        JsonArray files = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject file = new JsonObject();
                file.add("id", id);
                file.addProperty("url", server.baseUrl() + "dfs/open/files/download/" + id.getAsString());
                files.add(file);
            }
        }
        return files;
    }

    /**
     * Vehicle-licence OCR: the text chunks of the uploaded image are the recognized fields; dates
     * ("yyyy-MM-dd") of the named fields become epoch milliseconds as the app's Long fields take them.
     */
    private JsonObject licenceOcr(StandInServer.Call call, String... dateFields) throws Exception {
        call.requireUser();
        byte[] image = server.files.get(String.valueOf(call.param("imgFileUrlOrFileId")));
        if (image == null) {
            throw new StandInServer.Failure("图片不存在");
        }
        java.util.Map<String, String> text = CertificationRoutes.pngText(image);
        if (text.isEmpty()) {
            throw new StandInServer.Failure("未识别到行驶证");
        }
        JsonObject result = new JsonObject();
        for (java.util.Map.Entry<String, String> entry : text.entrySet()) {
            if (java.util.Arrays.asList(dateFields).contains(entry.getKey())) {
                result.addProperty(entry.getKey(), CertificationRoutes.millis(entry.getValue()));
            } else {
                result.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    private Object addVehicle(StandInServer.Call call, String ownerId, String driverId) throws Exception {
        JsonObject form = call.json();
        String plate = str(form, "plateNumber");
        if (plate.isEmpty()) {
            throw new StandInServer.Failure("请输入车牌号");
        }
        for (JsonObject v : vehicles(v -> plate.equals(str(v, "plateNumber")) && str(v, "tabStatus").equals("1"))) {
            throw new StandInServer.Failure("该车辆已在审核中");
        }
        String id = String.valueOf(20_000_000 + server.collection("vehicles").size());
        form.addProperty("id", id);
        form.addProperty("vehicleId", id);
        form.addProperty("vehicleOwnerId", ownerId);
        form.addProperty("vcOwnerId", ownerId);
        form.addProperty("vcOwnerName", name(ownerId));
        if (driverId != null) {
            form.addProperty("driverId", driverId);
        }
        form.addProperty("tabStatus", 1);
        form.addProperty("status_", "待审核");
        server.insert("vehicles", form);
        return null;
    }

    private List<JsonObject> vehicles(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.collection("vehicles")) {
            for (JsonObject v : server.collection("vehicles")) {
                if (filter.test(v)) {
                    found.add(v);
                }
            }
        }
        return found;
    }

    /** A driver's cars: those he applied for and those authorised to him. */
    private boolean drives(String driverId, JsonObject vehicle) {
        if (str(vehicle, "driverId").equals(driverId)) {
            return true;
        }
        for (JsonObject a : server.collection("authorizations")) {
            if (str(a, "driverId").equals(driverId) && str(a, "vehicleId").equals(str(vehicle, "vehicleId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean tab(JsonObject vehicle, StandInServer.Call call) {
        String wanted = call.param("tabStatus");
        return wanted == null || str(vehicle, "tabStatus").equals(String.valueOf(AccountRoutes.parse(wanted, -1)));
    }

    // ---- members and links

    /** The member of the other side of each of my links, in the list's tab: see the class comment. */
    private List<JsonObject> linked(StandInServer.Call call, String mySide, String otherSide, String me) throws Exception {
        return linked(call, mySide, otherSide, me, m -> true);
    }

    private List<JsonObject> linked(StandInServer.Call call, String mySide, String otherSide, String me, Predicate<JsonObject> filter) throws Exception {
        int tab = AccountRoutes.parse(call.param("tabStatus"), 0);
        String myId = me(call);
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.collection("bindings")) {
            for (JsonObject b : server.collection("bindings")) {
                if (!str(b, mySide).equals(myId)) {
                    continue;
                }
                int state = b.get("state").getAsInt();
                boolean mine = me.equals(str(b, "launchedBy"));
                // 1 waits for the other side (I launched it), 3 waits for me.
                int bTab = state == 1 ? (mine ? 1 : 3) : state;
                JsonObject member = member(str(b, otherSide));
                if (bTab == tab && filter.test(member)) {
                    member.addProperty("memo", str(b, "memo"));
                    found.add(member);
                }
            }
        }
        return found;
    }

    private Object confirm(StandInServer.Call call, String otherSide, String mySide) throws Exception {
        JsonObject binding = binding(mySide.equals("driverId") ? call.require("id", "id") : me(call),
                mySide.equals("driverId") ? me(call) : call.require("id", "id"));
        if (binding == null || binding.get("state").getAsInt() != 1) {
            throw new StandInServer.Failure("该关联不存在");
        }
        boolean approved = Boolean.parseBoolean(call.param("approved"));
        binding.addProperty("state", approved ? 0 : 2);
        binding.addProperty("memo", call.param("memo"));
        return approved ? "已同意" : "已拒绝";
    }

    private Object unbind(String ownerId, String driverId) throws Exception {
        JsonObject binding = binding(ownerId, driverId);
        if (binding == null) {
            throw new StandInServer.Failure("该关联不存在");
        }
        server.collection("bindings").remove(binding);
        server.collection("authorizations").removeIf(a -> str(a, "vehicleOwnerId").equals(ownerId) && str(a, "driverId").equals(driverId));
        return "已解除关联";
    }

    private Object launchBinding(String ownerId, String driverId, String launchedBy, StandInServer.Call call) throws Exception {
        if (ownerId.equals(driverId)) {
            throw new StandInServer.Failure("不能关联自己");
        }
        JsonObject binding = binding(ownerId, driverId);
        if (binding != null && binding.get("state").getAsInt() != 2) {
            throw new StandInServer.Failure(binding.get("state").getAsInt() == 0 ? "已关联" : "已发起关联，请等待对方确认");
        }
        if (binding != null) {
            server.collection("bindings").remove(binding);
        }
        binding = new JsonObject();
        binding.addProperty("vehicleOwnerId", ownerId);
        binding.addProperty("driverId", driverId);
        binding.addProperty("launchedBy", launchedBy);
        binding.addProperty("state", 1);
        JsonObject body = call.json();
        if (body.has("vehicleIdList")) {
            binding.add("vehicleIdList", body.get("vehicleIdList"));
        }
        server.insert("bindings", binding);
        return "已发起关联";
    }

    private JsonObject binding(String ownerId, String driverId) {
        synchronized (server.collection("bindings")) {
            for (JsonObject b : server.collection("bindings")) {
                if (str(b, "vehicleOwnerId").equals(ownerId) && str(b, "driverId").equals(driverId)) {
                    return b;
                }
            }
        }
        return null;
    }

    private Object memberByMobile(StandInServer.Call call, int roleCode) throws Exception {
        call.requireUser();
        JsonObject user = server.find("users", "phone", call.require("mobile", "请输入手机号"));
        if (user == null || role(str(user, "userId"), roleCode) == null) {
            // Not found: success with no data, which the app answers with its invite dialog.
            return null;
        }
        return member(str(user, "userId"));
    }

    /** The user's role records, one per role, as the certification keeps them ("memberRoles"). */
    private List<JsonObject> roles(String userId) {
        List<JsonObject> roles = new ArrayList<>();
        synchronized (server.collection("memberRoles")) {
            for (JsonObject role : server.collection("memberRoles")) {
                if (userId.equals(str(role, "userId"))) {
                    roles.add(role);
                }
            }
        }
        return roles;
    }

    /** The authorised role of this code among the user's role records, or null. */
    private JsonObject role(String userId, int code) {
        for (JsonObject role : roles(userId)) {
            if (role.get("code").getAsInt() == code && role.has("isAuth") && role.get("isAuth").getAsBoolean()) {
                return role;
            }
        }
        return null;
    }

    private JsonObject member(String userId) {
        JsonObject user = server.find("users", "userId", userId);
        JsonObject member = new JsonObject();
        member.addProperty("id", Long.parseLong(userId));
        member.addProperty("uid", Long.parseLong(userId));
        member.addProperty("name", name(userId));
        member.addProperty("tel", user == null ? "" : str(user, "phone"));
        for (JsonObject role : roles(userId)) {
            JsonObject data = role.getAsJsonObject("data");
            if (data != null && data.has("userClassify")) {
                member.add("userClassify", data.get("userClassify"));
            }
        }
        return member;
    }

    private static int classify(JsonObject member) {
        return member.has("userClassify") ? member.get("userClassify").getAsInt() : -1;
    }

    private String name(String userId) {
        for (JsonObject role : roles(userId)) {
            JsonObject data = role.getAsJsonObject("data");
            if (data != null && data.has("name")) {
                return data.get("name").getAsString();
            }
        }
        JsonObject user = server.find("users", "userId", userId);
        return user == null ? "" : str(user, "phone");
    }

    // ---- leases: "rents" {id, vehicleId, plateNumber, vehicleOwnerId, agentId, effectiveDate,
    // expiredDate, fileIds, launchedBy "owner"|"agent", status 0 in force, 1 waiting, 2 rejected}

    /** The owner's audited cars that no lease holds (in force or waiting). */
    private List<JsonObject> rentable(String ownerId) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject v : vehicles(v -> str(v, "vehicleOwnerId").equals(ownerId) && str(v, "tabStatus").equals("0"))) {
            if (rent(str(v, "vehicleId")) == null) {
                JsonObject car = new JsonObject();
                car.add("vehicleId", v.get("vehicleId"));
                car.add("plateNumber", v.get("plateNumber"));
                car.addProperty("vehicleOwnerId", Long.parseLong(ownerId));
                cars.add(car);
            }
        }
        return cars;
    }

    private JsonObject rent(String vehicleId) {
        synchronized (server.collection("rents")) {
            for (JsonObject r : server.collection("rents")) {
                if (str(r, "vehicleId").equals(vehicleId) && r.get("status").getAsInt() != 2) {
                    return r;
                }
            }
        }
        return null;
    }

    private Object launchRent(StandInServer.Call call, String ownerId, String agentId, String launchedBy) throws Exception {
        if (role(agentId, 4) == null) {
            throw new StandInServer.Failure("车队老板不存在");
        }
        JsonObject body = call.json();
        if (!body.has("items") || body.getAsJsonArray("items").size() == 0) {
            throw new StandInServer.Failure("请选择车辆");
        }
        List<JsonObject> leases = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject car = vehicle(str(item, "vehicleId"));
            if (car == null || !str(car, "vehicleOwnerId").equals(ownerId)) {
                throw new StandInServer.Failure("车辆不存在");
            }
            if (rent(str(car, "vehicleId")) != null) {
                throw new StandInServer.Failure(str(car, "plateNumber") + "已租赁");
            }
            JsonObject lease = item.deepCopy();
            lease.addProperty("plateNumber", str(car, "plateNumber"));
            lease.addProperty("vehicleOwnerId", Long.parseLong(ownerId));
            lease.addProperty("agentId", Long.parseLong(agentId));
            lease.addProperty("launchedBy", launchedBy);
            lease.addProperty("status", 1);
            leases.add(lease);
        }
        for (JsonObject lease : leases) {
            lease.addProperty("id", 30_000_000L + server.collection("rents").size());
            server.insert("rents", lease);
        }
        return "已发起租赁，请等待对方确认";
    }

    /** The members on the other side of my leases whose status is the list's tab. */
    private List<JsonObject> holders(StandInServer.Call call, String mySide, String otherSide) throws Exception {
        String me = me(call);
        int tab = AccountRoutes.parse(call.param("tabStatus"), 0);
        List<String> ids = new ArrayList<>();
        synchronized (server.collection("rents")) {
            for (JsonObject r : server.collection("rents")) {
                if (str(r, mySide).equals(me) && r.get("status").getAsInt() == tab && !ids.contains(str(r, otherSide))) {
                    ids.add(str(r, otherSide));
                }
            }
        }
        List<JsonObject> members = new ArrayList<>();
        for (String id : ids) {
            members.add(member(id));
        }
        return members;
    }

    /** The leases between this owner and this agent, as LeaseCarResult. */
    private JsonArray rents(String ownerId, String agentId) {
        JsonArray list = new JsonArray();
        synchronized (server.collection("rents")) {
            for (JsonObject r : server.collection("rents")) {
                if (str(r, "vehicleOwnerId").equals(ownerId) && str(r, "agentId").equals(agentId)) {
                    JsonObject lease = r.deepCopy();
                    lease.add("fileGidList", files(r.get("fileIds")));
                    lease.addProperty("vehicleOwnerName", name(ownerId));
                    lease.addProperty("agentName", name(agentId));
                    list.add(lease);
                }
            }
        }
        return list;
    }

    // ---- helpers

    private static String me(StandInServer.Call call) throws Exception {
        return call.requireUser().get("userId").getAsString();
    }

    /** A CommonList page: list, paginator{nextPage,totalCount}; page and pageSize from the request. */
    private static JsonObject page(StandInServer.Call call, List<JsonObject> all) {
        int page = Math.max(1, AccountRoutes.parse(call.param("page"), 1));
        int size = Math.max(1, AccountRoutes.parse(call.param("pageSize"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject paginator = new JsonObject();
        paginator.addProperty("nextPage", page + 1);
        paginator.addProperty("totalCount", all.size());
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("paginator", paginator);
        return result;
    }

    static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
