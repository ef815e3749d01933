package com.obtarel.doorservice;

import android.view.View;

/**
 * 更新未读消息角标
 */
class UnreadBadgeRunnable implements Runnable {

    final MainActivity activity;
    final int unreadCount;


    UnreadBadgeRunnable(MainActivity activity, int unreadCount) {
        this.activity = activity;
        this.unreadCount = unreadCount;
    }

    @Override
    public void run() {
        // The badge view is null after unbind, in which case nothing is updated.
        if (activity.noreadMessage != null) {
            // Below 1 hides the badge, and 1 to 99 shows the count padded with spaces, e.g. 7 as "
            // 7 ". From 100 up it shows "99+".
            if (unreadCount < 1) {
                activity.noreadMessage.setVisibility(View.GONE);
            } else if (unreadCount < 100) {
                activity.noreadMessage.setVisibility(View.VISIBLE);
                activity.noreadMessage.setText(" " + unreadCount + " ");
            } else {
                activity.noreadMessage.setVisibility(View.VISIBLE);
                activity.noreadMessage.setText("99+");
            }
        }
    }

}
