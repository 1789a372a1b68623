// Stand-in for the B4A MSMaterialDrawer library (com.maximussoft.msmaterialdrawer): wraps the drawer builder and builds the drawer.
package com.maximussoft.msmaterialdrawer;

import android.view.WindowManager;

import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MSMaterialDrawerBuilder extends AbsObjectWrapper<DrawerBuilder> {
    private BA ba;
    private String eventName;
    private AccountHeader.Result header;
    private int gravity = android.view.Gravity.START;
    private boolean translucent;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new DrawerBuilder());
    }

    public void withAccountHeader(AccountHeader.Result header) {
        this.header = header;
    }

    public void withDrawerGravity(int gravity) {
        this.gravity = gravity;
    }

    public void withTransluscentStatusbar(boolean translucent) {
        this.translucent = translucent;
    }

    /** Adds the drawer, closed, on top of the activity's content. */
    public MSMaterialDrawer Build() {
        if (translucent)
            ba.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        MSMaterialDrawer drawer = new MSMaterialDrawer();
        drawer.attach(ba, eventName, getObject().items, header, gravity);
        return drawer;
    }
}
