/*
 * Walks through the sections of a new loan application in LoanSubmitActivity and checks what each
 * form saves on the server. pickFromAlbum feeds a picture cell through the picture dialog and an
 * album result, spacing the picks apart in time. sellerOrder, showQrCode and qr set up a vehicle
 * order and the QR code the scanner will read, and openFleetLoanForm chains them into the fleet
 * loan form. The tests check required fields by their toasts in form order, read the saved records
 * from server collections, and reopen forms to see the kept values.
 */
package com.dorrotor.jppt.vehicle;

import static com.dorrotor.jppt.vehicle.HostedTruckApplication.server;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.tap;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.toast;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.waitFor;
import static com.dorrotor.jppt.vehicle.LoanTest.chooseInDialog;
import static com.dorrotor.jppt.vehicle.LoanTest.modifyText;
import static com.dorrotor.jppt.vehicle.LoanTest.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.hlbaselibrary.service.LoadAddressService;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.vehicle.ui.activity.CreditInfoActivity;
import com.dorrotor.jppt.vehicle.ui.activity.LoanInfoActivity;
import com.dorrotor.jppt.vehicle.ui.activity.LoanInfoScanActivity;
import com.dorrotor.jppt.vehicle.ui.activity.LoanSubmitActivity;
import com.dorrotor.jppt.vehicle.ui.activity.MakeSureOrderActivity;
import com.dorrotor.jppt.vehicle.ui.activity.SettledUnitActivity;
import com.dorrotor.jppt.vehicle.ui.activity.TruckLoadUserActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The loan application's sections: person info, credit, vehicle and order, settlement unit. */
@RunWith(RobolectricTestRunner.class)
public class LoanDetailsTest {
    /**
     * Time of the last album pick, shared by all pickFromAlbum calls; while it is 0, the first
     * pick needs no wait.
     */
    static long lastPick;

