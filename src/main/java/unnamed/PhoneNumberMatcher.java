/*
 * Base for matchers that hold one sender number in a public field and answer whether it is
 * white-listed or a saved contact. Each check picks its data source from the network head setting:
 * manager classes when it is on, local history tables, device contacts and the call-history backup
 * when it is off. normalizeNumber can overwrite that same field, so the number must be set before
 * any check runs.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

public abstract class PhoneNumberMatcher {
    protected Context context;
    protected DatabaseHelper database;
    public String phoneNumber;

    /**
     * Valid numbers are returned unchanged and leave the field alone; invalid ones are formatted,
     * stripped of separators, passed through stripChinaPrefixAlt, then stored in the field and
     * returned.
     */
    public final String normalizeNumber(String phoneNumber) {
        if (!PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
            this.phoneNumber = PhoneNumberUtils.formatNumber(phoneNumber);
            this.phoneNumber = PhoneNumberUtils.stripSeparators(this.phoneNumber);
            this.phoneNumber = PhoneNumbers2.stripChinaPrefixAlt(this.phoneNumber);
            phoneNumber = this.phoneNumber;
        }

        return phoneNumber;
    }

    public final boolean isWhiteListed() {
        boolean whiteListed = false;

        if (!TextUtils.isEmpty(this.phoneNumber)) {
            if (NetHarassEntryService.getInstance(this.context).getNetHeadSettingPhone()) {
                WhiteListManager whiteListManager = WhiteListManager.getInstance(this.context);
                if (whiteListManager.isWhiteNum(this.phoneNumber, true)) {
                    whiteListed = true;
                } else if (whiteListManager.findWhiteNum(this.phoneNumber) != null) {
                    whiteListed = true;
                }
            } else if (WhiteHistoryDal.getInstance(this.context).exits(this.phoneNumber, true)) {
                whiteListed = true;
            } else {
                WhiteListEntity item = WhiteHistoryDal.getInstance(this.context).getByNumber(this.phoneNumber);
                // The fallback counts only when the returned entry loosely equals this number, so
                // a near match from getByNumber is rejected.
                if (item == null || !PhoneNumberUtils.compare(this.phoneNumber, item.getPhoneNumber())) {
                    whiteListed = false;
                } else {
                    whiteListed = true;
                }
            }
        }

        return whiteListed;
    }

    public final boolean isTrustedNumber() {
        boolean trusted = false;

        // With the network setting on, only the network contact store decides; otherwise a number
        // found in device contacts or in the call-history backup is trusted.
        if (NetHarassEntryService.getInstance(this.context).getNetHeadSettingPhone().booleanValue()) {
            trusted = NetContactsManager.getInstance(this.context).isPhoneSaved(this.phoneNumber);
        } else if (!ContactsHelper.hasContact(this.context, this.phoneNumber) && !CallHistoryBackup.containsNumber(this.context, this.phoneNumber)) {
            trusted = false;
        } else {
            trusted = true;
        }

        return trusted;
    }
}
