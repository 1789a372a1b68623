package ir.SolleRen.Collection.Classes;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

@BA.ShortName("SolleRenExtra")
public class SolleRenExtra {

	/**
	 * Open a Telegram channel, group or user by its id in the Telegram app,
	 * or at t.me when no app handles Telegram links
	 * @param id Telegram id, without the @
	 * */
	public void TelegramOpenID(BA ba, String id) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + id));
		if (intent.resolveActivity(ba.context.getPackageManager()) == null)
			intent.setData(Uri.parse("https://t.me/" + id));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}
}
