/*
 * Exercises the contract step of a granted loan in HLLoanActivity. grantedLoan rewrites the first
 * loan application on the server to the contract stage, optionally records an e-sign
 * authorisation, and reloads the list; row lays out the list to reach a view inside its first
 * item. openContract and showContract start PDFShowActivity. For video signing, showContract also
 * grants camera and microphone, puts a recording where the camera reads it and makes every voice
 * prompt one second long. codeDialog and record drive the SMS-code and recording steps. Each
 * signing test checks the server's records and then the row's ticked label once the PDF screen is
 * destroyed.
 */
package com.dorrotor.jppt.vehicle;

import static com.dorrotor.jppt.vehicle.HostedTruckApplication.server;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.tap;
import static com.dorrotor.jppt.vehicle.HostedTruckApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.jppt.vehicle.ui.activity.HLLoanActivity;
import com.dorrotor.jppt.vehicle.ui.activity.PDFShowActivity;
import com.dorrotor.jppt.vehicle.view.VerificationCodeDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The loan's contracts, commitments and signing videos. */
@RunWith(RobolectricTestRunner.class)
public class LoanContractsTest {
    /**
     * Used as the application's order id, so it also appears in the name of the downloaded
     * contract file.
     */
    static final long ORDER = 7001;

    /**
     * The loan list with one granted application (status 40) whose vehicle order reached the
     * contract stage (order status 9), as the bank's and the dealer's steps leave it.
     */
    static HLLoanActivity grantedLoan(boolean esignAuthorised) {
        // The application already exists on the server; it is changed there and then shown again
        // by reloading the list.
        HLLoanActivity loans = LoanTest.openLoansWithOneApplication();
        JsonObject apply = server.collection("loanApplies").get(0);
        apply.addProperty("statusCode", "40");
        apply.addProperty("orderId", ORDER);
        apply.addProperty("orderStatusCode", "9");
        // An empty operate-status object; the signing tests later find their flags set on it.
        apply.add("orderOperateStatusDto", new JsonObject());
        if (esignAuthorised) {
            JsonObject auth = new JsonObject();
            // The authorisation is keyed by the user id of the test phone's account, looked up in
            // the users collection.
            auth.addProperty("uid", server.find("users", "phone", LoanTest.PHONE).get("userId").getAsString());
            server.insert("esignAuths", auth);
        }
        loans.loadData(true);
        // Waits for the reload to show the one application before any row is read.
        waitFor(() -> loans.adapter.getData().size() == 1);
        return loans;
    }

