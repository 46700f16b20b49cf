// Stand-in for the AdMob SDK's Ad: the marker type of an ad handed to AdListener callbacks.
package com.google.ads;

public interface Ad {
}
