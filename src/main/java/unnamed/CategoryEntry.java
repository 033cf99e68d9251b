/*
 * Holds a CategoryBar reference with two byte totals and a file count; the public constructor
 * ignores its byte argument.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.fileExplorer.CategoryBar;

public final class CategoryEntry {
    private CategoryEntry(CategoryBar c) {
        bar = c;
    }

    public CategoryEntry(CategoryBar c, byte unused) {
        this(c);
    }

    final CategoryBar bar;
    public long totalBytes;
    public long selectedBytes;
    public int fileCount;

}
