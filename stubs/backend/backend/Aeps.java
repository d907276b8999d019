/* Backend stand-in (see Backend.java): AEPS: KYC, registration, e-KYC OTP, transactions, bio-KYC, reports, settlements. */
package backend;

import backend.Backend.Req;
import backend.Backend.Txn;
import backend.Backend.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.Backend.day;
import static backend.Backend.m;
import static backend.Backend.money;

public class Aeps {

    /** A user's AEPS merchant record: the statuses AEPSKYCStatus answers, the registration sent, own bank accounts. */
    public static class Merchant {
        public String documentStatus, ezytmStatus;
        public boolean pan, aadhaar;
        public final Map<String, String> registration = new LinkedHashMap<>();
    }

    /** Keyed by the stand-in's User objects, so each stand-in instance has its own records. */
    static final Map<User, Merchant> merchants = Collections.synchronizedMap(new WeakHashMap<>());

    /** The AEPS record of a user: from the seed's "aeps.kyc" by mobile, else its "new" statuses. */
    public static Merchant merchant(Backend b, String mobile) {
        return merchant(b, b.users.get(mobile));
    }

    static Merchant merchant(Backend b, User u) {
        return merchants.computeIfAbsent(u, k -> {
            JsonObject kyc = b.area("aeps").getAsJsonObject("kyc");
            JsonObject s = kyc.getAsJsonObject(kyc.has(u.name) ? u.name : "new");
            Merchant m = new Merchant();
            m.documentStatus = s.get("DocumentStatus").getAsString();
            m.ezytmStatus = s.get("EzytmKYCStatus").getAsString();
            m.pan = s.get("IsPenStatus").getAsBoolean();
            m.aadhaar = s.get("IsAdharStatus").getAsBoolean();
            return m;
        });
    }

    static final String[] TYPES = {"Cash Withdrawal", "Balance Enquiry", "Mini Statement", "Aadhaar Pay", "Cash Deposit"};
    static final String[] PATHS = {"api/Service/AepsWithdrawal", "api/Service/AepsBalanceEnq", "api/Service/AepsMinistatement",
            "api/Service/AepsMAdhaarPay", "api/Service/AepsMCashDeposit"};

    static void register(Backend b) {
        JsonObject seed = b.area("aeps");
        Map<String, JsonObject> customers = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("customers"))
            customers.put(e.getAsJsonObject().get("Aadhaar").getAsString(), e.getAsJsonObject().deepCopy());
        Map<String, String[]> parties = new HashMap<>(); // AEPS txn id -> Aadhaar, customer mobile, customer name

