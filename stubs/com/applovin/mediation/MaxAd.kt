// Plain stand-in for AppLovin MAX, which no registry here serves and which is not rebuilt: only the
// members this app calls. There is no ad server, so every native ad load answers "no fill".
package com.applovin.mediation

import com.applovin.mediation.nativeAds.MaxNativeAd

interface MaxAd {
    val nativeAd: MaxNativeAd?
}

interface MaxError {
    val code: Int
    val message: String
}
