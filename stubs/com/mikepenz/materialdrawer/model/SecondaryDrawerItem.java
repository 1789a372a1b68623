// Stand-in for com.mikepenz.materialdrawer (MaterialDrawer): a secondary drawer item.
package com.mikepenz.materialdrawer.model;

public class SecondaryDrawerItem extends BaseDrawerItem {
    public SecondaryDrawerItem() {
        super(14, 0x8A000000);
    }
}
