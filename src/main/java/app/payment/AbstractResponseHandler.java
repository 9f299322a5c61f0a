package app.payment;

import android.content.Context;

/**
 * <p>This is the base class for any built response handler from service
 * invocation response.</p>
 * <p>
 *     it takes of how should we deals with some responses from server
 *     including time synchronization, retry bad requests and some...
 * </p>
 */
public abstract class AbstractResponseHandler<T extends ServiceResponse>
    implements TaskCallback<T> {

    private boolean timeSyncRetried;
    protected boolean appNotRegistered;

    @Override
    public boolean run(Context context, ReportData reportData, T response, ResponseTask task, TaskCallback<T> callback) {

        if (response != null) {
            // the first part of the server message is the server time; store its offset from the local clock
            if (!StringUtils.isEmpty(response.getServerMessage())) {
                String msg = response.getServerMessage().split(";")[0];
                Number value = StringUtils.toLong(msg);
                if (value != null) {
                    long timeDiff = value.longValue() - System.currentTimeMillis() / 1000;
                    AppPreferences.getPreferences(context).putLong("server_time_diff", timeDiff);
                }
            }

            if (response.getStatusCode() == 1 && (response.getStatusCode() == 2 || response.getStatusCode() == 1)) {
                if (response.getErrorCode() == ServiceErrorCode.APP_NOT_REGISTERED) {
                    appNotRegistered = true;
                    new ClientStorage(context).clear(); //remove storage info that isn't useful anymore
                } else if (response.getErrorCode() == ServiceErrorCode.NEED_APP_RE_VERIFICATION) {
                    AppPreferences.getPreferences(context).putBoolean("need_re_verification", true);
                } else if (response.getErrorCode() == ServiceErrorCode.SYNC_TIME_BY_SERVER_FAILED) {
                    if (!timeSyncRetried) {
                        //retry again
                        timeSyncRetried = true;
                        if (task instanceof RetryableResponseTask) {
                            ((RetryableResponseTask) task).retry(context, reportData, callback);
                        } else {
                            task.execute(context, callback);
                        }
                        return true;
                    }
                }
            } else if (response.getStatusCode() == 10) {
                appNotRegistered = true;
                new ClientStorage(context).clear(); //remove storage info that isn't useful anymore
            }
        }

        return false;
    }

    @Override
    public void onFinish() {
    }

}
