/*
 * Orders SmsHistoryEntity objects by phone number length, shortest first, by subtracting the two
 * non-negative lengths; equal lengths compare as 0.
 */
package unnamed;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.Comparator;

/**
 * 电话号码长度升序排序
 */
public final class SmsNumberLengthAscComparator implements Comparator
{

    @Override
    public final int compare(Object o, Object o2)
    {
        return ( (SmsHistoryEntity)o ).getPhoneNumber().length() - ( (SmsHistoryEntity)o2 ).getPhoneNumber().length();
    }
}
