/* Backend stand-in (see Backend.java): sign-up, password, PIN, profile, KYC documents, contact, about, support. */
package backend;

class Account {

    static void register(Backend b) {
    }
}
