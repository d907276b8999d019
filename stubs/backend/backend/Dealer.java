/* Backend stand-in (see Backend.java): a dealer's downline: members, wallets, requests, day books. */
package backend;

class Dealer {

    static void register(Backend b) {
    }
}
