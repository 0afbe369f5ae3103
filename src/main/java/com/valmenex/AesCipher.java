/*
 * Encrypts and decrypts strings with AES/CBC/NoPadding, using a key and IV built from strings the
 * ValmeNex singleton supplies. encrypt pads the text with spaces to whole 16-byte blocks and
 * returns the raw cipher bytes. decrypt reads hex text through toByte, decrypts it and trims
 * trailing zero and space bytes, so a text that ended in spaces comes back without them.
 */
package com.valmenex;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    /**
     * Left null when getInstance throws; encrypt and decrypt then fail inside their try blocks and
     * rethrow with their prefix.
     */
    public Cipher cipher;
    public final IvParameterSpec iv;
    public final SecretKeySpec keySpec;

    public AesCipher() {
        String ivText = ValmeNex.getInstance().getMIV();
        String keyText = ValmeNex.getInstance().getKey();
        iv = new IvParameterSpec(ivText.getBytes());
        // The key bytes must number 16, 24 or 32 and the IV bytes 16, or cipher.init throws and
        // the calling method rethrows it.
        keySpec = new SecretKeySpec(keyText.getBytes(), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public static String toHex(byte[] buf) {
        if (buf == null) return null;
        StringBuilder result = new StringBuilder();
        for (byte value : buf) {
            // Masking with 0xFF maps the signed byte to 0 to 255. Values under 16 get a leading
            // zero so each byte gives two digits, e.g. 10 becomes 0a and -1 becomes ff.
            if ((value & 0xFF) < 16) {
                result.append("0").append(Integer.toHexString(value & 0xFF));
            } else {
                result.append(Integer.toHexString(value & 0xFF));
            }
        }
        return result.toString();
    }


    public byte[] encrypt(String text) throws Exception {
        if (text == null || text.length() == 0)
            throw new Exception("Empty string");
        byte[] encrypted;
        try {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            // NoPadding needs whole blocks: 20 bytes give 20 % 16 = 4, so 12 spaces make 32 bytes,
            // while 16 bytes give 0 and a full 16 spaces are added.
            int length = text.getBytes().length % 16;
            length = 16 - length;
            for (int i = 0; i < length; i++)
                text += " ";
            encrypted = cipher.doFinal(text.getBytes());
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
        return encrypted;
    }

    public byte[] decrypt(String code) throws Exception {
        if (code == null || code.length() == 0)
            throw new Exception("Empty string");

        byte[] decrypted;

        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);

            decrypted = cipher.doFinal(toByte(code));

            if (decrypted.length > 0) {
                int trim = 0;
                // counts the trailing padding: zero bytes and the spaces that encrypt adds
                for (int i = decrypted.length - 1; i >= 0; i--) {
                    if (decrypted[i] == 0 || decrypted[i] == ' ') {
                        ++trim;
                    } else {
                        break;
                    }
                }
                if (trim > 0) {
                    byte[] trimmed = new byte[decrypted.length - trim];
                    System.arraycopy(decrypted, 0, trimmed, 0, decrypted.length - trim);
                    decrypted = trimmed;
                }
            }
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage());
        }
        return decrypted;
    }

    private byte[] toByte(String hexString) {
        if (hexString.length() < 2)
            return null;
        else {
            // An odd-length string loses its last character. For example, 0aff gives {10, -1},
            // since the byteValue of 255 is -1.
            int len = hexString.length() / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++)
                result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
            return result;
        }
    }
}
