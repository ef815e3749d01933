/*
 * Converts a custom message for the io.rong IM library to and from UTF-8 JSON. The byte[]
 * constructor reads each text field with optString, so a missing key leaves that field null, and
 * it restores the sender from an optional user object. encode writes the same keys back through
 * putOpt, which skips null values, so unset fields are left out of the output.
 */
package com.obtarel.doorservice.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

// IM gift message: the gift's name (content), price, number and picture, sender name, receiver name (extra).
@MessageTag(value = "App:GiftMsg", flag = MessageTag.ISCOUNTED)
public class RCDTestMessage extends MessageContent {
    private String extra;
    private String name;
    private String content;
    private String price;
    private String number;
    private String picture;

    /**
     * Every field starts null; fill the fields with the setters before encode.
     */
    public RCDTestMessage() {
    }

    public RCDTestMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            extra = json.optString("extra", null);
            name = json.optString("name", null);
            content = json.optString("content", null);
            price = json.optString("price", null);
            number = json.optString("number", null);
            picture = json.optString("picture", null);
            if (json.has("user")) {
                // A user value that is not a JSON object makes getJSONObject throw, and the catch
                // below turns that into an unchecked IllegalArgumentException.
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
            json.putOpt("extra", extra);
            json.putOpt("name", name);
            json.putOpt("content", content);
            json.putOpt("price", price);
            json.putOpt("number", number);
            json.putOpt("picture", picture);
            // For example, with only name set to "rose", the output is {"name":"rose"}, plus a
            // user entry when getJSONUserInfo returns one.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
