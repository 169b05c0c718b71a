/*
 * Declares the driver-side HTTP endpoints as a Retrofit interface. Each method maps one verb and
 * one relative path, with @Field for form-encoded POST bodies, @Part for multipart uploads and
 * @Query for GET parameters. Every method except getDataFromNet returns an RxJava Observable,
 * which sends the request only when subscribed. CallActivity, for example, wraps
 * MainActivity.service.getCall in ObserverUtil.transform and then subscribes. Responses are parsed
 * into BaseBean, a raw BaseSingleBean, or BaseSingleBean<T>, where T is the data bean for that
 * endpoint. Every parameter, including money, page numbers and coordinates, is a String, so
 * callers must format values before the call.
 */
package com.branevex.branevex.service;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.branevex.branevex.bean.AddressBean;
import com.branevex.branevex.bean.AttestationBean;
import com.branevex.branevex.bean.AuthenticationBean;
import com.branevex.branevex.bean.BalanceBean;
import com.branevex.branevex.bean.BillBean;
import com.branevex.branevex.bean.CallBean;
import com.branevex.branevex.bean.CarBean;
import com.branevex.branevex.bean.CommodityBean;
import com.branevex.branevex.bean.DetailBean;
import com.branevex.branevex.bean.LineBean;
import com.branevex.branevex.bean.MessageBean;
import com.branevex.branevex.bean.MsubscribeBean;
import com.branevex.branevex.bean.MyevaluateBean;
import com.branevex.branevex.bean.OpenIdBean;
import com.branevex.branevex.bean.PersonaBean;
import com.branevex.branevex.bean.PhotoBean;
import com.branevex.branevex.bean.WxBean;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.netease.nim.uikit.nim.custom.DetailsBean;
import com.netease.nim.uikit.nim.custom.PayBean;
import com.netease.nim.uikit.nim.custom.WaybillBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface BusinessService {
    /*
    司机-获取微信支付信息
    v1/recharge/wechat
     */

    @FormUrlEncoded
    @POST("v1/recharge/wechat")
    Observable<BaseSingleBean<WxBean>> getWechatPay(@Field("money") String finalPrice);

    /*
    司机-获取支付宝支付信息
    v1/recharge/alipay
     */
    @FormUrlEncoded
    @POST("v1/recharge/alipay")
    Observable<BaseSingleBean> getRechargeAlipay(@Field("money") String finalPrice);

    /*
    司机-通知服务器进行支付成功确认
    v1/recharge/notify
     */
    @FormUrlEncoded
    @POST("v1/recharge/notify")
    Observable<BaseBean> getRechargeNotify(@Field("out_trade_no") String out_trade_no);

    /*
        司机-获取余额
        v1/bill/balance
     */
    @GET("v1/bill/balance")
    Observable<BaseSingleBean<BalanceBean>> getBalance();

    /*
        司机-余额明细
        v1/bill
     */
    @GET("v1/bill")
    Observable<BaseSingleBean<DetailBean>> getBill(@Query("page") String loadpage);

    /**
     * Takes no parameters and returns one BaseSingleBean<BillBean>. Unlike getBill just above, it
     * has no page parameter, so a single call fetches the whole result.
     */
    @GET("v1/bill/statistics")
    Observable<BaseSingleBean<BillBean>> getBillStatistics();

    /*
        v1/user/photo
     */
    @Multipart
    @POST("v1/user/photo")
    Observable<BaseSingleBean<PhotoBean>> getPhoto(@Part MultipartBody.Part file);

    /**
     * Returns an AuthenticationBean, which is a different bean from the AttestationBean returned
     * by the GET overload of getCertification, although both paths sit under v1/certification.
     */
    @GET("v1/certification/status")
    Observable<BaseSingleBean<AuthenticationBean>> getCertificationStatus();

    /*
         v1/certification
      */
    @Multipart
    @POST("v1/certification")
    Observable<BaseBean> getCertification(@Part MultipartBody.Part card_front, @Part MultipartBody.Part card_back, @Part MultipartBody.Part drive_front, @Part MultipartBody.Part drive_back);

    /*
      v1/certification
   */
    @GET("v1/certification")
    Observable<BaseSingleBean<AttestationBean>> getCertification();

    /*
      v1/withdraw/alipay/auth
     */
    @POST("v1/withdraw/alipay/auth")
    Observable<BaseSingleBean> getAuth();

    /**
     * Sends openid, money and password together as form fields in one POST body. The response is a
     * raw BaseSingleBean with no type argument, so its data comes back untyped and callers must
     * cast it. If openid is null, Retrofit drops the field rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("v1/withdraw/wechat")
    Observable<BaseSingleBean> getWithdraw(@Field("openid") String openid, @Field("money") String money, @Field("password") String password);

    /**
     * Has the same shape as getWithdraw, but identifies the account by alipay_user_id instead of
     * openid. getAuth above is a POST with no body on the same v1/withdraw/alipay path prefix and
     * also returns a raw BaseSingleBean.
     */
    @FormUrlEncoded
    @POST("v1/withdraw/alipay")
    Observable<BaseSingleBean> getWithdrawAlipay(@Field("alipay_user_id") String alipay_user_id, @Field("money") String money, @Field("password") String password);

    /**
     * Fetches the filter items as a CarBean and takes no parameters. getDataFromNet below is the
     * only method that returns a retrofit2 Call rather than an Observable. Its caller must run it
     * with execute or enqueue, and no Rx transform applies to it. Its relative path access_token
     * resolves against the base URL of whichever Retrofit instance creates it.
     */
    @GET("v1/freight/filter/item")
    Observable<BaseSingleBean<CarBean>> getCatType();

    //调用微信iD传值
    @GET("access_token")
    Call<OpenIdBean> getDataFromNet(@Query("appid") String appid,
                                    @Query("secret") String secret,
                                    @Query("code") String code,
                                    @Query("grant_type") String grant_type);
    /*
            司机修改定位
            v1/user/set/location
     */
    @FormUrlEncoded
    @POST("v1/user/set/location")
    Observable<BaseBean> getLocation(@Field("status") String status);

    /*
        司机-获取货源列表
        v1/freight
     */
    @GET("v1/freight")
    Observable<BaseSingleBean<CommodityBean>> getFreight(@Query("page") String pager, @Query("order") String order, @Query("lat") String lat, @Query("lng") String lng, @Query("use_type") String use_type, @Query("car_type_id") String car_type_id, @Query("car_length") String car_length);

    /*
        司机-获取收藏列表
        v1/freight/collect
     */
    @GET("v1/freight/collect")
    Observable<BaseSingleBean<CommodityBean>> getCollect(@Query("page") String pager);

    /*
        司机-获取浏览列表
        v1/freight/browse
     */
    @GET("v1/freight/browse")
    Observable<BaseSingleBean<CommodityBean>> getFreightBrowse(@Query("page") String pager);

    /*
       司机-获取消息列表
       v1/system/message
    */
    @GET("v1/system/message")
    Observable<BaseSingleBean<MessageBean>> getMessage(@Query("page") String pager);

    /*
        司机-获取订单列表
        v1/order
     */
    @GET("v1/order")
    Observable<BaseSingleBean<WaybillBean>> getOrder(@Query("page") String pager, @Query("status") String status);

    /*
        设置client_id
        v1/user/set/client_id
     */
    @FormUrlEncoded
    @POST("v1/user/set/client_id")
    Observable<BaseBean> getClientId(@Field("client_id") String client_id);


    /*
        填写支付密码
        v1/pay_password
     */
    @FormUrlEncoded
    @POST("v1/pay_password")
    Observable<BaseBean> getPaypassword(@Field("password") String password);

    /*
         修改支付密码
         v1/pay_password/edit
      */
    @FormUrlEncoded
    @POST("v1/pay_password/edit")
    Observable<BaseBean> getPayEdit(@Field("old_password") String old_password, @Field("new_password") String new_password);

    /*
             找回支付密码
             v1/pay_password/find
          */
    @FormUrlEncoded
    @POST("v1/pay_password/find")
    Observable<BaseBean> getPayFind(@Field("captcha") String captcha, @Field("new_password") String new_password);

    /*
        v1/pay_password/check_find
     */
    @FormUrlEncoded
    @POST("v1/pay_password/check_find")
    Observable<BaseBean> getCheckFind(@Field("name") String owners, @Field("id_card") String certificate, @Field("phone") String phone);

    /*
      期望路线--获取我的路线列表
         v1/line
       */
    @GET("v1/line")
    Observable<BaseSingleBean<LineBean>> getLine();

    /*
      期望路线--增加路线
       v1/line
    */
    @FormUrlEncoded
    @POST("v1/line")
    Observable<BaseBean> getLine(@Field("start_adcode") String start_adcode, @Field("end_adcode") String end_adcode);


    /*
        期望路线--删除路线
         v1/line/delete
      */
    @FormUrlEncoded
    @POST("v1/line/delete")
    Observable<BaseBean> getLineDelete(@Field("id") String id);

    /*
       期望路线--根据路线id获取路线货源
          v1/line/freight
       */
    @GET("v1/line/freight")
    Observable<BaseSingleBean<MsubscribeBean>> getLineFreight(@Query("page") String loadpage, @Query("id") String line_id);

    /*
         期望路线--获取地点列表
            v1/line/place/list
         */
    @GET("v1/line/place/list")
    Observable<BaseSingleBean<AddressBean>> getLinePlace();

    /*
        v2/freight/read
     */
    @GET("v2/freight/read")
    Observable<BaseSingleBean<DetailsBean>> getFreightRead(@Query("id") String cargoId);

    /*
        v1/user/owner
     */
    @GET("v1/user/owner")
    Observable<BaseSingleBean<PersonaBean>> getUserOwner(@Query("id") String id);

    /*
      v1/user/assess
      */
    @GET("v1/user/assess")
    Observable<BaseSingleBean<MyevaluateBean>> getUserAssess(@Query("page") String page);


    /*
      v1/order/close
      */
    @GET("v1/order/close")
    Observable<BaseBean> getOrderClose(@Query("id") String id);

    /*
      v1/order/complete
      */
    @GET("v1/order/complete")
    Observable<BaseBean> getOrderComplete(@Query("id") String id);

    /*
      v1/order/assess
      */
    @FormUrlEncoded
    @POST("v1/order/assess")
    Observable<BaseBean> getOrderAssess(@Field("id") String id, @Field("star") String star, @Field("content") String content);

    /*
      v1/user/set/coord
      */
    @FormUrlEncoded
    @POST("v1/user/set/coord")
    Observable<BaseBean> getUserLocatiom(@Field("coord_lng") String coord_lng, @Field("coord_lat") String coord_lat);

    /*
      v1/freight/collect
      */
    @FormUrlEncoded
    @POST("v1/freight/collect")
    Observable<BaseBean> getFreightCollect(@Field("freight_id") String id);

    /*
     v1/user/call/record
     */
    @GET("v1/user/call/record")
    Observable<BaseSingleBean<CallBean>> getCall(@Query("page") String loadpage);

    /*
      v1/user/call/owner
      */
    @FormUrlEncoded
    @POST("v1/user/call/owner")
    Observable<BaseBean> getCallOwner(@Field("call_phone") String call_phone, @Field("call_name") String call_name);

    /*
     v1/user/call/info
     */
    @FormUrlEncoded
    @POST("v1/user/call/info")
    Observable<BaseBean> getCallInfo(@Field("call_user_id") String call_user_id);

    /*
        * 微信支付接口
        * v1/freight/pay/wechat
        */
    @FormUrlEncoded
    @POST("v1/freight/pay/wechat")
    Observable<BaseSingleBean<WxBean>> getPayWechatPay(@Field("id") String freightId);

    /*
       * 支付通知接口
       * v1/freight/pay/notify
       */
    @FormUrlEncoded
    @POST("v1/freight/pay/notify")
    Observable<BaseBean> getNotify(@Field("out_trade_no") String out_trade_no);

    /*
     * 获取支付信息
     * v1/freight/pay_data
     */
    @GET("v1/freight/pay_data")
    Observable<BaseSingleBean<PayBean>> getPay_data(@Query("id") String id);

    /*
     * 钱包支付接口
     * v1/freight/pay/wallet
     */
    @FormUrlEncoded
    @POST("v1/freight/pay/wallet")
    Observable<BaseBean> getWallet(@Field("id") String id, @Field("password") String password);

    /*
     * 支付宝支付接口
     * v1/freight/pay/alipay
     */
    @FormUrlEncoded
    @POST("v1/freight/pay/alipay")
    Observable<BaseSingleBean> getAlipay(@Field("id") String id);

}
