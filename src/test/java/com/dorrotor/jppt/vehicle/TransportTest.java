package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.ui.fragment.TruckHomeFragment;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseInvoiceListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportForecastListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Section F of the jobs: the transport home, cargo, waybills, notes, contracts, tracking and messages. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    static final long DRIVER_MEMBER_ID = 5001;

    /**
     * A registered user whose driver certification went through: the member record with an authorized
     * driver role that the certification leaves on the server (issue 7's job, not this app's).
     */
    static String certifiedDriver(String phone) {
        TestAccounts.register(phone, MD5Util.EncodeByMD5("abc12345"));
        String userId = HostedTruckApplication.server.find("users", "phone", phone).get("userId").getAsString();
        HostedTruckApplication.server.insert("members", JsonParser.parseString("{\"userId\":\"" + userId + "\",\"userNature\":0,"
                + "\"verified\":1,\"userRoles\":[{\"code\":2,\"text\":\"司机\",\"isAuth\":true,\"data\":{\"id\":" + DRIVER_MEMBER_ID
                + ",\"name\":\"张司机\",\"tel\":\"" + phone + "\",\"code\":\"D5001\",\"userClassify\":0}}]}").getAsJsonObject());
        return userId;
    }

    /** A waybill the shipper's dispatch made for this user's driver role (a test-side shipper record). */
    static JsonObject waybill(String userId, String status) {
        return HostedTruckApplication.server.insert("waybills", JsonParser.parseString("{\"userId\":\"" + userId + "\","
                + "\"waybillCode\":\"YD" + status + "\",\"waybillStatus\":\"" + status + "\",\"transportType\":\"1\","
                + "\"cargoId\":\"cargo-sh-1\",\"cargoName\":\"钢材\",\"driverId\":\"" + DRIVER_MEMBER_ID + "\",\"carrierNo\":\"沪A12345\","
                + "\"carrierUnitPrice\":50,\"freightVolume\":20,\"volumeUnit_\":\"吨\",\"passwordAuth\":\"1\","
                + "\"loadingPassword\":\"123456\",\"unloadingPassword\":\"654321\"}").getAsJsonObject());
    }

    static TruckHomeFragment home(TruckMainActivity main) {
        return (TruckHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TruckHomeFragment).findFirst().get();
    }

    static Intent nextOf(Activity activity, Class<?> expected) {
        Intent intent = StartPathTest.next(activity);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeShowsRedDotsAndOpensItsEntries() {
        String userId = certifiedDriver("13800001001");
        waybill(userId, "00");
        waybill(userId, "00");
        TruckMainActivity main = TestAccounts.loginThroughApp("13800001001", "abc12345");
        TruckHomeFragment home = home(main);
        HostedTruckApplication.waitFor(() -> home.header.redDotToBeDelivered.getVisibility() == View.VISIBLE);
        assertEquals("2", home.header.redDotToBeDelivered.getText().toString());
        assertEquals(View.GONE, home.header.redDotToBeServed.getVisibility());
        // The delisting and bidding sources of data/transport.json light their grid entries.
        HostedTruckApplication.waitFor(() -> home.header.adapter.getData().get(1).isShowRedDot()
                && home.header.adapter.getData().get(2).isShowRedDot());

        HostedTruckApplication.tap(home.header.llToBeDelivered);
        Intent invoices = nextOf(main, JpptBaseInvoiceListActivity.class);
        Robolectric.buildActivity(JpptBaseInvoiceListActivity.class, invoices).setup();
    }
}