    /** Taps a picture cell, then 相册; the album hands back a picture the user picked. */
    static void pickFromAlbum(FragmentActivity activity, RecyclerView cells, int position) {
        // The user takes a moment between picks: the picture library ignores a second open within 800 ms.
        long since = lastPick;
        // 900 ms leaves a margin over the library's 800 ms window.
        waitFor(() -> System.currentTimeMillis() - since > 900);
        // Tapping the cell opens the picture dialog fragment.
        AddressTest.tapItem(cells, position);
        // The newest picture dialog (an earlier one may still be leaving the fragment manager).
        java.util.function.Supplier<android.view.View> dialog = () -> {
            // Loops over all fragments and keeps the last picture dialog that has a view, which is
            // the newest one.
            android.view.View shown = null;
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment && f.getView() != null) {
                    shown = f.getView();
                }
            }
            return shown;
        };
        waitFor(() -> dialog.get() != null);
        // tvChoose is the album choice, which starts the album activity.
        tap(dialog.get().findViewById(com.dorrotor.hlbaselibrary.R.id.tvChoose));
        // The album's start intent is needed to answer it with a result.
        Intent album = StartPathTest.next(activity);
        // Set when the album opens, which is when the next pick's 900 ms count starts.
        lastPick = System.currentTimeMillis();
        try {
            // A new file for each pick, so earlier pictures are not overwritten.
            File picked = new File(activity.getFilesDir(), "album" + System.nanoTime() + ".png");
            Files.write(picked.toPath(), BankTest.pngWithText());
            LocalMedia media = new LocalMedia();
            media.setPath(picked.getAbsolutePath());
            media.setMimeType("image/png");
            // The result is built with PictureSelector.putIntentResult, in the form the library
            // returns picked media.
            Shadows.shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        } catch (IOException e) {
            // pickFromAlbum declares no checked exception, so a failed write is rethrown
            // unchecked.
            throw new UncheckedIOException(e);
        }
    }

    /** The borrower's details, household register pages and certificate from the album, the region picker, submit; the fields are required in form order. */
    @Test
    public void borrowerPersonalInformation() {
        LoanSubmitActivity submit = LoanTest.openNewApplication();
        // The region picker reads the address store, so the address service is run and its data
        // awaited first.
        AddressTest.runStartedService(submit, LoadAddressService.class);
        waitFor(() -> !MMKVHelper.getInstance("addressModule").getString("address").isEmpty());
        tap(submit.tvPersonalModify);
        TruckLoadUserActivity user = open(TruckLoadUserActivity.class, submit);
        tap(user.tvSubmit);
        // The first missing field named is the education.
        assertEquals("请选择最高学历", toast());
        tap(user.cvEducation);
        // The fifth option, saved as educationCode 5 and shown as 本科 when the form is reopened.
        chooseInDialog(4);
        user.cvNativePlace.setText("河北保定");
        tap(user.tvSubmit);
        // The next required item is the household register's first page.
        assertEquals("户口本（首页）", toast());
        // Cell 0 takes the first page and cell 1 the personal page; each pick waits for its field
        // to be set before the next one.
        pickFromAlbum(user, user.rvRegisteredResidence, 0);
        waitFor(() -> user.residenceHomePage != null);
        pickFromAlbum(user, user.rvRegisteredResidence, 1);
        waitFor(() -> user.residencePersonalPage != null);
        tap(user.tvSubmit);
        assertEquals("请选择现居住地址", toast());
        // Province, city and district are picked in turn; the field shows them joined together.
        AddressTest.pickRegion(user, R.id.cvLiveAddress, "北京市", "北京市", "朝阳区");
        assertEquals("北京市北京市朝阳区", user.cvLiveAddress.getInputValue());
        user.cvLiveDetailAddress.setText("朝阳路8号");
        tap(user.cvMarriage);
        // The first marriage option makes a marriage certificate required, as the next submit
        // shows.
        chooseInDialog(0);
        tap(user.cvSoldier);
        chooseInDialog(1);
        tap(user.tvSubmit);
        assertEquals("请上传结婚证", toast());
        pickFromAlbum(user, user.rvMarriage, 0);
        waitFor(() -> user.marriageCert != null);
        tap(user.tvSubmit);
        // A complete form submits and closes.
        waitFor(user::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject saved = server.collection("loanPersons").get(0);
        assertEquals("5", saved.get("educationCode").getAsString());
        // The chosen district is saved as county code 110105.
        assertEquals("110105", saved.get("county").getAsString());
        // The personal page's uploaded id is saved as censusTargetId.
        assertEquals(user.residencePersonalPage.getId(), saved.get("censusTargetId").getAsString());
        assertEquals(user.marriageCert.getId(), saved.getAsJsonArray("marriedCertGidList").get(0).getAsString());
        // Once the section is saved, its action on the application screen switches to 点击修改.
        waitFor(() -> "点击修改".equals(modifyText(submit.tvPersonalModify)));

        // Opened again: the ID card the certification kept on the user, and what was saved.
        JsonObject card = new JsonObject();
        // An ID card is placed on the user record under perExtInfo.idCardInfo, as certification
        // would keep it.
        card.addProperty("name", "张三");
        card.addProperty("idNo", "110101199003071234");
        JsonObject per = new JsonObject();
        per.add("idCardInfo", card);
        server.find("users", "phone", LoanTest.PHONE).add("perExtInfo", per);
        tap(submit.tvPersonalModify);
        TruckLoadUserActivity again = open(TruckLoadUserActivity.class, submit);
        // The name comes from that card, not from the saved section.
        waitFor(() -> "张三".equals(again.cvName.getInputValue()));
        assertEquals("本科", again.cvEducation.getInputValue());
        assertEquals("北京市北京市朝阳区", again.cvLiveAddress.getInputValue());
        assertEquals(user.residenceHomePage.getUrl(), again.residenceHomePage.getUrl());
    }

    /** A new borrower form left at once, before any photo or picker, is kept as a draft. */
    @Test
    public void newBorrowerFormLeftAtOnceIsKeptAsADraft() {
        LoanSubmitActivity submit = LoanTest.openNewApplication();
        tap(submit.tvPersonalModify);
        TruckLoadUserActivity user = open(TruckLoadUserActivity.class, submit);
        // Leaving at once still writes a person record, marked as not finished.
        user.onBackPressed();
        waitFor(user::isFinishing);
        assertEquals(false, server.collection("loanPersons").get(0).get("finishSubmit").getAsBoolean());
    }

    /** The credit report photo from the album, submit; opened again, the form shows the kept photo. */
    @Test
    public void creditReport() {
        LoanSubmitActivity submit = LoanTest.openNewApplication();
        tap(submit.tvCreditModify);
        CreditInfoActivity credit = open(CreditInfoActivity.class, submit);
        pickFromAlbum(credit, credit.rvCredit, 0);
        // One picked picture gives two entries in fileList, while only one id is saved below.
        waitFor(() -> credit.fileList.size() == 2);
        tap(credit.tvSubmit);
        waitFor(credit::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject saved = server.collection("loanCredits").get(0);
        assertEquals(credit.fileList.get(0).getId(), saved.getAsJsonArray("creditGidList").get(0).getAsString());
        // Only one credit id is saved.
        assertEquals(1, saved.getAsJsonArray("creditGidList").size());
        waitFor(() -> "点击修改".equals(modifyText(submit.tvCreditModify)));
        tap(submit.tvCreditModify);
        CreditInfoActivity again = open(CreditInfoActivity.class, submit);
        waitFor(() -> again.fileList.size() == 2);
        assertEquals(credit.fileList.get(0).getUrl(), again.fileList.get(0).getUrl());
        // The urgent contact field shows the same value after reopening.
        assertEquals(credit.cvUrgentContact.getInputValue(), again.cvUrgentContact.getInputValue());
    }

    /** A vehicle order as the seller's system keeps it (attach type 1 车队, 2 个人). */
    static JsonObject sellerOrder(String id, String attachTypeCode) {
        // The total price is 150000 + 50000 = 200000, which the loan and order tests rely on.
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("mainOrderId", id);
        order.addProperty("attachTypeCode", attachTypeCode);
        order.addProperty("statusCode", "1");
        order.addProperty("supplierName", "华北重卡经销");
        order.addProperty("hgName", "保定物流车队");
        // The fleet's name and uid match the first settlement unit that the unit test inserts.
        order.addProperty("hgUid", "20000001");
        order.addProperty("tractorPrice", 150000);
        order.addProperty("trailerPrice", 50000);
        // Returns the inserted object, so later changes to it act on the server's order.
        return server.insert("vehicleOrders", order);
    }

    /** Puts a QR code with the text in the folder the scanner stand-in reads, as the camera would see it. */
    static void showQrCode(Activity activity, String text) throws Exception {
        // Encodes the text as a 300 by 300 QR matrix.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules become black pixels and the others white.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        // cameraShot puts the PNG where the scanner reads it.
        CertificationTest.cameraShot(activity, png.toByteArray());
    }

    static String qr(String typeCode, String data) {
        JsonObject code = new JsonObject();
        code.addProperty("typeCode", typeCode);
        code.addProperty("data", data);
        // Gives, for example, {"typeCode":"100","data":"8001"}; the fleet flow accepts type 100,
        // while the personal flow accepts only type 200.
        return code.toString();
    }

    /** From the application: 车辆信息, 落户车队, the fleet's QR code (order 8001) in front of the scanner. */
    static LoanInfoActivity openFleetLoanForm(LoanSubmitActivity submit) throws Exception {
        sellerOrder("8001", "1");
        // The code must be in place before the scanner opens.
        showQrCode(submit, qr("100", "8001"));
        tap(submit.tvLoanInfoModify);
        // Waits until the list dialog of the section's choices is shown.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.dorrotor.hlbaselibrary.R.id.recyclerView) != null);
        // The second choice, 落户车队.
        chooseInDialog(1);
        LoanInfoScanActivity scan = open(LoanInfoScanActivity.class, submit);
        LoanInfoActivity loan = open(LoanInfoActivity.class, scan);
        // The scan screen finishes itself once it has opened the loan form.
        assertEquals(true, scan.isFinishing());
        // carOrderInfo is set once the scanned order's data has arrived.
        waitFor(() -> loan.carOrderInfo != null);
        return loan;
    }

    /**
     * 落户车队: the fleet's QR code opens the loan form for its order, which needs a down payment of
     * 30% at least; saved, the section is done; opened again, 解除关联 lets the order go.
     */
    @Test
    public void loanVehicleForAFleetOrder() throws Exception {
        LoanSubmitActivity submit = LoanTest.openNewApplication();
        LoanInfoActivity loan = openFleetLoanForm(submit);
        // The fleet and the dealer come from the scanned order.
        assertEquals("保定物流车队", loan.cvSettledUnit.getInputValue());
        assertEquals("华北重卡经销", loan.cvDealer.getInputValue());
        loan.cvAnnualIncome.setText("300000");
        tap(loan.cvLoanTerm);
        // The third term, saved as loanTermCode 3 and shown as 36期.
        chooseInDialog(2);
        tap(loan.tvSubmit);
        assertEquals("请选择还款方式", toast());
        tap(loan.cvRepaymentMethod);
        chooseInDialog(0);
        // The down payment can be cleared (the loan amount follows, not this field).
        loan.cvPayInAdvance.setText("");
        tap(loan.tvSubmit);
        assertEquals("请输入首付款", toast());
        loan.cvPayInAdvance.setText("200000");
        tap(loan.tvSubmit);
        // 200000 equals the total of 150000 + 50000 and is refused, since it is not below the
        // total.
        assertEquals("你的首付大于等于车辆总价，请修改。", toast());
        loan.cvPayInAdvance.setText("50000");
        tap(loan.tvSubmit);
        // 50000 is 25% of 200000, under the 30% floor of 60000.
        assertEquals("你的首付低于30%，请修改。", toast());
        loan.cvPayInAdvance.setText("80000");
        // 80000 is 40%, and the loan amount is recomputed as 200000 - 80000 = 120000.
        assertEquals("120000", loan.cvLoanAmount.getInputValue());
        tap(loan.tvSubmit);
        waitFor(loan::isFinishing);
        JsonObject saved = server.collection("loanVehicles").get(0);
        assertEquals("8001", saved.get("mainOrderId").getAsString());
        // The saved loan amount is a number, compared as a double.
        assertEquals(120000, saved.get("loanAmt").getAsDouble(), 0.001);
        assertEquals("3", saved.get("loanTermCode").getAsString());
        waitFor(() -> "点击修改".equals(modifyText(submit.tvLoanInfoModify)));

        // Opened again, the kept loan shows; 解除关联 lets the order go and the section is open again.
        tap(submit.tvLoanInfoModify);
        LoanInfoActivity again = open(LoanInfoActivity.class, submit);
        // The toolbar's right text becomes 解除关联 once the kept loan has loaded.
        waitFor(() -> "解除关联".equals(again.toolbar.getTvRightText().getText().toString()));
        assertEquals("36期", again.cvLoanTerm.getInputValue());
        assertEquals("80000", again.cvPayInAdvance.getInputValue());
        // Tapping it lets the order go and closes the form.
        tap(again.toolbar.getTvRightText());
        waitFor(again::isFinishing);
        waitFor(() -> "点击完善".equals(modifyText(submit.tvLoanInfoModify)));
        // The application no longer holds the order id.
        assertEquals(false, server.collection("loanApplies").get(0).has("mainOrderId"));
    }

    /** 落户单位 on the loan form opens the member management units; the chosen one shows and is saved with the loan. */
    @Test
    public void chooseASettlementUnit() throws Exception {
        LoanSubmitActivity submit = LoanTest.openNewApplication();
        // Two units are inserted; the second one is picked below.
        for (String[] unit : new String[][] {{"保定物流车队", "20000001"}, {"石家庄运输管理", "20000002"}}) {
            JsonObject record = new JsonObject();
            record.addProperty("name", unit[0]);
            record.addProperty("uid", unit[1]);
            server.insert("settleUnits", record);
        }
        LoanInfoActivity loan = openFleetLoanForm(submit);
        tap(loan.cvSettledUnit);
        // Tapping the unit field opens the unit list.
        SettledUnitActivity units = open(SettledUnitActivity.class, loan);
        waitFor(() -> units.adapter.getData().size() == 2);
        tap(units.tvSubmit);
        // Submitting without a choice is refused.
        assertEquals("请选择会员管理单位", toast());
        // Position 1, the second unit.
        AddressTest.tapItem(units.recyclerView, 1);
        tap(units.tvSubmit);
        assertEquals(true, units.isFinishing());
        // When the list closes, the chosen unit is shown on the loan form.
        assertEquals("石家庄运输管理", loan.cvSettledUnit.getInputValue());
        loan.cvAnnualIncome.setText("300000");
        tap(loan.cvLoanTerm);
        chooseInDialog(0);
        tap(loan.cvRepaymentMethod);
        chooseInDialog(0);
        tap(loan.tvSubmit);
        waitFor(loan::isFinishing);
        // The unit's uid is what gets saved, as attachMemUid.
        assertEquals("20000002", server.collection("loanVehicles").get(0).get("attachMemUid").getAsString());
    }

    /**
     * 落户个人: a fleet's code is refused; the personal code opens the order to confirm, whose
     * payment stays unpaid (the screen stays with the server's answer) until it is paid; then the
     * order is tied to the application.
     */
    @Test
    public void personalOrderIsConfirmedOncePaid() throws Exception {
        LoanSubmitActivity submit = LoanTest.openNewApplication();
        // An order with attach type 2.
        sellerOrder("8002", "2");
        // A type 100 code, which this personal flow refuses.
        showQrCode(submit, qr("100", "8002"));
        tap(submit.tvLoanInfoModify);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.dorrotor.hlbaselibrary.R.id.recyclerView) != null);
        // The first choice, 落户个人.
        chooseInDialog(0);
        // Built directly rather than through open, so that it can be destroyed after the refusal.
        org.robolectric.android.controller.ActivityController<LoanInfoScanActivity> scan =
                org.robolectric.Robolectric.buildActivity(LoanInfoScanActivity.class, StartPathTest.next(submit)).setup();
        waitFor(() -> "二维码不正确".equals(toast()));
        // The scan screen is torn down before the second try.
        scan.pause().stop().destroy();

        // The same order, now under type 200.
        showQrCode(submit, qr("200", "8002"));
        tap(submit.tvLoanInfoModify);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.dorrotor.hlbaselibrary.R.id.recyclerView) != null);
        chooseInDialog(0);
        LoanInfoScanActivity personal = open(LoanInfoScanActivity.class, submit);
        MakeSureOrderActivity confirm = open(MakeSureOrderActivity.class, personal);
        waitFor(() -> confirm.carOrderInfo != null);
        // 150000 + 50000, shown with two decimals.
        assertEquals("车辆总价(元)：200000.00", confirm.tvTotalPrice.getText().toString());
        tap(confirm.tvSubmit);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirms in the dialog that the submit opened.
        tap(((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "订单未支付".equals(toast()));
        // The unpaid answer keeps the screen open and ties nothing to the application.
        assertEquals(false, confirm.isFinishing());
        assertEquals(false, server.collection("loanApplies").get(0).has("mainOrderId"));
        // The buyer's payment of the order (the cashier's, not this app's).
        server.find("vehicleOrders", "id", "8002").addProperty("payStatus", "PAID");
        tap(confirm.tvSubmit);
        // The same confirmation as before.
        tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(confirm::isFinishing);
        // Once paid, the order id is stored on the application.
        assertEquals("8002", server.collection("loanApplies").get(0).get("mainOrderId").getAsString());
    }

    /** The household register's example picture opens the preview, also after the screen turned with the picture dialog open. */
    @Test
    public void examplePictureOpensAfterTheScreenTurns() {
        LoanSubmitActivity submit = LoanTest.openNewApplication();
        tap(submit.tvPersonalModify);
        org.robolectric.android.controller.ActivityController<TruckLoadUserActivity> screen =
                org.robolectric.Robolectric.buildActivity(TruckLoadUserActivity.class, StartPathTest.next(submit)).setup();
        // Tapping cell 0 opens the picture dialog.
        AddressTest.tapItem(screen.get().rvRegisteredResidence, 0);
        // Recreating the activity, as a rotation does, recreates the dialog fragment too.
        screen.recreate();
        com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment dialog =
                (com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment)
                        screen.get().getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment");
        // The pager's first page is a list, and its item 0 is the example picture.
        AddressTest.tapItem((RecyclerView) dialog.viewPager.getChildAt(0), 0);
        Intent preview = StartPathTest.next(screen.get());
        // The example opens the preview screen.
        assertEquals(com.dorrotor.hlbaselibrary.preview.PreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
