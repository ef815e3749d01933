// Stand-in for IMLib 2.x ImageMessage (io.rong.message), not served: an image message holding the image's
// thumbnail and local uris.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    /**
     * Keeps no remote uri or full-image flag, unlike IMLib's ImageMessage.
     */
    private Uri localUri;

    public ImageMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        thumUri = json.has("thumUri") ? Uri.parse(json.optString("thumUri")) : null;
        localUri = json.has("localUri") ? Uri.parse(json.optString("localUri")) : null;
    }

    private ImageMessage(Uri thumUri, Uri localUri) {
        this.thumUri = thumUri;
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    @Override
    public byte[] encode() {
        return encodeJson("thumUri", thumUri, "localUri", localUri);
    }
}
