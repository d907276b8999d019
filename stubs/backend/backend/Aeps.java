/* Backend stand-in (see Backend.java): AEPS: KYC, registration, e-KYC OTP, transactions, bio-KYC, reports, settlements. */
package backend;

class Aeps {

    static void register(Backend b) {
    }
}
