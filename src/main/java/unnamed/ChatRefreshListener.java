/*
 * Reloads every stored SMS for the chat's phone number into the message list and scrolls the list
 * toward its end.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.ChatActivity;

public final class ChatRefreshListener
  implements ChatRefreshCallback
{
  final ChatActivity chatActivity;

  public ChatRefreshListener(ChatActivity chatActivity)
  {
    this.chatActivity = chatActivity;
  }

  @Override
  public final void refresh()
  {
    // The list is refilled in place rather than replaced, because the adapter is only notified and
    // must see the new data in the same list.
    this.chatActivity.messages.clear();
    this.chatActivity.messages.addAll(this.chatActivity.messageStore.queryAllSms(this.chatActivity.phoneNumber));
    ChatActivity.getAdapter(this.chatActivity).notifyDataSetChanged();
    ChatActivity.getMessageList(this.chatActivity).smoothScrollToPosition(this.chatActivity.messages.size());
  }
}
