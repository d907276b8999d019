/* Backend stand-in (see Backend.java): bill payments: mandatory fields, bill fetch, pay. */
package backend;

class Bills {

    static void register(Backend b) {
    }
}
