// Stand-in for com.mikepenz.materialdrawer (MaterialDrawer): the builder that collects the drawer's items in order.
package com.mikepenz.materialdrawer;

import java.util.ArrayList;
import java.util.Arrays;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class DrawerBuilder {
    public final ArrayList<IDrawerItem> items = new ArrayList<>();

    public DrawerBuilder addDrawerItems(IDrawerItem... drawerItems) {
        items.addAll(Arrays.asList(drawerItems));
        return this;
    }
}
