// Stand-in for com.mikepenz.materialdrawer (MaterialDrawer): the drawer's account header; its Result carries the built header view.
package com.mikepenz.materialdrawer.accountswitcher;

import android.view.View;

public class AccountHeader {
    public static class Result {
        private final View view;

        public Result(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
