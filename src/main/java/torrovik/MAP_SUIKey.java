/*
 * Holds two integer-keyed maps and moves them to and from a tagged stream. skv (int to string)
 * sits at tag 0: writeTo always writes it and readFrom requires it. ikv (int to int) sits at tag
 * 1: it is written only when non-null and read as optional. readFrom lazily builds static sample
 * maps, shared by all instances, that give the stream the key and value types to decode.
 */
package torrovik;

import com.torrovik.taf.jce.JceDisplayer;
import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;
import com.torrovik.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MAP_SUIKey extends JceStruct {

    // int -> string
    public Map<Integer, String> skv = null;
    // int -> int
    public Map<Integer, Integer> ikv = null;

    public MAP_SUIKey() {
    }

    public MAP_SUIKey(Map<Integer, String> skv, Map<Integer, Integer> ikv) {
        this.skv = skv;
        this.ikv = ikv;
    }

    public final String className() {
        return "torrovik.MAP_SUIKey";
    }

    @Override
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return (MAP_SUIKey) o;
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(skv, "skv");
        _os.display(ikv, "ikv");
    }

    @Override
    public final boolean equals(Object o) {
        MAP_SUIKey t = (MAP_SUIKey) o;
        return (JceUtil.equals(skv, t.skv) && JceUtil.equals(ikv, t.ikv));
    }

    // int -> int
    public final Map<Integer, Integer> getIkv() {
        return ikv;
    }

    // int -> string
    public final Map<Integer, String> getSkv() {
        return skv;
    }

    /**
     * Null until the first readFrom, then holds a single 0 -> "" entry used only for its types.
     */
    static Map<Integer, String> cache_skv;

    static Map<Integer, Integer> cache_ikv;

    // The cached sample maps tell the stream which key and value types to decode.
    @Override
    public final void readFrom(JceInputStream _is) {
        if (null == cache_skv) {
            cache_skv = new HashMap<Integer, String>();

            Integer sampleKey = 0;
            String sampleValue = "";

            cache_skv.put(sampleKey, sampleValue);
        }
        // Required flag true matches writeTo, which writes skv at tag 0 without a null check.
        this.setSkv((Map<Integer, String>) _is.read(cache_skv, 0, true));
        if (null == cache_ikv) {
            cache_ikv = new HashMap<Integer, Integer>();

            Integer sampleKey = 0;
            Integer sampleValue = 0;

            cache_ikv.put(sampleKey, sampleValue);
        }

        // Tag 1 is optional, so a stream written while ikv was null leaves ikv as whatever the
        // stream returns for an absent tag.
        this.setIkv((Map<Integer, Integer>) _is.read(cache_ikv, 1, false));
    }

    public final void setIkv(Map<Integer, Integer> ikv) {
        this.ikv = ikv;
    }

    public final void setSkv(Map<Integer, String> skv) {
        this.skv = skv;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // The tag order here (skv 0, ikv 1) must match readFrom.
        _os.write(skv, 0);
        if (null != ikv) {
            _os.write(ikv, 1);
        }
    }
}
