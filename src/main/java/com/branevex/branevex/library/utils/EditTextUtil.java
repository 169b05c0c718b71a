/*
 * Validates phone and password input and shows a toast for the first problem found, returning true
 * for bad input so callers can stop. It also starts a direct phone call and checks whether a
 * package has a running task.
 */
package com.branevex.branevex.library.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import com.gudu.micoe.applibrary.utils.ToastUtil;

import java.util.List;

/**
 * Input checks of the account screens. The checks return true when the input is bad, after
 * telling the user why.
 */
public class EditTextUtil {

    /**
     * Trims surrounding spaces, so "  123456 " is checked as "123456".
     */
    public static String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean getPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return true;
        }
        // The whole string must be 1 followed by ten digits: "13800138000" passes, but
        // "+8613800138000" and ten-digit numbers fail.
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.showShort("请输入正确的手机号");
            return true;
        }
        return false;
    }

    public static boolean getPassword(String phone, String password) {
        // Short-circuit order means a bad phone stops the check before the password, so only one
        // toast shows.
        return getPhone(phone) || badPassword(password);
    }

    public static boolean getPassword(String oldPassword, String newPassword, String againPassword) {
        // Each password is checked for presence and length only, in order, and checking stops at
        // the first bad one.
        return badPassword(oldPassword) || badPassword(newPassword) || badPassword(againPassword);
    }

    private static boolean badPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("请输入密码");
            return true;
        }
        // Bounds are inclusive: 6 and 20 characters pass, while 5 or 21 fail.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtil.showShort("密码为6-20位");
            return true;
        }
        return false;
    }

    public static void getCallPhone(Context context, String phone) {
        // ACTION_CALL dials without the dialer's confirmation step and needs the CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // The new-task flag lets a non-activity context, such as the application, start the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True while a task of the package is open, so a screen can be shown on top of it.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 tasks; from Android 5.0 the platform may limit this list to the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName()))
                return true;
        }
        return false;
    }
}
