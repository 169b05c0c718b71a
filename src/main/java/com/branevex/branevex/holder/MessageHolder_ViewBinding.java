/*
 * Connects a MessageHolder to the views inside its item layout and routes clicks back to it. The
 * constructor looks up each view by resource id, stores 47 of them in the holder's fields, and
 * attaches a debouncing click listener to 14 of them. Each of those listeners calls the holder's
 * single OnClickView method with the clicked view. unbind reverses all of this: it clears the
 * holder's fields, detaches the 14 listeners and drops the holder reference, so afterwards the
 * holder's view fields read null and a second unbind throws.
 */
package com.branevex.branevex.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.CircleImageView;

/**
 * Typed on T so a subclass of MessageHolder can reuse the same bindings. Every lookup writes
 * straight into fields declared on MessageHolder, so those fields must stay non-private for this
 * class to reach them.
 */
public class MessageHolder_ViewBinding<T extends MessageHolder> implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and nulled at the end of unbind, which is how
   * a second unbind call is detected.
   */
  protected T target;

  /**
   * This field and the other clickView fields keep each view that got a listener. unbind has to
   * call setOnClickListener(null) on those exact views after the holder's own fields have already
   * been cleared.
   */
  private View clickViewSystem;

  private View clickViewMessage;

  private View clickViewType;

  private View clickViewTypePhone;

  private View clickViewTypeOnlineMessage;

  private View clickViewTypeAccomplish;

  private View clickViewTypePhoneAccomplish;

  private View clickViewTypeOnlineMessageAccomplish;

  private View clickViewAgreeAccomplish;

  private View clickViewTypeReject;

  private View clickViewTypePhoneReject;

  private View clickViewTypeOnlineMessageReject;

  private View clickViewAgreeReject;

  private View clickViewMoney;

  /**
   * Must run on the main thread since it touches views and attaches listeners. A layout lacking
   * any listed id, or holding a view of another type, makes construction fail part way, leaving
   * the fields assigned so far set and no binding object to unbind them.
   */
  @UiThread
  public MessageHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from source. The text names both the field and the click method, so the error points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_System, "field 'll_System' and method 'OnClickView'");
    // castView checks the found view against LinearLayout and throws with the field description if
    // it is another type. The layout must therefore use that class or a subclass for this id.
    target.ll_System = Utils.castView(view, R.id.ll_System, "field 'll_System'", LinearLayout.class);
    // Kept separately from target.ll_System because unbind nulls the target field before removing
    // the listener.
    clickViewSystem = view;
    // DebouncingOnClickListener drops a click that arrives while a click from any such listener is
    // still pending, until the main thread returns to its queue. Two rapid taps on any of these
    // views therefore reach OnClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same OnClickView, which receives the clicked view
        // as p0 and so can tell the sources apart.
        target.OnClickView(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call. A missing id or a
    // wrong type throws just as for the clickable views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_SystemTime = Utils.findRequiredViewAsType(source, R.id.tv_SystemTime, "field 'tv_SystemTime'", TextView.class);
    target.tv_SystemText = Utils.findRequiredViewAsType(source, R.id.tv_SystemText, "field 'tv_SystemText'", TextView.class);
    target.iv_Picture = Utils.findRequiredViewAsType(source, R.id.iv_Picture, "field 'iv_Picture'", ImageView.class);
    target.tv_InformTitle = Utils.findRequiredViewAsType(source, R.id.tv_InformTitle, "field 'tv_InformTitle'", TextView.class);
    target.tv_InformTime = Utils.findRequiredViewAsType(source, R.id.tv_InformTime, "field 'tv_InformTime'", TextView.class);
    target.tv_InformText = Utils.findRequiredViewAsType(source, R.id.tv_InformText, "field 'tv_InformText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Message, "field 'll_Message' and method 'OnClickView'");
    target.ll_Message = Utils.castView(view, R.id.ll_Message, "field 'll_Message'", LinearLayout.class);
    clickViewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Type, "field 'll_Type' and method 'OnClickView'");
    target.ll_Type = Utils.castView(view, R.id.ll_Type, "field 'll_Type'", LinearLayout.class);
    clickViewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_TypeRemind = Utils.findRequiredViewAsType(source, R.id.tv_TypeRemind, "field 'tv_TypeRemind'", TextView.class);
    target.tv_TypeTime = Utils.findRequiredViewAsType(source, R.id.tv_TypeTime, "field 'tv_TypeTime'", TextView.class);
    target.tv_FirstAddress = Utils.findRequiredViewAsType(source, R.id.tv_FirstAddress, "field 'tv_FirstAddress'", TextView.class);
    target.tv_ArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_ArriveAddress, "field 'tv_ArriveAddress'", TextView.class);
    target.tv_TypeCar = Utils.findRequiredViewAsType(source, R.id.tv_TypeCar, "field 'tv_TypeCar'", TextView.class);
    target.civ_Photo = Utils.findRequiredViewAsType(source, R.id.civ_Photo, "field 'civ_Photo'", CircleImageView.class);
    target.tv_TypeName = Utils.findRequiredViewAsType(source, R.id.tv_TypeName, "field 'tv_TypeName'", TextView.class);
    // tv_Agree receives no listener from this binding, unlike tv_AgreeAccomplish and
    // tv_AgreeReject further down.
    target.tv_Agree = Utils.findRequiredViewAsType(source, R.id.tv_Agree, "field 'tv_Agree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_TypePhone, "field 'iv_TypePhone' and method 'OnClickView'");
    target.iv_TypePhone = Utils.castView(view, R.id.iv_TypePhone, "field 'iv_TypePhone'", ImageView.class);
    clickViewTypePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_TypeOnlineMessage, "field 'iv_TypeOnlineMessage' and method 'OnClickView'");
    target.iv_TypeOnlineMessage = Utils.castView(view, R.id.iv_TypeOnlineMessage, "field 'iv_TypeOnlineMessage'", ImageView.class);
    clickViewTypeOnlineMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_TypeAccomplish, "field 'll_TypeAccomplish' and method 'OnClickView'");
    target.ll_TypeAccomplish = Utils.castView(view, R.id.ll_TypeAccomplish, "field 'll_TypeAccomplish'", LinearLayout.class);
    clickViewTypeAccomplish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_AgainAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_AgainAccomplish, "field 'tv_AgainAccomplish'", TextView.class);
    target.tv_TypeTimeAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_TypeTimeAccomplish, "field 'tv_TypeTimeAccomplish'", TextView.class);
    target.tv_FirstAddressAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_FirstAddressAccomplish, "field 'tv_FirstAddressAccomplish'", TextView.class);
    target.tv_ArriveAddressAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_ArriveAddressAccomplish, "field 'tv_ArriveAddressAccomplish'", TextView.class);
    target.tv_TypeCarAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_TypeCarAccomplish, "field 'tv_TypeCarAccomplish'", TextView.class);
    target.civ_PhotoAccomplish = Utils.findRequiredViewAsType(source, R.id.civ_PhotoAccomplish, "field 'civ_PhotoAccomplish'", CircleImageView.class);
    target.tv_TypeNameAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_TypeNameAccomplish, "field 'tv_TypeNameAccomplish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_TypePhoneAccomplish, "field 'iv_TypePhoneAccomplish' and method 'OnClickView'");
    target.iv_TypePhoneAccomplish = Utils.castView(view, R.id.iv_TypePhoneAccomplish, "field 'iv_TypePhoneAccomplish'", ImageView.class);
    clickViewTypePhoneAccomplish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_TypeOnlineMessageAccomplish, "field 'iv_TypeOnlineMessageAccomplish' and method 'OnClickView'");
    target.iv_TypeOnlineMessageAccomplish = Utils.castView(view, R.id.iv_TypeOnlineMessageAccomplish, "field 'iv_TypeOnlineMessageAccomplish'", ImageView.class);
    clickViewTypeOnlineMessageAccomplish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Here a TextView rather than a layout is made clickable. It goes through the same lookup,
    // castView and listener path, with TextView.class as the expected type.
    view = Utils.findRequiredView(source, R.id.tv_AgreeAccomplish, "field 'tv_AgreeAccomplish' and method 'OnClickView'");
    target.tv_AgreeAccomplish = Utils.castView(view, R.id.tv_AgreeAccomplish, "field 'tv_AgreeAccomplish'", TextView.class);
    clickViewAgreeAccomplish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_Accomplish = Utils.findRequiredViewAsType(source, R.id.tv_Accomplish, "field 'tv_Accomplish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_TypeReject, "field 'll_TypeReject' and method 'OnClickView'");
    target.ll_TypeReject = Utils.castView(view, R.id.ll_TypeReject, "field 'll_TypeReject'", LinearLayout.class);
    clickViewTypeReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_TypeTimeReject = Utils.findRequiredViewAsType(source, R.id.tv_TypeTimeReject, "field 'tv_TypeTimeReject'", TextView.class);
    target.tv_FirstAddressReject = Utils.findRequiredViewAsType(source, R.id.tv_FirstAddressReject, "field 'tv_FirstAddressReject'", TextView.class);
    target.tv_ArriveAddressReject = Utils.findRequiredViewAsType(source, R.id.tv_ArriveAddressReject, "field 'tv_ArriveAddressReject'", TextView.class);
    target.tv_TypeCarReject = Utils.findRequiredViewAsType(source, R.id.tv_TypeCarReject, "field 'tv_TypeCarReject'", TextView.class);
    target.tv_TypeRemindReject = Utils.findRequiredViewAsType(source, R.id.tv_TypeRemindReject, "field 'tv_TypeRemindReject'", TextView.class);
    target.civ_PhotoReject = Utils.findRequiredViewAsType(source, R.id.civ_PhotoReject, "field 'civ_PhotoReject'", CircleImageView.class);
    target.tv_TypeNameReject = Utils.findRequiredViewAsType(source, R.id.tv_TypeNameReject, "field 'tv_TypeNameReject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_TypePhoneReject, "field 'iv_TypePhoneReject' and method 'OnClickView'");
    target.iv_TypePhoneReject = Utils.castView(view, R.id.iv_TypePhoneReject, "field 'iv_TypePhoneReject'", ImageView.class);
    clickViewTypePhoneReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_TypeOnlineMessageReject, "field 'iv_TypeOnlineMessageReject' and method 'OnClickView'");
    target.iv_TypeOnlineMessageReject = Utils.castView(view, R.id.iv_TypeOnlineMessageReject, "field 'iv_TypeOnlineMessageReject'", ImageView.class);
    clickViewTypeOnlineMessageReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_AgreeReject, "field 'tv_AgreeReject' and method 'OnClickView'");
    target.tv_AgreeReject = Utils.castView(view, R.id.tv_AgreeReject, "field 'tv_AgreeReject'", TextView.class);
    clickViewAgreeReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_AccompReject = Utils.findRequiredViewAsType(source, R.id.tv_AccompReject, "field 'tv_AccompReject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'll_money' and method 'OnClickView'");
    target.ll_money = Utils.castView(view, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    clickViewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_moneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_moneyDetail, "field 'tv_moneyDetail'", TextView.class);
    target.tv_moneyNotify = Utils.findRequiredViewAsType(source, R.id.tv_moneyNotify, "field 'tv_moneyNotify'", TextView.class);
  }

  /**
   * Reverses the constructor in three steps: null the holder's view fields, detach and forget each
   * stored click view, then drop the holder. CallSuper asks any subclass that overrides unbind to
   * call this version so those steps still happen.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the holder from keeping the old item views alive. Any later read
    // of them from the holder sees null.
    target.ll_System = null;
    target.tv_title = null;
    target.tv_SystemTime = null;
    target.tv_SystemText = null;
    target.iv_Picture = null;
    target.tv_InformTitle = null;
    target.tv_InformTime = null;
    target.tv_InformText = null;
    target.ll_Message = null;
    target.ll_Type = null;
    target.tv_TypeRemind = null;
    target.tv_TypeTime = null;
    target.tv_FirstAddress = null;
    target.tv_ArriveAddress = null;
    target.tv_TypeCar = null;
    target.civ_Photo = null;
    target.tv_TypeName = null;
    target.tv_Agree = null;
    target.iv_TypePhone = null;
    target.iv_TypeOnlineMessage = null;
    target.ll_TypeAccomplish = null;
    target.tv_AgainAccomplish = null;
    target.tv_TypeTimeAccomplish = null;
    target.tv_FirstAddressAccomplish = null;
    target.tv_ArriveAddressAccomplish = null;
    target.tv_TypeCarAccomplish = null;
    target.civ_PhotoAccomplish = null;
    target.tv_TypeNameAccomplish = null;
    target.iv_TypePhoneAccomplish = null;
    target.iv_TypeOnlineMessageAccomplish = null;
    target.tv_AgreeAccomplish = null;
    target.tv_Accomplish = null;
    target.ll_TypeReject = null;
    target.tv_TypeTimeReject = null;
    target.tv_FirstAddressReject = null;
    target.tv_ArriveAddressReject = null;
    target.tv_TypeCarReject = null;
    target.tv_TypeRemindReject = null;
    target.civ_PhotoReject = null;
    target.tv_TypeNameReject = null;
    target.iv_TypePhoneReject = null;
    target.iv_TypeOnlineMessageReject = null;
    target.tv_AgreeReject = null;
    target.tv_AccompReject = null;
    target.ll_money = null;
    target.tv_moneyDetail = null;
    target.tv_moneyNotify = null;

    // Listener removal uses the stored views, not the holder fields just nulled. A listener left
    // attached would keep referencing target, which each anonymous listener captures.
    clickViewSystem.setOnClickListener(null);
    clickViewSystem = null;
    clickViewMessage.setOnClickListener(null);
    clickViewMessage = null;
    clickViewType.setOnClickListener(null);
    clickViewType = null;
    clickViewTypePhone.setOnClickListener(null);
    clickViewTypePhone = null;
    clickViewTypeOnlineMessage.setOnClickListener(null);
    clickViewTypeOnlineMessage = null;
    clickViewTypeAccomplish.setOnClickListener(null);
    clickViewTypeAccomplish = null;
    clickViewTypePhoneAccomplish.setOnClickListener(null);
    clickViewTypePhoneAccomplish = null;
    clickViewTypeOnlineMessageAccomplish.setOnClickListener(null);
    clickViewTypeOnlineMessageAccomplish = null;
    clickViewAgreeAccomplish.setOnClickListener(null);
    clickViewAgreeAccomplish = null;
    clickViewTypeReject.setOnClickListener(null);
    clickViewTypeReject = null;
    clickViewTypePhoneReject.setOnClickListener(null);
    clickViewTypePhoneReject = null;
    clickViewTypeOnlineMessageReject.setOnClickListener(null);
    clickViewTypeOnlineMessageReject = null;
    clickViewAgreeReject.setOnClickListener(null);
    clickViewAgreeReject = null;
    clickViewMoney.setOnClickListener(null);
    clickViewMoney = null;

    // Done last, so the null check above only trips once every earlier step has completed.
    this.target = null;
  }
}
