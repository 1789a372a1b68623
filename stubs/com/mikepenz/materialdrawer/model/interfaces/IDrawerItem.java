// Stand-in for com.mikepenz.materialdrawer (MaterialDrawer): an item of the side drawer.
package com.mikepenz.materialdrawer.model.interfaces;

import android.content.Context;
import android.view.View;

public interface IDrawerItem {
    int getIdentifier();
    boolean isEnabled();
    /** The item's row in the drawer. */
    View generateView(Context context);
}
