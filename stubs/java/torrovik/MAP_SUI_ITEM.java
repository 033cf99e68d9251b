package torrovik;

import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;

/**
 * Stand-in for the vendor JCE struct torrovik.MAP_SUI_ITEM (the element of MAP_SUI_DETAIL.sui_list).
 * Its fields are not known from the code, so it carries none: it writes and reads an empty struct.
 */
public final class MAP_SUI_ITEM extends JceStruct {

	public MAP_SUI_ITEM() {
	}

	@Override
	public void writeTo(JceOutputStream _os) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MAP_SUI_ITEM;
	}

	@Override
	public int hashCode() {
		return 0;
	}
}
