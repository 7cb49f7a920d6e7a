/*
 * Declares the backend endpoints as a Retrofit interface; ApiManager builds the implementation and
 * callers reach it through ApiManager.getService(). Each annotation gives the HTTP verb and a path
 * relative to the client's base URL, and each parameter becomes a query string entry (@Query,
 * @QueryMap), a serialized body (@Body) or a multipart part (@Part). Every method except
 * refreshLoginToken returns an RxJava Observable, so nothing is sent until something subscribes.
 * Every reply is wrapped in CommonResponse, whose type argument tells the converter how to parse
 * the payload; a raw CommonResponse leaves it untyped.
 */
package app.net.api;

import com.dorrotor.hlbaselibrary.certification.model.request.CompanyCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.request.IndividualCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.result.DetailUserInfo;
import com.dorrotor.hlbaselibrary.model.CarBean;
import com.dorrotor.hlbaselibrary.model.CashierResult;
import com.dorrotor.hlbaselibrary.model.UpdateBean;
import com.dorrotor.hlbaselibrary.model.request.ActivityRequest;
import com.dorrotor.hlbaselibrary.model.request.AddBankCardRequest;
import com.dorrotor.hlbaselibrary.model.request.AddBillingInfoRequest;
import com.dorrotor.hlbaselibrary.model.request.AppVersionRequest;
import com.dorrotor.hlbaselibrary.model.request.BankRequest;
import com.dorrotor.hlbaselibrary.model.request.DriverRequest;
import com.dorrotor.hlbaselibrary.model.request.OwnerRequest;
import com.dorrotor.hlbaselibrary.model.request.PoliceVerifyRequest;
import com.dorrotor.hlbaselibrary.model.request.ReceivingAddressRequest;
import com.dorrotor.hlbaselibrary.model.request.RegisterCarOwnerRequest;
import com.dorrotor.hlbaselibrary.model.result.ActivityResult;
import com.dorrotor.hlbaselibrary.model.result.AddBankCardResult;
import com.dorrotor.hlbaselibrary.model.result.AddCarByOwnerRequest;
import com.dorrotor.hlbaselibrary.model.result.AddressBeanExternal;
import com.dorrotor.hlbaselibrary.model.result.BackIdentityResult;
import com.dorrotor.hlbaselibrary.model.result.BankCardListResult;
import com.dorrotor.hlbaselibrary.model.result.BankCardResult;
import com.dorrotor.hlbaselibrary.model.result.BankResult;
import com.dorrotor.hlbaselibrary.model.result.BillingInfoListResult;
import com.dorrotor.hlbaselibrary.model.result.BusinessLicensePicResult;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DetailInfo;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.DriverIdentifyResult;
import com.dorrotor.hlbaselibrary.model.result.DrivingLicenseIdentity;
import com.dorrotor.hlbaselibrary.model.result.DrivingLicenseIdentityBack;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.FrontIdentityResult;
import com.dorrotor.hlbaselibrary.model.result.GraphicResult;
import com.dorrotor.hlbaselibrary.model.result.LatestDriverResult;
import com.dorrotor.hlbaselibrary.model.result.PayAcctResult;
import com.dorrotor.hlbaselibrary.model.result.PersonCreditResult;
import com.dorrotor.hlbaselibrary.model.result.ReceivingAddressResult;
import com.dorrotor.hlbaselibrary.model.result.RegisterCodeResult;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.hlbaselibrary.user.model.LoginInfo;
import com.dorrotor.hlbaselibrary.user.model.UserInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Api service.
 *
 */
public interface ApiService {

    /**
     * The login fields go as query parameters on a GET, one key per map entry, so no request body
     * is sent.
     */
    @GET("auth/login")
    Observable<CommonResponse<LoginInfo>> login(@QueryMap Map<String, String> options);

    /**
     * Returns a Call rather than an Observable so TokenAuthenticator can execute it synchronously
     * on OkHttp's thread while handling a 401 and read the new LoginInfo at once.
     */
    @GET("auth/login/refreshToken")
    retrofit2.Call<CommonResponse<LoginInfo>> refreshLoginToken(@Query("refreshToken") String refreshToken);

