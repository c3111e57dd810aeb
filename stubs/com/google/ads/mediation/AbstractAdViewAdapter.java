// Stand-in for the Google Mobile Ads SDK (mediation adapter): no network, only the members this project calls.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
