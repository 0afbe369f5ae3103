/*
 * Runs the typing task in three steps. onCreate requests the text to type. setTextTypingData keeps
 * that reply and shows the text and its coins. Submit sends the typed text, the expected text and
 * the task id, and onTextTypingSaved stores the reply's earning points when they are present, then
 * shows the reply's message in a popup.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Async.CF_GetTextType_Async;
import high.reward.coin.fiesta.winprize.Async.CF_SaveTextType_Async;
import high.reward.coin.fiesta.winprize.Models.CF_TextTypingData;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * The typing task: the user types the server's text and submits it; the server credits it when
 * it matches.
 */
public class CF_WritingText extends AppCompatActivity {

    /**
     * Text to type; null until the first reply, and submit reads its text and id.
     */
    public CF_TextTypingData typingData;
    /**
     * Latest submit reply.
     */
    public CF_TextTypingData textTypingData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_typing);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Taps before the text has loaded do nothing, since there is no expected text or id to
            // send yet.
            if (typingData != null)
                new CF_SaveTextType_Async(this, ((EditText) findViewById(R.id.etText)).getText().toString(), typingData.getText(), typingData.getId());
        });
        new CF_GetTextType_Async(this);
    }

    public void setTextTypingData(CF_TextTypingData model) {
        typingData = model;
        ((TextView) findViewById(R.id.tvText)).setText(model.getText());
        ((TextView) findViewById(R.id.tvPoints)).setText(model.getPoints() + " coins");
    }

    public void onTextTypingSaved(CF_TextTypingData model) {
        textTypingData = model;
        // A blank earning value, such as a reply without points, leaves the stored "EarnedPoints"
        // unchanged.
        if (!CF_Common.isBlank(model.getEarningPoint()))
            CF_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
        CF_Common.showMessagePopup(this, getString(R.string.app_name), model.getMessage(), true);
    }
}
