// Stand-in for EasyPermissions' PermissionHelper: asks the host activity for permissions.
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class PermissionHelper<T extends Activity> {
    private final T host;

    private PermissionHelper(T host) {
        this.host = host;
    }

    public static PermissionHelper<? extends Activity> newInstance(Activity host) {
        return new PermissionHelper<>(host);
    }

    public T getHost() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    // Whether the activity should explain the permission before asking for it.
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return host.shouldShowRequestPermissionRationale(perm);
    }

    public void directRequestPermissions(int requestCode, String... perms) {
        host.requestPermissions(perms, requestCode);
    }

    // Shows the rationale; its positive button asks for the permissions, its negative one just closes it.
    public void showRequestPermissionRationale(String rationale, String positive, String negative, int theme,
                                               int requestCode, String... perms) {
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(host, theme) : new AlertDialog.Builder(host);
        builder.setMessage(rationale)
                .setPositiveButton(positive, (dialog, which) -> directRequestPermissions(requestCode, perms))
                .setNegativeButton(negative, null)
                .show();
    }
}
