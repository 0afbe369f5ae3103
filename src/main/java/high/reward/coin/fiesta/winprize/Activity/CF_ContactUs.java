/*
 * Shows support messages as question and reply pairs. onCreate starts CF_GetTicketDetails_Async
 * with the intent's "id" extra, and the reply callback onTicketDetailsLoaded rebuilds the
 * layoutReply container from the returned list.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Async.CF_GetTicketDetails_Async;
import high.reward.coin.fiesta.winprize.Models.CF_Item_QA;
import high.reward.coin.fiesta.winprize.Models.CF_QA_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/**
 * The user's support tickets (the server answers those of the calling user; extra "id" is the id of the
 * item that opened the screen): each message with the support team's reply under it.
 */
public class CF_ContactUs extends AppCompatActivity {

    public CF_QA_Model ticketDetailsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        new CF_GetTicketDetails_Async(this, getIntent().getStringExtra("id"));
    }

    public void onTicketDetailsLoaded(CF_QA_Model model) {
        ticketDetailsModel = model;
        LinearLayout messages = findViewById(R.id.layoutReply);
        // Clearing first means a second callback replaces the thread instead of appending a
        // duplicate copy.
        messages.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (CF_Item_QA message : model.getFAQList()) {
            // Inflated with attachToRoot false so the parent supplies layout params while addView
            // controls the order. Each message adds a header and then its reply.
            View question = inflater.inflate(R.layout.item_help_qa_header, messages, false);
            ((TextView) question.findViewById(R.id.tvQuestion)).setText(message.getQuestion());
            // The header layout's arrow is hidden here, because the reply is always shown under
            // its message.
            question.findViewById(R.id.ivArrow).setVisibility(View.GONE);
            messages.addView(question);
            TextView reply = (TextView) inflater.inflate(R.layout.item_help_qa_child, messages, false);
            // A blank answer shows a waiting placeholder instead of an empty reply view.
            reply.setText(CF_Common.isBlank(message.getAnswer()) ? "Waiting for a reply from support." : message.getAnswer());
            messages.addView(reply);
        }
    }
}
