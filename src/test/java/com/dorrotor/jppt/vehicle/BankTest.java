/*
 * Drives the bank card, bank account and billing information screens under Robolectric against the
 * test server, and checks both the stored records and the rows the lists show. loggedInWithRole
 * seeds the user and a role record on the server before logging in through the app. It then runs
 * the services that load areas and dictionaries and grants camera and storage permissions. A
 * picture reaches the forms in one of two ways: through the OCR camera, fed a PNG whose text
 * chunks hold the values to recognize, or through an album result built by hand. Navigation,
 * typing, row taps and region picks reuse AddressTest's helpers.
 */
package com.dorrotor.jppt.vehicle;

import static com.dorrotor.jppt.vehicle.AddressTest.input;
import static com.dorrotor.jppt.vehicle.AddressTest.open;
import static com.dorrotor.jppt.vehicle.AddressTest.tapItem;
import static com.dorrotor.jppt.vehicle.AddressTest.text;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.bankcard.activity.AccountOpeningBranchActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.BankCardListActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.BillingInfoListActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.ChooseBankCardActivity;
import com.dorrotor.hlbaselibrary.service.LoadAddressService;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import standin.server.StandInServer;

/** Bank cards and accounts, and billing information. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {

    /**
     * A car owner's personal bank card: Mine → 银行卡 → 新增银行卡, the card photo through the
     * OCR camera (number and bank recognized), the branch by city, submit; the list shows it. A
     * second card then becomes the default by its box.
     */
    @Test
    public void carOwnerAddsABankCardFromTheMineTab() throws Exception {
        // Classify 0 makes the user a person, so this is the personal bank card form.
        TruckMainActivity main = loggedInWithRole("13800000041", 0);
        BankCardListActivity list = open(BankCardListActivity.class,
                AddressTest.clickInMine(main, com.dorrotor.jppt.vehicle.R.id.itemView_bankCard));
        HostedTruckApplication.tap(list.findViewById(R.id.tvSubmit));
        AddBankCardActivity add = open(AddBankCardActivity.class, StartPathTest.next(list));
        // The holder's name and ID number come prefilled from the real-name fields that
        // loggedInWithRole put on the user.
        assertEquals("李四", add.cvAccountName.getInputValue());
        assertEquals("110101199001011234", add.cvAccountIDCard.getInputValue());

        // The photo's text chunks carry the card number and bank name that the OCR is to return.
        photographCard(add, pngWithText("cardNumber", "6222020200112233445", "bankName", "中国工商银行"));
        // Recognition fills the fields after the camera returns, so the number is awaited; the
        // bank name is filled along with it.
        HostedTruckApplication.waitFor(() -> "6222020200112233445".equals(add.cvAccountNumber.getInputValue()));
        assertEquals("中国工商银行", add.cvAccountBankCard.getInputValue());

        pickBranch(add, "中国工商银行北京海淀支行");
        HostedTruckApplication.tap(add.tvSubmit);
        // The form closes once the card is saved.
        HostedTruckApplication.waitFor(add::isFinishing);

        JsonObject card = HostedTruckApplication.server.collection("bankCards").get(0);
        // The stored record carries the recognized number, the bank type and branch number for the
        // picked bank and branch, the prefilled name, and account type 0 for a person.
        assertEquals("6222020200112233445", card.get("acctNo").getAsString());
        assertEquals("1", card.get("bankType").getAsString());
        assertEquals("102100000048", card.get("openBankNo").getAsString());
        assertEquals("李四", card.get("acctName").getAsString());
        assertEquals(0, card.get("acctType").getAsInt());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list refreshes after the form closes; rowCount reads the adapter data, so it needs
        // no layout.
        HostedTruckApplication.waitFor(() -> rowCount(rows) == 1);
        assertEquals("中国工商银行", text(rows, 0, R.id.tvBankCardName));
        assertEquals("6222020200112233445", text(rows, 0, R.id.tvBankCardNumber));

        // A second card (added the same way, here straight through the app's API), then the default.
        com.dorrotor.hlbaselibrary.model.request.AddBankCardRequest second = new com.dorrotor.hlbaselibrary.model.request.AddBankCardRequest();
        // Reuses the first card's uploaded image id, so no second upload is needed.
        second.acctImgId = card.get("acctImgId").getAsString();
        second.acctNo = "6222020200199999999";
        second.acctName = "李四";
        second.bankType = "1";
        second.certNo = "110101199001011234";
        second.openBankBranch = "中国工商银行北京朝阳支行";
        // blockingFirst waits for the server's answer before the list is told to reload.
        app.net.api.ApiManager.getService().addPersonalBankCard(second).blockingFirst();
        // The wait that follows expects the list to reload on this event and show both cards.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dorrotor.hlbaselibrary.model.events.MessageEvent(7));
        HostedTruckApplication.waitFor(() -> rowCount(rows) == 2);
        // Ticking the second card's box makes it the default on the server.
        HostedTruckApplication.tap(defaultBox(rows, 1));
        HostedTruckApplication.waitFor(() -> HostedTruckApplication.server.collection("bankCards").get(1).get("defaultFlag").getAsInt() == 1);
        // card is the object read earlier, so this checks that the first card's stored flag was
        // cleared.
        assertEquals(0, card.get("defaultFlag").getAsInt());
        // The boxes change only once the list has reloaded, so both states are awaited together.
        HostedTruckApplication.waitFor(() -> defaultBox(rows, 1).isChecked() && !defaultBox(rows, 0).isChecked());
        // Unticking the default is refused: one card must stay default.
        HostedTruckApplication.tap(defaultBox(rows, 1));
        // The refusal toast is there at once, with no wait.
        assertEquals("必须设有一个默认的", toast());
        assertTrue(defaultBox(rows, 1).isChecked());
    }

    /**
     * A logistics company's bank account: Mine → 银行账户, the licence from the album, the bank
     * from ChooseBankCardActivity (searchable), the branch, submit as an enterprise account.
     */
    @Test
    public void companyAddsABankAccountWithTheBankPicker() {
        // Classify 1 makes the user a logistics company, so the form asks for the account-opening
        // licence instead of a card photo.
        TruckMainActivity main = loggedInWithRole("13800000042", 1);
        BankCardListActivity list = open(BankCardListActivity.class,
                AddressTest.clickInMine(main, com.dorrotor.jppt.vehicle.R.id.ll_bank_credit));
        HostedTruckApplication.tap(list.findViewById(R.id.tvSubmit));
        AddBankCardActivity add = open(AddBankCardActivity.class, StartPathTest.next(list));
        assertEquals("开户许可证", add.tvTitle.getText().toString());

        // A PNG with no text chunks: the licence is only uploaded, not recognized.
        pickFromAlbum(add, pngWithText());
        // picFile is set once the picked picture has been taken in.
        HostedTruckApplication.waitFor(() -> add.picFile != null);

        // For a company the bank field opens the bank picker rather than being filled by OCR.
        HostedTruckApplication.tap(add.cvAccountBankCard);
        ChooseBankCardActivity banks = open(ChooseBankCardActivity.class, StartPathTest.next(add));
        // Submitting with no bank chosen is refused, and the picker stays open.
        HostedTruckApplication.tap(banks.tvSubmit);
        assertEquals("请选择开户银行", toast());
        // The search text filters the bank list down to a single match.
        banks.etSearch.setText("农业");
        assertEquals(1, banks.adapter.getData().size());
        tapItem(banks.recyclerView, 0);
        HostedTruckApplication.tap(banks.tvSubmit);
        // The picker closes and hands the chosen bank back to the form.
        assertTrue(banks.isFinishing());
        assertEquals("中国农业银行", add.cvAccountBankCard.getInputValue());

        pickBranch(add, "中国农业银行北京东城支行");
        // The company's account details are typed in, since nothing was recognized.
        input(add, R.id.cvAccountNumber, "11001234567890");
        input(add, R.id.cvAccountName, "顺达物流有限公司");
        input(add, R.id.cvAccountIDCard, "91110000123456789X");
        // An account already on record is refused and the form stays open.
        JsonObject same = new JsonObject();
        // A record with the same owner and account number is put straight on the server, so the
        // app's submit meets a duplicate.
        same.addProperty("ownerUserId", HostedTruckApplication.server.find("users", "phone", "13800000042").get("userId").getAsString());
        same.addProperty("acctNo", "11001234567890");
        HostedTruckApplication.server.insert("bankCards", same);
        HostedTruckApplication.tap(add.tvSubmit);
        // The refusal comes after the server answers, hence the wait.
        HostedTruckApplication.waitFor(() -> "该账号已添加".equals(toast()));
        assertFalse(add.isFinishing());
        // Removing the duplicate lets the same submit succeed.
        HostedTruckApplication.server.collection("bankCards").remove(same);
        HostedTruckApplication.tap(add.tvSubmit);
        HostedTruckApplication.waitFor(add::isFinishing);
        // After that removal, the new account is the first record.
        JsonObject account = HostedTruckApplication.server.collection("bankCards").get(0);
        // Account type 1 marks an enterprise account; bank type and certificate type are both "2",
        // unlike the personal card's bank type "1".
        assertEquals(1, account.get("acctType").getAsInt());
        assertEquals("2", account.get("bankType").getAsString());
        assertEquals("2", account.get("certType").getAsString());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        HostedTruckApplication.waitFor(() -> rowCount(rows) == 1);
        // The row shows the account name in the field where the personal card showed the bank.
        assertEquals("顺达物流有限公司", text(rows, 0, R.id.tvBankCardName));
    }

    /** The add form's checks, a photo OCR can't read, and the branch screen's own checks. */
    @Test
    public void bankCardFormChecks() throws Exception {
        loggedInWithRole("13800000043", 0);
        // The form is built directly, with no intent from a list.
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // The picture is checked first, and the branch field will not open until a bank is known.
        HostedTruckApplication.tap(add.tvSubmit);
        assertEquals("请上传银行卡", toast());
        HostedTruckApplication.tap(add.cvAccountBranch);
        assertEquals("请先选择开户银行", toast());

        // A photo whose chunks hold no card number makes recognition fail.
        photographCard(add, pngWithText("note", "no card here"));
        HostedTruckApplication.waitFor(() -> "未识别到银行卡".equals(toast()));
        // The failed photo is not kept, so submit still asks for a card.
        assertNull(add.picFile);
        HostedTruckApplication.tap(add.tvSubmit);
        assertEquals("请上传银行卡", toast());

        // A readable photo sets the bank, so submit moves on to the missing branch.
        photographCard(add, pngWithText("cardNumber", "6222020200112233445", "bankName", "中国工商银行"));
        HostedTruckApplication.waitFor(() -> add.selectedBank != null);
        HostedTruckApplication.tap(add.tvSubmit);
        assertEquals("请选择开户支行／分理处", toast());

        HostedTruckApplication.tap(add.cvAccountBranch);
        AccountOpeningBranchActivity branches = open(AccountOpeningBranchActivity.class, StartPathTest.next(add));
        // The branch screen refuses to submit without a branch.
        HostedTruckApplication.tap(branches.findViewById(R.id.tvSubmit));
        assertEquals("请选择支行", toast());
        // Its right-hand title action warns in a dialog, not a toast, that the branch region must
        // be picked first.
        HostedTruckApplication.tap(branches.findViewById(R.id.tvRight));
        assertEquals("请先选择支行地址", ((android.widget.TextView) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.message)).getText().toString());
        // None of the checks let a card through.
        assertTrue(HostedTruckApplication.server.collection("bankCards").isEmpty());
    }

    /**
     * Mine → 开票资料 → 新增开票资料, the invoice evidence from the album, the form, save; the list
     * shows it as the default.
     */
    @Test
    public void companyAddsBillingInformation() {
        TruckMainActivity main = loggedInWithRole("13800000044", 1);
        BillingInfoListActivity list = open(BillingInfoListActivity.class,
                AddressTest.clickInMine(main, com.dorrotor.jppt.vehicle.R.id.ll_bank_invoce));
        HostedTruckApplication.tap(list.tvSubmit);
        AddBillingInfoActivity add = open(AddBillingInfoActivity.class, StartPathTest.next(list));
        // The drawee name comes prefilled from the user's real name.
        assertEquals("李四", ((CommonInputView) add.findViewById(R.id.cvDraweeName)).getInputValue());

        // Without evidence, the form refuses before checking anything else.
        HostedTruckApplication.tap(add.findViewById(R.id.tvSubmit));
        assertEquals("请上传开票凭证", toast());
        pickFromAlbum(add, pngWithText());
        RecyclerView evidence = add.findViewById(R.id.rvBillingInfo);
        // The picked picture counts as uploaded once the first evidence item has a URL.
        HostedTruckApplication.waitFor(() -> ((com.dorrotor.hlbaselibrary.model.result.FileResult)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) evidence.getAdapter()).getData().get(0)).getUrl() != null);
        input(add, R.id.cvAccountBankCard, "中国建设银行上海浦东分行");
        input(add, R.id.cvAccountNumber, "31050161393600000001");
        // A five-digit phone fails the format check; the address is checked only after the phone.
        input(add, R.id.cvPhone, "12345");
        HostedTruckApplication.tap(add.findViewById(R.id.tvSubmit));
        assertEquals("请输入正确格式的联系电话", toast());
        input(add, R.id.cvPhone, "13900000002");
        HostedTruckApplication.tap(add.findViewById(R.id.tvSubmit));
        assertEquals("请输入地址", toast());
        input(add, R.id.cvAddress, "上海市浦东新区世纪大道100号");
        HostedTruckApplication.tap(add.findViewById(R.id.tvSubmit));
        HostedTruckApplication.waitFor(add::isFinishing);

        // The tax number was never typed: it matches the certificate number that loggedInWithRole
        // gave a company user.
        JsonObject info = HostedTruckApplication.server.collection("billingInfos").get(0);
        assertEquals("31050161393600000001", info.get("bankAcctNo").getAsString());
        assertEquals("91110000123456789X", info.get("taxNo").getAsString());
        assertEquals(1, info.get("invoiceType").getAsInt());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        HostedTruckApplication.waitFor(() -> rowCount(rows) == 1);
        assertEquals("李四", text(rows, 0, R.id.tvName));
        // The first billing entry shows as the default.
        assertTrue(defaultBox(rows, 0).isChecked());
    }

    // ---- helpers ----

    /**
     * Registers, gives the user the car-owner role (code 3) as the owner certification would have
     * left it on the server (userClassify 0: a person, 1: a logistics company; a "memberRoles"
     * record and the real-name fields on the user), then logs in through the app and lets the
     * services the app started (areas, dictionaries) run.
     */
    static TruckMainActivity loggedInWithRole(String phone, int userClassify) {
        // The same registration as AddressTest.loggedIn, done before the server records are
        // changed.
        TestAccounts.register(phone, MD5Util.EncodeByMD5("abc12345"));
        StandInServer server = HostedTruckApplication.server;
        // The user record found by phone is edited in place on the server's object.
        JsonObject user = server.find("users", "phone", phone);
        user.addProperty("userNature", userClassify);
        user.addProperty("realname", "李四");
        user.addProperty("faceVerified", 1);
        JsonObject info = user.getAsJsonObject("userInfo");
        info.addProperty("verified", 1);
        info.addProperty("userClassify", userClassify);
        // A person and a company get different certificate numbers; the company's number later
        // shows up as the billing tax number.
        info.addProperty("certNo", userClassify == 0 ? "110101199001011234" : "91110000123456789X");
        // The role record links to the user by userId and carries code 3, a label chosen by
        // classify, the auth flag, and the user's name, phone and classify in data.
        JsonObject role = new JsonObject();
        role.add("userId", user.get("userId"));
        role.addProperty("code", 3);
        role.addProperty("text", userClassify == 0 ? "车主" : "物流公司");
        role.addProperty("isAuth", true);
        JsonObject data = new JsonObject();
        data.add("uid", user.get("userId"));
        data.addProperty("name", "李四");
        data.addProperty("tel", phone);
        data.addProperty("userClassify", userClassify);
        role.add("data", data);
        server.insert("memberRoles", role);

        TruckMainActivity main = TestAccounts.loginThroughApp(phone, "abc12345");
        // Both services the app started at login are run by hand, and the wait covers their
        // outputs: the two dictionaries and the area data.
        AddressTest.runStartedService(main, LoadAddressService.class);
        AddressTest.runStartedService(main, LoadConstantsService.class);
        HostedTruckApplication.waitFor(() -> MMKVHelper.getInstance("dictModule").getString("BankType").length() > 0
                && MMKVHelper.getInstance("dictModule").getString("BankCertType").length() > 0
                && MMKVHelper.getInstance("addressModule").getString("address").length() > 0);
        // Granted up front so that the camera and album paths in the picture dialog are not
        // stopped by permission checks.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return main;
    }

    /** Taps the picture cell, then 拍照 (the OCR camera) with the image the user put in its folder. */
    private static void photographCard(AddBankCardActivity add, byte[] png) throws Exception {
        // Prepares the image the camera is to return before the camera is opened.
        CertificationTest.cameraShot(add, png);
        tapItem(add.rvBankCard, 0);
        HostedTruckApplication.tap(pictureDialogView(add, R.id.tvPhoto));
        // Peeks at the started intent without consuming it; only its target is checked here.
        HostedTruckApplication.waitFor(() -> Shadows.shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(CameraActivity.class.getName(), Shadows.shadowOf(add).peekNextStartedActivity().getComponent().getClassName());
        // Returns from the camera with the prepared picture.
        CertificationTest.returnFromCamera(add);
    }

    /** Taps the picture cell, then 相册; the album hands back the picture the user picked. */
    private static void pickFromAlbum(FragmentActivity activity, byte[] png) {
        // The id of the picture list depends on the screen: the bank card form or the billing
        // form.
        RecyclerView cells = activity.findViewById(activity instanceof AddBankCardActivity ? R.id.rvBankCard : R.id.rvBillingInfo);
        tapItem(cells, 0);
        HostedTruckApplication.tap(pictureDialogView(activity, R.id.tvChoose));
        // The intent started for the album; the result is delivered against it.
        Intent album = StartPathTest.next(activity);
        try {
            // A unique name on each call, so repeated picks never overwrite an earlier file.
            File picked = new File(activity.getFilesDir(), "album" + System.nanoTime() + ".png");
            Files.write(picked.toPath(), png);
            LocalMedia media = new LocalMedia();
            media.setPath(picked.getAbsolutePath());
            media.setMimeType("image/png");
            // Delivers RESULT_OK with PictureSelector's result intent, which holds the single
            // picked LocalMedia.
            Shadows.shadowOf(activity).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        } catch (IOException e) {
            // Rethrown unchecked because the helper declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    private static android.view.View pictureDialogView(FragmentActivity activity, int id) {
        // The dialog fragment and its view appear after the cell tap, so both are awaited, looked
        // up by tag.
        HostedTruckApplication.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment").getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment").getView().findViewById(id);
    }

    /** Opens the branch screen, picks the city in the region picker, then the named branch. */
    private static void pickBranch(AddBankCardActivity add, String branch) {
        HostedTruckApplication.tap(add.cvAccountBranch);
        AccountOpeningBranchActivity branches = open(AccountOpeningBranchActivity.class, StartPathTest.next(add));
        // Two names, province and city; the picker on the branch screen finishes at city level.
        AddressTest.pickRegion(branches, R.id.cvAccountBank, "北京市", "北京市");
        RecyclerView rows = branches.findViewById(R.id.recyclerView);
        // The branch rows load only after the city is picked.
        HostedTruckApplication.waitFor(() -> indexOfBranch(rows, branch) >= 0);
        tapItem(rows, indexOfBranch(rows, branch));
        HostedTruckApplication.tap(branches.findViewById(R.id.tvSubmit));
        assertTrue(branches.isFinishing());
        // The chosen branch name ends up in the form's field.
        assertEquals(branch, add.cvAccountBranch.getInputValue());
    }

    private static int indexOfBranch(RecyclerView rows, String name) {
        // Reads each row as a BankResult.Branch and returns the first index whose name matches, or
        // -1.
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(((com.dorrotor.hlbaselibrary.model.result.BankResult.Branch) data.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static int rowCount(RecyclerView rows) {
        // Counts the adapter's data rather than laid-out children, so it works before any layout.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    private static CheckBox defaultBox(RecyclerView rows, int position) {
        // Called only for its layout pass, so that the row's view holder exists; the text is
        // discarded.
        text(rows, position, R.id.tvName);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cbDefault);
    }

    /** A small PNG carrying the given keyword/text pairs as tEXt chunks (what the OCR reads). */
    static byte[] pngWithText(String... pairs) {
        try {
            // Draws a 60 by 38 image split at x 30 into two solid halves, then encodes it with
            // ImageIO.
            BufferedImage image = new BufferedImage(60, 38, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 60; x++) {
                for (int y = 0; y < 38; y++) {
                    image.setRGB(x, y, x < 30 ? 0x2060C0 : 0xE0E0E0);
                }
            }
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            ImageIO.write(image, "png", plain);
            byte[] bytes = plain.toByteArray();
            // 33 bytes: the 8-byte signature plus the IHDR chunk (4-byte length, 4-byte type, 13
            // data bytes, 4-byte CRC), so the text chunks go right after IHDR.
            int afterHeader = 8 + 8 + 13 + 4;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(bytes, 0, afterHeader);
            // Arguments run key then value; an unpaired last argument is ignored, and with no
            // arguments the PNG comes out unchanged.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                byte[] key = pairs[i].getBytes(StandardCharsets.ISO_8859_1);
                byte[] value = pairs[i + 1].getBytes(StandardCharsets.UTF_8);
                // The chunk's type and data: for "note" and "no card here" that is 4 + 4 + 1 + 12
                // = 21 bytes.
                ByteBuffer chunk = ByteBuffer.allocate(4 + key.length + 1 + value.length);
                chunk.put("tEXt".getBytes(StandardCharsets.ISO_8859_1)).put(key).put((byte) 0).put(value);
                CRC32 crc = new CRC32();
                // The CRC covers type and data, as PNG requires, while the length written first
                // counts the data only, 17 in that example.
                crc.update(chunk.array());
                out.write(ByteBuffer.allocate(4).putInt(key.length + 1 + value.length).array());
                out.write(chunk.array());
                out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
            }
            // The remaining chunks of the encoded image follow unchanged.
            out.write(bytes, afterHeader, bytes.length - afterHeader);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
