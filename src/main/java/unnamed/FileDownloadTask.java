/*
 * AsyncTask that downloads one URL by HTTP GET into saveDir/fileName and reports through a
 * DownloadCallback. onPreExecute resets the byte count, calls onStart and deletes any old file.
 * doInBackground streams the body in 4096-byte chunks and publishes a percent after each, which
 * onProgressUpdate forwards. onComplete and onError are called on the background thread, not the
 * UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public final class FileDownloadTask
extends AsyncTask
implements Serializable {
    /**
     * Expected length in bytes from the caller, used as the percentage divisor instead of any
     * length from the response.
     */
    private long totalSize;
    private long downloaded;
    private DownloadCallback callback;
    private String fileName;
    private String saveDir;
    private String url;

    public FileDownloadTask(String url, long totalSize, DownloadCallback downloadCallback, String saveDir, String fileName) {
        this.url = url;
        this.totalSize = totalSize;
        this.callback = downloadCallback;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    private Void download() {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(this.url).openConnection();
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("GET");
            // Any final status other than 200 reports onError without creating the directory or
            // file.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                File file = new File(this.saveDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(this.saveDir, this.fileName);
                try {
                    OutputStream outputStream = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[4096];
                        // Cancellation is checked before each read and ends the loop the same way
                        // end of stream does.
                        while (!this.isCancelled()) {
                            int read = inputStream.read(buffer);
                            if (read == -1) break;
                            outputStream.write(buffer, 0, read);
                            this.downloaded = (long)read + this.downloaded;
                            // Integer percent: with totalSize 10000, reads of 4096 and 4096 bytes
                            // publish 40 then 81; 100 appears only when the bytes read reach
                            // totalSize.
                            this.publishProgress(new Integer[]{(int)(this.downloaded * 100 / this.totalSize)});
                        }
                    } finally {
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                    httpURLConnection.disconnect();
                }
                // Called after both streams close and the connection drops, so the file is fully
                // written when its path is handed over.
                this.callback.onComplete(file.getAbsolutePath());
                return null;
            }
            this.callback.onError();
            return null;
        }
        catch (ProtocolException e) {
            e.printStackTrace();
            this.callback.onError();
            return null;
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            this.callback.onError();
            return null;
        }
        catch (IOException e) {
            e.printStackTrace();
            this.callback.onError();
            return null;
        }
    }

    @Override
    protected final void onProgressUpdate(Object ... values) {
        // The cast holds because this class only publishes Integer arrays.
        Integer[] progress = (Integer[])values;
        super.onProgressUpdate((Object[])progress);
        this.callback.onProgress(progress[0]);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.downloaded = 0;
        this.callback.onStart();
        // Removing an earlier file first means a failed request leaves no stale file at the path.
        File file = new File(this.saveDir, this.fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected final Object doInBackground(Object ... params) {
        return this.download();
    }
}
