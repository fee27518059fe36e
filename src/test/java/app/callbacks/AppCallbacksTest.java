/*
 * Drives MultiCallback, with index 0 or 7, against three targets. These are a JSON list reader, a
 * stored choice setting backed by mocked preferences, and a match reporter that tells a listener
 * who plays.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.board2.Choice;
import app.board2.ChoiceSetting;
import bb.MatchReporter;
import bb.MatchSettings;
import lb.MatchListener;
import sf.ListReader;
import zc.UiContext;

import org.junit.Test;

public class AppCallbacksTest {
  private final Preferences preferences = mock(Preferences.class);
  private final List<Choice> choices = List.of(new Choice("wood"), new Choice("stone"));

  /**
   * A fresh setting with the default wood is built on each call, so one call's selection never
   * carries into the next.
   */
  private Choice restored() {
    ChoiceSetting setting = new ChoiceSetting(preferences, "board", "wood", choices);
    new MultiCallback(setting, 0).accept(new UiContext());
    return setting.selected;
  }

  @Test
  public void aJsonListIsReadElementByElement() {
    // JsonReader accepts unquoted keys; numbers come back as floats, so 3 becomes 3f.
    JsonValue root = new JsonReader().parse("{moves: [3, \"a\", true], other: 1}");
    assertEquals(List.of(3f, "a", true), new MultiCallback(new ListReader("moves"), 0).loadValue(new Json(), root));
    // A missing key yields an empty list, not null.
    assertEquals(List.of(), new MultiCallback(new ListReader("missing"), 0).loadValue(new Json(), root));
  }

  @Test
  public void theStoredChoiceIsSelectedAndAFailedReadKeepsTheDefault() {
    // The stored name stone matches the second choice, which is then selected as that same
    // instance.
    when(preferences.getString("board", "wood")).thenReturn("stone");
    assertSame(choices.get(1), restored());
    // A stored name with no matching choice leaves nothing selected.
    when(preferences.getString("board", "wood")).thenReturn("glass");
    assertNull(restored());
    // A read that throws falls back to the wood default rather than to null.
    when(preferences.getString("board", "wood")).thenThrow(new ClassCastException());
    assertSame(choices.get(0), restored());
  }

  @Test
  public void theListenerIsToldWhoPlaysAndItsErrorsAreSwallowed() {
    MatchSettings settings = new MatchSettings("Ann", "Computer");
    // Only the second side gets a difficulty, so the first side's level and both Elo values come
    // through as null.
    settings.difficulties.put(GameSide.SECOND, AIDifficulty.values()[1]);
    List<Object> told = new ArrayList<>();
    new MultiCallback(new MatchReporter(settings), 7).accept((MatchListener) (first, firstLevel, firstElo, second, secondLevel, secondElo) ->
        told.addAll(Arrays.asList(first, firstLevel, firstElo, second, secondLevel, secondElo)));
    assertEquals(Arrays.asList("Ann", null, null, "Computer", AIDifficulty.values()[1], null), told);

    // The test passes only if the listener's exception does not escape accept; there is no
    // assertion.
    new MultiCallback(new MatchReporter(settings), 7).accept((MatchListener) (first, firstLevel, firstElo, second, secondLevel, secondElo) -> {
      throw new IllegalStateException("gone");
    });
  }
}
