/*
 * Binds DetailsFragment's twenty-three view fields to views found by id in a source view, and
 * attaches click listeners to seven of them. Every clickable view forwards to the fragment's
 * single onViewClicked and passes the clicked view, so one method handles phone, chat, line,
 * cancel, accomplish, evaluate and photo taps. The clickable views are also kept in private fields
 * here so that unbind can detach their listeners. Unbind then nulls both the fragment's fields and
 * these, and may run only once.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.CircleImageView;

public class DetailsFragment_ViewBinding<T extends DetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the six View fields below
   * serve the same purpose.
   */
  private View tvPhoneView;

  private View tvChatView;

  private View tvLineView;

  private View tvCancelView;

  private View tvAccomplishView;

  private View tvEvaluateView;

  private View llPhotoView;

  @UiThread
  public DetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type, so the layout must contain every id bound here.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    View view;
    // A clickable view is found once as a plain View and then cast to its field type. The message
    // names both the field and the method, so a missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, which lets the fragment tell the seven sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    target.tvAddressdepart = Utils.findRequiredViewAsType(source, R.id.tv_addressdepart, "field 'tvAddressdepart'", TextView.class);
    target.tvAddressarrive = Utils.findRequiredViewAsType(source, R.id.tv_addressarrive, "field 'tvAddressarrive'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onViewClicked'");
    target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
    tvLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accomplish, "field 'tvAccomplish' and method 'onViewClicked'");
    target.tvAccomplish = Utils.castView(view, R.id.tv_accomplish, "field 'tvAccomplish'", TextView.class);
    tvAccomplishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAlltransport = Utils.findRequiredViewAsType(source, R.id.ll_alltransport, "field 'llAlltransport'", LinearLayout.class);
    target.llTransport = Utils.findRequiredViewAsType(source, R.id.ll_transport, "field 'llTransport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExplaintype = Utils.findRequiredViewAsType(source, R.id.tv_explaintype, "field 'tvExplaintype'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_explaintype = Utils.findRequiredViewAsType(source, R.id.ll_explaintype, "field 'll_explaintype'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvChat = null;
    target.tvOrder = null;
    target.tvType = null;
    target.tvDepart = null;
    target.tvArrive = null;
    target.tvAddressdepart = null;
    target.tvAddressarrive = null;
    target.tvDistance = null;
    target.tvLine = null;
    target.tvPaymoney = null;
    target.tvPaytime = null;
    target.tvCancel = null;
    target.tvAccomplish = null;
    target.llAlltransport = null;
    target.llTransport = null;
    target.tvEvaluate = null;
    target.tvExplaintype = null;
    target.recyclerView = null;
    target.llPhoto = null;
    target.ll_explaintype = null;

    // Removing the listeners from the kept views, and not only nulling the fields, stops those
    // views from holding the anonymous listeners, which in turn reference the fragment.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvLineView.setOnClickListener(null);
    tvLineView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAccomplishView.setOnClickListener(null);
    tvAccomplishView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
  }
}
