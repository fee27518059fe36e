package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import config.ConfigSource;
import configstore.ConfigStore;
import events.EventSubscription;
import events.ExecutorChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class RuntimeProvidersTest {

  @Test
  public void remoteSettingsKeepTheirDefaultUntilSet() {
    ConfigSource source = new ConfigSource();
    ProviderFactory provider = new ProviderFactory(() -> source, 1);
    ConfigStore store = (ConfigStore) provider.get();
    assertNotSame(store, provider.get());
    assertTrue(store.getBoolean("banner_ads_enabled", true));
    source.values.put("banner_ads_enabled", "true");
    source.values.put("exit_ads_enabled", "no");
    assertTrue(store.getBoolean("banner_ads_enabled", false));
    assertFalse(store.getBoolean("exit_ads_enabled", true));
  }

  @Test
  public void channelHandsEventsOnThroughItsExecutor() {
    List<Runnable> queued = new ArrayList<>();
    Executor executor = queued::add;
    @SuppressWarnings("unchecked")
    ExecutorChannel<String> channel = (ExecutorChannel<String>) new ProviderFactory(() -> executor, 2).get();
    List<String> seen = new ArrayList<>();
    channel.subscribe(new EventSubscription<>(event -> event.startsWith("move"), () -> seen.add("told")));
    channel.publish("move made");
    channel.publish("chat");
    assertTrue(seen.isEmpty());
    queued.forEach(Runnable::run);
    assertEquals(List.of("told"), seen);
  }
}
