/*
 * Callback receiving the id and name of a selected item.
 */
package com.lanbefen.yamyapay;

public interface ItemClickListener {
    void selectedID(String id, String name);
}
