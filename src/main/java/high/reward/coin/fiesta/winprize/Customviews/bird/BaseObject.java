package high.reward.coin.fiesta.winprize.Customviews.bird;

/**
 * Empty base type for the bird and pipe objects.
 */
public class BaseObject {
}
