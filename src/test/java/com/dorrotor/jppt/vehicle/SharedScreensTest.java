/*
 * Drives the app's shared screens under Robolectric against the test server reached through
 * HostedTruckApplication.server. The helpers set up what the tests need: tapLink fires a link in a
 * TextView by its words, openServiceAgreement walks from the splash screen through the privacy
 * screen to the web screen, fileChooser plays a page's file-input request, and upload sends a
 * picture through the app's own API client. Each test follows the intents a screen starts with
 * StartPathTest.next and builds the next activity from them. It then checks toasts, toolbar
 * titles, the WebView's loaded URL and the result an activity returns.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.PrivacyPolicyActivity;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.jppt.vehicle.ui.activity.TruckSplashActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseImageActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseSourceActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.net.api.ApiManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The shared screens: web pages and agreements, the preview (and delete) of an uploaded image,
 * and the viewers of a cargo source and of an image.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    /** Taps the link of the text whose words are given, as a user taps a link in a TextView. */
    static void tapLink(TextView view, String words) {
        // The view's text must carry spans; a plain String would fail this cast.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Matches the exact characters covered by the span, so brackets such as those in
            // 《服务协议》 must be part of the span; the first match is clicked, with the view passed as
            // the widget.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(words)) {
                span.onClick(view);
                return;
            }
        }
        // No span covers exactly these words, so the test fails and names them.
        throw new AssertionError("no link " + words);
    }

    /** The first start's privacy screen, its 《服务协议》 link tapped: the web screen it opens. */
    static ActivityController<WebActivity> openServiceAgreement() {
        // The splash screen is set up and the intent it starts builds the privacy screen.
        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                StartPathTest.next(Robolectric.buildActivity(TruckSplashActivity.class).setup().get())).setup().get();
        tapLink(privacy.findViewById(R.id.tvPolicy), "《服务协议》");
        // setup() runs create, start and resume, so the page has been loaded; the controller is
        // returned so the test can destroy the activity.
        return Robolectric.buildActivity(WebActivity.class, StartPathTest.next(privacy)).setup();
    }

    /** The page's file input asks for a file, as the WebView does; the answer lands in the reference. */
    static AtomicReference<Object> fileChooser(WebActivity web) {
        // "pending" means no answer yet, which tells it apart from the null a cancelled chooser
        // delivers.
        AtomicReference<Object> answer = new AtomicReference<>("pending");
        ShadowWebView shadow = Shadows.shadowOf(web.wb);
        // The callback keeps only the first URI, or null when the chooser answers with no array;
        // the chooser params are passed as null.
        shadow.getWebChromeClient().onShowFileChooser(web.wb, uris -> answer.set(uris == null ? null : uris[0]), null);
        // Waits until the dialog fragment is added under its tag and its view is inflated, because
        // the test then taps its views.
        HostedTruckApplication.waitFor(() -> web.getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment") != null
                && web.getSupportFragmentManager().findFragmentByTag("ChoosePictureDialogFragment").getView() != null);
        return answer;
    }

    @Test
    public void serviceAgreementLoadsFromTheFileHostAndItsFileInputTakesAPicture() throws Exception {
        ActivityController<WebActivity> controller = openServiceAgreement();
        WebActivity web = controller.get();
        // The expected address is the server's base URL plus the file host's agreement path.
        String url = HostedTruckApplication.server.baseUrl() + "open/filehost/agreement/01ServiceAgreement.html";
        assertEquals(url, Shadows.shadowOf(web.wb).getLastLoadedUrl());
        assertEquals("服务协议", web.toolbar.getTitleView().getText().toString());
        // Fetches the same address over HTTP to check that the server really serves the agreement
        // page.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>服务协议</title>"));
        }

        // The page's file input: 从相册选择 opens the album; the picked picture goes back to the page.
        AtomicReference<Object> answer = fileChooser(web);
        ChoosePictureDialogFragment dialog = web.choosePictureDialog;
        HostedTruckApplication.tap(dialog.tvChoose);
        // Tapping tvChoose starts the album screen; its intent is needed to deliver the result
        // back to the web screen.
        Intent album = StartPathTest.next(web);
        File picture = new File(web.getFilesDir(), "picked.jpg");
        assertTrue(picture.createNewFile());
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setMimeType("image/jpeg");
        // Delivers RESULT_OK with a one-item list, as the album would; the web screen then passes
        // the file's Uri to the page's callback.
        Shadows.shadowOf(web).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        assertEquals(Uri.fromFile(picture), answer.get());

        // The page's next file input gets the chooser too; Cancel answers the page with nothing.
        answer = fileChooser(web);
        // Cancelling the chooser answers the callback with null instead of leaving "pending".
        HostedTruckApplication.tap(web.choosePictureDialog.tvCancel);
        assertNull(answer.get());
        controller.destroy();
    }

    /** Uploads a picture through the app's upload call, as the upload screens do. */
    static FileResult upload(String name) {
        // The form field is "rootFile"; the file's content is just the UTF-8 bytes of its name,
        // sent as image/png.
        MultipartBody.Part part = MultipartBody.Part.createFormData("rootFile", name,
                RequestBody.create(MediaType.parse("image/png"), name.getBytes(StandardCharsets.UTF_8)));
        // blockingFirst waits for the first response, so the caller gets the FileResult
        // synchronously.
        return ApiManager.getService().uploadFileWithParams(part, new HashMap<>()).blockingFirst().getData();
    }

    @Test
    public void previewDeletesAnUploadedPictureAndReturnsTheRest() {
        TestAccounts.register("13800000621", MD5Util.EncodeByMD5("abc12345"));
        Activity main = TestAccounts.loginThroughApp("13800000621", "abc12345");
        ArrayList<FileResult> photos = new ArrayList<>();
        photos.add(upload("front.png"));
        photos.add(upload("back.png"));
        // The second picture's URL is kept because the first one is deleted below.
        String kept = photos.get(1).getUrl();

        // An upload screen opens the preview of its pictures for a result.
        PreviewActivity.jump(main, photos, 20);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, StartPathTest.next(main)).setup().get();
        // The title shows position over count, so two pictures read "1/2".
        assertEquals("1/2", preview.toolbar.getTitleView().getText().toString());
        // The right icon deletes the picture on show, leaving "1/1".
        HostedTruckApplication.tap(preview.toolbar.rightImage);
        assertEquals("1/1", preview.toolbar.getTitleView().getText().toString());
        HostedTruckApplication.tap(preview.toolbar.backImage);
        assertTrue(preview.isFinishing());
        // Going back finishes the preview with RESULT_OK and the photo list.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(preview).getResultCode());
        @SuppressWarnings("unchecked")
        List<FileResult> returned = (List<FileResult>) Shadows.shadowOf(preview).getResultIntent().getSerializableExtra(PreviewActivity.EXTRA_PHOTOS);
        // The list keeps both entries: the deleted one stays in place with its URL and id cleared,
        // so the caller's positions do not shift.
        assertEquals(2, returned.size());
        assertNull(returned.get(0).getUrl());
        assertNull(returned.get(0).getId());
        assertEquals(kept, returned.get(1).getUrl());

        // Nothing to show: a toast, and the preview closes.
        PreviewActivity.jump(main, new ArrayList<>(), 20);
        PreviewActivity empty = Robolectric.buildActivity(PreviewActivity.class, StartPathTest.next(main)).setup().get();
        assertEquals("没有图片", HostedTruckApplication.toast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void viewersShowACargoSourceByIdAndAnImage() {
        TestAccounts.register("13800000631", MD5Util.EncodeByMD5("abc12345"));
        Activity main = TestAccounts.loginThroughApp("13800000631", "abc12345");
        // A source a cargo owner released (the cargo app's side).
        JsonObject source = new JsonObject();
        source.addProperty("cargoName", "煤炭");
        source.addProperty("cargoCode", "HY0001");
        source.addProperty("deliveryFullAddress", "山西省太原市");
        source.addProperty("receivingFullAddress", "河北省石家庄市");
        // insert returns the stored record, including the id the server assigned.
        String cargoId = HostedTruckApplication.server.insert("cargo", source).get("id").getAsString();

        JpptBaseSourceActivity.start(main, cargoId);
        JpptBaseSourceActivity viewer = Robolectric.buildActivity(JpptBaseSourceActivity.class, StartPathTest.next(main)).setup().get();
        // The source is loaded asynchronously, so the views are read only once it has arrived.
        HostedTruckApplication.waitFor(() -> viewer.source != null);
        assertEquals("煤炭", viewer.sourceView.goodsName.getText().toString());
        assertEquals("山西省太原市", viewer.sourceView.tvFromAddress.getText().toString());
        assertEquals("河北省石家庄市", viewer.sourceView.tvToAddress.getText().toString());

        // No record has id "0", so the viewer shows the server's message as a toast.
        JpptBaseSourceActivity.start(main, "0");
        Robolectric.buildActivity(JpptBaseSourceActivity.class, StartPathTest.next(main)).setup();
        HostedTruckApplication.waitFor(() -> "记录不存在".equals(HostedTruckApplication.toast()));

        // The image viewer: an uploaded picture and its title, as "url" and "title" extras.
        Intent image = new Intent(main, JpptBaseImageActivity.class)
                .putExtra("url", upload("license.png").getUrl()).putExtra("title", "营业执照");
        JpptBaseImageActivity imageViewer = Robolectric.buildActivity(JpptBaseImageActivity.class, image).setup().get();
        assertEquals("营业执照", imageViewer.toolbar.getTitleView().getText().toString());
    }
}
