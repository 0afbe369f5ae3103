/*
 * Declares no fields or methods, so an instance carries no data.
 */
package high.reward.coin.fiesta.winprize.Models;

import java.io.Serializable;

public class CF_FloatingAds implements Serializable {
}
