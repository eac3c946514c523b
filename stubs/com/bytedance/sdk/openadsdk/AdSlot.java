// Stand-in for the bytedance ad SDK (not served).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId = "";

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * The argument is ignored here, while the bytedance SDK's builder keeps it in the AdSlot
         * it builds.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        /**
         * The width and height are ignored here, while the bytedance SDK's builder keeps them in
         * the AdSlot it builds.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
