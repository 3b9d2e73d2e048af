/*
 * Completion callback for a Tasks API Task<Void>, built with MainActivity; it keeps the activity
 * but reads nothing from it, and it checks only isSuccessful, not any exception the task carries.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanmefen.videostatus.ui.MainActivity;

public class TopicSubscriptionListener implements OnCompleteListener<Void> {

    public final MainActivity activity;

    public TopicSubscriptionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        String message;
        // Logs "Success" when isSuccessful() is true, otherwise "Fail". Neither outcome does anything
        // else.
        if (task.isSuccessful()) {
            message = "Success";
        } else {
            message = "Fail";
        }
        Log.d("Facebook logggg", message);
    }
}
