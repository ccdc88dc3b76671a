/*
 * Checks that the running app is signed with an expected certificate.
 * getCertificateSHA1Fingerprint reads the first signer certificate of the app's own package and
 * digests its encoded bytes with the algorithm named by type. byte2HexFormatted turns that digest
 * into colon-separated uppercase hex. check then compares the result with the stored fingerprint
 * that matches type. type must be a name that both MessageDigest and check accept, which means
 * "SHA1" or "MD5".
 */
package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheckUtil {

    /**
     * These expected fingerprints use the same colon-separated uppercase hex form that
     * byte2HexFormatted produces, so check can compare them as plain strings.
     */
    private String sha1RealCer = "CF:A7:05:59:07:87:5D:2D:AD:A2:6D:75:DD:E5:BE:67:F4:2B:AF:0D";
    private String md5RealCer = "74:E4:C8:D1:FA:1D:E0:84:96:1F:7C:95:A1:98:FB:ED";
    private String cer = null;
    private Context context;
    private String type;

    private final static String TAG = "sign";

    public SignCheckUtil(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Integer.toHexString sign-extends a negative byte, so (byte)0xCF gives "ffffffcf" and only
     * the last two characters are kept. A byte below 16, such as 5, gives "5" and is padded to
     * "05". Colons go between bytes but not after the last one.
     */
    private String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }

    /**
     * Returns true only when type is "SHA1" and the digest equals sha1RealCer, or type is "MD5"
     * and the digest equals md5RealCer. Any other type, or an empty digest from a failed read,
     * gives false.
     */
    public boolean check() {
        if (sha1RealCer != null || md5RealCer != null) {
            cer = getCertificateSHA1Fingerprint();

            Log.e(TAG, "check: " + cer);
            if ((TextUtils.equals(type, "SHA1") && cer.equals(sha1RealCer)) || (TextUtils.equals(type, "MD5") && cer.equals(md5RealCer))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name says SHA1, but the digest algorithm comes from type, so with "MD5" this returns an
     * MD5 fingerprint. Every exception is caught and printed, so a failure returns the empty
     * string.
     */
    public String getCertificateSHA1Fingerprint() {
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        //获取当前要获取 SHA1 值的包名，也可以用其他的包名，但需要注意
        String packageName = context.getPackageName();

        String cert = "";

        PackageInfo packageInfo = null;
        try {
            Signature[] signatures = null;
            // From API 29 on, signers are read from signingInfo with GET_SIGNING_CERTIFICATES;
            // older releases read the signatures field with GET_SIGNATURES. In both cases only the
            // first signer is used.
            if (Build.VERSION.SDK_INT > 28) {
                signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            } else {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                //签名信息
                signatures = packageInfo.signatures;
            }
            Signature signature = signatures[0];

            InputStream input = new  ByteArrayInputStream(signature.toByteArray());
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            // The signature bytes are parsed as an X.509 certificate, and the digest below covers
            // the whole encoded certificate, not only its public key.
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            //获得MessageDigest
            MessageDigest md = MessageDigest.getInstance(type);
            //计算证书摘要
            byte[] publicKey = md.digest(c.getEncoded());
            //转为16进制
            cert = byte2HexFormatted(publicKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cert.trim();
    }
}
