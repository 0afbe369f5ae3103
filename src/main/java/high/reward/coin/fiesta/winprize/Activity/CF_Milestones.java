package high.reward.coin.fiesta.winprize.Activity;

// The name under which MainActivity starts the CF_MilestoneItemList screen.
public class CF_Milestones extends CF_MilestoneItemList {
}
