[
{"name":"img_splash","type":"anywheresoftware.b4a.objects.ImageViewWrapper","image":"splash.png","gravity":119,"width":360,"height":640},
{"name":"img_slide1","type":"anywheresoftware.b4a.objects.ImageViewWrapper","image":"Splash_P1.jpg","gravity":119,"top":96,"width":360,"height":384,"visible":false},
{"name":"img_slide2","type":"anywheresoftware.b4a.objects.ImageViewWrapper","image":"Splash_P2.jpg","gravity":119,"top":96,"width":360,"height":384,"visible":false},
{"name":"img_slide3","type":"anywheresoftware.b4a.objects.ImageViewWrapper","image":"Splash_P3.jpg","gravity":119,"top":96,"width":360,"height":384,"visible":false},
{"name":"img_slide4","type":"anywheresoftware.b4a.objects.ImageViewWrapper","top":96,"width":360,"height":384,"visible":false},
{"name":"img_slide5","type":"anywheresoftware.b4a.objects.ImageViewWrapper","top":96,"width":360,"height":384,"visible":false},
{"name":"lbl_logan","type":"anywheresoftware.b4a.objects.LabelWrapper","text":"فروشگاه آنلاین","textColor":"#1EB4AA","textSize":18,"gravity":17,"font":"iransans.ttf","top":467,"width":360,"height":64},
{"name":"btn_intro","type":"anywheresoftware.b4a.objects.ButtonWrapper","text":"شروع","color":"#F3746B","textColor":"#FFFFFF","textSize":18,"font":"iransans.ttf","left":90,"top":544,"width":180,"height":45,"visible":false},
{"name":"btn_skip","type":"anywheresoftware.b4a.objects.ButtonWrapper","text":"رد کردن","color":"#00000000","textColor":"#333333","textSize":16,"font":"iransans.ttf","top":595,"width":108,"height":45,"visible":false},
{"name":"btn_next","type":"anywheresoftware.b4a.objects.ButtonWrapper","text":"بعدی","color":"#00000000","textColor":"#F3746B","textSize":16,"font":"iransans.ttf","left":252,"top":595,"width":108,"height":45,"visible":false},
{"name":"pnl_disconnect","type":"anywheresoftware.b4a.objects.PanelWrapper","color":"#E6202020","width":360,"height":640,"visible":false},
{"name":"disconnect_gif","type":"com.datasteam.b4a.xtraviews.MovieViewControl","parent":"pnl_disconnect","left":36,"top":192,"width":288,"height":192},
{"name":"lbl_net","type":"anywheresoftware.b4a.objects.LabelWrapper","parent":"pnl_disconnect","text":"اتصال به اینترنت برقرار نیست\nبرای تلاش دوباره لمس کنید","textColor":"#FFFFFF","textSize":16,"gravity":17,"font":"iransans.ttf","left":36,"top":448,"width":288,"height":64}
]
