/*
 * Supplies TLS building blocks as companion functions. getKeyStore loads one PEM certificate from
 * the app assets and accepts it only if its subject name equals one of two fixed names. It returns
 * a fresh KeyStore holding that certificate under alias "0", and every failure along the way
 * surfaces as CertPathValidatorException. getX509TrustManager returns a trust manager whose server
 * check delegates to the platform's default trust managers and then logs the leaf certificate's
 * names.
 */
package cn.cylatix.move.customer.net

import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.utils.ILog
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class HttpsVerifyHelper {

    companion object {

        private val subjectDNName_test = "CN=*.testhost.example"
        private val subjectDNName_release = "CN=*.releasehost.example"

        @Throws(CertPathValidatorException::class)
        fun getKeyStore(): KeyStore {
            try {
                val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
                val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                // Loading with null creates an empty in-memory store instead of reading one.
                keyStore.load(null)
                val certificateFileInputStream: InputStream = IApplication.getContext().assets.open("iguoxiaodi.com.pem")
                // The stream is closed in finally whether or not parsing succeeds; a failed cast
                // to X509Certificate also lands in the outer catch.
                val certificate = try {
                    certificateFactory.generateCertificate(certificateFileInputStream) as X509Certificate
                } finally {
                    certificateFileInputStream.close()
                }

                // These start as empty strings, so a missing subject or issuer name fails the
                // comparison instead of producing null.
                var subjectDNName = ""
                var issuerDNName = ""
                val subjectDN = certificate.subjectDN
                if (subjectDN != null) {
                    subjectDNName = subjectDN.name ?: ""
                }
                val issuerDN = certificate.issuerDN
                if (issuerDN != null) {
                    issuerDNName = issuerDN.name ?: ""
                }

                if (subjectDNName == subjectDNName_test || subjectDNName == subjectDNName_release) {

                } else {
                    throw CertPathValidatorException("证书不对")
                }

                ILog.e("http_message=============从文件中获取========证书====subjectDNName:${subjectDNName}   issuerDNName: $issuerDNName")


                keyStore.setCertificateEntry("0", certificate)//本地读取的证书

                ILog.e("http_message=============从文件中获取========证书读取成功=============")

                return keyStore
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ILog.e("http_message=============从文件中获取=======9=====:: ${e.localizedMessage}")
                throw CertPathValidatorException("证书不对")
            }
        }


        fun getX509TrustManager(): X509TrustManager {
            return object : X509TrustManager {
                override fun checkClientTrusted(certificates: Array<X509Certificate>?, s: String?) {

                }

                @Throws(CertificateException::class)
                override fun checkServerTrusted(chain: Array<X509Certificate>, s: String?) {
                    try {
                        val trustManagerFactory = TrustManagerFactory.getInstance("X509")
                        // A null KeyStore initialises the factory with the platform's default
                        // trusted roots, so the chain is checked against the system store, not the
                        // asset certificate.
                        trustManagerFactory.init(null as KeyStore?)
                        val trustManagers = trustManagerFactory.trustManagers
                        trustManagers?.forEach {
                            val x509TrustManager = it as X509TrustManager
                            x509TrustManager.checkServerTrusted(chain, s)
                        }
                    } catch (e: CertificateException) {
                        // an untrusted server chain must reject the connection
                        throw e
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // chain[0] is the server's own certificate; these names are only logged.
                    val subjectDNName = chain[0].subjectDN.name
                    val issuerDNName = chain[0].issuerDN.name
                    ILog.e("http_message==============getX509TrustManager==000=====subjectDNName:: $subjectDNName    issuerDNName: $issuerDNName")
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            }
        }

    }
}
