// Stand-in for the AdColony ad SDK, which no registry serves: no video plays and no reward is given.
package com.jirbo.adcolony;

/**
 * A rewarded video ad of a zone.
 */
public class AdColonyV4VCAd extends AdColonyAd {

    public AdColonyV4VCAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyV4VCAd withConfirmationDialog() {
        return this;
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }
}
