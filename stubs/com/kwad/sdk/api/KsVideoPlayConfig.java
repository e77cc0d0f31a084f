package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK, which no registry serves and which is not rebuilt here:
 * the play settings, none of which the stand-in reads.
 */
public class KsVideoPlayConfig {
}
