/*
 * Holds static host tables and resource paths for the app's several package builds. Six parallel
 * arrays share one index per environment, and initHosts picks that index. It copies the API and
 * file entries into currentApiHost and currentFileHost, which getHostByType and isDefaultApiHost
 * then read. Agreement and image paths are built once at class initialization, in textual order,
 * from the directory fields and getImageBasePath, which switches on the running package name.
 */
package app.net.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

/**
 * API全局URL
 */
public class AppConfig {

    /**
     * 当前请求地址
     */
    public static String currentApiHost;
    /**
     * 当前图片服务器地址
     */
    public static String currentFileHost;

    /**
     * 可切换的请求服务器地址，下标0为正式环境
     */
    public static String[] apiHosts = {
            getDefaultApiHost(),
            "http://apis.freight-test.example/",
            "http://gateway-test.freight-dev.example/",
            "http://192.168.4.16:8445/",
            "http://apis.freight-pre.example/"
    };

    /**
     * 可切换的图片服务器地址，下标0为正式环境
     */
    public static String[] fileHosts = {
            "https://file.freight.example/",
            "http://file.freight-test.example/",
            "http://file.freight-test.example/",
            "http://file.freight-test.example/",
            "http://file.freight-pre.example/"
    };

    /**
     * 可切换的webSocket服务器地址
     */
    public static String[] webSocketUrls = {
            "ws://webpush.freight-dev.example/ws",
            "ws://webpush.freight-test.example/ws",
            "ws://webpush.freight-dev.example/ws",
            "ws://webpush.freight-dev.example/ws",
            "ws://webpush.freight-dev.example/ws",
    };

    /**
     * 推流rtmp地址
     */
    public static String[] rtmpLiveUrls = {
            "rtmp://203.0.113.10:31935/live/",
            "rtmp://203.0.113.10:21936/live/",
            "rtmp://203.0.113.10:21936/live/",
            "rtmp://203.0.113.10:21936/live/",
            "rtmp://203.0.113.10:21936/live/"
    };

    /**
     * 录像存储rtmp地址
     */
    public static String[] rtmpBackUrls = {
            "rtmp://203.0.113.10:31935/back/",
            "rtmp://203.0.113.10:21936/back/",
            "rtmp://203.0.113.10:21936/back/",
            "rtmp://203.0.113.10:21936/back/",
            "rtmp://203.0.113.10:21936/back/"
    };

    /**
     * 视频服务地址
     */
    public static String[] videoUrls = {
            "https://bdfile.freight.example:31117/video/",
            "https://test.freight.example/beidouvideo/video/",
            "https://test.freight.example/beidouvideo/video/",
            "https://test.freight.example/beidouvideo/video/",
            "https://test.freight.example/beidouvideo/video/"
    };

    /**
     * 图片存储路径
     */
    public static String imageDirectory = "shilitu/";
    /**
     * 协议存储路径
     */
    public static String agreementDirectory = "agreement/";
    // ############################## 协议
    /**
     * 汽运会员协议
     */
    public static final String driverMembershipAgreement = AppConfig.agreementDirectory + "07DriverMembershipAgreement.html";
    /**
     * 车主会员协议
     */
    public static final String carOwnerMembershipAgreement = AppConfig.agreementDirectory + "05CarOwnerMembershipAgreement.html";
    /**
     * 物流企业会员协议
     */
    public static final String logisticsMembershipAgreement = AppConfig.agreementDirectory + "06LogisticsCompanyMembershipAgreement.html";
    /**
     * 货运会员协议
     */
    public static final String cargoMembershipAgreement = AppConfig.agreementDirectory + "04CargoMembershipAgreement.html";
    /**
     * 船东会员协议
     */
    public static final String shipownerMembershipAgreement = AppConfig.agreementDirectory + "09ShipownerMembershipAgreement.html";
    /**
     * 服务协议
     */
    public static final String serviceAgreement = AppConfig.agreementDirectory + "01ServiceAgreement.html";
    /**
     * 货运会员协议（与cargoMembershipAgreement相同）
     */
    public static final String cargoMembershipAgreementCopy = AppConfig.agreementDirectory + "04CargoMembershipAgreement.html";
    /**
     * 个人信息保护政策
     */
    public static final String privacyPolicyAgreement = AppConfig.agreementDirectory + "02PrivacyPolicy.html";

