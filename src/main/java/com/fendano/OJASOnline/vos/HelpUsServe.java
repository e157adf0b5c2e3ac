/*
 * Holds an entry with its own id, a separate help_us_id and a title, all strings that stay null
 * until set.
 */
package com.fendano.OJASOnline.vos;

public class HelpUsServe {

	String helpUsId;
	String id;
	String title;

	public String getHelp_us_id() {
		return helpUsId;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setHelp_us_id(String help_us_id) {
		this.helpUsId = help_us_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
