/*
 * javax.inject Provider that wraps a source provider and builds a new object from the source's
 * value on each get. Kind 0 gives an AndroidNotifier for an Activity, 1 a ConfigStore, 2 an
 * ExecutorChannel, and any other kind a DeviceInfo. No result is cached.
 */
package app.runtime;

import android.app.Activity;

import config.ConfigSource;

import configstore.ConfigStore;

import device.DeviceInfo;

import events.ExecutorChannel;

import java.util.concurrent.Executor;
import javax.inject.Provider;


public final class ProviderFactory implements Provider {
    public final  int kind;
    public final Provider source;

    public ProviderFactory(Provider delegate, int kind) {
        this.kind = kind;
        source = delegate;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The source must supply the type that matches the kind, or the cast throws
                // ClassCastException.
                Activity activity = (Activity) source.get();
                return new AndroidNotifier(activity);

            case 1:
                ConfigSource config = (ConfigSource) source.get();
                return new ConfigStore(config);

            case 2:
                Executor executor = (Executor) source.get();
                return new ExecutorChannel<>(executor);

            default:
                return new DeviceInfo((Activity) source.get());
        }
    }
}
