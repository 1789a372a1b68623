// Stand-in for the B4A MSMaterialDrawer library (com.maximussoft.msmaterialdrawer): the setters that primary and secondary item wrappers share.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;

import com.mikepenz.materialdrawer.model.BaseDrawerItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public abstract class MSBaseDrawerItem<T extends BaseDrawerItem> extends AbsObjectWrapper<T> {
    public void setName(String name) {
        getObject().name = name;
    }

    public void setIcon(Drawable icon) {
        getObject().icon = icon;
    }

    public void setBadge(String badge) {
        getObject().badge = badge;
    }

    public void setEnabled(boolean enabled) {
        getObject().enabled = enabled;
    }

    public void setIdentifier(int identifier) {
        getObject().identifier = identifier;
    }
}
