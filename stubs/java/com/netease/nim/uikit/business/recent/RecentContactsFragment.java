/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit; never served): the recent sessions of
 * the IM stand-in, the latest first, each with its last message and unread count; it reports the
 * total unread count on every change and hands a tapped session to the callback.
 */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class RecentContactsFragment extends Fragment {
    private final Runnable refresh = this::refresh;
    private RecentContactsCallback callback;
    private ArrayAdapter<RecentContact> adapter;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<RecentContact>(getContext(), R.layout.nim_recent_item) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null)
                    row = inflater.inflate(R.layout.nim_recent_item, parent, false);
                RecentContact recent = getItem(position);
                ((TextView) row.findViewById(R.id.nim_recent_name)).setText(recent.getContactId());
                ((TextView) row.findViewById(R.id.nim_recent_digest)).setText(digest(recent));
                TextView unread = row.findViewById(R.id.nim_recent_unread);
                unread.setText(String.valueOf(recent.getUnreadCount()));
                unread.setVisibility(recent.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            if (callback != null)
                callback.onItemClick(adapter.getItem(position));
        });
        NIMClient.getService(MsgService.class).observe(refresh, true);
        // Here the list is filled and onRecentContactsLoaded is called at once, before the view is
        // returned, whereas the UIKit queries recent contacts asynchronously and reports once they
        // arrive.
        refresh();
        if (callback != null)
            callback.onRecentContactsLoaded();
        return list;
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgService.class).observe(refresh, false);
        super.onDestroyView();
    }

    private void refresh() {
        MsgService service = NIMClient.getService(MsgService.class);
        adapter.clear();
        adapter.addAll(service.queryRecentContacts());
        if (callback != null)
            callback.onUnreadCountChange(service.getTotalUnreadCount());
    }

    private String digest(RecentContact recent) {
        String digest = recent.getAttachment() == null || callback == null ? null
                : callback.getDigestOfAttachment(recent, recent.getAttachment());
        if (digest == null)
            digest = recent.getContent();
        return digest == null ? "[自定义消息]" : digest;
    }
}
