// Stand-in for the ads SDK, which no registry here serves: only what MyList calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
