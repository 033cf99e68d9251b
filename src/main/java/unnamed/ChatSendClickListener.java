/*
 * Sends the typed chat text as an SMS to the chat's phone number, records it locally on older
 * platforms, then clears the input and refreshes the message list. Empty input shows a toast and
 * sends nothing.
 */
package unnamed;

import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.ChatActivity;

public final class ChatSendClickListener
  implements View.OnClickListener
{
  final ChatActivity chatActivity;

  public ChatSendClickListener(ChatActivity chatActivity)
  {
    this.chatActivity = chatActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // The text is read from the edit field each time it is needed, so every use must come before
    // the field is cleared below.
    if (("".equals(ChatActivity.getInputEdit(this.chatActivity).getText().toString())) || (ChatActivity.getInputEdit(this.chatActivity).getText().toString() == null))
    {
      Toast.makeText(this.chatActivity, R.string.privacy_chat_notnull, 0).show();
      return;
    }
    // Text of 70 or more characters is split and sent as a multipart message, as SmsSender does.
    if (ChatActivity.getInputEdit(this.chatActivity).getText().length() >= 70)
    {
      SmsManager.getDefault().sendMultipartTextMessage(this.chatActivity.phoneNumber, null, SmsManager.getDefault().divideMessage(ChatActivity.getInputEdit(this.chatActivity).getText().toString()), null, null);
    }
    else
    {
      SmsManager.getDefault().sendTextMessage(this.chatActivity.phoneNumber, null, ChatActivity.getInputEdit(this.chatActivity).getText().toString(), null, null);
    }
    // Below SDK 19 the sent message is written to the chat's message store here. On SDK 19 and
    // above, this method stores nothing.
    if (PrivacyManager.getSdkVersion() < 19)
    {
      SmsMessage2 message = new SmsMessage2(this.chatActivity.phoneNumber, this.chatActivity.contactName, System.currentTimeMillis(), ChatActivity.getInputEdit(this.chatActivity).getText().toString(), 1, 0, 2);
      this.chatActivity.messageStore.addSms(message);
    }
    // Clearing has to come after storing, because the stored message body is read from this field.
    ChatActivity.getInputEdit(this.chatActivity).setText("");
    // Messages are reloaded into the activity's list and then handed to the adapter, so the sent
    // message appears in the chat.
    ChatActivity.reloadMessages(this.chatActivity);
    ChatActivity.getAdapter(this.chatActivity).updateMessages(this.chatActivity.messages);
  }
}
