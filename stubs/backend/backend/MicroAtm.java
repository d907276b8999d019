/* Backend stand-in (see Backend.java): micro ATM: log-in, transaction requests and status. */
package backend;

import backend.Backend.Txn;
import backend.Backend.User;

import com.google.gson.JsonObject;

import static backend.Backend.m;

class MicroAtm {

    static final String[] TYPES = {"Cash Withdrawal", "Balance Enquiry", "Mini Statement"};

    static void register(Backend b) {
        // FingPay merchants of the onboarded users (seed); the micro ATM log-in asks for the user's PIN
        JsonObject merchants = b.area("microatm").getAsJsonObject("merchants");
        b.route("Api/Mobile/MicroLogin", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            JsonObject fp = merchants.getAsJsonObject(u.id);
            String error = fp == null ? "Micro ATM is not activated for this account" : !u.pin.equals(r.f("Password")) ? "Invalid PIN" : null;
            if (error != null) return m("ERRORCODE", "1", "MESSAGE", error, "UserId", "", "Password", "");
            return m("ERRORCODE", "0", "MESSAGE", "Login successful", "UserId", fp.get("merchantId").getAsString(),
                    "Password", fp.get("merchantPassword").getAsString());
        });
        // TxnType 180 withdrawal, 181 balance enquiry, 182 mini statement: recorded as pending until the device reports
        b.route("Api/Service/MicroAtm", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            int type = (int) r.num("TxnType") - 180;
            double amount = type == 0 ? r.num("Amount") : 0;
            String error = !merchants.has(u.id) ? "Micro ATM is not activated for this account"
                    : type < 0 || type > 2 ? "Invalid transaction type"
                    : !r.f("MobileNo").matches("[6-9]\\d{9}") ? "Invalid mobile number"
                    : type == 0 && (amount < 100 || amount > 10000) ? "Amount must be between 100 and 10000" : null;
            if (error != null) return m("ERRORCODE", "1", "STATUS", "Failed", "MESSAGE", error, "TXNID", "");
            Txn t = b.record(u, "MicroATM", r.f("MobileNo"), TYPES[type], amount, "Pending");
            t.note = r.f("MerchantTransactionId");
            return m("ERRORCODE", "0", "STATUS", "Pending", "MESSAGE", TYPES[type] + " started: complete it on the device", "TXNID", t.id);
        });
        // the device's outcome (ERRORCODE 1 success, 3 failed); a withdrawal credits the AEPS wallet with the cash given
        b.route("Api/Service/MATStatusCheck", r -> {
            Txn t = b.txns.stream().filter(x -> x.kind.equals("MicroATM") && x.id.equals(r.f("ORDERID"))).findFirst().orElse(null);
            if (t == null) return m("ERRORCODE", "1", "MESSAGE", "Invalid order id");
            if (!t.status.equals("Pending")) return m("ERRORCODE", "1", "MESSAGE", "Transaction already updated");
            User u = b.users.values().stream().filter(x -> x.id.equals(t.user)).findFirst().get();
            boolean ok = r.f("ERRORCODE").equals("1");
            t.status = ok ? "Success" : "Failed";
            t.note = ok ? "RRN " + r.f("OperatorTxnId") : r.f("Message");
            t.opening = t.closing = u.aeps;
            if (ok && t.operator.equals(TYPES[0])) {
                t.amount = r.num("TransactionAmount");
                t.closing = u.aeps += t.amount;
            }
            return m("ERRORCODE", "0", "MESSAGE", "Transaction " + t.status);
        });
    }
}
