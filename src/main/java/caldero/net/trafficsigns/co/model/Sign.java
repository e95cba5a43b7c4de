/*
 * Holds one sign as BLHelper reads it: its id, the asset file name of its picture under signs/,
 * its name and its description, none of which change after construction.
 */
package caldero.net.trafficsigns.co.model;

/**
 * One row of the signs table.
 */
public class Sign {

	private Long id;
	private String picture;
	private String name;
	private String description;

	public Sign(Long id, String picture, String name, String description) {
		this.id = id;
		this.picture = picture;
		this.name = name;
		this.description = description;
	}

	public Long getId() {
		return id;
	}

	public String getpicture() {
		return picture;
	}

	public String getname() {
		return name;
	}

	public String getdescription() {
		return description;
	}
}
