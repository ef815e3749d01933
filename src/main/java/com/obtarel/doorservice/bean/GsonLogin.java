/*
 * Holds a login response. Its DataBean keeps userID, username and ry_token, and its nested
 * TokenBean keeps tokenName and tokenValue, all in static fields. The setters are instance methods
 * that write those static fields, so a call on any instance updates one class-wide value. The
 * static getters then return that value anywhere in the process without an object reference.
 */
package com.obtarel.doorservice.bean;

public class GsonLogin {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Static, like username and ry_token below. Every DataBean shares one value, and the
         * latest setter call overwrites any earlier one.
         */
        private static int userID;
        private static String username;
        private static String ry_token;
        /**
         * Unlike the other fields, token is per instance. Only the TokenBean's own fields are
         * class-wide.
         */
        private TokenBean token;

        public static int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            DataBean.userID = userID;
        }

        public static String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            DataBean.username = username;
        }

        public static String getRy_token() {
            return ry_token;
        }

        public void setRy_token(String ry_token) {
            DataBean.ry_token = ry_token;
        }

        public void setToken(TokenBean token) {
            this.token = token;
        }

        /**
         * Its two fields are static too. getTokenName and getTokenValue return whatever the most
         * recent setter stored, whichever TokenBean it was called on.
         */
        public static class TokenBean {
            private static String tokenName;
            private static String tokenValue;

            public static String getTokenName() {
                return tokenName;
            }

            public void setTokenName(String tokenName) {
                TokenBean.tokenName = tokenName;
            }

            public static String getTokenValue() {
                return tokenValue;
            }

            public void setTokenValue(String tokenValue) {
                TokenBean.tokenValue = tokenValue;
            }
        }
    }
}
