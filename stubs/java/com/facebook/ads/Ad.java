// Stand-in for Audience Network's Ad: what every stand-in ad object is.
package com.facebook.ads;

public interface Ad {
}
