/*
 * Outer reply envelope; its encrypt string is decrypted and parsed into each request's own model.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_ApisResponse implements Serializable {

    @Expose
    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }
}
