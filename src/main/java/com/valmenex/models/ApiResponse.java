package com.valmenex.models;

/**
 * Every reply of the ValmeNex server: {"encrypt": "<hex>"}, the hex of the AesCipher encryption of
 * a ResponseModel's JSON.
 */
public class ApiResponse {
    /**
     * Set by the JSON converter only, since there is no setter; null when the reply has no
     * "encrypt" key.
     */
    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }
}
