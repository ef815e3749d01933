// Stand-in for IMLib 2.x FileMessage (io.rong.message), not served: a file message (file name and uri), sent
// by the file plugin of the stand-in conversation screen.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FileMessage extends MessageContent {
    private String name;
    private Uri localPath;

    public FileMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        name = json.optString("name");
        localPath = json.has("localPath") ? Uri.parse(json.optString("localPath")) : null;
    }

    private FileMessage(Uri localPath) {
        this.localPath = localPath;
        name = localPath.getLastPathSegment();
    }

    public static FileMessage obtain(Uri localPath) {
        return new FileMessage(localPath);
    }

    public String getName() {
        return name;
    }

    @Override
    public byte[] encode() {
        return encodeJson("name", name, "localPath", localPath);
    }
}
