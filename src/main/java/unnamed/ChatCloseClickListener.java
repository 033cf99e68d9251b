/*
 * Closes the chat activity on any click of the view this listener is registered on.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.ChatActivity;

public final class ChatCloseClickListener
  implements View.OnClickListener
{
  final ChatActivity chatActivity;

  public ChatCloseClickListener(ChatActivity chatActivity)
  {
    this.chatActivity = chatActivity;
  }

  @Override
  public final void onClick(View view)
  {
    this.chatActivity.finish();
  }
}
