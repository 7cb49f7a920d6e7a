/*
 * Robolectric tests that drive vehicle adding through the real activities and then check the
 * record stored in HostedTruckApplication.server. Both tests use fillAndSubmit, which seeds the
 * credit record used by the forms, loads the dictionaries, grants permissions and walks the add
 * form and the details form. The helpers photographLicence, pickFromAlbum, sign and pick stand in
 * for the camera, the album, the signature pad and the bottom list dialog. Results of started
 * screens are fed back by hand with receiveResult, after the started activity has been built from
 * the captured intent.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseSignatureActivity;
import com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity;
import com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoDetailsActivity;
import com.dorrotor.jppt.vehicle.mine.activity.CarsManagerActivity;
import com.dorrotor.jppt.vehicle.mine.activity.ChooseCarOwnerActivity;
import com.dorrotor.jpptbaselibrary.activity.TransportTypeSelectActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Adding a vehicle (licence OCR, photos, e-signature, plate lookup, details, submit). */
// Native graphics: the signature screen saves its view as a bitmap (the legacy shadows recycle it).
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AddVehicleTest {

    /** An owner adds a car from 我的车辆 → 添加: OCR of both licence pages, permit, signature, details, submit. */
    @Test
    public void ownerAddsVehicle() throws Exception {
        // The returned id is compared later with the stored vehicleOwnerId.
        String owner = VehiclesTest.certifiedUser("13800000201", VehiclesTest.OWNER, 1, "王车主");
        CarsManagerActivity cars = (CarsManagerActivity) VehiclesTest.openFromMine("13800000201", R.id.ll_cars_manager);
        HostedTruckApplication.tap(cars.findViewById(R.id.tvSubmit));
        // Waits until the list has loaded with 0 cars pending review, so the later count of 1 can
        // only come from this car.
        HostedTruckApplication.waitFor(() -> VehiclesTest.tabText(cars, 1).equals("待审核(0)"));
        // waitFor polls the details form returned by fillAndSubmit until it is finishing, which
        // follows a successful submit.
        HostedTruckApplication.waitFor(fillAndSubmit(VehiclesTest.next(cars, AddCarInfoActivity.class), "京B54321", "王车主", true)::isFinishing);
        CertificationTest.expectToast("添加车辆成功！");
        // The list reloads on the added-car event (TRUCK_OWNER_CARS_LIST_REFRESH).
        HostedTruckApplication.waitFor(() -> VehiclesTest.tabText(cars, 1).equals("待审核(1)"));

        JsonObject vehicle = HostedTruckApplication.server.find("vehicles", "plateNumber", "京B54321");
        assertEquals(owner, vehicle.get("vehicleOwnerId").getAsString());
        assertEquals("2", vehicle.get("vehicleType").getAsString());
        assertEquals("1", vehicle.get("tabStatus").getAsString());
        // 12.5 is the value typed into cvApprovedLoadQuality in fillAndSubmit, not the load figure
        // on the licence back page.
        assertEquals(12.5, vehicle.get("loadCapacity").getAsDouble(), 0);
        // The single attachment matches the one ownership proof signed in sign.
        assertEquals(1, vehicle.getAsJsonArray("attachCertGidList").size());
        // 我的车辆 entered again lists the new car under 待审核.
        CarsManagerActivity again = Robolectric.buildActivity(CarsManagerActivity.class, cars.getIntent()).setup().get();
        HostedTruckApplication.waitFor(() -> VehiclesTest.tabText(again, 1).equals("待审核(1)"));
        HostedTruckApplication.waitFor(() -> VehiclesTest.texts(VehiclesTest.tabList(again, 1)).contains("京B54321"));
    }

    /**
     * Fills the add form the way the user does (both licence pages by the OCR camera, the permit
     * from the album, the signed ownership proof, the details and their pickers) and submits; with
     * checks, each missing part first gets the toast the form gives. Returns the details form.
     */
    static AddCarInfoDetailsActivity fillAndSubmit(AddCarInfoActivity add, String plate, String owner, boolean checks) throws Exception {
        // The credit record under this plate holds the owner and the permit number; the details
        // form later shows that number (see the assert on cvTrafficLicense).
        JsonObject credit = new JsonObject();
        credit.addProperty("vehicleNumber", plate);
        credit.addProperty("owner", owner);
        JsonObject permit = new JsonObject();
        permit.addProperty("roadTransportCertificateNumber", "110101000001");
        credit.add("roadTransportCertificateInformation", permit);
        HostedTruckApplication.server.insert("vehicleCredits", credit);
        // The dictionaries the login screen's service loads (the pickers read them).
        AddressTest.runStartedService(add, com.dorrotor.jpptbaselibrary.service.LoadConstantsService.class);
        // Waits until VehicleAxleNum is stored in the dictModule store, which shows that the
        // service has saved its dictionaries for the pickers.
        HostedTruckApplication.waitFor(() -> com.dorrotor.hlbaselibrary.util.MMKVHelper.getInstance("dictModule").getString("VehicleAxleNum").length() > 0);
        // With these permissions granted, the camera and album flows go on without a permission
        // request.
        Shadows.shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each checks block submits with exactly one part missing and expects that part's toast,
        // in the order the form checks them: plate, back page, permit, proof.
        if (checks) {
            HostedTruckApplication.tap(add.tvSubmit);
            CertificationTest.expectToast("请填写正确车牌号");
        }
        // The front page carries the plate and the VIN; waiting on civPlate shows that recognition
        // has filled in the plate.
        photographLicence(add, 0, licenceFront(plate, "LFV1234567890ABCD"));
        HostedTruckApplication.waitFor(() -> plate.equals(add.civPlate.getInputValue()));
        if (checks) {
            HostedTruckApplication.tap(add.tvSubmit);
            CertificationTest.expectToast("请上传车头行驶证副页");
        }
        // Page index 1 is the back tile; headBackResult is set once that picture is handled.
        photographLicence(add, 1, licenceBack());
        HostedTruckApplication.waitFor(() -> add.headBackResult != null);
        if (checks) {
            HostedTruckApplication.tap(add.tvSubmit);
            CertificationTest.expectToast("请上传道路运输证");
        }
        // The permit comes from the album, not the camera, so this path is covered too.
        pickFromAlbum(add, add.rvRoadTransportLicense, CertificationTest.picture(new Color(30, 140, 60), Collections.emptyMap()));
        HostedTruckApplication.waitFor(() -> add.operatePermitResult != null);
        if (checks) {
            HostedTruckApplication.tap(add.tvSubmit);
            CertificationTest.expectToast("请上传或签订权属证明");
        }
        // Only after the signed proof sets attachCertResult does submitting move on to the details
        // form.
        sign(add);
        HostedTruckApplication.waitFor(() -> add.attachCertResult != null);

        HostedTruckApplication.tap(add.tvSubmit);
        AddCarInfoDetailsActivity details = VehiclesTest.next(add, AddCarInfoDetailsActivity.class);
        // Both values come from earlier steps: the permit number from the credit record and the
        // VIN from the front page.
        assertEquals("110101000001", details.cvTrafficLicense.getInputValue());
        assertEquals("LFV1234567890ABCD", details.cvIdentificationCode.getInputValue());
        HostedTruckApplication.tap(details.cvCarType);
        // The type picker is not started by Robolectric, so it is built from the captured intent
        // and its result is handed back to details.
        Intent typeRequest = StartPathTest.next(details);
        TransportTypeSelectActivity types = Robolectric.buildActivity(TransportTypeSelectActivity.class, typeRequest).setup().get();
        RecyclerView right = types.rvRight;
        HostedTruckApplication.waitFor(() -> right.getAdapter().getItemCount() > 1);
        // Row 1 of the right-hand list; the assert below expects 重型厢式货车.
        TransportTest.tapItem(right, 1);
        Shadows.shadowOf(details).receiveResult(typeRequest, Activity.RESULT_OK, Shadows.shadowOf(types).getResultIntent());
        assertEquals("重型厢式货车", details.cvCarType.getInputValue());
        HostedTruckApplication.tap(details.cvPlateColor);
        // Each picker opens a bottom list dialog, and pick selects a row by index once it shows.
        pick(0);
        HostedTruckApplication.tap(details.cvUseType);
        pick(0);
        HostedTruckApplication.tap(details.cvEnergyType);
        pick(0);
        HostedTruckApplication.tap(details.cvAxle);
        pick(3);
        details.cvLength.setText("1300");
        details.cvWidth.setText("245");
        details.cvApprovedLoadQuality.setText("12.5");
        // An empty balustrade width must be refused with its own toast before the form is
        // accepted.
        details.cvBalustradeWidth.setText("");
        if (checks) {
            HostedTruckApplication.tap(details.tvSubmit);
            CertificationTest.expectToast("请填写栏板宽度");
        }
        details.cvBalustradeWidth.setText("60");
        if (checks) {
            // The size fields take free text: a unit typed with the number gets a toast.
            details.cvLength.setText("13m");
            HostedTruckApplication.tap(details.tvSubmit);
            CertificationTest.expectToast("请填写正确的数字");
            details.cvLength.setText("1300");
        }
        // Final submit. The caller decides what the form should do next: finish in the first test,
        // stay open on a refusal in the second.
        HostedTruckApplication.tap(details.tvSubmit);
        return details;
    }

    /** A driver picks one of his linked owners first (not himself); the add form carries that owner to the submission. */
    @Test
    public void driverPicksHisOwnerFirst() throws Exception {
        String driver = VehiclesTest.certifiedUser("13800000203", VehiclesTest.DRIVER, 1, "李司机");
        CarsManagerActivity cars = (CarsManagerActivity) VehiclesTest.openFromMine("13800000203", R.id.ll_manager_cars);
        HostedTruckApplication.tap(cars.findViewById(R.id.tvSubmit));
        // The first chooser opens with no linked owner, so submitting is refused and the screen is
        // closed.
        ChooseCarOwnerActivity none = VehiclesTest.next(cars, ChooseCarOwnerActivity.class);
        HostedTruckApplication.tap(none.findViewById(R.id.tvSubmit));
        CertificationTest.expectToast("没有已关联的车主");
        none.finish();

        String owner = VehiclesTest.certifiedUser("13800000204", VehiclesTest.OWNER, 1, "赵车主");
        // Links the new owner to the driver before the chooser is opened again.
        VehiclesTest.link(owner, driver, "owner").addProperty("state", 0);
        HostedTruckApplication.tap(cars.findViewById(R.id.tvSubmit));
        ChooseCarOwnerActivity choose = VehiclesTest.next(cars, ChooseCarOwnerActivity.class);
        RecyclerView owners = choose.findViewById(R.id.recyclerView);
        HostedTruckApplication.waitFor(() -> VehiclesTest.texts(owners).contains("赵车主"));
        // Submitting before a row is selected is refused.
        HostedTruckApplication.tap(choose.findViewById(R.id.tvSubmit));
        CertificationTest.expectToast("请选择车主");
        CertificationTest.tapItem(owners, 0);
        HostedTruckApplication.tap(choose.findViewById(R.id.tvSubmit));
        AddCarInfoActivity add = VehiclesTest.next(choose, AddCarInfoActivity.class);
        // The add form receives the chosen owner as basicMember, which later names the vehicle's
        // owner.
        assertEquals(owner, add.basicMember.getStringId());
        // A plate already waiting for audit is refused and the form stays open.
        JsonObject waiting = VehiclesTest.auditedVehicle(owner, "京C12345");
        // The same tabStatus that the first test expects of a newly added car, so this plate
        // counts as pending review.
        waiting.addProperty("tabStatus", 1);
        // checks is false, so the form is filled without the missing-part toasts.
        AddCarInfoDetailsActivity details = fillAndSubmit(add, "京C12345", "赵车主", false);
        CertificationTest.expectToast("该车辆已在审核中");
        assertFalse(details.isFinishing());
        // Removing the waiting record lets the same open form be submitted again.
        HostedTruckApplication.server.collection("vehicles").remove(waiting);
        // The driver's submission names that owner; the vehicle is the owner's, driven by him.
        HostedTruckApplication.tap(details.tvSubmit);
        HostedTruckApplication.waitFor(details::isFinishing);
        JsonObject vehicle = HostedTruckApplication.server.find("vehicles", "plateNumber", "京C12345");
        assertEquals(owner, vehicle.get("vehicleOwnerId").getAsString());
        assertEquals(driver, vehicle.get("driverId").getAsString());
    }

    /** Picks a row of the bottom list dialog the last tap opened. */
    static void pick(int index) {
        // Waits until the newest dialog is a ListBottomDialogX that is showing, so rows from an
        // earlier dialog are never tapped.
        HostedTruckApplication.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.dorrotor.hlbaselibrary.dialog.ListBottomDialogX
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.dorrotor.hlbaselibrary.R.id.recyclerView);
        CertificationTest.tapItem(rows, index);
    }

    /**
     * Builds the front page picture from these fields; LinkedHashMap keeps them in insertion
     * order.
     */
    static byte[] licenceFront(String plate, String vin) throws Exception {
        Map<String, String> text = new LinkedHashMap<>();
        text.put("numberPlate", plate);
        text.put("vehiIdentNumber", vin);
        text.put("owner", "王车主");
        text.put("model", "解放J6P");
        text.put("brand", "解放");
        text.put("dateOfIssue", "2020-05-01");
        return CertificationTest.picture(new Color(40, 80, 160), text);
    }

    /**
     * The back page fields; headBackResult in the add form depends on this picture.
     */
    static byte[] licenceBack() throws Exception {
        Map<String, String> text = new LinkedHashMap<>();
        text.put("fileNumber", "110000123456");
        text.put("approvLoadQuality", "18000kg");
        text.put("qualityOfTotal", "25000kg");
        text.put("outsideDimensions", "12000x2550x3990mm");
        return CertificationTest.picture(new Color(160, 80, 40), text);
    }

    /** Taps a licence page tile, then 拍照; the OCR camera hands back the picture. */
    static void photographLicence(AddCarInfoActivity add, int page, byte[] png) throws Exception {
        // The camera shot is set up before the tile is tapped, so returning from the camera hands
        // back this png.
        CertificationTest.cameraShot(add, png);
        CertificationTest.tapItem(add.rvCarHeadDrivingLicense, page);
        HostedTruckApplication.tap(CertificationTest.waitForFragment(add, ChoosePictureDialogFragment.class).tvPhoto);
        CertificationTest.returnFromCamera(add);
    }

    static void pickFromAlbum(FragmentActivity activity, RecyclerView tiles, byte[] png) throws Exception {
        CertificationTest.tapItem(tiles, 0);
        HostedTruckApplication.tap(CertificationTest.waitForFragment(activity, ChoosePictureDialogFragment.class).tvChoose);
        Intent album = StartPathTest.next(activity);
        // nanoTime keeps the file name distinct when the album is used more than once.
        File picked = new File(activity.getFilesDir(), "album" + System.nanoTime() + ".png");
        Files.write(picked.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getAbsolutePath());
        media.setMimeType("image/png");
        // The album result is built with PictureSelector.putIntentResult, the form in which the
        // add form reads picked media.
        Shadows.shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** 签订权属证明: the signature screen, a stroke on the pad, 保存. */
    static void sign(AddCarInfoActivity add) {
        HostedTruckApplication.tap(add.tvSignDeclaration);
        Intent request = StartPathTest.next(add);
        HLBaseSignatureActivity signing = Robolectric.buildActivity(HLBaseSignatureActivity.class, request).setup().get();
        HostedTruckApplication.waitFor(() -> signing.tvTime.getText().length() > 0);
        // Three events with the same down time t make one stroke from (10,10) to (60,40).
        long t = SystemClock.uptimeMillis();
        signing.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signing.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signing.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        android.view.View screen = signing.getWindow().getDecorView();
        // Gives the screen a fixed size before saving, because a view that was never measured has
        // zero size when it is drawn to a bitmap.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        HostedTruckApplication.tap(signing.tvSave);
        HostedTruckApplication.waitFor(signing::isFinishing);
        // Hands the signature screen's own result code and intent back to the add form.
        Shadows.shadowOf(add).receiveResult(request, Shadows.shadowOf(signing).getResultCode(), Shadows.shadowOf(signing).getResultIntent());
    }
}
