/*
 * Orders InstrumentData objects by timestamp, putting null timestamps first and then the newest
 * before older ones.
 */
package offerwall.sdk.internal.core.instrument.crash;

import java.util.Comparator;

import net.youmi.overseas.android.instrument.InstrumentData;

public class InstrumentTimeComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        InstrumentData instrument1 = (InstrumentData) o1;
        InstrumentData instrument2 = (InstrumentData) o2;
        if (instrument1.timestamp == null) {
            return instrument2.timestamp == null ? 0 : -1;
        }
        if (instrument2.timestamp == null) {
            return 1;
        }
        // The arguments are swapped in compareTo, which makes the order descending.
        return instrument2.timestamp.compareTo(instrument1.timestamp);
    }
}
