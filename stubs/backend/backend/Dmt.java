/* Backend stand-in (see Backend.java): money transfer: senders, beneficiaries, transfers, DMT history. */
package backend;

import backend.Backend.Req;
import backend.Backend.Txn;
import backend.Backend.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;

class Dmt {

    /** A sender (remitter) known to the bank, with the beneficiaries he added; the limit is monthly. */
    static class Remitter {
        String id, mobile, name, last, pincode;
        boolean verified;
        double used;
        final List<Bene> benes = new ArrayList<>();
    }

    /** status "0" = verified by the bank (penny drop), anything else = not verified. */
    static class Bene {
        String id, name, mobile, account, ifsc, bankId, bankName, status;
    }

    final Backend b;
    final JsonObject s;
    final Map<String, Remitter> remitters = new LinkedHashMap<>();
    /** Per DMT txn id: beneficiary mobile, IFSC, bank reference (UTR), sender mobile. */
    int ids = 5000;

    Dmt(Backend b) {
        this.b = b;
        s = b.area("dmt");
        for (JsonElement e : s.getAsJsonArray("remitters")) {
            JsonObject o = e.getAsJsonObject();
            Remitter rem = remitter(o.get("mobile").getAsString(), o.get("name").getAsString(), o.get("last").getAsString(), o.get("pincode").getAsString());
            rem.verified = true;
            for (JsonElement x : o.getAsJsonArray("benes")) {
                JsonObject y = x.getAsJsonObject();
                JsonObject bank = bank(y.get("bankid").getAsString());
                bene(rem, y.get("name").getAsString(), y.get("mobile").getAsString(), y.get("account").getAsString(),
                        bank.get("IFSCCode").getAsString(), bank).status = y.get("status").getAsString();
            }
        }
    }

    static void register(Backend b) {
        new Dmt(b).routes();
    }

    Remitter remitter(String mobile, String name, String last, String pincode) {
        Remitter r = new Remitter();
        r.id = String.valueOf(++ids); r.mobile = mobile; r.name = name; r.last = last; r.pincode = pincode;
        remitters.put(mobile, r);
        return r;
    }

    Bene bene(Remitter rem, String name, String mobile, String account, String ifsc, JsonObject bank) {
        Bene x = new Bene();
        x.id = String.valueOf(++ids); x.name = name; x.mobile = mobile; x.account = account; x.ifsc = ifsc; x.status = "1";
        x.bankId = bank.get("bankid").getAsString(); x.bankName = bank.get("bankName").getAsString();
        rem.benes.add(x);
        return x;
    }