    static View row(HLLoanActivity loans, int viewId) {
        // The list is measured and laid out at a fixed 1080 by 1920 so that its adapter binds the
        // first item; before a layout, findViewHolderForAdapterPosition finds no holder.
        loans.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        loans.recyclerView.layout(0, 0, 1080, 1920);
        return loans.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId);
    }

    /** Opens the PDF screen a row's contract view starts and waits for the downloaded PDF. */
    static ActivityController<PDFShowActivity> openContract(HLLoanActivity loans, int viewId, boolean filmed) throws Exception {
        tap(row(loans, viewId));
        // The intent that the tap started is taken from the loan list and handed on to
        // showContract.
        return showContract(StartPathTest.next(loans), filmed);
    }

    /**
     * Shows the PDF screen; a contract signed by video finds the camera and microphone allowed, a
     * recording for the camera stand-in, and one-second voice prompts.
     */
    static ActivityController<PDFShowActivity> showContract(Intent intent, boolean filmed) throws Exception {
        // Fails early if the row started anything other than the PDF screen.
        assertEquals(PDFShowActivity.class.getName(), intent.getComponent().getClassName());
        if (filmed) {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
            videoInCamera(app);
            // Every media source reports a duration of 1000 ms, which is what makes each voice
            // prompt one second long.
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                    source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ActivityController<PDFShowActivity> screen = Robolectric.buildActivity(PDFShowActivity.class, intent).setup();
        PDFShowActivity pdf = screen.get();
        View pdfView = pdf.findViewById(R.id.pdfView);
        // The PDF view's content description is set only once the file is shown, so it marks the
        // end of the download.
        waitFor(() -> pdfView.getContentDescription() != null);
        if (filmed) {
            // The permission library checks the camera off the main thread; then the camera starts.
            waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(screen.get(), "videoCapture") != null);
        }
        return screen;
    }

    static VerificationCodeDialog codeDialog(PDFShowActivity pdf) {
        // The sure button opens the code dialog instead of signing at once.
        tap(pdf.findViewById(R.id.tvSure));
        // The dialog is added under its class name as its tag and appears asynchronously, hence
        // the wait.
        waitFor(() -> pdf.getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()) != null);
        VerificationCodeDialog dialog = (VerificationCodeDialog) pdf.getSupportFragmentManager()
                .findFragmentByTag(VerificationCodeDialog.class.getName());
        // The dialog's views are bound only once its view has been created.
        waitFor(() -> dialog.tvSure != null);
        return dialog;
    }

    /**
     * With the e-sign authorisation given, 购车协议 downloads and shows the blank contract;
     * 确定 asks for the SMS code (a wrong one is refused), and the signed contract shows ticked.
     */
    @Test
    public void signThePurchaseContractWithAnSmsCode() throws Exception {
        HLLoanActivity loans = grantedLoan(true);
        ActivityController<PDFShowActivity> screen = openContract(loans, R.id.tvPersonEntrustedPaymentAgreement, false);
        PDFShowActivity pdf = screen.get();
        // The expected name is built from ORDER and the absolute value of the Java hashCode of the
        // contract title, followed by the page count.
        assertEquals("PDF contract-" + ORDER + "-" + Math.abs("买车协议".hashCode()) + ".pdf, 1 pages",
                pdf.findViewById(R.id.pdfView).getContentDescription());

        VerificationCodeDialog wrong = codeDialog(pdf);
        // Asking for a code makes the server record it under the phone, where the test reads it.
        tap(wrong.tvGetCode);
        waitFor(() -> server.smsCodes.containsKey(LoanTest.PHONE));
        String code = server.smsCodes.get(LoanTest.PHONE);
        // Picks a six-digit code that cannot be the real one: 000000, or 111111 when the real code
        // is 000000.
        wrong.tvContent.setText("000000".equals(code) ? "111111" : "000000");
        tap(wrong.tvSure);
        waitFor(() -> "验证码错误".equals(HostedTruckApplication.toast()));
        // A wrong code leaves the PDF screen open.
        assertTrue(!pdf.isFinishing());

        // A second dialog is opened through the sure button for the second attempt.
        VerificationCodeDialog right = codeDialog(pdf);
        right.tvContent.setText(code);
        tap(right.tvSure);
        // The right code signs the contract and finishes the screen.
        waitFor(pdf::isFinishing);
        assertTrue(server.collection("loanApplies").get(0).getAsJsonObject("orderOperateStatusDto")
                .get("personSignPurchaseAgreement").getAsBoolean());
        // Destroying the PDF screen returns to the loan list, which then shows the signed contract
        // ticked.
        screen.pause().stop().destroy();
        waitFor(() -> "购车协议 √".equals(((TextView) row(loans, R.id.car_contract)).getText().toString()));
    }

    /** The contracts' e-sign check: without the authorisation a contract view opens the e-sign page instead. */
    @Test
    public void contractWithoutEsignAuthorisationOpensTheEsignPage() {
        HLLoanActivity loans = grantedLoan(false);
        tap(row(loans, R.id.tvPersonEntrustedPaymentAgreement));
        Intent web = StartPathTest.next(loans);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains(server.baseUrl() + "esign/open/auth"));
    }
    /**
     * 续保承诺书 (the vehicle-transfer commitment) is signed by a video: recording runs while
     * the voice prompts play (it cannot stop before they end), the video is uploaded and sent.
     */
    @Test
    public void signTheTransferCommitmentByVideo() throws Exception {
        HLLoanActivity loans = grantedLoan(true);
        ActivityController<PDFShowActivity> screen = openContract(loans, R.id.tvPersonRenewCommitment, true);
        PDFShowActivity pdf = screen.get();
        // Signing before anything has been recorded is refused with a toast.
        tap(pdf.findViewById(R.id.tvSure));
        assertEquals("请录制视频", HostedTruckApplication.toast());
        TextView play = pdf.findViewById(R.id.play);
        tap(play);
        // While recording, the play button turns into a stop button.
        assertEquals("停止", play.getText().toString());
        tap(play);
        // Stopping before the prompts end is refused, and recording goes on.
        assertEquals("提示音未全部播放完成", HostedTruckApplication.toast());
        record(pdf);
        tap(pdf.findViewById(R.id.tvSure));
        waitFor(pdf::isFinishing);
        JsonObject apply = server.collection("loanApplies").get(0);
        assertTrue(apply.getAsJsonObject("orderOperateStatusDto").get("personRenewCommitment").getAsBoolean());
        // The contract record's signature lists the uploaded video ids; the first id is looked up
        // among the files.
        String video = server.find("contracts", "name", "车辆转让档").getAsJsonObject("signature").getAsJsonArray("videoIds").get(0).getAsString();
        // 24 is the length of the byte array that videoInCamera writes, so the upload carries that
        // recording.
        assertEquals(24, server.find("files", "id", video).get("size").getAsInt());
        screen.pause().stop().destroy();
        waitFor(() -> "续保承诺书 √".equals(((TextView) row(loans, R.id.car_maintain)).getText().toString()));
    }

    /**
     * 抵押承诺 takes the spouse's ID card (both sides by the OCR camera), the relation and
     * phone; a face that is not the card's is refused, the card holder's face gets the blank
     * commitment, which is signed by a video and the photos.
     */
    @Test
    public void spouseSignsTheMortgageCommitment() throws Exception {
        HLLoanActivity loans = grantedLoan(true);
        // Camera permission for the ID-card shots and the face photos.
        org.robolectric.Shadows.shadowOf(loans.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The constants service fills the dictionary that the relation picker takes its options
        // from; the test waits for the EmcRelationType entry.
        AddressTest.runStartedService(loans, com.dorrotor.jpptbaselibrary.service.LoadConstantsService.class);
        waitFor(() -> com.dorrotor.hlbaselibrary.util.MMKVHelper.getInstance("dictModule").getString("EmcRelationType").length() > 0);
        tap(row(loans, R.id.tvSpouseCommitment));
        com.dorrotor.jppt.vehicle.ui.activity.SpouseInfoActivity spouse =
                LoanTest.open(com.dorrotor.jppt.vehicle.ui.activity.SpouseInfoActivity.class, loans);
        // Next on an empty form names the first missing item, the portrait side of the ID card.
        tap(spouse.tvNext);
        assertEquals("请上传身份证（人像）", HostedTruckApplication.toast());

        // The same colour is used for the card's portrait and, later, for the matching face shot;
        // a different colour gives a face that does not match.
        java.awt.Color person = new java.awt.Color(60, 160, 90);
        for (int side = 0; side < 2; side++) {
            // Side 0 is the card's front with name and number; side 1 is its back.
            CertificationTest.takeIdCard(spouse, spouse.rvIdCard, side, side == 0
                    ? CertificationTest.idCardFront("王芳", "110105199202022222", person) : CertificationTest.idCardBack());
            // Copied into an effectively final variable so the lambda can use it.
            int uploaded = side;
            // The front fills the name and the back fills the issuing authority; waiting for the
            // one just uploaded makes the next shot start after the recognition result.
            waitFor(() -> (uploaded == 0 ? spouse.cvName : spouse.cvIssuingAuthority).getInputValue().length() > 0);
        }
        // The address was filled in from the card.
        assertEquals("北京市北京市朝阳区", spouse.cvAddress.getInputValue());
        tap(spouse.tvNext);
        // Validation goes on in form order: phone first, then relation.
        assertEquals("请输入手机号", HostedTruckApplication.toast());
        spouse.cvTel.setText("13900000055");
        tap(spouse.tvNext);
        assertEquals("请选与购车人关系", HostedTruckApplication.toast());
        tap(spouse.cvRelation);
        // Picks the first relation in the dialog that is shown.
        TransportTest.pickFromDialog(0);
        assertTrue(spouse.cvRelation.getInputValue().length() > 0);

        // A blue shot, whose face does not match the card's portrait.
        CertificationTest.cameraShot(spouse, CertificationTest.picture(new java.awt.Color(20, 20, 200), new java.util.LinkedHashMap<>()));
        tap(spouse.tvNext);
        android.app.Activity stranger = LoanTest.open(com.dorrotor.jppt.vehicle.ui.activity.SpouseFaceIdentifyActivity.class, spouse);
        // The face screen closes itself and shows a failure toast carrying the similarity value.
        waitFor(stranger::isFinishing);
        assertTrue(HostedTruckApplication.toast().startsWith("人脸验证失败相似度为"));

        CertificationTest.cameraShot(spouse, CertificationTest.picture(person, new java.util.LinkedHashMap<>()));
        tap(spouse.tvNext);
        android.app.Activity face = LoanTest.open(com.dorrotor.jppt.vehicle.ui.activity.SpouseFaceIdentifyActivity.class, spouse);
        // With the matching face, the face screen starts the commitment's PDF screen.
        Intent commitment = StartPathTest.next(face);
        // The spouse's phone and card number are stored on the commitment contract before it is
        // signed.
        JsonObject relative = server.find("contracts", "name", "关联转让档").getAsJsonObject("relative");
        assertEquals("13900000055", relative.get("mobile").getAsString());
        assertEquals("110105199202022222", relative.get("idCard").getAsString());

        ActivityController<PDFShowActivity> screen = showContract(commitment, true);
        PDFShowActivity pdf = screen.get();
        tap(pdf.findViewById(R.id.play));
        record(pdf);
        tap(pdf.findViewById(R.id.tvSure));
        waitFor(pdf::isFinishing);
        JsonObject signature = server.find("contracts", "name", "关联转让档").getAsJsonObject("signature");
        // The signature carries the same front image ids as the relative record.
        assertEquals(relative.getAsJsonArray("frontImgid"), signature.getAsJsonArray("frontImgid"));
        assertTrue(server.collection("loanApplies").get(0).getAsJsonObject("orderOperateStatusDto").get("personMortgageCommitment").getAsBoolean());
        screen.pause().stop().destroy();
        waitFor(() -> "抵押承诺书 √".equals(((TextView) row(loans, R.id.car_promise)).getText().toString()));
    }

    /** Waits out the voice prompts of a recording the user started, stops it and waits for its upload. */
    static void record(PDFShowActivity pdf) {
        TextView play = pdf.findViewById(R.id.play);
        // Waits up to 60 seconds for the activity's soundsFinished flag, since stopping before all
        // prompts have played is refused.
        waitFor(() -> (boolean) org.robolectric.util.ReflectionHelpers.getField(pdf, "soundsFinished"), 60_000);
        tap(play);
        // Stopping resets the button text to 录制; uploadResult is set once the upload has been
        // answered.
        waitFor(() -> "录制".equals(play.getText().toString()) && org.robolectric.util.ReflectionHelpers.getField(pdf, "uploadResult") != null);
    }

    /** Puts a recording where the camera stand-in takes it from (the camera "films" it). */
    static void videoInCamera(android.content.Context context) throws java.io.IOException {
        // The folder that CertificationTest uses for camera shots is also where the recording
        // goes.
        java.io.File folder = CertificationTest.cameraFolder(context);
        // The start of an MPEG-4 file: its ftyp box.
        byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
        // A nanoTime suffix keeps each recording's file name distinct.
        java.nio.file.Files.write(new java.io.File(folder, "commitment" + System.nanoTime() + ".mp4").toPath(), mp4);
    }

    /**
     * 签借款合同 on a row lists the application's contract videos; 拍摄 records one where the
     * device is (a location fix is needed), compresses and uploads it; 提交 keeps the list.
     */
    @Test
    public void recordTheLoanContractVideo() throws Exception {
        HLLoanActivity loans = grantedLoan(true);
        // The row's contract-video view opens VideoExamplesActivity.
        tap(row(loans, R.id.tvPlayContractVideo));
        com.dorrotor.jppt.vehicle.ui.activity.VideoExamplesActivity examples =
                LoanTest.open(com.dorrotor.jppt.vehicle.ui.activity.VideoExamplesActivity.class, loans);
        tap(examples.findViewById(R.id.btnNext));
        // Next is refused while no video has been recorded.
        assertEquals("请先拍摄视频", HostedTruckApplication.toast());

        // Camera, microphone and both location permissions, all needed for filming at a known
        // place.
        org.robolectric.Shadows.shadowOf(examples.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        videoInCamera(examples);
        // The video list is laid out like the loan list so that its item's take-video button
        // exists.
        examples.rvVideo.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        examples.rvVideo.layout(0, 0, 1080, 1920);
        tap(examples.rvVideo.findViewById(R.id.tvTakeVideo));
        // The camera screen is started for a result, which the test later hands back itself.
        Intent take = org.robolectric.Shadows.shadowOf(examples).getNextStartedActivityForResult().intent;
        // Without a location fix the camera does not start.
        com.dorrotor.jppt.vehicle.ui.activity.TakeVideoActivity nowhere =
                Robolectric.buildActivity(com.dorrotor.jppt.vehicle.ui.activity.TakeVideoActivity.class, take).setup().get();
        // Without a fix, the screen reports the failure either by a toast containing 定位失败 or by an
        // alert dialog; either one is accepted.
        waitFor(() -> HostedTruckApplication.toast() != null && HostedTruckApplication.toast().contains("定位失败")
                || org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        nowhere.finish();

        // A location fix is written to shared preferences before the second camera screen starts;
        // its address comes back on the listed video.
        android.content.SharedPreferences.Editor fix = examples.getSharedPreferences("amap_standin", android.content.Context.MODE_PRIVATE).edit();
        fix.putString("lat", "39.90").putString("lng", "116.40").putString("address", "北京市东城区长安街1号").commit();
        ActivityController<com.dorrotor.jppt.vehicle.ui.activity.TakeVideoActivity> screen =
                Robolectric.buildActivity(com.dorrotor.jppt.vehicle.ui.activity.TakeVideoActivity.class, take).setup();
        com.dorrotor.jppt.vehicle.ui.activity.TakeVideoActivity camera = screen.get();
        TextView play = camera.findViewById(R.id.play);
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(camera, "videoCapture") != null);
        // Clearing ClickUtil's last click time keeps its click guard from ignoring a tap that
        // quickly follows another.
        com.dorrotor.hlbaselibrary.util.ClickUtil.lastClickTime = 0;
        tap(play);
        assertEquals("停止", play.getText().toString());
        com.dorrotor.hlbaselibrary.util.ClickUtil.lastClickTime = 0;
        // The session expired while filming: the upload is refused once, then sent again.
        server.expireAccessTokens();
        // The stop tap ends filming and sends the upload, which first meets the expired token.
        tap(play);
        waitFor(camera::isFinishing);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(camera);
        // The camera's result code and intent are delivered to the list screen, as
        // onActivityResult would receive them.
        org.robolectric.Shadows.shadowOf(examples).receiveResult(take, shadow.getResultCode(), shadow.getResultIntent());
        screen.pause().stop().destroy();
        // The list then holds exactly the one recorded video.
        assertEquals(1, examples.adapter.getData().size());
        assertEquals("北京市东城区长安街1号", examples.adapter.getData().get(0).getAddress());
        // The stored file keeps the name the app gave it (title and number, in Chinese).
        assertEquals(take.getStringExtra("title") + take.getIntExtra("size", 0) + ".mp4",
                server.find("files", "id", examples.adapter.getData().get(0).getId()).get("name").getAsString());

        tap(examples.findViewById(R.id.btnNext));
        waitFor(examples::isFinishing);
        JsonObject extra = server.find("loanExtras", "applyId", server.collection("loanApplies").get(0).get("id").getAsString());
        // The saved extra record keeps the video's id in loanContractGidList.
        assertEquals(examples.adapter.getData().get(0).getId(), extra.getAsJsonArray("loanContractGidList").get(0).getAsString());
        // Opened again, the screen lists the kept video.
        tap(row(loans, R.id.tvPlayContractVideo));
        com.dorrotor.jppt.vehicle.ui.activity.VideoExamplesActivity again =
                LoanTest.open(com.dorrotor.jppt.vehicle.ui.activity.VideoExamplesActivity.class, loans);
        // When the screen opens again, the kept list is loaded from the server.
        waitFor(() -> again.adapter.getData().size() == 1);
        // Its row plays the video, and deletes it once confirmed.
        again.rvVideo.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        again.rvVideo.layout(0, 0, 1080, 1920);
        // The row's download part starts the player screen.
        tap(again.rvVideo.findViewById(R.id.item_download_part));
        assertEquals(com.dorrotor.jppt.vehicle.ui.activity.PlayVideoActivity.class.getName(),
                StartPathTest.next(again).getComponent().getClassName());
        tap(again.rvVideo.findViewById(R.id.tvDelete));
        // Delete asks first; the positive button of the latest dialog confirms it.
        tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Once confirmed, the video leaves the list.
        assertEquals(0, again.adapter.getData().size());
    }
}
