package com.branevex.branevex.library.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS code button: disabled and counting down 60 seconds, then ready to send again.
 */
public class CodeUtil {

    public static void getCode(final TextView textView) {
        textView.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                textView.setText("获取验证码");
                textView.setEnabled(true);
            }
        }.start();
    }
}
