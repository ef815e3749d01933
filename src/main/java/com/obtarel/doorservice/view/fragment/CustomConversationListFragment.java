/*
 * Subclasses the Rong IM conversation list fragment, adding only an explicit no-argument
 * constructor.
 */
package com.obtarel.doorservice.view.fragment;

import io.rong.imkit.fragment.ConversationListFragment;

public class CustomConversationListFragment extends ConversationListFragment {

    public CustomConversationListFragment() {

    }


}
