// Stand-in for com.mikepenz.materialdrawer (MaterialDrawer): a primary drawer item.
package com.mikepenz.materialdrawer.model;

public class PrimaryDrawerItem extends BaseDrawerItem {
    public PrimaryDrawerItem() {
        super(16, 0xDE000000);
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
