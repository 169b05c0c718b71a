/*
 * Renders one message row by showing one of six panels, chosen by the message type, and filling
 * that panel from the message, its freight and its user. Each branch sets the visibility of all
 * six panels, because rows are recycled and would otherwise keep an earlier panel showing. Types
 * 4, 5 and 6 read getFreight() and getUser(), so those must not be null for these types. A type
 * outside 0, 1, 4, 5, 6, 7 and 9 changes nothing, and the row keeps whatever it last displayed.
 * Taps on the listed ids go to the listener stored by bind.
 */
package com.branevex.branevex.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gudu.micoe.applibrary.adapter.recycler.OnGlobalClickListener;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.MessageBean;
import com.branevex.branevex.library.base.BaseRecyclerViewHolder;
import com.branevex.branevex.utils.CircleImageView;

public class MessageHolder extends BaseRecyclerViewHolder<MessageBean.ListBean> {
    /**
     * Panel for type 1 system messages.
     */
    @BindView(R.id.ll_System)
    LinearLayout ll_System;
    @BindView(R.id.tv_SystemText)
    TextView tv_SystemText;
    @BindView(R.id.tv_SystemTime)
    TextView tv_SystemTime;
    /**
     * Panel for type 0 messages that carry a thumbnail picture.
     */
    @BindView(R.id.ll_Message)
    LinearLayout ll_Message;
    @BindView(R.id.iv_Picture)
    ImageView iv_Picture;
    @BindView(R.id.tv_InformTitle)
    TextView tv_InformTitle;
    @BindView(R.id.tv_InformTime)
    TextView tv_InformTime;
    @BindView(R.id.tv_InformText)
    TextView tv_InformText;
    /**
     * Panel for type 4 freight messages.
     */
    @BindView(R.id.ll_Type)
    LinearLayout ll_Type;
    @BindView(R.id.tv_TypeRemind)
    TextView tv_TypeRemind;
    @BindView(R.id.tv_FirstAddress)
    TextView tv_FirstAddress;
    @BindView(R.id.tv_ArriveAddress)
    TextView tv_ArriveAddress;
    /**
     * Although its name has no Accomplish suffix, this label sits in the type 5 panel and shows
     * the evaluated marker.
     */
    @BindView(R.id.tv_Accomplish)
    TextView tv_Accomplish;
    @BindView(R.id.tv_Agree)
    TextView tv_Agree;
    @BindView(R.id.tv_TypeTime)
    TextView tv_TypeTime;
    @BindView(R.id.tv_TypeCar)
    TextView tv_TypeCar;
    @BindView(R.id.iv_TypePhone)
    ImageView iv_TypePhone;
    @BindView(R.id.tv_TypeName)
    TextView tv_TypeName;
    @BindView(R.id.iv_TypeOnlineMessage)
    ImageView iv_TypeOnlineMessage;
    /**
     * Panel for type 5 messages, with either the evaluate action or the evaluated marker.
     */
    @BindView(R.id.ll_TypeAccomplish)
    LinearLayout ll_TypeAccomplish;
    @BindView(R.id.tv_AgainAccomplish)
    TextView tv_AgainAccomplish;
    @BindView(R.id.tv_TypeTimeAccomplish)
    TextView tv_TypeTimeAccomplish;
    @BindView(R.id.tv_FirstAddressAccomplish)
    TextView tv_FirstAddressAccomplish;
    @BindView(R.id.tv_ArriveAddressAccomplish)
    TextView tv_ArriveAddressAccomplish;
    @BindView(R.id.tv_TypeCarAccomplish)
    TextView tv_TypeCarAccomplish;
    /**
     * Round avatar for type 4; types 5 and 6 use their own avatar views.
     */
    @BindView(R.id.civ_Photo)
    CircleImageView civ_Photo;
    @BindView(R.id.civ_PhotoAccomplish)
    CircleImageView civ_PhotoAccomplish;
    @BindView(R.id.iv_TypePhoneAccomplish)
    ImageView iv_TypePhoneAccomplish;
    @BindView(R.id.tv_TypeNameAccomplish)
    TextView tv_TypeNameAccomplish;
    @BindView(R.id.iv_TypeOnlineMessageAccomplish)
    ImageView iv_TypeOnlineMessageAccomplish;
    @BindView(R.id.tv_AgreeAccomplish)
    TextView tv_AgreeAccomplish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Panel for type 6 messages, with the cancel actions.
     */
    @BindView(R.id.ll_TypeReject)
    LinearLayout ll_TypeReject;
    @BindView(R.id.tv_TypeRemindReject)
    TextView tv_TypeRemindReject;
    @BindView(R.id.civ_PhotoReject)
    CircleImageView civ_PhotoReject;
    @BindView(R.id.tv_TypeNameReject)
    TextView tv_TypeNameReject;
    @BindView(R.id.iv_TypeOnlineMessageReject)
    ImageView iv_TypeOnlineMessageReject;
    @BindView(R.id.iv_TypePhoneReject)
    ImageView iv_TypePhoneReject;
    @BindView(R.id.tv_TypeTimeReject)
    TextView tv_TypeTimeReject;
    @BindView(R.id.tv_FirstAddressReject)
    TextView tv_FirstAddressReject;
    @BindView(R.id.tv_ArriveAddressReject)
    TextView tv_ArriveAddressReject;
    @BindView(R.id.tv_TypeCarReject)
    TextView tv_TypeCarReject;
    @BindView(R.id.tv_AgreeReject)
    TextView tv_AgreeReject;
    @BindView(R.id.tv_AccompReject)
    TextView tv_AccompReject;
    /**
     * Panel for type 7 and 9 money messages.
     */
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.tv_moneyDetail)
    TextView tv_moneyDetail;
    @BindView(R.id.tv_moneyNotify)
    TextView tv_moneyNotify;

    /**
     * Set by bind and read by OnClickView; it stays null until the first bind.
     */
    private OnGlobalClickListener<MessageBean.ListBean>onGlobalClickListener;

    public MessageHolder(View itemView) {
        super(itemView);
    }

    /**
     * Lint's warning about concatenated text is suppressed because the time texts are built by
     * joining two strings.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void fillData(final MessageBean.ListBean data, int position) {
        if (data.getType()==1){
            ll_TypeReject.setVisibility(View.GONE);
            ll_System.setVisibility(View.VISIBLE);
            ll_Message.setVisibility(View.GONE);
            ll_Type.setVisibility(View.GONE);
            ll_TypeAccomplish.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            // The date and the friendly hour text are joined with no separator, so any spacing
            // must already be in the values.
            tv_SystemTime.setText(data.getCreate_time()+data.getCreate_time_hour_friend());
            tv_SystemText.setText(data.getSummary_content());
            tv_title.setText(data.getTitle());
        }else  if (data.getType()==0){
            ll_TypeReject.setVisibility(View.GONE);
            ll_System.setVisibility(View.GONE);
            ll_Message.setVisibility(View.VISIBLE);
            ll_Type.setVisibility(View.GONE);
            ll_TypeAccomplish.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            // Glide ties the load to the item view, and the thumbnail replaces the image a
            // recycled row held before.
            Glide.with(itemView).load(data.getThumbnail()).into(iv_Picture);
            tv_InformTitle.setText(data.getTitle());
            tv_InformTime.setText(data.getCreate_time()+data.getCreate_time_hour_friend());
            tv_InformText.setText(data.getSummary_content());
        }else if (data.getType()==4){
            ll_System.setVisibility(View.GONE);
            ll_Message.setVisibility(View.GONE);
            ll_Type.setVisibility(View.VISIBLE);
            ll_TypeAccomplish.setVisibility(View.GONE);
            ll_TypeReject.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            tv_TypeRemind.setText(data.getTitle());
            tv_TypeTime.setText(data.getCreate_time()+data.getCreate_time_hour_friend());
            tv_FirstAddress.setText(data.getFreight().getStart_address());
            tv_ArriveAddress.setText(data.getFreight().getEnd_address());
            tv_TypeCar.setText(data.getFreight().getList_data_str());
            // An empty photo string loads the bundled icon_photo instead of a URL; getPhoto() must
            // not be null, because equals is called on it.
            if (!data.getUser().getPhoto().equals("")) {
                Glide.with(itemView).load(data.getUser().getPhoto()).into(civ_Photo);
            }else {
                Glide.with(itemView).load(R.mipmap.icon_photo).into(civ_Photo);
            }
            tv_TypeName.setText(data.getUser().getName());
         }else if(data.getType()==5){
            ll_System.setVisibility(View.GONE);
            ll_Message.setVisibility(View.GONE);
            ll_Type.setVisibility(View.GONE);
            ll_TypeAccomplish.setVisibility(View.VISIBLE);
            ll_TypeReject.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            tv_AgainAccomplish.setText(data.getTitle());
            tv_TypeTimeAccomplish.setText(data.getCreate_time()+data.getCreate_time_hour_friend());
            tv_FirstAddressAccomplish.setText(data.getFreight().getStart_address());
            tv_ArriveAddressAccomplish.setText(data.getFreight().getEnd_address());
            tv_TypeCarAccomplish.setText(data.getFreight().getList_data_str());
            if (!data.getUser().getPhoto().equals("")) {
                Glide.with(itemView).load(data.getUser().getPhoto()).into(civ_PhotoAccomplish);
            }else {
                Glide.with(itemView).load(R.mipmap.icon_photo).into(civ_PhotoAccomplish);
            }
            tv_TypeNameAccomplish.setText(data.getUser().getName());
            // Only order status 1 changes the two labels: is_assess_driver 1 shows the fixed
            // evaluated text and 0 shows the evaluate action. Any other status or flag value
            // leaves both labels as the recycled row had them.
            if (data.getFreight().getOrder_status()==1){
                if (data.getFreight().getIs_assess_driver()==1){
                    tv_AgreeAccomplish.setVisibility(View.GONE);
                    tv_Accomplish.setVisibility(View.VISIBLE);
                    tv_Accomplish.setText("已评价");
                }else if (data.getFreight().getIs_assess_driver()==0){
                    tv_Accomplish.setVisibility(View.GONE);
                    tv_AgreeAccomplish.setVisibility(View.VISIBLE);
                    tv_AgreeAccomplish.setText("去评价");
                }
            }
         }else if(data.getType()==6){
            ll_TypeAccomplish.setVisibility(View.GONE);
            ll_System.setVisibility(View.GONE);
            ll_Message.setVisibility(View.GONE);
            ll_TypeReject.setVisibility(View.VISIBLE);
            ll_Type.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            tv_TypeTimeReject.setText(data.getCreate_time()+data.getCreate_time_hour_friend());
            tv_FirstAddressReject.setText(data.getFreight().getStart_address());
            tv_ArriveAddressReject.setText(data.getFreight().getEnd_address());
            tv_TypeCarReject.setText(data.getFreight().getList_data_str());
            if (!data.getUser().getPhoto().equals("")) {
                Glide.with(itemView).load(data.getUser().getPhoto()).into(civ_PhotoReject);
            }else {
                Glide.with(itemView).load(R.mipmap.icon_photo).into(civ_PhotoReject);
            }
            tv_TypeNameReject.setText(data.getUser().getName());
             // Order status 6 or 2 offers "取消运单" under the message title. Status 5 replaces the
             // title with fixed waiting texts. Any other status shows the title with no action.
             if (data.getFreight().getOrder_status()==6||data.getFreight().getOrder_status()==2){
                tv_AccompReject.setVisibility(View.GONE);
                tv_AgreeReject.setVisibility(View.VISIBLE);
                tv_TypeRemindReject.setText(data.getTitle());
                tv_AgreeReject.setText("取消运单");
            }else if (data.getFreight().getOrder_status()==5){
                tv_AgreeReject.setVisibility(View.GONE);
                tv_AccompReject.setVisibility(View.VISIBLE);
                tv_TypeRemindReject.setText("等待同意取消");
                tv_AccompReject.setText("等待取消");
            }else {
                tv_AgreeReject.setVisibility(View.GONE);
                tv_AccompReject.setVisibility(View.GONE);
                tv_TypeRemindReject.setText(data.getTitle());
            }
         }else if (data.getType()==7||data.getType()==9){
            ll_TypeReject.setVisibility(View.GONE);
            ll_System.setVisibility(View.GONE);
            ll_Message.setVisibility(View.GONE);
            ll_Type.setVisibility(View.GONE);
            ll_TypeAccomplish.setVisibility(View.GONE);
            ll_money.setVisibility(View.VISIBLE);
            tv_moneyDetail.setText(data.getSummary_content());
            tv_moneyNotify.setText(data.getTitle());
        }
    }
    //绑定点击事件
    @Override
    public void bind(MessageBean.ListBean data, int position, OnGlobalClickListener<MessageBean.ListBean> onGlobalClickListener) {
        // The base bind runs first, and then the listener is kept for OnClickView.
        super.bind(data, position, onGlobalClickListener);
        this.onGlobalClickListener=onGlobalClickListener;
    }
    /**
     * Fourteen raw numeric ids share this one handler, and the clicked view is passed on unchanged
     * so the listener can tell them apart by its id.
     */
    @OnClick({2131296602, 2131296599, 2131296603, 2131296600, 2131297089, 2131296604, 2131296601, 2131297090,
            2131296653, 2131296652, 2131296654, 2131296655, 2131296658, 2131296681})
    public void OnClickView(View view) {
        // Taps that come before bind has stored a listener are ignored.
        if (null != onGlobalClickListener) {
            onGlobalClickListener.onClick(view);
        }
    }
}
