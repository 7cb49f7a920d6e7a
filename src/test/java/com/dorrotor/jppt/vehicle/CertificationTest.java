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
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;
import com.dorrotor.hlbaselibrary.certification.activity.IndividualCertificationActivity;
import com.dorrotor.hlbaselibrary.dialog.RolesChooseDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;
import com.dorrotor.jppt.vehicle.mine.fragment.TruckMineFragment;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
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

/** Section B of the jobs: certification state and roles, real-name, face, owner, driver, company. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    static final String PASSWORD = "abc12345";
    private static long shotTime = 1_000_000L;

    /** J14: the Mine header offers "go certify" to a new user; a certified one switches role. */
    @Test
    public void mineHeaderShowsCertificationAndSwitchesRole() {
        TruckMainActivity main = loggedIn("13800000101");
        MineFragmentHeader header = openMine(main).mineHead;
        HostedTruckApplication.waitFor(() -> header.tvGoCertification.getVisibility() == View.VISIBLE);
        HostedTruckApplication.tap(header.tvGoCertification);
        assertEquals(TruckMemberTypeActivity.class.getName(), StartPathTest.next(main).getComponent().getClassName());

        // A user the platform certified as owner and driver: the header reads the roles from the server.
        grantRoles("13800000101");
        TruckMainActivity again = Robolectric.buildActivity(TruckMainActivity.class).setup().get();
        MineFragmentHeader head = openMine(again).mineHead;
        HostedTruckApplication.waitFor(() -> "驾驶员".contentEquals(head.tvRoles.getText()));
        HostedTruckApplication.tap(head.tvRoles);
        RolesChooseDialog dialog = waitForFragment(again, RolesChooseDialog.class);
        RecyclerView roles = dialog.getView().findViewById(R.id.rvRecyclerView);
        tapItem(roles, 1);
        assertEquals("车主", head.tvRoles.getText().toString());
        String userId = UserSession.getUserInfo().getUserId();
        assertTrue(MMKVHelper.getInstance("userRoles").getString(userId + "CURRENT_ROLE").contains("\"code\":3"));
        assertTrue(MMKVHelper.getInstance("userRoles").getString(userId + "ALL_ROLES").contains("\"code\":2"));

        TruckMainActivity third = Robolectric.buildActivity(TruckMainActivity.class).setup().get();
        MineFragmentHeader status = openMine(third).mineHead;
        HostedTruckApplication.waitFor(() -> "已认证".contentEquals(status.tvCertificationStatus.getText()));
        assertEquals("车主", status.tvRoles.getText().toString());
    }

    /** J15 with J16: owner certification of a new user through real name, ID-card OCR and the face check. */
    @Test
    public void ownerCertificationWithRealNameAndFace() throws Exception {
        TruckMainActivity main = loggedIn("13800000102");
        MineFragmentHeader header = openMine(main).mineHead;
        HostedTruckApplication.waitFor(() -> header.tvGoCertification.getVisibility() == View.VISIBLE);
        HostedTruckApplication.tap(header.tvGoCertification);
        TruckMemberTypeActivity hub = Robolectric.buildActivity(TruckMemberTypeActivity.class, StartPathTest.next(main)).setup().get();
        HostedTruckApplication.waitFor(() -> hub.rolesAndInfo != null);
        tapItem(hub.rvMember, 0);
        AlertDialog protocol = ShadowAlertDialog.getLatestAlertDialog();
        HostedTruckApplication.tap(protocol.getButton(DialogInterface.BUTTON_POSITIVE));

        IndividualCertificationActivity form = Robolectric.buildActivity(IndividualCertificationActivity.class, StartPathTest.next(hub)).setup().get();
        Color person = new Color(200, 150, 120);
        takeIdCard(form, 0, idCardFront("张三", "110105199001011234", person));
        HostedTruckApplication.waitFor(() -> "110105199001011234".equals(form.cvIDCard.getInputValue()));
        takeIdCard(form, 1, idCardBack());
        HostedTruckApplication.waitFor(() -> "北京市公安局朝阳分局".equals(form.cvIssuingAuthority.getInputValue()));
        assertEquals("张三", form.cvName.getInputValue());
        assertEquals("汉族", form.cvNation.getInputValue());
        assertEquals("北京市北京市朝阳区", form.cvAddress.getInputValue());
        assertTrue(form.tvDocumentEndTime.getText().toString().startsWith("2035-0"));

        cameraShot(form, picture(person, new LinkedHashMap<>()));
        HostedTruckApplication.tap(form.tvSubmit);
        Intent faceIntent = StartPathTest.next(form);
        FaceIdentifyActivity face = Robolectric.buildActivity(FaceIdentifyActivity.class, faceIntent).setup().get();
        // Owner granted; the driver prompt, skipped, then the bank-card and vehicle prompts.
        AlertDialog driver = waitForDialog("确定要继续验证驾驶员吗？");
        HostedTruckApplication.tap(driver.getButton(DialogInterface.BUTTON_NEGATIVE));
        HostedTruckApplication.tap(waitForDialog("立即绑定银行卡").getButton(DialogInterface.BUTTON_NEGATIVE));
        HostedTruckApplication.tap(waitForDialog("你还没有添加车辆，不添加车辆可能会影响后续流程").getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity", StartPathTest.next(face).getComponent().getClassName());
        JsonObject user = HostedTruckApplication.server.find("users", "phone", "13800000102");
        assertEquals("张三", user.get("realname").getAsString());
        assertEquals(1, user.get("faceVerified").getAsInt());
        assertEquals(100, HostedTruckApplication.server.find("faceChecks", "idNumber", "110105199001011234").get("score").getAsInt());
        assertEquals("110105199001011234", user.getAsJsonObject("userInfo").get("certNo").getAsString());
        JsonObject role = HostedTruckApplication.server.find("memberRoles", "userId", user.get("userId").getAsString());
        assertEquals(3, role.get("code").getAsInt());
        assertTrue(role.get("isAuth").getAsBoolean());
    }

    // ---- helpers ----

    static TruckMainActivity loggedIn(String phone) {
        TestAccounts.register(phone, MD5Util.EncodeByMD5(PASSWORD));
        TruckMainActivity main = TestAccounts.loginThroughApp(phone, PASSWORD);
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system runs the service the login started: it caches the dictionaries.
        Intent service;
        while ((service = Shadows.shadowOf(main.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(LoadConstantsService.class.getName())) {
                Robolectric.buildService(LoadConstantsService.class, service).create().startCommand(0, 1);
            }
        }
        HostedTruckApplication.waitFor(() -> DictHelper.getInstance().get("Nationality") != null);
        return main;
    }

    /** The user taps the "mine" tab. */
    static TruckMineFragment openMine(TruckMainActivity main) {
        HostedTruckApplication.tap(main.mainTabLayout.getTabAt(3).view);
        return waitForFragment(main, TruckMineFragment.class);
    }

    static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        HostedTruckApplication.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    static AlertDialog waitForDialog(String message) {
        HostedTruckApplication.waitFor(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() && message.contentEquals(Shadows.shadowOf(latest).getMessage());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void tapItem(RecyclerView list, int position) {
        HostedTruckApplication.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        HostedTruckApplication.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The platform's back office grants owner and driver roles to a real-name user. */
    static void grantRoles(String phone) {
        JsonObject user = HostedTruckApplication.server.find("users", "phone", phone);
        user.addProperty("realname", "李四");
        user.addProperty("userNature", 0);
        user.addProperty("faceVerified", 1);
        user.getAsJsonObject("userInfo").addProperty("verified", 1);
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
    static void takeIdCard(IndividualCertificationActivity form, int side, byte[] png) throws Exception {
        cameraShot(form, png);
        tapItem(form.idCardRecyclerView, side);
        ChoosePictureDialogFragment dialog = waitForFragment(form, ChoosePictureDialogFragment.class);
        HostedTruckApplication.tap(dialog.tvPhoto);
        returnFromCamera(form);
    }

    /** Runs the camera stand-in the activity started for a result and hands its result back. */
    static void returnFromCamera(Activity activity) {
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
        Shadows.shadowOf(activity).receiveResult(request, Shadows.shadowOf(camera).getResultCode(),
                Shadows.shadowOf(camera).getResultIntent());
    }

    /** Puts a picture in the camera stand-in's folder, as the newest one. */
    static void cameraShot(Activity activity, byte[] png) throws Exception {
        File dir = new File(activity.getExternalFilesDir(null), "standin-camera");
        dir.mkdirs();
        File file = new File(dir, "shot" + shotTime + ".png");
        Files.write(file.toPath(), png);
        file.setLastModified(shotTime += 1000);
    }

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

    static byte[] idCardBack() throws Exception {
        Map<String, String> text = new LinkedHashMap<>();
        text.put("signGov", "北京市公安局朝阳分局");
        text.put("signDate", "2015-03-01");
        text.put("expireDate", "2035-03-01");
        return picture(new Color(90, 120, 200), text);
    }

    /** A PNG with a figure in the given colour on a pale ground, carrying the text as tEXt chunks. */
    static byte[] picture(Color figure, Map<String, String> text) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(240, 240, 230));
        g.fillRect(0, 0, 64, 64);
        g.setColor(figure);
        g.fillOval(8 + figure.getRed() % 16, 4, 32, 40);
        g.fillRect(figure.getBlue() % 20, 44, 48, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        byte[] png = out.toByteArray();
        ByteArrayOutputStream with = new ByteArrayOutputStream();
        with.write(png, 0, 33); // signature and IHDR
        for (Map.Entry<String, String> entry : text.entrySet()) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(entry.getKey().getBytes(StandardCharsets.ISO_8859_1));
            data.write(0);
            data.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
            byte[] body = data.toByteArray();
            byte[] type = "tEXt".getBytes(StandardCharsets.ISO_8859_1);
            with.write(new byte[]{(byte) (body.length >>> 24), (byte) (body.length >>> 16), (byte) (body.length >>> 8), (byte) body.length});
            with.write(type);
            with.write(body);
            CRC32 crc = new CRC32();
            crc.update(type);
            crc.update(body);
            long c = crc.getValue();
            with.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
        }
        with.write(png, 33, png.length - 33);
        return with.toByteArray();
    }
}
