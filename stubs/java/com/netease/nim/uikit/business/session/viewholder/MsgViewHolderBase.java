/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit; never served): a message row. The
 * subclass's content layout goes into a bubble, on the left with leftBackground() for a received
 * message, on the right with rightBackground() for a sent one (0: no background).
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    protected View view;
    private ViewGroup content;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public View inflate(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        content = view.findViewById(R.id.nim_message_content);
        LayoutInflater.from(context).inflate(getContentResId(), content, true);
        inflateContentView();
        return view;
    }

    public void convert(IMMessage message) {
        this.message = message;
        ((LinearLayout) view).setGravity(message.isReceived() ? Gravity.START : Gravity.END);
        content.setBackgroundResource(message.isReceived() ? leftBackground() : rightBackground());
        bindContentView();
    }
}
