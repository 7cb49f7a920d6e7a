/*
 * Declares the vehicle module's HTTP endpoints as a Retrofit service interface, grouped by banner
 * comments into transport trajectory reporting, vehicle trade orders, contract generation and
 * signing, loan applications, vehicle information entry, account binding, and rental and
 * authorization. Each method returns an RxJava Observable that carries a CommonResponse, typed
 * with its payload where the caller reads one and raw where only success or failure matters.
 * Arguments reach the server in one of three ways: @Query values are appended to the URL, a
 * @QueryMap adds every map entry as a query pair, and a @Body object or Map is encoded by the
 * Retrofit instance's converter. The contract methods are mostly called with the contract id, and
 * those that also take an smsCode carry it as a query parameter. sendMsgCode takes no arguments.
 */
package app.vehicle.api;

import com.dorrotor.hlbaselibrary.model.CarBean;
import com.dorrotor.hlbaselibrary.model.result.AddCarByOwnerRequest;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CarAuditedInformation;
import com.dorrotor.hlbaselibrary.model.result.CarInfoByPlateNumResult;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.jppt.vehicle.model.request.AddCreditRequest;
import com.dorrotor.jppt.vehicle.model.request.BoundDriverRequest;
import com.dorrotor.jppt.vehicle.model.request.BoundTruckBossRequest;
import com.dorrotor.jppt.vehicle.model.request.DriverAuthorizeCarByCarOwnerRequest;
import com.dorrotor.jppt.vehicle.model.request.EmergencyContactRequest;
import com.dorrotor.jppt.vehicle.model.request.LoadCarRequest;
import com.dorrotor.jppt.vehicle.model.request.LoadUserRequest;
import com.dorrotor.jppt.vehicle.model.request.UploadRelativeMortgageRequest;
import com.dorrotor.jppt.vehicle.model.result.ApplyProcess;
import com.dorrotor.jppt.vehicle.model.result.AuthorizeCarResult;
import com.dorrotor.jppt.vehicle.model.result.CarOrderInfo;
import com.dorrotor.jppt.vehicle.model.result.CheckContractUser;
import com.dorrotor.jppt.vehicle.model.result.CommodityDetail;
import com.dorrotor.jppt.vehicle.model.result.ContractShowInfo;
import com.dorrotor.jppt.vehicle.model.result.CreditResult;
import com.dorrotor.jppt.vehicle.model.result.EmergencyContactResult;
import com.dorrotor.jppt.vehicle.model.result.LeaseCarResult;
import com.dorrotor.jppt.vehicle.model.result.LoadCarInfo;
import com.dorrotor.jppt.vehicle.model.result.LoadUserDetailInfo;
import com.dorrotor.jppt.vehicle.model.result.LoanApplication;
import com.dorrotor.jppt.vehicle.model.result.LoanExtraInfo;
import com.dorrotor.jppt.vehicle.model.result.OrderGetResult;
import com.dorrotor.jppt.vehicle.model.result.OrderUploadData;
import com.dorrotor.jppt.vehicle.model.result.SettleDownResult;
import com.dorrotor.jpptbaselibrary.model.AuthorizeCar;
import com.dorrotor.jpptbaselibrary.model.Driver;
import com.dorrotor.jpptbaselibrary.model.request.RelatedCarRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VehicleApi {
    /******************************************************************************【车主运输监管】***START****************************/

    /**
     * 车辆运行轨迹信息新增
     */
    @POST("mt/mtRunningTrajectory/add")
    Observable<CommonResponse> addMtRunningTrajectory(@Body Map params);

    /******************************************************************************【车主运输监管】****END*****************************/


    /******************************************************************************【车辆交易】***START****************************/
    /**
     * 释放指定车辆的交易单进行再次销售
     */
    @POST("vehicleloans/loan/vehicle/info/release/order")
    Observable<CommonResponse> releaseLoanVehicleOrder(@Body Map params);

    /**
     * 车辆下单点击确认并支付，进行扣款
     */
    @POST("cdt/vehicle/order/checkout")
    Observable<CommonResponse> checkoutVehicleOrder(@Body Map params);

    /**
     * 修改车辆交易单的车牌号
     */
    @POST("cdt/seller/vehicle/order/plate/number/mod")
    Observable<CommonResponse> modifyPlateNumber(@Body Map params);

    /**
     * 批量上传附件
     */
    @POST("vehicleloans/loan/apply/ext/mortgage/process/atts/upload")
    Observable<CommonResponse> uploadApplyMortgageProcessAttachments(@Body Map params);

    /**
     * 查询车辆交易单的上传数据
     */
    @GET("cdt/seller/vehicle/order/uploaded/data/get")
    Observable<CommonResponse<OrderUploadData>> getUploadedOrderData(@Query("orderId") long orderId);

    /**
     * 卖家上传合同数据
     */
    @POST("vehicleloans/loan/apply/ext/loan/contract/atts/upload")
    Observable<CommonResponse> uploadLoanContractAttachments(@Body Map params);

    /**
     * 卖家上传合同数据
     */
    @POST("vehicleloans/loan/apply/ext/mortgage/contract/atts/upload")
    Observable<CommonResponse> uploadMortgageContractAttachments(@Body Map params);

    /**
     * 查询贷款申请关联的车辆交易单
     */
    @GET("vehicleloans/loan/apply/associate/order/get")
    Observable<CommonResponse<OrderGetResult>> getApplyAssociatedOrder(@Query("applyId") long applyId);

    /**
     * 查询车辆商品详情
     */
    @GET("cdtcommodity/open/cmdt/market/commodity/info/get/by/id")
    Observable<CommonResponse<CommodityDetail>> getCommodityDetail(@Query("id") String id);

    /**
     * 查询车辆主订单信息
     */
    @GET("cdt/main/vehicle/order/info/get")
    Observable<CommonResponse<CarOrderInfo>> getCarOrderInfo(@Query("mainOrderId") String mainOrderId);

    /******************************************************************************【车辆交易】****END*****************************/

    /******************************************************************************【链金融合同】***START***************************/
    /**
     * 校验能否创建合同
     */
    @POST("cdt/protocol/checkContractUser")
    Observable<CommonResponse<CheckContractUser>> checkContractUser();

    /**
     * 空白代偿合同
     */
    @GET("cdt/protocol/blankGuaranteeHL")
    Observable<CommonResponse<ContractShowInfo>> getBlankGuaranteeHL(@Query("id") long id);

    /**
     * 代偿合同签名
     */
    @GET("cdt/protocol/signatureGuaranteeHL")
    Observable<CommonResponse<ContractShowInfo>> signGuaranteeHL(@Query("id") long id, @Query("smsCode") String smsCode);

    /**
     * 买车合同签名(借款人)
     */
    @POST("cdt/protocol/signatureCarPurchaseContractBuyer")
    Observable<CommonResponse<ContractShowInfo>> signBuyerCarPurchase(@Query("id") long id, @Query("smsCode") String smsCode);

    /**
     * 买车协议(平台)
     */
    @POST("cdt/protocol/blankCarPurchaseContractBuyer")
    Observable<CommonResponse<ContractShowInfo>> signBuyerPlatform(@Query("id") long id);

    /**
     * 买车合同(对应车辆交易的车辆转让协议)(机动车)(平台)
     */
    @POST("cdt/protocol/sellAutomobileSalesContract")
    Observable<CommonResponse<ContractShowInfo>> signSellCarByPlatform(@Query("id") long id, @Query("smsCode") String smsCode);

    /**
     * 机动车销售合同（金额第二期打款合同）(机动车)(平台)
     */
    @POST("cdt/protocol/sellAutomobileSalesContractBlank")
    Observable<CommonResponse<ContractShowInfo>> signSellCarByPlatformSpecial(@Query("id") long id);

    /**
     * 委托代缴合同(平台)
     */
    @GET("cdt/protocol/blankAdvance")
    Observable<CommonResponse<ContractShowInfo>> signBlankAdvance(@Query("id") long id);

    /**
     * 委托代缴合同(用户)
     */
    @GET("cdt/protocol/signatureAdvance")
    Observable<CommonResponse<ContractShowInfo>> signSellerAdvance(@Query("id") long id, @Query("smsCode") String smsCode);

    /**
     * 尾款付清及收条单(第二期)(平台)
     */
    @POST("cdt/protocol/blankReceiptCeritificate")
    Observable<CommonResponse<ContractShowInfo>> signBlankReceiptCeritificate(@Query("id") long id);

    /**
     * 尾款付清及收条单(第二期)(用户)
     */
    @POST("cdt/protocol/signatureReceiptCeritificate")
    Observable<CommonResponse<ContractShowInfo>> signReceiptCeritificate(@Query("id") long id, @Query("smsCode") String smsCode);

    /**
     * 三方协议(平台)
     */
    @POST("cdt/protocol/blankTripartiteAgreementHL")
    Observable<CommonResponse<ContractShowInfo>> signBlankTripartiteAgreementHL(@Query("id") long id);

    /**
     * 三方协议(用户)
     */
    @POST("cdt/protocol/signatureTripartiteAgreementHL")
    Observable<CommonResponse<ContractShowInfo>> signSellerTripartiteAgreementHL(@Query("id") long id, @Query("smsCode") String smsCode);

    /**
     * 空白保证金合同(平台)
     */
    @GET("cdt/protocol/blankDeposit")
    Observable<CommonResponse<ContractShowInfo>> signBlankDeposit(@Query("id") long id);

    /**
     * 保证金合同(用户)
     */
    @GET("cdt/protocol/signatureDeposit")
    Observable<CommonResponse<ContractShowInfo>> signDeposit(@Query("id") long id, @Query("smsCode") String smsCode);

    /**
     * 关联转让档，及第一个合同 (用户)
     */
    @POST("cdt/protocol/relativeMortgageCommitment")
    Observable<CommonResponse<ContractShowInfo>> signRelativeMortgageCommitment(@Body Map params);

    /**
     * 车辆转让档签名 (用户)
     */
    @POST("cdt/protocol/signatureRenewalCommitment")
    Observable<CommonResponse<ContractShowInfo>> signRenewalCommitment(@Body Map params);

    /**
     * 上传关联转让档户主身份证
     */
    @POST("cdt/protocol/uploadRelativeMortgageIdcard")
    Observable<CommonResponse> uploadRelativeMortgageIdcard(@Body UploadRelativeMortgageRequest params);

    /**
     * 车辆转让档
     */
    @POST("cdt/protocol/renewalCommitment")
    Observable<CommonResponse<ContractShowInfo>> signAtRenewalCommitment(@Query("id") long id);

    /**
     * 发送短信验证
     */
    @POST("cdt/protocol/sendMsgCode")
    Observable<CommonResponse> sendMsgCode();
    /******************************************************************************【链金融合同】****END*****************************/


    /******************************************************************************【贷款】start**************************/

    /**
     * 获取贷款车辆信息
     */
    @GET("vehicleloans/loan/vehicle/info/get/by/id")
    Observable<CommonResponse<LoadCarInfo>> getLoanVehicleInfo(@Query("id") String loanVehicleId);

    /**
     * 我的贷款申请 || 查询车主申请的贷款
     */
    @POST("vehicleloans/loan/apply/list/my")
    Observable<CommonResponse<CommonList<LoanApplication>>> listMyLoanApplies(@Body Map params);

    /**
     * 发起贷款 || 创建贷款申请
     */
    @POST("vehicleloans/loan/apply/create")
    Observable<CommonResponse<LoanApplication>> createLoanApply(@Body Map params);

    /**
     * 提交贷款申请审核
     */
    @POST("vehicleloans/loan/apply/submit/to/auditing")
    Observable<CommonResponse> submitLoanApplyToAuditing(@Body Map params);

    /**
     * 更新贷款申请中的车辆信息
     */
    @POST("vehicleloans/loan/vehicle/info/upsert")
    Observable<CommonResponse> upsertLoanVehicleInfo(@Body LoadCarRequest params);

    /**
     * 查询是否存在已提交的申请
     */
    @GET("vehicleloans/loan/apply/exist/processing")
    Observable<CommonResponse<Boolean>> hasProcessingApply(@Query("uid") String uid);

    /**
     * 查询贷款申请详情
     */
    @GET("vehicleloans/loan/apply/get/by/id")
    Observable<CommonResponse<LoanApplication>> getLoanApplyById(@Query("id") long id);

    /**
     * 查询申请的流程信息
     */
    @GET("vehicleloans/loan/apply/flow/get/by/id")
    Observable<CommonResponse<ApplyProcess>> getApplyFlow(@Query("id") long id);

    /**
     * 查询贷款申请的信用记录信息
     */
    @GET("vehicleloans/loan/credit/record/get/by/id")
    Observable<CommonResponse<CreditResult>> getCreditRecord(@Query("id") String applyId);

    /**
     * 补充贷款征信信息
     */
    @POST("vehicleloans/loan/credit/record/upsert")
    Observable<CommonResponse> upsertCreditRecord(@Body AddCreditRequest params);

    /**
     * 贷款人个人信息
     */
    @POST("vehicleloans/loan/pers/info/upsert")
    Observable<CommonResponse> upsertLoanPersonInfo(@Body LoadUserRequest params);

    /**
     * 查询填写的贷款人个人信息
     */
    @GET("vehicleloans/loan/pers/detail/info/get/by/id")
    Observable<CommonResponse<LoadUserDetailInfo>> getLoanPersonDetail(@Query("id") String id);

    /**
     * 更新紧急联系人信息
     */
    @POST("vehicleloans/loan/emergency/contact/upsert")
    Observable<CommonResponse> upsertEmergencyContact(@Body EmergencyContactRequest params);

    /**
     * 获取紧急联系人信息
     */
    @GET("vehicleloans/loan/emergency/contact/get/by/id")
    Observable<CommonResponse<EmergencyContactResult>> getEmergencyContact(@Query("id") String id);

    /**
     * 查询结算单位
     */
    @POST("vehicleloans/attach/unit/query/list")
    Observable<CommonResponse<List<SettleDownResult>>> listSettleDownUnits(@Body Map params);

    /**
     * 查询贷款申请的补充信息
     */
    @GET("vehicleloans/loan/apply/ext/get/by/id")
    Observable<CommonResponse<LoanExtraInfo>> getLoanExtraInfo(@Query("id") long id);
    /******************************************************************************【贷款】end**************************/

    /******************************************************************************【信息录入】start**************************/
    /**
     * 车主车辆录入，司机发送给车主
     */
    @POST("vehicle/vc/info/add/apply/by/driver")
    Observable<CommonResponse> addCarApplyByDriver(@Body AddCarByOwnerRequest request);

    /**
     * 车主车辆录入，车主提交到平台
     */
    @POST("vehicle/vc/info/add/apply/by/owner")
    Observable<CommonResponse> addCarApplyByOwner(@Body AddCarByOwnerRequest request);

    /**
     * 车辆审核，查询车辆信息
     */
    @GET("vehicle/vc/info/apply/latest/get/by/plate/number")
    Observable<CommonResponse<CarAuditedInformation>> getLatestVehicleAuditByPlate(@Query("plateNumber") String plateNumber);

    /**
     * 根据车牌号从物流库中查询车辆信息
     */
    @GET("logink/logink/w/service/queryVehicleCreditResponse")
    Observable<CommonResponse<CarInfoByPlateNumResult>> queryVehicleCredit(@Query("vehicleNumber") String plateNumber);

    /******************************************************************************【信息录入】end**************************/

    /******************************************************************************【账号绑定】start**************************/

    /**
     * 查询当前车主的司机列表
     */
    @POST("mt/mtMember/getDriverListByCurrOwner")
    Observable<CommonResponse<CommonList<Driver>>> getDriverListByOwner(@Body Map params);

    /**
     * 查询当前车东的车辆列表
     */
    @POST("mt/mtMember/getVehicleListByDriver")
    Observable<CommonResponse<CommonList<CarBean>>> listVehiclesByDriver(@Body Map params);

    /**
     * 查询车辆绑定的车主的列表
     */
    @POST("mt/mtMember/getHolderListByCurrOwner")
    Observable<CommonResponse<CommonList<BasicMember>>> getHolderListByOwner(@Body Map params);

    /**
     * 查询当前司机的个人车东
     */
    @POST("mt/mtMember/searchPersOwnerListByDriver")
    Observable<CommonResponse<CommonList<BasicMember>>> listPersOwnersByDriver(@Body Map params);

    /**
     * 查询当前司机的企业车东
     */
    @POST("mt/mtMember/searchEntOwnerListByDriver")
    Observable<CommonResponse<CommonList<BasicMember>>> listEntOwnersByDriver(@Body Map params);

    /**
     * 查询企业用户的车主绑定信息
     */
    @POST("mt/mtMember/getHolderListByCurrAgent")
    Observable<CommonResponse<CommonList<BasicMember>>> getHolderListByAgent(@Body Map params);

    /**
     * 解除个人车主对个人车东或者个人车东对个人车主的绑定
     */
    @POST("vehicle/owner/binding/remove/by/driver")
    Observable<CommonResponse> removeBindingByDriver(@Query("vehicleOwnerId") long vehicleOwnerId);

    /**
     * 解除企业/企业员工车主对个人车东或者车主对个人车东的绑定
     */
    @POST("vehicle/owner/binding/remove/by/owner")
    Observable<CommonResponse> removeBindingByOwner(@QueryMap Map<String, String> params);

    /**
     * 邀请企业用户绑定个人车东
     */
    @POST("vehicle/owner/binding/driver/launch")
    Observable<CommonResponse> launchDriverBinding(@Body Map params);

    /**
     * 手机号查询车主的简单信息
     */
    @GET("vehicle/owner/simple/info/query/by/mobile")
    Observable<CommonResponse<BasicMember>> getSimpleInfoByMobile(@Query("mobile") String mobile);

    /**
     * 手机号查询站部的简单信息
     */
    @GET("vehicle/owner/agent/simple/info/query/by/mobile")
    Observable<CommonResponse<BasicMember>> getAgentSimpleInfoByMobile(@Query("mobile") String mobile);

    /**
     * 手机号查询司机的简单信息
     */
    @GET("vehicle/driver/simple/info/query/by/mobile")
    Observable<CommonResponse<BasicMember>> getDriverSimpleInfoByMobile(@Query("mobile") String mobile);

    /**
     * 邀请车主绑定
     */
    @POST("vehicle/owner/binding/owner/launch")
    Observable<CommonResponse> launchBindDriver(@Body BoundDriverRequest request);

    /******************************************************************************【账号绑定】end**************************/

    /******************************************************************************【租赁/授权】start**************************/
    /**
     * 车东查询可租赁的车辆列表（企业）
     */
    @GET("vehicle/rent/rentable/vehicle/list/by/curr/agent")
    Observable<CommonResponse<List<RelatedCarRequest>>> listRentableVehiclesByAgent(@Query("vehicleOwnerId") long vehicleOwnerId);

    /**
     * 车东查询可租赁的车辆列表（个人）
     */
    @GET("vehicle/rent/rentable/vehicle/list/by/curr/owner")
    Observable<CommonResponse<List<RelatedCarRequest>>> listRentableVehiclesByOwner(@Query("agentId") long agentId);

    /**
     * 租赁车辆查询（个人）
     */
    @GET("vehicle/rent/list/by/curr/owner")
    Observable<CommonResponse<List<LeaseCarResult>>> listRentedVehiclesByOwner(@Query("agentId") long agentId);

    /**
     * 租赁车辆查询（企业）
     */
    @GET("vehicle/rent/list/by/curr/agent")
    Observable<CommonResponse<List<LeaseCarResult>>> listRentedVehiclesByAgent(@Query("vehicleOwnerId") long vehicleOwnerId);

    /**
     * 企业主动租赁车辆给个人车东
     */
    @POST("vehicle/rent/launch/by/agent")
    Observable<CommonResponse> launchRentByAgent(@Body BoundTruckBossRequest request);

    /**
     * 个人主动租赁车辆给企业车东
     */
    @POST("vehicle/rent/launch/by/owner")
    Observable<CommonResponse> launchRentByOwner(@Body BoundTruckBossRequest request);

    /**
     * 车主或者车东删除租赁记录
     */
    @POST("vehicle/rent/remove")
    Observable<CommonResponse> removeVehicleRent(@Body Map params);

    /**
     * 企业查看授权车辆给个人车东
     */
    @GET("vehicle/owner/authorized/vehicle/list/by/driver")
    Observable<CommonResponse<List<AuthorizeCarResult>>> listAuthorizedVehiclesByDriver(@Query("driverId") String driverId,
                                                                                            @Query("vehicleOwnerId") String vehicleOwnerId);

    /**
     * 企业查看授权车辆给个人车东
     */
    @GET("vehicle/owner/authorized/driver/list/by/vehicle")
    Observable<CommonResponse<List<Driver>>> listAuthorizedDriversByVehicle(@Query("vehicleId") String vehicleId, @Query("vehicleOwnerId") String vehicleOwnerId);

    /**
     * 企业和个人查询绑定车牌授权给个人车东
     */
    @GET("vehicle/owner/authorized/authzable/vehicle/list/by/driver")
    Observable<CommonResponse<List<AuthorizeCar>>> listAuthorizableVehiclesByDriver(@Query("driverId") String driverId);

    /**
     * 个人查询可授权车牌给另一个个人车东
     */
    @GET("vehicle/owner/authorized/authzable/driver/list/by/vehicle")
    Observable<CommonResponse<List<Driver>>> listAuthorizableDriversByVehicle(@Query("vehicleId") String vehicleId);

    /**
     * 企业授权车辆给个人车东
     */
    @POST("vehicle/owner/authorized/vehicle/driver/launch")
    Observable<CommonResponse> launchDriverAuthorizeCar(@Body DriverAuthorizeCarByCarOwnerRequest request);

    /**
     * 取消授权
     */
    @POST("vehicle/owner/authorized/remove")
    Observable<CommonResponse> removeAuthorizedVehicle(@Body Map params);
    /******************************************************************************【租赁/授权】end**************************/

}