        // ---- KYC gate, registration, e-KYC OTP, bio-KYC ----
        b.route("api/App/webservice/AEPSKYCStatus", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Merchant m = merchant(b, u);
            JsonObject messages = seed.getAsJsonObject("documentMessages");
            return m("ERROR", "0", "STATUS", "1", "MESSAGE", messages.has(m.documentStatus) ? messages.get(m.documentStatus).getAsString() : "",
                    "DocumentStatus", m.documentStatus, "IsPenStatus", m.pan, "IsAdharStatus", m.aadhaar, "EzytmKYCStatus", m.ezytmStatus);
        });
        b.route("api/Service/GetAEPSStatesList", r -> m("ERROR", "0", "MESSAGE", "", "DocumentsList", seed.getAsJsonArray("states")));
        b.route("App/webservice/AepsRegistration", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Merchant m = merchant(b, u);
            String err = !"3".equals(m.ezytmStatus) ? "You are already registered for AEPS"
                    : r.f("MerchantName").trim().isEmpty() ? "Please enter the merchant name"
                    : !r.f("AadhaarNumber").matches("\\d{12}") ? "Please enter a valid 12-digit Aadhaar number"
                    : !r.f("PanCardNo").toUpperCase().matches("[A-Z]{5}\\d{4}[A-Z]") ? "Please enter a valid PAN number"
                    : !r.f("MerchantPinCode").matches("\\d{6}") ? "Please enter a valid 6-digit pincode"
                    : find(seed, "states", "Id", r.f("MerchantState")) == null ? "Please select a valid state"
                    : r.num("Latitude") == 0 && r.num("Longitude") == 0 ? "Location not available, please turn on GPS" : null;
            if (err != null) return m("ERRORCODE", "1", "MESSAGE", err);
            for (String k : new String[]{"MerchantName", "MerchantPhoneNumber", "MerchantPinCode", "MerchantCityName",
                    "MerchantAddress", "MerchantState", "PanCardNo", "AadhaarNumber", "Latitude", "Longitude"})
                m.registration.put(k, r.f(k));
            m.ezytmStatus = "4";
            b.otp(u.name);
            return m("ERRORCODE", "0", "MESSAGE", "Merchant registered for AEPS, OTP sent to your registered mobile number");
        });
        Function<Req, Object> sendOtp = r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            if (!"4".equals(merchant(b, u).ezytmStatus)) return m("ERRORCODE", "1", "STATUS", "0", "MESSAGE", "AEPS e-KYC is not pending");
            b.otp(u.name);
            return m("ERRORCODE", "0", "STATUS", "1", "MESSAGE", "OTP sent to your registered mobile number");
        };
        b.route("App/webservice/AepsSendOtp", sendOtp);
        b.route("App/webservice/AepsReSend", sendOtp);
        b.route("App/webservice/AepsOtpVerfy", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Merchant m = merchant(b, u);
            if (!"4".equals(m.ezytmStatus)) return m("ERRORCODE", "1", "MESSAGE", "AEPS e-KYC is not pending");
            if (!r.f("otp").equals(b.otps.get(u.name))) return m("ERRORCODE", "1", "MESSAGE", "Invalid OTP");
            b.otps.remove(u.name);
            m.ezytmStatus = "5";
            return m("ERRORCODE", "0", "MESSAGE", "OTP verified, please complete your biometric e-KYC");
        });
        b.route("api/Service/AppBioEkyc", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Merchant m = merchant(b, u);
            if (!"5".equals(m.ezytmStatus)) return m("ERRORCODE", "1", "MESSAGE", "Biometric e-KYC is not pending");
            if (!captured(r)) return m("ERRORCODE", "1", "MESSAGE", "Fingerprint not captured, please try again");
            m.ezytmStatus = "1";
            return m("ERRORCODE", "0", "MESSAGE", "Biometric e-KYC successful, AEPS is now active");
        });

        // ---- transactions ----
        b.route("api/Mobile/DeviceList", r -> b.user(r) == null ? Backend.expired()
                : m("ERROR", "0", "STATUSCODE", "1", "MESSAGE", "", "LIST", seed.getAsJsonArray("devices")));
        b.route("api/Service/BankList", r -> m("MESSAGE", "", "CircleList", banks(seed, false)));
        b.route("api/Service/BankListForAdharPay", r -> m("MESSAGE", "", "CircleList", banks(seed, true)));
        for (int i = 0; i < TYPES.length; i++) {
            String type = TYPES[i];
            b.route(PATHS[i], r -> transaction(b, seed, customers, parties, r, type));
        }

        // ---- reports and day book ----
        b.route("api/Mobile/AEPSReport", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            for (Txn t : page(r, txns(b, who(b, u, r), r.f("StartDate"), r.f("EndDate"), t -> t.kind.equals("AEPS")))) {
                String[] p = parties.getOrDefault(t.id, new String[]{"", t.number, ""});
                rows.add(m("Operator", t.note, "Status", t.status, "StatusMsg", t.note + " " + t.status, "ApiName", "AEPS",
                        "Amount", t.amount, "OurRefTxnId", t.id, "CustomerNo", p[1], "Date", t.date, "Name", p[2],
                        "OptTxnId", t.id, "id1", 0, "updateddate", t.date, "ResponseTime", t.date,
                        "Id", Integer.parseInt(t.id), "updatedbyid", 0, "UserReqId", t.id, "txnid", t.id));
            }
            return report(rows);
        });
        b.route("api/Mobile/AEPSTxnReport", r -> {
            User u = b.user(r), who = u == null ? null : who(b, u, r);
            if (u == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            for (Txn t : page(r, txns(b, who, r.f("Startdate"), r.f("Enddate"), t -> t.closing != t.opening && isAeps(t))))
                rows.add(m("Date", t.date, "TranscationID", t.id, "OpneningBalance", money(t.opening),
                        "CreditAmount", money(Math.max(t.closing - t.opening, 0)), "DebitAmount", money(Math.max(t.opening - t.closing, 0)),
                        "ClosingAmount", money(t.closing), "Type", t.note, "UserName", who.shop, "Amount", money(t.amount), "RechargeId", t.id));
            return report(rows);
        });
        b.route("Api/App/webservice/MinistatementRechargeReport", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            for (Txn t : page(r, txns(b, u, "", "", t -> t.kind.equals("AEPS") && t.note.equals("Mini Statement")))) {
                String[] p = parties.getOrDefault(t.id, new String[]{"", t.number, ""});
                rows.add(m("MobileNO", p[1], "Operator", t.operator, "Status", t.status, "OrignalOperatorId", t.id,
                        "TxnId", t.id, "FullName", p[2], "Amount", t.amount, "Image", "~/images/aeps.png",
                        "RechargeID", Integer.parseInt(t.id), "Date", t.date));
            }
            return report(rows);
        });
        b.route("api/Mobile/AEPSDayBook", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Date day = r.f("formdate").trim().isEmpty() ? day(Backend.today()) : day(r.f("formdate"));
            if (day == null) return m("ERROR", "1", "MESSAGE", "Please select a valid date");
            double opening = u.aeps, receive = 0, transfer = 0, settled = 0, amount = 0, commission = 0;
            for (int i = b.txns.size() - 1; i >= 0; i--) {
                Txn t = b.txns.get(i);
                if (t.user.equals(u.id) && isAeps(t) && !day(t.date).before(day)) opening = t.opening;
            }
            double current = opening;
            Map<String, double[]> byType = new LinkedHashMap<>();
            for (Txn t : b.txns) {
                if (!t.user.equals(u.id) || !isAeps(t) || !day(t.date).equals(day)) continue;
                current = t.closing;
                receive += Math.max(t.closing - t.opening, 0);
                transfer += Math.max(t.opening - t.closing, 0);
                if (t.kind.equals("Settlement")) {
                    settled += t.amount;
                    continue;
                }
                amount += t.amount;
                commission += Math.max(t.charge, 0);
                double[] g = byType.computeIfAbsent(t.kind.equals("AEPS") ? t.note : t.kind + " " + t.operator, k -> new double[3]);
                g[0] += t.amount;
                g[1]++;
                g[2] += Math.max(t.charge, 0);
            }
            List<Object> rows = new ArrayList<>();
            byType.forEach((type, g) -> rows.add(m("OpId", type, "name", type, "SuccessAmount", money(g[0]),
                    "SuccessCount", String.valueOf((int) g[1]), "Recharge_Commision", money(g[2]), "Images", "~/images/aeps.png")));
            return m("ERROR", "0", "STATUSCODE", "1", "MESSAGE", "", "Currentamount", money(current), "Openingbalance", money(opening),
                    "Receive", money(receive), "Transfer", money(transfer), "ReqAmt", money(settled), "Amount", money(amount),
                    "Commission", money(commission), "Hccommission", "0.00", "TodayData", rows);
        });

        // ---- settlements ----
        b.route("api/Service/GetSettleTypeList", r -> b.user(r) == null ? Backend.expired()
                : m("ERROR", "0", "MESSAGE", "", "SettlesList", seed.getAsJsonArray("settleTypes")));
        b.route("api/Service/GetWalletList", r -> b.user(r) == null ? Backend.expired()
                : m("ERROR", "0", "MESSAGE", "", "WalletList", seed.getAsJsonArray("wallets")));
        b.route("api/Service/SettlementRequest", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            JsonObject type = find(seed, "settleTypes", "Id", r.f("SettleTypeId")), wallet = find(seed, "wallets", "Id", r.f("WalletTypeId"));
            double amount = r.num("Amount"), charge = type == null ? 0 : type.get("Charge").getAsDouble();
            boolean toBank = wallet != null && wallet.get("To").getAsString().equals("bank");
            String err = type == null ? "Please select settle type" : wallet == null ? "Please select wallet type"
                    : amount <= 0 ? "Please enter a valid amount"
                    : toBank && (r.f("BankAccountId").isEmpty() || r.f("BankAccountId").equals("0")) ? "Please select the bank account to settle to"
                    : amount + charge > u.aeps ? "Insufficient AEPS wallet balance" : null;
            if (err != null) return m("ERROR", "1", "MESSAGE", err);
            Txn t = b.record(u, "Settlement", toBank ? "Bank account " + r.f("BankAccountId") : wallet.get("SName").getAsString(),
                    type.get("Name").getAsString(), amount, "Success");
            t.opening = u.aeps;
            u.aeps -= amount + charge;
            t.closing = u.aeps;
            t.charge = charge;
            t.note = "Settlement to " + (toBank ? "bank" : wallet.get("SName").getAsString());
            if (!toBank) {
                Txn w = b.record(u, "Wallet", "AEPS settlement " + t.id, "AEPS Wallet", amount, "Success");
                w.opening = u.main;
                u.main += amount;
                w.closing = u.main;
                w.note = "Settlement from the AEPS wallet";
            }
            return m("ERROR", "0", "MESSAGE", "Settlement of Rs " + money(amount) + " to " + (toBank ? "your bank account" : wallet.get("SName").getAsString())
                    + " successful (charge Rs " + money(charge) + ", txn " + t.id + ")");
        });
        // ---- express payout (its bank list, MobileDMT/BankList2, is the DMT area's) ----
        b.route("MobileDMT/VerfyBene2", r -> {
            User u = b.user(r);
            if (u == null) return m("ERROR", "9", "STATUS", "9", "MESSAGE", "Session expired, please login again", "Name", "");
            JsonObject a = account(seed, r.f("AccountNo"), r.f("IFSC"));
            String err = r.f("MediumId").equals("1") && !r.f("Pin").equals(u.pin) ? "Invalid PIN"
                    : a == null ? "Account not found at the bank" : null;
            if (err != null) return m("ERROR", "1", "STATUS", "FAILED", "MESSAGE", err, "Name", "");
            String name = a.get("Name").getAsString();
            return m("ERROR", "0", "STATUS", "SUCCESS", "MESSAGE", "Account verified: " + name, "Name", name);
        });
        b.route("api/Service/ExpressRequest", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            double amount = r.num("Amount"), charge = seed.get("expressCharge").getAsDouble();
            JsonObject a = account(seed, r.f("AccountNo"), r.f("IfscCode"));
            String err = seed.get("pinCheck").getAsString().equals("0") && !r.f("PaymentRemark").equals(u.pin) ? "Invalid PIN"
                    : amount < seed.get("expressMinimum").getAsDouble() ? "Minimum amount is Rs " + seed.get("expressMinimum").getAsString()
                    : a == null ? "Account not found at the bank"
                    : amount + charge > u.aeps ? "Insufficient AEPS wallet balance" : null;
            if (err != null) return m("ERROR", "3", "MESSAGE", err);
            Txn t = b.record(u, "Settlement", r.f("AccountNo"), "Express", amount, "Success");
            t.opening = u.aeps;
            u.aeps -= amount + charge;
            t.closing = u.aeps;
            t.charge = charge;
            t.note = "Express payout to " + a.get("Name").getAsString();
            return m("ERROR", "0", "MESSAGE", "Rs " + money(amount) + " sent to " + a.get("Name").getAsString() + " (A/c "
                    + r.f("AccountNo") + "), txn " + t.id);
        });
    }

    static Object transaction(Backend b, JsonObject seed, Map<String, JsonObject> customers, Map<String, String[]> parties, Req r, String type) {
        User u = b.user(r);
        if (u == null) return Backend.expired();
        JsonObject bank = find(seed, "banks", "Id", r.f("BankId")), c = customers.get(r.f("AadhaarNumber"));
        JsonObject device = find(seed, "devices", "Id", r.f("DeviceId"));
        double amount = r.num("Amount"), max = seed.get("maxAmount").getAsDouble(), balance = c == null ? 0 : c.get("Balance").getAsDouble();
        boolean debit = type.equals("Cash Withdrawal") || type.equals("Aadhaar Pay"), deposit = type.equals("Cash Deposit");
        String err = !"1".equals(merchant(b, u).ezytmStatus) ? "Please complete your AEPS KYC first"
                : device == null || !device.get("IsActive").getAsBoolean() ? "Please select a valid device"
                : !captured(r) ? "Fingerprint not captured, please try again"
                : bank == null || type.equals("Aadhaar Pay") && !bank.get("AadhaarPay").getAsBoolean() ? "Selected bank does not support " + type
                : c == null || !c.get("Bank").getAsString().equals(r.f("BankId")) ? "Aadhaar number is not linked with the selected bank"
                : (debit || deposit) && (amount < 1 || amount > max) ? "Amount must be between Rs 1 and Rs " + money(max)
                : debit && amount > balance ? "Insufficient balance in customer's bank account"
                : deposit && amount > u.aeps ? "Insufficient AEPS wallet balance" : null;
        if (err != null) return m("ERRORCODE", "1", "STATUS", 0, "HTTPCODE", 200, "TXNNO", 0, "MESSAGE", err);
        String aadhaar = r.f("AadhaarNumber");
        double fee = type.equals("Cash Withdrawal") ? round(amount * seed.get("withdrawalCommissionPercent").getAsDouble() / 100)
                : type.equals("Aadhaar Pay") ? -round(amount * seed.get("aadhaarPayChargePercent").getAsDouble() / 100) : 0;
        Txn t = b.record(u, "AEPS", "XXXXXXXX" + aadhaar.substring(8), bank.get("BankName").getAsString(), debit || deposit ? amount : 0, "Success");
        t.opening = u.aeps;
        u.aeps += debit ? amount + fee : deposit ? -amount : 0;
        t.closing = u.aeps;
        t.charge = fee;
        t.note = type;
        c.addProperty("Balance", balance + (debit ? -amount : deposit ? amount : 0));
        parties.put(t.id, new String[]{aadhaar, r.f("MobileNumber"), c.get("Name").getAsString()});
        Map<String, Object> res = m("ERRORCODE", "0", "STATUS", 1, "HTTPCODE", 200, "MESSAGE", type + (debit || deposit ? " of Rs " + money(amount) : "") + " successful",
                "REQUESTTXNID", t.id, "TXNNO", Integer.parseInt(t.id), "OPTXNID", "RRN" + t.id, "BALANCEAMOUNT", money(c.get("Balance").getAsDouble()),
                "MobileNumber", r.f("MobileNumber"), "Name", c.get("Name").getAsString(), "REQUESTTRANSACTIONTIME", t.date);
        if (type.equals("Mini Statement")) {
            List<Object> list = new ArrayList<>();
            for (int i = b.txns.size() - 1; i >= 0 && list.size() < 10; i--) {
                Txn s = b.txns.get(i);
                String[] p = parties.get(s.id);
                if (p != null && p[0].equals(aadhaar) && s.amount > 0)
                    list.add(m("date", s.date, "amount", money(s.amount), "txnType", s.note.equals("Cash Deposit") ? "Cr" : "Dr"));
            }
            res.put("MINISTATEMENTLIST", list);
        }
        return res;
    }

    static boolean captured(Req r) {
        return r.f("PidData").contains("<PidData") && r.f("PidData").contains("errCode=\"0\"");
    }

    static JsonArray banks(JsonObject seed, boolean aadhaarPay) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banks"))
            if (!aadhaarPay || e.getAsJsonObject().get("AadhaarPay").getAsBoolean()) out.add(e);
        return out;
    }

    static JsonObject find(JsonObject seed, String list, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        return null;
    }

    /** A payee account known to the banks: the account number, at the bank of the IFSC's first four letters. */
    static JsonObject account(JsonObject seed, String number, String ifsc) {
        JsonObject a = find(seed, "accounts", "AccountNo", number);
        return a != null && ifsc.length() >= 4 && a.get("IFSC").getAsString().regionMatches(true, 0, ifsc, 0, 4) ? a : null;
    }

    /** Kinds that move the AEPS wallet: AEPS and micro ATM transactions, settlements and express payouts. */
    static boolean isAeps(Txn t) {
        return t.kind.equals("AEPS") || t.kind.equals("MicroATM") || t.kind.equals("Settlement");
    }

    /** Whose report: "0"/"" the signed-in user, else a member of the signed-in user's downline by id. */
    static User who(Backend b, User u, Req r) {
        String id = r.f("Userid").trim();
        if (id.isEmpty() || id.equals("0")) return u;
        for (User m : b.users.values()) if (m.id.equals(id) && u.id.equals(m.parent)) return m;
        return null;
    }

    /** The user's transactions that match, newest first, dated within from..to (either may be empty). */
    static List<Txn> txns(Backend b, User u, String from, String to, Predicate<Txn> p) {
        Date start = day(from), end = day(to);
        List<Txn> out = new ArrayList<>();
        for (Txn t : b.txns)
            if (u != null && t.user.equals(u.id) && p.test(t) && (start == null || !day(t.date).before(start)) && (end == null || !day(t.date).after(end)))
                out.add(0, t);
        return out;
    }

    static List<Txn> page(Req r, List<Txn> l) {
        int size = Math.max((int) r.num("PageSize"), 1), from = Math.max((int) r.num("PageNumber") - 1, 0) * size;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(from + size, l.size()));
    }

    static Map<String, Object> report(List<Object> rows) {
        return m("ERROR", "0", "STATUSCODE", "1", "MESSAGE", rows.isEmpty() ? "No Record Availble" : "", "REPORT", rows.isEmpty() ? null : rows);
    }

    /** A date: yyyy-M-d from the range pickers, M/d/yyyy or MM/dd/yyyy from the day-book dialog, or as the stand-in
     *  writes them ("dd/MM/yyyy HH:mm:ss"); null when empty or unreadable. */
    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

}
