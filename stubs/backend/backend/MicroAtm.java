/* Backend stand-in (see Backend.java): micro ATM: log-in, transaction requests and status. */
package backend;

class MicroAtm {

    static void register(Backend b) {
    }
}
