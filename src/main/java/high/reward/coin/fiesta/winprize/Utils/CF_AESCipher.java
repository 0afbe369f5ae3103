/*
 * Turns text into AES cipher bytes, and hex cipher text back into plain bytes, with one key and IV
 * built in the constructor. The output of encrypt goes through bytesToHex before it travels, and
 * decrypt runs its input through hexToBytes first. Each call gets its own Cipher, so only the key
 * and IV specs are shared.
 */
package high.reward.coin.fiesta.winprize.Utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/NoPadding with the key and IV of CF_ConstantsValues. The plaintext is padded with spaces
 * to a multiple of 16 bytes; the cipher text travels as lowercase hex.
 */
public class CF_AESCipher {

    public final IvParameterSpec iv;
    public final SecretKeySpec keySpec;

    public CF_AESCipher() {
        // The IV must encode to 16 bytes and the key to a valid AES size, or cipher.init throws on
        // every call.
        iv = new IvParameterSpec(CF_ConstantsValues.AES_IV.getBytes(StandardCharsets.UTF_8));
        keySpec = new SecretKeySpec(CF_ConstantsValues.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public byte[] encrypt(String text) throws Exception {
        if (text == null || text.length() == 0)
            throw new Exception("Empty string");
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        // Rounds up to whole blocks: 5 bytes give (5+15)/16*16 = 16, and 17 bytes give 32. UTF-8
        // bytes are counted, not characters.
        int length = (plain.length + 15) / 16 * 16;
        byte[] padded = new byte[length];
        System.arraycopy(plain, 0, padded, 0, plain.length);
        for (int i = plain.length; i < length; i++)
            padded[i] = ' ';
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
        return cipher.doFinal(padded);
    }

    /**
     * Decrypts a hex string; the trailing padding (spaces or zero bytes) is stripped.
     */
    public byte[] decrypt(String hex) throws Exception {
        if (hex == null || hex.length() == 0)
            throw new Exception("Empty string");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        // Hex that is not a whole number of 16-byte blocks makes doFinal throw.
        byte[] decrypted = cipher.doFinal(hexToBytes(hex));
        int length = decrypted.length;
        while (length > 0 && (decrypted[length - 1] == ' ' || decrypted[length - 1] == 0))
            length--;
        byte[] result = new byte[length];
        System.arraycopy(decrypted, 0, result, 0, length);
        return result;
    }

    private static byte[] hexToBytes(String hex) {
        byte[] result = new byte[hex.length() / 2];
        // With an odd length the last digit is dropped; a non-hex digit throws
        // NumberFormatException.
        for (int i = 0; i < result.length; i++)
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return result;
    }

    public static String bytesToHex(byte[] data) {
        if (data == null)
            return null;
        StringBuilder result = new StringBuilder();
        for (byte b : data) {
            // The mask undoes sign extension: byte -1 gives (-1>>4)&0xF = 15, so it comes out as
            // "ff".
            result.append(Character.forDigit((b >> 4) & 0xF, 16));
            result.append(Character.forDigit(b & 0xF, 16));
        }
        return result.toString();
    }
}
