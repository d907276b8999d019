/*
 * Callback contract that hands one transfer's details, keyed by list position, to an implementer.
 */
package com.lanbefen.yamyapay;

public interface money {
    void transfer(int position,String amount,String mode,String recipeinmobile,String box,String token,String walletype,String bankid,String version);
}
