/*
 * Encrypts a string payload with AES-GCM, using a key derived from the app id. It returns the
 * random 12-byte IV and the ciphertext as lowercase hex strings.
 */
package com.alvarel.caterpillar.analytics

import com.google.common.io.BaseEncoding
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesGcmEncryptor {

    @JvmStatic
    fun encrypt(appId: String, payload: String): Pair<String, String> {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)
        val ivParameterSpec = IvParameterSpec(iv)
        // The 16-byte MD5 digest of the UTF-8 appId serves as a 128-bit AES key, so the same appId
        // always yields the same key.
        val appIdHash: ByteArray = MessageDigest.getInstance("MD5")
            .digest(appId.toByteArray())
        val secretKeySpec = SecretKeySpec(appIdHash, "AES")

        cipher.init(
            Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec
        )
        val encryptedPayload = cipher.doFinal(payload.toByteArray())
        // The first value is the IV as 24 hex characters. The second is the ciphertext, with the
        // GCM authentication tag appended by doFinal.
        return Pair(
            BaseEncoding.base16().lowerCase()
                .encode(iv, 0, 12), BaseEncoding.base16()
                .lowerCase()
                .encode(encryptedPayload)
        )
    }
}
