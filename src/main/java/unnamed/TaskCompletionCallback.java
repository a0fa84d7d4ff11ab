package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Completion callback that hands implementations the finished Task.
 */
public interface TaskCompletionCallback {
    void onComplete(Task completed);
}
