/*
 * Looks up display text for dictionary codes from JSON kept in the MMKVHelper store named
 * "dictModule", with one entry per dictionary name. Each lookup reads the stored JSON again and
 * parses it with Gson into a DictionaryResult through the shared type token, so nothing is cached
 * between calls. get returns the whole parsed dictionary. getValueByCode first rejects empty
 * arguments and then scans the items for a matching id. The string constants are the dictionary
 * names used as storage keys.
 */
package com.dorrotor.hlbaselibrary.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;

import java.lang.reflect.Type;

public class DictHelper {

    /**
     * Captures DictionaryResult as a reflective Type for GsonUtils.fromJson; both parsing paths
     * use it.
     */
    public static Type type = new TypeToken<DictionaryResult>() {}.getType();
    public static DictHelper INSTANCE;

    /**
     * Creates one shared instance lazily on the first call. The class keeps no per-instance state,
     * so every instance behaves the same.
     */
    public static DictHelper getInstance(){
        if(INSTANCE == null){
            INSTANCE = new DictHelper();
        }
        return INSTANCE;
    }

    /**
     * Returns a new empty DictionaryResult, not null, when nothing or an empty string is stored
     * under key. Otherwise it returns whatever Gson parses from the stored text.
     */
    public DictionaryResult get(String key){
        String json = MMKVHelper.getInstance("dictModule").getString(key);
        if(TextUtils.isEmpty(json)){
            return  new DictionaryResult();
        }
        return GsonUtils.fromJson(json, type);
    }

    /**
     * 根据字典名称和value 获取字典对应的text
     * @param dictName 字典名称
     * @param dictCode 字典编码
     * @return 对应的text，未找到时为空字符串
     */
    public String getValueByCode(String dictName,String dictCode){
        // A null or empty argument returns "" at once without reading storage. This also keeps
        // dictCode non-null for the equals call in dictionaryMatch.
        boolean flag = TextUtils.isEmpty(dictName)||TextUtils.isEmpty(dictCode);
        return flag ? "":dictionaryMatch(dictName,dictCode);
    }

    /**
     * 字典值匹配的方法
     * @param dictName 字典名称
     * @param dictCode 字典编码
     * @return 对应的text，未找到时为空字符串
     */
    private String dictionaryMatch(String dictName,String dictCode){
        // Stays "" when the dictionary is not stored or no item id matches.
        String result = "";
        String json = MMKVHelper.getInstance("dictModule").getString(dictName);
        if(TextUtils.isEmpty(json)){
            return result;
        }
        DictionaryResult dictionaryResult = GsonUtils.fromJson(json, type);
        // The loop does not stop at a match, so when two items share an id the later item's text
        // wins. For example, ids ["1","2","2"] with code "2" give the third item's text. Ids are
        // compared as exact, case-sensitive strings.
        for (DictionaryResult.Dictionary dictionary2 : dictionaryResult.getItems()) {
            if(dictCode.equals(dictionary2.getId())){
                result = dictionary2.getText();
            }
        }
        return result;
    }
    // 性别
    public static final String GENDER = "Gender";
    // 证件类型
    public static final String CERTIFICATE_TYPE = "BankCertType";
    // 民族
    public static final String NATION = "Nationality";
    // 银行名称
    public static final String BANK = "BankType";
    // 婚姻状况
    public static final String MARITAL_STATUS = "MaritalStatus";
    // 学历
    public static final String EDUCATION = "EducationType";
    // 驾驶证准驾类型
    public static final String DRIVING_TYPE = "DrivingType";


    // 企业类型
    public static final String COMPANY_TYPE = "EntType";

    // 发票类型
    public static final String INVOICE_TYPE = "InvoiceType";
    // 船舶种类
    public static final String VESSEL_TYPE = "VesselType";
    // 燃料类型
    public static final String VEHICLE_FUEL_TYPE = "VehicleFuelType";
    // 车牌颜色
    public static final String PLATE_COLOR = "PlateColor";
    // 车牌类型
    public static final String PLATE_TYPE = "PlateType";
    // 车辆类型
    public static final String VEHICLE_TYPE = "VehicleType";
    // 车轴数
    public static final String VEHICLE_AXLE_NUM = "VehicleAxleNum";
    // 车辆使用性质
    public static final String VEHICLE_USE_NATURE = "VehicleUseNature";

    // 是否
    public static final String YES_OR_NO = "YesOrNo";

    // 车辆颜色类型
    public static final String VehicleColorType = "VehicleColorType";

    //行业类型
    public static final String VehicleIndustryType = "VehicleIndustryType";


    /**
     * 车辆定位-交易类型
     */
    public static final String BD_TRADE_TYPE = "bd_trade_type";

