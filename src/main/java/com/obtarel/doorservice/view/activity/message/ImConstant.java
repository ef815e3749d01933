/*
 * Wraps conversation types in an enum; its single value, PRIVATE, carries the string "private"
 * that getName returns.
 */
package com.obtarel.doorservice.view.activity.message;

/**
 * The IM's conversation types the app names.
 */
public class ImConstant {

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
