/*
 * Computes MD5 fingerprints of signing certificates and formats them as uppercase hex pairs joined
 * by colons. Installed packages are read through PackageManager, and APK files are read by opening
 * the archive as a jar. For the running app the path is getAppSignatureHash, then getSignatures,
 * then digest, then toHex. For an APK, getApkSignatureHash drains AndroidManifest.xml through
 * readCertificates, then hashes each certificate. Most failures along either path end in an empty
 * string or null instead of an exception.
 */
package com.brirelio.app.update.util

import android.content.pm.PackageManager
import android.content.pm.Signature
import appcontext.AppContextHolder
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.util.jar.JarEntry
import java.util.jar.JarFile

object SignatureUtils {
    /**
     * Each byte becomes two uppercase hex characters, high nibble first. The mask keeps negative
     * bytes in range: byte -1 gives toInt() -1, and -1 shr 4 and 0x0f is 15, so the output is
     * "FF".
     */
    fun toHex(digest: ByteArray?): String {
        if (digest == null) return ""
        val n = digest.size
        if (n <= 0) return ""
        val result = CharArray(n shl 1)
        var idx = 0
        for (i in 0 until n) {
            result[idx++] = HEX_DIGITS[digest[i].toInt() shr 4 and 0x0f]
            result[idx++] = HEX_DIGITS[digest[i].toInt() and 0x0f]
        }
        return String(result)
    }

    /**
     * Returns null for an empty name, a missing context, or any exception thrown by the lookup.
     */
    fun getSignatures(packageName: String): Array<Signature?>? {
        if (packageName.isEmpty()) return null
        try {
            val packageInfo =
                AppContextHolder.getContext()?.packageManager?.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
            return packageInfo?.signatures
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Hashes only the first signature. The regex puts a colon before every hex pair that has a
     * pair before it, so "A1B2C3" becomes "A1:B2:C3".
     */
    fun getAppSignatureHash(): String {
        val packageName = AppContextHolder.getContext()?.packageName ?: ""
        if (packageName.isEmpty()) {
            return ""
        }
        val signatures = getSignatures(packageName)
        return if (null == signatures || signatures.isEmpty()) {
            ""
        } else signatures[0]!!
            .toByteArray()
            .let { bytes ->
                toHex(
                    digest(
                        bytes,
                        "MD5"
                    )
                )
            }.replace("(?<=[0-9A-F]{2})[0-9A-F]{2}".toRegex(), ":$0")
    }

    /**
     * JarFile is created outside the try, so an unreadable file throws to the caller. Later errors
     * are swallowed and give "". Only the first certificate's fingerprint is returned.
     */
    fun getApkSignatureHash(file: File): String {
        val sb = mutableListOf<String>()
        val jarFile = JarFile(file)
        try {
            val certs: Array<Certificate>? = jarFile.use { jarFile ->
                val jarEntry = jarFile.getJarEntry("AndroidManifest.xml")
                val b = ByteArray(8192)
                readCertificates(jarFile, jarEntry, b)
            }
            if (null != certs) {
                for (c in certs) {
                    sb.add(
                        toHex(digest(c.encoded, "MD5")).replace(
                            "(?<=[0-9A-F]{2})[0-9A-F]{2}".toRegex(),
                            ":$0"
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }
        return sb.getOrNull(0) ?: ""
    }


    /**
     * The transformation is a MessageDigest algorithm name. Null or empty input, or an unknown
     * algorithm, gives null, which toHex turns into "".
     */
    fun digest(bytes: ByteArray?, transformation: String): ByteArray? {
        var signature: ByteArray? = null
        if (bytes != null && bytes.isNotEmpty()) {
            try {
                val md = MessageDigest.getInstance(transformation)
                md.update(bytes)
                signature = md.digest()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
        }
        return signature
    }

    fun readCertificates(jarFile: JarFile, je: JarEntry?, readBuffer: ByteArray): Array<Certificate>? {
        try {
            jarFile.getInputStream(je).use { `is` ->
                // The entry must be read completely before its certificates are available
                while (`is`.read(
                        readBuffer,
                        0,
                        readBuffer.size
                    ) != -1
                ) {
                }
                // Only after the full read are the certificates filled in. They stay null for an
                // unsigned entry, and an IOException also ends in null.
                return je?.certificates
            }
        } catch (e: IOException) {
        }
        return null
    }

    /**
     * Indexed by a nibble value from 0 to 15.
     */
    private val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9',
        'A', 'B', 'C', 'D', 'E',
        'F'
    )
}
