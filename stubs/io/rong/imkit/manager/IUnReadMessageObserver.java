// Stand-in for IMKit 2.x IUnReadMessageObserver (io.rong.imkit.manager), not served: told the current user's
// unread count whenever it changes.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
