/*
 * Robolectric tests drive the company side of linking a truck boss and leasing cars by tapping
 * through the real screens: Mine page, boss manager, phone search, car picking, lease dates, lease
 * photo, and bind. Each test seeds a certified boss and company with one audited car through
 * companyAndBoss, then checks the lease record the hosted server keeps in "rents". Lists, dialogs
 * and fragments fill in asynchronously, so the helpers wait for a row or view to exist before
 * tapping it. pickPhoto fakes the album by returning a freshly written PNG as the activity result.
 */
package com.dorrotor.jppt.vehicle;

import static com.dorrotor.jppt.vehicle.HostedTruckApplication.tap;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.toast;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.waitFor;
import static com.dorrotor.jppt.vehicle.VehiclesTest.BOSS;
import static com.dorrotor.jppt.vehicle.VehiclesTest.OWNER;
import static com.dorrotor.jppt.vehicle.VehiclesTest.auditedVehicle;
import static com.dorrotor.jppt.vehicle.VehiclesTest.certifiedUser;
import static com.dorrotor.jppt.vehicle.VehiclesTest.confirmDialog;
import static com.dorrotor.jppt.vehicle.VehiclesTest.next;
import static com.dorrotor.jppt.vehicle.VehiclesTest.openFromMine;
import static com.dorrotor.jppt.vehicle.VehiclesTest.tabText;
import static com.dorrotor.jppt.vehicle.VehiclesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.jppt.vehicle.mine.activity.CarOwnerLeaseManagementActivity;
import com.dorrotor.jppt.vehicle.mine.activity.RelatedAddTruckBossActivity;
import com.dorrotor.jppt.vehicle.mine.activity.RelatedTruckBossActivity;
import com.dorrotor.jppt.vehicle.mine.activity.SearchPhoneActivity;
import com.dorrotor.jppt.vehicle.mine.activity.TruckBossManagerActivity;
import com.dorrotor.jppt.vehicle.mine.fragment.TruckBossListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;

/** A logistics company (car owner, classify 0) links truck bosses and leases cars to them. */
@RunWith(RobolectricTestRunner.class)
public class TruckBossTest {

    /** A truck boss and a logistics company with one audited car; returns {companyId, bossId}. */
    private static String[] companyAndBoss() {
        // These phone numbers are the ones later typed into the search box and passed to
        // openFromMine, so they must stay in step with the tests.
        String boss = certifiedUser("13900000401", BOSS, 1, "赵老板");
        String company = certifiedUser("13900000301", OWNER, 0, "顺达物流");
        auditedVehicle(company, "京B10001");
        // Ids come back as strings, which is why the tests compare them against server fields read
        // with getAsString.
        return new String[]{company, boss};
    }

    @Test
    public void companyLeasesACarToATruckBossFoundByPhone() {
        String[] ids = companyAndBoss();
        // The cast only holds while ll_my_boss on the company's Mine page leads to the manager
        // screen.
        TruckBossManagerActivity manager = (TruckBossManagerActivity) openFromMine("13900000301", R.id.ll_my_boss);
        tap(manager.tvSubmit);
        SearchPhoneActivity search = next(manager, SearchPhoneActivity.class);
        ((CommonInputView) search.findViewById(R.id.cv_phone)).setText("13900000401");
        tap(search.findViewById(R.id.tv_submit));
        RelatedTruckBossActivity related = next(search, RelatedTruckBossActivity.class);
        assertEquals("赵老板", related.cvName.getInputValue());
        RecyclerView cars = related.recyclerView;
        // The car list loads asynchronously, and tapping before its row is bound would find no
        // view holder.
        waitFor(() -> texts(cars).contains("京B10001"));
        tapInRow(cars, 0, R.id.car_select);
        tapInRow(cars, 0, R.id.tv_startTime);
        // The start-time dialog is accepted with its preselected value; its button is found by
        // text because no id is used here.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tapInRow(cars, 0, R.id.tv_endTime);
        // Choosing tvLong in the end-time dialog is what produces the expiredDate asserted below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLong));
        pickPhoto(related, cars);
        tap(related.findViewById(R.id.tv_bind));

        // A successful bind finishes the activity, so the server is read only after that.
        waitFor(related::isFinishing);
        JsonObject lease = HostedTruckApplication.server.find("rents", "plateNumber", "京B10001");
        assertEquals(ids[1], lease.get("agentId").getAsString());
        assertEquals(ids[0], lease.get("vehicleOwnerId").getAsString());
        assertEquals(253402185600000L, lease.get("expiredDate").getAsLong());
        assertTrue(lease.has("effectiveDate"));
        // One picked photo gives exactly one file id on the lease.
        assertEquals(1, lease.getAsJsonArray("fileIds").size());
        // The waiting lease shows its truck boss under 待审核 once the list reloads (event 35).
        waitFor(() -> tabText(manager, 1).equals("待审核(1)"));
    }