    /**
     * Shares its path with getUserDetail; only the payload type differs, so here the same reply is
     * parsed into DetailUserInfo.
     */
    @GET("userinfo/current/userinfo/detail/get")
    Observable<CommonResponse<DetailUserInfo>> getCurrentUserDetail();

    /**
     * Parses the reply from the same path as getCurrentUserDetail into UserInfo instead.
     */
    @GET("userinfo/current/userinfo/detail/get")
    Observable<CommonResponse<UserInfo>> getUserDetail();

    //USER-INFO MODULE
    @POST("userinfo/user/setting/authz/password/mod")
    Observable<CommonResponse<Boolean>> modifyPassword(@Body Map options);

    /**
     * The mobile number travels as a query parameter; the payload is DetailInfo, the same type
     * that matchVehicleOwner and getCurrentProofreadData return.
     */
    @GET("vehicle/vc/proofread/vehicle/owner/match/by/mobile")
    Observable<CommonResponse<DetailInfo>> getOwnerMatchByMobile(@Query("mobile") String mobile);

    /**
     * The raw Map body is serialized with whatever keys the caller puts in it, and the payload is
     * parsed as a String.
     */
    @POST("userinfo/user/setting/authz/code/req")
    Observable<CommonResponse<String>> requestAuthzCode(@Body Map map);

    /**
     * A raw CommonResponse, so the subscriber gets the status wrapper without a typed payload.
     */
    @POST("userinfo/open/user/register/submit")
    Observable<CommonResponse> submitRegistration(@Body Map<String,String> map);

    /**
     * Yields a RegisterCodeResult, the same payload type as requestVerifyCode and
     * requestMobileBindCode.
     */
    @POST("userinfo/open/user/register/verify/code/req")
    Observable<CommonResponse<RegisterCodeResult>> requestRegisterVerifyCode(@Body Map<String,String> map);

    /**
     * The open-path twin of getDictionaryOptions; entryCodes and tenantId are both sent as query
     * strings.
     */
    @GET("baseserve/open/dict/item/valid/options/get")
    Observable<CommonResponse<List<DictionaryResult>>> getOpenDictionaryOptions(@Query("entryCodes") String entryCodes,
                                                                                @Query("tenantId") String tenantId);

    /**
     * Height and width are taken as strings and appended unchanged as query parameters.
     */
    @GET("baseserve/open/captcha/slide/image/get")
    Observable<CommonResponse<GraphicResult>> getSlideCaptchaImage(@Query("height") String height,
                                                                   @Query("width") String width);

    /**
     * Sends requestId with the x and y values as query parameters; the Boolean payload carries the
     * outcome of the check.
     */
    @GET("baseserve/open/captcha/slide/image/check")
    Observable<CommonResponse<Boolean>> checkSlideCaptcha(@Query("requestId") String requestId,
                                                          @Query("x") String x,
                                                          @Query("y") String y);

    /**
     * phone, requestId and type all go in the query string; type is the only int and is written as
     * its decimal text.
     */
    @GET("system/open/sendMessage")
    Observable<CommonResponse<String>> sendMessage(@Query("phone") String phone,
                                                   @Query("requestId") String requestId,
                                                   @Query("type") int type);

    /**
     * The request object becomes the body through the configured converter; only the status
     * wrapper comes back.
     */
    @POST("userinfo/personal/realname/submit")
    Observable<CommonResponse> submitPersonalCertification(@Body IndividualCertificationRequest request);

    /**
     * Same shape as submitPersonalCertification but with a CompanyCertificationRequest as the
     * body.
     */
    @POST("userinfo/enterprise/realname/submit")
    Observable<CommonResponse> submitCompanyCertification(@Body CompanyCertificationRequest request);

