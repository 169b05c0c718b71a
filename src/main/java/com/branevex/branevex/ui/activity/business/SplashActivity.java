/*
 * Shows the splash layout under a translucent status bar (full screen before KitKat), then after
 * one second opens MainActivity and finishes itself. If the launch intent carries an
 * "extra_bundle", it is forwarded, so MainActivity receives what was passed to the splash.
 */
package com.branevex.branevex.ui.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;

public class SplashActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// KitKat and later can draw under a translucent status bar; older versions hide the status
		// bar entirely instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_splash);

		final Activity activity = this;
		// 延时后跳转到主界面，并转发启动时携带的 extra_bundle; a splash left with Back meanwhile opens nothing
		new Handler().postDelayed(() -> {
			if (activity.isFinishing())
				return;
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("data", "SplashActivity");
			if (activity.getIntent().getBundleExtra("extra_bundle") != null) {
				intent.putExtra("extra_bundle", activity.getIntent().getBundleExtra("extra_bundle"));
			}
			activity.startActivity(intent);
			// Finishing after starting MainActivity takes the splash off the back stack, so Back
			// from MainActivity does not return here.
			activity.finish();
		}, 1000);

	}

}