    /**
     * 船员会员协议
     */
    public static final String shipMembersMembershipAgreement = AppConfig.agreementDirectory + "10ShipMembersMembershipAgreement.html";

    /**
     * 劳动合同
     */
    public static final String employmentContract = AppConfig.agreementDirectory + "15EmploymentContract.html";

    /**
     * 北斗会员协议（车主版不使用）
     */
    public static final String beidouMembershipAgreement = AppConfig.agreementDirectory + "BeidouMembershipAgreement.html";
    /**
     * 买家会员协议（车主版不使用）
     */
    public static final String buyerMembershipAgreement = AppConfig.agreementDirectory + "BuyerMembershipAgreement.html";
    /**
     * 大宗平台会员协议（车主版不使用）
     */
    public static final String dazongMembershipAgreement = AppConfig.agreementDirectory + "DazongMembershipAgreement.html";
    /**
     * 默认会员协议（车主版不使用）
     */
    public static final String defaultMembershipAgreement = AppConfig.agreementDirectory + "MembershipAgreement.html";


    // ############################## 图片类
    /**
     * 银行卡图片地址
     */
    public static final String bankCardImage = getImageBasePath() + "yhk.png";
    /**
     * 开户许可证图片地址
     */
    public static final String bankAccountLicenseImage = getImageBasePath() + "khxk.png";
    /**
     * 开票资质图片地址
     */
    public static final String invoiceQualificationImage = getImageBasePath() + "kppz.png";
    /**
     * 驾驶证图片地址
     */
    public static final String drivingLicenseImage = getImageBasePath() + "jsz.png";
    /**
     * 从业资格证图片地址
     */
    public static final String practitionerQualificationImage = getImageBasePath() + "cyzg.png";
    /**
     * 营业执照图片地址
     */
    public static final String businessLicenseImage = getImageBasePath() + "yyzz.png";
    /**
     * 身份证正面
     */
    public static final String idCardFrontImage = getImageBasePath() + "sfz_z.png";
    /**
     * 身份证反面
     */
    public static final String idCardBackImage = getImageBasePath() + "sfz_f.png";
    /**
     * 公司授权书
     */
    public static final String companyQualificationImage = getImageBasePath() + "gssqs.png";

    static {
        // 以下路径只计算，不保存
        String cbzpImage = getImageBasePath() + "cbzp.png";
        String gjzsImage = getImageBasePath() + "gjzs.png";
        String yyzImage = getImageBasePath() + "yyz.png";
        String syqzImage = getImageBasePath() + "syqz.png";
    }

    /**
     * 车辆照片
     */
    public static final String vehiclePhotoImage = getImageBasePath() + "clzp.png";
    /**
     * 行驶证正面
     */
    public static final String drivingPermitFrontImage = getImageBasePath() + "xsz_z.png";
    /**
     * 行驶证反面
     */
    public static final String drivingPermitBackImage = getImageBasePath() + "xsz_f.png";
    /**
     * 与drivingPermitFrontImage相同的图片
     */
    public static final String transportPermitFrontImage = getImageBasePath() + "xsz_z.png";
    /**
     * 与drivingPermitBackImage相同的图片
     */
    public static final String transportPermitBackImage = getImageBasePath() + "xsz_f.png";
    /**
     * 道路运输许可证
     */
    public static final String roadTransportImage1 = getImageBasePath() + "dlys1.png";
    /**
     * 道路运输许可证
     */
    public static final String roadTransportImage2 = getImageBasePath() + "dlys2.png";

    //=================

    public static final String driverPhotoImage = getImageBasePath() + "xhzp.png";
    /**
     * Computed once at class initialization, so the running package fixes the subfolder; changing
     * imageDirectory afterwards leaves these values unchanged.
     */
    public static final String zzydImage = getImageBasePath() + "zzyd.png";
    public static final String zhzpImage = getImageBasePath() + "zhzp.png";
    public static final String zxbgImage = getImageBasePath() + "zxbg.png";

