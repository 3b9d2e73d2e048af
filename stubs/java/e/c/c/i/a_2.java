// Stand-in for Firebase Messaging: topic subscription completes at once with success.
package e.c.c.i;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class a_2 {

    private static final a_2 instance = new a_2();

    /** The default instance. */
    public static a_2 a() {
        return instance;
    }

    /** Subscribes to the topic; the task completes successfully. */
    public Task<Void> a(String topic) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
