/*
 * Positions the menu layout's views after every view is scaled at the 0.3 rate. It places a call
 * panel and a row of four square buttons along the top, each button placed right after the
 * previous one.
 */
package Dep.Lep.designerscripts;

public class LS_menu_layout {

public static void LS_general (anywheresoftware.b4a.BA ba,android.view.View parent,anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map jsonDesigner,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props,int width,int height,float Scale) throws Exception{
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
// The panel spans the full width but starts at 102% of the width, so with width 1000 its left is
// 1020, past the right edge. It covers 20% to 50% of the height.
props.get("panel_call").vw.setWidth((int)((100d / 100 * width)));
props.get("panel_call").vw.setTop((int)((20d / 100 * height)));
props.get("panel_call").vw.setLeft((int)((102d / 100 * width)));
props.get("panel_call").vw.setHeight((int)((30d / 100 * height)));
props.get("btn_telegram").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("btn_telegram").vw.setWidth((int)((25d / 100 * width)));
// Height is 25% of width, not of height, so each button is square; with width 1000 each is 250 by
// 250.
props.get("btn_telegram").vw.setHeight((int)((25d / 100 * width)));
props.get("btn_telegram").vw.setTop((int)((0)*(height / 100.0 + 0)));
// Chained from the previous button's left plus width, so the lefts run 0, 250, 500 and 750 for
// width 1000.
props.get("btn_email").vw.setLeft((int)(props.get("btn_telegram").vw.getLeft()+props.get("btn_telegram").vw.getWidth()));
props.get("btn_email").vw.setWidth((int)((25d / 100 * width)));
props.get("btn_email").vw.setHeight((int)((25d / 100 * width)));
props.get("btn_email").vw.setTop((int)((0)*(height / 100.0 + 0)));
props.get("btn_sms").vw.setLeft((int)(props.get("btn_email").vw.getLeft()+props.get("btn_email").vw.getWidth()));
props.get("btn_sms").vw.setWidth((int)((25d / 100 * width)));
props.get("btn_sms").vw.setHeight((int)((25d / 100 * width)));
props.get("btn_sms").vw.setTop((int)((0)*(height / 100.0 + 0)));
props.get("btn_tamas").vw.setLeft((int)(props.get("btn_sms").vw.getLeft()+props.get("btn_sms").vw.getWidth()));
props.get("btn_tamas").vw.setWidth((int)((25d / 100 * width)));
props.get("btn_tamas").vw.setHeight((int)((25d / 100 * width)));
props.get("btn_tamas").vw.setTop((int)((0)*(height / 100.0 + 0)));

}
}
