package offerwall.sdk.internal.core.http;

import offerwall.sdk.core.internal.http.ApiResponse;

/**
 * The reply of the crash upload: the SDK's envelope ApiResponse (code 0 is success).
 */
public class HttpResponse extends ApiResponse<Object> {
}
