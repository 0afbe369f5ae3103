/*
 * Fieldless Serializable type; CF_MainResponse holds one as its exitDialog value.
 */
package high.reward.coin.fiesta.winprize.Models;

import java.io.Serializable;

public class CF_ExitDialog implements Serializable {
}
