package com.facebook.ads;

/**
 * Stand-in for Meta's Audience Network SDK, which no registry here serves: the ad that a
 * listener's callbacks name.
 */
public interface Ad {
}
