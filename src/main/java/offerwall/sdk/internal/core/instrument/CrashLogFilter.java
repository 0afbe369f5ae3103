/*
 * Accepts only names made of the sdk_crash_log_ prefix, one or more digits, then the json ending;
 * the directory is ignored.
 */
package offerwall.sdk.internal.core.instrument;

import java.io.File;
import java.io.FilenameFilter;

public class CrashLogFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.matches(String.format("^%s[0-9]+.json$", "sdk_crash_log_"));
    }
}
