/*
 * Stand-in for PictureSelector 2.x's RxPermissions (com.luck.picture.lib.permissions; not served in
 * that form): asks the system for runtime permissions and emits whether all were granted. Already
 * granted permissions are answered at once; the others through a headless fragment that asks.
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions)
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        // Below Android M the real RxPermissions reports every permission as granted; this stub
        // emits the combined checkSelfPermission result instead.
        if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return Observable.just(granted);
        Asker asker = new Asker();
        asker.permissions = permissions;
        activity.getFragmentManager().beginTransaction().add(asker, TAG).commitAllowingStateLoss();
        return asker.answer;
    }

    public static class Asker extends Fragment {
        final PublishSubject<Boolean> answer = PublishSubject.create();
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null)
                requestPermissions(permissions, 42);
            permissions = null;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            boolean granted = results.length > 0;
            for (int result : results)
                granted &= result == PackageManager.PERMISSION_GRANTED;
            answer.onNext(granted);
            answer.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
