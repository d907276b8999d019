/* Backend stand-in (see Backend.java): mobile and DTH recharge, operators, circles, offers and plans, recharge reports. */
package backend;

import backend.Backend.Req;
import backend.Backend.Txn;
import backend.Backend.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;

class Recharge {

    static void register(Backend b) {
        JsonObject seed = b.area("recharge");
        // operators of the asked type, from every seed section that lists "operators" (the bill screens share this path)
        b.route("api/AppService/GetOperatorList", r -> {
            if (b.user(r) == null) return Backend.expired();
            JsonArray ops = new JsonArray();
            for (Map.Entry<String, JsonElement> area : b.seed.entrySet())
                if (area.getValue().isJsonObject() && area.getValue().getAsJsonObject().has("operators"))
                    for (JsonElement o : area.getValue().getAsJsonObject().getAsJsonArray("operators"))
                        if (o.getAsJsonObject().get("OpTypeId").getAsString().equals(r.f("OPTYPEID"))) {
                            JsonObject op = o.getAsJsonObject().deepCopy();
                            if (!op.has("operator_img")) op.addProperty("operator_img", "~/Images/Operator/" + op.get("opcodenew").getAsString() + ".png");
                            ops.add(op);
                        }
            return m("ERRORCODE", "0", "STATUS", "1", "MESSAGE", ops.size() == 0 ? "No operator found" : "", "DATA", ops);
        });
        b.route("api/AppService/CircleList", r -> m("Error", "0", "Status", "1", "MESSAGE", "", "CircleList", seed.get("circles")));
        // the number series (first four digits) tells the operator and circle
        b.route("Api/Service/Lookup", r -> {
            String[] s = series(seed, r.f("look"));
            return s == null ? m("STATUS", "3", "OperatorName", "", "CircleName", "") : m("STATUS", "0", "OperatorName", s[0], "CircleName", s[1]);
        });
        b.route("api/AppService/Recharge", r -> {
            User u = b.user(r);
            if (u == null) return expired();
            JsonObject op = null;
            for (JsonElement o : seed.getAsJsonArray("operators"))
                if (o.getAsJsonObject().get("opcodenew").getAsString().equals(r.f("opid"))) op = o.getAsJsonObject();
            String no = r.f("mobno").trim();
            double amt = r.num("amt");
            String refused = !r.f("Pin").equals(u.pin) ? "Recharge failed: wrong transaction PIN"
                    : op == null ? "Recharge failed: select a valid operator"
                    : no.isEmpty() || !op.get("OpTypeId").getAsString().equals("2") && !no.matches("\\d{10}") ? "Recharge failed: invalid number"
                    : amt <= 0 ? "Recharge failed: invalid amount" : null;
            if (refused != null) return m("ERRORCODE", "1", "STATUS", "3", "MESSAGE", refused);
            String name = op.get("operatorname").getAsString();
            if (amt > u.main) {
                Txn t = b.record(u, "Recharge", no, name, amt, "Failed");
                t.opening = t.closing = u.main;
                t.note = "Insufficient balance";
                return m("ERRORCODE", "1", "STATUS", "3", "MESSAGE", "Recharge failed: insufficient wallet balance");
            }
            Txn t = b.record(u, "Recharge", no, name, amt, "Success");
            t.opening = u.main;
            t.closing = u.main -= amt - b.commission(name, amt);
            return m("ERRORCODE", "0", "STATUS", "1", "MESSAGE",
                    "Recharge success: Rs " + r.f("amt") + " to " + no + " (" + name + "), Txn ID " + t.id);
        });
        // R-offers (RofferActivity) and the plan tabs (BrowserFrag) ask the same path with the same fields
        b.route("Api/Service/GetRechargeOffers", r -> {
            if (b.user(r) == null) return expired();
            String[] s = series(seed, r.f("mobile"));
            if (s == null) return m("STATUS", "0", "ERRORCODE", "1", "MESSAGE", "Operator not found for this number",
                    "ROFFERS", m("RDATA", new ArrayList<>()));
            JsonElement offers = seed.getAsJsonObject("offers").get(s[0]), plans = seed.getAsJsonObject("plans").get(s[0]);
            return m("STATUS", "1", "ERRORCODE", "0", "MESSAGE", "", "OPERATORNAME", s[0], "CIRCLENAME", s[1],
                    "ROFFERS", m("ERROR", "0", "STATUS", offers == null ? "0" : "1", "MOBILENO", r.f("mobile"),
                            "RDATA", offers == null ? new JsonArray() : offers),
                    "OTHERPLANS", m("ERROR", "0", "STATUS", plans == null ? "0" : "1", "Operator", s[0], "Circle", s[1],
                            "MESSAGE", plans == null ? "Plans not found" : "", "RDATA", plans));
        });
        b.route("api/Service/GetDthDetail", r -> {
            if (b.user(r) == null) return Backend.expired();
            for (JsonElement e : seed.getAsJsonArray("dth")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (!c.get("number").getAsString().equals(r.f("dthnumber").trim()) || !c.get("opid").getAsString().equals(r.f("opid"))) continue;
                double paid = 0;
                for (Txn t : b.txns) if (t.kind.equals("Recharge") && t.status.equals("Success") && t.number.equals(r.f("dthnumber").trim())) paid += t.amount;
                c.addProperty("Balance", String.format("%.2f", c.get("Balance").getAsDouble() + paid));
                return m("ERRORCODE", "0", "MESSAGE", "", "DATA", c);
            }
            return m("ERRORCODE", "1", "MESSAGE", "No customer found for this number and operator");
        });
        b.route("api/AppService/RechargeReport", r -> report(b, r));
        b.route("Api/App/webservice/RechargeReport", r -> report(b, r));
        b.route("Api/Mobile/RechargeHitCount", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            int[] n = new int[3];
            double[] a = new double[3];
            for (Txn t : b.txns) {
                if (!t.user.equals(u.id) || !t.kind.equals("Recharge")) continue;
                int i = t.status.equals("Success") ? 0 : t.status.equals("Failed") ? 1 : 2;
                n[i]++;
                a[i] += t.amount;
            }
            return m("ERROR", "0", "STATUSCODE", "1", "MESSAGE", "", "REPORT", List.of(m("SuccessCount", "" + n[0],
                    "FailedCount", "" + n[1], "ProcessingCount", "" + n[2], "SuccessAmount", String.format("%.2f", a[0]),
                    "FailedAmount", String.format("%.2f", a[1]), "ProcessingAmount", String.format("%.2f", a[2]))));
        });
    }

    /** The user's recharges, newest first, by number and date range when asked (M/d/yyyy or yyyy-M-d), paged when asked. */
    static Object report(Backend b, Req r) {
        User u = b.user(r);
        if (u == null) return Backend.expired();
        LocalDate from = day(r.f("Startdate")), to = day(r.f("Enddate"));
        String no = r.f("MobileNo").trim();
        List<Object> rows = new ArrayList<>();
        for (int i = b.txns.size() - 1; i >= 0; i--) {
            Txn t = b.txns.get(i);
            LocalDate d = LocalDate.parse(t.date.substring(0, 10), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            if (!t.user.equals(u.id) || !t.kind.equals("Recharge") || !no.isEmpty() && !t.number.equals(no)
                    || from != null && d.isBefore(from) || to != null && d.isAfter(to)) continue;
            rows.add(m("Date", t.date, "FullName", u.shop, "Amount", String.format("%.2f", t.amount), "Operator", t.operator,
                    "MobileNO", t.number, "Status", t.status, "RechargeID", t.id, "TxnId", t.id, "TranscationID", t.id,
                    "OrignalOperatorId", t.status.equals("Success") ? "OP" + t.id : "", "Medium", "App"));
        }
        int size = (int) r.num("PageSize"), page = Math.max(1, (int) r.num("PageNumber"));
        if (size > 0) rows = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return rows.isEmpty() ? m("ERROR", "0", "MESSAGE", "No Record Availble") : m("ERROR", "0", "MESSAGE", "", "REPORT", rows);
    }

    static LocalDate day(String s) {
        s = s.trim();
        return s.isEmpty() ? null : LocalDate.parse(s, DateTimeFormatter.ofPattern(s.contains("-") ? "yyyy-M-d" : "M/d/yyyy"));
    }

    static String[] series(JsonObject seed, String number) {
        JsonElement s = number.length() != 10 ? null : seed.getAsJsonObject("series").get(number.substring(0, 4));
        return s == null ? null : new String[]{s.getAsJsonArray().get(0).getAsString(), s.getAsJsonArray().get(1).getAsString()};
    }

    /** Session expiry for the screens that test STATUS before ERRORCODE. */
    static Map<String, Object> expired() {
        Map<String, Object> e = Backend.expired();
        e.put("STATUS", "0");
        return e;
    }
}
