/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit; never served): the contacts, here the
 * accounts the IM stand-in knows (those of its P2P sessions), in order; a tap opens the chat.
 */
package com.netease.nim.uikit.business.contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Set;
import java.util.TreeSet;

public class ContactsFragment extends Fragment {
    private final Runnable refresh = this::refresh;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> NimUIKit.startP2PSession(getActivity(), adapter.getItem(position)));
        NIMClient.getService(MsgService.class).observe(refresh, true);
        refresh();
        return list;
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgService.class).observe(refresh, false);
        super.onDestroyView();
    }

    /**
     * Rebuilds the whole list on every MsgService change, unlike the UIKit's ContactsFragment,
     * which lists the signed-in account's friends; here an account appears only once it has a P2P
     * session, so a friend who has never exchanged a message is missing.
     */
    private void refresh() {
        Set<String> accounts = new TreeSet<>();
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContacts())
            if (recent.getSessionType() == SessionTypeEnum.P2P)
                accounts.add(recent.getContactId());
        adapter.clear();
        adapter.addAll(accounts);
    }
}
