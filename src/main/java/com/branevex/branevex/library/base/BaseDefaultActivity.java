package com.branevex.branevex.library.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

/**
 * Finishes on the "net.branevex.exitapp" broadcast, so one send closes every activity whose receiver
 * is registered.
 */
public abstract class BaseDefaultActivity extends BaseActivity {
    // 定义一个广播接口
    protected BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
            // 发现广播即退出Activity
        }
    };

    // Set on the first onResume; an activity finished before it has no receiver to unregister.
    private boolean exitRegistered;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitRegistered)
            unregisterReceiver(exitReceiver);
    }

    /**
     * Final, so subclasses cannot change the binding step.
     */
    @Override
    protected final void a(View mainLayout) {
        super.a(mainLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 注册退出广播接口
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("net.branevex.exitapp");
        registerReceiver(exitReceiver, exitFilter);
        exitRegistered = true;
    }
}
