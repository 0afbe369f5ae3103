/*
 * Runs in order: the fine-location permission (requested with code 100 if not granted), a location
 * fix, a reverse-geocoded address, and then CF_ScanAndPay_Async with the country code, address and
 * coordinates. Its reply reaches onScanAndPayResponse, which on status "1" starts
 * CF_CheckScanAndPayStatus_Async with the reply's refer id. handleResult gets that status and,
 * again on "1", reveals the details button. Any other status ends the flow with just the message
 * shown.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import high.reward.coin.fiesta.winprize.Async.CF_CheckScanAndPayStatus_Async;
import high.reward.coin.fiesta.winprize.Async.CF_ScanAndPay_Async;
import high.reward.coin.fiesta.winprize.Models.CF_FinalWithdrawPointsResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;
import java.util.Locale;

/**
 * Scan and pay: sends the request with the device's location (the platform's location service,
 * after the location permission), then checks its status; "See details" opens
 * CF_ScanAndPayDetails for the request.
 */
public class CF_ScanAndPay extends AppCompatActivity implements LocationListener {

    public CF_FinalWithdrawPointsResponse_Model scanAndPayModel;
    public CF_FinalWithdrawPointsResponse_Model paymentStatusModel;
    public LocationManager locationManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_scan_and_pay);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        // Kept in a field because onLocationChanged must remove this listener from the same
        // manager.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            // The answer arrives in onRequestPermissionsResult; the request code is not checked
            // there.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, which belongs to the one permission requested. A denial
        // shows a popup and sends nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            CF_Common.showMessagePopup(this, getString(R.string.app_name), "Scan and pay needs your location.", true);
        }
    }

    /** The last known fix, or else the next one the GPS gives. */
    @SuppressWarnings("MissingPermission")
    private void requestLocation() {
        // GPS first, then network; either cached fix avoids waiting for a new one.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            onLocationChanged(location);
        } else {
            // 0 ms and 0 m ask for every update, delivered on the main looper.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0F, this, Looper.getMainLooper());
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Removing the listener first stops further updates from starting another request.
        locationManager.removeUpdates(this);
        // The locale's country is the fallback when geocoding fails or finds nothing; in that case
        // the address stays empty.
        String countryCode = Locale.getDefault().getCountry();
        String address = "";
        try {
            // Asks the geocoder for at most one address for these coordinates.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
                countryCode = addresses.get(0).getCountryCode();
            }
        } catch (Exception e) {
            // A geocoder failure is only logged, and the request still goes out with the fallback
            // values.
            e.printStackTrace();
        }
        // "0" and "UPI" are passed as fixed values. The coordinates go as decimal strings, e.g.
        // 12.97 becomes "12.97".
        new CF_ScanAndPay_Async(this, countryCode, address, "0", "UPI", String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    public void onScanAndPayResponse(CF_FinalWithdrawPointsResponse_Model model) {
        scanAndPayModel = model;
        ((TextView) findViewById(R.id.tvPaymentProgress)).setText(model.getMessage());
        // Status "1" goes on to the status check with this reply's refer id; any other status ends
        // the flow here.
        if (model.getStatus().equals("1")) {
            new CF_CheckScanAndPayStatus_Async(this, model.getReferId());
        } else {
            findViewById(R.id.progressBarPay).setVisibility(View.GONE);
        }
    }

    /**
     * Receives the status check's reply; the progress bar is hidden whatever the status.
     */
    public void handleResult(CF_FinalWithdrawPointsResponse_Model model) {
        paymentStatusModel = model;
        findViewById(R.id.progressBarPay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvPaymentProgress)).setText(model.getMessage());
        if (model.getStatus().equals("1")) {
            findViewById(R.id.layoutScanDetailsButtons).setVisibility(View.VISIBLE);
            // The listener keeps this reply's refer id, which is passed as the extra "referId" to
            // CF_ScanAndPayDetails.
            findViewById(R.id.tvSeeDetails).setOnClickListener(v ->
                    startActivity(new Intent(this, CF_ScanAndPayDetails.class).putExtra("referId", model.getReferId())));
        }
    }
}
