/*
 * Shows one filter dropdown (CommonFilterPop) below a view and dims the activity window while it
 * is open. Only one popup is kept in mPopupWindow, and opening another first dismisses the one
 * showing. CustomerDismissListener puts the window alpha back to 1 on dismiss. filterTabToggleT
 * ties the popup to a group of checkboxes and unchecks the first one when the popup closes.
 * notifyDataSetChanged requires a popup to have been shown first.
 */
package com.branevex.branevex.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.branevex.branevex.bean.BaseFilter;
import com.branevex.branevex.bean.CommonChooseBean;

import java.util.ArrayList;
import java.util.List;

public class PopUtils {
    private Activity activity;
    private CommonFilterPop mPopupWindow;
    public PopUtils(Activity activity) {
        this.activity=activity;
    }
    public void showFilterPopupWindow(View filter_view, List<CommonChooseBean> list, AdapterView.OnItemClickListener onItemClickListener, CustomerDismissListener dismissListener){
        this.showFilterPopupWindow(filter_view,list,onItemClickListener,dismissListener,0f);
    }

    public void showFilterPopupWindow(View filter_view, List<CommonChooseBean> list, AdapterView.OnItemClickListener onItemClickListener, CustomerDismissListener dismissListener, float alpha) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new CommonFilterPop(activity, list);
        mPopupWindow.setOnDismissListener(dismissListener);
        mPopupWindow.setOnItemSelectedListener(onItemClickListener);
        // Zero stands for the default, so both the shorter overload and an explicit 0f dim the
        // window to 0.6.
        if (0f==alpha){
            alpha=0.6f;
        }

        // Alpha applies to the whole activity window behind the popup.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);

        mPopupWindow.showAsDropDown(filter_view);
    }

    public void hidePopListView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            // Dismissing runs the listener given to showFilterPopupWindow, which is how the alpha
            // gets restored.
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
    /**
     * checkBoxs[0] is the tab being toggled; unchecking the rest leaves one open tab, and with no
     * checkboxes nothing is shown. Each BaseFilter is mapped to its CommonChooseBean before
     * display.
     */
    public void filterTabToggleT(boolean isChecked, View filter_view, List<? extends BaseFilter> list, AdapterView.OnItemClickListener onItemClickListener, CheckBox... checkBoxs) {
        if (isChecked) {
            if (0 >= checkBoxs.length) {
                return;
            }
            for (int i = 1; i < checkBoxs.length; i++) {
                checkBoxs[i].setChecked(false);
            }
            List<CommonChooseBean> tempList = new ArrayList<>();
            for (BaseFilter baseFilter : list) {
                tempList.add(baseFilter.getFilterStr());
            }
            showFilterPopupWindow(filter_view, tempList, onItemClickListener, new CustomerDismissListener() {
                @Override
                public void onDismiss() {
                    // super restores the window alpha before the tab is unchecked.
                    super.onDismiss();
                    checkBoxs[0].setChecked(false);
                }
            });
        } else {
            hidePopListView();
        }

    }

    public void notifyDataSetChanged() {
        mPopupWindow.notifyDataSetChanged();


    }

    /**
     * Inner rather than static because it reads the outer class's activity field.
     */
    public class CustomerDismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        }
    }
}
