// Stand-in for EasyPermissions' static helpers, which the shrunk build placed in com.onesignal.R$string.
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions$PermissionCallbacks;

public class R$string {
    // True when the Context holds every permission (checkSelfPermission's own check, also on API 21-22).
    public static boolean b(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkPermission(perm, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Splits a permission result and tells each receiver that is a PermissionCallbacks.
    public static void c(int requestCode, String[] perms, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int k = 0; k < perms.length; k++) {
            (grantResults[k] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[k]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof EasyPermissions$PermissionCallbacks) {
                EasyPermissions$PermissionCallbacks callbacks = (EasyPermissions$PermissionCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.h(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.f(requestCode, denied);
                }
            }
        }
    }
}
