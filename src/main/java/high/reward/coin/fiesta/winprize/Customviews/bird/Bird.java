package high.reward.coin.fiesta.winprize.Customviews.bird;

/**
 * Subtype of BaseObject with no members of its own.
 */
public class Bird extends BaseObject {
}
