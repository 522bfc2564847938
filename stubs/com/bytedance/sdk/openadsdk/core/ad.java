/* Stand-in for the ad SDK's ad-request callbacks. */
package com.bytedance.sdk.openadsdk.core;

public class ad {
    public interface b_2 {
        void a(int code, String message, com.bytedance.sdk.openadsdk.core.s.b_2 error);

        void a(com.bytedance.sdk.openadsdk.core.s.a_2 result, com.bytedance.sdk.openadsdk.core.s.b_2 error);
    }
}
