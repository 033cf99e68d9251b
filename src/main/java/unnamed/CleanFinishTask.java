/*
 * Runs on the UI thread once cleaning completes and turns the cleaned byte total into the figures
 * shown. It clears the shared cleaning flag, locks the clean button and shows the available
 * memory. It then sets a used-memory percent, capped at the activity's maximum, and lowers it by
 * the share of total memory that was cleaned. That result drives the progress view and the percent
 * text. Finally it posts the activity's exit message, which `ExitHandler` acts on 3.5 seconds
 * later.
 */
package unnamed;

import android.text.format.Formatter;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;
import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

import java.util.Random;

final class CleanFinishTask implements Runnable {
	   final CleanListener owner;
	   CleanFinishTask(CleanListener  owner) {
	     this.owner = owner;
	   }

	   @Override
	   public final void run() {
	      DeskFloatingActivity.isCleaning = false;
	      this.owner.activity.statusText.setText("清理完成");
	      this.owner.activity.cleanButton.setClickable(false);
	      // The available-memory figure is scaled by 1024·1024 before `Formatter`, which expects
	      // bytes, formats it. For example, 512 becomes 536870912 bytes.
	      long ava = SystemInfo.getAvailableMemory(this.owner.activity.getApplicationContext()) * 1024L * 1024L;
	      String availFormat = Formatter.formatFileSize(this.owner.activity, ava);
	      new Random().nextInt(13);
	      this.owner.activity.availableText.setText(availFormat);///剩余
	      // A `memoryPercent` of 0 is taken to mean the floating view has no figure yet, so usage
	      // is queried directly instead.
	      if (MemoryFloatingView.memoryPercent == 0) {
	         DeskFloatingActivity.setUsedPercent(owner.activity, (float) SystemInfo.getMemoryUsagePercent(owner.activity));
	      } else {
	         DeskFloatingActivity.setUsedPercent(owner.activity,(float)MemoryFloatingView.memoryPercent);
	      }

	      // Clamp to the maximum; the `(int)` cast drops any fraction, so a max of 85.7 clamps to
	      // 85.
	      if(DeskFloatingActivity.getUsedPercent(owner.activity)>DeskFloatingActivity.getMaxPercent(owner.activity)){
	    	  DeskFloatingActivity.setUsedPercent(owner.activity, (float)(int)DeskFloatingActivity.getMaxPercent(owner.activity));
	      }
	      
	      owner.activity.getApplicationContext();

	      long totalMem =  SystemInfo.getTotalMemory();

	      // Bytes are taken down to megabytes before scaling by 100, and the integer division
	      // truncates. For example, 209715200 cleaned bytes give 200; 200·100 / 2048 gives 9. A
	      // `totalMem` of 0 throws `ArithmeticException` here.
	      long clearPercent = ((owner.activity.cleanedSize / 1024L / 1024L) * 100L) / totalMem;
	      // For example, a used percent of 65 with a `clearPercent` of 9 gives a `resultPercent`
	      // of 56.
	      DeskFloatingActivity.resultPercent = (float)DeskFloatingActivity.getUsedPercent(owner.activity) - (float)clearPercent;
	      // The progress view takes a fraction, so 56 becomes 0.56.
	      DeskFloatingActivity.getProgressView(owner.activity).setTarget(DeskFloatingActivity.resultPercent / 100.0F);
	      DeskFloatingActivity.getProgressView(owner.activity).invalidate();
	      owner.activity.percentText.setText(String.valueOf((int)DeskFloatingActivity.resultPercent));
	      owner.activity.showCleanResult(owner.activity.cleanedSize);
	      DeskFloatingActivity.getExitHandler(owner.activity).sendEmptyMessageDelayed(DeskFloatingActivity.getExitWhat(owner.activity), 3500L);
	   }
	}
