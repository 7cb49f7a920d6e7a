/*
 * Drives the receiving-address screens and the region picker under Robolectric, and checks what
 * the app writes to the test server and what the screens show. Each test first logs in a fresh
 * phone number through loggedIn, which also runs the area data service so the picker has data.
 * Screens are reached as a user would reach them: a tap starts an activity, StartPathTest.next
 * yields its intent, and open builds the activity from that intent. Results come back through
 * returnTo. List rows are found, read and tapped through helpers that lay the RecyclerView out
 * first, and BankTest reuses these helpers.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.ReceivingAddressActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.ReceivingAddressListActivity;
import com.dorrotor.hlbaselibrary.service.LoadAddressService;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.jppt.vehicle.mine.fragment.TruckMineFragment;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;
import android.view.ViewGroup;

import app.user.UserSession;

/** Receiving addresses and the region picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** Mine → 收货地址 → 新增, the region picker, save; then edit and delete from the list. */
    @Test
    public void addEditAndDeleteAReceivingAddress() {
        TruckMainActivity main = loggedIn("13800000031");
        // clickInMine taps the address item on the Mine tab and returns the intent that tap
        // started; open fails unless that intent targets the list screen.
        ReceivingAddressListActivity list = open(ReceivingAddressListActivity.class,
                clickInMine(main, com.dorrotor.jpptbaselibrary.R.id.itemViewAddress));
        // The list's right-hand title action opens the add form.
        HostedTruckApplication.tap(list.findViewById(R.id.tvRight));
        ReceivingAddressActivity form = open(ReceivingAddressActivity.class, StartPathTest.next(list));
        input(form, R.id.cvContact, "张三");
        input(form, R.id.cvContactPhone, "13900000001");
        input(form, R.id.cvDetailAddress, "朝阳路8号");
        // Three names pick province, city and county, and the picker closes after the county; the
        // field then shows the three names joined with no separator, as the next line checks.
        pickRegion(form, R.id.cvAddress, "北京市", "北京市", "朝阳区");
        assertEquals("北京市北京市朝阳区", ((CommonInputView) form.findViewById(R.id.cvAddress)).getInputValue());
        HostedTruckApplication.tap(form.findViewById(R.id.tvSubmit));
        // Waiting for the form to finish makes sure the save has reached the server before the
        // record is read.
        HostedTruckApplication.waitFor(form::isFinishing);

        // Read once here; the edit assertions further down read this same object.
        JsonObject stored = HostedTruckApplication.server.collection("receivingAddresses").get(0);
        assertEquals("张三", stored.get("name").getAsString());
        // The county is stored as a code, not as the name that was picked.
        assertEquals("110105", stored.get("county").getAsString());
        // The record belongs to the logged-in user.
        assertEquals(UserSession.getUserInfo().getUserId(), stored.get("ownerId").getAsString());
        // Hands the form's result to the list and waits until the list holds exactly one row.
        RecyclerView rows = returnTo(list, form, R.id.recyclerView, 1);
        // A row joins the region text and the street.
        assertEquals("北京市北京市朝阳区朝阳路8号", text(rows, 0, R.id.tvDetailAddress));

        // Edit: the row opens the filled form; a new street is saved on the same record.
        tapItem(rows, 0);
        // Tapping the row started the form again, this time filled from the saved record.
        form = open(ReceivingAddressActivity.class, StartPathTest.next(list));
        assertEquals("张三", ((CommonInputView) form.findViewById(R.id.cvContact)).getInputValue());
        input(form, R.id.cvDetailAddress, "建国路1号");
        HostedTruckApplication.tap(form.findViewById(R.id.tvSubmit));
        HostedTruckApplication.waitFor(form::isFinishing);
        // This reads the object fetched before the edit, so it passes only if the edit changed
        // that same record rather than adding a new one; the county is unchanged because only the
        // street was retyped.
        assertEquals("建国路1号", stored.get("address").getAsString());
        assertEquals("110105", stored.get("county").getAsString());
        rows = returnTo(list, form, R.id.recyclerView, 1);
        // A copy that is never reassigned: the lambda below needs an effectively final variable,
        // and rows is assigned more than once.
        RecyclerView edited = rows;
        // The list keeps one row while it reloads; the new street shows once the reload is in.
        HostedTruckApplication.waitFor(() -> "北京市北京市朝阳区建国路1号".equals(text(edited, 0, R.id.tvDetailAddress)));

        // Delete, confirmed in the dialog.
        tapItem(rows, 0);
        // The same row tap opens the filled form, whose right-hand title action asks to confirm
        // the delete.
        form = open(ReceivingAddressActivity.class, StartPathTest.next(list));
        HostedTruckApplication.tap(form.findViewById(R.id.tvRight));
        // Confirms through the positive button of the latest dialog Robolectric saw shown.
        HostedTruckApplication.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        HostedTruckApplication.waitFor(form::isFinishing);
        assertTrue(HostedTruckApplication.server.collection("receivingAddresses").isEmpty());
        // Zero rows: the list waits until the deleted address is gone.
        returnTo(list, form, R.id.recyclerView, 0);
    }

    /** The form names the first empty field, in form order. */
    @Test
    public void receivingAddressFormNamesTheFirstEmptyField() {
        loggedIn("13800000032");
        // The form is built directly, with no intent extras, so it starts empty.
        ReceivingAddressActivity form = Robolectric.buildActivity(ReceivingAddressActivity.class).setup().get();
        HostedTruckApplication.tap(form.findViewById(R.id.tvSubmit));
        // Each tap reports only the first missing field, so filling the fields one at a time walks
        // through the messages in form order: contact, phone, region, street.
        assertEquals("请输入联系人", HostedTruckApplication.toast());
        input(form, R.id.cvContact, "张三");
        HostedTruckApplication.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请输入联系人电话", HostedTruckApplication.toast());
        input(form, R.id.cvContactPhone, "13900000001");
        HostedTruckApplication.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请选择省市区", HostedTruckApplication.toast());
        pickRegion(form, R.id.cvAddress, "河北省", "石家庄市", "长安区");
        HostedTruckApplication.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请输入具体地址", HostedTruckApplication.toast());
        // No submit passed the checks, so nothing was saved.
        assertTrue(HostedTruckApplication.server.collection("receivingAddresses").isEmpty());
    }

    /**
     * The picker reads the area data LoadAddressService stored, and in single mode (with the
     * "all" entries) keeps the user's last three picks, newest first, which a tap picks again.
     */
    @Test
    public void regionPickerKeepsTheLastThreePicks() {
        loggedIn("13800000033");
        // Four picks, while only three are kept, so the first pick must drop out of the history.
        String[][] picks = {{"北京市", "北京市", "海淀区"}, {"江苏省", "南京市", "鼓楼区"},
                {"山东省", "青岛市", "市南区"}, {"上海市", "上海市", "黄浦区"}};
        for (String[] pick : picks) {
            // Each pick uses a fresh picker; tapping province, city and county in the lower list
            // finishes it.
            AddressActivity picker = startPicker();
            for (String name : pick) {
                // indexOf returns -1 for a name that is absent, and tapItem rejects that with an
                // assertion.
                tapItem(picker.recyclerViewDown, indexOf(picker.recyclerViewDown, name));
            }
            assertTrue(picker.isFinishing());
        }
        // A fifth picker shows the history row with three entries, newest first: the last pick at
        // index 0 and the first pick gone.
        AddressActivity picker = startPicker();
        assertEquals(View.VISIBLE, picker.addressUp.getVisibility());
        assertEquals(3, picker.upAdapter.getData().size());
        assertEquals("黄浦区", picker.selectedAddresses.get(0).getCounty().getName());
        assertEquals("市南区", picker.selectedAddresses.get(1).getCounty().getName());
        assertEquals("鼓楼区", picker.selectedAddresses.get(2).getCounty().getName());
        // "全国" heads the provinces when the "all" entries are asked for.
        assertEquals("全国", picker.downAdapter.getItem(0).getName());

        // Registered only around the tap and unregistered in finally, so a failing tap cannot
        // leave the subscriber on the default bus.
        Picked picked = new Picked();
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        try {
            // Index 2 is the third-newest pick, so the answer carries its county.
            tapItem(picker.recyclerViewUp, 2);
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        }
        // The event's obj is the Address picked from the history.
        assertEquals("鼓楼区", ((com.dorrotor.hlbaselibrary.address.model.Address) picked.event.obj).getCounty().getName());
    }

    /** With no stored area data the picker says so and closes. */
    @Test
    public void regionPickerWithoutAreaDataCloses() {
        loggedIn("13800000034");
        // Removes the area data that loggedIn waited for, so the picker starts with none.
        MMKVHelper.getInstance("addressModule").remove("address");
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, new Intent()).setup().get();
        // The picker closes itself; the wait lets that happen before the toast is read.
        HostedTruckApplication.waitFor(picker::isFinishing);
        assertEquals("没有地址数据", HostedTruckApplication.toast());
    }

    /** Catches the picker's answer (event 3, the request code the picker was started with). */
    public static class Picked {
        /**
         * Holds the last event received and stays null until the bus delivers one.
         */
        public com.dorrotor.hlbaselibrary.model.events.MessageEvent event;

        /**
         * EventBus finds this handler through the annotation, and it has to stay public for that.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(com.dorrotor.hlbaselibrary.model.events.MessageEvent event) {
            this.event = event;
        }
    }

    // ---- helpers (also used by BankTest) ----

    /** Registers and logs in through the app; the area data service the app started has run. */
    static TruckMainActivity loggedIn(String phone) {
        // Registration takes the MD5 hash of the password, while login through the app takes the
        // plain text.
        TestAccounts.register(phone, MD5Util.EncodeByMD5("abc12345"));
        TruckMainActivity main = TestAccounts.loginThroughApp(phone, "abc12345");
        // Robolectric records startService calls without running them, so the area data service is
        // run by hand.
        runStartedService(main, LoadAddressService.class);
        // Waits until the service has stored a non-empty area string under addressModule.
        HostedTruckApplication.waitFor(() -> !MMKVHelper.getInstance("addressModule").getString("address").isEmpty());
        return main;
    }

    /** Runs the service the app asked the system to start, as Android would. */
    static void runStartedService(Activity activity, Class<? extends android.app.Service> service) {
        // Scans every service start the application recorded and runs only the first one whose
        // component class matches.
        for (Intent started : Shadows.shadowOf(activity.getApplication()).getAllStartedServices()) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(service.getName())) {
                // Calls create, then startCommand with flags 0 and start id 1, as the system would
                // for a first start.
                Robolectric.buildService(service, started).create().startCommand(0, 1);
                return;
            }
        }
        // Fails the test when the app never asked for the service.
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    /** Taps the Mine tab, then the item with the id in it; returns the screen it started. */
    static Intent clickInMine(TruckMainActivity main, int itemId) {
        TabLayout tabs = main.findViewById(R.id.mainTabLayout);
        // Tab index 3 is the Mine tab.
        HostedTruckApplication.tap(tabs.getTabAt(3).view);
        // The fragment is created and resumed after the tab tap, and the item view must exist
        // before it can be tapped.
        HostedTruckApplication.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TruckMineFragment && f.isResumed() && f.getView().findViewById(itemId) != null));
        TruckMineFragment mine = (TruckMineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TruckMineFragment).findFirst().get();
        HostedTruckApplication.tap(mine.getView().findViewById(itemId));
        // Returns the intent that the tap started, for open to check and build.
        return StartPathTest.next(main);
    }

    /**
     * Asserts that the intent targets the expected class, then builds the activity from it and
     * takes it through setup (create, start, resume); the intent must have a component.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The view with this id must be a CommonInputView.
     */
    static void input(Activity activity, int id, String text) {
        ((CommonInputView) activity.findViewById(id)).setText(text);
    }

    /** Taps the region field and picks province, city and county in the picker it opens. */
    static void pickRegion(Activity form, int fieldId, String... names) {
        HostedTruckApplication.tap(form.findViewById(fieldId));
        // The field tap starts the picker; open checks that it is AddressActivity.
        AddressActivity picker = open(AddressActivity.class, StartPathTest.next(form));
        for (String name : names) {
            // Each level's list loads after the previous pick, so the name is awaited before it is
            // tapped.
            HostedTruckApplication.waitFor(() -> indexOf(picker.recyclerViewDown, name) >= 0);
            tapItem(picker.recyclerViewDown, indexOf(picker.recyclerViewDown, name));
        }
        // The picker must have closed after the last name, so the names given must reach the depth
        // the field's picker asks for: three here, two in the branch screen.
        assertTrue(picker.isFinishing());
    }

    private static AddressActivity startPicker() {
        // A bare host activity, because the picker is started through its static start method
        // rather than from a form.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Single mode with the "all" entries and request code 3, the code that Picked's event
        // carries.
        AddressActivity.start(host, "选择地址", 1, true, null, 3);
        AddressActivity picker = open(AddressActivity.class, StartPathTest.next(host));
        // More than one entry means the province list has loaded.
        HostedTruckApplication.waitFor(() -> picker.downAdapter.getData().size() > 1);
        return picker;
    }

    /** Delivers the finished form's result to the list, then waits for its rows. */
    static RecyclerView returnTo(Activity list, Activity finished, int listId, int rows) {
        // Passes the finished form's starting intent, with its result code and result intent, as
        // the system would on return.
        Shadows.shadowOf(list).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        RecyclerView recycler = list.findViewById(listId);
        // Waits on the adapter's data size, which counts rows before any layout.
        HostedTruckApplication.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size() == rows);
        return recycler;
    }

    static int indexOf(RecyclerView recycler, String name) {
        // Returns the first AddressBean in the adapter's data with that name, or -1; items of
        // other types are skipped.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof com.dorrotor.hlbaselibrary.model.result.AddressBean
                    && name.equals(((com.dorrotor.hlbaselibrary.model.result.AddressBean) item).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** A user's tap on the row at the position (laid out first, scrolled to if needed). */
    static void tapItem(RecyclerView recycler, int position) {
        // Turns indexOf's -1 into a readable failure instead of a null view holder.
        assertTrue("no row " + position, position >= 0);
        // Lays out, scrolls, then lays out again, because the scroll takes effect only on the next
        // layout and a row's view holder exists only once the row is laid out.
        layout(recycler);
        recycler.scrollToPosition(position);
        layout(recycler);
        HostedTruckApplication.tap(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    static String text(RecyclerView recycler, int position, int id) {
        // Lays the list out first so the row at the position is bound before its view is read.
        layout(recycler);
        return ((android.widget.TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView recycler) {
        // Runs pending main-thread work so that adapter changes are applied, then measures and
        // lays out at a fixed 1080 by 1920 pixels, because under Robolectric the RecyclerView
        // otherwise has no laid-out rows.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
    }
}
