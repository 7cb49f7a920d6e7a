/*
 * Robolectric tests that drive the app's vehicle, driver, owner and company screens against the
 * server held by HostedTruckApplication. Helpers seed its "users", "memberRoles", "vehicles" and
 * "bindings" collections, log in through the app, open a Mine-tab entry, and follow each started
 * Intent by building the target activity themselves. Every step then polls with
 * HostedTruckApplication.waitFor until a tab label, a list row or a stored record reaches the
 * expected state. The tests keep the JsonObject that insert returns and read it again later, so
 * they treat it as the live record that the screens' calls change.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.jppt.vehicle.HostedTruckApplication;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.StartPathTest;
import com.dorrotor.jppt.vehicle.TestAccounts;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** Vehicles, drivers, owners, companies and truck bosses. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    static final int DRIVER = 2, OWNER = 3, BOSS = 4;

    /**
     * Registers a user and gives him a certified role the way the certification screens leave it on the
     * server: a "memberRoles" record, which the roles call (mt/mtMember/getMember) answers from.
     * classify: the owner role's userClassify (0 company / car owner view, 1 personal).
     */
    static String certifiedUser(String phone, int code, int classify, String name) {
        // The password hash is built from "abc12345", the same password both openFromMine
        // overloads log in with, so every user made here can log in.
        TestAccounts.register(phone, MD5Util.EncodeByMD5("abc12345"));
        StandInServer server = HostedTruckApplication.server;
        // The userId is read back as a string and stored that way in the role, but parsed to a
        // long for the nested data's "id" and "uid".
        String userId = server.find("users", "phone", phone).get("userId").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("id", Long.parseLong(userId));
        data.addProperty("uid", Long.parseLong(userId));
        data.addProperty("name", name);
        data.addProperty("tel", phone);
        data.addProperty("userClassify", classify);
        JsonObject role = new JsonObject();
        role.addProperty("userId", userId);
        role.addProperty("code", code);
        // Any code other than DRIVER or OWNER gets the third text, so BOSS (4) and any unknown
        // code share it.
        role.addProperty("text", code == DRIVER ? "驾驶员" : code == OWNER ? "车主" : "车队老板");
        role.addProperty("isAuth", true);
        role.add("data", data);
        server.insert("memberRoles", role);
        // The user record found here is changed in place after registration, so these flags must
        // be set before the app logs in and reads the user.
        JsonObject user = server.find("users", "userId", userId);
        user.addProperty("userNature", 0);
        user.addProperty("faceVerified", 1);
        user.getAsJsonObject("userInfo").addProperty("verified", 1);
        return userId;
    }

    /** Logs in through the app, opens the Mine tab and taps the role menu entry with this id. */
    static Activity openFromMine(String phone, int entryId) {
        TruckMainActivity main = TestAccounts.loginThroughApp(phone, "abc12345");
        // Index 3 is the Mine tab, where the role menu entries live.
        main.selectTab(3);
        // The entry view appears only after the tab's content is built, so the tap waits for it
        // instead of tapping at once.
        HostedTruckApplication.waitFor(() -> main.findViewById(entryId) != null);
        HostedTruckApplication.tap(main.findViewById(entryId));
        // Robolectric does not start the next activity by itself; the started Intent is taken from
        // the main activity, and its target class is built and run through setup (create, start,
        // resume) with that same Intent so its extras reach it.
        Intent intent = StartPathTest.next(main);
        return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    /** The same, tapping the entry by the word it shows, as a user finds it. */
    static Activity openFromMine(String phone, String word) {
        TruckMainActivity main = TestAccounts.loginThroughApp(phone, "abc12345");
        main.selectTab(3);
        ArrayList<View> shown = new ArrayList<>();
        HostedTruckApplication.waitFor(() -> {
            // findViewsWithText appends to the list on every poll, and the wait ends on the first
            // poll that finds a match, so shown.get(0) is a view carrying the word.
            main.getWindow().getDecorView().findViewsWithText(shown, word, View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        View entry = shown.get(0);
        // The matched view is usually a label inside a clickable row, so the walk climbs parents
        // until it reaches the view that actually handles the tap.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        HostedTruckApplication.tap(entry);
        Intent intent = StartPathTest.next(main);
        return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // The started Intent names its target only by class name; a name that does not resolve
            // becomes an AssertionError so the test fails at this point.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = StartPathTest.next(from);
        // Checks that the screen just started is the expected one before building it, so a wrong
        // navigation fails here rather than in a later lookup.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of all TextViews of a list's rows. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Depth-first, parent before children, so texts come out in layout order; empty TextViews add
     * "" and a RecyclerView yields only the rows it currently holds as children.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A vehicle as the add form leaves it, audited by the platform as passed (tabStatus 0). */
    static JsonObject auditedVehicle(String ownerId, String plate) {
        JsonObject v = new JsonObject();
        // The id comes from the plate's hash; masking to the low 24 bits keeps it non-negative, in
        // the range 0 to 16777215.
        v.addProperty("vehicleId", plate.hashCode() & 0xffffff);
        v.addProperty("plateNumber", plate);
        v.addProperty("vehicleOwnerId", ownerId);
        v.addProperty("tabStatus", 0);
        return HostedTruckApplication.server.insert("vehicles", v);
    }

    static String tabText(Activity activity, int index) {
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // String.valueOf turns a tab with no text into "null", so a wait on the label keeps
        // polling instead of failing.
        return String.valueOf(tabs.getTabAt(index).getText());
    }

    @Test
    public void ownerListsHisVehiclesByAuditStatus() {
        String owner = certifiedUser("13800000101", OWNER, 1, "张车主");
        auditedVehicle(owner, "京A12345");
        Activity cars = openFromMine("13800000101", "我的车辆");
        // The first tab's label carries the count of passed vehicles, so a count of 1 shows the
        // seeded vehicle has been loaded.
        HostedTruckApplication.waitFor(() -> tabText(cars, 0).equals("已通过(1)"));
        // The list is searched inside the ViewPager, so only the RecyclerView of a page fragment
        // is found.
        RecyclerView list = ((View) cars.findViewById(R.id.viewPager)).findViewById(R.id.recyclerView);
        assertNotNull(list);
        HostedTruckApplication.waitFor(() -> texts(list).contains("京A12345"));
    }

    /** The list of the tab fragment whose state (tab index) is this. */
    static RecyclerView tabList(androidx.fragment.app.FragmentActivity activity, int state) {
        // Each tab fragment is matched by reading its public "state" field reflectively; a
        // fragment without that field throws and is skipped, and one whose view is not created yet
        // is passed over.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            try {
                if (f.getView() != null && f.getClass().getField("state").getInt(f) == state) {
                    return f.getView().findViewById(R.id.recyclerView);
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }
        // Null when no fragment with this state has a view yet; tapRow's wait treats that as "not
        // ready".
        return null;
    }

    /** Taps a view of the list's row at this position, once the row is there (not the empty view). */
    static void tapRow(androidx.fragment.app.FragmentActivity activity, int state, int position, int viewId) {
        // The empty view that fills position 0 before data arrives has no view with viewId, so
        // requiring viewId makes the wait last until a real row is bound.
        HostedTruckApplication.waitFor(() -> {
            RecyclerView list = tabList(activity, state);
            return list != null && list.findViewHolderForAdapterPosition(position) != null
                    && list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId) != null;
        });
        // The list is looked up again because the one found inside the lambda is not visible here.
        RecyclerView list = tabList(activity, state);
        HostedTruckApplication.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /** An owner–driver link as the launching side leaves it: state 1 waits for the other side. */
    static JsonObject link(String ownerId, String driverId, String launchedBy) {
        JsonObject b = new JsonObject();
        b.addProperty("vehicleOwnerId", ownerId);
        b.addProperty("driverId", driverId);
        b.addProperty("launchedBy", launchedBy);
        // State 1 is pending; the tests expect the other side's approval to set 0 and a rejection
        // to set 2.
        b.addProperty("state", 1);
        return HostedTruckApplication.server.insert("bindings", b);
    }

    /** The newest alert shown (progress dialogs come and go in between). */
    static android.app.Dialog latestAlert() {
        // Waits until at least one alert dialog is shown, ignoring other dialogs such as progress
        // ones.
        HostedTruckApplication.waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.AlertDialog || d instanceof androidx.appcompat.app.AlertDialog));
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // The scan runs from the newest dialog backwards with no lower bound; the wait above
        // guarantees an alert exists, so it returns before the index goes below zero.
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i) instanceof android.app.AlertDialog || shown.get(i) instanceof androidx.appcompat.app.AlertDialog) {
                return shown.get(i);
            }
        }
    }

    static void confirmDialog() {
        android.app.Dialog dialog = latestAlert();
        // The app shows alerts from both the framework and AppCompat dialog classes; the positive
        // button is fetched through whichever one this dialog is.
        HostedTruckApplication.tap(dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void ownerApprovesAndUnbindsHisDrivers() {
        String driver = certifiedUser("13800000202", DRIVER, 1, "李司机");
        String other = certifiedUser("13800000203", DRIVER, 1, "王司机");
        // Both drivers are linked with "driver" as launcher, so both requests land in the owner's
        // tab 3, which lists requests waiting for him.
        String owner = certifiedUser("13800000201", OWNER, 0, "张车主");
        JsonObject asked = link(owner, driver, "driver");
        JsonObject refused = link(owner, other, "driver");
        androidx.fragment.app.FragmentActivity drivers =
                (androidx.fragment.app.FragmentActivity) openFromMine("13800000201", R.id.ll_my_drivers);
        HostedTruckApplication.waitFor(() -> tabText(drivers, 3).equals("待我确认(2)"));
        // Row 0 is tapped each time: once the first request is handled it leaves tab 3, and the
        // remaining request moves up to position 0.
        tapRow(drivers, 3, 0, R.id.btn_agree);
        HostedTruckApplication.waitFor(() -> asked.get("state").getAsInt() == 0);
        HostedTruckApplication.waitFor(() -> tabText(drivers, 3).equals("待我确认(1)"));
        tapRow(drivers, 3, 0, R.id.btn_disagree);
        HostedTruckApplication.waitFor(() -> refused.get("state").getAsInt() == 2);
        HostedTruckApplication.waitFor(() -> tabText(drivers, 3).equals("待我确认(0)"));
        // Unbinding an approved driver asks first; the approved tab shows him when the screen opens again.
        androidx.fragment.app.FragmentActivity again = Robolectric.buildActivity(drivers.getClass()).setup().get();
        HostedTruckApplication.waitFor(() -> tabText(again, 0).equals("已通过(1)"));
        // In the approved tab the btn_agree view of a row triggers the unbind, which asks through
        // an alert before acting.
        tapRow(again, 0, 0, R.id.btn_agree);
        confirmDialog();
        // Two bindings existed; the rejected one stays with state 2 and the unbound one is
        // removed, leaving one.
        HostedTruckApplication.waitFor(() -> HostedTruckApplication.server.collection("bindings").size() == 1);
    }

    @Test
    public void driverApprovesRejectsAndUnbindsHisOwners() {
        String owner = certifiedUser("13800000302", OWNER, 1, "赵车主");
        String other = certifiedUser("13800000303", OWNER, 1, "钱车主");
        String driver = certifiedUser("13800000301", DRIVER, 1, "李司机");
        JsonObject asked = link(owner, driver, "owner");
        // Here the owners launch the links, so the requests land in the driver's tab 3.
        JsonObject refused = link(other, driver, "owner");
        androidx.fragment.app.FragmentActivity owners =
                (androidx.fragment.app.FragmentActivity) openFromMine("13800000301", R.id.ll_manager_car_owner);
        assertEquals(com.dorrotor.jppt.vehicle.mine.activity.CarOwnerManagerActivity.class, owners.getClass());
        HostedTruckApplication.waitFor(() -> tabText(owners, 3).equals("待我确认(2)"));
        tapRow(owners, 3, 0, R.id.btn_agree);
        HostedTruckApplication.waitFor(() -> asked.get("state").getAsInt() == 0);
        HostedTruckApplication.waitFor(() -> tabText(owners, 3).equals("待我确认(1)"));
        tapRow(owners, 3, 0, R.id.btn_disagree);
        HostedTruckApplication.waitFor(() -> refused.get("state").getAsInt() == 2);
        androidx.fragment.app.FragmentActivity again = Robolectric.buildActivity(owners.getClass()).setup().get();
        HostedTruckApplication.waitFor(() -> tabText(again, 0).equals("已通过(1)"));
        tapRow(again, 0, 0, R.id.btn_agree);
        // Unbinding from the driver's side needs no confirmation; the wait ends when the approved
        // record is gone from the collection.
        HostedTruckApplication.waitFor(() -> !HostedTruckApplication.server.collection("bindings").contains(asked));
    }

    @Test
    public void driverRemovesALogisticsCompany() {
        String company = certifiedUser("13800000402", OWNER, 0, "顺达物流");
        String person = certifiedUser("13800000403", OWNER, 1, "孙车主");
        String driver = certifiedUser("13800000401", DRIVER, 1, "李司机");
        // Setting state 0 on the stored record makes the link already approved, with no approval
        // step in the app.
        link(company, driver, "owner").addProperty("state", 0);
        link(person, driver, "owner").addProperty("state", 0);
        Activity companies = openFromMine("13800000401", R.id.ll_manager_company);
        RecyclerView list = companies.findViewById(R.id.recyclerView);
        // Only the owner certified with classify 0 is listed as a company, so the adapter holds
        // one item even though the driver has two approved links.
        HostedTruckApplication.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(list).contains("顺达物流"));
        HostedTruckApplication.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_disagree));
        // Removing the company's link leaves only the personal owner's binding.
        HostedTruckApplication.waitFor(() -> HostedTruckApplication.server.collection("bindings").size() == 1);
    }

    static void searchPhone(Activity search, String phone) {
        ((com.dorrotor.hlbaselibrary.widget.CommonInputView) search.findViewById(R.id.cv_phone)).setText(phone);
        HostedTruckApplication.tap(search.findViewById(R.id.tv_submit));
    }

    @Test
    public void ownerLinksADriverByPhone() {
        String driver = certifiedUser("13800000502", DRIVER, 1, "李司机");
        String owner = certifiedUser("13800000501", OWNER, 0, "张车主");
        auditedVehicle(owner, "京B22222");
        Activity drivers = openFromMine("13800000501", R.id.ll_my_drivers);
        HostedTruckApplication.tap(drivers.findViewById(R.id.tvSubmit));
        Activity search = next(drivers, com.dorrotor.jppt.vehicle.mine.activity.SearchPhoneActivity.class);
        // A partial number is submitted first, with no check on its outcome; the next search runs
        // on the same screen.
        searchPhone(search, "1380000");
        // Nobody certified as driver under this phone: the invite dialog.
        searchPhone(search, "13900000000");
        // The number belongs to no certified driver, so the invite alert appears; its negative
        // button closes it without inviting.
        HostedTruckApplication.tap(((android.app.AlertDialog) latestAlert())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        searchPhone(search, "13800000502");
        Activity related = next(search, com.dorrotor.jppt.vehicle.mine.activity.RelatedDriverActivity.class);
        RecyclerView cars = related.findViewById(R.id.recyclerView);
        HostedTruckApplication.waitFor(() -> texts(cars).contains("京B22222"));
        // Tapping the first car row selects the car the link will carry.
        HostedTruckApplication.tap(cars.findViewHolderForAdapterPosition(0).itemView);
        // The first submit runs with the checkbox unchecked; the screen is expected to finish only
        // after the box is checked and submit is tapped again.
        HostedTruckApplication.tap(related.findViewById(R.id.tv_submit));
        ((android.widget.CheckBox) related.findViewById(R.id.cb)).setChecked(true);
        HostedTruckApplication.tap(related.findViewById(R.id.tv_submit));
        HostedTruckApplication.waitFor(related::isFinishing);
        JsonObject link = HostedTruckApplication.server.find("bindings", "driverId", driver);
        assertEquals(owner, link.get("vehicleOwnerId").getAsString());
        assertEquals("owner", link.get("launchedBy").getAsString());
        // Exactly one vehicle id, the car selected above, is sent with the link.
        assertEquals(1, link.getAsJsonArray("vehicleIdList").size());
    }

    @Test
    public void ownerAuthorizesCarsToADriver() {
        String driver = certifiedUser("13800000602", DRIVER, 1, "李司机");
        String owner = certifiedUser("13800000601", OWNER, 0, "张车主");
        auditedVehicle(owner, "京C33333");
        link(owner, driver, "owner").addProperty("state", 0);
        androidx.fragment.app.FragmentActivity drivers =
                (androidx.fragment.app.FragmentActivity) openFromMine("13800000601", R.id.ll_my_drivers);
        HostedTruckApplication.waitFor(() -> tabText(drivers, 0).equals("已通过(1)"));
        // The row's arrow shows its details.
        tapRow(drivers, 0, 0, R.id.iv_expand);
        HostedTruckApplication.waitFor(() -> tabList(drivers, 0).findViewHolderForAdapterPosition(0) != null
                && tabList(drivers, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_details).getVisibility() == View.VISIBLE);
        // There, 驾驶证 opens the licence's preview.
        tapRow(drivers, 0, 0, R.id.tv_drivingLicense);
        // The preview is only checked through the Intent it starts; no preview activity is built,
        // so the drivers screen stays in front.
        assertEquals(com.dorrotor.hlbaselibrary.preview.PreviewActivity.class.getName(), StartPathTest.next(drivers).getComponent().getClassName());
        // In the approved tab this row button opens the driver's car authorization screen.
        tapRow(drivers, 0, 0, R.id.btn_disagree);
        Activity authz = next(drivers, com.dorrotor.jppt.vehicle.mine.activity.CarOwnerDriverAuthorizationManagementActivity.class);
        HostedTruckApplication.tap(authz.findViewById(R.id.tv_add_authorization));
        androidx.appcompat.app.AlertDialog choose = (androidx.appcompat.app.AlertDialog) latestAlert();
        // Clicks the first car in the alert's list and then confirms; the new authorization's car
        // must then show in the screen's list.
        choose.getListView().performItemClick(choose.getListView().getChildAt(0), 0, 0);
        HostedTruckApplication.tap(choose.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        RecyclerView cars = authz.findViewById(R.id.recyclerView);
        HostedTruckApplication.waitFor(() -> texts(cars).contains("京C33333"));
        assertEquals(driver, HostedTruckApplication.server.collection("authorizations").get(0).get("driverId").getAsString());
        // Revoking asks first.
        HostedTruckApplication.tap(cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        confirmDialog();
        HostedTruckApplication.waitFor(() -> HostedTruckApplication.server.collection("authorizations").isEmpty());
    }

    @Test
    public void ownerAuthorizesDriversForOneCar() {
        String driver = certifiedUser("13800000702", DRIVER, 1, "李司机");
        String owner = certifiedUser("13800000701", OWNER, 0, "张车主");
        auditedVehicle(owner, "京D44444");
        link(owner, driver, "owner").addProperty("state", 0);
        androidx.fragment.app.FragmentActivity cars =
                (androidx.fragment.app.FragmentActivity) openFromMine("13800000701", R.id.ll_my_cars);
        // On a car row this button opens the authorization screen for that car, titled with its
        // plate.
        tapRow(cars, 0, 0, R.id.tv_reject);
        Activity authz = next(cars, com.dorrotor.jppt.vehicle.mine.activity.CarOwnerCarsAuthorizationManagementActivity.class);
        assertEquals("京D44444", ((TextView) authz.findViewById(R.id.tv_title)).getText().toString());
        HostedTruckApplication.tap(authz.findViewById(R.id.tv_add_authorization));
        Activity add = next(authz, com.dorrotor.jppt.vehicle.mine.activity.CarOwnerAddDriverAuthorizationActivity.class);
        RecyclerView drivers = add.findViewById(R.id.rv_drivers);
        // The row, not the empty view that stands at position 0 until the list arrives.
        HostedTruckApplication.waitFor(() -> texts(drivers).contains("李司机"));
        // Authorize is tapped once before any driver is selected, then again after selecting the
        // first row; only after the second tap is the screen expected to finish.
        HostedTruckApplication.tap(add.findViewById(R.id.tv_authorization));
        HostedTruckApplication.tap(drivers.findViewHolderForAdapterPosition(0).itemView);
        HostedTruckApplication.tap(add.findViewById(R.id.tv_authorization));
        HostedTruckApplication.waitFor(add::isFinishing);
        // The authorization screen is still alive behind the finished add screen, and its list
        // shows the new authorization.
        RecyclerView authorized = authz.findViewById(R.id.rv_drivers);
        HostedTruckApplication.waitFor(() -> texts(authorized).contains("李司机"));
        HostedTruckApplication.tap(authorized.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        confirmDialog();
        HostedTruckApplication.waitFor(() -> HostedTruckApplication.server.collection("authorizations").isEmpty());
        // After revoking, the record is gone from the server and the screen's list must drop the
        // driver too.
        HostedTruckApplication.waitFor(() -> !texts(authorized).contains("李司机"));
    }
}