    /**
     * Posts a Map body like requestAuthzCode, but parses the payload as RegisterCodeResult.
     */
    @POST("userinfo/user/setting/authz/verify/code/req")
    Observable<CommonResponse<RegisterCodeResult>> requestVerifyCode(@Body Map map);

    /**
     * Map body with an untyped reply; callers can only inspect the wrapper's status.
     */
    @POST("userinfo/user/setting/confirm/password/mod")
    Observable<CommonResponse> modifyConfirmPassword(@Body Map map);

    //VISION-OCR MODULE

    /**
     * 身份证正面ocr识别
     */
    @GET("vision/ai/vision-idcard/web/service/frontIdentity")
    Observable<CommonResponse<FrontIdentityResult>> recognizeIdCardFront(@Query("imgFileUrlOrFileId") String fileId,
                                                                         @Query("systemId") String frontBack);

    /**
     * Like recognizeIdCardFront, the image is referenced by URL or file id, and the Java parameter
     * frontBack is sent under the query name systemId.
     */
    @GET("vision/ai/vision-idcard/web/service/backIdentity")
    Observable<CommonResponse<BackIdentityResult>> recognizeIdCardBack(@Query("imgFileUrlOrFileId") String fileId,
                                                                       @Query("systemId") String frontBack);

    /**
     * Same parameter pattern as the ID-card calls, parsed into DrivingLicenseIdentity.
     */
    @GET("vision/ai/vision-vl/web/service/vlFrontIdentify")
    Observable<CommonResponse<DrivingLicenseIdentity>> recognizeDrivingLicenseFront(@Query("imgFileUrlOrFileId") String fileId,
                                                                                    @Query("systemId") String frontBack);


    /**
     * Back side of the same document type as recognizeDrivingLicenseFront, parsed into
     * DrivingLicenseIdentityBack.
     */
    @GET("vision/ai/vision-vl/web/service/vlBackIdentify")
    Observable<CommonResponse<DrivingLicenseIdentityBack>> recognizeDrivingLicenseBack(@Query("imgFileUrlOrFileId") String fileId,
                                                                                       @Query("systemId") String frontBack);

    /**
     * Same fileId and systemId query pair, parsed into DriverIdentifyResult.
     */
    @GET("vision/ai/vision-dl/web/service/identity")
    Observable<CommonResponse<DriverIdentifyResult>> recognizeDriverLicense(@Query("imgFileUrlOrFileId") String fileId,
                                                                            @Query("systemId") String frontBack);

    /**
     * Same query pair, parsed into BusinessLicensePicResult.
     */
    @GET("vision/ai/vision-bl/web/service/identity")
    Observable<CommonResponse<BusinessLicensePicResult>> recognizeBusinessLicense(@Query("imgFileUrlOrFileId") String fileId,
                                                                            @Query("systemId") String frontBack);

    /**
     * Same query pair, parsed into BankCardResult.
     */
    @GET("vision/ai/vision-bc/web/service/identity")
    Observable<CommonResponse<BankCardResult>> recognizeBankCard(@Query("imgFileUrlOrFileId") String fileId,
                                                                              @Query("systemId") String frontBack);

    /**
     * Multipart upload in which the file travels as a body part while the options map is appended
     * to the URL as query parameters, not as further parts.
     */
    @Multipart
    @POST("dfs/open/files/upload")
    Observable<CommonResponse<FileResult>> uploadFileWithParams(@Part MultipartBody.Part rootFile, @QueryMap Map<String, Object> options);

    /**
     * 修改所有者信息
     */
    @POST("vehicle/vc/proofread/vehicle/owner/mod")
    Observable<CommonResponse> modifyOwnerCertification(@Body IndividualCertificationRequest request);

    /**
     * Posts a RegisterCarOwnerRequest body and returns only the untyped wrapper.
     */
    @POST("vehicle/vc/proofread/vehicle/owner/register")
    Observable<CommonResponse> registerCarOwner(@Body RegisterCarOwnerRequest request);

