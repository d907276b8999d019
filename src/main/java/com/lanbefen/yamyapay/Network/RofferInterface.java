/*
 * Callback with one method that hands a price string to its implementer.
 */
package com.lanbefen.yamyapay.Network;

public interface RofferInterface {
    void price(String price);
}
