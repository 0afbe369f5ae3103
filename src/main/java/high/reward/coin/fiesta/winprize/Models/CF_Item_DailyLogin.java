package high.reward.coin.fiesta.winprize.Models;

import java.io.Serializable;

public class CF_Item_DailyLogin implements Serializable {
}
