/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit; never served): the row of a text
 * message (and of a custom one nobody registered a holder for: its text, if any).
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView text;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_text;
    }

    @Override
    protected void inflateContentView() {
        text = findViewById(R.id.nim_message_text);
    }

    @Override
    protected void bindContentView() {
        text.setText(message.getContent());
    }
}
