package com.torrovik.mobileguard.harass.entity;

/**
 * One phone number of a device contact, as the contact pickers list it; code is the number.
 */
public class ContactsEntry {
	private int id;
	private String name;
	private String code;
	private boolean checked;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
