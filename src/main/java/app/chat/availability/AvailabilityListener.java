/*
 * Bridges the client's response task to the caller's CompletableTask. A parsed value becomes the
 * result, completion completes it, and an error stores an Unknown state, fails it and logs a
 * warning.
 */
package app.chat.availability;

import androidx.annotation.NonNull;

import app.future.CompletableTask;
import app.future.Task2;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;

import model.AvailabilityStateImpl;

class AvailabilityListener implements Task2.ValueListener<Object>, Task2.ErrorListener, Task2.CompleteListener {

    /**
     * Entries are logged under RetryAvailabilityListener's class, also for plain instances of this
     * class.
     */
    private final ServiceLogger logger = ServiceLogging.getLogger(RetryAvailabilityListener.class);
    private final CompletableTask<AvailabilityState> future;

    final ChatConfiguration configuration;

    AvailabilityListener(ChatConfiguration config, CompletableTask<AvailabilityState> future) {
        configuration = config;
        this.future = future;
    }

    @Override
    public void onComplete(Task2<?> request) {
        future.complete();
    }

    /**
     * onValue routes through here so a subclass can intercept each parsed state before it reaches
     * the caller.
     */
    public void setAvailability(Task2<?> request, @NonNull AvailabilityStateImpl state) {
        future.setResult(state);
    }

    @Override
    public void onError(Task2<?> request, @NonNull Throwable cause) {
        // The Unknown state goes to value listeners before fail, since the task is still pending.
        // After fail, late value listeners get nothing, because addValueListener skips failed
        // tasks.
        future.setResult(new AvailabilityStateImpl(AvailabilityState.Status.Unknown, configuration.getLiveAgentPod(), null));
        future.fail(cause);
        logger.warn("Error encountered checking agent availability\n{}", cause.getLocalizedMessage());
    }


    @Override
    public void onValue(Task2 source, @NonNull Object value) {
        // The value must be an AvailabilityStateImpl; any other type throws ClassCastException.
        setAvailability(source, (AvailabilityStateImpl) value);
    }
}
