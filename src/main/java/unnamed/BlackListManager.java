/*
 * Stores and looks up blocked phone numbers in a blacklist table, through a lazily created
 * singleton that wraps NetHarassDatabaseHelper. Numbers pass through PhoneNumbers2, where
 * stripChinaPrefix normalizes them before lookups. Entries that contain '*' or '#' act as wildcard
 * patterns. findEntry and deleteEntry build their where clause the same way: wildcard text matches
 * only as a quoted string, while plain text matches as either a quoted string or a numeric
 * literal. Most methods fetch the helper again if dbHelper is null, so callers only need to call
 * getInstance first.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.dal.NetHarassDatabaseHelper;
import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlackListManager
{
    /**
     * Created on the first getInstance call and reused afterwards, so the Context passed on that
     * first call is the one kept.
     */
    private static BlackListManager instance;
    public Context context;
    public NetHarassDatabaseHelper dbHelper;

    private BlackListManager(Context context)
    {
        this.context = context;
        dbHelper = NetHarassDatabaseHelper.getInstance(context);
    }

    public static BlackListManager getInstance(Context context)
    {
        // A null context is rejected only while no instance exists; once the instance is created,
        // later calls may pass null and still get it.
        if(instance == null && context == null)
        {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if(instance == null)
            instance = new BlackListManager(context);
        return instance;
    }

    public final void clearBlacklist()
    {
        // Removes every row with raw SQL rather than going through the entity-level delete.
        dbHelper.execSQL("delete from blacklist", null);
    }

    public final boolean saveEntry(BlackListEntity entity)
    {
        boolean isSaved = false;
        if(dbHelper == null)
            dbHelper = NetHarassDatabaseHelper.getInstance(context);
        // The entry is written only when isValidPhoneNumber returns false; otherwise nothing is
        // stored and false is returned.
        if(!PhoneNumbers2.isValidPhoneNumber(entity.getPhoneNumber()))
        {
            // Normalizing first means the lookup, the delete, the blocked check and the stored row
            // all use the same stripped form.
            entity.setPhoneNumber(PhoneNumbers2.stripChinaPrefix(entity.getPhoneNumber()));
            BlackListEntity existingEntity = findEntry(entity.getPhoneNumber());
            // Any existing row for the number is removed before writing, so isBlocked normally
            // finds nothing and the insert branch runs; the update branch runs only if a matching
            // row is still found after the delete.
            if(existingEntity != null)
                deleteEntry(entity.getPhoneNumber());
            if(isBlocked(entity.getPhoneNumber()))
                isSaved = dbHelper.update(entity).booleanValue();
            else
                isSaved = dbHelper.insert(entity).booleanValue();
        }
        return isSaved;
    }

    public final boolean isBlocked(String phoneNumber)
    {
        // Blocked here means findEntry found any row, whatever its blocked type.
        BlackListEntity entity = findEntry(phoneNumber);
        return entity != null;
    }

    public final List<BlackListEntity> getAllEntries()
    {
        if(dbHelper == null)
            dbHelper = NetHarassDatabaseHelper.getInstance(context);
        return dbHelper.query(BlackListEntity.class, null, null);
    }

    public final boolean updateEntry(BlackListEntity entity)
    {
        if(dbHelper == null)
            dbHelper = NetHarassDatabaseHelper.getInstance(context);
        return dbHelper.update(entity).booleanValue();
    }

    // Checks the number against blacklist entries that contain wildcards ('*' or '#')
    public final boolean isBlockedByPattern(String number)
    {
        boolean isBlocked = false;
        if(dbHelper == null)
            dbHelper = NetHarassDatabaseHelper.getInstance(context);
        // Collects only stored numbers that contain a wildcard and that isValidPhoneNumber
        // rejects; plain numbers are handled by findEntry instead.
        List patterns = new ArrayList();
        List entities = getAllEntries();
        if(entities.size() > 0)
        {
            for(int i = 0; i < entities.size(); i++)
            {
                String phoneNumber = ((BlackListEntity)entities.get(i)).getPhoneNumber();
                if(!PhoneNumbers2.isValidPhoneNumber(phoneNumber) && (phoneNumber.indexOf("*") >= 0 || phoneNumber.indexOf("#") >= 0))
                    patterns.add(phoneNumber);
            }

        }
        for(Iterator iterator = patterns.iterator(); iterator.hasNext();)
        {
            String pattern = (String)iterator.next();
            if(!PhoneNumbers2.matchesPattern(pattern, number))
                continue;
            // Re-reads the row for the matching pattern to check its blocked type; a pattern whose
            // type value equals BlockEntries.Calls is skipped, and the loop moves on to the next
            // pattern.
            BlackListEntity entity = findEntry(PhoneNumbers2.stripChinaPrefix(pattern));
            if(entity == null || entity.getBlockedType().getValue() == BlockEntries.Calls.getValue())
                continue;
            // The first qualifying pattern decides the answer, and the remaining patterns are not
            // checked.
            isBlocked = true;
            break;
        }

        return isBlocked;
    }

    public final BlackListEntity findEntry(String phoneNumber)
    {
        if(dbHelper == null)
            dbHelper = NetHarassDatabaseHelper.getInstance(context);
        // When isValidPhoneNumber returns true, the argument is not used in the query; the first
        // row whose phone_number column is null is returned.
        if(PhoneNumbers2.isValidPhoneNumber(phoneNumber))
        {
            List entities = dbHelper.query(BlackListEntity.class, "phone_number IS null", null);
            if(entities.size() > 0)
                return (BlackListEntity)entities.get(0);
        } else
        {
            // If stripChinaPrefix returns null, the method returns null without querying.
            String striped = PhoneNumbers2.stripChinaPrefix(phoneNumber);
            if(striped != null)
            {
                List entities;
                // Wildcard text is compared only as a quoted string. Other text is tried both
                // ways, for example '10086' or the bare literal 10086, so a row stored as a number
                // also matches.
                if(striped.contains("*") || striped.contains("#"))
                    entities = dbHelper.query(BlackListEntity.class, String.format("phone_number=%s ", new Object[] {
                        quoteLiteral(striped)
                    }), null);
                else
                    entities = dbHelper.query(BlackListEntity.class, String.format("phone_number=%s  or phone_number=%s ", new Object[] {
                        quoteLiteral(striped), numericLiteral(striped)
                    }), null);
                // Only the first matching row is returned, even if several rows match.
                if(entities.size() > 0)
                    return (BlackListEntity)entities.get(0);
            }
        }
        return null;
    }

    public final List<String> getAllNumbers()
    {
        List<String> numbers = new ArrayList<String>();
        // Copies each entry's phone number in the order the query returns the entries; an empty
        // table gives an empty list.
        for(Iterator iterator = getAllEntries().iterator(); iterator.hasNext(); numbers.add(((BlackListEntity)iterator.next()).getPhoneNumber()));
        return numbers;
    }

    public final boolean deleteEntry(String number)
    {
        if(dbHelper == null)
            dbHelper = NetHarassDatabaseHelper.getInstance(context);
        // Same where-clause rules as findEntry, except the number is not stripped here, so callers
        // such as saveEntry pass the already normalized form.
        if(PhoneNumbers2.isValidPhoneNumber(number))
            return dbHelper.delete(BlackListEntity.class, "phone_number IS null").booleanValue();
        if(number.contains("*") || number.contains("#"))
            return dbHelper.delete(BlackListEntity.class, String.format("phone_number=%s ", new Object[] {
                quoteLiteral(number)
            })).booleanValue();
        else
            return dbHelper.delete(BlackListEntity.class, String.format("phone_number=%s  or phone_number=%s ", new Object[] {
                quoteLiteral(number), numericLiteral(number)
            })).booleanValue();
    }

    private static String quoteLiteral(String value)
    {
        // Wraps the value in single quotes and doubles any embedded quote, for example a'b becomes
        // 'a''b', so it can sit inside the SQL text.
        return "'" + value.replace("'", "''") + "'";
    }

    private static String numericLiteral(String value)
    {
        // Digits with an optional leading '+' are returned bare, for example 10086 or +8610086;
        // anything else, such as 12*3, falls back to the quoted form.
        if(value.matches("\\+?[0-9]+"))
            return value;
        return quoteLiteral(value);
    }
}
