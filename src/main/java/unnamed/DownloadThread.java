/*
 * Downloads a task's URL into a local file on a worker thread, appending from the task's current
 * size so bytes already on disk are kept. run takes a lock shared by tasks of the same name and
 * may first probe the server with a Range request to learn the length and whether ranges work. It
 * then hands the open stream to downloadRanged, which fetches successive byte ranges, or to
 * downloadFull, which reads one plain response. Both update the task's size, progress and speed
 * fields in place, call the listener, resize their read buffer by measured speed and add
 * mobile-network bytes to NetworkloadProperties. cancel clears running and disconnects, and every
 * loop checks running so it can stop.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.exception.NetWorkException;
import com.torrovik.mobileguard.tmsecure.module.networkload.NetworkLoadTask;
import com.torrovik.mobileguard.tmsecure.module.networkload.NetworkloadProperties;
import com.torrovik.mobileguard.tmsecure.utils.NetworkUtil;
import com.torrovik.mobileguard.tmsecure.utils.WifiUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.nio.channels.FileChannel;
import java.util.HashMap;

import torrovik.ConnectType;

final class DownloadThread<T extends NetworkLoadTask> extends Thread {

    private DownloadListener<T> listener;

    private T task;

    /**
     * Current HTTP connection. It is set by the length probe in run, replaced for each range in
     * downloadRanged, and cleared by cancel, by a retry and at the end of run, so code must expect
     * it to be null.
     */
    private HttpConnection connection;

    private String filePath;

    /**
     * When true, run skips the length probe and relies on the task's stored mSize and
     * isSupportRange, resuming at mCurrentSize.
     */
    private boolean isBreakPoint;

    /**
     * Counts IOException retries in downloadRanged across its recursive calls; the check
     * retryCount++ < 10 allows ten retries, and a non-zero value also makes that method close the
     * stream it holds.
     */
    private byte retryCount;

    /**
     * 断点续传范围大小，默认为300K
     */
    private int rangeSize;

    /**
     * Cleared only by cancel; every read loop and error handler checks it so a cancelled download
     * neither retries nor records an error.
     */
    private boolean running;

    /**
     * 同名 task 共用的同步锁，<K,V> = <task name, lock>
     */
    private static final HashMap<String, byte[]> bufferCache = new HashMap<>();

    /**
     * Shifted left by 10 these give 8192, 65536 and 131072 bytes; index 1 is the starting buffer
     * size and the speed checks switch between the three.
     */
    private static final short[] bufferSizesKb = new short[]{8, 64, 128};

    //当前任务下载时使用的同步锁
    private byte[] cacheBuffer;

    /**
     * The lock lookup runs under the map's own monitor, so two threads built for the same task
     * name get the same byte[0] object and their run bodies execute one after the other.
     */
    public DownloadThread(T task, boolean isBreakPoint, String filePath) {
        rangeSize = 1024 * 300;
        running = true;
        connection = null;
        retryCount = 0;
        this.task = task;
        this.filePath = filePath;
        this.isBreakPoint = isBreakPoint;
        synchronized (bufferCache) {
            byte[] _cacheBuffer = bufferCache.get(task.mName);
            if (_cacheBuffer == null) {
                _cacheBuffer = new byte[0];
                bufferCache.put(task.mName, _cacheBuffer);
            }
            cacheBuffer = _cacheBuffer;
        }
    }

    /**
     * Requests the file in consecutive byte ranges from task.mCurrentSize until progress reaches 1
     * or running is cleared. Each range spans rangeMultiple times rangeSize bytes, capped at mSize
     * - 1: with mCurrentSize 0, mSize 500000 and multiple 1 the headers are bytes=0-307199, then
     * bytes=307200-499999. After each range the measured speed picks the next multiple and buffer
     * size.
     */
    private void downloadRanged(FileOutputStream file) throws NetWorkException {
        BufferedInputStream inputStream = null;
        long mobileBytes = 0L;
        //根据下载速度调整的范围倍数
        int rangeMultiple = 1;
        try {
            byte[] tmpCacheBuffer = new byte[bufferSizesKb[1] << 10];
            //首次请求复用已建立的连接
            boolean firstRequest = true;
            while (running && task.mProgress != 1.0F) {
                StringBuffer range = new StringBuffer();
                long start = task.mCurrentSize;
                long end = (start + rangeMultiple * rangeSize) - 1L;
                if (end >= task.mSize) {
                    end = task.mSize - 1L;
                }
                // The loop ends here only when no byte remains (start > end).
                if (start > end) {
                    break;
                }
                range.append("bytes=").append(start).append('-').append(end);
                if (!running) {
                    break;
                }
                // Null here when run skipped the probe or after a retry cleared it; the changed
                // URL is used only when isOnChangeRetry is set and mChangeUrl is present.
                if (connection == null) {
                    connection = HttpConnection.open(task.isOnChangeRetry && task.mChangeUrl != null ? task.mChangeUrl : task.mUrl);
                    connection.setHeader("Range", range.toString());
                    connection.connect();
                } else if (!firstRequest) {
                    connection.disconnect();
                    connection = HttpConnection.reopen(connection);
                    connection.setHeader("Range", range.toString());
                    connection.connect();
                }
                if (!running) {
                    break;
                }
                // Any status other than 206 aborts, with the status folded into the error code: a
                // 200 reply gives -2800.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    throw new NetWorkException(connection.getResponseCode() - 3000, "breakable download response code is not 206 error, but " + connection.getResponseCode());
                }
                firstRequest = false;
                // Sampled once per range, so only bytes of ranges started off Wi-Fi are counted as
                // mobile traffic.
                boolean isMobile = NetworkUtil.getNetworkType() != ConnectType.CT_WIFI;
                if (!running) {
                    break;
                }
                inputStream = new BufferedInputStream(connection.getInputStream(), tmpCacheBuffer.length);
                long startTime = System.currentTimeMillis();
                while (running) {
                    int len = inputStream.read(tmpCacheBuffer);
                    // At stream end, if more bytes arrived than mSize claimed, mSize is raised to
                    // match and progress set to 1, which also ends the outer loop.
                    if (len <= 0) {
                        if (task.mCurrentSize > task.mSize && task.mSize > 0L) {
                            task.mSize = task.mCurrentSize;
                            task.mProgress = 1.0F;
                        }
                        break;
                    }
                    if (!running) {
                        break;
                    }
                    try {
                        file.write(tmpCacheBuffer, 0, len);
                        file.flush();
                        task.mCurrentSize += len;
                    } catch (IOException e) {
                        throw new NetWorkException(-7056, "breakable download write file IOException:" + e.getMessage());
                    }
                    if (isMobile) {
                        mobileBytes += len;
                    }
                    // Reaching mSize exactly ends the range and, through mProgress 1, the outer
                    // loop; otherwise the listener hears every chunk.
                    if (task.mSize != task.mCurrentSize) {
                        task.mProgress = (float) task.mCurrentSize / task.mSize;
                        listener.onProgressChanged(task);
                    } else {
                        task.mProgress = 1.0F;
                        break;
                    }
                }
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                inputStream = null;
                long elapsed = System.currentTimeMillis() - startTime;
                // A range read within the same millisecond would otherwise divide by zero.
                if (elapsed <= 0L) {
                    elapsed = 1L;
                }
                // Speed is this range's bytes per millisecond; mSpeed averages it with the
                // previous value, so 40 then 80 gives 60.
                int speed = (int) ((task.mCurrentSize - start) / elapsed);
                if (task.mSpeed == 0) {
                    task.mSpeed = speed;
                } else {
                    task.mSpeed = (task.mSpeed + speed) / 2;
                }
                // Example: 307200 bytes in 5000 ms is 61, so the next range is 614400 bytes read
                // through a 65536-byte buffer; 65 or more triples the range and uses 131072 bytes,
                // below 33 falls back to one range and 8192 bytes.
                if (speed < 33) {
                    rangeMultiple = 1;
                    if (tmpCacheBuffer.length != bufferSizesKb[0] << 10) {
                        tmpCacheBuffer = new byte[bufferSizesKb[0] << 10];
                    }
                } else if (speed < 65) {
                    rangeMultiple = 2;
                    if (tmpCacheBuffer.length != bufferSizesKb[1] << 10) {
                        tmpCacheBuffer = new byte[bufferSizesKb[1] << 10];
                    }
                } else {
                    rangeMultiple = 3;
                    if (tmpCacheBuffer.length != (bufferSizesKb[2] << 10)) {
                        tmpCacheBuffer = new byte[bufferSizesKb[2] << 10];
                    }
                }
                // Reported per range and reset so the finally block does not add the same bytes
                // again.
                if (mobileBytes > 0L) {
                    NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties.getSelfMobileDownloadBytes() + mobileBytes);
                    mobileBytes = 0L;
                }
            }
        } catch (NetWorkException e) {
            throw e;
        } catch (UnsupportedEncodingException e) {
            throw new NetWorkException(-59,
                    "breakable download UnsupportedEncodingException encoding: " + e.getMessage());
        } catch (IOException e) {
            // While still running, up to ten retries: the stream is closed, mCurrentSize is
            // re-read from the file length so partly written data counts, a new append stream is
            // positioned there, and the method calls itself with a null connection so the next
            // range opens afresh. The recursive call throws its own errors up through this frame.
            if (running && retryCount++ < 10) {
                try {
                    file.flush();
                    file.close();
                    connection.disconnect();
                    connection = null;
                    task.mCurrentSize = new File(filePath).length();
                    file = new FileOutputStream(filePath, true);
                    file.getChannel().position(task.mCurrentSize);
                    downloadRanged(file);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    throw new NetWorkException(-7056, "breakable download IOException on try " + retryCount + " IOException:"
                            + e.getMessage());
                }
            } else {
                throw new NetWorkException(-7056,
                        "breakable download IOException: " + e.getMessage());
            }
        } catch (Exception e) {
            throw new NetWorkException(-2, "breakable download Exception " + e.getClass().getName()
                    + " :" + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After a retry, file refers to a stream opened in the retry branch, which run never
            // sees, so it is closed here.
            if (retryCount > 0 && file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Catches bytes from a range cut short by an exception or cancel, which never reached
            // the per-range report.
            if (mobileBytes > 0L) {
                NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties.getSelfMobileDownloadBytes() + mobileBytes);
            }
        }
    }

    /**
     * Reads one plain 200 response from mCurrentSize onward, for servers without range support. It
     * opens its own connection only if run left none, using the changed URL only on a fresh start
     * (mCurrentSize 0) with isOnChangeRetry and mChangeUrl set. It returns quietly when cancelled
     * or when mCurrentSize reaches mSize, and never retries.
     */
    private void downloadFull(FileOutputStream file) throws NetWorkException {
        BufferedInputStream inputStream = null;
        byte[] tmpCacheBuffer = new byte[bufferSizesKb[1] << 10];
        long mobileBytes = 0L;
        try {
            if (connection == null) {
                connection = HttpConnection.open((task.mCurrentSize != 0L || !task.isOnChangeRetry || task.mChangeUrl == null) ? task.mUrl : task.mChangeUrl);
                connection.connect();
            }
            // The status is folded into the error code: a 206 reply here gives -2794.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new NetWorkException(connection.getResponseCode() - 3000, "unbreakable download response code is not 200 error, but " + connection.getResponseCode());
            }
            inputStream = new BufferedInputStream(connection.getInputStream(), tmpCacheBuffer.length);
            long startTime = System.currentTimeMillis();
            long startSize = task.mCurrentSize;
            boolean isMobile = NetworkUtil.getNetworkType() != ConnectType.CT_WIFI;
            int bytesSinceCheck = 0;
            do {
                if (!running) {
                    return;
                }
                int size = inputStream.read(tmpCacheBuffer);
                if (size > 0) {
                    file.write(tmpCacheBuffer, 0, size);
                    task.mCurrentSize += size;
                    bytesSinceCheck += size;
                    if (isMobile) {
                        mobileBytes += size;
                    }
                    // An exact match ends the download at once, so a server sending extra bytes
                    // cannot push progress past 1.
                    if (task.mSize == task.mCurrentSize) {
                        task.mProgress = 1.0F;
                        return;
                    }
                    // An mSize of 0 or below means the length is unknown, so no progress is
                    // reported; run later counts such a download as complete if bytes arrived.
                    if (task.mSize > 0L) {
                        task.mProgress = (float) task.mCurrentSize / task.mSize;
                        listener.onProgressChanged(task);
                    }
                    if (!running) {
                        return;
                    }
                    // Speed is re-measured each time more than rangeSize (307200) bytes arrived
                    // since the last check, averaged since startSize: 3000000 bytes over 60000 ms
                    // gives 50, selecting the 65536-byte buffer.
                    if (bytesSinceCheck > rangeSize) {
                        bytesSinceCheck = 0;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 0) {
                            elapsed = 1;
                        }
                        int speed = (int) ((task.mCurrentSize - startSize) / elapsed);
                        if (task.mSpeed == 0) {
                            task.mSpeed = speed;
                        } else {
                            task.mSpeed = ((task.mSpeed + speed) / 2);
                        }

                        if (speed < 33) {
                            if (tmpCacheBuffer.length != bufferSizesKb[0] << 10) {
                                tmpCacheBuffer = new byte[bufferSizesKb[0] << 10];
                            }
                        } else if (speed < 65) {
                            if (tmpCacheBuffer.length != bufferSizesKb[1] << 10) {
                                tmpCacheBuffer = new byte[bufferSizesKb[1] << 10];
                            }
                        } else {
                            if (tmpCacheBuffer.length != bufferSizesKb[2] << 10) {
                                tmpCacheBuffer = new byte[bufferSizesKb[2] << 10];
                            }
                        }
                        if (mobileBytes > 0) {
                            NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties.getSelfMobileDownloadBytes() + mobileBytes);
                            mobileBytes = 0;
                        }
                    }
                    continue;
                }
                // mProgress is not set on this path; run's completion check compares sizes
                // instead.
                if (task.mCurrentSize > task.mSize && task.mSize > 0L) {
                    task.mSize = task.mCurrentSize;
                }
                break;
            } while (true);
        } catch (NetWorkException e) {
            throw e;
        } catch (UnsupportedEncodingException e) {
            throw new NetWorkException(-59,
                    "unbreakable download unsupported encoding: " + e.getMessage());
        } catch (IOException e) {
            // Any IOException, including one following a cancel, ends the download as error -7056
            // with no retry.
            throw new NetWorkException(-7056,
                    "unbreakable download IOException: " + e.getMessage());
        } catch (Exception e) {
            throw new NetWorkException(-2, "unbreakable download Exception: " + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mobileBytes > 0L) {
                NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties.getSelfMobileDownloadBytes() + mobileBytes);
            }
        }
    }

    /**
     * 如果正在下载立马停止
     */

    final void cancel() {
        // running is cleared before disconnecting so that any exception the worker thread then
        // sees is not recorded as a failure or retried.
        running = false;
        if (connection != null) {
            try {
                connection.disconnect();
                connection = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be called before the thread starts, as run calls the listener without a null check.
     */
    final void setListener(DownloadListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        FileOutputStream outputStream = null;
        FileChannel channel = null;
        boolean completeReported = false;
        // Holding the per-name lock for the whole body keeps two threads from writing the same
        // task's file at once.
        synchronized (cacheBuffer) {
            task.mNetworkType = NetworkUtil.getNetworkType();
            task.mNetworkName = NetworkUtil.getNetworkName();
            try {
                // An already finished task is reported complete at once; completeReported stops
                // the finally block from reporting it a second time.
                if (task.mCurrentSize == task.mSize && task.mCurrentSize > 0) {
                    task.mState = 3;
                    task.mErrorCode = 0;
                    task.mErrorMsg = "";
                    task.mErrorRssi = -1;
                    task.mProgress = 1f;
                    listener.onStateChanged(task);
                    completeReported = true;
                    return;
                }

                // State 0 is announced before any network work.
                task.mState = 0;
                listener.onStateChanged(task);
                //获得任务长度信息
                if (!isBreakPoint) {
                    // The probe asks for the first rangeSize bytes (bytes=0-307199); if the server
                    // does not answer 206 it reconnects to mUrl without Range. A 206 marks the
                    // task ranged and takes the total from the range reply, a 200 takes
                    // Content-Length, and any other code leaves both fields unchanged so the
                    // chosen download method rejects the status.
                    try {
                        connection = HttpConnection.open(task.isOnChangeRetry && task.mChangeUrl != null ? task.mChangeUrl : task.mUrl);
                        String range = "bytes=0-" + (rangeSize - 1);
                        connection.setHeader("Range", range);
                        if (connection.connect() != HttpURLConnection.HTTP_PARTIAL) {
                            connection.disconnect();
                            connection = HttpConnection.open(task.mUrl);
                            connection.connect();
                        }
                        int rc = connection.getResponseCode();
                        if (rc == HttpURLConnection.HTTP_PARTIAL) {
                            task.isSupportRange = true;
                            task.mSize = connection.getRangeTotalLength();
                        } else if (rc == HttpURLConnection.HTTP_OK) {
                            task.isSupportRange = false;
                            task.mSize = connection.getContentLength();
                        }
                    } catch (NetWorkException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new NetWorkException(-2, "init download task exception " + e.getClass().getName()
                                + " errormsg:" + e.getMessage());
                    }
                }
                // Append mode keeps existing bytes, and positioning at mCurrentSize makes writes
                // continue where the task left off.
                outputStream = new FileOutputStream(filePath, true);
                channel = outputStream.getChannel();
                channel.position(task.mCurrentSize);
                if (!task.isSupportRange) {
                    downloadFull(outputStream);
                } else {
                    downloadRanged(outputStream);
                }
                outputStream.flush();
            } catch (NetWorkException ne) {
                ne.printStackTrace();
                if (running) {
                    task.mState = 2;
                    task.mErrorCode = ne.getErrCode();
                    task.mErrorMsg = ne.getErrMsg();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (running) {
                    task.mState = 2;
                    task.mErrorCode = -7001;
                    task.mErrorMsg = e.getMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (running) {
                    task.mState = 2;
                    task.mErrorCode = -7002;
                    task.mErrorMsg = ("final exception " + e.getClass().getName() + " :" + e.getMessage());
                }
            } finally {
                // Completion is either an exact size match, or a plain download of unknown length
                // that wrote bytes, hit no error and was not cancelled; failures also record a
                // signal level from WifiUtil.
                if ((task.mCurrentSize == task.mSize && task.mCurrentSize > 0)
                        || (task.mState != 2 && running && !task.isSupportRange
                        && task.mSize <= 0 && task.mCurrentSize > 0)) {
                    task.mState = 3;
                    task.mErrorCode = 0;
                    task.mErrorMsg = "";
                    task.mErrorRssi = -1;
                } else if (task.mState == 2) {
                    task.mErrorRssi = WifiUtil.calculateSignalLevel(5);
                }
                // Read before the connection is disconnected below, while the host address is
                // still available.
                if (connection != null) {
                    task.mHostAddress = connection.getHostAddress();
                } else {
                    task.mHostAddress = "";
                }
                // Every path except the already-complete shortcut reports its final state here
                // exactly once.
                if (!completeReported) {
                    listener.onStateChanged(task);
                }
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Also frees a connection left open when the run ended early, such as by an
                // exception before any download method ran.
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            }
        }
    }
}
