/*
 * Dismisses the dialog given at construction when the registered view is clicked; the stored
 * activity is not read in onClick.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanmefen.videostatus.ui.MainActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final MainActivity activity;

    public final Dialog dialog;

    public DialogDismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
