package com.branevex.branevex;

import com.gudu.micoe.applibrary.App;
import com.netease.nim.uikit.nim.session.SessionHelper;

/**
 * The app's Application: the library's App keeps the context its helpers use; the chat cards are
 * registered with the IM UIKit.
 */
public class BranevexApplication extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        SessionHelper.init();
    }
}
