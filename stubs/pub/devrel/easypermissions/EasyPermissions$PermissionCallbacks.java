// Stand-in for EasyPermissions.PermissionCallbacks: told which requested permissions were granted or denied.
package pub.devrel.easypermissions;

import java.util.List;

public interface EasyPermissions$PermissionCallbacks {
    // granted
    void h(int requestCode, List<String> perms);

    // denied
    void f(int requestCode, List<String> perms);
}
