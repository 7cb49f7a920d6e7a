/*
 * Carries one event as an int code in what, plus an optional payload in obj, and names the codes a
 * sender can put in what. A receiver that switches on what has to cast obj itself, because the
 * class ties no payload type to any code.
 */
package com.dorrotor.hlbaselibrary.model.events;

/**
 * 事件分发实体类
 */
public class MessageEvent {
    /**
     * The codes mix decimal and hex literals, so compare them by value. The values 1 to 9 and 16
     * to 51 are decimal, while the 0x0201 to 0x0213 and 0x0301 to 0x0309 blocks sit far above
     * them.
     */
    public static final int GRAPHIC_VERIFICATION = 1;
    public static final int COMBINATION_REFRESH = 2;
    public static final int ADDRESS_SELECTED = 3;
    public static final int ROLES_CHANGE = 4;
    public static final int MAKE_SURE_SELECTED = 5;
    public static final int BANK_CARD_SET_DEFAULT = 6;
    public static final int ADD_BANK_CARD_SUCCESS = 7;
    public static final int BILLING_INFO_SET_DEFAULT = 8;
    public static final int ADD_BILLING_INFO_SUCCESS = 9;
    /**
     * 0x0301 is 769, and this block runs up to 0x0309, which is 777.
     */
    public static final int CERTIFICATION = 0x0301;
    public static final int TOTAL_MONEY = 0x0302;
    public static final int ALL_SELECT = 0x0303;
    public static final int SUCCESS_COMMIT = 0x0304;
    public static final int ORDER_SUCCESS_COMMIT = 0x0305;
    public static final int DAZONG_SEARCH_FILTER = 0x0306;
    public static final int DAZONG_SEARCH_KEY_WORD = 0x0307;
    public static final int BEIDOU_REFRESH_ALARM_UPCOMING = 0x0308;
    public static final int BEIDOU_REFRESH_PERSONAL_HOME = 0x0309;
    public static final int REFRESH_MEMBER_TYPE = 16;
    public static final int CERTIFICATION_FINISH = 17;
    public static final int CERTIFICATION_FINISH_ALL = 18;
    public static final int BANK_CARD_MAKE_SURE_SELECTED = 19;
    public static final int POST_INVOICE_SUCCESS = 19;
    public static final int POST_RECEIPT_SUCCESS = 20;
    public static final int AUTHORIZE_DRIVER_SUCCESS = 21;
    public static final int CARGO_ADDRESS_SELECTED = 22;
    public static final int TRUCK_OWNER_CARS_LIST_REFRESH = 23;
    public static final int EDIT_PAY_PASSWORD = 23;
    /**
     * These are hex, not decimal: 0x0018 is 24, 0x0019 is 25, 0x0020 is 32 and 0x0021 is 33. So
     * they sit just below SHIP_LIST_REFRESH (34) and not beside POST_RECEIPT_SUCCESS (20).
     */
    public static final int CARGO_PLATFORM_REFRESH = 0x0018;
    public static final int CARGO_PLATFORM_CARRIER_ADD = 0x0019;
    public static final int CARGO_PLATFORM_CARRIER_DEL = 0x0020;
    public static final int CARGO_PLATFORM_CARRIER_SELECT_DONE = 0x0021;
    public static final int RELATED_SUCCESS_REFRESH = 35;
    public static final int FINISH_CAR_OWNER_PHONE = 40;
    public static final int LOAD_COMMIT = 41;
    public static final int RECEIVING_ADDRESS_SELECTED = 50;
    public static final int BILLING_INFO_SELECTED = 51;
    public static final int SUBMIT_TO_AUDITING = 49;
    public static final int SETTLE_DOWN_SELECTED = 48;
    public static final int SHIP_LIST_REFRESH = 34;
    public static final int CARGO_CONTRACT_LIST_REFRESH = 36;
    public static final int REFRESH_PLATFORM_SOURCE_LIST = 38;
    public static final int REFRESH_MATCH_SOURCE_LIST = 39;
    /**
     * The 0x0201 to 0x0213 block covers 513 to 531 and is declared out of order, so check the
     * whole list before choosing a new value.
     */
    public static final int IMAGE_CHOOSE_CALLBACK = 0x0204;
    public static final int REFRESH_PLATFORM_CHECK_LIST = 0x0205;
    public static final int SWITCH_MAP = 0x0210;
    public static final int REFRESH_STUDY_STATUS = 0x0211;
    public static final int CHOOSE_ICC = 0x0203;
    public static final int HISTORY_VIDEO_WEB_SOCKET_ERROR = 0x0213;
    public static final int HISTORY_VIDEO_WEB_SOCKET_RESULT = 0x0212;
    public static final int ORGANIZATION_CARS_CHOSEN = 0x0209;
    public static final int REFRESH_SIM_LIST = 0x0208;
    public static final int REFRESH_TRANSFER_LIST = 0x0207;
    public static final int REFRESH_CAR_LIST = 0x0206;
    /**
     * 车队选中标识
     */
    public static final int CHOOSE_VEHICLE_GROUP = 0x0201;
    /**
     * 设备商列表选中标识
     */
    public static final int CHOOSE_TERMINAL_MAKER = 0x0202;
    /**
     * 修改网络环境
     */
    public static final int CHANGE_NETWORK_ENVIRONMENT = 37;
    /**
     * Both constructors set what, and nothing here changes it afterwards. The single-argument
     * constructor leaves obj null, so a receiver must null-check obj for codes posted without a
     * payload.
     */
    public int what;
    public Object obj;

    public MessageEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public MessageEvent(int what) {
        this.what = what;
    }
}
