/*
 * Wraps the system WifiManager together with a snapshot of the current connection info.
 * getBandCode maps a network type code to one of three values.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public final class WifiHelper {
   private WifiInfo wifiInfo;
   public WifiManager wifiManager;
   /**
    * These public lists are not filled by any code here.
    */
   public List<WifiConfiguration> configuredNetworks;
   public List<ScanResult> scanResults;

   public WifiHelper(Context context)
   {
      this.wifiManager = ((WifiManager)context.getSystemService("wifi"));
      // Connection info is read only once here, so it will not reflect later changes.
      this.wifiInfo = this.wifiManager.getConnectionInfo();
   }

   // Maps a network type code to 2, 3 or 4; unlisted codes give 2.
   public static int getBandCode(int networkType) {
      // For example, 13 gives 4, 6 gives 3 and an unlisted code such as 20 gives 2.
      switch (networkType)
      {
      case 2:
      case 4:
      case 7:
      case 11:
      default:
       return 2;
      case 15:
       return 3;
      case 14:
       return 3;
      case 13:
       return 4;
      case 12:
       return 3;
      case 10:
       return 3;
      case 9:
       return 3;
      case 8:
       return 3;
      case 6:
       return 3;
      case 5:
       return 3;
      // Code 3 falls out of the switch to the return 3 below.
      case 3:
      }
      return 3;
   }
}
