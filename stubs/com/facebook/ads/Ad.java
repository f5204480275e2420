// Stand-in for the Audience Network SDK, which is not rebuilt here: an ad handed to its listener.
package com.facebook.ads;

public interface Ad {
}
