// Stand-in for the B4A MSMaterialDrawer library (com.maximussoft.msmaterialdrawer): wraps a secondary drawer item.
package com.maximussoft.msmaterialdrawer;

import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;

import anywheresoftware.b4a.BA;

public class MSSecondaryDrawerItem extends MSBaseDrawerItem<SecondaryDrawerItem> {
    public void Initialize(BA ba) {
        setObject(new SecondaryDrawerItem());
    }
}
