/*
 * Handles the HTTP result of one cloud MD5 upload for an AppScanner. A success parses the returned
 * MD5 list, adds every uploaded entry whose virus_Md5 matches to the scanner's infectedApps, and
 * reports the scan finished once the scanner's md5List is empty. A failure, or a response that
 * fails JSON parsing, reports the end with the apps found so far. Each handler first checks for
 * the stop code 9 and, if it is set, lets checkScanState end the scan instead.
 */
package unnamed;

import com.torrovik.mobileguard.security.EScanListener;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;

final class CloudScanCallback extends ResponseCallback {
    final AppScanner scanner;
    /**
     * The InstallAppEntry list that was uploaded; it is the only list searched for matches.
     */
    private final List entries;


    /**
     * Reports error 1591 with its message, then finishes with the infected apps found so far,
     * unless a stop is already pending.
     */
    @Override
    public final void onFailure(Throwable error, String content)
    {
        super.onFailure(error, content);
        AppScanner.scannedCount = 0;
        EScanListener localEScanListener = scanner.listener;
        int errorCode = 1591;
        String errorMessage = "云查杀服务连接失败，请检查网络";
        localEScanListener.onCloudScanError(errorCode, errorMessage);
        int statusCode = AppScanner.state.code;
        int expectedCode = 9;
        if (statusCode == expectedCode)
        {
            scanner.checkScanState();
            return;
        }

        EScanListener localEScanListener2 = scanner.listener;
        boolean isSuccess = false;
        ArrayList<InstallAppEntry> arrInsApp = ((AppScanner) scanner).infectedApps;
        localEScanListener2.onScanFinished(isSuccess, arrInsApp);

    }



    /**
     * Progress is used only to notice a stop request while the upload is running.
     */
    @Override
    public final void onProgress(long bytesWritten, long totalSize, long currentSpeed)
    {
        super.onProgress(bytesWritten, totalSize, currentSpeed);
        int statusCode = AppScanner.state.code;
        int expectedCode = 9;
        if (statusCode == expectedCode)
        {
            scanner.checkScanState();
        }
    }

    /**
     * The count is reset before the state check, so it is 0 on every path through this method.
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, String content)
    {
        super.onSuccess(statusCode, headers, content);
        try
        {
            AppScanner.scannedCount = 0;

            if (AppScanner.state.code != 9)
            {
                ArrayList<String> md5List = new ArrayList<String>();
                List localList = ResponseParser.parseMd5List(content);
                md5List.addAll(localList);

                // Every returned MD5 is compared with every entry. A hash that appears twice in
                // the response adds the matching entry twice; for example, a response [a, a] with
                // one entry a puts that entry in infectedApps two times.
                for (String str1 : md5List)
                {
                    Iterator localIterator2 = entries.iterator();
                    while (true)
                    {
                        boolean bl = localIterator2.hasNext();
                        if (!bl)
                            break;
                        Object localObject2 = localIterator2.next();
                        InstallAppEntry entry = (InstallAppEntry) localObject2;
                        String virus_Md5 = entry.virus_Md5;
                        boolean ignoreCase = str1.equalsIgnoreCase(virus_Md5);
                        if (ignoreCase)
                        ((AppScanner) scanner).infectedApps.add((InstallAppEntry)entry);
                    }

                }

                // startCloudScan empties md5List before it uploads, so this check finishes the
                // scan unless entries were added after the upload began.
                if (scanner.md5List.size() == 0)
                {
                    AppScanner.scannedCount = 0;
                    EScanListener localEScanListener = scanner.listener;
                    boolean isSuccess = false;
                    ArrayList<InstallAppEntry> arrInsApp = ((AppScanner) scanner).infectedApps;
                    localEScanListener.onScanFinished(isSuccess, arrInsApp);
                }
            }
            else
            {
                scanner.checkScanState();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();

            AppScanner.scannedCount = 0;
            int statusCode2 = AppScanner.state.code;
            int expectedCode2 = 9;
            if (statusCode2 == expectedCode2)
            {
                scanner.checkScanState();
            }
            else
            {
                EScanListener localEScanListener = scanner.listener;
                boolean isSuccess = false;
                ArrayList<InstallAppEntry> arrInsApp = ((AppScanner) scanner).infectedApps;
                localEScanListener.onScanFinished(isSuccess, arrInsApp);
            }

        }
    }

    CloudScanCallback(AppScanner scanner, List entries)
    {
        this.scanner = scanner;
        this.entries = entries;
    }


}
