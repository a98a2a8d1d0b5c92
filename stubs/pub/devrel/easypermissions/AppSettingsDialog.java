// Stand-in for EasyPermissions' AppSettingsDialog: the texts and request code of the "open app settings"
// dialog, parcelled to AppSettingsDialogHolderActivity.
package pub.devrel.easypermissions;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class AppSettingsDialog implements Parcelable {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    final int themeResId;
    final String rationale;
    final String title;
    final String positiveText;
    final String negativeText;
    public final int requestCode;
    final int intentFlags;
    // Only on the sending side; they do not cross the parcel.
    public Object host;
    public Context context;  // the host's Context

    // The last argument is unused (the app passes null).
    public AppSettingsDialog(Object host, int themeResId, String rationale, String title, String positiveText,
                             String negativeText, int requestCode, int intentFlags, Object unused) {
        this.host = host;
        context = (Context) host;  // the app's host is its activity
        this.themeResId = themeResId;
        this.rationale = rationale;
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.requestCode = requestCode;
        this.intentFlags = intentFlags;
    }

    private AppSettingsDialog(Parcel in) {
        themeResId = in.readInt();
        rationale = in.readString();
        title = in.readString();
        positiveText = in.readString();
        negativeText = in.readString();
        requestCode = in.readInt();
        intentFlags = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(themeResId);
        out.writeString(rationale);
        out.writeString(title);
        out.writeString(positiveText);
        out.writeString(negativeText);
        out.writeInt(requestCode);
        out.writeInt(intentFlags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppSettingsDialog> CREATOR = new Creator<AppSettingsDialog>() {
        @Override
        public AppSettingsDialog createFromParcel(Parcel in) {
            return new AppSettingsDialog(in);
        }

        @Override
        public AppSettingsDialog[] newArray(int size) {
            return new AppSettingsDialog[size];
        }
    };
}
