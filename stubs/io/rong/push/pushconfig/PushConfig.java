// Stand-in for RongCloud push 2.x PushConfig (io.rong.push.pushconfig), not served: see RongPushClient.
package io.rong.push.pushconfig;

public class PushConfig {
    public static class Builder {
        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
