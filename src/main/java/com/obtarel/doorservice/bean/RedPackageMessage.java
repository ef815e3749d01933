/*
 * Converts a custom IM message whose JSON body holds at most a user object. There is no no-arg
 * constructor, so instances come from the byte[] constructor, which restores sender info only when
 * the user key exists and rethrows parse errors as IllegalArgumentException. encode writes user
 * through putOpt, so the body is {} when getJSONUserInfo returns null.
 */
package com.obtarel.doorservice.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

// IM red-packet message type shown by App's item provider; it carries only the sender.
@MessageTag(value = "App:GetRedEnvelopeMsg", flag = MessageTag.ISCOUNTED)
public class RedPackageMessage extends MessageContent {

    public RedPackageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
