package unnamed;

import java.io.File;

/**
 * Tied to one file, files[i], of a CrashLogUploader batch.
 */
final class CrashLogUploadHandler extends HttpResponseHandler
{
    final CrashLogUploader outer;
    private final File files[];
    private final int i;

    // the uploaded log file is removed once the server accepted it
    @Override
    public final void onSuccess(String s)
    {
        files[i].delete();
    }

    CrashLogUploadHandler(CrashLogUploader uploader, File afile[], int j)
    {
        super();
        outer = uploader;
        files = afile;
        i = j;
    }
}
