// Stand-in for RxPermissions: asks the system for permissions through the activity's ActivityResultRegistry and
// emits one Permission per requested name.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.UUID;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.<Permission>create(emitter -> {
            boolean allGranted = true;
            for (String p : permissions) allGranted &= isGranted(p);
            if (allGranted) {
                for (String p : permissions) emitter.onNext(new Permission(p, true, false));
                emitter.onComplete();
                return;
            }
            ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register("rxpermissions-" + UUID.randomUUID(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        holder[0].unregister();
                        for (String p : permissions) {
                            boolean granted = isGranted(p);
                            emitter.onNext(new Permission(p, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
                        }
                        emitter.onComplete();
                    });
            holder[0].launch(permissions);
        });
    }
}
