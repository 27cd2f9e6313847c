// Stand-in for the AdColony ad SDK, which no registry serves: no video plays.
package com.jirbo.adcolony;

/**
 * A video ad of a zone.
 */
public class AdColonyVideoAd extends AdColonyAd {

    public AdColonyVideoAd(String zoneId) {
        super(zoneId);
    }
}
