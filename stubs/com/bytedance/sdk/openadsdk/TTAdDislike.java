package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK, which no registry serves and which is not rebuilt here:
 * the dislike menu's callback.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
