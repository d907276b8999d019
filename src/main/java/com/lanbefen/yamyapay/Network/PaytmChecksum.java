package com.lanbefen.yamyapay.Network;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

// checksum of a request body: hex HMAC-SHA256 of the body keyed with the merchant key
public class PaytmChecksum {

    public static String generateSignature(String body, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return String.format("%064x", new BigInteger(1, mac.doFinal(body.getBytes(StandardCharsets.UTF_8))));
    }

    public boolean verifySignature(String body, String key, String checksum) throws Exception {
        return checksum != null && MessageDigest.isEqual(generateSignature(body, key).getBytes(StandardCharsets.UTF_8),
                checksum.getBytes(StandardCharsets.UTF_8));
    }
}
