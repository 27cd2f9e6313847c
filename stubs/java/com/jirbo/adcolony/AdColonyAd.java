// Stand-in for the AdColony ad SDK, which no registry serves: no ad is loaded or played.
package com.jirbo.adcolony;

/**
 * An ad of a zone. show() plays nothing: it tells its listener, where one is set, at once that
 * the ad started and that the attempt finished.
 */
public class AdColonyAd {

    protected final String zoneId;
    protected AdColonyAdListener listener;

    public AdColonyAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public void show() {
        if (listener != null) {
            listener.onAdColonyAdStarted(this);
            listener.onAdColonyAdAttemptFinished(this);
        }
    }
}
