/*
 * Holds the setup helpers the transport tests share, and tests for the home screen, cargo lists,
 * booking, bidding, the freight statement and shipping notes. The helpers build server state
 * through the app's own API calls. certifiedDriver registers a driver and adds a role record;
 * auditedCar adds his car; booked books cargo-sh-1 and may post the note and receipt. They run in
 * that order, since each one signs in as, or looks up, what the previous one made. The view
 * helpers lay out lists, tap rows and read the next started screen or service, consuming what they
 * read.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.dialog.ListBottomDialogX;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseBiddingSourceActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseBookActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseDesignatedDelistActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseFareListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportCombinationDetailActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportContractActivity;
import com.dorrotor.jpptbaselibrary.ui.fragment.TransportCombinationFragment;
import com.dorrotor.jpptbaselibrary.ui.fragment.TransportDesignatedDelistFragment;
import com.dorrotor.jpptbaselibrary.ui.fragment.TransportPlatformFragment;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jppt.vehicle.service.locationservice.LocationService;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseInvoiceActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseSourceDetailForWaybillActivity;
import app.roles.UserRoleHelper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.ui.fragment.TruckHomeFragment;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseInvoiceListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportForecastListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The transport home, cargo, waybills, notes, contracts, tracking and messages. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    /**
     * A registered user whose driver certification went through: the authorized driver role record
     * that the platform's certification leaves on the server; a member's id is its user id.
     */
    static String certifiedDriver(String phone) {
        // The password is sent as the MD5 of abc12345, the same hash signIn logs in with.
        // loginThroughApp instead types the plain abc12345 into the login screen.
        TestAccounts.register(phone, MD5Util.EncodeByMD5("abc12345"));
        String userId = HostedTruckApplication.server.find("users", "phone", phone).get("userId").getAsString();
        JsonObject user = HostedTruckApplication.server.find("users", "phone", phone);
        // userNature 0 and verified 1 are set on the stored user record directly, without any
        // certification screen.
        user.addProperty("userNature", 0);
        user.getAsJsonObject("userInfo").addProperty("verified", 1);
        // The member's data.id is the userId, so the driver selector answers this user and a
        // booked waybill's driverId equals the userId. D5001 is the member code that the capacity
        // records later carry.
        HostedTruckApplication.server.insert("memberRoles", JsonParser.parseString("{\"userId\":\"" + userId + "\",\"code\":2,"
                + "\"text\":\"驾驶员\",\"isAuth\":true,\"data\":{\"id\":" + userId
                + ",\"name\":\"张司机\",\"tel\":\"" + phone + "\",\"code\":\"D5001\",\"userClassify\":0}}").getAsJsonObject());
        return userId;
    }

    /** Signs the app's API layer in as this user (abc12345), as the login screen leaves it. */
    static void signIn(String phone) {
        // Saves the login result in the session, so the API calls that follow are made as this
        // user.
        app.user.UserSession.saveLoginInfo(TestAccounts.login(phone, MD5Util.EncodeByMD5("abc12345")));
    }

    /**
     * The driver's car 沪A12345 as the add-vehicle form sends it through the app's API (he applies for it, naming
     * its owner), once the platform's audit passed it: the booking screen's selectors offer it and him.
     */
    static void auditedCar(String phone) {
        // A second certified user, whose id the form names as the car's owner.
        String owner = VehiclesTest.certifiedUser("13900000100", VehiclesTest.OWNER, 1, "王车主");
        // Signs in as the driver first, because the car application is sent as his.
        signIn(phone);
        com.dorrotor.hlbaselibrary.model.result.AddCarByOwnerRequest form = new com.dorrotor.hlbaselibrary.model.result.AddCarByOwnerRequest();
        form.setPlateNumber("沪A12345");
        form.setVcOwnerId(owner);
        // Fails the setup here if the server rejects the application.
        assertTrue(app.vehicle.api.VehicleApiManager.getApi().addCarApplyByDriver(form).blockingFirst().codeSuccess());
        // tabStatus 0 is set on the stored vehicle directly, after the application.
        HostedTruckApplication.server.find("vehicles", "plateNumber", "沪A12345").addProperty("tabStatus", 0);
    }

    /**
     * A booking of cargo-sh-1 (20 t at 50) with the car and driver its selectors answer, sent as the booking
     * screen sends it (the stand-in's dispatch makes the waybill); for status 30 or 99 the shipping note of
     * 19.5 t, and for 99 the receipt of 18 t, follow as their screens send them.
     */
    static JsonObject booked(String phone, String status) {
        // Signs in as the driver so the selectors and the booking answer for his account.
        signIn(phone);
        app.dispatch.api.DispatchApi api = app.dispatch.api.DispatchApiHolder.getService();
        // Takes the first car and the first driver that the selectors offer for cargo-sh-1.
        com.dorrotor.jpptbaselibrary.model.CarAvailable car = api.getVehicleSelector("cargo-sh-1").blockingFirst().getData().get(0);
        com.dorrotor.hlbaselibrary.model.result.BasicMember driver = api.getDriverSelector("cargo-sh-1", car.getVehicleId()).blockingFirst().getData().get(0);
        // The role record that certifiedDriver inserted supplies memberId and memberName.
        JsonObject member = HostedTruckApplication.server.find("memberRoles", "userId",
                HostedTruckApplication.server.find("users", "phone", phone).get("userId").getAsString()).getAsJsonObject("data");
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("cargoId", "cargo-sh-1");
        params.put("transportType", "1");
        // 20 t at 50 per t gives 1000. The booking screen shows this total as 1000.00, and the
        // freight statement counts 1000 for each waybill.
        params.put("bookNum", 20);
        params.put("bookUnitAmt", 50);
        params.put("carrierId", car.getVehicleId());
        params.put("carrierNo", car.getPlateNumber());
        params.put("driverId", driver.getStringId());
        params.put("driver", driver.getName());
        params.put("memberId", member.get("id").getAsString());
        params.put("memberName", member.get("name").getAsString());
        assertTrue(api.fixedTrade(params).blockingFirst().codeSuccess());
        List<JsonObject> waybills = HostedTruckApplication.server.collection("waybills");
        // The newest waybill is taken as this booking's, so a second booked() call returns the
        // second waybill.
        JsonObject waybill = waybills.get(waybills.size() - 1);
        String id = waybill.get("id").getAsString();
        // Any status but "00" posts the 19.5 t shipping note with password 123456, position 31.23,
        // 121.47 and file f1. "99" also posts the 18 t receipt with password 654321, so "30" gets
        // the note only.
        if (!"00".equals(status)) {
            api.postBackInvoice(new com.dorrotor.jpptbaselibrary.model.request.UploadInvoiceRequest(
                    "123456", "robolectric", null, 31.23, 121.47, "", 19.5, id, "f1")).blockingFirst();
        }
        if ("99".equals(status)) {
            api.postBackReceipt(new com.dorrotor.jpptbaselibrary.model.request.UploadReceiptRequest(
                    "654321", "robolectric", null, 31.23, 121.47, "", 18, id, "f1")).blockingFirst();
        }
        // Callers read its status after later steps and use its id to find the stored note and
        // receipt.
        return waybill;
    }

    /** The AMap stand-in's fix: where the device is. */
    static void locateAt(String province, String city) {
        // Writes a fixed position of 31.23, 121.47 with the given province and city; the address
        // becomes province, city and a street, e.g. 上海市上海市人民路1号. commit() writes synchronously, so
        // the fix is in place before the next screen asks for it.
        RuntimeEnvironment.getApplication().getSharedPreferences("amap_standin", Context.MODE_PRIVATE).edit()
                .putString("lat", "31.23").putString("lng", "121.47").putString("province", province)
                .putString("city", city).putString("address", province + city + "人民路1号").commit();
    }

    /** A user's tap on the list row of the data item at index (past any header rows). */
    static void tapItem(RecyclerView list, int index) {
        HostedTruckApplication.tap(row(list, index));
    }

    /** The list row of the data item at index, laid out on the screen. */
    static View row(RecyclerView list, int index) {
        // Adds the adapter's header rows: index 0 under one header is position 1.
        int position = index + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position);
        // Lays the list out at 1080 by 4000 after scrolling. Without a layout pass the
        // RecyclerView binds no holder and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the row of the bottom list dialog that the last tap opened. */
    static void pickFromDialog(int index) {
        // Waits until the latest dialog is a showing ListBottomDialogX. The index then goes
        // through tapItem, so header rows are skipped.
        HostedTruckApplication.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ListBottomDialogX && ShadowDialog.getLatestDialog().isShowing());
        tapItem(ShadowDialog.getLatestDialog().findViewById(com.dorrotor.hlbaselibrary.R.id.recyclerView), index);
    }

    /**
     * Returns the index of the first item that matches. An AssertionError when nothing matches
     * fails the test instead of yielding -1.
     */
    static int indexOf(List<? extends Object> items, java.util.function.Predicate<Object> test) {
        for (int i = 0; i < items.size(); i++) {
            if (test.test(items.get(i))) {
                return i;
            }
        }
        throw new AssertionError("not in the list");
    }

    static TruckHomeFragment home(TruckMainActivity main) {
        // The home tab is the first TruckHomeFragment among the main screen's fragments; get()
        // throws if none is attached.
        return (TruckHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TruckHomeFragment).findFirst().get();
    }

    /** The latest start of the service among those the app started, waiting for it to be started. */
    static Intent startedService(Activity activity, Class<?> service) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        HostedTruckApplication.waitFor(() -> {
            // Drains the whole queue of started services and keeps the last match, so repeated
            // starts resolve to the latest one. Non-matching intents are discarded, and a later
            // call will not see them.
            for (Intent started; (started = Shadows.shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
                if (service.getName().equals(started.getComponent().getClassName())) {
                    found[0] = started;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static Intent nextOf(Activity activity, Class<?> expected) {
        // Consumes the next start and fails unless it opens the expected screen.
        Intent intent = StartPathTest.next(activity);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeShowsRedDotsAndOpensItsEntries() {
        certifiedDriver("13800001001");
        auditedCar("13800001001");
        // Two bookings without notes: the to-be-delivered dot counts "2", and the to-be-served dot
        // stays hidden.
        booked("13800001001", "00");
        booked("13800001001", "00");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800001001", "abc12345");
        TruckHomeFragment home = home(main);
        HostedTruckApplication.waitFor(() -> home.header.redDotToBeDelivered.getVisibility() == View.VISIBLE);
        assertEquals("2", home.header.redDotToBeDelivered.getText().toString());
        assertEquals(View.GONE, home.header.redDotToBeServed.getVisibility());
        // The delisting and bidding sources of data/transport.json light their grid entries.
        HostedTruckApplication.waitFor(() -> home.header.adapter.getData().get(1).isShowRedDot()
                && home.header.adapter.getData().get(2).isShowRedDot());

        // The to-be-delivered entry opens the shipping-note list.
        HostedTruckApplication.tap(home.header.llToBeDelivered);
        Intent invoices = nextOf(main, JpptBaseInvoiceListActivity.class);
        Robolectric.buildActivity(JpptBaseInvoiceListActivity.class, invoices).setup();
    }

    @Test
    public void cargoNoticeFromTheLocatedCityIsBookedWithVehicleAndDriver() {
        String userId = certifiedDriver("13800001002");
        auditedCar("13800001002");
        locateAt("上海市", "上海市");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800001002", "abc12345");
        // Grid entry 0 switches the main screen to tab 1, the platform cargo fragment.
        tapItem(home(main).header.gridRecyclerView, 0);
        TransportPlatformFragment notices = (TransportPlatformFragment) main.tabFragments[1];
        // The start address shows the city that locateAt wrote, and both notices load.
        HostedTruckApplication.waitFor(() -> "上海市".contentEquals(notices.sourceNoticeStartAddress.getText()) && notices.adapter.getData().size() == 2);
        // 一天内 keeps the notice that starts loading an hour ago, not the one from two days ago.
        long loadingStart = System.currentTimeMillis() - 3_600_000L;
        // 3_600_000 ms is one hour and 172_800_000 ms is 48 h. The timestamps change after the
        // first load, so only the filter's reload sees them.
        HostedTruckApplication.server.find("cargo", "id", "cargo-sh-1").addProperty("deliveryStartDateTimeStamp", loadingStart);
        HostedTruckApplication.server.find("cargo", "id", "cargo-bid-1").addProperty("deliveryStartDateTimeStamp", System.currentTimeMillis() - 172_800_000L);
        HostedTruckApplication.tap(notices.sourceNoticeDate);
        // Row 1 of the date filter dialog.
        tapItem(ShadowDialog.getLatestDialog().findViewById(com.dorrotor.hlbaselibrary.R.id.recyclerView), 1);
        HostedTruckApplication.waitFor(() -> notices.adapter.getData().size() == 1);
        tapItem(notices.recyclerView, indexOf(notices.adapter.getData(), s -> "cargo-sh-1".equals(((PlatformSource) s).getId())));
        JpptBaseBookActivity book = Robolectric.buildActivity(JpptBaseBookActivity.class, nextOf(main, JpptBaseBookActivity.class)).setup().get();
        // 50.00 is the cargo's unit price, loaded asynchronously.
        HostedTruckApplication.waitFor(() -> "50.00".equals(book.cvCarrierPrice.getInputValue()));

        // Each submit stops at the first unmet check: car, then driver (which needs a car first),
        // then quantity, then the 100 t cap.
        HostedTruckApplication.tap(book.submitBT);
        assertEquals("请选择车辆", HostedTruckApplication.toast());
        HostedTruckApplication.tap(book.llDriver);
        assertEquals("请先选择车辆", HostedTruckApplication.toast());
        HostedTruckApplication.tap(book.llCarrier);
        pickFromDialog(0);
        assertEquals("沪A12345", book.tvCarrierSelector.getText().toString());
        HostedTruckApplication.tap(book.submitBT);
        assertEquals("请选择司机", HostedTruckApplication.toast());
        HostedTruckApplication.tap(book.llDriver);
        pickFromDialog(0);
        HostedTruckApplication.tap(book.submitBT);
        assertEquals("请输入承运量", HostedTruckApplication.toast());
        // 120 exceeds the 100 t cap.
        book.cvCarrier.getInput().setText("120");
        HostedTruckApplication.tap(book.submitBT);
        assertEquals("承运量不能大于100吨", HostedTruckApplication.toast());
        book.cvCarrier.getInput().setText("20");
        // 20 t at 50.00 gives a total of 1000.00.
        assertEquals("1000.00", book.cvTotalRevenue.getInputValue());
        HostedTruckApplication.tap(book.submitBT);
        HostedTruckApplication.waitFor(() -> "抢单成功".equals(HostedTruckApplication.toast()));

        // The new waybill has status "00", and its driverId is the userId that the driver's member
        // data carries.
        JsonObject waybill = HostedTruckApplication.server.find("waybills", "userId", userId);
        assertEquals("00", waybill.get("waybillStatus").getAsString());
        assertEquals(userId, waybill.get("driverId").getAsString());
        // 80 remains after the 20 t booked.
        assertEquals(80, HostedTruckApplication.server.find("cargo", "id", "cargo-sh-1").get("surplusFreightVolume").getAsInt());
        // The carrier contract the booking produced opens.
        JpptBaseTransportContractActivity contract = Robolectric.buildActivity(JpptBaseTransportContractActivity.class,
                nextOf(book, JpptBaseTransportContractActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> "钢材".contentEquals(contract.TVCargoName.getText()));
        assertEquals("沪A12345", contract.TVPlate.getText().toString());
        assertEquals("50.00元/吨", contract.TVTransportIncome.getText().toString());
        // The start date is the hour-ago timestamp formatted here as yyyy-MM-dd in the default
        // time zone; the end date is fixed by the cargo.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(loadingStart)) + " 到 2027-01-31",
                contract.TVLoadDate.getText().toString());
    }

    @Test
    public void pooledCargoOpensItsDetailAndCallsTheShipper() {
        certifiedDriver("13800001003");
        locateAt("上海市", "上海市");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800001003", "abc12345");
        // Grid entry 3 switches to tab 2, the pooled cargo fragment.
        tapItem(home(main).header.gridRecyclerView, 3);
        TransportCombinationFragment pooled = (TransportCombinationFragment) main.tabFragments[2];
        HostedTruckApplication.waitFor(() -> pooled.adapter.getData().size() == 2);
        // comb-2 answers with a toast and opens nothing, so the nextOf below reads comb-1's
        // detail.
        tapItem(pooled.recyclerView, indexOf(pooled.adapter.getData(), c -> "comb-2".equals(((CombinationSource) c).getId())));
        assertEquals("此货源已撤销或过期，请查看其它货源", HostedTruckApplication.toast());
        tapItem(pooled.recyclerView, indexOf(pooled.adapter.getData(), c -> "comb-1".equals(((CombinationSource) c).getId())));
        JpptBaseTransportCombinationDetailActivity detail = Robolectric.buildActivity(JpptBaseTransportCombinationDetailActivity.class,
                nextOf(main, JpptBaseTransportCombinationDetailActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> detail.combinationSource != null);
        assertEquals("化肥", detail.combinationSource.getCargoName());
        // The phone icon shows a dialog with the route, start and end joined by an arrow.
        HostedTruckApplication.tap(detail.iconPhone);
        assertEquals("上海市上海市浦东新区 -> 安徽省合肥市包河区", ((android.widget.TextView) org.robolectric.shadows.ShadowAlertDialog
                .getLatestAlertDialog().findViewById(R.id.tv_where)).getText().toString());
        // The filter takes the vehicle type highlighted last (厢式货车 tapped, then 冷藏车).
        AddressTest.runStartedService(main, com.dorrotor.jpptbaselibrary.service.LoadConstantsService.class);
        // The vehicle type list of the filter dialog needs both dictionaries loaded.
        HostedTruckApplication.waitFor(() -> JpptBaseTransportForecastListActivity.hasDict("MtMatchVehicleType")
                && JpptBaseTransportForecastListActivity.hasDict("MtVehicleLengthType"));
        HostedTruckApplication.tap(pooled.sourceNoticeDate);
        tapItem(pooled.claimDialog.carTypeRecycler, 1);
        tapItem(pooled.claimDialog.carTypeRecycler, 4);
        HostedTruckApplication.tap(pooled.claimDialog.sure);
        // The chosen type is kept on the fragment as vehicleTypeId.
        assertEquals("4", pooled.vehicleTypeId);
    }

    @Test
    public void delistingAndBiddingSourcesOpenTheBookingScreen() {
        certifiedDriver("13800001004");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800001004", "abc12345");
        // Grid entry 2 opens the bidding sources.
        tapItem(home(main).header.gridRecyclerView, 2);
        JpptBaseBiddingSourceActivity bidding = Robolectric.buildActivity(JpptBaseBiddingSourceActivity.class,
                nextOf(main, JpptBaseBiddingSourceActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> bidding.adapter.getData().size() == 1);
        tapItem(bidding.recyclerView, 0);
        // Kept as a controller so that the screen can be destroyed later.
        ActivityController<JpptBaseBookActivity> bookScreen = Robolectric.buildActivity(JpptBaseBookActivity.class,
                nextOf(bidding, JpptBaseBookActivity.class)).setup();
        JpptBaseBookActivity book = bookScreen.get();
        // The bid round loads asynchronously.
        HostedTruckApplication.waitFor(() -> book.bidInfo != null);
        HostedTruckApplication.tap(book.submitBT);
        // The unit price is required for a bid.
        assertEquals("请输入承运单价", HostedTruckApplication.toast());
        book.cvCarrierPrice.getInput().setText("45");
        HostedTruckApplication.tap(book.submitBT);
        HostedTruckApplication.waitFor(() -> "报价成功".equals(HostedTruckApplication.toast()) && book.biddingAdapter.getData().size() == 1);
        // The stored bid for round-1 carries the 45 entered.
        assertEquals(45, HostedTruckApplication.server.find("bids", "roundId", "round-1").get("carrierUnitPrice").getAsInt());
        // The round's countdown stops with the screen.
        bookScreen.destroy();

        // Grid entry 1 opens the designated delisting sources.
        tapItem(home(main).header.gridRecyclerView, 1);
        JpptBaseDesignatedDelistActivity delist = Robolectric.buildActivity(JpptBaseDesignatedDelistActivity.class,
                nextOf(main, JpptBaseDesignatedDelistActivity.class)).setup().get();
        // The list is the delisting screen's first fragment.
        TransportDesignatedDelistFragment list = (TransportDesignatedDelistFragment) delist.getSupportFragmentManager().getFragments().get(0);
        HostedTruckApplication.waitFor(() -> list.adapter.getData().size() == 1);
        tapItem(list.recyclerView, 0);
        Intent booking = nextOf(delist, JpptBaseBookActivity.class);
        // The booking screen receives the picked PlatformSource in the "data" extra.
        assertEquals("cargo-sh-1", ((PlatformSource) booking.getSerializableExtra("data")).getId());
    }

    @Test
    public void freightStatementShowsSettledAndUnsettledTotals() {
        certifiedDriver("13800001005");
        auditedCar("13800001005");
        // One completed and one shipped waybill, each 20 t at 50, give 1000 settled and 1000
        // unsettled.
        booked("13800001005", "99");
        booked("13800001005", "30");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800001005", "abc12345");
        tapItem(home(main).header.gridRecyclerView, 6);
        JpptBaseFareListActivity fares = Robolectric.buildActivity(JpptBaseFareListActivity.class,
                nextOf(main, JpptBaseFareListActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> fares.adapter.getData().size() == 2);
        assertEquals("1000元", fares.tvSettled.getText().toString());
        assertEquals("1000元", fares.tvUnsettlement.getText().toString());
        // The settled row: cargo, volume and status as the row reads them.
        View row = row(fares.recyclerView, 0);
        assertEquals("钢材", ((android.widget.TextView) row.findViewById(R.id.tvCargoName)).getText().toString());
        // The row shows the booked 20 t, not the note's 19.5 or the receipt's 18.
        assertEquals("20吨", ((android.widget.TextView) row.findViewById(R.id.tvQuantity)).getText().toString());
        assertEquals("已结算", ((android.widget.TextView) row.findViewById(R.id.tvBillingStatus)).getText().toString());
    }

    /** A photo the user picked in the picture selector, as it hands it back to the screen that asked. */
    static Intent pickedPhoto() {
        // Writes an 8 by 8 PNG to a temporary file, so the picked path points at a real image; any
        // IOException fails the test.
        try {
            java.io.File photo = java.io.File.createTempFile("waybill", ".png");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(photo.getPath());
            // Wraps the one picked item in the result intent that the picture selector returns.
            return com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void shippingNoteIsUploadedAndStartsTracking() {
        certifiedDriver("13800001006");
        auditedCar("13800001006");
        // Status "00": one waybill with no note, listed as waiting for delivery.
        JsonObject record = booked("13800001006", "00");
        locateAt("上海市", "上海市");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800001006", "abc12345");
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The mine tab's header makes the certified driver role the current one.
        HostedTruckApplication.waitFor(() -> UserRoleHelper.getCurrentRole() != null);
        HostedTruckApplication.tap(home(main).header.llToBeDelivered);
        JpptBaseInvoiceListActivity list = Robolectric.buildActivity(JpptBaseInvoiceListActivity.class,
                nextOf(main, JpptBaseInvoiceListActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> list.adapter.getData().size() == 1);
        tapItem(list.recyclerView, 0);
        View waybillRow = row(list.recyclerView, 0);
        assertEquals("装货日期:2026-12-01 到 2027-01-31", ((android.widget.TextView) waybillRow
                .findViewById(R.id.tvTimeInterval)).getText().toString());
        // Before any note, the row and the form show the booked volume.
        assertEquals("20吨", ((android.widget.TextView) waybillRow.findViewById(R.id.tvQuantity)).getText().toString());
        // The detail is read before the start-shipping tap, so the following nextOf reads the note
        // screen.
        Robolectric.buildActivity(JpptBaseSourceDetailForWaybillActivity.class, nextOf(list, JpptBaseSourceDetailForWaybillActivity.class)).setup();
        HostedTruckApplication.tap(waybillRow.findViewById(R.id.tvStartShipping));
        Intent opened = nextOf(list, JpptBaseInvoiceActivity.class);
        JpptBaseInvoiceActivity note = Robolectric.buildActivity(JpptBaseInvoiceActivity.class, opened).setup().get();
        // Without a note, the form starts from the 20 t booked.
        assertEquals("20", note.etQuantity.getText().toString());

        // Each submit stops at the first unmet check: empty quantity, no paper, no password, then
        // a wrong password.
        note.etQuantity.setText("");
        HostedTruckApplication.tap(note.btUpload);
        assertEquals("请输入发货量", HostedTruckApplication.toast());
        note.etQuantity.setText("20");
        HostedTruckApplication.tap(note.btUpload);
        assertEquals("请上传纸质运单", HostedTruckApplication.toast());
        tapItem(note.rvPaperWaybill, 0);
        note.onActivityResult(188, Activity.RESULT_OK, pickedPhoto());
        HostedTruckApplication.waitFor(() -> !android.text.TextUtils.isEmpty(note.paperAdapter.getData().get(0).getUrl()));
        HostedTruckApplication.tap(note.btUpload);
        assertEquals("请输入发货密码", HostedTruckApplication.toast());
        // 111111 is refused and 123456 is accepted, the same note password booked() uses.
        note.etPostPassword.setText("111111");
        HostedTruckApplication.tap(note.btUpload);
        HostedTruckApplication.waitFor(() -> "发货密码错误".equals(HostedTruckApplication.toast()));
        note.etPostPassword.setText("123456");
        HostedTruckApplication.tap(note.btUpload);
        HostedTruckApplication.waitFor(() -> "发货单回传成功".equals(HostedTruckApplication.toast()));

        JsonObject invoice = HostedTruckApplication.server.find("invoices", "waybillId", record.get("id").getAsString());
        // 31.23 is the latitude that locateAt wrote.
        assertEquals(31.23, invoice.get("photoUploadLat").getAsDouble(), 0.001);
        // After the note, the waybill's status reads "30".
        assertEquals("30", record.get("waybillStatus").getAsString());
        // The shipping-note event (POST_INVOICE_SUCCESS) starts the trip tracking with this waybill; its fixes reach the server.
        Intent tracking = startedService(main, LocationService.class);
        // Runs the service from the intent the app started, with start flags 0 and start id 1.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, tracking).create().startCommand(0, 1);
        // A trajectory record with this waybill's id appears once the service has sent a fix.
        HostedTruckApplication.waitFor(() -> HostedTruckApplication.server.find("trajectories", "waybillId", record.get("id").getAsString()) != null);
        assertEquals("沪A12345", HostedTruckApplication.server.find("trajectories", "waybillId", record.get("id").getAsString()).get("carrierNo").getAsString());
        // Stops the service so that it does not keep running after the test.
        service.destroy();
    }
}
