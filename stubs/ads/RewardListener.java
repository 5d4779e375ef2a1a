// Stand-in for the ad SDK's reward listener (OnUserEarnedRewardListener).
package ads;

public interface RewardListener {
    void onUserEarnedReward(rewarded.Reward reward);
}
