/*
 * Builds a new AppService on every get() call. It pulls the context, config, clock and executor
 * from their providers and takes the module straight from the ModuleHolder it was given.
 */
package app.core;

import android.content.Context;

public final class AppServiceProvider implements Factory {
    public final Provider configProvider;
    public final Provider moduleProvider;
    public final Provider clockProvider;
    public final Provider contextProvider;
    public final Provider executorProvider;

    public AppServiceProvider(Provider contextProvider, LazyProvider configProvider, Provider clockProvider, Provider executorProvider, ModuleHolder moduleProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public final Object get() {
        // The module is not fetched through get(). It is read from the ModuleHolder's holder
        // field, so moduleProvider must stay the ModuleHolder passed to the constructor, or the
        // cast fails.
        return new AppService((Context) this.contextProvider.get(), (Config) this.configProvider.get(), (Clock) this.clockProvider.get(), (Executor) this.executorProvider.get(), (Module) ((ModuleHolder) this.moduleProvider).holder.module);
    }
}
