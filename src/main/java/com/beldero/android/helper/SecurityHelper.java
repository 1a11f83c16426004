/*
 * Security utilities. One produces an uppercase hex SHA-1 hash of a string, and another produces a
 * random four-digit PIN. The remaining two encrypt and decrypt strings with AES in CBC mode with
 * PKCS5 padding. Encrypt and Decrypt share one routine that builds the 32-byte key from a SHA-256
 * hash of the entropy and the 16-byte IV from a SHA-256 hash of the salt. Ciphertext travels as
 * Base64 without line wraps, so the same entropy and salt must be passed to both directions.
 */
package com.beldero.android.helper;

import android.util.Base64;

import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.extension.StringExtensions;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

public class SecurityHelper implements ISecurityHelper {
    /**
     * One Cipher instance is reused by every Encrypt and Decrypt call and is re-initialised before
     * each use.
     */
    private Cipher _cx;

    /**
     * If the transformation is unavailable, the exception is only printed and _cx stays null.
     */
    @Inject
    public SecurityHelper() {
        try {
            _cx = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null or empty input, and also when hashing fails. Otherwise it returns
     * the 20-byte SHA-1 digest of the UTF-8 bytes as 40 uppercase hex characters.
     */
    @Override
    public String getHashString(String valueToHash) {
        String hashString = null;

        if (StringExtensions.isNullOrEmpty(valueToHash)) {
            return null;
        }

        try {
            // create SHA-1 hash
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = valueToHash.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            bytes = digest.digest();

            StringBuilder sb = new StringBuilder();

            for (byte b : bytes) {
                // %02X on a Byte treats negative values as unsigned, so -1 becomes "FF" and 10
                // becomes "0A", always two characters per byte.
                sb.append(String.format(Locale.ENGLISH, "%02X", b));
            }

            hashString = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return hashString;
    }

    @Override
    public String generateRandomPin() {
        Random r = new SecureRandom();
        return "" + r.nextInt(10) + r.nextInt(10) + r.nextInt(10) + r.nextInt(10);
    }

    @Override
    public String Encrypt(String stringToEncrypt, String entropy, String salt)
            throws InvalidKeyException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {

        return encryptDecrypt(stringToEncrypt, true, entropy, salt);
    }

    @Override
    public String Decrypt(String stringToDecrypt, String entropy, String salt)
            throws InvalidKeyException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {

        return encryptDecrypt(stringToDecrypt, false, entropy, salt);
    }


    /**
     * Both directions derive the same key and IV from the same entropy and salt, which is why
     * Decrypt only reverses Encrypt when both are given identical values. A null input string
     * returns null before any hashing happens.
     */
    private String encryptDecrypt( String string, boolean encrypt, String entropy, String salt )
            throws UnsupportedEncodingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {

        String resultString;

        if (string == null) return null;

        // Get Hash Strings of entropy and salt
        byte[] entropyBytes = getHashStringForEncryption(entropy);
        byte[] saltBytes = getHashStringForEncryption(salt);

        // Set up byte arrays
        byte[] pwdBytes = new byte[32];
        byte[] ivBytes = new byte[16];

        // A SHA-256 digest is 32 bytes, so the key takes all 32 bytes of the entropy hash and the
        // IV takes the first 16 bytes of the salt hash; the caps only matter for shorter arrays.
        int pwdTarget = entropyBytes.length < 32 ? entropyBytes.length : 32;
        int ivTarget = saltBytes.length < 16 ? saltBytes.length : 16;
        System.arraycopy(entropyBytes, 0, pwdBytes, 0, pwdTarget);
        System.arraycopy(saltBytes, 0, ivBytes, 0, ivTarget);

        // Create secret key and IV
        SecretKeySpec secretKey = new SecretKeySpec(pwdBytes, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivBytes);

        // Re-initialising the shared cipher on every call resets it to the current mode, key and
        // IV before doFinal runs.
        if (encrypt) {
            _cx.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] encrypted = _cx.doFinal(string.getBytes("UTF-8"));
            resultString = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } else {

            _cx.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byte[] keyBytes64 = Base64.decode(string.getBytes(), Base64.NO_WRAP);
            byte[] decrypted = _cx.doFinal(keyBytes64);
            resultString = new String(decrypted);

        }

        return resultString;

    }

    /**
     * Returns the raw 32-byte SHA-256 digest of the string's bytes in the platform charset, or
     * null for a null or empty value.
     */
    public byte[] getHashStringForEncryption(String valueToHash){
        if (StringExtensions.isNullOrEmpty(valueToHash)) return null;
        byte[] bytes = null;

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            md.reset();

            bytes = md.digest(valueToHash.getBytes());

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return bytes;
    }
}
