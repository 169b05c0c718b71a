/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit; never served): the message list's
 * adapter; each message is shown by the holder NimUIKit has for its attachment, made through the
 * holder's (BaseMultiItemFetchLoadAdapter) constructor.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only the list it is given; the UIKit adapter of this name also fetches older and loads
 * newer messages when the list is scrolled to its ends.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.Row> {
    private final List<IMMessage> data;
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKit.getViewHolder(data.get(position).getAttachment());
        if (!types.contains(type))
            types.add(type);
        return types.indexOf(type);
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            MsgViewHolderBase holder = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new Row(holder.inflate(parent), holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(types.get(viewType).getName() + " needs a public (BaseMultiItemFetchLoadAdapter) constructor", e);
        }
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.holder.convert(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(View view, MsgViewHolderBase holder) {
            super(view);
            this.holder = holder;
        }
    }
}
