/* Backend stand-in (see Backend.java): wallet and funds: add money (Paytm, UPI QR and collect), fund requests, bank lists.
 * It also answers Paytm's initiateTransaction (Paytm's host, a payment gateway) on this machine: in a run,
 * PaytmMainActivity.PAYTM_HOST points there. The UPI payer's app and bank are hosts too: a QR or collect request stays
 * pending until the route upi/PaymentNotice, standing in for the bank's payment notice (MerchantTranId, Amount), marks
 * it "Paid", and the next status check credits the wallet. */
package backend;

import backend.Backend.Txn;
import backend.Backend.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static backend.Backend.m;

class Funds {

    /** A fund request: a Txn of kind "Fund" (number = reference no., operator = payment mode), with whom it is sent to. */
    static class Request extends Txn {
        String to, toType, bank, wallet;
    }

    /** A bank account: the company's (seed, user "") or a member's own. */
    static class Bank {
        String id, user, name, account, ifsc, holder, branch;
    }

    static void register(Backend b) {
        JsonObject seed = b.area("funds"), paytm = seed.getAsJsonObject("paytm"), admin = seed.getAsJsonObject("admin");
        String adminId = admin.get("Id").getAsString(), key = paytm.get("MerchantKey").getAsString();
        List<Bank> banks = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("companyBanks")) banks.add(b.gson.fromJson(e, Bank.class));
        int[] nextBank = {1001};
        Map<String, String> qrWallet = new HashMap<>();

