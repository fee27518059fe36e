/*
 * Stores five javax.inject providers, one for each dependency a player panel is built with, plus a
 * static null check for arguments.
 */
package board2;

import com.badlogic.gdx.assets.AssetManager;

import java.util.Locale;
import javax.inject.Provider;

import platform.Dialogs;
import ruleset.Rules;
import text.TextRenderer;

/**
 * Holds the providers of what a player panel is made with.
 */
public class PlayerPanelFactory {
  /**
   * Providers are kept rather than values, so nothing is fetched while this factory is built.
   */
  public final Provider<Rules> rulesProvider;
  public final Provider<AssetManager> assetManagerProvider;
  public final Provider<TextRenderer> textRendererProvider;
  public final Provider<Dialogs> dialogsProvider;
  public final Provider<Locale> localeProvider;

  public PlayerPanelFactory(Provider<Rules> rulesProvider,
      Provider<AssetManager> assetManagerProvider, Provider<TextRenderer> textRendererProvider,
      Provider<Dialogs> dialogsProvider, Provider<Locale> localeProvider) {
    this.rulesProvider = rulesProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.textRendererProvider = textRendererProvider;
    this.dialogsProvider = dialogsProvider;
    this.localeProvider = localeProvider;
  }

  /** Refuses a null argument, naming its position (from 1) among the factory's arguments. */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    // Only the reference is inspected; a non-null value comes back unchanged, so the call can wrap
    // an argument inline.
    if (reference == null) {
      // Example: checkNotNull(null, 3) throws a NullPointerException whose message ends with
      // Argument index: 3.
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
