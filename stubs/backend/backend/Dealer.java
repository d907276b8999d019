/* Backend stand-in (see Backend.java): a dealer's downline: members, wallets, requests, day books. */
package backend;

import backend.Backend.Req;
import backend.Backend.Txn;
import backend.Backend.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;
import static backend.Backend.day;
import static backend.Backend.money;

/*
 * Members are the users whose parent is the signed-in dealer. A wallet move is a "Wallet" Txn on each side
 * (number = the other side's mobile, operator = the wallet, note = TOPUP/PULLOUT). A downline fund request is a
 * "Fund" Txn of the member (number = reference, operator = payment mode, status Pending / Approved / Cancelled) that
 * was sent to the dealer; approving it moves the amount from the dealer's main wallet to the member's wallet it names.
 */
class Dealer {

    static final String[] WALLETS = {"Main", "Bill", "DMT"};

    static void register(Backend b) {
        b.route("api/App/webservice/MEMBERLIST", r -> {
            User me = b.user(r);
            if (me == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            for (User u : members(b, me, ""))
                rows.add(m("Userid", u.id, "FullName", u.shop, "Email", u.email, "MobileNumber", u.name, "Type", u.type,
                        "Balance", money(u.main), "BillWallet", money(u.bill), "CreditBal", money(u.credit),
                        "DMTWallet", money(u.dmt), "DmtActive", "1", "BillActive", "1"));
            return m("ERROR", "0", "MESSAGE", rows.isEmpty() ? "No Record Availble" : "", "MEMBERLIST", rows.isEmpty() ? null : rows);
        });
        b.route("Api/Mobile/Addmember", r -> {
            User me = b.user(r);
            if (me == null) return Backend.expired();
            String mobile = r.f("Mobileno"), parent = r.f("ParentID");
            if (!mobile.matches("[6-9][0-9]{9}")) return m("ERROR", "1", "MESSAGE", "Invalid mobile number");
            if (b.users.containsKey(mobile)) return m("ERROR", "1", "MESSAGE", "Mobile number already registered");
            if (r.f("Password").length() < 6) return m("ERROR", "1", "MESSAGE", "Password must be at least 6 characters");
            if (!parent.isEmpty() && members(b, me, parent).isEmpty()) return m("ERROR", "1", "MESSAGE", "Invalid parent");
            User u = new User();
            u.id = String.valueOf(b.users.values().stream().mapToInt(x -> Integer.parseInt(x.id)).max().orElse(100) + 1);
            u.name = mobile; u.password = r.f("Password"); u.pin = ""; u.shop = r.f("Name"); u.email = r.f("Email");
            u.type = "5".equals(r.f("roleid")) ? "Distributor" : "Retailer";
            u.parent = parent.isEmpty() ? me.id : parent;
            b.users.put(mobile, u);
            return m("ERROR", "0", "MESSAGE", u.type + " " + u.shop + " added successfully, user id " + u.id);
        });
        b.route("Api/Mobile/Wallet", r -> {
            User me = b.user(r);
            if (me == null) return Backend.expired();
            List<User> found = members(b, me, r.f("UserID"));
            int w = (int) r.num("WalletType") - 1;
            double a = r.num("Amount");
            boolean topup = r.f("TYPE").equalsIgnoreCase("TOPUP");
            if (found.isEmpty()) return m("Error", "1", "Message", "Invalid member");
            if (a <= 0 || w < 0 || w > 2 || !topup && !r.f("TYPE").equalsIgnoreCase("PULLOUT"))
                return m("Error", "1", "Message", "Invalid amount or wallet");
            User u = found.get(0);
            if (topup && me.main < a) return m("Error", "0", "Message", "Wallet balance has been low");
            if (!topup && wallet(u, w) < a) return m("Error", "1", "Message", "Member's " + WALLETS[w] + " wallet balance is low");
            move(b, topup ? me : u, topup ? 0 : w, topup ? u : me, topup ? w : 0, a, r.f("TYPE").toUpperCase());
            return m("Error", "0", "Message", (topup ? "TOPUP" : "PULLOUT") + " of " + money(a) + " " + (topup ? "to " : "from ")
                    + u.name + " " + WALLETS[w] + " wallet success. Your balance " + money(me.main));
        });
        b.route("Api/Mobile/WalletRequestTOme", r -> {
            User me = b.user(r);
            if (me == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            for (Txn t : requests(b, me, r.f("UserID"), r, "StartDate", "EndDate", "Fund")) rows.add(row(b, t));
            return m("ERROR", "0", "MESSAGE", "", "Details", rows.isEmpty() ? null : rows);
        });
        b.route("Api/Mobile/WalletRequestUpdate", r -> {
            User me = b.user(r);
            if (me == null) return Backend.expired();
            Txn t = null;
            for (Txn x : requests(b, me, "", null, null, null, "Fund"))
                if (x.id.equals(r.f("WalletReqID")) && x.status.equalsIgnoreCase("PENDING")) t = x;
            if (t == null) return m("Error", "1", "Message", "Request not found or already processed");
            if (r.f("Status").equals("7")) {
                t.status = "Cancelled";
                return m("Error", "0", "Message", "Request " + t.id + " rejected");
            }
            if (!r.f("Status").equals("6")) return m("Error", "1", "Message", "Invalid status");
            if (me.main < t.amount) return m("Error", "0", "Message", "Request " + t.id + " failed: wallet balance has been low");
            User u = byId(b, t.user);
            int w = Integer.parseInt(((Funds.Request) t).wallet) - 1;
            t.opening = wallet(u, w);
            move(b, me, 0, u, w, t.amount, "TOPUP");
            t.closing = wallet(u, w);
            t.status = "Approved";
            return m("Error", "0", "Message", "Request " + t.id + " approved successfully, " + money(t.amount) + " credited to " + u.name);
        });
        b.route("Api/Mobile/UserWalletDayBook", r -> {
            User me = b.user(r);
            if (me == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            for (Txn t : requests(b, me, r.f("UserId"), r, "formdate", "enddate", "Wallet")) rows.add(row(b, t));
            double main = 0, bill = 0, credit = 0;
            for (User u : members(b, me, r.f("UserId"))) { main += u.main; bill += u.bill; credit += u.credit; }
            return m("ERROR", "0", "MESSAGE", "", "StatusData", List.of(m("SWallet", money(bill), "PWallet", money(main), "CWallet", money(credit))),
                    "WalletData", rows.isEmpty() ? null : rows);
        });
        b.route("Api/Mobile/MyUserDayBook", r -> {
            User me = b.user(r);
            if (me == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            String id = r.f("UserId").equals("0") ? "" : r.f("UserId");
            for (User u : members(b, me, id)) {
                double op = Double.NaN, cl = u.main, rc = 0, wr = 0, db = 0;
                for (Txn t : requests(b, me, u.id, r, "formdate", "enddate")) {
                    boolean wallet = t.kind.equals("Wallet");
                    if (t.kind.equals("Fund") || wallet && !"Main".equals(t.operator) || !"Success".equalsIgnoreCase(t.status)) continue;
                    if (Double.isNaN(op)) op = t.opening;
                    cl = t.closing;
                    if (!wallet) rc += t.amount;
                    else if ("PULLOUT".equals(t.note)) db += t.amount;
                    else wr += t.amount;
                }
                if (Double.isNaN(op)) op = u.main;
                double calc = op + wr - db - rc;
                rows.add(m("UserId", u.id, "UserName", u.shop, "TxnDate", r.f("formdate"), "OP_Bal", money(op), "RC_Amt", money(rc),
                        "WR_Amt", money(wr), "DB_Amt", money(db), "CM_Amt", money(0), "CL_Bal", money(cl), "Calc_Bal", money(calc),
                        "CL_Diff", money(cl - calc), "Old_DB_Amt", money(0), "Old_CR_Amt", money(0), "Old_sRc_Amt", money(0), "Old_fRc_Amt", money(0)));
            }
            return m("Error", "0", "MESSAGE", rows.isEmpty() ? "No Record Availble" : "", "list", rows.isEmpty() ? null : rows);
        });
    }

    /** The dealer's direct downline, or the one member of that id ("" = all). */
    static List<User> members(Backend b, User me, String id) {
        List<User> out = new ArrayList<>();
        for (User u : b.users.values())
            if (me.id.equals(u.parent) && (id.isEmpty() || id.equals(u.id))) out.add(u);
        return out;
    }

    static User byId(Backend b, String id) {
        for (User u : b.users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    /** The members' txns of those kinds (none = all; fund requests only those sent to me) within the request's date
     *  fields (absent = no bound). */
    static List<Txn> requests(Backend b, User me, String member, Req r, String from, String to, String... kinds) {
        List<String> ids = new ArrayList<>();
        for (User u : members(b, me, member.equals("0") ? "" : member)) ids.add(u.id);
        Date a = r == null ? null : day(r.f(from)), z = r == null ? null : day(r.f(to));
        List<Txn> out = new ArrayList<>();
        for (Txn t : b.txns) {
            Date d = day(t.date);
            if (ids.contains(t.user) && (kinds.length == 0 || List.of(kinds).contains(t.kind))
                    && (!t.kind.equals("Fund") || t instanceof Funds.Request && me.id.equals(((Funds.Request) t).to))
                    && (a == null || !d.before(a)) && (z == null || !d.after(z))) out.add(t);
        }
        return out;
    }

    static Map<String, Object> row(Backend b, Txn t) {
        return m("Addeddate", t.date, "Userid", t.user, "Id", t.id, "Amount", money(t.amount),
                "TxnType", t.kind.equals("Wallet") ? t.note + " " + t.operator : t.operator,
                "FullName", byId(b, t.user).shop, "chequeno", t.number, "Status", t.status, "AmountType", t.kind);
    }

    /** Moves a from one user's wallet to another's and records a "Wallet" txn on each side (note = TOPUP/PULLOUT). */
    static void move(Backend b, User from, int fw, User to, int tw, double a, String op) {
        for (int side = 0; side < 2; side++) {
            User u = side == 0 ? from : to, other = side == 0 ? to : from;
            int w = side == 0 ? fw : tw;
            double open = wallet(u, w), close = open + (side == 0 ? -a : a);
            if (w == 0) u.main = close; else if (w == 1) u.bill = close; else u.dmt = close;
            Txn t = b.record(u, "Wallet", other.name, WALLETS[w], a, "Success");
            t.opening = open; t.closing = close;
            t.note = op;
        }
    }

    static double wallet(User u, int w) {
        return w == 0 ? u.main : w == 1 ? u.bill : u.dmt;
    }

}
