/* Backend stand-in (see Backend.java): bill payments: mandatory fields, bill fetch, pay (operators and circles: Recharge.java). */
package backend;

import backend.Backend.Req;
import backend.Backend.Txn;
import backend.Backend.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;

class Bills {

    static void register(Backend b) {
        JsonObject seed = b.area("bills");
        Map<String, JsonObject> ops = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("operators")) ops.put(s(e, "opcodenew"), e.getAsJsonObject());
        // Amounts due, by operator code and consumer number: paying lowers them.
        Map<String, JsonObject> accounts = new HashMap<>();
        Map<String, Double> due = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            String k = s(e, "op") + "/" + s(e, "num").toUpperCase();
            accounts.put(k, e.getAsJsonObject());
            due.put(k, e.getAsJsonObject().get("due").getAsDouble());
        }

        b.route("Api/Mobile/GetMandatoryFields", r -> {
            if (b.user(r) == null) return Backend.expired();
            List<Object> rows = new ArrayList<>();
            JsonObject o = ops.get(r.f("OPID"));
            if (o != null) for (JsonElement f : o.getAsJsonArray("fields"))
                rows.add(m("OpId", r.f("OPID"), "ColumnName", f.getAsJsonArray().get(0).getAsString(), "IsMandatory", "1",
                        "IsNum", "0", "PlaceHolderText", f.getAsJsonArray().get(1).getAsString()));
            // An id that names no bill operator (the screens also send a circle id) has no field list.
            return m("Error", "0", "Status", rows.isEmpty() ? "0" : "1", "MESSAGE", rows.isEmpty() ? "No fields for this operator" : "", "DATA", rows);
        });

        b.route("api/AppService/BillFetch", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            String refused = check(r, ops, accounts);
            if (refused == null && due.get(key(r)) <= 0) refused = "No amount due for " + r.f("num");
            if (refused != null) return m("ERRORCODE", "1", "MESSAGE", refused);
            JsonObject a = accounts.get(key(r));
            return m("ERRORCODE", "0", "MESSAGE", "Bill fetched", "DATA", m("Customer", s(a, "customer"), "Bill_No", s(a, "billNo"),
                    "BillDate", s(a, "billDate"), "DueDate", s(a, "dueDate"), "Amount", String.format("%.2f", due.get(key(r))),
                    "BillPeriod", s(a, "period"), "Message", "Bill of " + s(ops.get(r.f("op")), "operatorname")));
        });

        b.route("api/AppService/BillPay", r -> {
            User u = b.user(r);
            if (u == null) return Backend.expired();
            String refused = check(r, ops, accounts);
            double amt = r.num("amt");
            if (refused == null && amt <= 0) refused = "Please enter a valid amount";
            if (refused == null && amt > u.bill)
                refused = String.format("Insufficient bill wallet balance: Rs %.2f available, Rs %.2f needed", u.bill, amt);
            if (refused != null) return m("ERRORCODE", "1", "STATUS", "3", "MESSAGE", refused);
            String opname = s(ops.get(r.f("op")), "operatorname");
            Txn t = b.record(u, "Bill", r.f("num"), opname, amt, "Success");
            t.opening = u.bill;
            u.bill -= amt - b.commission(opname, amt);
            t.closing = u.bill;
            t.note = s(accounts.get(key(r)), "customer");
            due.put(key(r), Math.max(0, due.get(key(r)) - amt));
            return m("ERRORCODE", "0", "STATUS", "1", "MESSAGE",
                    String.format("Bill payment success: Rs %.2f paid to %s for %s, Txn ID %s", amt, opname, r.f("num"), t.id));
        });
    }

    /** Why the biller refuses this consumer (unknown operator, a required field missing, unknown account), or null. */
    static String check(Req r, Map<String, JsonObject> ops, Map<String, JsonObject> accounts) {
        JsonObject o = ops.get(r.f("op"));
        if (o == null) return "Invalid operator";
        String label = "";
        for (JsonElement f : o.getAsJsonArray("fields")) {
            String col = f.getAsJsonArray().get(0).getAsString(), name = f.getAsJsonArray().get(1).getAsString();
            String sent = r.f(col.equals("Number") ? "num" : col.equals("Account") ? "acno" : col.equals("Auth3") ? "acoth" : "amt");
            if (col.equals("Number")) label = name;
            if (sent.trim().isEmpty()) return "Please enter " + name;
        }
        JsonObject a = accounts.get(key(r));
        if (a == null || (a.has("acno") && !s(a, "acno").equals(r.f("acno"))) || (a.has("acoth") && !s(a, "acoth").equalsIgnoreCase(r.f("acoth"))))
            return "No bill found for " + label + " " + r.f("num");
        return null;
    }

    static String key(Req r) {
        return r.f("op") + "/" + r.f("num").trim().toUpperCase();
    }

    static String s(JsonElement e, String name) {
        JsonElement v = e.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
