/*
 * Declares the account endpoints as Retrofit methods that return RxJava Observables. The methods
 * that only request an SMS captcha are GETs that carry the phone number as a query parameter. The
 * methods that submit a captcha or a password are form-encoded POSTs. Only getLogin returns a
 * typed BaseSingleBean<LoginBean>; every other method returns a plain BaseBean, so callers get a
 * status and no data payload.
 */
package com.branevex.branevex.service;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.branevex.branevex.bean.LoginBean;
import com.branevex.branevex.library.bean.BaseSingleBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getPhoneedit posts four fields at once: the old phone, a captcha for it, the new phone and a
 * captcha for it. These match the two GET senders declared above it, one for old_phone and one for
 * new_phone. getLogout and getChangePassword carry no phone number at all.
 */
public interface LoginService {
    /*
        v1/register/sms
     */
    @FormUrlEncoded
    @POST("v1/register/sms")
    Observable<BaseBean> getRegister(@Field("phone") String phone,
                                      @Field("captcha") String captcha,
                                      @Field("password") String password
    );

    /*
        登录
        v1/login/password
     */
    @FormUrlEncoded
    @POST("v1/login/password")
    Observable<BaseSingleBean<LoginBean>> getLogin(@Field("phone") String phone,
                                         @Field("password") String password);

    /*
       v1/register/send_sms_captcha
     */
    @GET("v1/register/send_sms_captcha")
    Observable<BaseBean> getRegisterCode(@Query("phone") String phone);

    /*
         v1/login/send_sms_captcha
      */
    @GET("v1/login/send_sms_captcha")
    Observable<BaseBean> getSend_sms_captcha(@Query("phone") String phone);

    /*
          v1/login/reset_password
       */
    @FormUrlEncoded
    @POST("v1/login/reset_password")
    Observable<BaseBean>  getReset_password(@Field("phone") String phone,
                                            @Field("captcha") String captcha,
                                            @Field("password") String password);
    /*
       v1/user/phone/send_old_phone_sms_captcha
    */
    @GET("v1/user/phone/send_old_phone_sms_captcha")
    Observable<BaseBean> getSend_old_phone_sms_captcha(@Query("old_phone") String old_phone);
    /*
      v1/user/phone/send_new_phone_sms_captcha
   */
    @GET("v1/user/phone/send_new_phone_sms_captcha")
    Observable<BaseBean> getSend_new_phone_sms_captcha(@Query("new_phone") String new_phone);

    /*
                  v1/user/phone/edit
    */
    @FormUrlEncoded
    @POST("v1/user/phone/edit")
    Observable<BaseBean>  getPhoneedit(@Field("old_phone") String old_phone,
                                            @Field("old_phone_captcha") String old_phone_captcha,
                                            @Field("new_phone") String new_phone,
                                            @Field("new_phone_captcha") String new_phone_captcha);

    /*
        v1/logout
         */
    @GET("v1/logout")
    Observable<BaseBean> getLogout();

    /*
        v1/user/password/edit
     */
    @FormUrlEncoded
    @POST("v1/user/password/edit")
    Observable<BaseBean> getChangePassword(@Field("old_password") String old_password, @Field("password") String password);

}
