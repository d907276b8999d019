/* Backend stand-in (see Backend.java): money transfer: senders, beneficiaries, transfers, DMT history. */
package backend;

class Dmt {

    static void register(Backend b) {
    }
}
