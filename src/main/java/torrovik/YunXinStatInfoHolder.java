/*
 * Wraps one YunXinStatInfo in a public mutable field, which may stay null.
 */
package torrovik;

public final class YunXinStatInfoHolder
{
    public YunXinStatInfoHolder()
    {
    }

    public YunXinStatInfoHolder(YunXinStatInfo value)
    {
        this.value = value;
    }

    public YunXinStatInfo value;
}
