// Stand-in for EasyPermissions' PermissionHelper: asks the host activity for permissions.
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class PermissionHelper<T extends Activity> {
    public final T a;

    private PermissionHelper(T host) {
        a = host;
    }

    public static PermissionHelper<? extends Activity> c(Activity host) {
        return new PermissionHelper<>(host);
    }

    public Context b() {
        return a;
    }

    // Whether the activity should explain the permission before asking for it.
    public boolean d(String perm) {
        return a.shouldShowRequestPermissionRationale(perm);
    }

    public void a(int requestCode, String... perms) {
        a.requestPermissions(perms, requestCode);
    }

    // Shows the rationale; its positive button asks for the permissions, its negative one just closes it.
    public void e(String rationale, String positive, String negative, int theme, int requestCode, String... perms) {
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(a, theme) : new AlertDialog.Builder(a);
        builder.setMessage(rationale)
                .setPositiveButton(positive, (dialog, which) -> a(requestCode, perms))
                .setNegativeButton(negative, null)
                .show();
    }
}
