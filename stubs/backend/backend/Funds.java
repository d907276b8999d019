/* Backend stand-in (see Backend.java): wallet and funds: add money (Paytm, UPI QR), fund requests, bank lists. */
package backend;

class Funds {

    static void register(Backend b) {
    }
}
