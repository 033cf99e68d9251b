/*
 * Replaces the four network harassment lists with data from a server JSON reply. The reply is
 * parsed into contact, black, white and red number lists plus list versions. When requested, local
 * entries are appended to those lists. All four stores are then cleared, every list is reinserted
 * inside one database transaction with per-list number checks, and the versions are saved last.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.dal.NetHarassDatabaseHelper;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import java.util.List;

import org.json.JSONException;

public final class NetHarassListSyncer {
    /**
     * includeLocal decides whether the four local collections are merged in; they are ignored when
     * it is false.
     */
    public static void syncHarassLists(Context context, String json, boolean includeLocal, List<Contact> contacts, List<BlackListEntity> blackEntries,
            List<WhiteListEntity> whiteEntries, List<RedListEntity> redEntries) throws JSONException {
        NetHarassEntryService instance = NetHarassEntryService.getInstance(context);
        // The parsed result is read by position (0 contacts, 1 black, 2 white, 3 red, 4 versions),
        // so it needs at least five lists.
        List parseContactsData = ServerJsonParser.parseContactsData(json);
        List netContacts = (List) parseContactsData.get(0);
        List blackPhones = (List) parseContactsData.get(1);
        List whitePhones = (List) parseContactsData.get(2);
        List redPhones = (List) parseContactsData.get(3);
        List versions = (List) parseContactsData.get(4);
        // Local entries are merged into the parsed lists so they are written back after the clears
        // below; those lists must then accept add.
        if (includeLocal) {
            for (Contact contact : contacts) {
                // A contact with two phones yields two entries that share its name and sort key.
                for (String phone : contact.phones) {
                    NetContectsEntry netContectsEntry = new NetContectsEntry();
                    netContectsEntry.setPhoneName(contact.name);
                    netContectsEntry.setPhoneNum(phone);
                    netContectsEntry.setSortKey(contact.sortKey);
                    netContacts.add(netContectsEntry);
                }
            }
            for (BlackListEntity blackListEntity : blackEntries) {
                blackPhones.add(blackListEntity.getPhoneNumber());
            }
            for (WhiteListEntity whiteListEntity : whiteEntries) {
                whitePhones.add(whiteListEntity.getPhoneNumber());
            }
            for (RedListEntity redListEntity : redEntries) {
                redPhones.add(redListEntity.getPhoneNumber());
            }
        }
        NetContactsManager contactsManager = NetContactsManager.getInstance(context);
        BlackListManager blackListManager = BlackListManager.getInstance(context);
        WhiteListManager whiteListManager = WhiteListManager.getInstance(context);
        RedListManager redListManager = RedListManager.getInstance(context);
        // The clears and the version reset run before the transaction starts, so a failure after
        // this point leaves the lists empty.
        contactsManager.clearAll();
        blackListManager.clearBlacklist();
        whiteListManager.clearAll();
        redListManager.clearAll();
        instance.initListVer();
        String sizesMessage = "addPhoneToList:" + netContacts.size() + "====" + blackPhones.size() + "====" + whitePhones.size() + "====" + redPhones.size() + "====" + versions.size() + "====";
        ObjectTracer.clearTraces();
        SQLiteDatabase database = contactsManager.dbHelper.getmDatabase().openDatabase((DbCallback) null);
        // All list rows are written in a single transaction
        database.beginTransaction();
        // Contacts are inserted without any number check, unlike the three lists below.
        for (NetContectsEntry entry : (List<NetContectsEntry>) netContacts) {
            if (contactsManager.dbHelper == null) {
                contactsManager.dbHelper = NetHarassDatabaseHelper.getInstance(contactsManager.context);
            }
            contactsManager.dbHelper.insert(entry).booleanValue();
        }
        // Black numbers must pass isAllDigits, while white and red numbers below use
        // isValidDialString; a number failing its check is skipped silently.
        for (String phone : (List<String>) blackPhones) {
            if (PhoneNumbers2.isAllDigits(phone)) {
                BlackListEntity blackListEntity = new BlackListEntity();
                blackListEntity.setPhoneNumber(phone);
                blackListManager.saveEntry(blackListEntity);
                String traceMessage = "blackphones:" + phone;
                ObjectTracer.clearTraces();
            }
        }
        for (String phone : (List<String>) whitePhones) {
            if (PhoneNumbers2.isValidDialString(phone)) {
                WhiteListEntity whiteListEntity = new WhiteListEntity();
                whiteListEntity.setPhoneNumber(phone);
                whiteListManager.saveWhiteNum(whiteListEntity);
                String traceMessage = "whitephones:" + phone;
                ObjectTracer.clearTraces();
            }
        }
        for (String phone : (List<String>) redPhones) {
            if (PhoneNumbers2.isValidDialString(phone)) {
                RedListEntity redListEntity = new RedListEntity();
                redListEntity.setPhoneNumber(phone);
                redListManager.saveRedNum(redListEntity);
                String traceMessage = "redphones:" + phone;
                ObjectTracer.clearTraces();
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        NetHarassEntryService entryService = NetHarassEntryService.getInstance(context);
        // Versions are stored only after the commit, in the order contact, black, white, red; a
        // non-numeric entry throws NumberFormatException, which is unchecked and escapes despite
        // the declared JSONException.
        entryService.setNetContactListVersion(Integer.parseInt((String) versions.get(0)));
        entryService.setNetBlackListVersion(Integer.parseInt((String) versions.get(1)));
        entryService.setNetWhiteListVersion(Integer.parseInt((String) versions.get(2)));
        entryService.setNetRedListVersion(Integer.parseInt((String) versions.get(3)));
        String versionMessage = "setNetContactListVersion:" + Integer.parseInt((String) versions.get(0));
        ObjectTracer.clearTraces();
    }
}
