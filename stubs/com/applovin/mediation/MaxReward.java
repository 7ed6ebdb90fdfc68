// Stand-in for the AppLovin MAX SDK: the reward a rewarded ad grants.
package com.applovin.mediation;

/**
 * Empty here; the real MaxReward gives getLabel and getAmount.
 */
public interface MaxReward {
}
