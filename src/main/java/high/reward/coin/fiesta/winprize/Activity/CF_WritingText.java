package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_TextTypingData;
import high.reward.coin.fiesta.winprize.R;

public class CF_WritingText extends AppCompatActivity {

    public CF_TextTypingData textTypingData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_typing);
    }

    public void onTextTypingSaved(CF_TextTypingData model) {
        textTypingData = model;
    }
}
