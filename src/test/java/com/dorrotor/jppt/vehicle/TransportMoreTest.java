/*
 * Runs end-to-end flows of the vehicle app against the records of HostedTruckApplication.server.
 * Each test registers and certifies a driver and often adds an audited car and a booked waybill
 * with TransportTest's helpers. It then logs in through the login screen and drives the screens by
 * taps, checking both the views and the stored records. Each screen is built from the intent the
 * previous one started, so every tap that opens a screen is paired with one nextOf call that
 * consumes that start. Asynchronous loads are awaited with waitFor, and after each submit the
 * latest toast shows which check answered.
 */
package com.dorrotor.jppt.vehicle;

import static com.dorrotor.jppt.vehicle.TransportTest.certifiedDriver;
import static com.dorrotor.jppt.vehicle.TransportTest.home;
import static com.dorrotor.jppt.vehicle.TransportTest.nextOf;
import static com.dorrotor.jppt.vehicle.TransportTest.pickedPhoto;
import static com.dorrotor.jppt.vehicle.TransportTest.startedService;
import static com.dorrotor.jppt.vehicle.TransportTest.tapItem;
import static com.dorrotor.jppt.vehicle.TransportTest.auditedCar;
import static com.dorrotor.jppt.vehicle.TransportTest.booked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

import com.dorrotor.jppt.vehicle.service.locationservice.LocationService;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseCompletedListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseInvoiceActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseReceiptActivity;
import com.dorrotor.jpptbaselibrary.message.JpptBaseMessageActivity;
import com.dorrotor.jpptbaselibrary.message.JpptHistorySubMessageListActivity;
import com.dorrotor.jpptbaselibrary.message.JpptMessageDetailActivity;
import com.dorrotor.jpptbaselibrary.message.JpptSubMessageListActivity;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import org.robolectric.android.controller.ActivityController;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportContractActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportContractListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportForecastListActivity;
import com.dorrotor.jpptbaselibrary.ui.dialog.JpptSourceCreateRequireDialog;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseSourceDetailForWaybillActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseReceiptListActivity;
import com.google.gson.JsonObject;

import app.roles.UserRoleHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Receipts, completed waybills, capacity forecasts, contracts and station messages. */
@RunWith(RobolectricTestRunner.class)
public class TransportMoreTest {

    @Test
    public void receiptIsUploadedAndStopsTracking() {
        certifiedDriver("13800002001");
        auditedCar("13800002001");
        // Status "30" makes booked() post the 19.5 t shipping note but no receipt, so the waybill
        // is one waiting for delivery.
        JsonObject record = booked("13800002001", "30");
        // The fix is written before the main screen opens, so whatever it locates reads 31.23,
        // 121.47.
        TransportTest.locateAt("上海市", "上海市");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800002001", "abc12345");
        // Granted right after login, ahead of the waits below that expect the location service to
        // have been started.
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The current role appears asynchronously after login, and the home entries are used only
        // once it exists.
        HostedTruckApplication.waitFor(() -> UserRoleHelper.getCurrentRole() != null);
        // The home tab finds the driver's waybill on the way and tracks it; the service runs.
        HostedTruckApplication.waitFor(() -> home(main).header.redDotToBeServed.getVisibility() == android.view.View.VISIBLE);
        // Blocks until LocationService is among the services the app started; the intents drained
        // on the way are gone for later reads.
        startedService(main, LocationService.class);
        // Reports LocationService as running through the shadow ActivityManager, so any query of
        // running services after the receipt finds it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(main, LocationService.class);
        Shadows.shadowOf(main.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));

