package com.branevex.branevex.ui.activity.business;

import android.view.View;

import com.branevex.branevex.bean.WebViewBean;
import com.branevex.branevex.webview.WebView;

/**
 * Customer service: the platform's "service" page, shown like the other pages.
 */
public class ServiceActivity extends WebView {

    @Override
    public void initView(View rootView) {
        getIntent().putExtra(WEB_VIEW, new WebViewBean("service"));
        super.initView(rootView);
    }
}
