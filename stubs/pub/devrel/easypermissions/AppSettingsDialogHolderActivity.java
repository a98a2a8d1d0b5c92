// Stand-in for EasyPermissions' AppSettingsDialogHolderActivity: shows the AppSettingsDialog and opens the
// app's settings page, finishing with that page's result.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public class AppSettingsDialogHolderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettingsDialog settings = getIntent().getParcelableExtra("extra_app_settings");
        AlertDialog.Builder builder = settings.themeResId > 0
                ? new AlertDialog.Builder(this, settings.themeResId) : new AlertDialog.Builder(this);
        builder.setTitle(settings.title)
                .setMessage(settings.rationale)
                .setCancelable(false)
                .setPositiveButton(settings.positiveText, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + getPackageName()));
                    intent.addFlags(settings.intentFlags);
                    startActivityForResult(intent, settings.requestCode);
                })
                .setNegativeButton(settings.negativeText, (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
