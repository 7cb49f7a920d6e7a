/*
 * Robolectric tests of the pay-password flow and the settlement cashier, run against the
 * in-process server through HostedTruckApplication. A settlement record owned by the logged-in
 * user is inserted (settlement), and the cashier is opened for it (openCashier). The password
 * dialog's on-screen keypad is then driven digit by digit (typeDigits). The forgot-password path
 * runs through VerifyIdentidyActivity and the slide captcha into SetPayPasswordActivity, whose
 * two-step entry is driven by setPayPassword. Results are checked on toasts, on activities
 * finishing and on the server's payMembers, payments, cashierReceipts and settlements collections.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.dialog.EnterPayPasswordDialog;
import com.dorrotor.hlbaselibrary.dialog.GraphicVerificationDialog;
import com.dorrotor.hlbaselibrary.pay.ui.activity.SetPayPasswordActivity;
import com.dorrotor.hlbaselibrary.pay.ui.activity.SettlementCashierActivity;
import com.dorrotor.hlbaselibrary.pay.ui.activity.VerifyIdentidyActivity;
import com.dorrotor.hlbaselibrary.pay.ui.fragment.FillInPayPasswordFragment;
import com.dorrotor.hlbaselibrary.widget.VirtualKeyboardView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiManager;

/** The pay password (forgot → verify identity → set) and the settlement cashier. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Both tests register and log in this phone, and settlement looks up its owner by it.
     */
    static final String PHONE = "13800000601";

    /** A settlement the user has to pay, as the platform would have issued it. */
    static String settlement(double amount) {
        JsonObject settlement = new JsonObject();
        // The payer is the userId of the server's user with PHONE, so the account must already be
        // registered.
        settlement.addProperty("payerUserId", HostedTruckApplication.server.find("users", "phone", PHONE).get("userId").getAsString());
        settlement.addProperty("amount", amount);
        settlement.addProperty("status", "UNPAID");
        // Returns the id the server gives the inserted record, which openCashier passes to the
        // cashier.
        return HostedTruckApplication.server.insert("settlements", settlement).get("id").getAsString();
    }

    /** Nothing in the app opens the cashier yet; it is opened for a settlement as its start(...) does. */
    static ActivityController<SettlementCashierActivity> openCashier(Activity from, String settleId) {
        // start only issues the intent; the intent is taken back from the starting activity and
        // used to build the cashier under a controller.
        SettlementCashierActivity.start(from, settleId);
        Intent intent = StartPathTest.next(from);
        ActivityController<SettlementCashierActivity> controller = Robolectric.buildActivity(SettlementCashierActivity.class, intent).setup();
        SettlementCashierActivity cashier = controller.get();
        // The settlement list loads from the server, so the cashier is returned only once its
        // adapter has data and submit is enabled.
        HostedTruckApplication.waitFor(() -> cashier.adapter.getData().size() > 0 && cashier.tvSubmit.isEnabled());
        return controller;
    }

    /** Taps the digits on the keypad (positions 0-8 are 1-9, 10 is 0). */
    static void typeDigits(VirtualKeyboardView keyboard, String digits) {
        // The keys are a RecyclerView that is the keyboard's first child; each digit is tapped
        // through its view holder.
        RecyclerView keys = (RecyclerView) keyboard.getChildAt(0);
        for (char c : digits.toCharArray()) {
            // Example: '1' → 0, '5' → 4, '9' → 8 and '0' → 10, so "123456" taps positions 0 to 5.
            int position = c == '0' ? 10 : c - '1';
            RecyclerView.ViewHolder holder = keys.findViewHolderForAdapterPosition(position);
            HostedTruckApplication.tap(holder.itemView);
        }
    }

    static EnterPayPasswordDialog passwordDialog(FragmentActivity activity) {
        // The dialog is looked up by its fragment tag and awaited, since it is added after the
        // submit tap.
        HostedTruckApplication.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("EnterPayPasswordDialog") != null);
        return (EnterPayPasswordDialog) activity.getSupportFragmentManager().findFragmentByTag("EnterPayPasswordDialog");
    }

    /** Slides the captcha piece to the gap the server drew, as a user does. */
    static void slideCaptcha(FragmentActivity activity) throws Exception {
        // The drag is made only after the dialog's view has a seek bar listener and the dialog has
        // recorded a bitmap width above zero.
        HostedTruckApplication.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GraphicVerificationDialog && f.getView() != null
                        && Shadows.shadowOf((SeekBar) f.getView().findViewById(R.id.dragBar)).getOnSeekBarChangeListener() != null
                        && bitmapWidth(f) > 0));
        Fragment dialog = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GraphicVerificationDialog).findFirst().get();
        List<JsonObject> captchas = HostedTruckApplication.server.collection("captchas");
        // x of the last record in the server's captchas collection is the gap for the captcha on
        // screen.
        int gap = captchas.get(captchas.size() - 1).get("x").getAsInt();
        View background = dialog.getView().findViewById(R.id.swipeCaptchaView);
        SeekBar bar = dialog.getView().findViewById(R.id.dragBar);
        SeekBar.OnSeekBarChangeListener listener = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        // The listener is driven directly: start tracking, set the progress, stop tracking, the
        // order a real drag reports.
        listener.onStartTrackingTouch(bar);
        // Converts the gap from bitmap pixels to view pixels. Example: gap 100, measured width 600
        // and bitmap width 300 give progress 200. gap × width is computed in int before the float
        // division.
        bar.setProgress(Math.round(gap * background.getMeasuredWidth() / (float) bitmapWidth(dialog)));
        listener.onStopTrackingTouch(bar);
    }

    static int bitmapWidth(Fragment dialog) {
        try {
            // bitmapWidth is a private field of GraphicVerificationDialog, so it is read by
            // reflection; a missing field fails the test as an AssertionError.
            Field field = GraphicVerificationDialog.class.getDeclaredField("bitmapWidth");
            field.setAccessible(true);
            return field.getInt(dialog);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Enters the password twice on the set-pay-password screen. */
    static void setPayPassword(SetPayPasswordActivity screen, String first, String second) {
        // The first pass enters the password and the second confirms it; the container's fragment
        // is looked up again on each pass.
        for (String password : new String[]{first, second}) {
            HostedTruckApplication.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flPayPasswordContainer) != null
                    && screen.getSupportFragmentManager().findFragmentById(R.id.flPayPasswordContainer).getView() != null);
            FillInPayPasswordFragment step = (FillInPayPasswordFragment) screen.getSupportFragmentManager().findFragmentById(R.id.flPayPasswordContainer);
            typeDigits(step.payView.keyboardView, password);
            // Tapping the next step submits the six digits just typed.
            HostedTruckApplication.tap(step.payView.getNextStep());
        }
    }

    @Test
    public void forgotPayPasswordSetsANewOneThroughIdentityCheck() throws Exception {
        TestAccounts.register(PHONE, MD5Util.EncodeByMD5("abc12345"));
        Activity main = TestAccounts.loginThroughApp(PHONE, "abc12345");
        ActivityController<SettlementCashierActivity> controller = openCashier(main, settlement(120));
        SettlementCashierActivity cashier = controller.get();
        // A settlement of 120 must show as ￥120.00, and one record must give a count of 1.
        assertEquals("￥120.00", cashier.tvMoney.getText().toString());
        assertEquals("交易笔数 1", cashier.tvPayNum.getText().toString());

        HostedTruckApplication.tap(cashier.tvSubmit);
        EnterPayPasswordDialog dialog = passwordDialog(cashier);
        assertEquals("￥120.00", ((TextView) dialog.getView().findViewById(R.id.tvOrderTotal)).getText().toString());
        HostedTruckApplication.tap(dialog.getView().findViewById(R.id.forgetPayPassword));

        VerifyIdentidyActivity verify = Robolectric.buildActivity(VerifyIdentidyActivity.class, StartPathTest.next(cashier)).setup().get();
        // Only the first three and last four digits of the phone are shown.
        assertEquals("138****0601", verify.changePasswordOldPasswordET.getText().toString());
        HostedTruckApplication.tap(verify.tvSubmit);
        assertEquals("请输入验证码", HostedTruckApplication.toast());
        HostedTruckApplication.tap(verify.tvCode);
        slideCaptcha(verify);
        HostedTruckApplication.waitFor(() -> HostedTruckApplication.server.smsCodes.containsKey(PHONE) && !verify.tvCode.isEnabled());
        // Picks a code that cannot be the one sent: 111111 if the server sent 000000, otherwise
        // 000000.
        verify.edCode.setText("000000".equals(HostedTruckApplication.server.smsCodes.get(PHONE)) ? "111111" : "000000");
        HostedTruckApplication.tap(verify.tvSubmit);
        HostedTruckApplication.waitFor(() -> "验证码错误".equals(HostedTruckApplication.toast()));
        verify.edCode.setText(HostedTruckApplication.server.smsCodes.get(PHONE));
        HostedTruckApplication.tap(verify.tvSubmit);

        // A correct code must start the set-password screen and finish the verify screen.
        Intent next = StartPathTest.next(verify);
        assertTrue(verify.isFinishing());
        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class, next).setup().get();
        // Different entries (123456, then 654321) must be refused with the mismatch toast.
        setPayPassword(set, "123456", "654321");
        assertEquals("两次输入的密码不一致，请重新设置", HostedTruckApplication.toast());
        setPayPassword(set, "123456", "123456");
        HostedTruckApplication.waitFor(set::isFinishing);
        assertEquals("支付密码设置成功", HostedTruckApplication.toast());
        // The server must store the MD5 of the pay password on the payMembers record whose userId
        // is the user's.
        assertEquals(MD5Util.EncodeByMD5("123456"),
                HostedTruckApplication.server.find("payMembers", "userId", HostedTruckApplication.server.find("users", "phone", PHONE).get("userId").getAsString())
                        .get("payPassword").getAsString());
        controller.destroy();
    }

    @Test
    public void cashierPaymentStaysUnpaidUntilMarkedPaid() {
        TestAccounts.register(PHONE, MD5Util.EncodeByMD5("abc12345"));
        Activity main = TestAccounts.loginThroughApp(PHONE, "abc12345");
        Map<String, Object> member = new HashMap<>();
        member.put("payPassword", MD5Util.EncodeByMD5("123456"));
        // Sets the pay password straight through the API, skipping the forgot-password flow;
        // blockingFirst waits for the reply.
        ApiManager.getService().initMemberBaseInfo(member).blockingFirst();
        ActivityController<SettlementCashierActivity> controller = openCashier(main, settlement(88.5));
        SettlementCashierActivity cashier = controller.get();
        // The cashier must have chosen a pay account on its own before submit is tapped.
        assertTrue(cashier.getSelectedAccount() != null);

        // A wrong password, then the right one: the payment stays unpaid.
        HostedTruckApplication.tap(cashier.tvSubmit);
        typeDigits(passwordDialog(cashier).getView().findViewById(R.id.virtualKeyboardView), "111111");
        // Six digits are enough for the dialog to submit; a wrong password must be refused by the
        // server.
        HostedTruckApplication.waitFor(() -> "支付密码错误".equals(HostedTruckApplication.toast()));
        HostedTruckApplication.tap(cashier.tvSubmit);
        typeDigits(passwordDialog(cashier).getView().findViewById(R.id.virtualKeyboardView), "123456");
        HostedTruckApplication.waitFor(() -> "支付未完成".equals(HostedTruckApplication.toast()));
        assertTrue(!cashier.isFinishing());
        // After the right password the first payment record exists and is still UNPAID, because
        // the receipt has not been paid.
        JsonObject payment = HostedTruckApplication.server.collection("payments").get(0);
        assertEquals("UNPAID", payment.get("status").getAsString());

        // Only the test marks the receipt paid; the next confirmation then completes.
        String receiptId = cashier.cashier.getReceiptIdList().get(0);
        HostedTruckApplication.server.find("cashierReceipts", "id", receiptId).addProperty("status", "PAID");
        HostedTruckApplication.tap(cashier.tvSubmit);
        typeDigits(passwordDialog(cashier).getView().findViewById(R.id.virtualKeyboardView), "123456");
        HostedTruckApplication.waitFor(cashier::isFinishing);
        assertEquals("支付成功", HostedTruckApplication.toast());
        assertEquals("PAID", HostedTruckApplication.server.collection("settlements").get(0).get("status").getAsString());
        // The test expects index 1 to be the payment record from the confirmation made after the
        // receipt was marked paid.
        assertEquals("PAID", HostedTruckApplication.server.collection("payments").get(1).get("status").getAsString());
        controller.destroy();
    }
}