        HostedTruckApplication.tap(home(main).header.llToBeServed);
        JpptBaseReceiptListActivity list = Robolectric.buildActivity(JpptBaseReceiptListActivity.class,
                nextOf(main, JpptBaseReceiptListActivity.class)).setup().get();
        // Exactly one row is expected: the single booked waybill.
        HostedTruckApplication.waitFor(() -> list.adapter.getData().size() == 1);
        // The row shows the shipping note's 19.5 as a whole number; the form keeps its decimals.
        assertEquals("19吨", ((android.widget.TextView) TransportTest.row(list.recyclerView, 0).findViewById(R.id.tvQuantity)).getText().toString());
        // findViewHolderForAdapterPosition here relies on the layout that row() did on the line
        // above; without that layout the holder could be null.
        HostedTruckApplication.tap(list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStartReceiving));
        JpptBaseReceiptActivity receipt = Robolectric.buildActivity(JpptBaseReceiptActivity.class,
                nextOf(list, JpptBaseReceiptActivity.class)).setup().get();
        // The receipt expects what the shipping note sent.
        assertEquals("19.5", receipt.etQuantity.getText().toString());

        // Each submit below should stop at the first unmet check, in this order: empty quantity,
        // no paper waybill, no password, wrong password. The toast read right after each tap shows
        // which one it was.
        receipt.etQuantity.setText("");
        HostedTruckApplication.tap(receipt.btUpload);
        assertEquals("请输入收货量", HostedTruckApplication.toast());
        receipt.etQuantity.setText("19.5");
        HostedTruckApplication.tap(receipt.btUpload);
        assertEquals("请上传纸质运单", HostedTruckApplication.toast());
        // Index 0 is the empty paper slot, and tapping it opens the picture selector. Its result
        // is then handed to the screen by hand, with request code 188 and the intent that
        // pickedPhoto builds.
        tapItem(receipt.rvPaperWaybill, 0);
        receipt.onActivityResult(188, Activity.RESULT_OK, pickedPhoto());
        // The upload is asynchronous, so the next submit waits until the slot has its URL.
        HostedTruckApplication.waitFor(() -> !android.text.TextUtils.isEmpty(receipt.waybillAdapter.getData().get(0).getUrl()));
        HostedTruckApplication.tap(receipt.btUpload);
        assertEquals("请输入收货密码", HostedTruckApplication.toast());
        // 111111 is refused and 654321 is accepted below; both answers come from the server, hence
        // the waits.
        receipt.etReceivePassword.setText("111111");
        HostedTruckApplication.tap(receipt.btUpload);
        HostedTruckApplication.waitFor(() -> "收货密码错误".equals(HostedTruckApplication.toast()));
        receipt.etReceivePassword.setText("654321");
        HostedTruckApplication.tap(receipt.btUpload);
        HostedTruckApplication.waitFor(() -> "收货单回传成功".equals(HostedTruckApplication.toast()));

        // Status 99 on the waybill, plus 19.5 t and one paper URL on the stored receipt, confirm
        // what the form sent.
        assertEquals("99", record.get("waybillStatus").getAsString());
        JsonObject stored = HostedTruckApplication.server.find("receipts", "waybillId", record.get("id").getAsString());
        assertEquals(19.5, stored.get("rFreightVolume").getAsDouble(), 0.001);
        assertEquals(1, stored.getAsJsonArray("waybillFileUrl").size());
        // The receipt event (POST_RECEIPT_SUCCESS) stops the tracking; the list reloads without the received waybill.
        assertEquals(LocationService.class.getName(),
                Shadows.shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        // list is the receipt list opened above; once it reloads, the received waybill is no
        // longer in it.
        HostedTruckApplication.waitFor(() -> list.adapter.getData().isEmpty());
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void completedWaybillShowsItsDetailAndReceipt() {
        certifiedDriver("13800002002");
        auditedCar("13800002002");
        // Status "99" makes booked() post both the 19.5 t shipping note and the 18 t receipt, each
        // with file id f1, so the waybill counts as completed.
        JsonObject record = booked("13800002002", "99");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800002002", "abc12345");
        HostedTruckApplication.waitFor(() -> UserRoleHelper.getCurrentRole() != null);
        HostedTruckApplication.tap(home(main).header.findViewById(R.id.llOrderCompleted));
        JpptBaseCompletedListActivity list = Robolectric.buildActivity(JpptBaseCompletedListActivity.class,
                nextOf(main, JpptBaseCompletedListActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> list.adapter.getData().size() == 1);
        android.view.View row = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the receipt's 18 t, not the 20 t booked or the note's 19.5 t.
        assertEquals("18吨", ((android.widget.TextView) row.findViewById(R.id.tvQuantity)).getText().toString());
        assertEquals("装货日期:2026-12-01 到 2027-01-31", ((android.widget.TextView) row.findViewById(R.id.tvTimeInterval)).getText().toString());

        tapItem(list.recyclerView, 0);
        JpptBaseSourceDetailForWaybillActivity detail = Robolectric.buildActivity(JpptBaseSourceDetailForWaybillActivity.class,
                nextOf(list, JpptBaseSourceDetailForWaybillActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> detail.source != null);
        // A completed waybill's detail shows no submit button.
        assertEquals(android.view.View.GONE, detail.submit.getVisibility());

        HostedTruckApplication.tap(row.findViewById(R.id.tvStartReceiving));
        JpptBaseReceiptActivity receipt = Robolectric.buildActivity(JpptBaseReceiptActivity.class,
                nextOf(list, JpptBaseReceiptActivity.class)).setup().get();
        // The receipt form is filled from the stored receipt: 18 locked in place, and the first
        // paper has id f1, the file id that booked() sent.
        HostedTruckApplication.waitFor(() -> receipt.receipt != null);
        assertEquals("18", receipt.etQuantity.getText().toString());
        assertTrue(!receipt.etQuantity.isEnabled());
        assertEquals("f1", receipt.waybillAdapter.getData().get(0).getId());
        // The shipper allows no change to the paper waybill: nothing to upload.
        assertEquals(android.view.View.GONE, receipt.btUpload.getVisibility());

        // Once the shipper allows it, the driver adds a paper waybill where he is and 修改 sends it.
        HostedTruckApplication.server.find("receipts", "waybillId", record.get("id").getAsString()).addProperty("wayFlag", "1");
        // The location and permissions are set only now, because the edit records the photo's
        // coordinates.
        TransportTest.locateAt("上海市", "上海市");
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // A fresh receipt screen is opened so that it loads the receipt after wayFlag was set.
        HostedTruckApplication.tap(row.findViewById(R.id.tvStartReceiving));
        JpptBaseReceiptActivity editable = Robolectric.buildActivity(JpptBaseReceiptActivity.class,
                nextOf(list, JpptBaseReceiptActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> editable.receipt != null);
        assertEquals("修改", editable.btUpload.getText().toString());
        // Index 1 is the empty slot after the stored f1 paper.
        tapItem(editable.rvPaperWaybill, 1);
        editable.onActivityResult(188, Activity.RESULT_OK, pickedPhoto());
        HostedTruckApplication.waitFor(() -> !android.text.TextUtils.isEmpty(editable.waybillAdapter.getData().get(1).getUrl()));
        HostedTruckApplication.tap(editable.btUpload);
        // An edit still asks for the receipt password first.
        assertEquals("请输入收货密码", HostedTruckApplication.toast());
        editable.etReceivePassword.setText("654321");
        HostedTruckApplication.tap(editable.btUpload);
        HostedTruckApplication.waitFor(() -> "收货单修改成功".equals(HostedTruckApplication.toast()));
        JsonObject stored = HostedTruckApplication.server.find("receipts", "waybillId", record.get("id").getAsString());
        // Two URLs: the f1 paper plus the one just added. The latitude 31.23 is the one locateAt
        // wrote.
        assertEquals(2, stored.getAsJsonArray("waybillFileUrl").size());
        assertEquals(31.23, stored.get("photoUploadLat").getAsDouble(), 0.001);
    }

    /** The shipping note of a completed waybill, once the shipper allows paper edits, gets another paper; 修改 sends it. */
    @Test
    public void shippingNotePapersAreModifiedWhenAllowed() {
        certifiedDriver("13800002006");
        auditedCar("13800002006");
        // Status "99" posts the note and receipt with file f1, so the completed list holds this
        // waybill.
        JsonObject record = booked("13800002006", "99");
        // The shipper allows the shipping note's papers to change.
        HostedTruckApplication.server.find("invoices", "waybillId", record.get("id").getAsString()).addProperty("wayFlag", "1");
        TransportTest.locateAt("上海市", "上海市");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800002006", "abc12345");
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        HostedTruckApplication.waitFor(() -> UserRoleHelper.getCurrentRole() != null);
        HostedTruckApplication.tap(home(main).header.findViewById(R.id.llOrderCompleted));
        JpptBaseCompletedListActivity list = Robolectric.buildActivity(JpptBaseCompletedListActivity.class,
                nextOf(main, JpptBaseCompletedListActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> list.adapter.getData().size() == 1);
        HostedTruckApplication.tap(list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStartShipping));
        JpptBaseInvoiceActivity note = Robolectric.buildActivity(JpptBaseInvoiceActivity.class,
                nextOf(list, JpptBaseInvoiceActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> note.invoice != null);
        assertEquals("修改", note.btUpload.getText().toString());
        // Index 1 is the empty slot after the note's stored f1 paper.
        tapItem(note.rvPaperWaybill, 1);
        note.onActivityResult(188, Activity.RESULT_OK, pickedPhoto());
        // The adapter is reached through the RecyclerView and cast, because the wait checks both
        // that a second item exists and that its upload produced a URL.
        HostedTruckApplication.waitFor(() -> note.rvPaperWaybill.getAdapter().getItemCount() > 1
                && !android.text.TextUtils.isEmpty(((com.dorrotor.hlbaselibrary.model.result.FileResult)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) note.rvPaperWaybill.getAdapter()).getData().get(1)).getUrl()));
        HostedTruckApplication.tap(note.btUpload);
        assertEquals("请输入发货密码", HostedTruckApplication.toast());
        // 123456 is the note password that booked() used for the original note.
        note.etPostPassword.setText("123456");
        HostedTruckApplication.tap(note.btUpload);
        HostedTruckApplication.waitFor(() -> "发货单修改成功".equals(HostedTruckApplication.toast()));
        JsonObject stored = HostedTruckApplication.server.find("invoices", "waybillId", record.get("id").getAsString());
        // The f1 paper plus the added one.
        assertEquals(2, stored.getAsJsonArray("waybillFileUrl").size());
    }

    @Test
    public void capacityForecastIsPublishedAndDropped() {
        // A capacity forecast needs no car, so no audited car is added.
        certifiedDriver("13800002003");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800002003", "abc12345");
        // Runs the constants loader the app started. The wait then requires both vehicle
        // dictionaries, which the forecast dialog's type and length lists read.
        AddressTest.runStartedService(main, com.dorrotor.jpptbaselibrary.service.LoadConstantsService.class);
        HostedTruckApplication.waitFor(() -> UserRoleHelper.getCurrentRole() != null
                && JpptBaseTransportForecastListActivity.hasDict("MtMatchVehicleType")
                && JpptBaseTransportForecastListActivity.hasDict("MtVehicleLengthType"));
        // Grid entry 4 opens the forecast list.
        tapItem(home(main).header.gridRecyclerView, 4);
        JpptBaseTransportForecastListActivity forecasts = Robolectric.buildActivity(JpptBaseTransportForecastListActivity.class,
                nextOf(main, JpptBaseTransportForecastListActivity.class)).setup().get();
        HostedTruckApplication.tap(forecasts.findViewById(R.id.tvSubmit));
        // The submit shows the dialog asynchronously; it is found by DIALOG_TAG.
        HostedTruckApplication.waitFor(() -> forecasts.getSupportFragmentManager()
                .findFragmentByTag(JpptBaseTransportForecastListActivity.DIALOG_TAG) != null);
        JpptSourceCreateRequireDialog dialog = (JpptSourceCreateRequireDialog) forecasts.getSupportFragmentManager()
                .findFragmentByTag(JpptBaseTransportForecastListActivity.DIALOG_TAG);
        // The length list is filled after the dialog appears, so the tap waits for its adapter.
        HostedTruckApplication.waitFor(() -> dialog.carLengthAdapter != null);
        // Picks the length at index 1; the stored record must carry that same item's id.
        tapItem(dialog.carLengthRecycler, 1);
        HostedTruckApplication.tap(dialog.sure);
        HostedTruckApplication.waitFor(() -> "发布成功".equals(HostedTruckApplication.toast()) && forecasts.adapter.getData().size() == 1);
        // D5001 is the member code that certifiedDriver stored for the driver.
        JsonObject stored = HostedTruckApplication.server.find("capacity", "carrierMemberCode", "D5001");
        assertEquals(dialog.carLengthAdapter.getData().get(1).getId(), stored.get("vehicleLengthType").getAsString());
        // No vehicle type was picked, so none is sent.
        assertTrue(!stored.has("capacityType"));

        android.view.View row = forecasts.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // A long press asks to delete the forecast, and the positive button confirms.
        row.performLongClick();
        HostedTruckApplication.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        HostedTruckApplication.waitFor(() -> "删除成功".equals(HostedTruckApplication.toast()) && forecasts.adapter.getData().isEmpty());
        // Deleting removes the only forecast, leaving the server's collection empty.
        assertTrue(HostedTruckApplication.server.collection("capacity").isEmpty());
    }

    @Test
    public void contractListOpensTheContract() {
        certifiedDriver("13800002004");
        auditedCar("13800002004");
        // Status "00" books with no note or receipt; the booking alone leaves a contract.
        booked("13800002004", "00");
        // Taken as this booking's contract: the first in the server's collection.
        JsonObject contract = HostedTruckApplication.server.collection("contracts").get(0);
        TruckMainActivity main = TestAccounts.loginThroughApp("13800002004", "abc12345");
        HostedTruckApplication.waitFor(() -> UserRoleHelper.getCurrentRole() != null);
        HostedTruckApplication.tap(home(main).header.findViewById(R.id.llContract));
        JpptBaseTransportContractListActivity contracts = Robolectric.buildActivity(JpptBaseTransportContractListActivity.class,
                nextOf(main, JpptBaseTransportContractListActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> contracts.adapter.getData().size() == 1);
        tapItem(contracts.recyclerView, 0);
        JpptBaseTransportContractActivity shown = Robolectric.buildActivity(JpptBaseTransportContractActivity.class,
                nextOf(contracts, JpptBaseTransportContractActivity.class)).setup().get();
        // The cargo name is loaded asynchronously; the intent's "data" extra must carry the
        // contract's id.
        HostedTruckApplication.waitFor(() -> "钢材".contentEquals(shown.TVCargoName.getText()));
        assertEquals(contract.get("id").getAsString(), shown.getIntent().getStringExtra("data"));
    }

    /** A station message the message centre addressed to the user in the vehicle app. */
    static void message(String userId, String uuid, String type, String subType, String title, long time) {
        // Builds the record by pasting the arguments into JSON text, so they must not contain
        // double quotes or backslashes. Messages start with msgReadStatus "1", and the read check
        // later expects "2". merchantMsgid is "m-" plus the uuid; for example, u2 gives "m-u2",
        // the key the binding confirmations are looked up by.
        HostedTruckApplication.server.insert("messages", com.google.gson.JsonParser.parseString("{\"receiveUid\":\"" + userId
                + "\",\"appClientType\":\"2\",\"msgUuid\":\"" + uuid + "\",\"merchantMsgid\":\"m-" + uuid + "\",\"msgType\":\""
                + type + "\",\"msgSubType\":\"" + subType + "\",\"msgReadStatus\":\"1\",\"msgProcessStatus\":\"1\",\"msgTitle\":\""
                + title + "\",\"msgContent\":\"" + title + "，请查看\",\"createdTime\":" + time + "}").getAsJsonObject());
    }

    /**
     * Finds the sub type with the given id among the screen's subTypes. get() throws
     * NoSuchElementException when the id is absent, which fails the test.
     */
    static DictionaryResult.Dictionary subType(JpptBaseMessageActivity messages, String id) {
        return messages.subTypes.stream().filter(d -> id.equals(d.getId())).findFirst().get();
    }

    @Test
    public void stationMessagesAreReadAndBindingsApproved() {
        String userId = certifiedDriver("13800002005");
        // u1 is a type-1 notice under MT50. u2 and u3 are type-2 binding requests with sub types
        // 11201 and 11200, created in that time order.
        message(userId, "u1", "1", "MT50", "运单已生成", 1797000000000L);
        message(userId, "u2", "2", "11201", "车主申请绑定您为司机", 1797000000001L);
        message(userId, "u3", "2", "11200", "车主申请绑定车辆", 1797000000002L);
        TruckMainActivity main = TestAccounts.loginThroughApp("13800002005", "abc12345");
        AddressTest.runStartedService(main, com.dorrotor.jpptbaselibrary.service.LoadConstantsService.class);
        // The sub types come from the loaded MtStationMsgSubType dictionary, so the screen is
        // launched only once that dictionary exists.
        HostedTruckApplication.waitFor(() -> JpptBaseTransportForecastListActivity.hasDict("MtStationMsgSubType"));
        // The vehicle app's home grid holds the loan entry where the other apps open the messages with the sub types.
        JpptBaseMessageActivity.launch(main, DictHelper.getInstance().get("MtStationMsgSubType").getItems());
        JpptBaseMessageActivity messages = Robolectric.buildActivity(JpptBaseMessageActivity.class,
                nextOf(main, JpptBaseMessageActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> subType(messages, "MT50").isRedRot());
        assertTrue(!subType(messages, "MT10").isRedRot());
        // MT00 lists the pending binding requests, so its dot is lit too.
        assertTrue(subType(messages, "MT00").isRedRot());

        // indexOf gives MT50's place in subTypes, and tapItem shifts it past any header rows.
        tapItem(messages.recyclerView, messages.subTypes.indexOf(subType(messages, "MT50")));
        Intent noticesIntent = nextOf(messages, JpptSubMessageListActivity.class);
        // Kept as a controller because this screen is later sent back and its result is forwarded.
        ActivityController<JpptSubMessageListActivity> notices = Robolectric.buildActivity(JpptSubMessageListActivity.class, noticesIntent).setup();
        HostedTruckApplication.waitFor(() -> notices.get().adapter.getData().size() == 1);
        tapItem(notices.get().recyclerView, 0);
        JpptMessageDetailActivity detail = Robolectric.buildActivity(JpptMessageDetailActivity.class,
                nextOf(notices.get(), JpptMessageDetailActivity.class)).setup().get();
        assertEquals("运单已生成", detail.tvTitle.getText().toString());
        // Opening the detail marks u1 read: the unread list reloads empty and the server's read
        // status becomes "2".
        HostedTruckApplication.waitFor(() -> notices.get().adapter.getData().isEmpty());
        assertEquals("2", HostedTruckApplication.server.find("messages", "msgUuid", "u1").get("msgReadStatus").getAsString());
        // What was read moves to the history.
        HostedTruckApplication.tap(notices.get().findViewById(R.id.tvSubmit));
        JpptHistorySubMessageListActivity history = Robolectric.buildActivity(JpptHistorySubMessageListActivity.class,
                nextOf(notices.get(), JpptHistorySubMessageListActivity.class)).setup().get();
        HostedTruckApplication.waitFor(() -> history.adapter.getData().size() == 1);
        // Back on the sub types, the dot goes out.
        notices.get().onBackPressed();
        // Robolectric does not pass a result between separately built activities, so the notices'
        // result intent is handed to the messages screen by hand; the dot check below depends on
        // it.
        Shadows.shadowOf(messages).receiveResult(noticesIntent, Activity.RESULT_OK, Shadows.shadowOf(notices.get()).getResultIntent());
        HostedTruckApplication.waitFor(() -> !subType(messages, "MT50").isRedRot());

        // 认证审核 (MT00) holds the binding requests: the driver approves the owner's.
        tapItem(messages.recyclerView, messages.subTypes.indexOf(subType(messages, "MT00")));
        JpptSubMessageListActivity requests = Robolectric.buildActivity(JpptSubMessageListActivity.class,
                nextOf(messages, JpptSubMessageListActivity.class)).setup().get();
        // Both binding requests, u2 and u3, are listed.
        HostedTruckApplication.waitFor(() -> requests.adapter.getData().size() == 2);
        // Selected by uuid rather than by position, since the list's order is not asserted.
        tapItem(requests.recyclerView, TransportTest.indexOf(requests.adapter.getData(), m -> "u2".equals(((com.dorrotor.jpptbaselibrary.model.MessageResult) m).getMsgUuid())));
        HostedTruckApplication.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Approval removes u2 from the list and stores a confirmation keyed by "m-u2".
        HostedTruckApplication.waitFor(() -> requests.requestSuccess && requests.adapter.getData().size() == 1);
        JsonObject confirmation = HostedTruckApplication.server.find("bindingConfirmations", "merchantMsgid", "m-u2");
        assertTrue(confirmation.get("approved").getAsBoolean());
        assertEquals("11201", confirmation.get("subType").getAsString());
        // The other kind of request (11200) is refused through its own endpoint.
        tapItem(requests.recyclerView, 0);
        // After the approval only u3 is left, hence row 0; the negative button refuses it.
        HostedTruckApplication.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        HostedTruckApplication.waitFor(() -> requests.adapter.getData().isEmpty());
        JsonObject refusal = HostedTruckApplication.server.find("bindingConfirmations", "merchantMsgid", "m-u3");
        assertTrue(!refusal.get("approved").getAsBoolean());
        assertEquals("11200", refusal.get("subType").getAsString());
    }
}
