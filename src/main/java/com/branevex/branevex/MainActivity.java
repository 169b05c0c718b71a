/*
 * Builds the main screen: four fragments go into a pager in the same order as the bottom bar's
 * buttons, the buttons' labels become the tab titles, and checking a button moves the pager to
 * that button's index. Once the pager is set up, route reads the launching intent and opens a
 * freight detail, opens a subscribed line, or checks the message tab. The public static service is
 * built once, when the class loads, so every screen that reads it uses the same client.
 */
package com.branevex.branevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.branevex.branevex.adapter.TabAdapter;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.library.engine.RetrofitFactory;
import com.branevex.branevex.library.ui.view.NoScrollViewPager;
import com.branevex.branevex.service.BusinessService;
import com.branevex.branevex.service.URLService;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.MySubscribeActivity;
import com.branevex.branevex.ui.fragment.business.CommodityFragment;
import com.branevex.branevex.ui.fragment.business.WaybillFragment;
import com.branevex.branevex.ui.fragment.business.MessageFragment;
import com.branevex.branevex.ui.fragment.business.MyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tabs of the app in a pager that only the bottom bar switches.
 */
public class MainActivity extends BaseDefaultActivity {
    //各页面共用的接口
    public static BusinessService service = RetrofitFactory.newRetrofitInstance(URLService.URL).create(BusinessService.class);

    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    //底部栏的按钮与页面按顺序一一对应
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getResLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        //页面：货源、运单、消息、我的
        fragments.add(new CommodityFragment());
        fragments.add(new WaybillFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        // Titles are sized by the bar's child count, so the bar needs one TextView-based button
        // per fragment, in the order added above; any other kind of child fails the cast.
        String[] titles = new String[rgMain.getChildCount()];
        for (int i = 0; i < titles.length; i++)
            titles[i] = ((TextView) rgMain.getChildAt(i)).getText().toString();
        vpMain.setAdapter(new TabAdapter(getSupportFragmentManager(), titles, fragments));
        // Keeping as many off-screen pages as there are tabs means switching tabs does not
        // recreate a fragment.
        vpMain.setOffscreenPageLimit(titles.length);
        rgMain.setOnCheckedChangeListener((group, checkedId) ->
                vpMain.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false));
        // Runs after the listener is set, so checking the message tab inside route also moves the
        // pager.
        route(getIntent());
    }

    /**
     * 推送打开：SplashActivity转来的extra_bundle，或应用运行时打开的消息列表
     */
    private void route(Intent intent) {
        Bundle bundle = intent.getBundleExtra("extra_bundle");
        // The bundle wins when it is present; otherwise jump_page is read straight off the intent.
        String page = bundle != null ? bundle.getString("jump_page") : intent.getStringExtra("jump_page");
        if ("freight_detail".equals(page)) {
            Intent details = new Intent(this, DetailsActivity.class);
            details.putExtra("id", bundle.getString("id"));
            startActivity(details);
        } else if ("line_list".equals(page)) {
            Intent line = new Intent(this, MySubscribeActivity.class);
            line.putExtra("line_id", bundle.getString("line_id"));
            line.putExtra("start", bundle.getString("start"));
            line.putExtra("end", bundle.getString("end"));
            startActivity(line);
        } else if ("message_list".equals(page)) {
            rgMain.check(R.id.rb_message);
        }
    }
}
