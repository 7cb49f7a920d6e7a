/*
 * Robolectric tests that drive the truck app's loan screens against the server object
 * HostedTruckApplication exposes. Each test registers and logs in one fixed account, reaches the
 * loan list from the home grid, and then either taps through screens or edits the server's JSON
 * collections directly before making the list reload. Helpers build each next activity from the
 * intent the previous screen started, through StartPathTest.next, and waitFor polls until
 * asynchronous loads settle. The static loans field is set by openNewApplication and read later in
 * the same test, so that helper must run first. Assertions check on-screen text, toasts and the
 * stored records.
 */
package com.dorrotor.jppt.vehicle;

import static com.dorrotor.jppt.vehicle.HostedTruckApplication.server;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.tap;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.jppt.vehicle.ui.activity.EmergencyContactActivity;
import com.dorrotor.jppt.vehicle.ui.activity.HLLoanActivity;
import com.dorrotor.jppt.vehicle.ui.activity.VerifyProcessActivity;
import com.dorrotor.jppt.vehicle.ui.activity.LoanSubmitActivity;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.ui.fragment.TruckHomeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The truck loan: its list, application, emergency contact, review and bank tracking. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    /**
     * Every helper and test registers and logs in with this phone, and server records for the user
     * are looked up by it.
     */
    static final String PHONE = "13800000046";

    /** Logs in through the app and taps the home grid's loan cell (position 7). */
    static Intent tapLoanCell(TruckMainActivity main) {
        // The home fragment is found by type among the main activity's fragments; get() throws if
        // none is attached.
        TruckHomeFragment home = (TruckHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TruckHomeFragment).findFirst().get();
        RecyclerView grid = home.header.gridRecyclerView;
        // A RecyclerView creates no view holders until it is measured and laid out, so the grid is
        // forced to 1080x1920 first; without it, findViewHolderForAdapterPosition(7) returns null
        // and the tap fails.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        tap(grid.findViewHolderForAdapterPosition(7).itemView);
        // The tap only records a start request; next returns that intent so the caller can build
        // the activity.
        return StartPathTest.next(main);
    }

    static TruckMainActivity login() {
        // Registration stores the MD5 of the password while login types the plain text, so both
        // lines must use the same password.
        TestAccounts.register(PHONE, MD5Util.EncodeByMD5("abc12345"));
        return TestAccounts.loginThroughApp(PHONE, "abc12345");
    }

    static HLLoanActivity openLoans() {
        Intent loans = tapLoanCell(login());
        // Fails early if the tap started a different screen than the loan list.
        assertEquals(HLLoanActivity.class.getName(), loans.getComponent().getClassName());
        // setup takes the activity through create, start and resume, which begins the list's first
        // load.
        return Robolectric.buildActivity(HLLoanActivity.class, loans).setup().get();
    }

    /** The loan list, once loaded, and one application made meanwhile elsewhere. */
    static HLLoanActivity openLoansWithOneApplication() {
        HLLoanActivity loans = openLoans();
        // After this first refresh the list holds nothing; the application created next exists
        // only on the server until the list reloads.
        waitFor(() -> !loans.refreshLayout.isRefreshing());
        java.util.HashMap<String, Object> byUid = new java.util.HashMap<>();
        // The application is created through the API with the logged-in user's id, and
        // blockingFirst makes sure the record exists before returning.
        byUid.put("uid", app.user.UserSession.getUserInfo().getLongUserId());
        app.vehicle.api.VehicleApiManager.getApi().createLoanApply(byUid).blockingFirst();
        return loans;
    }

    static <T extends Activity> T open(Class<T> type, Activity from) {
        // The started intent must name the expected class before it is built into an activity.
        Intent intent = StartPathTest.next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list starts empty; 申请 creates the application the list then shows. */
    @Test
    public void startAnApplicationFromTheList() {
        HLLoanActivity loans = openLoans();
        waitFor(() -> !loans.refreshLayout.isRefreshing());
        // The empty view's button shows because the server holds no application for this user yet.
        assertEquals(View.VISIBLE, loans.emptyView.operateButton.getVisibility());
        tap(loans.emptyView.operateButton);
        org.robolectric.android.controller.ActivityController<LoanSubmitActivity> screen =
                Robolectric.buildActivity(LoanSubmitActivity.class, StartPathTest.next(loans)).setup();
        LoanSubmitActivity submit = screen.get();
        // The form creates its application asynchronously, so its fields are read only once
        // loanApplication is set.
        waitFor(() -> submit.loanApplication != null);
        // The link text spans lines, so newlines are removed before comparing.
        assertEquals("点击完善", submit.tvPersonalModify.getText().toString().replace("\n", ""));
        assertTrue(!submit.tvSubmit.isEnabled());
        JsonObject apply = server.collection("loanApplies").get(0);
        // The new record's uid must equal the userId the server stored for this phone.
        assertEquals(server.find("users", "phone", PHONE).get("userId").getAsString(), apply.get("uid").getAsString());
        // Back to the list: the closed form's event 49 reloads it.
        screen.pause().stop().destroy();
        // The list reloads on its own after the form is destroyed; one row is expected.
        waitFor(() -> loans.adapter.getData().size() == 1);
        // The row's status view shows the label of a new application that has not been submitted.
        assertEquals("待提交", ((TextView) loans.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply_status)).getText().toString());
    }

    /** With an application open (made meanwhile elsewhere), 去申请 is refused. */
    @Test
    public void oneOpenApplicationAtMost() {
        HLLoanActivity loans = openLoansWithOneApplication();
        // The list has not reloaded, so the empty view and its button are still there to tap even
        // though an application exists.
        tap(loans.emptyView.operateButton);
        waitFor(() -> "不允许再次新建申请".equals(HostedTruckApplication.toast()));
    }

    /** Only personal accounts (userClassify 0) reach the loan list. */
    @Test
    public void loanListIsForPersonalAccountsOnly() {
        TestAccounts.register(PHONE, MD5Util.EncodeByMD5("abc12345"));
        // The account is switched to userClassify 1 on the stored record before login, so the app
        // reads that value when logging in.
        server.find("users", "phone", PHONE).getAsJsonObject("userInfo").addProperty("userClassify", 1);
        TruckMainActivity main = TestAccounts.loginThroughApp(PHONE, "abc12345");
        // Same grid layout and tap as tapLoanCell, done inline because no started intent is
        // expected here.
        TruckHomeFragment home = (TruckHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TruckHomeFragment).findFirst().get();
        RecyclerView grid = home.header.gridRecyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        tap(grid.findViewHolderForAdapterPosition(7).itemView);
        assertEquals("目前仅支持个人账户办理", HostedTruckApplication.toast());
        // The refusal toast comes with no activity queued to start.
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** Opens the list and the new application's form, with the dictionaries loaded as the app's service loads them. */
    static HLLoanActivity loans;

    static LoanSubmitActivity openNewApplication() {
        // Stored in the shared field so submitForReviewAndFollowTheFlow can reload this same list
        // later.
        loans = openLoans();
        // The service the login screen starts (ServiceUtils.startService(LoadConstantsService.class)).
        Robolectric.buildService(com.dorrotor.jpptbaselibrary.service.LoadConstantsService.class).create().startCommand(0, 1);
        // The contact screen's relation picker needs the EmergencyContact relation dictionary, so
        // its items must be loaded first.
        waitFor(() -> com.dorrotor.hlbaselibrary.util.DictHelper.getInstance().get("EmcRelationType").getItems() != null);
        waitFor(() -> !loans.refreshLayout.isRefreshing());
        tap(loans.emptyView.operateButton);
        LoanSubmitActivity submit = open(LoanSubmitActivity.class, loans);
        waitFor(() -> submit.loanApplication != null);
        return submit;
    }

    /** Taps a row of the bottom list dialog on screen. */
    static void chooseInDialog(int position) {
        // Reads whichever dialog was shown last, so call this right after the tap that opens the
        // list dialog.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The list's id comes from hlbaselibrary's resources, not the app's own R.
        RecyclerView list = dialog.findViewById(com.dorrotor.hlbaselibrary.R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static String modifyText(TextView link) {
        // Same newline removal as the link checks in startAnApplicationFromTheList.
        return link.getText().toString().replace("\n", "");
    }

    /** The emergency contact, with the rule that each field is required. */
    @Test
    public void emergencyContact() {
        LoanSubmitActivity submit = openNewApplication();
        tap(submit.tvEmergencylModify);
        EmergencyContactActivity contact = open(EmergencyContactActivity.class, submit);
        // Submitting with every field empty yields the first validation toast, the one for the
        // name.
        tap(contact.tvSubmit);
        assertEquals("请输入紧急联系人姓名", HostedTruckApplication.toast());
        contact.cvUrgentContact.setText("王五");
        tap(contact.cvUrgentContactNexus);
        // The relation is the first row of the dictionary list the dialog shows.
        chooseInDialog(0);
        contact.cvUrgentContactIDCard.setText("110101199003071234");
        contact.cvUrgentContactPhone.setText("13900000001");
        tap(contact.tvSubmit);
        // The contact screen finishes only after the save succeeds.
        waitFor(() -> contact.isFinishing());
        assertEquals("提交成功", HostedTruckApplication.toast());
        JsonObject saved = server.collection("loanContacts").get(0);
        assertEquals("王五", saved.get("name").getAsString());
        assertEquals("13900000001", saved.get("tel").getAsString());
        // The link text changes once the form has reloaded the application with its contact.
        waitFor(() -> "点击修改".equals(modifyText(submit.tvEmergencylModify)));
        // Opened again, the form shows what was kept.
        tap(submit.tvEmergencylModify);
        EmergencyContactActivity again = open(EmergencyContactActivity.class, submit);
        waitFor(() -> "王五".equals(again.cvUrgentContact.getInputValue()));
        // The relation is compared with the first form's value, since it comes from the loaded
        // dictionary rather than a literal.
        assertEquals(contact.cvUrgentContactNexus.getInputValue(), again.cvUrgentContactNexus.getInputValue());
    }

    /** Submitting for review once the four sections are complete; the flow shows the step. */
    @Test
    public void submitForReviewAndFollowTheFlow() {
        LoanSubmitActivity submit = openNewApplication();
        // The submit button starts disabled while any of the four sections is incomplete.
        assertTrue(!submit.tvSubmit.isEnabled());
        // The four sections as the section screens leave them once submitted.
        JsonObject apply = server.collection("loanApplies").get(0);
        // Sets infoFlagCode, emecFlagCode, creditFlagCode and loanFlagCode to "1" on the stored
        // record.
        for (String section : new String[] {"info", "emec", "credit", "loan"}) {
            apply.addProperty(section + "FlagCode", "1");
        }
        // Posting MessageEvent 41 is what makes the open form pick up the edited record; the wait
        // below relies on it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dorrotor.hlbaselibrary.model.events.MessageEvent(41));
        waitFor(() -> submit.tvSubmit.isEnabled());
        tap(submit.tvSubmit);
        waitFor(() -> submit.isFinishing());
        assertEquals("提交成功", HostedTruckApplication.toast());
        // Submitting moves the stored record to status "10".
        assertEquals("10", apply.get("statusCode").getAsString());
        // Back in the list (pulled to refresh), the row under review opens its flow.
        loans.loadData(true);
        // Both the row count and the status text are checked, since the count alone is 1 before
        // and after the reload.
        waitFor(() -> loans.adapter.getData().size() == 1 && "审核中".equals(loans.adapter.getData().get(0).getStatusText()));
        loans.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        loans.recyclerView.layout(0, 0, 1080, 1920);
        tap(loans.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a row under review starts the flow screen for that application.
        VerifyProcessActivity process = open(VerifyProcessActivity.class, loans);
        waitFor(() -> process.processAdapter.getData().size() == 1);
        // A just-submitted application has one step in its flow.
        assertEquals("提交申请", process.processAdapter.getData().get(0).getFlowName());
    }

    /**
     * A row in bank tracking (status 20) starts the bank SDK with the app's ConfigKeys; the
     * stand-in SDK answers onFailed, which the app only logs, so no H5 page opens.
     */
    @Test
    public void bankTrackingRowStartsTheBankSdk() {
        HLLoanActivity loans = openLoansWithOneApplication();
        // The status the bank's approval leaves an application in.
        server.collection("loanApplies").get(0).addProperty("statusCode", "20");
        loans.loadData(true);
        waitFor(() -> loans.adapter.getData().size() == 1);
        loans.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        loans.recyclerView.layout(0, 0, 1080, 1920);
        tap(loans.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // The tap keeps the row's id, as a string, in extValue.
        assertEquals(String.valueOf(loans.adapter.getData().get(0).getId()), loans.extValue);
        // Idling the main looper runs callbacks posted by the tap before checking that no activity
        // started.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(org.robolectric.Shadows.shadowOf(loans).getNextStartedActivity());
    }

    /** A granted row (status 40) shows the granted amount; shown again with another status, the row drops it. */
    @Test
    public void grantedAmountShowsOnGrantedRowsOnly() {
        HLLoanActivity loans = openLoansWithOneApplication();
        JsonObject apply = server.collection("loanApplies").get(0);
        apply.addProperty("statusCode", "40");
        apply.addProperty("loanGrantedAmt", 200000);
        loans.loadData(true);
        waitFor(() -> loans.adapter.getData().size() == 1);
        // AddressTest.text reads the car_part view of row 0; the amount appears there with its
        // label and unit.
        assertTrue(AddressTest.text(loans.recyclerView, 0, R.id.car_part).contains("授信金额：200000元"));
        apply.addProperty("statusCode", "0");
        loans.loadData(true);
        // Waits on the status code itself, since the row count stays at 1 and cannot show that the
        // reload happened.
        waitFor(() -> "0".equals(loans.adapter.getData().get(0).getStatusCode()));
        // An empty string shows the row view is cleared, not left with the old amount.
        assertEquals("", AddressTest.text(loans.recyclerView, 0, R.id.car_part));
    }

    /** 抵押承诺 on a row asks for the plate number (empty is refused) and keeps it on the order. */
    @Test
    public void addPlateNumberToTheOrder() {
        HLLoanActivity loans = openLoansWithOneApplication();
        // The vehicle order the application was tied to, and the user's e-sign authorisation.
        server.collection("loanApplies").get(0).addProperty("orderId", 7001);
        JsonObject auth = new JsonObject();
        auth.addProperty("uid", server.find("users", "phone", PHONE).get("userId").getAsString());
        // An e-sign authorisation record for this user is stored alongside the order before the
        // list reloads.
        server.insert("esignAuths", auth);
        loans.loadData(true);
        waitFor(() -> loans.adapter.getData().size() == 1);
        loans.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        loans.recyclerView.layout(0, 0, 1080, 1920);
        // The tap targets the tvPersonPledgeCommitment view inside the row, not the row itself.
        tap(loans.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPersonPledgeCommitment));
        waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with the field still empty must be refused with a toast.
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("请填写车牌号", HostedTruckApplication.toast());
        // The dialog's custom view is the EditText that takes the plate number.
        android.widget.EditText plate = (android.widget.EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        plate.setText("京A12345");
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "添加车牌成功".equals(HostedTruckApplication.toast()));
        // The plate number is saved on the vehicle order, found by its id as a string.
        assertEquals("京A12345", server.find("vehicleOrders", "id", "7001").get("plateNumber").getAsString());
    }
}
