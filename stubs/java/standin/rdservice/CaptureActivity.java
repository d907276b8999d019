// Stand-in for a fingerprint device's RD service (Aadhaar registered-device service, a device: not rebuilt). It answers
// the capture intent (action "in.gov.uidai.rdservice.fp.CAPTURE", extra PID_OPTIONS) as an RD service does: RESULT_OK
// with PID_DATA, a <PidData> block computed from the options (finger count, format, PID version). Its PID block is
// plain base64, not encrypted. Options that cannot be read answer errCode "710" and a PID version other than 2.0
// answers "720" (this stand-in's own codes).
package standin.rdservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String options = getIntent().getStringExtra("PID_OPTIONS");
        int fCount = parse(attr(options, "fCount"));
        String pidVer = attr(options, "pidVer"), format = attr(options, "format");
        String pid;
        if (options == null || !options.contains("<PidOptions") || fCount < 1 || fCount > 10) {
            pid = error("710", "Invalid PID options");
        } else if (!"2.0".equals(pidVer)) {
            pid = error("720", "Unsupported PID version " + pidVer);
        } else {
            String ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
            StringBuilder bios = new StringBuilder();
            for (int i = 0; i < fCount; i++)
                bios.append("<Bio type=\"FMR\" posh=\"").append(or(attr(options, "posh"), "UNKNOWN")).append("\">")
                        .append(b64(sha(options + ts + i))).append("</Bio>");
            String block = "<Pid ts=\"" + ts + "\" ver=\"" + pidVer + "\"><Bios>" + bios + "</Bios></Pid>";
            pid = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fCount + "\" fType=\""
                    + or(attr(options, "fType"), "2") + "\" nmPoints=\"" + (28 + block.length() % 20) + "\" qScore=\""
                    + (60 + block.length() % 40) + "\"/>"
                    + "<DeviceInfo dpId=\"STANDIN.RD\" rdsId=\"STANDIN.RD.001\" rdsVer=\"1.0.0\" mi=\"STANDIN-FP\" mc=\""
                    + b64(sha("device-certificate")) + "\" dc=\"standin-device-0001\"/>"
                    + "<Skey ci=\"" + ts.substring(0, 10).replace("-", "") + "\">" + b64(sha(ts)) + "</Skey>"
                    + "<Hmac>" + b64(sha(block)) + "</Hmac>"
                    + "<Data type=\"" + ("1".equals(format) ? "P" : "X") + "\">"
                    + b64(block.getBytes(StandardCharsets.UTF_8)) + "</Data></PidData>";
        }
        setResult(RESULT_OK, new Intent().putExtra("PID_DATA", pid));
        finish();
    }

    static String error(String code, String info) {
        return "<PidData><Resp errCode=\"" + code + "\" errInfo=\"" + info + "\" fCount=\"0\" nmPoints=\"0\" qScore=\"0\"/></PidData>";
    }

    static String attr(String xml, String name) {
        if (xml == null) return null;
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String or(String s, String other) {
        return s == null ? other : s;
    }

    static byte[] sha(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
