/* Backend stand-in (see Backend.java): log-in, device OTP, sign-up menu, balances and the home screen's data. */
package backend;

import backend.Backend.Txn;
import backend.Backend.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;

class Session {

    static void register(Backend b) {
        b.route("api/AppService/login", r -> {
            User u = b.users.get(r.f("Name"));
            if (u == null || !u.password.equals(r.f("Pass")))
                return m("ERROR", "4", "MESSAGE", "Invalid user name or password");
            if (!u.devices.contains(r.f("IMEI"))) {
                b.otp(u.name);
                return m("ERROR", "0", "OTPCheck", "false", "MOBILENUMBER", u.name,
                        "MESSAGE", "New device: OTP sent to your registered mobile number");
            }
            String token = "T" + Long.toHexString(b.random.nextLong());
            b.tokens.put(token, u);
            List<Object> services = new ArrayList<>();
            b.seed("services").forEach(s -> services.add(m("ServiceName", s.getAsString(),
                    "IsActive", String.valueOf(!u.inactive.contains(s.getAsString())))));
            return m("ERROR", "0", "MESSAGE", "Login successful", "OTPCheck", "true", "KYCStatus", u.kyc,
                    "TOKENID", token, "USERID", u.id, "SHOPNAME", u.shop, "MOBILENUMBER", u.name, "EMAIL", u.email,
                    "USERTYPE", u.type, "ROLEID", u.type, "ServiceList", services);
        });
        b.route("api/Mobile/OTPVerify", r -> {
            User u = b.users.get(r.f("MobileNo"));
            if (u == null || !r.f("OTP").equals(b.otps.get(u.name)))
                return m("Error", "4", "Status", "0", "Message", "Invalid OTP");
            b.otps.remove(u.name);
            u.devices.add(r.f("IMEI"));
            return m("Error", "0", "Status", "1", "Message", "OTP verified, device registered");
        });
        b.route("api/Mobile/Menu", r -> m("ERROR", "0", "STATUS", b.seed.get("signup").getAsString(), "MESSAGE", ""));
        b.route("Api/Mobile/Balance", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            return m("ERROR", "0", "MESSAGE", "", "WBalance", u.main, "BillBalance", u.bill, "DMTBalance", u.dmt,
                    "AepsWallet", u.aeps, "CreditBalance", u.credit,
                    "DMTIsActive", u.inactive.contains("MoneyTransfer") ? "0" : "1",
                    "BillIsActive", u.inactive.contains("BillPayment") ? "0" : "1", "AddMoneyIsActive", "1");
        });
        b.route("Api/mobile/SilderList", r -> m("ERROR", "0", "MESSAGE", "", "AppSilderlist", b.seed("sliders")));
        b.route("Api/Mobile/DashboardHome", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            Map<String, Integer> today = new java.util.LinkedHashMap<>();
            double opening = u.main, commission = 0, topup = 0;
            for (Txn t : b.txns) {
                if (!t.user.equals(u.id) || !t.date.startsWith(Backend.today().substring(0, 10))) continue;
                if (opening == u.main) opening = t.opening;
                commission += Backend.earned(t);
                if (!t.kind.equals("Wallet")) today.merge(t.status, (int) t.amount, Integer::sum);
                else if (t.closing > t.opening) topup += t.closing - t.opening;   // a wallet credit received
            }
            List<Object> rows = new ArrayList<>();
            today.forEach((s, a) -> rows.add(m("StatusId", s, "amt", a)));
            return m("ERROR", "0", "MESSAGE", "", "Notification", b.seed.get("notification").getAsString(),
                    "Commission", Backend.money(commission), "OpeningBalance", String.valueOf(opening), "ClosingBalance", String.valueOf(u.main),
                    "TopUpAmount", Backend.money(topup), "TodayData", rows);
        });
        b.route("Api/Mobile/Commission", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            return m("ERROR", "0", "MESSAGE", "", "Commissionlist", b.seed("commission"));
        });
    }
}
