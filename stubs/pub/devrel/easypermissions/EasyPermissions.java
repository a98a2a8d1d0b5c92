// Stand-in for EasyPermissions: its static helpers and the callbacks it reports permission results to.
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    /** Told which requested permissions were granted or denied. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    // True when the Context holds every permission (checkSelfPermission's own check, also on API 21-22).
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkPermission(perm, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Splits a permission result and tells each receiver that is a PermissionCallbacks.
    public static void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int k = 0; k < perms.length; k++) {
            (grantResults[k] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[k]);
        }
        // Receivers only get these callbacks here; EasyPermissions also runs their
        // @AfterPermissionGranted methods once all are granted.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
