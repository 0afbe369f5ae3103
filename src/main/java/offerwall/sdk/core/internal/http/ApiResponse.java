/*
 * Gson fills code, message and data from the short JSON keys c, m and d. getData returns the
 * payload as Object, so a caller must cast it.
 */
package offerwall.sdk.core.internal.http;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<DataType> {
    @SerializedName("c")
    private int code;
    @SerializedName("m")
    private String message;
    @SerializedName("d")
    private DataType data;

    public final Object getData() {
        return data;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }
}
