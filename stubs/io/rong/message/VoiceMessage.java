// Stand-in for IMLib 2.x VoiceMessage (io.rong.message), not served: a voice message (audio uri, seconds).
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VoiceMessage extends MessageContent {
    /**
     * No getters for uri or duration here, unlike IMLib's VoiceMessage, which has getUri and
     * getDuration.
     */
    private Uri uri;
    private int duration;

    public VoiceMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        uri = json.has("uri") ? Uri.parse(json.optString("uri")) : null;
        duration = json.optInt("duration");
    }

    private VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri, duration);
    }

    @Override
    public byte[] encode() {
        return encodeJson("uri", uri, "duration", duration);
    }
}
