// Stand-in for the AdMob SDK's MediationAdRequest: the request details handed to a custom event (none here).
package com.google.ads.mediation;

public class MediationAdRequest {
}
