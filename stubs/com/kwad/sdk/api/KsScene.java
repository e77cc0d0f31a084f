package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK, which no registry serves and which is not rebuilt here:
 * an ad request. The stand-in serves the same ad for every position and orientation.
 */
public class KsScene {

    public static class Builder {

        public Builder(long posId) {
        }

        public Builder screenOrientation(int screenOrientation) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
