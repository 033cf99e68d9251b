/*
 * Classifies a package or APK by matching the hex serial number of its first signing certificate
 * against white-list entries for its package name. The argument is tried as an installed package
 * name and, if no such package is found, parsed as an archive path.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.security.entry.WhiteEntry;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

public class SignatureChecker {
    /**
     * Returns 0 when the package is white-listed with a matching signature,
     * 2 when it is white-listed only under another signature, otherwise 1.
     */
    public static int getSignatureStatus(Context context, String packageOrPath) {
        int n = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures below.
            packageInfo = packageManager.getPackageInfo(packageOrPath, 64);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name is treated as a file path; if that parse also yields null,
            // the result is 1.
            packageInfo = packageManager.getPackageArchiveInfo(packageOrPath, 64);
        }
        if (packageInfo != null) {
            // Only the first signer's certificate is compared.
            String serialNumber = SignatureChecker.getSerialNumber(packageInfo.signatures[0].toByteArray());
            WhiteListDb whiteListDb = WhiteListDb.getInstance(context);
            String packageName = packageInfo.packageName;
            List<WhiteEntry> list = whiteListDb.queryWhiteList(packageName);
            if (list.size() == 0) {
                return 1;
            }
            boolean pseudoApp = false;
            // A matching entry returns 0 at once, while a mismatch only sets pseudoApp and keeps
            // looking. With entries a1 and b2 and a certificate serial of B2 the result is 0; with
            // only a1 it is 2.
            for (WhiteEntry whiteEntry : list) {
                if (packageName.equals(whiteEntry.packagename)) {
                    if (!serialNumber.equalsIgnoreCase(whiteEntry.Sign)) {
                        pseudoApp = true;
                        continue;
                    }
                    return n;
                }
            }
            new StringBuilder(String.valueOf(SignatureChecker.class.getSimpleName())).append(" pkgName:").append(packageName).append("----pseudoApp:").append(pseudoApp).toString();
            ObjectTracer.resumeTraces();
            if (pseudoApp) {
                return 2;
            }
        }
        return 1;
    }

    private static String getSerialNumber(byte[] certBytes) {
        String serialNumber;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate x509Certificate = (X509Certificate)certificateFactory.generateCertificate(new ByteArrayInputStream(certBytes));
            x509Certificate.getPublicKey().toString();
            // BigInteger.toString(16) gives lowercase hex without leading zeros, which the caller
            // compares ignoring case.
            serialNumber = x509Certificate.getSerialNumber().toString(16);
        }
        catch (CertificateException e) {
            e.printStackTrace();
            serialNumber = null;
        }
        return serialNumber;
    }
}
