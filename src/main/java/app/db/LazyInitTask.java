/*
 * Serves two jobs depending on which method is called, reading owner and source as different types
 * for each. As a FutureSupplier, call starts a load through the service's coordinator once. It
 * then returns the load's future, bounded by a timeout read from the config flags. As a
 * StringHandler, processRequest passes a value to ContextUtils.sendRequest together with a context
 * and a string source.
 */
package app.db;

import android.content.Context;

import app.config.ConfigRegistry;
import app.core.ConfigFlag;
import app.core.ConfigFlags;
import app.core.ExecutorHolder;
import app.core.FutureResult;
import app.core.FutureSupplier;
import app.core.FutureUtils;
import app.core.LoadClient;
import app.core.LoadCoordinator;
import app.core.LoadRequest;
import app.core.LoadService;
import app.core.StringHandler;
import app.services.ServiceRegistry;
import app.util.ContextUtils;
import app.util.Dispatcher;
import app.util.TaskRunnable;

import java.util.concurrent.TimeUnit;

public final class LazyInitTask implements FutureSupplier, StringHandler {
    public final Object owner;
    public final Object source;

    @Override
    public final FutureResult call() {
        LoadService service = (LoadService) this.owner;
        LoadRequest request = (LoadRequest) this.source;
        LoadCoordinator coordinator = service.coordinator;
        ConfigFlag timeoutFlag = ConfigFlags.TIMEOUT_MILLIS;
        // The timeout flag must hold a Long; if the value is missing, the unboxing throws.
        long longValue = ((Long) ConfigRegistry.INSTANCE.flags.get(timeoutFlag)).longValue();
        // Holding the coordinator's lock makes the started check and set atomic, so concurrent
        // callers start at most one load. Later callers get a new timeout wrapper around the same
        // future.
        synchronized (coordinator) {
            FutureResult future = null;
            if (coordinator.started) {
                future = FutureUtils.withTimeout(coordinator.future, longValue, TimeUnit.MILLISECONDS, coordinator.scheduler);
            } else {
                coordinator.started = true;
                coordinator.request = request;
                // This lock is reentrant because the thread already holds it. The client is
                // created on the first start and reused if it already exists.
                synchronized (coordinator) {
                    if (coordinator.client == null) {
                        coordinator.client = new LoadClient(coordinator.context, coordinator.looper, coordinator, coordinator);
                    }
                    coordinator.client.connect();
                }
                FutureResult timeoutFuture = FutureUtils.withTimeout(coordinator.future, longValue, TimeUnit.MILLISECONDS, coordinator.scheduler);
                // The TaskRunnable with code 4 is attached only on the first start, to the wrapped
                // future, and runs on the default executor.
                timeoutFuture.addListener(new TaskRunnable(4, coordinator), ExecutorHolder.DEFAULT);
                future = timeoutFuture;
            }
            return future;
        }
    }

    @Override
    public final boolean processRequest(String value) {
        Context context = (Context) this.owner;
        String source = (String) this.source;
        Dispatcher dispatcher = ContextUtils.DISPATCHER;
        ContextUtils contextUtils = ServiceRegistry.INSTANCE.contextUtils;
        ContextUtils.sendRequest(context, source, value);
        // Always reports the request as handled.
        return true;
    }

    public LazyInitTask(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }
}