    /**
     * Shares the OwnerRequest body type with applyEnterpriseOwnerRegister; the two differ only in
     * path.
     */
    @POST("vehicle/owner/per/register/apply")
    Observable<CommonResponse> applyPersonalOwnerRegister(@Body OwnerRequest request);

    /**
     * Same OwnerRequest body as applyPersonalOwnerRegister, posted to the enterprise path.
     */
    @POST("vehicle/owner/ent/register/apply")
    Observable<CommonResponse> applyEnterpriseOwnerRegister(@Body OwnerRequest request);

    /**
     * Takes a raw Map instead of a typed request, so the converter serializes whatever keys the
     * caller supplies.
     */
    @POST("vessel/owner/register/apply")
    Observable<CommonResponse> applyVesselOwnerRegister(@Body Map options);

    /**
     * Posts a DriverRequest, the same body type that authorizeDriver sends.
     */
    @POST("vehicle/driver/register/apply")
    Observable<CommonResponse> applyDriverRegister(@Body DriverRequest request);

    /**
     * The uid is sent as a query parameter; the payload is parsed as LatestDriverResult.
     */
    @GET("vehicle/driver/apply/latest/get/by/uid")
    Observable<CommonResponse<LatestDriverResult>> getLatestDriverApply(@Query("uid") String uid);

    //VEHICLE MODULE
    @POST("mt/mtMember/searchByOwner")
    Observable<CommonResponse<CommonList<CarBean>>> searchCarsByOwner(@Body Map searchParams);

    /**
     * The body type is AddCarByOwnerRequest, imported from the result package rather than the
     * request package.
     */
    @POST("vehicle/vc/proofread/vehicle/info/mod")
    Observable<CommonResponse> modifyVehicleInfo(@Body AddCarByOwnerRequest request);


    //BANK ACCT MODULE
    @POST("userinfo/bank/acct/my/list/search")
    Observable<CommonResponse<CommonList<BankCardListResult.BankCardBean>>> searchBankCards(@Body Map request);

    /**
     * Personal and enterprise cards share AddBankCardRequest and AddBankCardResult; only the path
     * differs.
     */
    @POST("userinfo/bank/acct/my/personal/add")
    Observable<CommonResponse<AddBankCardResult>> addPersonalBankCard(@Body AddBankCardRequest request);

    /**
     * Same body and result types as addPersonalBankCard, sent to the enterprise path.
     */
    @POST("userinfo/bank/acct/my/enterprise/add")
    Observable<CommonResponse<AddBankCardResult>> addEnterpriseBankCard(@Body AddBankCardRequest request);

    /**
     * A POST without a body: the card id goes in the query string as the decimal text of the long.
     */
    @POST("userinfo/bank/acct/default/reset")
    Observable<CommonResponse> resetDefaultBankCard(@Query("id") long id);

    //DRAWEE-INFO MODULE
    @POST("userinfo/drawee/my/list/search")
    Observable<CommonResponse<CommonList<BillingInfoListResult.BillingInfoBean>>> searchBillingInfos(@Body Map request);

    /**
     * Posts an AddBillingInfoRequest and returns only the untyped wrapper.
     */
    @POST("userinfo/drawee/my/add")
    Observable<CommonResponse> addBillingInfo(@Body AddBillingInfoRequest request);

    /**
     * The user id is sent as the userId query parameter, and a single BillingInfoBean is returned
     * rather than a list.
     */
    @GET("userinfo/drawee/by/uid")
    Observable<CommonResponse<BillingInfoListResult.BillingInfoBean>> getBillingInfoByUid(@Query("userId") String userId);

    /**
     * Like resetDefaultBankCard, the id travels in the query string and no body is sent.
     */
    @POST("userinfo/drawee/default/reset")
    Observable<CommonResponse> resetDefaultBillingInfo(@Query("id") long id);


    //CONSIGNEE-ADDRESS MODULE
    @POST("userinfo/consignee/address/my/add")
    Observable<CommonResponse> addReceivingAddress(@Body ReceivingAddressRequest request);

