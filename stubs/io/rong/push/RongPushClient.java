// Stand-in for RongCloud push 2.x (io.rong.push), not served: vendor push (Xiaomi, Huawei) needs the vendors'
// services, which a host has not; the IM here hands messages over in process, so the config is accepted only.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig pushConfig) {
    }
}
