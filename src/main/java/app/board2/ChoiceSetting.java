/*
 * Holds a fixed preference key, default value and list of choices, plus a selected choice that is
 * null until select is called.
 */
package app.board2;

import com.badlogic.gdx.Preferences;

import java.util.List;

/**
 * A setting stored under key in the preferences, with the choices it can take and the one selected.
 */
public class ChoiceSetting
{
	public final Preferences preferences;
	public final String key;
	public final String defaultValue;
	public final List<Choice> choices;
	public Choice selected;

	public ChoiceSetting(Preferences preferences, String key, String defaultValue, List<Choice> choices)
	{
		this.preferences = preferences;
		this.key = key;
		this.defaultValue = defaultValue;
		this.choices = choices;
	}

	public String key()
	{
		return key;
	}

	public String defaultValue()
	{
		return defaultValue;
	}

	public List<Choice> choices()
	{
		return choices;
	}

	public void select(Choice choice)
	{
		// Only updates the field in memory, and stores whatever choice it is given, whether or not
		// it is in choices.
		selected = choice;
	}
}
