package unnamed;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One device contact with everything ContactReader reads from its data rows.
 */
public final class Contact {
	ContentResolver resolver;
	public int contactId;
	public String name;
	public String nickname;
	public String sortKey;
	public String firstName;
	public String lastName;
	public String note;
	public String department;
	public String job;
	public String company;
	public String title;
	public String sipAddress;
	public List<String> phones = new ArrayList<String>();
	public List<String> emails = new ArrayList<String>();
	public List<String> postalAddresses = new ArrayList<String>();
	public List<String> instantMessages = new ArrayList<String>();
	public List<String> organizations = new ArrayList<String>();
	public List<String> websites = new ArrayList<String>();
	public List<String> relations = new ArrayList<String>();
	public HashMap<String, List<String>> attributes = new HashMap<String, List<String>>();

	public Contact(ContentResolver resolver) {
		this.resolver = resolver;
	}
}
