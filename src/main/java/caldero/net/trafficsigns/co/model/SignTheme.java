/*
 * Holds a theme's id and name; BLHelper builds one with a null id and empty name for unknown ids.
 */
package caldero.net.trafficsigns.co.model;

/**
 * One row of the signs_theme table.
 */
public class SignTheme {

	private Long id;
	private String name;

	public SignTheme(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public String getname() {
		return name;
	}
}
