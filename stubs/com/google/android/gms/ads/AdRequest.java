// Stand-in for Google's ad request: ads are an outside service that is not rebuilt here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Ignores its argument in this stub.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