    /**
     * 车辆定位-车牌起始字母，车牌类型
     */
    public static final String BD_CAR_MARK_TYPE = "bd_car_mark_type";

    /**
     * 终端使用状态
     */
    public static final String BD_TERMINAL_TYPE = "bd_terminal_type";

    /**
     * 车辆定位审核状态
     */
    public static final String BD_CAR_EXAMINE_STATUS_TYPE = "bd_car_examine_status_type";

    /**
     * 车辆报警类型
     */
    public static final String BD_ALARM_TYPE = "bd_alarm_type";

    /**
     * 车辆定位-购买类型
     */
    public static final String BD_CAR_BUY_TYPE = "bd_car_buy_type";
    /**
     * 车辆定位-业主类型
     */
    public static final String BD_CAR_OWNER_TYPE = "bd_car_owner_type";

    /**
     * 车辆定位-告警处置类型
     */
    public static final String BD_ALARM_AS_TYPE = "bd_alarm_as_type";

    /**
     * 车辆定位-卡号运营商
     */
    public static final String BD_SIM_CAR_TYPE = "bd_sim_car_type";

    //    2.船舶种类
    public static final String SHIP_TYPE = "ShipType";

    //3.车辆长度类型
    public static final String MT_TRUCK_LENGTH_TYPE = "MtVehicleLengthType";

    //4.装货方式
    public static final String MT_HANDLING_MODE = "MtHandlingMode";


    //5.包车类型
    public static final String MT_APPOINT_FLAG = "MtAppointFlag";


    /**
     * 运输类型
     */
    public static final String MT_TRANSPORT_TYPE = "MtTransportType";

    /**
     * 匹配的车辆类型
     */
    public static final String MT_MATCH_VEHICLE_TYPE = "MtMatchVehicleType";


    /**
     * 匹配的船舶类型
     */
    public static final String MT_MATCH_SHIP_TYPE = "MtMatchShipType";


    /**
     * 计费方式
     */
    public static final String MT_BILLING_TYPE = "MtBillingType";


    /**
     * 结算权限
     */
    public static final String MT_SETTLE_AUTH = "MtSettleAuth";


    /**
     * 可见状态
     */
    public static final String MT_VISIBLE_STATUS = "MtVisibleStatus";


    /**
     * 船舶标记字典
     */
    public static final String MT_CARGO_MATCH_STATUS = "MtCargoMatchStatus";


    /**
     * 联运标记字典
     */
    public static final String MT_ALL_TRANSPORT_FLAG = "MtAllTransportFlag";

    /**
     * 交易类型
     */
    public static final String MT_TRANSACTION_TYPE = "MtTransactionType";
    /**
     * 体积单位
     */
    public static final String MT_VOLUME_UNIT = "MtVolumeUnit";

    /**
     * 货物状态
     */
    public static final String MT_CARGO_STATUS = "MtCargoStatus";

    /**
     * 结算方式
     */
    public static final String MT_SETTLE_TYPE = "MtSettleType";

    /**
     * 支付方式
     */
    public static final String MT_PAY_METHOD = "MtPayMethod";

    /**
     * 挂失类型
     */
    public static final String MT_LOSS_TYPE = "MtLossType";

    /**
     * 联运保险类型
     */
    public static final String MT_INSURE_TYPE = "MtInsureType";

    /**
     * 消息主题类型二级字典
     */
    public static final String STATION_MSG_SUB_TYPE = "MtStationMsgSubType";

    /**
     * 信用码配置
     */
    public static final String CDT_COMPANY_CODE = "CdtCompanyCode";



    // 贷款车辆品牌

    public static final String LOAN_VEHICLE_BRAND = "LoanVehicleBrand";
    /**
     * 订单支付方式
     */
    public static final String VEHICLE_ORDER_PAYMENT_TYPE = "VEHICLE_ORDER_PAYMENT_TYPE";

    /**
     * Like every constant here, these values are the storage keys passed as dictName or key. A
     * constant must match the key its dictionary JSON was stored under, or lookups return empty
     * results.
     */
    public static final String LOAN_TERM_TYPE = "LoanTermType";//贷款期限字典
    public static final String LOAN_TRACTOR_TYPE = "LoanTractorType";//车头字典
    public static final String LOAN_TRAILER_TYPE = "LoanTrailerType";//挂车类型
    public static final String LOAN_REPAYMENT_TYPE = "LoanRepaymentType";//还款状态
    public static final String LOAN_REPAYMENT_CHANNEL = "LoanRepaymentChannel";//还款方式

    public static final String CMDT_STATUS = "CmdtStatus";

    public static final String EMC_RELATION_TYPE = "EmcRelationType";//紧急联系人关系字典


}
