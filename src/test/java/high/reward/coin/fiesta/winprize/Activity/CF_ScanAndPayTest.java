/*
 * Checks the scan-and-pay flow end to end. Location permission is granted and a GPS fix injected
 * first. The screen that home opens for screen number 27 then sends its request and shows the
 * pending status. Its details link opens a screen that shows the stored record, including the
 * coordinates that were sent.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Scan and pay with the device's location, its status, and its details, answered from the stand-in's record. */
public class CF_ScanAndPayTest extends HomeTap {
    @Test
    public void scanAndPaySendsTheLocationAndItsDetailsShowTheRecord() throws Exception {
        // Permission and fix are set before the activity is built, so the location the screen
        // reads is 12.97, 77.59.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        shadowOf(locations).simulateLocation(fix);

        Intent intent = HomeTap.open("27");
        CF_ScanAndPay pay = Robolectric.buildActivity(CF_ScanAndPayActivity.class, intent).setup().get();
        // paymentStatusModel is set when the reply is handled on the main looper; HomeTap.await
        // keeps running the looper until then.
        await(() -> pay.paymentStatusModel != null);
        assertEquals("Your scan and pay request is pending.", ((TextView) pay.findViewById(R.id.tvPaymentProgress)).getText().toString());

        pay.findViewById(R.id.tvSeeDetails).performClick();
        // The details screen is built from the exact intent the status screen started, so its
        // extras arrive unchanged.
        CF_ScanAndPayDetails details = Robolectric.buildActivity(CF_ScanAndPayDetails.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        await(() -> details.paymentDetailsModel != null);
        // The message echoes the coordinates injected above, showing the fix reached the server
        // and came back in the record.
        assertEquals("Request 1 at 12.97, 77.59 (US) is pending.", ((TextView) details.findViewById(R.id.tvSuccessMessageSS)).getText().toString());
        assertEquals("Asha ", ((TextView) details.findViewById(R.id.tvNameSS)).getText().toString());
    }
}
