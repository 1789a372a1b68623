/*
 * Lays out the splash screen by percentages of the parent's width and height, after all views are
 * scaled at the 0.3 rate. Each width or height is the far edge percent minus the near edge
 * percent, so a view spans between two anchors. Every name looked up must be present in props,
 * because a missing key makes the .vw access throw a NullPointerException. The five slide images
 * share one rectangle, so they stack on top of each other.
 */
package Dep.Lep.designerscripts;

public class LS_splash {

public static void LS_general (anywheresoftware.b4a.BA ba,android.view.View parent,anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map jsonDesigner,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props,int width,int height,float Scale) throws Exception{
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
// Multiplying by zero pins the left edge at 0 whatever the width.
props.get("pnl_disconnect").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("pnl_disconnect").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
props.get("pnl_disconnect").vw.setTop((int)((0)*(height / 100.0 + 0)));
props.get("pnl_disconnect").vw.setHeight((int)((100d / 100 * height)-(0d / 100 * height)));
// Spans 10% to 90% of width and 30% to 60% of height. With a 1000 by 2000 parent that is left 100,
// width 800, top 600 and height 600.
props.get("disconnect_gif").vw.setLeft((int)((10d / 100 * width)));
props.get("disconnect_gif").vw.setWidth((int)((90d / 100 * width)-(10d / 100 * width)));
props.get("disconnect_gif").vw.setTop((int)((30d / 100 * height)));
props.get("disconnect_gif").vw.setHeight((int)((60d / 100 * height)-(30d / 100 * height)));
props.get("lbl_net").vw.setLeft((int)((10d / 100 * width)));
props.get("lbl_net").vw.setWidth((int)((90d / 100 * width)-(10d / 100 * width)));
props.get("lbl_net").vw.setTop((int)((70d / 100 * height)));
props.get("lbl_net").vw.setHeight((int)((80d / 100 * height)-(70d / 100 * height)));
props.get("btn_intro").vw.setLeft((int)((25d / 100 * width)));
props.get("btn_intro").vw.setWidth((int)((75d / 100 * width)-(25d / 100 * width)));
props.get("btn_intro").vw.setTop((int)((85d / 100 * height)));
props.get("btn_intro").vw.setHeight((int)((92d / 100 * height)-(85d / 100 * height)));
// Skip and next share the bottom strip from 93% to 100% of height. Skip covers 0% to 30% of width
// and next covers 70% to 100%, leaving the middle 40% free.
props.get("btn_skip").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("btn_skip").vw.setWidth((int)((30d / 100 * width)-(0d / 100 * width)));
props.get("btn_skip").vw.setTop((int)((93d / 100 * height)));
props.get("btn_skip").vw.setHeight((int)((100d / 100 * height)-(93d / 100 * height)));
props.get("btn_next").vw.setLeft((int)((70d / 100 * width)));
props.get("btn_next").vw.setWidth((int)((100d / 100 * width)-(70d / 100 * width)));
props.get("btn_next").vw.setTop((int)((93d / 100 * height)));
props.get("btn_next").vw.setHeight((int)((100d / 100 * height)-(93d / 100 * height)));
// Covers the whole parent, as the disconnect panel does.
props.get("img_splash").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("img_splash").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
props.get("img_splash").vw.setTop((int)((0)*(height / 100.0 + 0)));
props.get("img_splash").vw.setHeight((int)((100d / 100 * height)-(0d / 100 * height)));
props.get("img_slide1").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("img_slide1").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
props.get("img_slide2").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("img_slide2").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
props.get("img_slide3").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("img_slide3").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
props.get("img_slide4").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("img_slide4").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
props.get("img_slide5").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("img_slide5").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
// Every slide runs from 15% to 75% of height; with height 2000 that is top 300 and height 1200.
props.get("img_slide1").vw.setTop((int)((15d / 100 * height)));
props.get("img_slide1").vw.setHeight((int)((75d / 100 * height)-(15d / 100 * height)));
props.get("img_slide2").vw.setTop((int)((15d / 100 * height)));
props.get("img_slide2").vw.setHeight((int)((75d / 100 * height)-(15d / 100 * height)));
props.get("img_slide3").vw.setTop((int)((15d / 100 * height)));
props.get("img_slide3").vw.setHeight((int)((75d / 100 * height)-(15d / 100 * height)));
props.get("img_slide4").vw.setTop((int)((15d / 100 * height)));
props.get("img_slide4").vw.setHeight((int)((75d / 100 * height)-(15d / 100 * height)));
props.get("img_slide5").vw.setTop((int)((15d / 100 * height)));
props.get("img_slide5").vw.setHeight((int)((75d / 100 * height)-(15d / 100 * height)));
// This label runs from 73% to 83% of height, so its top sits 2% above the slides' bottom edge and
// the two overlap.
props.get("lbl_logan").vw.setLeft((int)((0)*(width / 100.0 + 0)));
props.get("lbl_logan").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
props.get("lbl_logan").vw.setTop((int)((73d / 100 * height)));
props.get("lbl_logan").vw.setHeight((int)((83d / 100 * height)-(73d / 100 * height)));

}
}
