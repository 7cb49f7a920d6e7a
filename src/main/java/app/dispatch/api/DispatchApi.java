/*
 * Declares the dispatch endpoints as a Retrofit interface, which DispatchApiHolder turns into a
 * live service from factory slot 1. Requests cover cargo and combination sources, capacity
 * releases, bidding, fixed-price carrier contracts, waybills with their receipts and invoices,
 * vehicle, vessel and driver selectors, freight, member roles, owner and driver bindings, and
 * station messages. POST calls send a JSON body, either a loose Map whose keys the caller chooses
 * or a typed request object, while GET calls pass identifiers as query parameters. Results arrive
 * as BaseResponse when no data is expected, CommonResponse with a payload, or a CommonList inside
 * it for pages.
 */
package app.dispatch.api;

import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.BaseResponse;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.jpptbaselibrary.model.BidInfo;
import com.dorrotor.jpptbaselibrary.model.CarAvailable;
import com.dorrotor.jpptbaselibrary.model.CarrierContract;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.model.Invoice;
import com.dorrotor.jpptbaselibrary.model.MessageResult;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.Receipt;
import com.dorrotor.jpptbaselibrary.model.ShipAvailable;
import com.dorrotor.jpptbaselibrary.model.TransportForecast;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.model.WaybillQueryPageRequest;
import com.dorrotor.jpptbaselibrary.model.request.CombinationDetailRequest;
import com.dorrotor.jpptbaselibrary.model.request.ModifyBiddingRequest;
import com.dorrotor.jpptbaselibrary.model.request.UploadInvoiceRequest;
import com.dorrotor.jpptbaselibrary.model.request.UploadReceiptRequest;
import com.dorrotor.jpptbaselibrary.model.result.FareResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions; every call returns an Observable wrapper around the parsed response body.
 */
public interface DispatchApi {
    /**
     * Both release queries take an untyped Map, so nothing checks key names or value types before
     * Gson writes them into the body.
     */
    @POST("mt/cargo/release/match/query")
    Observable<CommonResponse<CommonList<PlatformSource>>> queryMatchRelease(@Body Map params);

    @POST("mt/cargo/release/public/query")
    Observable<CommonResponse<CommonList<PlatformSource>>> queryPublicRelease(@Body Map params);

    /**
     * Fetches one platform source, with the id carried in the IdRequest body rather than as a
     * query parameter.
     */
    @POST("mt/cargo/release/view")
    Observable<CommonResponse<PlatformSource>> viewPlatformSource(@Body IdRequest request);

    /**
     * 货源组合
     */
    @POST("mt/mtCargoMatchRelease/platform/page")
    Observable<CommonResponse<CommonList<CombinationSource>>> queryPlatformCombination(@Body Map params);

    /**
     * Unlike the paged combination query, the detail lookup sends a typed request object.
     */
    @POST("mt/mtCargoMatchRelease/get")
    Observable<CommonResponse<CombinationSource>> getCombinationDetail(@Body CombinationDetailRequest request);

    @POST("mt/mtCapacityRelease/add")
    Observable<BaseResponse> addCapacityRelease(@Body Map params);

    /**
     * The body is a JSON array with one IdRequest per release, so several releases can be named in
     * one request.
     */
    @POST("mt/mtCapacityRelease/drop")
    Observable<BaseResponse> dropCapacityRelease(@Body List<IdRequest> params);

    /**
     * 分页查询运力发布
     */
    @POST("mt/mtCapacityRelease/page")
    Observable<CommonResponse<CommonList<TransportForecast>>> queryCapacityReleasePage(@Body Map params);

    /**
     * The round id goes in the URL query string, and the result is a single BidInfo rather than a
     * list.
     */
    @GET("mt/mtDispatch/getBidRoundParticipantInfo")
    Observable<CommonResponse<BidInfo>> getBidRoundParticipant(@Query("roundId") String roundId);

    @POST("mt/mtDispatch/modifyBidding")
    Observable<BaseResponse> modifyBidding(@Body ModifyBiddingRequest request);

    // 调用固定运价详情接口
    @GET("mt/mtDispatch/getCarrierContractById")
    Observable<CommonResponse<CarrierContract>> getCarrierContractById(@Query("id") String id);

