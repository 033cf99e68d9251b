/*
 * Holds one favorite's row id, title, location and file type; the two-argument constructor leaves
 * rowid at 0 and fileType null.
 */
package unnamed;

public final class FavoriteItem {
    public long rowid;
    public String title;
    public String location;

    public FavoriteItem(String title, String location) {
        this.title = title;
        this.location = location;
    }

    public FileType fileType;

    public FavoriteItem(long rowId, String title2, String location2) {
        rowid = rowId;
        title = title2;
        location = location2;
    }
}