    JsonObject bank(String id) {
        for (JsonElement e : s.getAsJsonArray("banks"))
            if (e.getAsJsonObject().get("bankid").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    Remitter byId(String id) {
        for (Remitter r : remitters.values()) if (r.id.equals(id)) return r;
        return null;
    }

    Bene find(Remitter rem, String bcid) {
        if (rem != null) for (Bene x : rem.benes) if (x.id.equals(bcid)) return x;
        return null;
    }

    /** The DMT screens read the status inside "dmtloginresponse"; the others read it at the top. */
    static Map<String, Object> expired() {
        Map<String, Object> e = Backend.expired();
        e.put("STATUS", "9");
        e.put("dmtloginresponse", m("STATUSCODE", "9", "STATUS", "9", "MESSAGE", e.get("MESSAGE")));
        return e;
    }

    static Map<String, Object> dmt(Object... kv) {
        return m("dmtloginresponse", m(kv));
    }

    void routes() {
        b.route("MobileDMT/LoginDMT", r -> {
            if (b.user(r) == null) return expired();
            Remitter rem = remitters.get(r.f("Mobileno"));
            if (rem == null)
                return dmt("STATUSCODE", "1", "MESSAGE", "Sender not registered: please register", "PinCheck", pinCheck(), "REMITTERID", "");
            if (!rem.verified) {
                b.otp(rem.mobile);
                return dmt("STATUSCODE", "2", "MESSAGE", "OTP sent to verify the sender", "PinCheck", pinCheck(), "REMITTERID", rem.id);
            }
            List<Object> benes = new ArrayList<>();
            for (Bene x : rem.benes)
                benes.add(m("Id", x.id, "BeneName", x.name, "BeneMobileNo", x.mobile, "AccountNo", x.account,
                        "Bankname", x.bankName, "IFSC", x.ifsc, "Status", x.status, "BankId", x.bankId));
            return dmt("STATUSCODE", "0", "MESSAGE", benes.isEmpty() ? "No Record Availble" : "Sender found", "REMITTERID", rem.id,
                    "PinCheck", pinCheck(), "CUSTNAME", rem.name + " " + rem.last, "CUSTMOBILE", rem.mobile,
                    "USED_LIMIT", money(rem.used), "TOTAL_LIMIT", money(s.get("monthlyLimit").getAsDouble()),
                    "ISAIRTELLIVE", "0", "BENELISTS", benes);
        });
        b.route("MobileDMT/RegisterDMT", r -> {
            if (b.user(r) == null) return expired();
            Remitter rem = remitters.get(r.f("MobileNo"));
            if (rem != null && rem.verified) return dmt("STATUSCODE", "3", "MESSAGE", "Sender already registered");
            if (!r.f("PinCode").matches("\\d{6}")) return dmt("STATUSCODE", "3", "MESSAGE", "Please enter a valid 6-digit PIN code");
            if (rem == null) rem = remitter(r.f("MobileNo"), r.f("Name"), r.f("LastName"), r.f("PinCode"));
            b.otp(rem.mobile);
            return dmt("STATUSCODE", "0", "MESSAGE", "Sender registered: OTP sent to " + rem.mobile, "CustomerID", rem.id,
                    "CUSTOMERNAME", rem.name + " " + rem.last, "PINCODE", rem.pincode);
        });
        b.route("MobileDMT/RegistrationOtp", r -> {
            if (b.user(r) == null) return expired();
            Remitter rem = byId(r.f("RemitterID"));
            if (rem == null) return dmt("STATUSCODE", "1", "MESSAGE", "Sender not registered: please register");
            if (!r.f("OTP").equals(b.otps.get(rem.mobile))) return dmt("STATUSCODE", "3", "MESSAGE", "Invalid OTP");
            b.otps.remove(rem.mobile);
            rem.verified = true;
            return dmt("STATUSCODE", "0", "MESSAGE", "Sender verified successfully");
        });
        b.route("MobileDMT/BankList", r -> m("BankResponse", s.getAsJsonArray("banks")));
        b.route("MobileDMT/BankList2", r -> m("ERROR", "0", "MESSAGE", "", "PinCheck", pinCheck(), "BankResponse", s.getAsJsonArray("banks")));
        b.route("MobileDMT/AddBeneficary", r -> {
            if (b.user(r) == null) return expired();
            Remitter rem = byId(r.f("RemitterID"));
            JsonObject bank = bank(r.f("BankName"));
            if (rem == null || !rem.verified) return dmt("STATUS", "1", "MESSAGE", "Sender not found");
            if (bank == null) return dmt("STATUS", "1", "MESSAGE", "Please select a bank");
            for (Bene x : rem.benes)
                if (x.account.equals(r.f("AccountNo"))) return dmt("STATUS", "1", "MESSAGE", "Beneficiary already added");
            Bene x = bene(rem, r.f("BeneName"), r.f("BeneMobileNo"), r.f("AccountNo"), r.f("IFSC"), bank);
            return dmt("STATUS", "0", "MESSAGE", "Beneficiary added successfully", "BCID", x.id);
        });
        b.route("MobileDMT/VerfyBene", r -> {
            User u = b.user(r);
            if (u == null) return expired();
            Bene x = null;
            for (Remitter rem : remitters.values()) if (x == null) x = find(rem, r.f("BCID"));
            String refused = x == null ? "Beneficiary not found" : badPin(u, r.f("Pin")) ? "Invalid transaction PIN"
                    : !s.getAsJsonObject("accounts").has(x.account) ? "Verification failed: account not found at the bank" : null;
            if (refused != null) return m("ERROR", "1", "STATUS", "1", "MESSAGE", refused, "Name", "");
            x.status = "0";
            x.name = s.getAsJsonObject("accounts").get(x.account).getAsString();
            return m("ERROR", "0", "STATUS", "0", "MESSAGE", "Beneficiary verified successfully: " + x.name, "Name", x.name);
        });
        b.route("MobileDMT/BeneDeleteRequest", r -> {
            if (b.user(r) == null) return expired();
            Remitter rem = byId(r.f("RemitterID"));
            if (find(rem, r.f("BCID")) == null) return dmt("STATUS", "1", "MESSAGE", "Beneficiary not found");
            b.otp(rem.mobile);
            return dmt("STATUS", "0", "MESSAGE", "OTP sent to the sender's mobile " + rem.mobile);
        });
        b.route("MobileDMT/BeneDeleteOTPVerfy", r -> {
            if (b.user(r) == null) return expired();
            Remitter rem = byId(r.f("RemitterID"));
            Bene x = find(rem, r.f("BCID"));
            if (x == null || !r.f("OTP").equals(b.otps.get(rem.mobile))) return dmt("STATUSCODE", "1", "MESSAGE", "Invalid OTP");
            b.otps.remove(rem.mobile);
            rem.benes.remove(x);
            return dmt("STATUSCODE", "0", "MESSAGE", "Beneficiary deleted");
        });
        b.route("MobileDMT/BeneAmount", r -> {
            User u = b.user(r);
            if (u == null) return expired();
            Remitter rem = byId(r.f("RemitterID"));
            Bene x = find(rem, r.f("BCID"));
            if (x == null || !x.status.equals("0")) return m("ERROR", "1", "MESSAGE", "Transfer failed: beneficiary not verified");
            return send(u, r, rem, x.name, x.mobile, x.account, x.ifsc, x.bankName);
        });
        b.route("MobileDMT/BeneAmount2", r -> {
            User u = b.user(r);
            if (u == null) return expired();
            if (bank(r.f("BankID")) == null) return m("ERROR", "1", "MESSAGE", "Transfer failed: please select a bank");
            return send(u, r, null, r.f("BeneName"), r.f("BeneMobileNo"), r.f("AccountNo"), r.f("IFSC"), r.f("BankName"));
        });
        // Two contracts share this path: the sender history (Tokenid, Version) and the DMT report (+ Startdate,
        // Enddate, status, MobileNo); each row carries the keys of both.
        // the sender's transfer history; the DMT report (with dates) on the same path is answered in Reports.java
        b.route("Api/Mobile/DMTReport", r -> {
            User u = b.user(r);
            if (u == null) return expired();
            List<Object> rows = new ArrayList<>();
            for (int i = b.txns.size() - 1; i >= 0; i--) {
                Txn t = b.txns.get(i);
                if (t.user.equals(u.id) && t.kind.equals("DMT"))
                    rows.add(m("Date", t.date, "TxnId", t.id, "FullName", t.note.split("\\|")[0], "AccountNo", t.number,
                            "OriginalOperatorid", "RRN" + t.id, "Amount", money(t.amount), "Operator", t.operator, "Status", t.status));
            }
            return m("ERROR", "0", "STATUSCODE", "0", "MESSAGE", rows.isEmpty() ? "No Record Availble" : "", "REPORT", rows.isEmpty() ? null : rows);
        });
    }

    /** Moves the amount and its charge out of the DMT wallet to the beneficiary, within the sender's monthly limit. */
    Object send(User u, Req r, Remitter rem, String name, String mobile, String account, String ifsc, String bank) {
        double amount = r.num("Amount"), charge = Math.max(s.get("minCharge").getAsDouble(), Math.round(amount * s.get("chargePercent").getAsDouble()) / 100.0);
        double left = rem == null ? Double.MAX_VALUE : s.get("monthlyLimit").getAsDouble() - rem.used;
        String refused = badPin(u, r.f("Pin")) ? "invalid transaction PIN"
                : amount < s.get("minAmount").getAsDouble() ? "the minimum amount is ₹" + money(s.get("minAmount").getAsDouble())
                : amount > left ? "the amount is over the sender's remaining limit of ₹" + money(left)
                : u.dmt < amount + charge ? "insufficient DMT wallet balance" : null;
        if (refused != null) return m("ERROR", "1", "MESSAGE", "Transfer failed: " + refused);
        Txn t = b.record(u, "DMT", account, bank, amount, "SUCCESS");
        t.opening = u.dmt; t.charge = charge; u.dmt -= amount + charge; t.closing = u.dmt; t.note = name + "|" + ifsc + "|" + (rem == null ? mobile : rem.mobile);
        if (rem != null) rem.used += amount;
        String utr = "RRN" + t.id;
        return m("ERROR", "0", "MESSAGE", "Transfer success: ₹" + money(amount) + " sent to " + name + " by " + r.f("MODE")
                + " (txn " + t.id + ", UTR " + utr + ", charge ₹" + money(charge) + ")");
    }

    String pinCheck() {
        return s.get("pinCheck").getAsString();
    }

    boolean badPin(User u, String pin) {
        return pinCheck().equals("0") && !pin.equals(u.pin);
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }
}
