package high.reward.coin.fiesta.winprize.Async;

/**
 * This class has no members.
 */
public class CF_GetBuggyBird {
}
