// Stand-in for a status-dialog library (no registry serves it): an alert with a title and a text;
// type 3 is a warning.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

public class StatusDialog extends AlertDialog {

    public static final int WARNING_TYPE = 3;

    public StatusDialog(Context context, int type) {
        super(context);
        if (type == WARNING_TYPE) setIcon(android.R.drawable.ic_dialog_alert);
    }

    public StatusDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public StatusDialog setContentText(String text) {
        setMessage(text);
        return this;
    }
}
