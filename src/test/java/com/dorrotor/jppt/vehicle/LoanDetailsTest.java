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
import com.dorrotor.jppt.vehicle.ui.activity.LoanSubmitActivity;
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

/** Section G, the application's sections: person info (J48), credit (J50), vehicle and order (J51), settlement unit (J59). */
@RunWith(RobolectricTestRunner.class)
public class LoanDetailsTest {
    static long lastPick;

    /** Taps a picture cell, then 相册; the album hands back a picture the user picked. */
    static void pickFromAlbum(FragmentActivity activity, RecyclerView cells, int position) {
        // The user takes a moment between picks: the picture library ignores a second open within 800 ms.
        long since = lastPick;
        waitFor(() -> System.currentTimeMillis() - since > 900);
        AddressTest.tapItem(cells, position);
        // The newest picture dialog (an earlier one may still be leaving the fragment manager).
        java.util.function.Supplier<android.view.View> dialog = () -> {
            android.view.View shown = null;
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment && f.getView() != null) {
                    shown = f.getView();
                }
            }
            return shown;
        };
        waitFor(() -> dialog.get() != null);
        tap(dialog.get().findViewById(com.dorrotor.hlbaselibrary.R.id.tvChoose));
        Intent album = StartPathTest.next(activity);
        lastPick = System.currentTimeMillis();
        try {
            File picked = new File(activity.getFilesDir(), "album" + System.nanoTime() + ".png");
            Files.write(picked.toPath(), BankTest.pngWithText());
            LocalMedia media = new LocalMedia();
            media.setPath(picked.getAbsolutePath());
            media.setMimeType("image/png");
            Shadows.shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** J48: the borrower's details, household register pages and certificate from the album, the region picker, submit; the fields are required in form order. */
    @Test
    public void borrowerPersonalInformation() {
        LoanSubmitActivity submit = LoanTest.openNewApplication();
        AddressTest.runStartedService(submit, LoadAddressService.class);
        waitFor(() -> MMKVHelper.getInstance("addressModule").getString("address") != null
                && !MMKVHelper.getInstance("addressModule").getString("address").isEmpty());
        tap(submit.tvPersonalModify);
        TruckLoadUserActivity user = open(TruckLoadUserActivity.class, submit);
        tap(user.tvSubmit);
        assertEquals("请选择最高学历", toast());
        tap(user.cvEducation);
        chooseInDialog(4);
        user.cvNativePlace.setText("河北保定");
        tap(user.tvSubmit);
        assertEquals("户口本（首页）", toast());
        pickFromAlbum(user, user.rvRegisteredResidence, 0);
        waitFor(() -> user.residenceHomePage != null);
        pickFromAlbum(user, user.rvRegisteredResidence, 1);
        waitFor(() -> user.residencePersonalPage != null);
        tap(user.tvSubmit);
        assertEquals("请选择现居住地址", toast());
        AddressTest.pickRegion(user, R.id.cvLiveAddress, "北京市", "北京市", "朝阳区");
        assertEquals("北京市北京市朝阳区", user.cvLiveAddress.getInputValue());
        user.cvLiveDetailAddress.setText("朝阳路8号");
        tap(user.cvMarriage);
        chooseInDialog(0);
        tap(user.cvSoldier);
        chooseInDialog(1);
        tap(user.tvSubmit);
        assertEquals("请上传结婚证", toast());
        pickFromAlbum(user, user.rvMarriage, 0);
        waitFor(() -> user.marriageCert != null);
        tap(user.tvSubmit);
        waitFor(user::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject saved = server.collection("loanPersons").get(0);
        assertEquals("5", saved.get("educationCode").getAsString());
        assertEquals("110105", saved.get("county").getAsString());
        assertEquals(user.residencePersonalPage.getId(), saved.get("censusTargetId").getAsString());
        assertEquals(user.marriageCert.getId(), saved.getAsJsonArray("marriedCertGidList").get(0).getAsString());
        waitFor(() -> "点击修改".equals(modifyText(submit.tvPersonalModify)));
    }
}
