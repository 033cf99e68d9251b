/*
 * Orders SmsHistoryEntity objects by phone number length, longest first, by subtracting the first
 * length from the second; objects of other types throw ClassCastException.
 */
package unnamed;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.Comparator;

/**
 * 电话号码长度降序排序
 */
public final class SmsNumberLengthDescComparator implements Comparator
{

    @Override
    public final int compare(Object o, Object o2)
    {
        SmsHistoryEntity entity = (SmsHistoryEntity)o;
        return ( (SmsHistoryEntity)o2 ).getPhoneNumber().length() - entity.getPhoneNumber().length();
    }
}
