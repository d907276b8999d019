/* Backend stand-in (see Backend.java): reports: ledger, bills, commission, DMT, settlement, gateway, day book, summary, complaints. */
package backend;

class Reports {

    static void register(Backend b) {
    }
}
