/*
 * Builder-style ad revenue record; toString prints every field, null where unset.
 */
package com.singular.sdk;

/**
 * Stand-in for the Singular SDK, which no registry here serves: an ad revenue report.
 */
public class SingularAdData {

    private final String platform;
    private final String currency;
    private final double revenue;
    private String adUnitId;
    private String networkName;

    public SingularAdData(String platform, String currency, double revenue) {
        this.platform = platform;
        this.currency = currency;
        this.revenue = revenue;
    }

    public SingularAdData withAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public SingularAdData withNetworkName(String networkName) {
        this.networkName = networkName;
        return this;
    }

    @Override
    public String toString() {
        return platform + " " + revenue + " " + currency + " unit=" + adUnitId + " network=" + networkName;
    }
}
