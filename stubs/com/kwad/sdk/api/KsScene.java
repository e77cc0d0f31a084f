package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK, which no registry serves and which is not rebuilt here:
 * an ad request.
 */
public class KsScene {
    long posId;
    int screenOrientation;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder screenOrientation(int screenOrientation) {
            scene.screenOrientation = screenOrientation;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
