/*
 * Shows the welcome layout for one second, then routes to MainActivity when the stored "is_login"
 * flag is true or to LoginActivity otherwise, and closes itself.
 */
package com.branevex.branevex.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.gudu.micoe.applibrary.utils.SpUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;

public class WelcomeActivity extends Activity {
     @Override
     protected void onCreate ( @Nullable Bundle savedInstanceState) {
          super .onCreate(savedInstanceState);
         // On KitKat and newer the status bar is made translucent; older versions hide it by going
         // fullscreen.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
             //透明状态栏
             getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         } else {
             //隐藏状态栏
             getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         }
         //设置沉浸式状态栏
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
             //透明状态栏
             getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         }
         setContentView(R.layout.activity_welcome);
         // Routing is delayed 1000 ms, so the welcome layout stays visible for one second. A screen
         // left with Back meanwhile routes nowhere.
         new Handler().postDelayed(() -> {
             if (!isFinishing())
                 initView();
         }, 1000);
     }


     /**
      * Reads "is_login" with false as the default, so with no stored flag the user goes to
      * LoginActivity; MainActivity gets a "data" extra of "WelcomeActivity".
      */
     private void initView() {
         if(SpUtil.getBoolean("is_login",false)){
             Intent intent = new Intent(this,MainActivity.class);
             intent.putExtra("data","WelcomeActivity");
             startActivity(intent);
         }else {
             startActivity(new Intent(this,LoginActivity.class));
         }
         // Finishing here removes the welcome screen, so Back from the next screen does not show
         // it again.
         finish();
     }
}
