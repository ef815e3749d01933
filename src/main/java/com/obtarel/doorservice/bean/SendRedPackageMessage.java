/*
 * Converts a custom IM message to and from UTF-8 JSON with six text fields plus optional sender
 * info. Outgoing messages start from obtain, which sets content and extra, and the setters then
 * fill price, type, mid and name before encode. Incoming messages come from the byte[]
 * constructor, which reads the same keys that encode writes.
 */
package com.obtarel.doorservice.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

// IM red-packet message: red packet id (content), amount (price), type, sender id (mid) and name, state (extra).
@MessageTag(value = "App:RedEnvelopeMsg", flag = MessageTag.ISCOUNTED)
public class SendRedPackageMessage extends MessageContent {
    private String content;
    private String extra;
    private String price;
    private String type;
    private String mid;
    private String name;

    /**
     * Private, so obtain is the only way to build a message from scratch; every field starts null.
     */
    private SendRedPackageMessage() {
    }

    public SendRedPackageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            extra = json.optString("extra", null);
            price = json.optString("price", null);
            type = json.optString("type", null);
            // optString falls back to null for a missing key, so decoded fields may be null; of
            // these, only extra can be read back, through getExtra.
            mid = json.optString("mid", null);
            name = json.optString("name", null);
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Fields not passed in stay null until their setters run, and encode leaves them out; for
     * example, obtain("42", "0") alone encodes as {"content":"42","extra":"0"}, plus user when
     * present.
     */
    public static SendRedPackageMessage obtain(String content, String extra) {
        SendRedPackageMessage message = new SendRedPackageMessage();
        message.content = content;
        message.extra = extra;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
            json.putOpt("extra", extra);
            json.putOpt("price", price);
            json.putOpt("type", type);
            json.putOpt("mid", mid);
            json.putOpt("name", name);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
