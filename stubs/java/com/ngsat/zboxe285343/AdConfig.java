// Stand-in for the ad SDK of com.ngsat.zboxe285343, which no registry serves.
package com.ngsat.zboxe285343;

public class AdConfig {

    public enum AdType {
        smartwall
    }
}
