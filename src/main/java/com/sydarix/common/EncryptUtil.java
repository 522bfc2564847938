/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, using the password's bytes
 * directly as the key.
 */
package com.sydarix.common;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description AES 解密工具
 */

public class EncryptUtil {

    public static String aesDecrypt(String encrypted, String password) throws Exception {
        // Returns null rather than throwing when either input is empty.
        if(StringUtils.isEmpty(encrypted) || StringUtils.isEmpty(password)){
            return null;
        }
        byte[] b = new byte[0];
        // Below KitKat the input is never decoded, so the cipher is given an empty array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            b = Base64.decode(encrypted, Base64.DEFAULT);
        }
        Log.i("AdParamUtil", b+"aesDecrypt: "+(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)+"android.os.Build.VERSION.SDK_INT"+Build.VERSION.SDK_INT+"android.os.Build.VERSION_CODES.O"+Build.VERSION_CODES.O);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // AES accepts only 16, 24 or 32 key bytes, so any other password length makes init throw
        // InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE,new SecretKeySpec(password.getBytes(),"AES"));
        byte[] original = cipher.doFinal(b);
        return new String(original);
    }
    public static void main(String[] args)  {
    }
}
