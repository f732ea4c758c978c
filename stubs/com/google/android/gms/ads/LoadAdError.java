// Stand-in for the ad service, which cannot be had here: why no ad was loaded.
package com.google.android.gms.ads;

public class LoadAdError {
}
