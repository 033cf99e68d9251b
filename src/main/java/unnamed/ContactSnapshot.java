package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * An update offer from the version check (ServerJsonParser.parseUpdateInfo): firstName = URL,
 * groupName = Size, lastName = Msg, displayName = MD5, memberNumbers = update log lines.
 */
public class ContactSnapshot implements Serializable {
	private static final long serialVersionUID = 1L;
	public String displayName;
	public String firstName;
	public String lastName;
	public String groupName;
	public List<String> memberNumbers;
}