    /**
     * 根据不同的APP，获取不同图片路径
     */
    public static String getImageBasePath() {
        // Each branch calls getAppPackageName again. The vehicle package and any unrecognized
        // package both get the che subfolder; the cargo package, for example, yields shilitu/huo/.
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            return imageDirectory + "che/";
        } else if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
            return imageDirectory + "huo/";
        } else if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            return imageDirectory + "chuan/";
        } else {
            return imageDirectory + "che/";
        }
    }

    /**
     * 获取Host，仅type为1时返回当前请求地址
     */
    public static String getHostByType(int type) {
        // Every type other than 1 yields an empty string; type 1 yields currentApiHost, which
        // stays null until something assigns it.
        return type != 1 ? "" : currentApiHost;
    }

    /**
     * 根据不同的APP，获取不同平台服务器地址
     *
     * @return 服务器地址
     */
    public static String getDefaultApiHost() {
        // Runs during class initialization because apiHosts[0] is built from it. The vehicle,
        // cargo and ship packages and any unrecognized package share one host; three other
        // packages each get their own.
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            return "https://mt.freight.example/apis/";
        } else if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
            return "https://mt.freight.example/apis/";
        } else if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            return "https://mt.freight.example/apis/";
        } else if ("com.hlyt.zyjh".equals(AppUtils.getAppPackageName())) {
            return "https://hyw.freight.example/apis/";
        } else if ("com.hlyt.beidou".equals(AppUtils.getAppPackageName())) {
            return "https://beidou.freight.example/apis/";
        } else if ("com.dorrotor.dazong".equals(AppUtils.getAppPackageName())) {
            return "https://jy.freight.example/apis/";
        } else {
            return "https://mt.freight.example/apis/";
        }
    }

    /**
     * 设置当前服务器地址
     */
    public static void initHosts() {
        // Debug builds use the host saved under key host in the api MMKV store when it is
        // non-empty, and index 1 otherwise; release builds always use index 0.
        if (AppUtils.isAppDebug()) {
            String host = MMKVHelper.getInstance("api").getString("host");
            if (!TextUtils.isEmpty(host)) {
                currentApiHost = host;
                // The match is by exact string, trailing slash included. With no match,
                // currentFileHost keeps its previous value; with duplicate entries the later index
                // wins, since the loop does not stop early.
                for (int i = 0; i < apiHosts.length; i++) {
                    if (currentApiHost.equals(apiHosts[i])) {
                        currentFileHost = fileHosts[i];
                        String webSocketUrl = webSocketUrls[i];
                        String rtmpBackUrl = rtmpBackUrls[i];
                        String videoUrl = videoUrls[i];
                        String rtmpLiveUrl = rtmpLiveUrls[i];
                    }
                }
                // Returns here so the default index below does not overwrite the stored host.
                return;
            }
            // Index 1 is the first entry after the production one in each table.
            currentApiHost = apiHosts[1];
            currentFileHost = fileHosts[1];
            String webSocketUrl = webSocketUrls[1];
            String rtmpBackUrl = rtmpBackUrls[1];
            String videoUrl = videoUrls[1];
            String rtmpLiveUrl = rtmpLiveUrls[1];
            return;
        }
        currentApiHost = apiHosts[0];
        currentFileHost = fileHosts[0];
        String webSocketUrl = webSocketUrls[0];
        String rtmpBackUrl = rtmpBackUrls[0];
        String videoUrl = videoUrls[0];
        String rtmpLiveUrl = rtmpLiveUrls[0];
    }

    public static boolean isDefaultApiHost() {
        // Needs initHosts to have run first, since a null currentApiHost throws
        // NullPointerException here; the comparison is against the package-specific default host.
        return currentApiHost.equals(apiHosts[0]);
    }

    /**
     * 是否正式版本：非debug包即为正式版本
     */
    public static boolean isRelease() {
        return !AppUtils.isAppDebug();
    }

    /**
     * 签署合同时是否必须填写短信验证码，正式版本必须填写
     */
    public static boolean isCodeRequired() {
        // Depends only on the build type, so a debug build pointed at the production host still
        // does not require the code.
        return isRelease();
    }
}
