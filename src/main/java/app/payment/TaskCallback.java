package app.payment;

import android.content.Context;

/**
 * callback for the stages of a task
 */
public interface TaskCallback<T extends ServiceResponse> {

    /**
     * called on start of task
     */
    void onStart();

    /**
     * called after task
     */
    void onFinish();

    /**
     * called when task face an failure
     *
     * @param type    type of failure
     * @param message failure description
     * @param tag     task params
     */
    void onFailure(int type, String message, T tag);

    /**
     * Receives a callback of the same data type along with the context, the report data, the
     * response data and the task.
     */
    boolean run(Context context, ReportData reportData, T data, ResponseTask task, TaskCallback<T> callback);

    /**
     * called when task succeed
     *
     * @param message response message
     * @param tag     task params
     */
    void onSuccess(String message, T tag);

}
