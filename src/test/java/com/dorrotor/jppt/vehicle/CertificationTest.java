/*
 * Drives the truck app's certification screens end to end under Robolectric, against the
 * in-process server held by HostedTruckApplication. Each test registers and logs in a user, walks
 * the Mine header, the member-type hub and the real-name, face, driver, company or vehicle-account
 * forms, then checks toasts, dialogs, the intents each screen started, and the server's JSON
 * records. Pictures handed to OCR are PNGs built by picture(), with the fields to recognise stored
 * as tEXt chunks. cameraShot() must queue a picture before a tap opens the camera, and
 * returnFromCamera() then runs the camera activity and passes its result back. The helpers poll
 * through HostedTruckApplication.waitFor until a view, fragment, dialog or toast shows up. That is
 * why every step waits before it taps.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;
import com.dorrotor.hlbaselibrary.certification.activity.IndividualCertificationActivity;
import com.dorrotor.hlbaselibrary.dialog.RolesChooseDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.certification.activity.ChooseMemberTypeActivity;
import com.dorrotor.hlbaselibrary.certification.activity.CompanyCertificationActivity;
import com.dorrotor.hlbaselibrary.service.LoadAddressService;
import com.dorrotor.hlbaselibrary.ui.activity.CarOwnerInfoActivity;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;
import com.dorrotor.jppt.vehicle.mine.fragment.TruckMineFragment;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;
import com.dorrotor.jpptbaselibrary.header.MineFragmentHeader;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import app.paths.AppDirs;
import app.user.UserSession;

/** Certification state and roles, real-name, face, owner, driver, company. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Plain password shared by all test accounts: registration stores its MD5 via MD5Util, while
     * logins type it in plain.
     */
    static final String PASSWORD = "abc12345";
    /**
     * Static, so it keeps growing across every test in the JVM. Each cameraShot advances it by
     * 1000, so every new picture has a later modification time than any picture written before it.
     */
    private static long shotTime = 1_000_000L;

    /** The Mine header offers "go certify" to a new user; a certified one switches role. */
    @Test
    public void mineHeaderShowsCertificationAndSwitchesRole() {
        // loggedIn also grants camera and storage permissions and runs the login's services, so
        // the dictionaries are cached before any form needs them.
        TruckMainActivity main = loggedIn("13800000101");
        MineFragmentHeader header = openMine(main).mineHead;
        // A user with no roles gets the go-certify link. Waiting for it to become visible means
        // the header has finished loading.
        HostedTruckApplication.waitFor(() -> header.tvGoCertification.getVisibility() == View.VISIBLE);
        HostedTruckApplication.tap(header.tvRoles);
        // The no-role prompt is an AppCompat AlertDialog, which ShadowAlertDialog does not track.
        // ShadowDialog.getLatestDialog sees both kinds, hence the instanceof check before the
        // cast.
        HostedTruckApplication.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog none = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("您未进行任何认证，是否去认证？", ((android.widget.TextView) none.findViewById(android.R.id.message)).getText().toString());
        // Declining the prompt leaves the header in place, so the link can be tapped next.
        HostedTruckApplication.tap(none.getButton(DialogInterface.BUTTON_NEGATIVE));
        HostedTruckApplication.tap(header.tvGoCertification);
        // Only the target of the started intent is checked; the hub itself is not built here.
        assertEquals(TruckMemberTypeActivity.class.getName(), StartPathTest.next(main).getComponent().getClassName());

        // A user the platform certified as owner and driver: the header reads the roles from the server.
        grantRoles("13800000101");
        // A fresh main activity makes the header fetch the roles again, now finding the two that
        // grantRoles inserted.
        TruckMainActivity again = Robolectric.buildActivity(TruckMainActivity.class).setup().get();
        MineFragmentHeader head = openMine(again).mineHead;
        // The driver text appearing shows that the server's roles have reached the header.
        HostedTruckApplication.waitFor(() -> "驾驶员".contentEquals(head.tvRoles.getText()));
        HostedTruckApplication.tap(head.tvRoles);
        RolesChooseDialog dialog = waitForFragment(again, RolesChooseDialog.class);
        RecyclerView roles = dialog.getView().findViewById(R.id.rvRecyclerView);
        // Row 1 of the role dialog is the owner role here, as the header text that follows shows.
        tapItem(roles, 1);
        assertEquals("车主", head.tvRoles.getText().toString());
        String userId = UserSession.getUserInfo().getUserId();
        // The choice is stored in the "userRoles" MMKV store under keys prefixed by the user id.
        // The current role holds code 3 (owner), while the all-roles list still holds code 2
        // (driver).
        assertTrue(MMKVHelper.getInstance("userRoles").getString(userId + "CURRENT_ROLE").contains("\"code\":3"));
        assertTrue(MMKVHelper.getInstance("userRoles").getString(userId + "ALL_ROLES").contains("\"code\":2"));

        // A third main activity checks that the chosen role survives a new screen and that the
        // status reads certified.
        TruckMainActivity third = Robolectric.buildActivity(TruckMainActivity.class).setup().get();
        MineFragmentHeader status = openMine(third).mineHead;
        HostedTruckApplication.waitFor(() -> "已认证".contentEquals(status.tvCertificationStatus.getText()));
        assertEquals("车主", status.tvRoles.getText().toString());
    }

    /** Owner certification of a new user through real name, ID-card OCR and the face check. */
    @Test
    public void ownerCertificationWithRealNameAndFace() throws Exception {
        // A new user, so the hub will send them through real name and face before granting the
        // owner role.
        TruckMainActivity main = loggedIn("13800000102");
        MineFragmentHeader header = openMine(main).mineHead;
        HostedTruckApplication.waitFor(() -> header.tvGoCertification.getVisibility() == View.VISIBLE);
        HostedTruckApplication.tap(header.tvGoCertification);
        // The hub is built from the intent that the header's link started.
        TruckMemberTypeActivity hub = Robolectric.buildActivity(TruckMemberTypeActivity.class, StartPathTest.next(main)).setup().get();
        // rolesAndInfo is set once the hub's role request has answered; the list rows are tapped
        // only after that.
        HostedTruckApplication.waitFor(() -> hub.rolesAndInfo != null);
        // Row 0 is the owner entry. It opens a protocol dialog, which the positive button accepts.
        tapItem(hub.rvMember, 0);
        AlertDialog protocol = ShadowAlertDialog.getLatestAlertDialog();
        HostedTruckApplication.tap(protocol.getButton(DialogInterface.BUTTON_POSITIVE));

        // The form reads the gender and nation lists that the login screen's service loads.
        HostedTruckApplication.waitFor(() -> MMKVHelper.getInstance("dictModule").getString("Nationality").length() > 0);
        // The form is built from the intent the hub started after the protocol was accepted.
        IndividualCertificationActivity form = Robolectric.buildActivity(IndividualCertificationActivity.class, StartPathTest.next(hub)).setup().get();
        // The same colour is used for the card portrait and for the later face shot. picture()
        // draws identical pixels for identical colours, so the face check compares two equal
        // figures.
        Color person = new Color(200, 150, 120);
        // Side 0 is the portrait side; the OCR reads the fields from the PNG's tEXt chunks.
        takeIdCard(form, form.idCardRecyclerView, 0, idCardFront("张三", "110105199001011234", person));
        // The ID number showing up in its field means the front OCR result has been applied.
        HostedTruckApplication.waitFor(() -> "110105199001011234".equals(form.cvIDCard.getInputValue()));
        takeIdCard(form, form.idCardRecyclerView, 1, idCardBack());
        // The issuing authority comes from the back's signGov field.
        HostedTruckApplication.waitFor(() -> "北京市公安局朝阳分局".equals(form.cvIssuingAuthority.getInputValue()));
        assertEquals("张三", form.cvName.getInputValue());
        assertEquals("汉族", form.cvNation.getInputValue());
        // The address joins province, city and county, so the three card fields become one string.
        assertEquals("北京市北京市朝阳区", form.cvAddress.getInputValue());
        // The expiry comes from the back's expireDate, and only its leading part is compared.
        assertTrue(form.tvDocumentEndTime.getText().toString().startsWith("2035-0"));

        // The face shot is queued before submit, because the face activity takes the newest
        // picture when it starts.
        cameraShot(form, picture(person, new LinkedHashMap<>()));
        HostedTruckApplication.tap(form.tvSubmit);
        // Submit starts the face activity, which is built from that intent and runs the
        // comparison.
        Intent faceIntent = StartPathTest.next(form);
        FaceIdentifyActivity face = Robolectric.buildActivity(FaceIdentifyActivity.class, faceIntent).setup().get();
        // Owner granted; the driver prompt, skipped, then the bank-card and vehicle prompts.
        AlertDialog driver = waitForDialog("确定要继续验证驾驶员吗？");
        // Declining the driver step moves on to the bank-card prompt, and declining that moves on
        // to the vehicle prompt.
        HostedTruckApplication.tap(driver.getButton(DialogInterface.BUTTON_NEGATIVE));
        HostedTruckApplication.tap(waitForDialog("立即绑定银行卡").getButton(DialogInterface.BUTTON_NEGATIVE));
        HostedTruckApplication.tap(waitForDialog("你还没有添加车辆，不添加车辆可能会影响后续流程").getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting the vehicle prompt starts the add-car screen.
        assertEquals("com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity", StartPathTest.next(face).getComponent().getClassName());
        HostedTruckApplication.waitFor(() -> "张三".equals(UserSession.getUserInfo().getRealname()));
        // find returns the user record, whose fields the certification flow has written.
        JsonObject user = HostedTruckApplication.server.find("users", "phone", "13800000102");
        assertEquals("张三", user.get("realname").getAsString());
        assertEquals(1, user.get("faceVerified").getAsInt());
        // The face check is stored under the ID number. Identical figures score 100.
        assertEquals(100, HostedTruckApplication.server.find("faceChecks", "idNumber", "110105199001011234").get("score").getAsInt());
        assertEquals("110105199001011234", user.getAsJsonObject("userInfo").get("certNo").getAsString());
        // The owner role (code 3) is created for this user and marked as authorised.
        JsonObject role = HostedTruckApplication.server.find("memberRoles", "userId", user.get("userId").getAsString());
        assertEquals(3, role.get("code").getAsInt());
        assertTrue(role.get("isAuth").getAsBoolean());
    }

    /** Owner certification for a user with real name and face done: the hub requests the owner role itself, then offers the driver step. */
    @Test
    public void ownerRoleRequestedFromHub() throws Exception {
        TruckMainActivity main = loggedIn("13800000109");
        // realNameOnServer marks the user as verified with a stored card photo. Setting
        // faceVerified directly also skips the face step.
        realNameOnServer("13800000109", "吴十", "110105198303031234", idCardFront("吴十", "110105198303031234", Color.CYAN));
        HostedTruckApplication.server.find("users", "phone", "13800000109").addProperty("faceVerified", 1);
        TruckMemberTypeActivity hub = openHub(main);
        tapItem(hub.rvMember, 0);
        // The owner entry's protocol is accepted. With real name and face done, the hub requests
        // the owner role itself instead of opening a form.
        HostedTruckApplication.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting the driver prompt starts the driver form, flagged as a first owner
        // certification, and closes the hub.
        HostedTruckApplication.tap(waitForDialog("确定要继续验证驾驶员吗？").getButton(DialogInterface.BUTTON_POSITIVE));
        Intent driver = StartPathTest.next(hub);
        assertEquals(DriverCertificationActivity.class.getName(), driver.getComponent().getClassName());
        assertTrue(driver.getBooleanExtra("isFirstAuthenticateCarOwner", false));
        assertTrue(hub.isFinishing());
        // The role data's userClassify of 0 matches the individual classification that
        // realNameOnServer gave the user.
        JsonObject role = HostedTruckApplication.server.find("memberRoles", "code", "3");
        assertEquals(0, role.getAsJsonObject("data").get("userClassify").getAsInt());
    }

    /** The ID-card step's rules: submit asks for the card photos first; a photo that is no ID card is refused by the OCR. */
    @Test
    public void realNameFormChecksPhotosAndRecognition() throws Exception {
        TruckMainActivity main = loggedIn("13800000103");
        // Opens the real-name form directly with userType 0, bypassing the hub.
        Intent start = new Intent(main, IndividualCertificationActivity.class).putExtra("userType", 0);
        IndividualCertificationActivity form = Robolectric.buildActivity(IndividualCertificationActivity.class, start).setup().get();
        // On an empty form, submit asks for the portrait side first.
        HostedTruckApplication.tap(form.tvSubmit);
        expectToast("请上传身份证（人像）");

        // A plain picture with no text chunks is recognised as no card: a toast appears and
        // frontFile stays null.
        takeIdCard(form, form.idCardRecyclerView, 0, picture(Color.GRAY, new LinkedHashMap<>()));
        expectToast("未识别到身份证人像面");
        assertEquals(null, form.frontFile);
        // A region picked before the card: the card's region replaces it, codes included.
        AddressTest.pickRegion(form, R.id.cvAddress, "北京市", "北京市", "东城区");
        // The recognised card's county code, not the one picked by hand, ends up in the address.
        takeIdCard(form, form.idCardRecyclerView, 0, idCardFront("王五", "110105198505051234", Color.ORANGE));
        HostedTruckApplication.waitFor(() -> "王五".equals(form.cvName.getInputValue()));
        assertEquals("110105", form.address.getCounty().getCode());
        // With only the front present, submit now asks for the emblem side.
        HostedTruckApplication.tap(form.tvSubmit);
        expectToast("请上传身份证（国徽）");
    }

    /** The face check: a real-name user without a face photo; another face fails (score not over 85), their own passes. */
    @Test
    public void faceCheckForVerifiedUserThenOwnerRole() throws Exception {
        TruckMainActivity main = loggedIn("13800000104");
        Color person = new Color(60, 160, 90);
        // The card portrait is drawn in the person colour; the first face shot below uses a
        // different colour.
        realNameOnServer("13800000104", "赵六", "110105198001011111", idCardFront("赵六", "110105198001011111", person));
        TruckMemberTypeActivity hub = openHub(main);
        // Queued before the tap, so the face activity started from the hub compares this other
        // figure with the card.
        cameraShot(hub, picture(new Color(20, 20, 200), new LinkedHashMap<>()));
        tapItem(hub.rvMember, 0);
        HostedTruckApplication.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent faceIntent = StartPathTest.next(hub);
        assertEquals(FaceIdentifyActivity.class.getName(), faceIntent.getComponent().getClassName());
        FaceIdentifyActivity stranger = Robolectric.buildActivity(FaceIdentifyActivity.class, faceIntent).setup().get();
        // A failed check closes the face activity and shows a toast that starts with the failure
        // text followed by the score.
        HostedTruckApplication.waitFor(stranger::isFinishing);
        HostedTruckApplication.waitFor(() -> String.valueOf(latestToast()).startsWith("人脸验证失败相似度为"));
        // No owner role exists after the failed check.
        assertEquals(null, HostedTruckApplication.server.find("memberRoles", "code", "3"));

        // A driver already: no driver prompt, the face step goes on to the bank card.
        JsonObject user = HostedTruckApplication.server.find("users", "phone", "13800000104");
        // The driver role is inserted by hand, as the back office would, so the driver prompt is
        // skipped.
        JsonObject driverRole = new JsonObject();
        driverRole.add("userId", user.get("userId"));
        driverRole.addProperty("code", 2);
        driverRole.addProperty("text", "驾驶员");
        driverRole.addProperty("isAuth", true);
        HostedTruckApplication.server.insert("memberRoles", driverRole);
        // Now the person-coloured picture is the newest, so the second face check compares equal
        // figures and passes.
        cameraShot(hub, picture(person, new LinkedHashMap<>()));
        tapItem(hub.rvMember, 0);
        HostedTruckApplication.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The face activity is built from the hub's newest intent. The bank-card prompt appearing
        // shows that the owner step went through.
        FaceIdentifyActivity own = Robolectric.buildActivity(FaceIdentifyActivity.class, StartPathTest.next(hub)).setup().get();
        waitForDialog("立即绑定银行卡");
        // The user object fetched before the check already shows faceVerified, so the server
        // updates that same record.
        assertEquals(1, user.get("faceVerified").getAsInt());
        assertTrue(HostedTruckApplication.server.find("memberRoles", "code", "3").get("isAuth").getAsBoolean());
        // The face activity is finished here once the checks are done, since no dialog button
        // closes it.
        own.finish();
    }

    /** Driver certification from the hub: licence OCR, the qualification on record, submit, bank-card prompt. */
    @Test
    public void driverCertificationWithLicenceOcr() throws Exception {
        TruckMainActivity main = loggedIn("13800000105");
        Color person = new Color(180, 90, 40);
        realNameOnServer("13800000105", "钱七", "110105197701011234", idCardFront("钱七", "110105197701011234", person));
        // Real name and face are both on record, so the hub goes straight to the driver form.
        HostedTruckApplication.server.find("users", "phone", "13800000105").addProperty("faceVerified", 1);
        // A qualification record keyed by the same number that the licence OCR returns. The form
        // reads the qualification number from it.
        JsonObject registry = new JsonObject();
        registry.addProperty("identityDocumentNumber", "110105197701011234");
        registry.addProperty("qualificationCertificateNumber", "110105197701011234");
        registry.addProperty("licenseInitialCollectionDate", 1420070400000L);
        registry.addProperty("periodEndDate", 1893456000000L);
        HostedTruckApplication.server.insert("qualificationCertificates", registry);

        // An audited vehicle for this user, so the form closes after the bank prompt instead of
        // asking for a vehicle.
        VehiclesTest.auditedVehicle(HostedTruckApplication.server.find("users", "phone", "13800000105").get("userId").getAsString(), "京E10500");
        TruckMemberTypeActivity hub = openHub(main);
        // Row 1 is the driver entry.
        tapItem(hub.rvMember, 1);
        HostedTruckApplication.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // As the owner's driver prompt opens it (a first certification, which asks for a vehicle last).
        DriverCertificationActivity form = Robolectric.buildActivity(DriverCertificationActivity.class,
                StartPathTest.next(hub).putExtra("isFirstAuthenticateCarOwner", true)).setup().get();
        // On an empty form, submit asks for the licence.
        HostedTruckApplication.tap(form.tvSubmit);
        expectToast("请上传驾驶证");

        // The licence carries a name other than the user's real name, but the same licence number
        // as the qualification record.
        cameraShot(form, driverLicence("孙八"));
        // The licence tile opens the picture dialog, and "take photo" starts the camera that reads
        // the queued licence.
        tapItem(form.rvDriver, 0);
        HostedTruckApplication.tap(waitForFragment(form, ChoosePictureDialogFragment.class).tvPhoto);
        returnFromCamera(form);
        HostedTruckApplication.waitFor(() -> "110105197701011234".equals(form.cvQualificationNumber.getInputValue()));
        // The licence's level field fills the driving models.
        assertEquals("A2", form.cvDrivingModels.getInputValue());
        HostedTruckApplication.tap(form.tvSubmit);
        // Submit compares the licence name with the real name and refuses on a mismatch.
        expectToast("驾驶员姓名与实名信息不一致，请重新填写");

        // Once the name is corrected, submit creates the driver application and the driver role.
        form.cvName.setText("钱七");
        HostedTruckApplication.tap(form.tvSubmit);
        AlertDialog bank = waitForDialog("立即绑定银行卡");
        // The application is stored under the licence number, with the qualification number read
        // from the record.
        JsonObject apply = HostedTruckApplication.server.find("driverApplies", "driverLicenseNo", "110105197701011234");
        assertEquals("110105197701011234", apply.get("qualifyCertNo").getAsString());
        JsonObject role = HostedTruckApplication.server.find("memberRoles", "code", "2");
        assertTrue(role.get("isAuth").getAsBoolean());
        // Bank card skipped, and a vehicle already on record: the form closes.
        HostedTruckApplication.tap(bank.getButton(DialogInterface.BUTTON_NEGATIVE));
        HostedTruckApplication.waitFor(form::isFinishing);
    }

    /** Logistics company certification from the hub: licence and legal-person OCR, addresses, warrant, face, submit, prompts. */
    @Test
    public void logisticsCompanyCertification() throws Exception {
        TruckMainActivity main = loggedIn("13800000106");
        TruckMemberTypeActivity hub = openHub(main);
        // Row 2 is the logistics company entry.
        tapItem(hub.rvMember, 2);
        HostedTruckApplication.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        CompanyCertificationActivity form = Robolectric.buildActivity(CompanyCertificationActivity.class, StartPathTest.next(hub)).setup().get();
        HostedTruckApplication.tap(form.tvSubmit);
        // On an empty form, submit asks for the business licence first.
        expectToast("请上传营业执照");

        cameraShot(form, businessLicence());
        tapItem(form.rvLlBusinessLicense, 0);
        HostedTruckApplication.tap(waitForFragment(form, ChoosePictureDialogFragment.class).tvPhoto);
        returnFromCamera(form);
        // The licence OCR fills the company name and type from the companyName and type fields.
        HostedTruckApplication.waitFor(() -> "北京顺达物流有限公司".equals(form.cvCompanyName.getInputValue()));
        assertEquals("有限责任公司", form.cvCompanyType.getInputValue());

        Color person = new Color(120, 60, 160);
        // The legal person's card uses the same colour as the face shot queued later, so their
        // figures match.
        cameraShot(form, idCardFront("周九", "110105198202021234", person));
        tapItem(form.idCardRecyclerView, 0);
        HostedTruckApplication.tap(waitForFragment(form, ChoosePictureDialogFragment.class).tvPhoto);
        returnFromCamera(form);
        HostedTruckApplication.waitFor(() -> "110105198202021234".equals(form.cvIDCard.getInputValue()));
        cameraShot(form, idCardBack());
        tapItem(form.idCardRecyclerView, 1);
        HostedTruckApplication.tap(waitForFragment(form, ChoosePictureDialogFragment.class).tvPhoto);
        returnFromCamera(form);
        // The issuing authority filling in shows that the back side has been read.
        HostedTruckApplication.waitFor(() -> !form.cvIssuingAuthority.getInputValue().isEmpty());

        // The actual-address field opens the region picker, which chooseFirstCounty walks through
        // to a county.
        HostedTruckApplication.tap(form.cvActualAddress);
        chooseFirstCounty(form);
        HostedTruckApplication.waitFor(() -> !form.cvActualAddress.getInputValue().isEmpty());
        form.cvActualDetailAddress.setText("朝阳路8号");
        HostedTruckApplication.tap(form.tvSubmit);
        // With the address done, submit reports the missing warrant next.
        expectToast("请上传授权书");

        // The warrant comes from the album: the picture selector hands back the chosen file.
        File warrant = new File(form.getCacheDir(), "warrant.png");
        Files.write(warrant.toPath(), picture(Color.PINK, new LinkedHashMap<>()));
        tapItem(form.rvWarrant, 0);
        // "Choose" opens the album picker instead of the camera. Its result is built with
        // PictureSelector.putIntentResult, holding one LocalMedia that points at the written file.
        HostedTruckApplication.tap(waitForFragment(form, ChoosePictureDialogFragment.class).tvChoose);
        Intent gallery = StartPathTest.next(form);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(warrant.getAbsolutePath());
        Shadows.shadowOf(form).receiveResult(gallery, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        // getUploadedWarrants being non-empty means the picked file has been uploaded.
        HostedTruckApplication.waitFor(() -> !form.getUploadedWarrants().isEmpty());

        cameraShot(form, picture(person, new LinkedHashMap<>()));
        // Submit starts the face check for the legal person.
        HostedTruckApplication.tap(form.tvSubmit);
        FaceIdentifyActivity face = Robolectric.buildActivity(FaceIdentifyActivity.class, StartPathTest.next(form)).setup().get();
        // Declining the bank-account prompt leads to the invoice prompt, whose appearance ends the
        // flow checked here.
        HostedTruckApplication.tap(waitForDialog("立即绑定银行账户").getButton(DialogInterface.BUTTON_NEGATIVE));
        waitForDialog("立即绑定开票信息");
        JsonObject user = HostedTruckApplication.server.find("users", "phone", "13800000106");
        // The credit code comes from the licence's scn field.
        assertEquals("91110105MA01ABCD2X", user.getAsJsonObject("entExtInfo").get("creditCode").getAsString());
        // userNature is 1 here, while the individual helpers set it to 0.
        assertEquals(1, user.get("userNature").getAsInt());
        JsonObject role = HostedTruckApplication.server.find("memberRoles", "userId", user.get("userId").getAsString());
        assertEquals("物流公司", role.get("text").getAsString());
        face.finish();
    }

    /** ChooseMemberTypeActivity: "个人" opens the real-name form, "公司" the company form. */
    @Test
    public void memberTypeChoiceOpensPersonalOrCompany() {
        TruckMainActivity main = loggedIn("13800000107");
        // Built without an intent.
        ChooseMemberTypeActivity choose = Robolectric.buildActivity(ChooseMemberTypeActivity.class).setup().get();
        // Row 0 leads to the individual form, and row 1 to the company form.
        tapItem(choose.rvMember, 0);
        assertEquals(IndividualCertificationActivity.class.getName(), StartPathTest.next(choose).getComponent().getClassName());
        tapItem(choose.rvMember, 1);
        Intent company = StartPathTest.next(choose);
        assertEquals(CompanyCertificationActivity.class.getName(), company.getComponent().getClassName());
        // The company form's own type (2), for which the face step requests the company role.
        assertEquals(2, Robolectric.buildActivity(CompanyCertificationActivity.class, company).setup().get().userType);
    }

    /**
     * A platform-created vehicle account (userType 5) logs in to the owner screen,
     * which loads the vehicle to check; the driver step's "skip" confirms the vehicle, shows the
     * login account and logs out. The owner registration and car steps between are not covered.
     */
    @Test
    public void vehicleAccountOnboardingEnds() {
        String phone = "13800000108";
        // The account is registered without logging in: userType must be changed on the server
        // before the login.
        TestAccounts.register(phone, MD5Util.EncodeByMD5(PASSWORD));
        JsonObject user = HostedTruckApplication.server.find("users", "phone", phone);
        // With userType 5, the login sends the account to the owner screen instead of the main
        // screen.
        user.addProperty("userType", 5);
        // A proofread record ties this account to a vehicle to check. The owner screen loads it
        // after the login.
        JsonObject proofread = new JsonObject();
        proofread.add("userId", user.get("userId"));
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", "V108");
        vehicle.addProperty("plateNumber", "京A10808");
        proofread.add("vehicleDto", vehicle);
        HostedTruckApplication.server.insert("proofreads", proofread);

        TruckLoginActivity login = TestAccounts.submitLogin(phone, PASSWORD);
        CarOwnerInfoActivity owner = Robolectric.buildActivity(CarOwnerInfoActivity.class, StartPathTest.next(login)).setup().get();
        // The owner screen stores the proofread vehicle's id in the "userModule" MMKV store.
        HostedTruckApplication.waitFor(() -> "V108".equals(MMKVHelper.getInstance("userModule").getString("vehicleId")));
        owner.cvPhone.setText(phone);
        HostedTruckApplication.tap(owner.tvSubmit);
        // A phone number alone does not pass submit: the portrait side is asked for.
        expectToast("请上传身份证（人像）");

        // Built without an intent; the toolbar's right text offers to skip.
        DriverCertificationActivity driver = Robolectric.buildActivity(DriverCertificationActivity.class).setup().get();
        assertEquals("跳过", driver.toolbar.getTvRightText().getText().toString());
        HostedTruckApplication.tap(driver.toolbar.getTvRightText());
        AlertDialog notice = waitForDialog("重要提示");
        // Confirming the notice opens the login screen, marks the proofread as confirmed and ends
        // the session.
        HostedTruckApplication.tap(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(TruckLoginActivity.class.getName(), StartPathTest.next(driver).getComponent().getClassName());
        assertTrue(proofread.get("confirmed").getAsBoolean());
        assertTrue(!UserSession.isLoggedIn());
    }

    /**
     * The vehicle account registers the car's owner (ID card and bank card OCR,
     * opening branch), checks the platform's car data on both car screens, then authorizes the
     * owner as its driver; the vehicle is confirmed and the account logged out.
     */
    @Test
    public void vehicleAccountRegistersOwnerCarAndDriver() throws Exception {
        String phone = "13800000110";
        TestAccounts.register(phone, MD5Util.EncodeByMD5(PASSWORD));
        JsonObject account = HostedTruckApplication.server.find("users", "phone", phone);
        account.addProperty("userType", 5);
        account.addProperty("realname", "李四");
        JsonObject proofread = new JsonObject();
        proofread.add("userId", account.get("userId"));
        // Gson's JsonParser reads this lenient JSON, with unquoted keys and single-quoted values.
        proofread.add("vehicleDto", com.google.gson.JsonParser.parseString("{id:'V110',plateNumber:'京A11010',"
                + "licenseFrontId:'F1',licenseFrontUrl:'u',licenseBackId:'F2',licenseBackUrl:'u',"
                + "operatePermitGidUrlList:[{id:'F3',url:'u'}],attachCertGidUrlList:[{id:'F4',url:'u'}],"
                + "attachCompName:'李四',roadTransportNo:'110105000110',vehicleType:'2',plateColor:'1',useNature:'1',"
                + "vin:'LZZ1CLVB0AW110110',fuelType:'1',axleNum:2,loadCapacity:10,totalMass:18,"
                + "interiorLength:9,interiorWidth:2,interiorHeight:1}"));
        HostedTruckApplication.server.insert("proofreads", proofread);

        TruckLoginActivity login = TestAccounts.submitLogin(phone, PASSWORD);
        // The started intent is taken before the services run, because it belongs to the login
        // screen's queue of started activities.
        Intent toOwner = StartPathTest.next(login);
        // This account did not go through loggedIn, so the dictionaries and areas are loaded here.
        runStartedServices(login);
        CarOwnerInfoActivity owner = Robolectric.buildActivity(CarOwnerInfoActivity.class, toOwner).setup().get();
        Shadows.shadowOf(owner.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // vehicleId is set once the proofread record has been read.
        HostedTruckApplication.waitFor(() -> "V110".equals(owner.vehicleId));
        // The ID photo taken before the phone: the phone finds no owner and the form is cleared, photo included.
        shoot(owner, owner.idCardRecyclerView, 0, idCardFront("李四", "110105198804041234", Color.MAGENTA));
        HostedTruckApplication.waitFor(() -> "110105198804041234".equals(owner.cvIDCard.getInputValue()));
        owner.cvPhone.setText("13900000110");
        // A phone with no registered owner clears uid to an empty string, together with the form's
        // fields and photos.
        HostedTruckApplication.waitFor(() -> "".equals(owner.uid));
        HostedTruckApplication.tap(owner.tvSubmit);
        // The earlier card photo was cleared with the form, so submit asks for it again.
        expectToast("请上传身份证（人像）");
        // A region picked before the card: the card's region replaces it, codes included.
        AddressTest.pickRegion(owner, R.id.cvAddress, "北京市", "北京市", "东城区");
        // The card is taken again after the manual region pick, so its county code (110105)
        // replaces the picked one.
        shoot(owner, owner.idCardRecyclerView, 0, idCardFront("李四", "110105198804041234", Color.MAGENTA));
        HostedTruckApplication.waitFor(() -> "110105198804041234".equals(owner.cvIDCard.getInputValue()));
        assertEquals("110105", owner.address.getCounty().getCode());
        shoot(owner, owner.idCardRecyclerView, 1, idCardBack());
        HostedTruckApplication.waitFor(() -> !owner.cvIssuingAuthority.getInputValue().isEmpty());
        // A bank card picture whose chunks carry the card number and bank name. The bank name
        // fills the bank field.
        shoot(owner, owner.rvBankCard, 0, BankTest.pngWithText("cardNumber", "6222020200112233110", "bankName", "中国工商银行"));
        HostedTruckApplication.waitFor(() -> "中国工商银行".equals(owner.cvAccountBankCard.getInputValue()));
        // The branch field opens the branch picker, which is built from the owner screen's started
        // intent.
        HostedTruckApplication.tap(owner.cvAccountBranch);
        com.dorrotor.hlbaselibrary.bankcard.activity.AccountOpeningBranchActivity branches = Robolectric.buildActivity(
                com.dorrotor.hlbaselibrary.bankcard.activity.AccountOpeningBranchActivity.class, StartPathTest.next(owner)).setup().get();
        // Only province and city are picked, and the branch list then loads for that city.
        AddressTest.pickRegion(branches, R.id.cvAccountBank, "北京市", "北京市");
        RecyclerView rows = branches.findViewById(R.id.recyclerView);
        // The adapter is read as a BaseQuickAdapter, so its data rows can be polled until the
        // branches arrive.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> found = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        HostedTruckApplication.waitFor(() -> !found.getData().isEmpty()
                && ((com.dorrotor.hlbaselibrary.model.result.BankResult.Branch) found.getData().get(0)).getName().startsWith("中国工商银行北京"));
        tapItem(rows, 0);
        // The picker's submit hands the chosen branch back to the owner form.
        HostedTruckApplication.tap(branches.findViewById(R.id.tvSubmit));
        HostedTruckApplication.waitFor(() -> !owner.cvAccountBranch.getInputValue().isEmpty());
        owner.cvAccountName.setText("李四");
        owner.cvAccountIDCard.setText("110105198804041234");
        // With card, bank card, branch, account name and account ID filled in, submit moves on to
        // the car screen.
        HostedTruckApplication.tap(owner.tvSubmit);

        Intent toCar = StartPathTest.next(owner);
        // The car screen receives the account's login phone under the plateNumber extra.
        assertEquals(phone, toCar.getStringExtra("plateNumber"));
        com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity car = Robolectric.buildActivity(
                com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity.class, toCar).setup().get();
        // The plate is prefilled from the proofread's vehicleDto.
        HostedTruckApplication.waitFor(() -> "京A11010".equals(car.civPlate.getInputValue()));
        HostedTruckApplication.tap(car.tvSubmit);
        com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoDetailsActivity details = Robolectric.buildActivity(
                com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoDetailsActivity.class, StartPathTest.next(car)).setup().get();
        // The car type is filled from the proofread data.
        HostedTruckApplication.waitFor(() -> "重型厢式货车".equals(details.cvCarType.getInputValue()));
        // The total mass is changed from the proofread's 18 to 19; the change is checked on the
        // server at the end.
        details.cvTotalQuality.setText("19");
        HostedTruckApplication.tap(details.tvSubmit);

        DriverCertificationActivity driver = Robolectric.buildActivity(DriverCertificationActivity.class, StartPathTest.next(details)).setup().get();
        // The licence names the owner, so the name check against the real name passes.
        shoot(driver, driver.rvDriver, 0, driverLicence("李四"));
        HostedTruckApplication.waitFor(() -> "李四".equals(driver.cvName.getInputValue()));
        HostedTruckApplication.tap(driver.tvSubmit);
        HostedTruckApplication.tap(waitForDialog("重要提示").getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(TruckLoginActivity.class.getName(), StartPathTest.next(driver).getComponent().getClassName());

        // The owner was registered under the phone typed in the form, and the proofread now links
        // that user's id as the owner.
        JsonObject registered = HostedTruckApplication.server.find("users", "phone", "13900000110");
        assertEquals("110105198804041234", registered.getAsJsonObject("userInfo").get("certNo").getAsString());
        assertEquals(registered.get("userId"), proofread.getAsJsonObject("ownerUserDetailDto").get("uid"));
        assertEquals("6222020200112233110", proofread.getAsJsonObject("ownerBankAcct").get("acctNo").getAsString());
        // The edited mass, 19, reached the proofread's vehicle.
        assertEquals(19, proofread.getAsJsonObject("vehicleDto").get("totalMass").getAsInt());
        // The driver licence number is the fixed number that driverLicence always writes.
        assertEquals("110105197701011234", proofread.getAsJsonObject("ownerDriverDto").get("driverLicenseNo").getAsString());
        assertTrue(proofread.get("confirmed").getAsBoolean());
    }

    // ---- helpers ----

    /** Taps a photo tile, then "take photo" in the picture dialog; the OCR camera hands back the shot. */
    static void shoot(FragmentActivity screen, RecyclerView tiles, int position, byte[] png) throws Exception {
        // The picture is queued first, because the camera takes the newest file once the tap
        // starts it.
        cameraShot(screen, png);
        tapItem(tiles, position);
        HostedTruckApplication.tap(waitForFragment(screen, ChoosePictureDialogFragment.class).tvPhoto);
        returnFromCamera(screen);
    }


    /**
     * Registers the phone with the hashed password, then logs in through the app's own login
     * screen.
     */
    static TruckMainActivity loggedIn(String phone) {
        TestAccounts.register(phone, MD5Util.EncodeByMD5(PASSWORD));
        TruckMainActivity main = TestAccounts.loginThroughApp(phone, PASSWORD);
        // Camera and storage are granted up front, so the photo tiles open the camera without a
        // permission request.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        runStartedServices(main);
        return main;
    }

    /** The system runs the services the login started: they cache the dictionaries and areas. */
    static void runStartedServices(Activity main) {
        // Drains the application's queue of started services. Only the two known services are
        // created and started, and any other entry is just dropped from the queue.
        Intent service;
        while ((service = Shadows.shadowOf(main.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(LoadConstantsService.class.getName())) {
                // startCommand(0, 1) passes no flags and a start id of 1.
                Robolectric.buildService(LoadConstantsService.class, service).create().startCommand(0, 1);
            } else if (service.getComponent().getClassName().equals(LoadAddressService.class.getName())) {
                Robolectric.buildService(LoadAddressService.class, service).create().startCommand(0, 1);
            }
        }
        // The services finish asynchronously. The Nationality dictionary being present means the
        // cached lists can be read.
        HostedTruckApplication.waitFor(() -> DictHelper.getInstance().get("Nationality") != null);
    }

    /** In the region picker the user taps the first province, city and county. */
    static void chooseFirstCounty(Activity from) {
        // Walks province, city and county, stopping early if the picker closes. The copy into at
        // lets the lambda capture the level.
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, StartPathTest.next(from)).setup().get();
        for (int level = 0; level < 3 && !picker.isFinishing(); level++) {
            int at = level;
            // Each level is tapped only once the picker reports that level and its list has rows;
            // row 0 is always the one chosen.
            HostedTruckApplication.waitFor(() -> picker.level == at && picker.downAdapter.getItemCount() > 0);
            tapItem(picker.recyclerViewDown, 0);
        }
        // Picking a county closes the picker and returns the region to the opener.
        assertTrue(picker.isFinishing());
    }

    /**
     * Builds a business-licence picture whose tEXt fields are what the company form's OCR reads,
     * including the region codes and the credit code checked later.
     */
    static byte[] businessLicence() throws Exception {
        Map<String, String> text = new LinkedHashMap<>();
        text.put("companyName", "北京顺达物流有限公司");
        text.put("scn", "91110105MA01ABCD2X");
        text.put("type", "有限责任公司");
        text.put("legalName", "周九");
        text.put("registCapital", "500万元");
        text.put("businessScope", "道路货物运输");
        text.put("address", "建国路88号");
        text.put("province", "北京市");
        text.put("provinceCode", "110000");
        text.put("city", "北京市");
        text.put("cityCode", "110100");
        text.put("county", "朝阳区");
        text.put("countyCode", "110105");
        text.put("startDate", "2016-06-01");
        text.put("validDate", "2046-05-31");
        return picture(new Color(200, 40, 40), text);
    }

    /** Mine tab, "go certify": the member type hub with the roles loaded. */
    static TruckMemberTypeActivity openHub(TruckMainActivity main) {
        MineFragmentHeader header = openMine(main).mineHead;
        // Waiting for the link ensures the header has loaded before the session check below.
        HostedTruckApplication.waitFor(() -> header.tvGoCertification.getVisibility() == View.VISIBLE);
        // The header's refresh keeps the user's detail (real name) in the session.
        JsonObject user = HostedTruckApplication.server.find("users", "userId", UserSession.getUserInfo().getUserId());
        // Waits until the session's real name matches the server record. A user with no real name
        // on the server passes at once.
        HostedTruckApplication.waitFor(() -> !user.has("realname")
                || user.get("realname").getAsString().equals(UserSession.getUserInfo().getRealname()));
        HostedTruckApplication.tap(header.tvGoCertification);
        TruckMemberTypeActivity hub = Robolectric.buildActivity(TruckMemberTypeActivity.class, StartPathTest.next(main)).setup().get();
        // Returns only once the hub's roles have loaded, so callers can tap rows straight away.
        HostedTruckApplication.waitFor(() -> hub.rolesAndInfo != null);
        return hub;
    }

    /** A user whose real name the platform verified earlier, with the ID card photo it kept. */
    static void realNameOnServer(String phone, String name, String idNo, byte[] cardFront) {
        // The card photo is stored in the server's files under "card" plus the ID number, and the
        // nested idCardInfo points at it by that id.
        JsonObject user = HostedTruckApplication.server.find("users", "phone", phone);
        String fileId = "card" + idNo;
        HostedTruckApplication.server.files.put(fileId, cardFront);
        JsonObject card = new JsonObject();
        card.addProperty("name", name);
        card.addProperty("idNo", idNo);
        card.addProperty("frontImgId", fileId);
        JsonObject per = new JsonObject();
        per.addProperty("name", name);
        per.addProperty("idNo", idNo);
        per.add("idCardInfo", card);
        user.add("perExtInfo", per);
        user.addProperty("realname", name);
        // userNature 0 and userClassify 0 give the individual classification that the owner-role
        // test checks.
        user.addProperty("userNature", 0);
        user.getAsJsonObject("userInfo").addProperty("verified", 1);
        user.getAsJsonObject("userInfo").addProperty("certNo", idNo);
        user.getAsJsonObject("userInfo").addProperty("userClassify", 0);
    }

    /**
     * Only the name varies. The licence number is fixed and equals the ID number that the driver
     * tests put in the qualification record.
     */
    static byte[] driverLicence(String name) throws Exception {
        Map<String, String> text = new LinkedHashMap<>();
        text.put("name", name);
        text.put("sex", "男");
        text.put("licenseNumber", "110105197701011234");
        text.put("level", "A2");
        text.put("provinceCode", "110000");
        text.put("startDate", "2010-05-01");
        text.put("vaildYear", "2030-05-01");
        return picture(new Color(230, 200, 60), text);
    }

    /** The user taps the "mine" tab. */
    static TruckMineFragment openMine(TruckMainActivity main) {
        // Tab index 3 is the Mine tab; the fragment is returned once it is resumed and has a view.
        HostedTruckApplication.tap(main.mainTabLayout.getTabAt(3).view);
        return waitForFragment(main, TruckMineFragment.class);
    }

    static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        // The one-element array lets the polling lambda hand the matching fragment out.
        Object[] found = new Object[1];
        HostedTruckApplication.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only when it is resumed and has a view, so its widgets can be
                // tapped at once.
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** ToastUtils shows its text in its own view inside the toast, a moment after the call. */
    static void expectToast(String text) {
        // Polls, because the toast text appears a moment after the call. The text must match
        // exactly.
        HostedTruckApplication.waitFor(() -> text.equals(latestToast()));
    }

    static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // A toast without a custom view has its text read directly from the shadow.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.widget.TextView message = toast.getView().findViewById(android.R.id.message);
        // A custom toast view without the standard message id yields null, which never equals an
        // expected text.
        return message == null ? null : message.getText().toString();
    }

    static AlertDialog waitForDialog(String message) {
        HostedTruckApplication.waitFor(() -> {
            // Only the latest framework AlertDialog is checked. An older dialog with the same
            // message does not count, and neither does an AppCompat one.
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() && message.contentEquals(Shadows.shadowOf(latest).getMessage());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void tapItem(RecyclerView list, int position) {
        HostedTruckApplication.waitFor(() -> {
            // Measures at 1080 wide and at most 1920 high, then lays out at least 1920 high so
            // rows inside that height get view holders. This repeats until the wanted position is
            // bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        HostedTruckApplication.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The platform's back office grants owner and driver roles to a real-name user. */
    static void grantRoles(String phone) {
        // Makes the user real-name verified with the face check passed.
        JsonObject user = HostedTruckApplication.server.find("users", "phone", phone);
        user.addProperty("realname", "李四");
        user.addProperty("userNature", 0);
        user.addProperty("faceVerified", 1);
        user.getAsJsonObject("userInfo").addProperty("verified", 1);
        // Inserts two authorised roles, code 2 for driver and code 3 for owner, each with data
        // pointing back at the user.
        for (int code : new int[]{2, 3}) {
            JsonObject role = new JsonObject();
            role.add("userId", user.get("userId"));
            role.addProperty("code", code);
            role.addProperty("text", code == 2 ? "驾驶员" : "车主");
            role.addProperty("isAuth", true);
            JsonObject data = new JsonObject();
            data.add("uid", user.get("userId"));
            data.addProperty("userClassify", 0);
            role.add("data", data);
            HostedTruckApplication.server.insert("memberRoles", role);
        }
    }

    /** Taps an ID-card tile, then "take photo" in the picture dialog; the OCR camera hands back the shot. */
    static void takeIdCard(FragmentActivity form, RecyclerView tiles, int side, byte[] png) throws Exception {
        // The picture is queued first, so the camera picks it as the newest file.
        cameraShot(form, png);
        // Side 0 is the portrait tile and side 1 the emblem tile.
        tapItem(tiles, side);
        ChoosePictureDialogFragment dialog = waitForFragment(form, ChoosePictureDialogFragment.class);
        HostedTruckApplication.tap(dialog.tvPhoto);
        returnFromCamera(form);
    }

    /** Runs the camera stand-in the activity started for a result and hands its result back. */
    static void returnFromCamera(Activity activity) {
        // The screen's latest started intent is the camera request. Building the camera activity
        // from it runs it and sets its result.
        Intent request = StartPathTest.next(activity);
        Activity camera = Robolectric.buildActivity(com.baidu.ocr.ui.camera.CameraActivity.class, request).setup().get();
        // AppDirs.internalCachePath is a static final taken once per JVM: under Robolectric it keeps
        // the cache dir of the first test's app, while the camera writes into this test's one.
        File shot = new File(request.getStringExtra("outputFilePath"));
        File seen = new File(AppDirs.internalCachePath, shot.getName());
        if (shot.exists() && !seen.getAbsolutePath().equals(shot.getAbsolutePath())) {
            try {
                seen.getParentFile().mkdirs();
                Files.copy(shot.toPath(), seen.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        // Passes the camera's result code and intent back to the screen, as if the camera activity
        // had returned.
        Shadows.shadowOf(activity).receiveResult(request, Shadows.shadowOf(camera).getResultCode(),
                Shadows.shadowOf(camera).getResultIntent());
    }

    /** Puts a picture in the camera stand-in's folder, as the newest one. */
    static void cameraShot(Activity activity, byte[] png) throws Exception {
        // The name uses the current counter and the date uses the next. For example, the first
        // shot is named shot1000000.png and dated 1001000, and the following one is named
        // shot1001000.png and dated 1002000.
        File file = new File(cameraFolder(activity), "shot" + shotTime + ".png");
        Files.write(file.toPath(), png);
        file.setLastModified(shotTime += 1000);
    }

    /** The folder the camera stand-ins read: the app's external files dir, or its files dir without one. */
    static File cameraFolder(android.content.Context context) {
        // Falls back to the files dir when there is no external files dir. The folder is created
        // on every call, so writers never find it missing.
        File folder = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "standin-camera");
        folder.mkdirs();
        return folder;
    }

    /**
     * Only the name, ID number and figure colour vary. The sex, nation, birth date and region
     * fields are fixed, so every card yields the same region codes.
     */
    static byte[] idCardFront(String name, String idNumber, Color person) throws Exception {
        Map<String, String> text = new LinkedHashMap<>();
        text.put("name", name);
        text.put("sex", "男");
        text.put("nationality", "汉族");
        text.put("idNumber", idNumber);
        text.put("dob", "1990-01-01");
        text.put("province", "北京市");
        text.put("provinceCode", "110000");
        text.put("city", "北京市");
        text.put("cityCode", "110100");
        text.put("county", "朝阳区");
        text.put("countyCode", "110105");
        text.put("village", "建国路1号");
        return picture(person, text);
    }

    /**
     * The colour is fixed, and the fields are the authority, issue date and expiry that fill the
     * form's back-side fields.
     */
    static byte[] idCardBack() throws Exception {
        Map<String, String> text = new LinkedHashMap<>();
        text.put("signGov", "北京市公安局朝阳分局");
        text.put("signDate", "2015-03-01");
        text.put("expireDate", "2035-03-01");
        return picture(new Color(90, 120, 200), text);
    }

    /** A PNG with a figure in the given colour on a pale ground, carrying the text as tEXt chunks. */
    static byte[] picture(Color figure, Map<String, String> text) throws Exception {
        // The figure's position also depends on its colour. The oval starts at x 8 + red % 16 and
        // the block at x blue % 20, so a colour of (200, 150, 120) gives x 16 and x 0.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(240, 240, 230));
        g.fillRect(0, 0, 64, 64);
        g.setColor(figure);
        g.fillOval(8 + figure.getRed() % 16, 4, 32, 40);
        g.fillRect(figure.getBlue() % 20, 44, 48, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO writes a plain PNG, and its bytes are then copied with text chunks spliced in.
        ImageIO.write(image, "png", out);
        byte[] png = out.toByteArray();
        ByteArrayOutputStream with = new ByteArrayOutputStream();
        // 8 signature bytes plus the IHDR chunk (4 length, 4 type, 13 data, 4 CRC) make 33, so the
        // text chunks go right after IHDR.
        with.write(png, 0, 33); // signature and IHDR
        for (Map.Entry<String, String> entry : text.entrySet()) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // Keyword in Latin-1, a zero separator, then the value as UTF-8 bytes, so non-Latin
            // text keeps its bytes.
            data.write(entry.getKey().getBytes(StandardCharsets.ISO_8859_1));
            data.write(0);
            data.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
            byte[] body = data.toByteArray();
            byte[] type = "tEXt".getBytes(StandardCharsets.ISO_8859_1);
            // The chunk length is the body length alone, written big-endian, not counting the type
            // and CRC.
            with.write(new byte[]{(byte) (body.length >>> 24), (byte) (body.length >>> 16), (byte) (body.length >>> 8), (byte) body.length});
            with.write(type);
            with.write(body);
            // The CRC covers the type and the body, not the length, as the PNG format requires.
            CRC32 crc = new CRC32();
            crc.update(type);
            crc.update(body);
            long c = crc.getValue();
            with.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
        }
        // The rest of the original PNG, from its first data chunk to IEND, follows unchanged.
        with.write(png, 33, png.length - 33);
        return with.toByteArray();
    }
}
