package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base (not served): save() inserts the model as a new row.
 */
public class LitePalSupport {

    public boolean save() {
        return LitePal.insert(this);
    }
}
