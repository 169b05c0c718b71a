/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit; never served): the message screen of a
 * session (P2P or team): its messages from the IM stand-in's memory, each through its registered
 * holder, kept up to date as messages arrive, and a box that sends text.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends AppCompatActivity {
    private static final String EXTRA_ACCOUNT = "account", EXTRA_TYPE = "type", EXTRA_CUSTOMIZATION = "customization";
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    private final List<IMMessage> messages = new ArrayList<>();
    private final Runnable refresh = this::refresh;
    private BaseMultiItemFetchLoadAdapter adapter;
    private RecyclerView list;

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType, SessionCustomization customization) {
        context.startActivity(intent(context, MessageActivity.class, sessionId, sessionType, customization));
    }

    protected static Intent intent(Context context, Class<? extends MessageActivity> screen, String sessionId,
                                   SessionTypeEnum sessionType, SessionCustomization customization) {
        return new Intent(context, screen).putExtra(EXTRA_ACCOUNT, sessionId).putExtra(EXTRA_TYPE, sessionType)
                .putExtra(EXTRA_CUSTOMIZATION, customization);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        ((TextView) findViewById(R.id.nim_message_title)).setText(sessionId);
        list = findViewById(R.id.nim_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseMultiItemFetchLoadAdapter(messages);
        list.setAdapter(adapter);
        EditText input = findViewById(R.id.nim_message_input);
        findViewById(R.id.nim_message_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text));
                input.setText("");
            }
        });
        service().observe(refresh, true);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        service().setChattingAccount(sessionId, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        service().setChattingAccount(null, null);
    }

    @Override
    protected void onDestroy() {
        service().observe(refresh, false);
        super.onDestroy();
    }

    protected void sendMessage(IMMessage message) {
        service().sendMessage(message, false);
    }

    private void refresh() {
        messages.clear();
        // Reloads every message of the session from memory on each change and jumps to the last;
        // the UIKit's message list instead loads history a page at a time.
        messages.addAll(service().queryMessages(sessionId, sessionType));
        adapter.notifyDataSetChanged();
        list.scrollToPosition(messages.size() - 1);
    }

    private static MsgService service() {
        return NIMClient.getService(MsgService.class);
    }
}