        // ---- add money by Paytm ----
        b.route("api/Mobile/InitiatGateWayTrasaction", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            double amount = r.num("AMOUNT");
            if (amount < 1 || amount > 50000)
                return m("ERROR", "1", "MESSAGE", "Amount must be between 1 and 50000", "CheckSum", "", "Body", "", "GateWayData", List.of());
            Txn t = b.record(u, "Gateway", "", "Paytm", amount, "Pending");
            t.number = "ORDERID_" + t.id; // the order id the app gives Paytm
            String callback = paytm.get("Callbackurl").getAsString() + t.number, website = paytm.get("Website").getAsString();
            String body = b.gson.toJson(m("requestType", "Payment", "mid", paytm.get("Mid").getAsString(), "websiteName", website,
                    "orderId", t.number, "callbackUrl", callback, "txnAmount", m("value", String.format("%.2f", amount), "currency", "INR"),
                    "userInfo", m("custId", u.id)));
            return m("ERROR", "0", "MESSAGE", "Order created", "CheckSum", hmac(body, key), "Body", body, "GateWayData", List.of(
                    m("OrderId", t.id, "Mid", paytm.get("Mid").getAsString(), "MerchantKey", key, "Amount", String.valueOf(amount),
                            "Userid", u.id, "Mobile", u.name, "Email", u.email, "Website", website,
                            "IndustryType", paytm.get("IndustryType").getAsString(),
                            "ChannelId_App", paytm.get("ChannelId_App").getAsString(), "Callbackurl", callback)));
        });
        // Paytm's host: a transaction token for a signed body of a pending order
        b.route("theia/api/v1/initiateTransaction", r -> {
            JsonObject body = r.json == null ? null : r.json.getAsJsonObject("body");
            Txn t = gateway(b, r.f("orderId"));
            String signature = body == null || !r.json.has("head") ? "" : r.json.getAsJsonObject("head").get("signature").getAsString();
            boolean valid = body != null && t != null && t.status.equals("Pending") && r.f("mid").equals(paytm.get("Mid").getAsString())
                    && body.get("orderId").getAsString().equals(t.number) && hmac(b.gson.toJson(body), key).equals(signature);
            if (!valid) return m("head", m("signature", ""), "body",
                    m("resultInfo", m("resultStatus", "F", "resultCode", "2005", "resultMsg", "Checksum provided is invalid")));
            Map<String, Object> out = m("resultInfo", m("resultStatus", "S", "resultCode", "0000", "resultMsg", "Success"),
                    "txnToken", Long.toHexString(b.random.nextLong()), "isPromoCodeValid", false, "authenticated", false);
            return m("head", m("version", "v1", "signature", hmac(b.gson.toJson(out), key)), "body", out);
        });
        // the Paytm SDK's raw result (a Bundle's text or JSON): settles the order
        b.route("api/Mobile/GatwayResponse", r -> {
            String message = r.f("Message");
            Txn t = gateway(b, field(message, "ORDERID"));
            if (t == null) return m("ERROR", "1", "MESSAGE", "Order id invalid");
            if (!t.status.equals("Pending")) return m("ERROR", "1", "MESSAGE", "Order already updated");
            t.note = field(message, "RESPMSG");
            User u = byId(b, t.user);
            t.opening = t.closing = u.main;
            if (!field(message, "STATUS").equals("TXN_SUCCESS")) {
                t.status = "Failed";
                return m("ERROR", "1", "MESSAGE", "Payment failed: " + t.note);
            }
            t.status = "Success";
            t.closing = u.main += t.amount;
            return m("ERROR", "0", "MESSAGE", "Rs " + t.amount + " added to your wallet");
        });

        // ---- add money by UPI QR ----
        b.route("api/Mobile/GetQR", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            double amount = r.num("Amaount");
            String error = amount < 1 || amount > 100000 ? "Amount must be between 1 and 100000"
                    : !r.f("WalletId").matches("[123]") ? "Select a wallet" : null;
            if (error != null) return m("ERROR", "1", "MESSAGE", error, "QRIMAGEBase64String", "", "RecId", "", "MerchantTranId", "");
            Txn t = b.record(u, "Gateway", "", "UPI QR", amount, "Pending");
            t.number = "YMPQR" + t.id;
            qrWallet.put(t.id, r.f("WalletId"));
            String upi = "upi://pay?pa=" + seed.get("upiVpa").getAsString() + "&pn=Yamyapay&am=" + amount + "&tr=" + t.number;
            return m("ERROR", "0", "MESSAGE", "Scan the QR with any UPI app to pay Rs " + amount,
                    "QRIMAGEBase64String", "data:image/png;base64," + picture(upi), "RecId", t.id, "MerchantTranId", t.number);
        });
        // a collect request to the payer's UPI ID (the payer's app asks them to pay it)
        b.route("api/Mobile/UPIPayCreation", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            double amount = r.num("Amount");
            String error = amount < 1 || amount > 100000 ? "Amount must be between 1 and 100000"
                    : !r.f("UpiId").matches("[\\w.-]+@[A-Za-z]+") ? "Enter a valid UPI ID"
                    : !r.f("WalletId").matches("[123]") ? "Select a wallet" : null;
            if (error != null) return m("ERROR", "1", "MESSAGE", error);
            Txn t = b.record(u, "Gateway", "", "UPI Collect", amount, "Pending");
            t.number = "YMPUC" + t.id;
            t.note = r.f("Note");
            qrWallet.put(t.id, r.f("WalletId"));
            return m("ERROR", "0", "MESSAGE", "Collect request of Rs " + amount + " sent to " + r.f("UpiId"),
                    "UpiId", r.f("UpiId"), "RecId", t.id, "MerchantTranId", t.number);
        });
        // the payer's bank's payment notice (a host): the QR or collect request of that id is paid when the amount matches
        b.route("upi/PaymentNotice", r -> {
            Txn t = gateway(b, r.f("MerchantTranId"));
            if (t == null || !qrWallet.containsKey(t.id) || !t.status.equals("Pending"))
                return m("ERROR", "1", "MESSAGE", "No pending UPI transaction " + r.f("MerchantTranId"));
            if (r.num("Amount") != t.amount) return m("ERROR", "1", "MESSAGE", "Amount paid does not match the request");
            t.status = "Paid";
            return m("ERROR", "0", "MESSAGE", "Payment of Rs " + t.amount + " noted");
        });
        b.route("api/Mobile/TransactionStatusCheckCall", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Txn t = gateway(b, r.f("merchantTranId"));
            if (t == null || !t.id.equals(r.f("RecId")) || !t.user.equals(u.id)) return m("ERROR", "1", "MESSAGE", "Transaction not found");
            if (t.status.equals("Paid")) { // the bank has reported the payment: credit the wallet the QR was made for
                String w = qrWallet.get(t.id);
                t.opening = w.equals("1") ? u.main : w.equals("2") ? u.bill : u.dmt;
                if (w.equals("1")) u.main += t.amount; else if (w.equals("2")) u.bill += t.amount; else u.dmt += t.amount;
                t.closing = t.opening + t.amount;
                t.status = "Success";
            }
            return m("ERROR", "0", "MESSAGE", t.status.equals("Success") ? "SUCCESS: Rs " + t.amount + " added to your wallet"
                    : t.status.equals("Failed") ? "FAIL: payment not received" : "PENDING: waiting for the payment");
        });

        // ---- fund requests to the parent or the admin ----
        b.route("api/Mobile/AdminParentDetail", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            List<Object> to = new ArrayList<>();
            User p = byId(b, u.parent);
            if (p != null) to.add(m("RoleId", p.type, "Id", p.id, "Rolename", p.type, "FullName", p.shop, "Email", p.email, "MobileNumber", p.name));
            to.add(admin);
            return m("ERRORCODE", "0", "MESSAGE", "", "DATA", to);
        });
        // Userid the user's parent: the parent's own accounts; otherwise (the admin, "", none picked): the company's
        b.route("Api/Mobile/BankDetails", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            String of = r.f("Userid").equals(u.parent) ? u.parent : "";
            List<Object> rows = banks.stream().filter(k -> k.user.equals(of)).map(k -> m("Bankid", Integer.parseInt(k.id), "Bank_name", k.name,
                    "IFSC", k.ifsc, "HolderName", k.holder, "account_id", k.account, "images", "", "Branch", k.branch)).collect(Collectors.toList());
            return m("ERROR", "0", "MESSAGE", rows.isEmpty() ? "No Record Availble" : "", "BANKLIST", rows.isEmpty() ? null : rows);
        });
        b.route("api/App/webservice/transferType", r -> b.user(r) == null ? Backend.expired()
                : m("ERRORCODE", "0", "STATUS", "1", "MESSAGE", "", "DATA", seed.getAsJsonArray("modes")));
        b.route("Api/Mobile/WalletRequest", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            String to = r.f("RequestTo"), of = to.equals(adminId) ? "" : to;
            Bank bank = banks.stream().filter(k -> k.id.equals(r.f("Bankid")) && k.user.equals(of)).findFirst().orElse(null);
            String mode = "";
            for (JsonElement e : seed.getAsJsonArray("modes"))
                if (e.getAsJsonObject().get("id").getAsString().equals(r.f("Mode"))) mode = e.getAsJsonObject().get("name").getAsString();
            String error = !of.isEmpty() && !to.equals(u.parent) ? "Select whom to send the request"
                    : r.num("Amount") <= 0 ? "Enter a valid amount" : bank == null ? "Select the bank you paid into"
                    : mode.isEmpty() ? "Select the payment mode" : !mode.equals("CASH") && r.f("RefrenceNo").isEmpty() ? "Enter the reference number"
                    : !r.f("WalletType").matches("[123]") ? "Select a wallet" : null;
            if (error != null) return m("Error", "1", "Message", error);
            Request q = new Request();
            q.id = String.valueOf(100001 + b.txns.size());
            q.user = u.id; q.kind = "Fund"; q.number = r.f("RefrenceNo"); q.operator = mode; q.amount = r.num("Amount");
            q.status = "Pending"; q.date = Backend.today(); q.note = r.f("Remark");
            q.to = to; q.toType = of.isEmpty() ? admin.get("Rolename").getAsString() : byId(b, to).type;
            q.bank = bank.name; q.wallet = r.f("WalletType");
            b.txns.add(q);
            return m("Error", "0", "Message", "Request of Rs " + q.amount + " sent to the " + q.toType);
        });
        b.route("Api/Mobile/FundRequestList", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            for (Txn t : b.txns) {
                if (!t.kind.equals("Fund") || !t.user.equals(u.id) || !within(t.date, r.f("StartDate"), r.f("EndDate"))) continue;
                Request q = t instanceof Request ? (Request) t : new Request();
                rows.add(m("ID", t.id, "AddedDate", t.date, "Amount", String.valueOf(t.amount), "Mode", t.operator, "Bankname", q.bank,
                        "Chequeno", t.number, "MemberType", q.toType, "Status_type", t.status.equals("Pending") ? "Pending"
                                : t.status.matches("(?i)approved|success") ? "Approved" : "Cancelled"));
            }
            return m("ERROR", "0", "MESSAGE", rows.isEmpty() ? "No Record Availble" : "", "FUNDLIST", rows.isEmpty() ? null : rows);
        });

        // ---- my bank accounts ----
        b.route("Api/Mobile/AddBank", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            boolean update = r.f("Type").equalsIgnoreCase("update");
            Bank k = update ? banks.stream().filter(x -> x.id.equals(r.f("ID")) && x.user.equals(u.id)).findFirst().orElse(null) : new Bank();
            String error = k == null ? "Bank account not found" : !r.f("IFSCCode").matches("[A-Za-z]{4}0[A-Za-z0-9]{6}") ? "Invalid IFSC code"
                    : !r.f("Accountno").matches("\\d{9,18}") ? "Invalid account number"
                    : banks.stream().anyMatch(x -> x != k && x.user.equals(u.id) && x.account.equals(r.f("Accountno")))
                    ? "This account is already added" : null;
            if (error != null) return m("Error", "1", "Status", "0", "Message", error);
            if (!update) {
                k.id = String.valueOf(nextBank[0]++);
                k.user = u.id;
                banks.add(k);
            }
            k.name = r.f("BankName"); k.account = r.f("Accountno"); k.ifsc = r.f("IFSCCode").toUpperCase();
            k.holder = r.f("HolderName"); k.branch = r.f("BranchName");
            return m("Error", "0", "Status", "1", "Message", update ? "Bank details updated successfully" : "Bank added successfully");
        });
        b.route("Api/Mobile/YourBankList", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            List<Object> rows = banks.stream().filter(k -> k.user.equals(u.id)).map(k -> m("Id", k.id, "HolderName", k.holder,
                    "BankName", k.name, "AccountNo", k.account, "Branch", k.branch, "IFSC", k.ifsc, "Active", true)).collect(Collectors.toList());
            return m("ERROR", "0", "MESSAGE", rows.isEmpty() ? "No Record Availble" : "", "BANKLIST", rows);
        });
        b.route("Api/Mobile/deletebank", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            return banks.removeIf(k -> k.id.equals(r.f("id")) && k.user.equals(u.id)) ? m("ERROR", "0", "MESSAGE", "Bank deleted successfully")
                    : m("ERROR", "1", "MESSAGE", "Bank account not found");
        });
    }

    static Txn gateway(Backend b, String number) {
        return b.txns.stream().filter(t -> t.kind.equals("Gateway") && t.number.equals(number)).findFirst().orElse(null);
    }

    static User byId(Backend b, String id) {
        return b.users.values().stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    /** A value in the Paytm SDK's result text: "KEY=value" (a Bundle's text) or "KEY":"value" (JSON). */
    static String field(String text, String key) {
        Matcher x = Pattern.compile("\\b" + key + "\"?[=:]\"?([^\",}]*)").matcher(text);
        return x.find() ? x.group(1).trim() : "";
    }

    /** Whether a Txn date (dd/MM/yyyy ...) lies in the asked range (yyyy-M-d, either end may be empty). */
    static boolean within(String date, String from, String to) {
        Date d = Backend.day(date), f = Backend.day(from), t = Backend.day(to);
        return (f == null || !d.before(f)) && (t == null || !d.after(t));
    }

    /** Paytm's checksum: hex HMAC-SHA256 of the body, keyed with the merchant key. */
    static String hmac(String body, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return String.format("%064x", new java.math.BigInteger(1, mac.doFinal(body.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The bank's QR picture: the UPI payload encoded (zxing) into a QR code, as a PNG in base64. */
    static String picture(String payload) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            BitMatrix qr = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < qr.getHeight(); y++) for (int x = 0; x < qr.getWidth(); x++) image.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            ImageIO.write(image, "png", png);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