    /**
     * The search criteria are a raw Map body; results come back inside a CommonList of
     * ReceivingAddressResult.
     */
    @POST("userinfo/consignee/address/my/list/search")
    Observable<CommonResponse<CommonList<ReceivingAddressResult>>> searchReceivingAddresses(@Body Map request);

    /**
     * Although this is a POST, the map entries go into the query string, not a body.
     */
    @POST("userinfo/consignee/address/del")
    Observable<CommonResponse> deleteReceivingAddress(@QueryMap Map<String, String> request);

    /**
     * Reuses ReceivingAddressRequest, the body type of addReceivingAddress.
     */
    @POST("userinfo/consignee/address/mod")
    Observable<CommonResponse> modifyReceivingAddress(@Body ReceivingAddressRequest request);

    //DICTIONARY MODULE
    @GET("baseserve/dict/item/valid/options/get")
    Observable<CommonResponse<List<DictionaryResult>>> getDictionaryOptions(@Query("entryCodes") String entryCode,
                                                                            @Query("tenantId") String tenantId);

    /**
     * Takes a singular entryCode, unlike the plural entryCodes of getDictionaryOptions, and parses
     * a list of StumpListDictionaryResult.
     */
    @GET("baseserve/dict/tree/valid/list/get")
    Observable<CommonResponse<List<StumpListDictionaryResult>>> getDictionaryTree(@Query("entryCode") String entryCode);

    //AREA MODULE
    @GET("baseserve/open/area/selector/data/load")
    Observable<CommonResponse<List<AddressBeanExternal>>> loadAreaData();

    /**
     * Same upload path as uploadFileWithParams, but with only the file part and no query
     * parameters.
     */
    @Multipart
    @POST("dfs/open/files/upload")
    Observable<CommonResponse<FileResult>> uploadSingleFile(@Part MultipartBody.Part rootFile);

    /**
     * Posts a Map body; only the status wrapper comes back.
     */
    @POST("vehicle/vc/proofread/vehicle/owner/vercode/check")
    Observable<CommonResponse> checkVerCode(@Body Map options);


    //USER-RESET-PWD
    @GET("system/open/forgotPwd2")
    Observable<CommonResponse> resetPasswordByCode(@Query("phone") String phone,
                                                   @Query("code") String code,
                                                   @Query("pwd") String pwd);

    /**
     * The values go as query parameters named passwod and reqId, and no body is sent.
     */
    @POST("auth/login/resetPwd")
    Observable<CommonResponse> resetPassword(@Query("passwod") String passwod,
                                             @Query("reqId") String reqId);

    /**
     * Posts a raw Map body and returns an untyped wrapper.
     */
    @POST("bdbase/user/addBdPersonalAuth")
    Observable<CommonResponse> addPersonalAuth(@Body Map options);

    /**
     * The payload is a RegisterCodeResult, like the other verification-code requests.
     */
    @POST("userinfo/user/setting/mobile/bind/verify/code/req")
    Observable<CommonResponse<RegisterCodeResult>> requestMobileBindCode(@Body Map request);

    /**
     * Posts a raw Map body; only the status wrapper comes back.
     */
    @POST("userinfo/user/setting/mobile/bind")
    Observable<CommonResponse> bindMobile(@Body Map request);

    /**
     * Posts a raw Map body; only the status wrapper comes back.
     */
    @POST("userinfo/user/face/verified/improving/submit")
    Observable<CommonResponse> submitFaceVerification(@Body Map request);

    /**
     * Parses into UserInfo, the same type as getUserDetail, but from a different path.
     */
    @GET("system/manage/user/getUser")
    Observable<CommonResponse<UserInfo>> getSystemUser();

    /**
     * All three arguments go in the query string of a GET, and the reply is parsed as
     * PersonCreditResult.
     */
    @GET("logink/logink/w/service/queryPersonCreditResponse")
    Observable<CommonResponse<PersonCreditResult>> queryPersonCredit(@Query("countrySubdivisionCode") String countrySubdivisionCode,
                                                                     @Query("identityDocumentNumber") String identityDocumentNumber,
                                                                     @Query("nameOfPerson") String nameOfPerson);

