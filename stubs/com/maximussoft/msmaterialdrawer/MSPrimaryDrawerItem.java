// Stand-in for the B4A MSMaterialDrawer library (com.maximussoft.msmaterialdrawer): wraps a primary drawer item.
package com.maximussoft.msmaterialdrawer;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import anywheresoftware.b4a.BA;

public class MSPrimaryDrawerItem extends MSBaseDrawerItem<PrimaryDrawerItem> {
    public void Initialize(BA ba) {
        setObject(new PrimaryDrawerItem());
    }
}
