[
{"name":"pnl_back","type":"anywheresoftware.b4a.objects.PanelWrapper","color":"#99000000","width":-1,"height":-1,"visible":false},
{"name":"panel_call","type":"anywheresoftware.b4a.objects.PanelWrapper","color":"#333333","left":368,"top":128,"width":360,"height":105},
{"name":"btn_telegram","type":"anywheresoftware.b4a.objects.ButtonWrapper","parent":"panel_call","color":"#2CA5E0","width":90,"height":90},
{"name":"btn_email","type":"anywheresoftware.b4a.objects.ButtonWrapper","parent":"panel_call","color":"#D44638","left":90,"width":90,"height":90},
{"name":"btn_sms","type":"anywheresoftware.b4a.objects.ButtonWrapper","parent":"panel_call","color":"#F3746B","left":180,"width":90,"height":90},
{"name":"btn_tamas","type":"anywheresoftware.b4a.objects.ButtonWrapper","parent":"panel_call","color":"#4CAF50","left":270,"width":90,"height":90}
]
