// Stand-in for the AdColony ad SDK, which no registry serves.
package com.jirbo.adcolony;

/**
 * Told when an ad starts and when the attempt to show it is over.
 */
public interface AdColonyAdListener {

    void onAdColonyAdStarted(AdColonyAd ad);

    void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
