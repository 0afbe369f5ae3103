package high.reward.coin.fiesta.winprize.Activity;

// The name under which MainActivity starts the CF_ScanAndPay screen.
public class CF_ScanAndPayActivity extends CF_ScanAndPay {
}
