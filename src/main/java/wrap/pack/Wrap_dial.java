/*
 * Wraps a dialog builder obtained from getInstance for the BA context and exposes it as a BA
 * object. Initialize must be called first; the setters then forward colours, icon, typeface,
 * custom view, cancel rules and effect to that builder. Show fills in the title, message and two
 * button texts, attaches click listeners and displays the dialog. Each button click raises the
 * event prefix plus _click1 or _click2, but only when a matching sub exists.
 */
package wrap.pack;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.TNiftyDialogBuilder;

@BA.Version(1.0f)
@BA.ShortName("NiftyDialogBuilder")
public class Wrap_dial {
	
	private TNiftyDialogBuilder dialog;
	private Effectstype effect;
	private BA ba;
	private String EventName;
	
	/**
	 * Codes read by SetEffect; each value matches one case there, for example EFFECT_SlideTop 3
	 * selects Slidetop.
	 */
	public int EFFECT_FadeIn 		= 0;
	public int EFFECT_SlideRight 	= 1;
	public int EFFECT_SlideLeft 	= 2;
	public int EFFECT_SlideTop 		= 3;
	public int EFFECT_SlideBottom   = 4;
	public int EFFECT_NewsPaper 	= 5;
	public int EFFECT_Fall 			= 6;
	public int EFFECT_SideFill 		= 7;
	public int EFFECT_Fliph 		= 8;
	public int EFFECT_Flipv 		= 9;
	public int EFFECT_RotateBottom 	= 10;
	public int EFFECT_RotateLeft 	= 11;
	public int EFFECT_Slit 			= 12;
	public int EFFECT_Shake 		= 13;
	
	
	
	public void Initialize(BA ba, String EventName) {
		// Delegates with a null tag, which _initialize does not use.
		_initialize(ba, null, EventName);
	}
	public void _initialize(BA ba, Object tag, String EventName) {
		// Stored lowercase so the click events built in Show use a lowercase name.
		this.EventName = EventName.toLowerCase(BA.cul);		
		this.ba = ba;
		// Must run before any other method, since all of them call into dialog.
		dialog = TNiftyDialogBuilder.getInstance(ba.context);
	}
	/**
	 * Maps an EFFECT_ code to the builder's effect type and sets it together with the duration.
	 */
	public void SetEffect(int Effect, int DurationMilliSecond)
	{
		// Default for codes outside 0 to 13, so SetEffect(42, 700) still gets Newspager with a 700
		// ms duration.
		effect = Effectstype.Newspager;
		switch (Effect) {
			case 0: effect = Effectstype.Fadein; break;
			case 1: effect = Effectstype.Slideright; break;
			case 2: effect = Effectstype.Slideleft; break;
			case 3: effect = Effectstype.Slidetop; break;
			case 4: effect = Effectstype.SlideBottom; break;
			case 5: effect = Effectstype.Newspager; break;
			case 6: effect = Effectstype.Fall; break;
			case 7: effect = Effectstype.Sidefill; break;
			case 8: effect = Effectstype.Fliph; break;
			case 9: effect = Effectstype.Flipv; break;
			case 10: effect = Effectstype.RotateBottom; break;
			case 11: effect = Effectstype.RotateLeft; break;
			case 12: effect = Effectstype.Slit; break;
			case 13: effect = Effectstype.Shake; break;
		}
		dialog.withDuration(DurationMilliSecond).withEffect(effect);
	}
	public void setDividerColor(int v)
	{
		dialog.withDividerColor(v);
	}
	public void setDialogColor(int v)
	{
		dialog.withDialogColor(v);
	}
	public void setMessageColor(int v)
	{
		dialog.withMessageColor(v);
	}
	public void SetIcon(Drawable d)
	{
		dialog.withIcon(d);
	}
	public void isCancelableOnTouchOutside(Boolean bln)
	{
		dialog.isCancelableOnTouchOutside(bln);
	}
	public void SetCustomView(View view)
	{
		// Passes the context saved at initialization along with the view.
		dialog.setCustomView(view,ba.context);
	}
	public void setTypeface(Typeface v)
	{
		dialog.SetTypeFace(v);
	}
	public void setTitleColor(int v)
	{
		dialog.withTitleColor(v);
	}
	public void SetButtonsColor(int v1,int v2)
	{
		dialog.withButtonsColor(v1, v2);
	}
	public void isCancelable(Boolean bln)
	{
		dialog.isCancelable(bln);
	}
	public void dismiss()
	{
		dialog.dismiss();
	}
	public void Cancel()
	{
		dialog.cancel();
	}
	/**
	 * Returns the builder's current showing state.
	 */
	public Boolean isShowing()
	{
		return dialog.isShowing();
	}
	public void toDefault()
	{
		dialog.toDefault();
	}
	public void Show(CharSequence TitleText, CharSequence MessageText, CharSequence Button1Text, CharSequence Button2Text)
	{
		// Each with or set call returns the builder, which lets the texts, both listeners and show
		// run as one chain.
		dialog.withTitle(TitleText).withMessage(MessageText)
		.withButton1Text(Button1Text).withButton2Text(Button2Text)
		.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The check means a missing handler leaves the click with no event raised.
            	if (ba.subExists(EventName.toLowerCase()+"_click1"))
            	{
            		// Raised with a null sender and no arguments.
            		ba.raiseEvent(null, EventName.toLowerCase()+"_click1");
            	}
            }
        })
        .setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             	// Same rule as button 1, using the _click2 name.
             	if (ba.subExists(EventName.toLowerCase()+"_click2"))
            	{
            		ba.raiseEvent(null, EventName.toLowerCase()+"_click2");
            	}
            }
        })
		.show();
	}
	
}