    /**
     * The open path takes a raw Map, while queryManagedActivities takes a typed ActivityRequest;
     * both parse a list of ActivityResult.
     */
    @POST("activity/open/query")
    Observable<CommonResponse<List<ActivityResult>>> queryActivities(@Body Map params);

    /**
     * The manage-path counterpart of queryActivities, with the typed ActivityRequest as its body.
     */
    @POST("activity/manage/query")
    Observable<CommonResponse<List<ActivityResult>>> queryManagedActivities(@Body ActivityRequest params);

    /**
     * Posts an AppVersionRequest, and the payload is parsed as UpdateBean.
     */
    @POST("release/open/app/version/detection")
    Observable<CommonResponse<UpdateBean>> detectAppVersion(@Body AppVersionRequest params);

    //pay account
    @GET("paycenter/web/payAcct/list")
    Observable<CommonResponse<List<PayAcctResult>>> listPayAccounts();

    /**
     * Posts a BankRequest and reads BankResult.Branch items wrapped in a CommonList.
     */
    @POST("paybase/web/cnasp/bank/cnasp/query")
    Observable<CommonResponse<CommonList<BankResult.Branch>>> queryBankBranches(@Body BankRequest request);

    /**
     * web端获取会员基础信息
     */
    @GET("paycenter/web/memBase/isMemInit")
    Observable<CommonResponse<Boolean>> isMemberInitialized();

    /**
     * web端初始化会员基础信息
     */
    @POST("paycenter/web/memBase/baseInfoInit")
    Observable<CommonResponse> initMemberBaseInfo(@Body Map memberMap);

    /**
     * 人管认证
     */
    @POST("vision/open/ai/vision-face/web/service/personVerify")
    Observable<CommonResponse<Integer>> verifyPersonFace(@Body PoliceVerifyRequest request);

    /**
     * The Map body is serialized as given, and the payload is parsed as CashierResult.
     */
    @POST("settle/wake-up/cashier")
    Observable<CommonResponse<CashierResult>> wakeUpCashier(@Body Map request);

    /**
     * Posts a raw Map body; only the status wrapper comes back.
     */
    @POST("settle/confirm/user/payment")
    Observable<CommonResponse> confirmUserPayment(@Body Map request);

    //mtMember
    @POST("vehicle/vc/proofread/vehicle/owner/authz/driver")
    Observable<CommonResponse> authorizeDriver(@Body DriverRequest request);

    /**
     * Posts a raw Map body; only the status wrapper comes back.
     */
    @POST("vehicle/vc/proofread/vehicle/owner/bind")
    Observable<CommonResponse> bindVehicleOwner(@Body Map request);

    /**
     * Posts a raw Map body; only the status wrapper comes back.
     */
    @POST("vehicle/vc/proofread/vehicle/confirm")
    Observable<CommonResponse> confirmVehicleProofread(@Body Map request);

    /**
     * appType goes in the query string, and the payload is RolesAndInfoResult.
     */
    @GET("mt/mtMember/getMember")
    Observable<CommonResponse<RolesAndInfoResult>> getMember(@Query("appType") String appType);

    /**
     * Posts a raw Map body; only the status wrapper comes back.
     */
    @POST("member-jp/open/member/jppt/consignor/regist")
    Observable<CommonResponse> registerConsignor(@Body Map request);

    /**
     * Takes no parameters and returns DetailInfo, the same type as matchVehicleOwner.
     */
    @GET("vehicle/vc/proofread/data/get/by/current")
    Observable<CommonResponse<DetailInfo>> getCurrentProofreadData();

    /**
     * The body-based counterpart of getOwnerMatchByMobile, posting a Map instead of a mobile query
     * parameter.
     */
    @POST("vehicle/vc/proofread/vehicle/owner/match")
    Observable<CommonResponse<DetailInfo>> matchVehicleOwner(@Body Map request);

}
