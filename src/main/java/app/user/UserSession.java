/*
 * Static holder for the signed-in session and for app-wide helpers. The login credential and the
 * user profile live both in public static fields and as JSON strings in the "userModule" MMKV
 * store, and storage is read only while the matching field is null. The save methods write storage
 * first and then the field, and logout removes the stored credential and clears both fields.
 * Injected CustomConstants supply the system id, the face SDK license values and the resource
 * salt, so setConstants must run before any of those getters, which otherwise throw
 * NullPointerException. The class also builds Base64 request values and starts camera capture for
 * OCR after a runtime permission request.
 */
package app.user;

import android.content.Intent;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.baselibrary.BaseApplication;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.user.model.LoginInfo;
import com.dorrotor.hlbaselibrary.user.model.UserInfo;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.constants.CustomConstants;

public class UserSession {

  //会话相关的
  public static LoginInfo loginInfo; //用户登录凭证
  /**
   * In-memory profile, checked first by getUserInfo, set by saveUserInfo and cleared by logout.
   */
  public static UserInfo userInfo;

  //相关常量
  public static CustomConstants constants; //需要注入的常量

  /**
   * 将一个字符串转为Base64
   */
  public static String encodeBase64(String s) {
    // Base64.DEFAULT wraps its output every 76 characters and ends with a newline. The trim below
    // drops only leading and trailing whitespace, so longer input keeps its inner newlines.
    // Example: "abc" encodes to "YWJj\n" and is returned as "YWJj".
    String base64 = Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    base64 = base64.trim();
    return base64;
  }

