/*
 * Runs the chat screen and checks its custom cards. A freight passed in the start bundle appears
 * as a card that opens its details, and typed text is sent and shown. An incoming order-pay card
 * starts payment for a result, and returning from it adds a paid card and stores a type 9
 * attachment. chat() starts the screen through CommodityActivity.start from a bare host activity,
 * then builds it from the intent that call queued. list() idles the looper before returning the
 * list so that pending rows are bound.
 */
package com.netease.nim.uikit.nim.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.nim.session.SessionHelper;
import com.netease.nim.uikit.nim.session.extension.MoneyAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.IMCloud;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommodityActivityTest {
    /**
     * Screens opened from the chat are matched by fully qualified class name built on this prefix.
     */
    private static final String PACKAGE = "com.branevex.branevex.ui.activity.business.";

    /** The chat, opened the way the details screen (a DetailsBean as JSON) or the system messages (none) open it. */
    private static CommodityActivity chat(String accid, String detailsJson) {
        Activity host = Robolectric.setupActivity(Activity.class);
        Bundle bundle = new Bundle();
        // The JSON is parsed into a DetailsBean and stored as a Serializable under data; a null
        // JSON leaves the bundle empty.
        if (detailsJson != null)
            bundle.putSerializable("data", new Gson().fromJson(detailsJson, DetailsBean.class));
        CommodityActivity.start(host, accid, SessionHelper.getMyP2pCustomization(), bundle);
        return Robolectric.buildActivity(CommodityActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView list(Activity chat) {
        shadowOf(Looper.getMainLooper()).idle();
        return chat.findViewById(R.id.nim_message_list);
    }

    /**
     * Gathers the text of every TextView in the subtree depth-first into the given list, so a
     * card's labels can be checked whatever its layout.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView)
            into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    @Test
    public void freightGoesInAsSupplyCardThatOpensItsDetails() {
        CommodityActivity chat = chat("shipper701", "{\"id\":\"f701\",\"order_number\":\"Y701\",\"start_city_name\":\"郑州\","
                + "\"end_city_name\":\"武汉\",\"use_type_text\":\"整车 钢材\",\"info_cost\":\"50\",\"user\":{\"accid\":\"shipper701\"}}");
        View card = list(chat).getChildAt(0);
        // Order does not matter: containsAll only needs each of the two cities, the use type and
        // the order number to appear somewhere in the card.
        assertTrue(texts(card, new ArrayList<>()).containsAll(asList("郑州", "武汉", "整车 钢材", "Y701")));
        card.findViewById(R.id.ll_transport).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(PACKAGE + "DetailsActivity", next.getComponent().getClassName());
        assertEquals("f701", next.getStringExtra("id"));
    }

    @Test
    public void sentTextShowsInTheList() {
        CommodityActivity chat = chat("shipper702", null);
        ((TextView) chat.findViewById(R.id.nim_message_input)).setText("明天上午能装车");
        chat.findViewById(R.id.nim_message_send).performClick();
        assertEquals("明天上午能装车", ((TextView) list(chat).getChildAt(0).findViewById(R.id.nim_message_text)).getText().toString());
        // Sending must also clear the input box.
        assertEquals("", ((TextView) chat.findViewById(R.id.nim_message_input)).getText().toString());
    }

    @Test
    public void orderPayCardOpensPayAndThePaidCardFollows() {
        CommodityActivity chat = chat("shipper703", null);
        // Delivers an incoming custom message of type 7 whose identification_Model is itself a
        // JSON string, hence the double escaping.
        IMCloud.deliverCustom("shipper703", "{\"type\":7,\"data\":{\"identification_Model\":\"{\\\"id\\\":\\\"f703\\\","
                + "\\\"start_address\\\":\\\"郑州\\\",\\\"end_address\\\":\\\"西安\\\",\\\"list_data_str\\\":\\\"零担 家电\\\",\\\"info_cost\\\":\\\"120\\\"}\"}}");
        View card = list(chat).getChildAt(0);
        // The info cost of 120 is expected with a full-width yuan sign in front of it.
        assertTrue(texts(card, new ArrayList<>()).containsAll(asList("郑州", "西安", "零担 家电", "￥120")));
        card.findViewById(R.id.ll_link).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(chat).getNextStartedActivityForResult();
        // Payment is started for a result with request code 3, carrying the freight id, the
        // amount, the caller name Commodity and the parsed model.
        assertEquals(3, pay.requestCode);
        assertEquals(PACKAGE + "PayActivity", pay.intent.getComponent().getClassName());
        assertEquals("f703", pay.intent.getStringExtra("id"));
        assertEquals("120", pay.intent.getStringExtra("money"));
        assertEquals("Commodity", pay.intent.getStringExtra("name"));
        ModelBean bean = (ModelBean) pay.intent.getSerializableExtra("bean");
        assertEquals("f703", bean.getId());

        // Feeds RESULT_OK back with the model under data, as the pay screen would, after which a
        // second card marked as paid must appear.
        shadowOf(chat).receiveResult(pay.intent, Activity.RESULT_OK, new Intent(pay.intent).putExtra("data", bean));
        RecyclerView list = list(chat);
        assertEquals(2, list.getChildCount());
        assertTrue(texts(list.getChildAt(1), new ArrayList<>()).containsAll(asList("已支付", "西安", "￥120")));
        List<IMMessage> held = NIMClient.getService(MsgService.class).queryMessages("shipper703", SessionTypeEnum.P2P);
        // The second stored message, the one added after payment, must have an attachment whose
        // JSON starts with type 9.
        assertTrue(held.get(1).getAttachment().toJson(true).startsWith("{\"type\":9,"));
    }
}
