/*
 * Orders Map.Entry objects by their String keys in natural, case-sensitive order. Other objects or
 * key types throw ClassCastException.
 */
package offerwall.sdk.core.internal.util;

import java.util.Comparator;
import java.util.Map;

public class EntryKeyComparator implements Comparator {    // 比较类
    @Override
    public final int compare(Object first, Object second) {
        Map.Entry firstEntry = (Map.Entry) first;
        Map.Entry secondEntry = (Map.Entry) second;
        return ((String) firstEntry.getKey()).compareTo((String) secondEntry.getKey());
    }
}
