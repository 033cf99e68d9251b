/*
 * Carries three integer-keyed maps (to integers, to strings and to integer lists) and moves them
 * to and from a tagged stream. writeTo always writes ikv at tag 0, and writes skv at tag 1 and
 * mikv at tag 2 only when they are non-null. readFrom reads the same tags, with tag 0 required and
 * the other two optional, so the tag numbers in both methods must stay in step. Before each read,
 * readFrom fills static sample maps once; every instance shares them, and the stream uses them as
 * type templates.
 */
package torrovik;

import com.torrovik.taf.jce.JceDisplayer;
import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;
import com.torrovik.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MAP_SUI extends JceStruct {

    // int -> int
    public Map<Integer, Integer> ikv = null;
    // int -> string
    public Map<Integer, String> skv = null;
    // int -> list of int
    public Map<Integer, ArrayList<Integer>> mikv = null;

    public MAP_SUI() {
    }

    public MAP_SUI(Map<Integer, Integer> ikv,
            Map<Integer, String> skv,
            Map<Integer, ArrayList<Integer>> mikv) {
        this.ikv = ikv;
        this.skv = skv;
        this.mikv = mikv;
    }

    /**
     * The literal is kept in step with the package and class name by hand; moving or renaming the
     * class does not update it.
     */
    public final String className() {
        return "torrovik.MAP_SUI";
    }

    @Override
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return (MAP_SUI) o;
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        // Appends each map under its field name at the given indent level, in declaration order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(ikv, "ikv");
        _os.display(skv, "skv");
        _os.display(mikv, "mikv");
    }

    @Override
    public final boolean equals(Object o) {
        MAP_SUI t = (MAP_SUI) o;
        return (JceUtil.equals(ikv, t.ikv) && JceUtil.equals(skv, t.skv) && JceUtil.equals(mikv, t.mikv));
    }

    // int -> int
    public final Map<Integer, Integer> getIkv() {
        return ikv;
    }

    // int -> list of int
    public final Map<Integer, ArrayList<Integer>> getMikv() {
        return mikv;
    }

    // int -> string
    public final Map<Integer, String> getSkv() {
        return skv;
    }

    /**
     * Null until the first readFrom, then holds a single 0 -> 0 entry; only its key and value
     * types matter to the stream.
     */
    static Map<Integer, Integer> cache_ikv;

    static Map<Integer, String> cache_skv;

    static Map<Integer, ArrayList<Integer>> cache_mikv;

    // The cached sample maps tell the stream which key and value types to decode.
    @Override
    public final void readFrom(JceInputStream _is) {
        // The sample is built lazily on the first read and reused by every later readFrom on any
        // instance.
        if (null == cache_ikv) {
            cache_ikv = new HashMap<Integer, Integer>();

            Integer sampleKey = 0;
            Integer sampleValue = 0;

            cache_ikv.put(sampleKey, sampleValue);
        }
        // Passing true marks tag 0 as required, which matches writeTo writing ikv with no null
        // check.
        this.setIkv((Map<Integer, Integer>) _is.read(cache_ikv, 0, true));
        if (null == cache_skv) {
            cache_skv = new HashMap<Integer, String>();

            Integer sampleKey = 0;
            String sampleValue = "";

            cache_skv.put(sampleKey, sampleValue);
        }

        // Tags 1 and 2 are read as optional, mirroring writeTo, which skips skv and mikv when
        // null.
        this.setSkv((Map<Integer, String>) _is.read(cache_skv, 1, false));
        if (null == cache_mikv) {
            cache_mikv = new HashMap<Integer, ArrayList<Integer>>();

            Integer sampleKey = 0;
            ArrayList<Integer> sampleList = new ArrayList<Integer>();
            Integer sampleElement = 0;

            // The list needs one element so the sample carries the Integer element type; an empty
            // list would show only that values are lists.
            sampleList.add(sampleElement);

            cache_mikv.put(sampleKey, sampleList);
        }

        this.setMikv((Map<Integer, ArrayList<Integer>>) _is.read(cache_mikv, 2, false));
    }

    public final void setIkv(Map<Integer, Integer> ikv) {
        this.ikv = ikv;
    }

    public final void setMikv(Map<Integer, ArrayList<Integer>> mikv) {
        this.mikv = mikv;
    }

    public final void setSkv(Map<Integer, String> skv) {
        this.skv = skv;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // ikv has no null guard, unlike the other two maps, because readFrom expects tag 0 to be
        // present.
        _os.write(ikv, 0);
        if (null != skv) {
            _os.write(skv, 1);
        }
        if (null != mikv) {
            _os.write(mikv, 2);
        }
    }
}
