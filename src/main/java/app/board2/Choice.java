/*
 * An immutable id holder; the field and id() return the same string.
 */
package app.board2;

/**
 * One of the values a setting can take, known by its id.
 */
public class Choice
{
	public final String id;

	public Choice(String id)
	{
		this.id = id;
	}

	public String id()
	{
		return id;
	}
}
