/* Stand-in for the store's ad SDK (can't be had here): the reward a watched video grants. */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
