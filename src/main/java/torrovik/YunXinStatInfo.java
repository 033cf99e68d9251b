/*
 * Carries three int values as a JCE struct, encoding them under tags 0, 1 and 2. readFrom and
 * writeTo use the same tag numbers in the same order, so a value written by one reads back through
 * the other; display prints the fields with their names, and equals compares all three.
 */
package torrovik;

import com.torrovik.taf.jce.JceDisplayer;
import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;
import com.torrovik.taf.jce.JceUtil;

public final class YunXinStatInfo extends JceStruct
{
    public YunXinStatInfo()
    {
        tnum = 0;
        ftime = 0;
        ltime = 0;
    }

    public YunXinStatInfo(int tnum, int ftime, int ltime)
    {
        // Zeroing before assignment leaves the object in the same state as the no-argument
        // constructor followed by the three setters.
        this.tnum = 0;
        this.ftime = 0;
        this.ltime = 0;
        this.tnum = tnum;
        this.ftime = ftime;
        this.ltime = ltime;
    }

    public final String className()
    {
        return "torrovik.YunXinStatInfo";
    }

    public final Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // If cloning fails, obj stays null, so the method returns null when assertions are
            // off.
            assert false;
        }
        return obj;
    }

    public final void display(StringBuilder sb, int l)
    {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(tnum, "tnum");
        _os.display(ftime, "ftime");
        _os.display(ltime, "ltime");
    }

    public final boolean equals(Object obj)
    {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof YunXinStatInfo))
        {
            return false;
        }
        YunXinStatInfo other = (YunXinStatInfo)obj;
        return JceUtil.equals(tnum, other.tnum) && JceUtil.equals(ftime, other.ftime) && JceUtil.equals(ltime, other.ltime);
    }

    public final int getFtime()
    {
        return ftime;
    }

    public final int getLtime()
    {
        return ltime;
    }

    public final int getTnum()
    {
        return tnum;
    }

    public final void readFrom(JceInputStream _is)
    {
        // Each tag is read as required, with the current value passed as the default.
        tnum = _is.read(tnum, 0, true);
        ftime = _is.read(ftime, 1, true);
        ltime = _is.read(ltime, 2, true);
    }

    public final void setFtime(int ftime)
    {
        this.ftime = ftime;
    }

    public final void setLtime(int ltime)
    {
        this.ltime = ltime;
    }

    public final void setTnum(int tnum)
    {
        this.tnum = tnum;
    }

    public final void writeTo(JceOutputStream _os)
    {
        _os.write(tnum, 0);
        _os.write(ftime, 1);
        _os.write(ltime, 2);
    }

    public int tnum;
    public int ftime;
    public int ltime;
}
