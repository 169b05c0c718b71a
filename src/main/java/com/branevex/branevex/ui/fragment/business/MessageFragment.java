/*
 * Builds a message centre with three tabs over a ViewPager: a system-message page, a
 * recent-contacts page from the NIM UI kit, and a contacts page. initView hides the back arrow,
 * sets a "客服" label on the right header button, builds the tabs and pages, and then attaches an
 * unread badge to the tab strip. The recent-contacts callback updates that badge and posts a
 * CountBean on the default EventBus when the unread count changes. A tap on the head view opens
 * ServiceActivity.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gudu.micoe.applibrary.utils.BadgeView;
import com.gudu.micoe.applibrary.utils.DrawableUtil;
import com.branevex.branevex.R;
import com.branevex.branevex.adapter.TabAdapter;
import com.branevex.branevex.bean.CountBean;
import com.branevex.branevex.library.base.BaseFragment;
import com.branevex.branevex.ui.activity.business.ServiceActivity;
import com.branevex.branevex.ui.fragment.business.tab.SystemFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.ContactsFragment;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment {
    /**
     * Tab titles in page order; getTabLayout adds the pages in the same order, so index i here
     * labels fragments index i.
     */
    private String[] mTitles = {"系统消息", "用户消息", "好友列表"};
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab_layou)
    TabLayout tab_layou;
    private List<Fragment> fragments=new ArrayList<>();

    /**
     * Kept as a field so its callback can be set after it has been added to fragments.
     */
    RecentContactsFragment recentContactsFragment;
    /**
     * Assigned in initView after getTabLayout has registered the callback that uses it.
     */
    BadgeView badgeView;
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_message;
    }
    @Override
    public String initHeadTitle() {
        return "消息中心";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.head_back).setVisibility(View.GONE);
        setRightShow(DrawableUtil.getResId(R.mipmap.icon_airlines));
        ((TextView) view.findViewById(R.id.head_rig_word)).setText("客服");
        getTabLayout();
        badgeView=new BadgeView(getActivity());
        badgeView.setTargetView(tab_layou);
        badgeView.setBadgeGravity(Gravity.CENTER);
        badgeView.setBadgeMargin(45, 0, 10, 8);
    }

    private void getTabLayout() {
        for (String tabTitle:mTitles) {
            // These tabs are added by hand; setupWithViewPager below then rebuilds the tab strip
            // from the pager's adapter.
            tab_layou.addTab(tab_layou.newTab().setText(tabTitle));
        }
        fragments.add(new SystemFragment());
        recentContactsFragment = new RecentContactsFragment();
        fragments.add(recentContactsFragment);
        recentContactsFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Any non-negative count posts a CountBean(true), zero included, so subscribers
                // hear every such change.
                if(unreadCount>=0){
                    EventBus.getDefault().post(new CountBean(true));
                }
                // Example: 5 shows "5", 150 shows "99+", and 0 hides the badge; a negative count
                // changes nothing.
                if (unreadCount > 0 && unreadCount <= 99) {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setBadgeCount(unreadCount);
                } else if (unreadCount > 99) {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setBadgeCounts("99+");
                } else if (unreadCount == 0) {
                    badgeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Only team and one-to-one sessions open a chat; other session types are ignored.
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                    NimUIKit.startP2PSession(getActivity(), recent.getContactId());
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment msgAttachment) {
                // Both digest hooks return null and supply no custom digest text.
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recentContact) {
                return null;
            }
        });
        fragments.add(new ContactsFragment());
        // The child fragment manager ties the three pages to this fragment.
        mViewpager.setAdapter(new TabAdapter(getChildFragmentManager(),mTitles,fragments));
        tab_layou.setupWithViewPager(mViewpager);
    }

    @Override
    public void clickHeadView(View view) {
        super.clickHeadView(view);
        // After the base handling, every head-view click that reaches this method opens
        // ServiceActivity.
        startActivity(new Intent(getActivity(), ServiceActivity.class));
    }
}
