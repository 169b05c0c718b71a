/*
 * Opens a server page inside the app. initView reads the WebViewBean from the intent and loads the
 * server base address plus "page/" plus its page name. It then shows the page's own title in the
 * head bar once that title arrives.
 */
package com.branevex.branevex.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.branevex.branevex.R;
import com.branevex.branevex.bean.WebViewBean;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.library.engine.RetrofitFactory;
import com.branevex.branevex.service.URLService;

/**
 * Shows one of the platform's pages (agreement, clause, about, service), named by the WebViewBean
 * under WEB_VIEW.
 */
public class WebView extends BaseDefaultActivity {
    public static final String WEB_VIEW = "web_view";

    @BindView(R.id.webView)
    android.webkit.WebView webView;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Must be present, because its page name completes the address loaded below.
        WebViewBean bean = (WebViewBean) getIntent().getSerializableExtra(WEB_VIEW);
        TextView title = findViewById(R.id.head_title);
        // With a WebViewClient set, links open inside this view instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String text) {
                title.setText(text);
            }
        });
        // For page "about", the address is the server base followed by page/about.
        webView.loadUrl(RetrofitFactory.serverUrl(URLService.URL) + "page/" + bean.getPage());
    }
}
