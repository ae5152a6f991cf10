/*
 * Builds an Android AlertDialog with a custom coloured title view, then recolours the window,
 * message and buttons. All the buttons share one listener that resumes waiters on "complete" with
 * the pressed button's code. The dialog cannot be cancelled, so only a button press ends the wait.
 */
package ellarix.mandjee.ca;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * A message dialog over the page's root. _show returns the object that WaitFor("complete") waits
 * on; it completes with the pressed button's response (XUI.DialogResponse_Positive for the first).
 * An empty caption means no such button. The style fields apply when it shows.
 */
public class b4xdialog {
	/**
	 * Colours are packed ARGB ints: -1 is 0xFFFFFFFF, opaque white, and 0xFF555555 is opaque grey.
	 */
	public int _titletextcolor = -1;
	public String _title = "";
	public int _titlebarcolor = 0xFF555555;
	public int _buttonscolor = 0xFF555555;
	public int _backgroundcolor = 0xFF555555;
	public int _bordercolor = 0xFF555555;
	public int _buttonstextcolor = -1;
	private B4XViewWrapper root;

	public String _initialize(BA ba, B4XViewWrapper root) {
		this.root = root;
		return "";
	}

	public Object _show(Object content, Object yes, Object no, Object cancel) {
		// A fresh object per call is the key that ties a caller's WaitFor to this dialog's answer
		// alone.
		Object completion = new Object();
		DialogInterface.OnClickListener done = (dialog, which) -> BA.resumeWaiting("complete", completion, new Object[] {which});
		TextView title = new TextView(root.getObject().getContext());
		title.setText(_title);
		title.setTextColor(_titletextcolor);
		title.setBackgroundColor(_titlebarcolor);
		title.setPadding(24, 16, 24, 16);
		AlertDialog.Builder builder = new AlertDialog.Builder(root.getObject().getContext()).setCustomTitle(title)
				.setMessage(String.valueOf(content)).setCancelable(false);
		if (!"".equals(yes)) {
			builder.setPositiveButton(String.valueOf(yes), done);
		}
		if (!"".equals(no)) {
			builder.setNegativeButton(String.valueOf(no), done);
		}
		if (!"".equals(cancel)) {
			builder.setNeutralButton(String.valueOf(cancel), done);
		}
		// show() must come first, because the window, the message view and the buttons are looked
		// up on the shown dialog.
		AlertDialog dialog = builder.show();
		GradientDrawable background = new GradientDrawable();
		background.setColor(_backgroundcolor);
		background.setStroke(2, _bordercolor);
		dialog.getWindow().setBackgroundDrawable(background);
		((TextView) dialog.findViewById(android.R.id.message)).setTextColor(_titletextcolor);
		for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
			dialog.getButton(which).setTextColor(_buttonstextcolor);
			dialog.getButton(which).setBackgroundColor(_buttonscolor);
		}
		return completion;
	}
}
