package unnamed;

/**
 * One row of the grouped contact list: its index letter and its contact.
 */
public final class ContactEntry {

    /** 索引属性*/
    public String initial;

    /** 联系人实体*/
    public PrivacyContact contact;

}
