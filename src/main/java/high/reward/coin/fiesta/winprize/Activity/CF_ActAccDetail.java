package high.reward.coin.fiesta.winprize.Activity;

// The name under which MainActivity starts the CF_Profile screen.
public class CF_ActAccDetail extends CF_Profile {
}
