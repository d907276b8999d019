/* Backend stand-in (see Backend.java): mobile and DTH recharge, operators, circles, offers and plans, recharge reports. */
package backend;

class Recharge {

    static void register(Backend b) {
    }
}
