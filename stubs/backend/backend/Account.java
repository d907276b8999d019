/* Backend stand-in (see Backend.java): sign-up, password, PIN, profile, KYC documents, contact, about, support. */
package backend;

import backend.Backend.User;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.m;

class Account {

    static void register(Backend b) {
        // sign-up requests waiting for their OTP: mobile -> request id (sent back as Time, returned as ID)
        Map<String, String> pending = new HashMap<>();

        b.route("api/Mobile/GetServiceList", r -> m("ERROR", "0", "MESSAGE", "", "ServiceList", b.area("account").get("services")));
        b.route("api/Mobile/GetStatesList", r -> m("ERROR", "0", "MESSAGE", "", "StatesList", b.area("account").get("states")));
        b.route("api/Mobile/RegisterOTPrequest", r -> {
            String mobile = r.f("MobileNo");
            if (!mobile.matches("\\d{10}")) return m("Error", "1", "Message", "Please enter a 10 digit mobile number", "Time", "");
            if (b.users.containsKey(mobile)) return m("Error", "4", "Message", "Mobile number already registered", "Time", "");
            String id = String.valueOf(100000 + b.random.nextInt(900000));
            pending.put(mobile, id);
            b.otp(mobile);
            return m("Error", "0", "Message", "OTP sent to " + mobile, "Time", id);
        });
        b.route("api/Mobile/Registration", r -> {
            String mobile = r.f("MobileNo");
            if (!r.f("ID").equals(pending.get(mobile)))
                return m("Error", "1", "Message", "Registration request not found, please sign up again");
            if (!r.f("MobileOTP").equals(b.otps.get(mobile))) return m("Error", "4", "Message", "Invalid OTP");
            boolean knownState = false;
            for (JsonElement s : b.area("account").getAsJsonArray("states"))
                knownState |= s.getAsJsonObject().get("Id").getAsString().equals(r.f("State"));
            if (!knownState) return m("Error", "1", "Message", "Please select state");
            if (r.all("ServiceList").isEmpty()) return m("Error", "1", "Message", "Please select at least one service");
            pending.remove(mobile);
            b.otps.remove(mobile);
            User u = new User();
            int id = 100;
            for (User o : b.users.values()) id = Math.max(id, Integer.parseInt(o.id));
            u.id = String.valueOf(id + 1);
            u.name = mobile; u.shop = r.f("Name"); u.email = r.f("EmailID"); u.parent = "";
            u.type = r.f("RollId").equals("4") ? "Retailer" : "Distributor";
            u.password = "Y" + String.format("%07d", b.random.nextInt(10000000));
            u.pin = String.format("%04d", b.random.nextInt(10000));
            u.kyc = "3"; // documents still to be uploaded
            b.users.put(mobile, u);
            System.out.println("[backend] password for " + mobile + ": " + u.password + ", PIN " + u.pin);
            return m("Error", "0", "Message", "Registration successful, your password has been sent to " + mobile);
        });
        b.route("Api/Mobile/ResendOTP", r -> {
            if (!b.users.containsKey(r.f("MobileNo")))
                return m("Error", "1", "Status", "0", "Message", "Mobile number is not registered");
            b.otp(r.f("MobileNo"));
            return m("Error", "0", "Status", "1", "Message", "OTP sent to your registered mobile number");
        });
        b.route("api/App/webservice/ForgetPass", r -> {
            User u = b.users.get(r.f("Mobileno"));
            if (u == null || !r.f("OTP").equals(b.otps.get(u.name)))
                return m("Error", "1", "Status", "0", "Message", "Invalid OTP", "Time", "");
            if (r.f("Password").length() < 6)
                return m("Error", "1", "Status", "0", "Message", "Password must have at least 6 characters", "Time", "");
            b.otps.remove(u.name);
            u.password = r.f("Password");
            return m("Error", "0", "Status", "1", "Message", "Password reset successfully", "Time", "");
        });
        b.route("Api/App/webservice/ChangePass", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            if (!u.password.equals(r.f("OldPassword"))) return m("Error", "1", "Message", "Old password is incorrect");
            if (r.f("Password").length() < 6) return m("Error", "1", "Message", "Password must have at least 6 characters");
            u.password = r.f("Password");
            b.tokens.values().removeIf(t -> t == u);
            return m("Error", "0", "Message", "Password changed successfully, please login again");
        });
        b.route("api/Mobile/ChangePin", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            if (!u.pin.equals(r.f("OldPin"))) return m("Error", "1", "Status", "0", "Message", "Old PIN is incorrect");
            if (!r.f("NewPin").matches("\\d{4}")) return m("Error", "1", "Status", "0", "Message", "PIN must have 4 digits");
            u.pin = r.f("NewPin");
            return m("Error", "0", "Status", "1", "Message", "Transaction PIN changed successfully");
        });
        b.route("Api/Mobile/Profile", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            return m("ERROR", "0", "MESSAGE", "", "USERNAME", u.shop, "MOBILENUMBER", u.name, "EMAIL", u.email,
                    "WBalance", String.format(Locale.ROOT, "%.2f", u.main));
        });
        b.route("api/Mobile/KYCDocumentList", r -> m("ERROR", "0", "MESSAGE", "", "DocumentsList", b.area("account").get("documents")));
        b.route("App/webservice/DocumentUpload", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            boolean known = false;
            for (JsonElement d : b.area("account").getAsJsonArray("documents"))
                known |= d.getAsJsonObject().get("Id").getAsString().equals(r.f("DocTypeId"));
            String error = !known ? "Please select document type" : r.f("DocNo").trim().isEmpty() ? "Please enter document number"
                    : r.f("photo_1").isEmpty() ? "Please attach the document image" : null;
            if (error != null) return m("ERRORCODE", "1", "STATUS", "0", "MESSAGE", error, "Time", "");
            u.kyc = "2"; // submitted, under review
            return m("ERRORCODE", "0", "STATUS", "1", "MESSAGE", r.f("Doctype").trim() + " uploaded successfully, KYC under review", "Time", "");
        });
        b.route("Api/Mobile/Support", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            String list = r.f("TypeId").equals("1") ? "support" : r.f("TypeId").equals("2") ? "contact" : null;
            if (list == null) return m("ERROR", "1", "MESSAGE", "No Record Availble", "List", new ArrayList<>());
            return m("ERROR", "0", "MESSAGE", "", "List", b.area("account").get(list));
        });
        b.route("Api/Mobile/Aboutus", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            List<Object> details = new ArrayList<>();
            details.add(b.area("account").get("about"));
            return m("ERROR", "0", "MESSAGE", "", "Details", details);
        });
    }
}