  /**
   * 构建deviceInfo
   */
  public static String buildDeviceInfo() {
    JSONObject jsonObject = new JSONObject();
    // If a put throws, the exception is printed and the object built so far is still encoded and
    // returned.
    try {
      jsonObject.put("deviceId", DeviceUtils.getUniqueDeviceId());
      jsonObject.put("manufacturer",
          DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
      jsonObject.put("systemType", "Android");
      jsonObject.put("systemVersion", DeviceUtils.getSDKVersionName());
      jsonObject.put("appVersion", AppUtils.getAppVersionName());
      // Longitude and latitude are sent as 0 every time.
      jsonObject.put("longitude", 0);
      jsonObject.put("latitude", 0);
      jsonObject.put("channel", "app"); //写死了
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Strips the inner line breaks that encodeBase64 leaves in output longer than 76 characters
    // (input over 57 bytes), so the value fits on a single line.
    return encodeBase64(jsonObject.toString()).replaceAll("\n", "");
  }

  public static String getFaceSdkLicenseId() {
    // Throws instead of returning null when setConstants has not run; the other constant getters
    // use the same check.
    if (constants == null) {
      throw new NullPointerException("Inject customConstant before getFaceSDKLicenseId");
    } else {
      return constants.getFaceSdkLicenseId();
    }
  }

  public static String getFaceSdkLicenseName() {
    if (constants == null) {
      throw new NullPointerException("Inject customConstant before getFaceSDKLicenseName");
    } else {
      return constants.getFaceSdkLicenseName();
    }
  }

  /**
   * 获取当前用户的登录凭证
   */
  public static LoginInfo getLoginInfo() {
    // The cached field wins. Otherwise the stored JSON is parsed but not assigned back, so every
    // call made while the field is null reads and parses storage again.
    if (loginInfo != null) {
      return loginInfo;
    }
    String loginInfoText = MMKVHelper.getInstance("userModule").getString("loginInfo");
    return GsonUtils.fromJson(loginInfoText, LoginInfo.class);
  }

  /**
   * 获取上次登录的方式
   */
  public static int getLoginType() {
    // Returns 0 when no login type was ever saved.
    return MMKVHelper.getInstance("userModule").getInt("loginType", 0);
  }

  /**
   * 获取token
   */
  public static String getResourceString() {
    // The token is the injected salt followed by an MD5 digest of a fixed string, then Base64
    // encoded. Unlike buildDeviceInfo, it keeps any inner newlines from the encoding.
    if (constants == null) {
      throw new NullPointerException("Inject customConstant before getResourceString");
    }

    // 自定义的密钥 + 固定字符串的MD5
    String cacheHeaderToken = constants.getResourceSalt() + MD5Util.EncodeByMD5(
        "RESOURCE_SECRET_PLACEHOLDER");
    return encodeBase64(cacheHeaderToken);
  }

  /**
   * get the injected systemId
   */
  public static String getSystemId() {
    if (constants == null) {
      throw new NullPointerException("Inject customConstant before getSystemId");
    } else {
      return constants.getSystemId();
    }
  }

  /**
   * 获取当前用户信息
   */
  public static UserInfo getUserInfo() {
    // Same lookup as getLoginInfo: the field if set, otherwise a fresh parse of the stored JSON
    // that is not cached.
    if (userInfo != null) {
      return userInfo;
    }
    String userInfoStr = MMKVHelper.getInstance("userModule").getString("userInfo");
    return GsonUtils.fromJson(userInfoStr, UserInfo.class);
  }

  /**
   * 启动证件拍摄
   */
  public static void launchCertificateCamera() {
    // The capture screen opens only from onGranted, after the camera permission request succeeds.
    PermissionUtils.permission(PermissionConstants.CAMERA)
        .callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            // Uses whichever activity is on top when the permission is granted; that activity also
            // receives the result.
            Intent intent = new Intent(ActivityUtils.getTopActivity(), CameraActivity.class);
            // 设置临时保存文件
            intent.putExtra("outputFilePath",
                new File(BaseApplication.getInstance().getCacheDir(), "pic.jpg").getAbsolutePath());
            // 设置是否使用原生裁边
            intent.putExtra("nativeEnable", true);
            // 设置是否开启本地质量控制
            intent.putExtra("nativeToken",
                OCR.getInstance(BaseApplication.getInstance().getApplicationContext())
                    .getLicense());
            // 是否开启自动裁切
            intent.putExtra("nativeEnableManual", false);
            // 设置拍摄类型
            intent.putExtra("contentType", "frame");
            // All three launchers share the output file pic.jpg in the cache directory and request
            // code 0x111. Each capture overwrites the previous file, and the receiving activity
            // cannot tell the launchers apart by request code.
            ActivityUtils.getTopActivity().startActivityForResult(intent, 0x111);
          }

          @Override
          public void onDenied() {
            // A denial only shows a short toast; nothing is launched or reported back.
            ToastUtils.showShort("\u8bf7\u6253\u5f00\u76f8\u673a\u6743\u9650\u4ee5\u5141\u8bb8\u62cd\u6444\u8bc1\u4ef6");
          }
        })
        .request();
  }

  /**
   * 启动银行卡拍摄
   */
  public static void launchBankCardCamera() {
    // Same flow as launchCertificateCamera, differing only in the contentType value and the denial
    // message.
    PermissionUtils.permission(PermissionConstants.CAMERA)
        .callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            Intent intent = new Intent(ActivityUtils.getTopActivity(), CameraActivity.class);
            // 设置临时保存文件
            intent.putExtra("outputFilePath",
                new File(BaseApplication.getInstance().getCacheDir(), "pic.jpg").getAbsolutePath());
            // 设置是否使用原生裁边
            intent.putExtra("nativeEnable", true);
            // 设置是否开启本地质量控制
            intent.putExtra("nativeToken",
                OCR.getInstance(BaseApplication.getInstance().getApplicationContext())
                    .getLicense());
            // 是否开启自动裁切
            intent.putExtra("nativeEnableManual", false);
            // 设置拍摄类型
            intent.putExtra("contentType",
                "bankCard");
            ActivityUtils.getTopActivity().startActivityForResult(intent, 0x111);
          }

          @Override
          public void onDenied() {
            ToastUtils.showShort("\u8bf7\u6253\u5f00\u76f8\u673a\u6743\u9650\u4ee5\u5141\u8bb8\u62cd\u6444\u94f6\u884c\u5361");
          }
        })
        .request();
  }

  /**
   * 启动身份证拍摄
   *
   * @param isFront 是否拍正面
   */
  public static void launchIdCardCamera(boolean isFront) {
    // Same flow again: isFront picks the contentType, so true sends "IDCardFront" and false sends
    // "IDCardBack".
    PermissionUtils.permission(PermissionConstants.CAMERA)
        .callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            Intent intent = new Intent(ActivityUtils.getTopActivity(), CameraActivity.class);
            // 设置临时保存文件
            intent.putExtra("outputFilePath",
                new File(BaseApplication.getInstance().getCacheDir(), "pic.jpg").getAbsolutePath());
            // 设置是否使用原生裁边
            intent.putExtra("nativeEnable", true);
            // 设置是否开启本地质量控制
            intent.putExtra("nativeToken",
                OCR.getInstance(BaseApplication.getInstance()).getLicense());
            // 是否开启自动裁切
            intent.putExtra("nativeEnableManual", false);
            // 设置拍摄类型
            intent.putExtra("contentType",
                isFront ? "IDCardFront"
                    : "IDCardBack");
            ActivityUtils.getTopActivity().startActivityForResult(intent, 0x111);
          }

          @Override
          public void onDenied() {
            ToastUtils.showShort("\u8bf7\u6253\u5f00\u76f8\u673a\u6743\u9650\u4ee5\u5141\u8bb8\u62cd\u6444\u8eab\u4efd\u8bc1");
          }
        })
        .request();
  }

  /**
   * 判断用户是否已经登录
   */
  public static boolean isLoggedIn() {
    // True when the in-memory credential is set or the stored JSON parses to a non-null LoginInfo.
    return getLoginInfo() != null;
  }

  /**
   * Inject custom constant
   */
  public static void setConstants(CustomConstants customConstants) {
    // Replaces any earlier constants; passing null makes the constant getters throw again.
    constants = customConstants;
  }

  /**
   * 退出登录，移除登录凭证
   */
  public static void logout() {
    // Only the credential key is removed. The userInfo, loginType, userPhone, userName and
    // password entries stay in storage.
    MMKVHelper.getInstance("userModule").remove("loginInfo");
    loginInfo = null;
    userInfo = null;
  }

  /**
   * 保存用户登录凭证
   */
  public static void saveLoginInfo(@NonNull LoginInfo loginInfo) {
    // Storage is written before the field, so after a process restart getLoginInfo reloads the
    // same credential from storage.
    MMKVHelper.getInstance("userModule").put("loginInfo", GsonUtils.toJson(loginInfo));
    UserSession.loginInfo = loginInfo;
  }

  /**
   * 保存用户登录凭证和手机号
   */
  public static void saveLoginInfoWithPhone(@NonNull LoginInfo loginInfo, String phone) {
    MMKVHelper.getInstance("userModule").put("loginInfo", GsonUtils.toJson(loginInfo));
    // The phone number is only stored; no method in this class reads it back.
    MMKVHelper.getInstance("userModule").put("userPhone", phone);
    UserSession.loginInfo = loginInfo;
  }

  /**
   * 保存用户登录凭证、用户名和密码
   */
  public static void saveLoginInfoWithCredentials(@NonNull LoginInfo loginInfo, String userName,
      String password) {
    // Name and password go under their own keys, and only loginInfo is cached in memory.
    MMKVHelper.getInstance("userModule").put("loginInfo", GsonUtils.toJson(loginInfo));
    MMKVHelper.getInstance("userModule").put("userName", userName);
    MMKVHelper.getInstance("userModule").put("password", password);
    UserSession.loginInfo = loginInfo;
  }

  /**
   * 保存登录方式
   */
  public static void saveLoginType(int loginType) {
    // Read back by getLoginType, which defaults to 0.
    MMKVHelper.getInstance("userModule").put("loginType", loginType);
  }

  /**
   * 保存用户信息
   */
  public static void saveUserInfo(UserInfo userInfo) {
    // Persists the profile and then caches it, so getUserInfo returns this same object without
    // reading storage.
    MMKVHelper.getInstance("userModule").put("userInfo", GsonUtils.toJson(userInfo));
    UserSession.userInfo = userInfo;
  }
}
