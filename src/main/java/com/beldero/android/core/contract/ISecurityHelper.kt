/*
 * Declares PIN generation, password hashing, and string encryption and decryption with a key and
 * IV supplied by the caller as Strings.
 */
package com.beldero.android.core.contract

import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

interface ISecurityHelper {
    fun generateRandomPin(): String
    fun getHashString(password: String): String

    @Throws(
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun Encrypt(text: String, key: String, iv: String): String

    @Throws(
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun Decrypt(text: String, key: String, iv: String): String
}
