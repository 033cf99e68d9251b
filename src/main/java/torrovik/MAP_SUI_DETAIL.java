/*
 * Wraps a list of MAP_SUI_ITEM structs stored at tag 0 of a tagged stream. The field is optional
 * in both directions: writeTo skips it when null, and readFrom reads it with the required flag set
 * to false. A static one-element sample list supplies the element type for decoding. readFrom
 * builds it on the first read, and all instances share it.
 */
package torrovik;

import com.torrovik.taf.jce.JceDisplayer;
import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;
import com.torrovik.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MAP_SUI_DETAIL extends JceStruct {

    // list of struct MAP_SUI_ITEM
    public ArrayList<MAP_SUI_ITEM> sui_list = null;

    public MAP_SUI_DETAIL() {
    }

    public MAP_SUI_DETAIL(ArrayList<MAP_SUI_ITEM> sui_list) {
        this.sui_list = sui_list;
    }

    public final String className() {
        return "torrovik.MAP_SUI_DETAIL";
    }

    @Override
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return (MAP_SUI_DETAIL) o;
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sui_list, "sui_list");
    }

    @Override
    public final boolean equals(Object o) {
        MAP_SUI_DETAIL t = (MAP_SUI_DETAIL) o;
        return (JceUtil.equals(sui_list, t.sui_list));
    }

    // list of struct MAP_SUI_ITEM
    public final ArrayList<MAP_SUI_ITEM> getSui_list() {
        return sui_list;
    }

    /**
     * Null until the first readFrom, then holds one default MAP_SUI_ITEM used only as the element
     * type template.
     */
    static ArrayList<MAP_SUI_ITEM> cache_sui_list;

    // The cached sample list tells the stream which element type to decode.
    @Override
    public final void readFrom(JceInputStream _is) {
        if (null == cache_sui_list) {
            cache_sui_list = new ArrayList<MAP_SUI_ITEM>();

            // A default-constructed item is enough because only its type guides decoding, not its
            // field values.
            MAP_SUI_ITEM sampleItem = new MAP_SUI_ITEM();

            cache_sui_list.add(sampleItem);
        }
        // Read as optional at tag 0, matching writeTo, which omits the list when null.
        this.setSui_list((ArrayList<MAP_SUI_ITEM>) _is.read(cache_sui_list, 0, false));
    }

    public final void setSui_list(ArrayList<MAP_SUI_ITEM> sui_list) {
        this.sui_list = sui_list;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so a reader sees tag 0 as absent rather than as an empty
        // list.
        if (null != sui_list) {
            _os.write(sui_list, 0);
        }
    }
}