    // 调用固定运价列表数据接口
    @POST("mt/mtDispatch/getCarrierContract")
    Observable<CommonResponse<CommonList<CarrierContract>>> getCarrierContract(@Body Map params);

    // 承运固定运价
    @POST("mt/mtDispatch/fixedTrade")
    Observable<BaseResponse> fixedTrade(@Body Map params);

    /**
     * 我的订单列表
     */
    @POST("mt/waybill/my/query")
    Observable<CommonResponse<CommonList<Waybill>>> queryWaybills(@Body WaybillQueryPageRequest request);

    /**
     * Receipt and invoice endpoints pair up: a GET keyed by waybillId reads the record, modify
     * sends a free-form Map, and postBack sends a typed upload request.
     */
    @GET("mt/mtDispatch/getReceiptByWaybill")
    Observable<CommonResponse<Receipt>> getReceiptByWaybill(@Query("waybillId") String waybillId);

    @POST("mt/mtDispatch/modifyReceipt")
    Observable<BaseResponse> modifyReceipt(@Body Map params);

    @POST("mt/mtDispatch/postBackReceipt")
    Observable<BaseResponse> postBackReceipt(@Body UploadReceiptRequest params);

    @POST("mt/mtDispatch/modifyInvoice")
    Observable<BaseResponse> modifyInvoice(@Body Map params);

    @POST("mt/mtDispatch/postBackInvoice")
    Observable<BaseResponse> postBackInvoice(@Body UploadInvoiceRequest params);

    @GET("mt/mtDispatch/getInvoiceByWaybill")
    Observable<CommonResponse<Invoice>> queryInvoiceByWaybill(@Query("waybillId") String waybillId);

    /**
     * The three selectors return a plain List inside CommonResponse, not a CommonList page, so the
     * reply has no paging wrapper.
     */
    @GET("mt/mtDispatch/vehicleSelector")
    Observable<CommonResponse<List<CarAvailable>>> getVehicleSelector(@Query("cargoId") String cargoId);

    @GET("mt/mtDispatch/vesselSelector")
    Observable<CommonResponse<List<ShipAvailable>>> getVesselSelector(@Query("cargoId") String cargoId);

    /**
     * Unlike the vehicle and vessel selectors, the driver list depends on a vehicle id as well as
     * the cargo id.
     */
    @GET("mt/mtDispatch/driverSelector")
    Observable<CommonResponse<List<BasicMember>>> getDriverSelector(@Query("cargoId") String cargoId, @Query("vehicleId") String vehicleId);

    @POST("mt/waybill/my/freight/query")
    Observable<CommonResponse<CommonList<FareResult>>> queryFreight(@Body Map params);

    @GET("mt/mtMember/getMember")
    Observable<CommonResponse<RolesAndInfoResult>> getMemberRoles(@Query("appType") String appType);

    /**
     * Binding confirmations and message actions use raw CommonResponse, so no payload type is
     * declared and Gson has no target type for any data they return.
     */
    @POST("vehicle/owner/binding/owner/confirm")
    Observable<CommonResponse> confirmOwnerBinding(@Body Map params);

    @POST("vehicle/owner/binding/driver/confirm")
    Observable<CommonResponse> confirmDriverBinding(@Body Map params);

    /**
     * The station message paths use a different prefix but are relative, so they resolve against
     * the same base URL as every other path here.
     */
    @POST("stationmsg/mc-client/stationmsg/query/stationMsgQueryService/batchReadMsg")
    Observable<CommonResponse> batchReadMsg(@Body Map params);

    @POST("stationmsg/mc-client/stationmsg/query/stationMsgQueryService/stationMsgRead")
    Observable<CommonResponse> markStationMsgRead(@Body Map params);

    @POST("stationmsg/mc-client/stationmsg/query/stationMsgQueryService/queryStationMsgRecord_batch")
    Observable<CommonResponse<CommonList<MessageResult>>> queryStationMsgRecord(@Body Map params);

    /**
     * The reply maps string keys to Boolean flags, and which keys appear is set by the server.
     */
    @POST("stationmsg/mc-client/stationmsg/query/stationMsgQueryService/isHasUnReadOrProcessMsg")
    Observable<CommonResponse<Map<String, Boolean>>> hasUnreadMessage(@Body Map params);

}
