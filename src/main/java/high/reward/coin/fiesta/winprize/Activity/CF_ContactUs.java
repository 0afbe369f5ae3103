package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_QA_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_ContactUs extends AppCompatActivity {

    public CF_QA_Model ticketDetailsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }

    public void onTicketDetailsLoaded(CF_QA_Model model) {
        ticketDetailsModel = model;
    }
}
