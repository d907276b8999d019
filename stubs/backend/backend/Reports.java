/* Backend stand-in (see Backend.java): reports: ledger, bills, commission, DMT, settlement, gateway, day book, summary, complaints.
 * Every report lists the recorded transactions (b.txns) of the user (or of a member of the dealer's network for a
 * "Userid"), of the report's kinds, in the asked date range ("" = all; "yyyy-M-d" or "M/d/yyyy"), newest first, paged.
 * How the fields of a Txn show: number = mobile / account / bank details / order id; operator = operator / bank name /
 * mode; note: DMT "beneficiary|IFSC|remitter mobile", Gateway the bank's txn id, Settlement the remark. */
package backend;

import backend.Backend.Req;
import backend.Backend.Txn;
import backend.Backend.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Backend.m;
import static backend.Backend.day;
import static backend.Backend.money;

class Reports {

    /** The kinds that move the main wallet (the bill wallet has its own report, AEPS/micro ATM the AEPS wallet's). */
    static final List<String> MAIN = Arrays.asList("Recharge", "Fund", "Wallet", "Gateway");
    static final String NONE = "No Record Availble";

    static void register(Backend b) {
        List<Map<String, Object>> complaints = new ArrayList<>();
        b.route("Api/App/webservice/TransactionReport", r -> report(b, r, MAIN, t -> ledger(b, t)));
        b.route("Api/AppService/BillTransactionReport", r -> report(b, r, List.of("Bill"), t -> ledger(b, t)));
        b.route("api/Mobile/DMTTxnReport", r -> report(b, r, List.of("DMT"), t -> ledger(b, t)));
        b.route("api/Service/SettlementReport", r -> report(b, r, List.of("Settlement"), t -> m("UserName", byId(b, t.user).shop,
                "AddedDate", t.date, "PaymentDate", t.date.substring(0, 10), "Amount", money(t.amount), "TrType", "Debit",
                "TxnType", t.operator, "AmtType", "AEPS Wallet", "Status", t.status, "BankDetails", t.number,
                "Cheque_Ref", "", "PaymentRemark", t.note, "Ref_TxnId", t.id, "WalletType", "AEPS")));
        b.route("api/Mobile/GatewayTxnReport", r -> report(b, r, List.of("Gateway"), t -> m("Id", t.id, "GatewayTxnId", t.id,
                "OrderId", t.number, "BankTxnId", t.note, "TxnAmount", money(t.amount), "Status", t.status,
                "Response", "Transaction " + t.status, "TransferType", t.operator, "ResponseDate", t.date, "RequestDate", t.date)));
        // Same path (case aside) as the DMT area's transfer history (Tokenid + Version only): hand that one on.
        Function<Req, Object> history = b.routes.get(Backend.key("api/Mobile/DMTReport"));
        b.route("api/Mobile/DMTReport", r -> history != null && r.all("Startdate").isEmpty() ? history.apply(r)
                : report(b, r, List.of("DMT"), t -> {
                    String[] n = (t.note + "||").split("\\|", -1);
                    String rrn = t.status.equalsIgnoreCase("Success") ? "RRN" + t.id : "";
                    return m("Id", t.id, "TxnId", t.id, "Name", n[0], "FullName", n[0], "Mobile", n[2], "AccountNo", t.number,
                            "Operator", t.operator, "BankName", t.operator, "IFSCCode", n[1], "Images", "", "Amount", money(t.amount),
                            "Date", t.date, "Status", t.status, "OrignalOperatorId", rrn, "OriginalOperatorid", rrn,
                            "Roles", byId(b, t.user).type);
                }));
        b.route("Api/Mobile/UserDayBook", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Date day = day(r.f("formdate"));
            if (day == null) day = day(Backend.today());
            List<Txn> all = new ArrayList<>(), today = new ArrayList<>();
            for (Txn t : b.txns) if (t.user.equals(u.id) && MAIN.contains(t.kind)) all.add(t);
            double opening = u.main, closing = u.main, receive = 0, transfer = 0, requested = 0, sales = 0, commission = 0;
            for (int i = all.size() - 1; i >= 0; i--) {   // walk back from now: the balance before each move is its opening
                Txn t = all.get(i);
                int c = day(t.date).compareTo(day);
                if (c > 0) opening = closing = t.opening;
                else if (c == 0) { opening = t.opening; today.add(0, t); }
            }
            Map<String, double[]> ops = new LinkedHashMap<>();
            for (Txn t : today) {
                double moved = t.closing - t.opening;
                if (t.kind.equals("Fund") || t.kind.equals("Wallet")) {
                    if (moved > 0) receive += moved; else transfer -= moved;
                    if (t.kind.equals("Fund")) requested += t.amount;
                }
                if (t.kind.equals("Recharge") && t.status.equalsIgnoreCase("Success")) {
                    double earned = Backend.earned(t);
                    sales += t.amount; commission += earned;
                    double[] o = ops.computeIfAbsent(t.operator, k -> new double[3]);
                    o[0] += t.amount; o[1]++; o[2] += earned;
                }
            }
            List<Object> rows = new ArrayList<>();
            ops.forEach((op, o) -> rows.add(m("OpId", op, "name", op, "SuccessAmount", money(o[0]),
                    "SuccessCount", String.valueOf((int) o[1]), "Recharge_Commision", money(o[2]), "Images", "")));
            return m("ERROR", "0", "STATUSCODE", "1", "MESSAGE", "", "Openingbalance", money(opening),
                    "Currentamount", money(closing), "Commission", money(commission), "Receive", money(receive),
                    "Transfer", money(transfer), "ReqAmt", money(requested), "Amount", money(sales), "Hccommission", "0.00",
                    "TodayData", rows);
        });
        b.route("api/Mobile/PackageMargin", r -> {
            if (b.user(r) == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            b.area("reports").getAsJsonArray("slabs").forEach(s -> {
                if (s.getAsJsonObject().get("PackId").getAsString().equals(r.f("PackId"))) rows.add(s);
            });
            return rows.isEmpty() ? m("ERROR", "0", "MESSAGE", NONE) : m("ERROR", "0", "MESSAGE", "", "PackageMarginList", rows);
        });
        b.route("Api/Mobile/BookComplain", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Txn t = null;
            for (Txn x : b.txns) if (x.id.equals(r.f("RecID")) && x.user.equals(u.id)) t = x;
            if (t == null) return m("Error", "0", "Status", "0", "Message", "Transaction not found");
            for (Map<String, Object> c : complaints)
                if (c.get("TxnId").equals(t.id)) return m("Error", "0", "Status", "0", "Message", "Already complain done");
            String id = "C" + (5001 + complaints.size());
            complaints.add(m("user", u.id, "TxnId", t.id, "Amount", money(t.amount), "Date", t.date, "MobileNo", t.number,
                    "Status", t.status, "ComplainId", id, "ComplainStatus", "Pending", "UserRemark", r.f("Remark"), "AdminRemark", ""));
            return m("Error", "0", "Status", "1", "Message", "Complaint booked successfully, complaint id " + id);
        });
        b.route("Api/Mobile/ComplainList", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            for (int i = complaints.size() - 1; i >= 0; i--) if (complaints.get(i).get("user").equals(u.id)) rows.add(complaints.get(i));
            return rows.isEmpty() ? m("ERROR", "1", "MESSAGE", NONE) : m("ERROR", "0", "MESSAGE", "", "REPORT", rows);
        });
    }

    /** A paged, dated list of the user's (or a network member's) transactions of some kinds. */
    static Object report(Backend b, Req r, List<String> kinds, Function<Txn, Object> row) {
        User u = b.user(r);
        if (u == null) return Backend.expired();
        String id = r.f("Userid");
        User who = id.isEmpty() || id.equals("0") ? u : b.users.getOrDefault(id, byId(b, id));
        if (who == null || who != u && !u.id.equals(who.parent))
            return m("ERROR", "1", "STATUSCODE", "0", "MESSAGE", "No member with user id " + id + " in your network");
        Date from = day(r.f("Startdate")), to = day(r.f("Enddate"));
        String number = r.f("MobileNo").trim();
        List<Object> rows = new ArrayList<>();
        for (int i = b.txns.size() - 1; i >= 0; i--) {
            Txn t = b.txns.get(i);
            if (!t.user.equals(who.id) || !kinds.contains(t.kind)) continue;
            if (from != null && day(t.date).before(from) || to != null && day(t.date).after(to)) continue;
            if (!number.isEmpty() && !number.equals(t.number) && !String.valueOf(t.note).contains(number)) continue;
            rows.add(row.apply(t));
        }
        int size = (int) r.num("PageSize"), page = Math.max(1, (int) r.num("PageNumber"));
        if (size > 0) rows = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return rows.isEmpty() ? m("ERROR", "0", "STATUSCODE", "0", "MESSAGE", NONE)
                : m("ERROR", "0", "STATUSCODE", "1", "MESSAGE", "", "REPORT", rows);
    }

    static Map<String, Object> ledger(Backend b, Txn t) {
        double moved = t.closing - t.opening;
        return m("Date", t.date, "TranscationID", t.id, "OpneningBalance", money(t.opening),
                "CreditAmount", money(Math.max(0, moved)), "DebitAmount", money(Math.max(0, -moved)),
                "ClosingAmount", money(t.closing), "Type", t.kind + " " + t.status, "MobileNo", t.number, "operator", t.operator,
                "Amount", money(t.amount), "DmtID", t.id, "RechargeId", t.id, "UserName", byId(b, t.user).shop);
    }

    static User byId(Backend b, String id) {
        for (User u : b.users.values()) if (u.id.equals(id)) return u;
        return null;
    }
}