    @Test
    public void leaseFormRules() {
        // This adds a second car, so the list shows 京B10001 in row 0 and 京B10002 in row 1, as the
        // toasts below rely on.
        auditedVehicle(companyAndBoss()[0], "京B10002");
        TruckBossManagerActivity manager = (TruckBossManagerActivity) openFromMine("13900000301", R.id.ll_my_boss);
        tap(manager.tvSubmit);
        SearchPhoneActivity search = next(manager, SearchPhoneActivity.class);
        CommonInputView phone = search.findViewById(R.id.cv_phone);
        // Seven digits fail the local phone check and show a toast before any lookup.
        phone.setText("1390000");
        tap(search.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的手机号", toast());
        // A well-formed number with no seeded user reaches the server, and the answer appears in
        // an alert rather than a toast.
        phone.setText("13900000999");
        tap(search.findViewById(R.id.tv_submit));
        assertTrue(texts(VehiclesTest.latestAlert().getWindow().getDecorView()).contains("车队老板不存在"));

        phone.setText("13900000401");
        tap(search.findViewById(R.id.tv_submit));
        RelatedTruckBossActivity related = next(search, RelatedTruckBossActivity.class);
        RecyclerView cars = related.recyclerView;
        waitFor(() -> texts(cars).contains("京B10002"));
        View bind = related.findViewById(R.id.tv_bind);
        tap(bind);
        // Bind checks run in a fixed order: a car is picked, then each picked car has a lease
        // photo, then each has a validity period. The steps below walk that order.
        assertEquals("请选择车辆", toast());
        // Only the second car picked: its lease is asked for.
        tapInRow(cars, 1, R.id.car_select);
        tap(bind);
        assertEquals("请上传京B10002的租赁协议", toast());
        // Row 1 is unpicked and row 0 picked instead, because pickPhoto always uploads to row 0.
        tapInRow(cars, 1, R.id.car_select);
        tapInRow(cars, 0, R.id.car_select);
        tap(bind);
        assertEquals("请上传京B10001的租赁协议", toast());
        pickPhoto(related, cars);
        tap(bind);
        // With the photo present but no dates chosen, only the period message is left.
        assertEquals("请选择京B10001的租赁协议有效期", toast());
    }

    @Test
    public void companyEndsALeaseAndLeasesTheCarAgain() {
        String[] ids = companyAndBoss();
        // The lease is inserted straight into the server so the manager opens with one approved
        // boss without going through the bind flow.
        JsonObject lease = new JsonObject();
        lease.addProperty("id", 31000001L);
        // Masking keeps the low 24 bits, so the id is always non-negative.
        lease.addProperty("vehicleId", "京B10001".hashCode() & 0xffffff);
        lease.addProperty("plateNumber", "京B10001");
        lease.addProperty("vehicleOwnerId", Long.parseLong(ids[0]));
        lease.addProperty("agentId", Long.parseLong(ids[1]));
        lease.addProperty("effectiveDate", 1700000000000L);
        lease.addProperty("expiredDate", 253402185600000L);
        JsonArray files = new JsonArray();
        files.add("f1");
        lease.add("fileIds", files);
        lease.addProperty("status", 0);
        HostedTruckApplication.server.insert("rents", lease);

        TruckBossManagerActivity manager = (TruckBossManagerActivity) openFromMine("13900000301", R.id.ll_my_boss);
        // The tab label carries the count, so this waits for the list of approved bosses to load.
        waitFor(() -> tabText(manager, 0).equals("已通过(1)"));
        RecyclerView bosses = tab0List(manager);
        waitFor(() -> texts(bosses).contains("赵老板"));
        // car_delete in the boss row opens that boss's lease list rather than deleting directly.
        tapInRow(bosses, 0, R.id.car_delete);
        CarOwnerLeaseManagementActivity leases = next(manager, CarOwnerLeaseManagementActivity.class);
        waitFor(() -> texts(leases.recyclerView).contains("京B10001"));
        // Ending the lease takes the row button plus a confirmation, after which the server holds
        // no leases.
        tapInRow(leases.recyclerView, 0, R.id.contract_pic_again);
        confirmDialog();
        waitFor(() -> HostedTruckApplication.server.collection("rents").isEmpty());

        // tvSubmit here adds a lease for the same boss without a second phone search.
        tap(leases.tvSubmit);
        RelatedAddTruckBossActivity add = next(leases, RelatedAddTruckBossActivity.class);
        RecyclerView cars = add.recyclerView;
        waitFor(() -> texts(cars).contains("京B10001"));
        tapInRow(cars, 0, R.id.car_select);
        tapInRow(cars, 0, R.id.tv_startTime);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tapInRow(cars, 0, R.id.tv_endTime);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLong));
        pickPhoto(add, cars);
        tap(add.tvSubmit);
        waitFor(add::isFinishing);
        JsonObject again = HostedTruckApplication.server.find("rents", "plateNumber", "京B10001");
        // The re-added lease is stored with status 1, unlike the seeded one with 0, and names the
        // same boss as agent.
        assertEquals(1, again.get("status").getAsInt());
        assertEquals(ids[1], again.get("agentId").getAsString());
    }

    /**
     * Returns the recycler view of the tab whose tabStatus is 0, after waiting until that fragment
     * has a view; the AssertionError is reached only if the fragment disappears between the wait
     * and the lookup.
     */
    private static RecyclerView tab0List(FragmentActivity activity) {
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TruckBossListFragment && ((TruckBossListFragment) f).tabStatus == 0 && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TruckBossListFragment && ((TruckBossListFragment) f).tabStatus == 0) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError();
    }

    private static void tapInRow(RecyclerView list, int position, int viewId) {
        // A view holder exists only after the row has been laid out, so this also waits out
        // adapter loading.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given string, or null if none does.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row's lease picture, then 相册; the album hands back the picture the user picked. */
    private static void pickPhoto(FragmentActivity activity, RecyclerView cars) {
        // Only row 0 ever gets a photo, which is why every test picks its photo for the first car.
        tapInRow(cars, 0, R.id.car_upload_image);
        // The dialog fragment is added asynchronously and its view is created later, so both must
        // be present before tapping.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment").getView() != null);
        tap(activity.getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment").getView().findViewById(R.id.tvChoose));
        // StartPathTest.next supplies the intent the activity started for the album, so
        // receiveResult can answer that same request.
        Intent album = StartPathTest.next(activity);
        try {
            // nanoTime keeps file names distinct when a test picks more than one photo.
            File picked = new File(activity.getFilesDir(), "lease" + System.nanoTime() + ".png");
            Files.write(picked.toPath(), BankTest.pngWithText("kind", "lease"));
            LocalMedia media = new LocalMedia();
            media.setPath(picked.getAbsolutePath());
            media.setMimeType("image/png");
            Shadows.shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The pick counts only once row 0's data holds a non-empty fileIds list, meaning the
        // upload has finished; binding earlier would report a missing lease.
        waitFor(() -> {
            RecyclerView.ViewHolder row = cars.findViewHolderForAdapterPosition(0);
            return row != null && ((com.dorrotor.jppt.vehicle.adapter.TruckBossChooseCarAdapter) cars.getAdapter()).getData().get(0).getFileIds() != null
                    && !((com.dorrotor.jppt.vehicle.adapter.TruckBossChooseCarAdapter) cars.getAdapter()).getData().get(0).getFileIds().isEmpty();
        });
    }
}
