/*
 * Carries an IM message body of two strings plus optional user info. obtain builds one for
 * sending, encode writes it as a UTF-8 JSON object, and the byte[] constructor reads that same
 * JSON back.
 */
package com.obtarel.doorservice.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

// IM video message: the uploaded video's URL (content) and extra.
@MessageTag(value = "App:VideoMsg", flag = MessageTag.ISCOUNTED)
public class VidioMessage extends MessageContent {
    private String content;
    private String extra;

    /**
     * Reached only through obtain.
     */
    private VidioMessage() {
    }

    public VidioMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString with a null default leaves the field null when the key is absent.
            content = json.optString("content", null);
            extra = json.optString("extra", null);
            // User info is restored only when the key exists.
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            // Malformed JSON becomes an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public static VidioMessage obtain(String content, String extra) {
        VidioMessage message = new VidioMessage();
        message.content = content;
        message.extra = extra;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so a null field leaves its key out and decoding then
            // yields null again; the same holds for user info.
            json.putOpt("content", content);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
