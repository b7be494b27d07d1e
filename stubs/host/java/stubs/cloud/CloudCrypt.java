package stubs.cloud;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the cloud's side of the API encryption: AES-256-CBC of Base64 texts with the key
 * and vector of the app's string resources PREFIXpassword and PREFIXvector (the prefix
 * config_syr_string_connect_csapi_crypt_ or, for the bonus API, briterex_string_csapi_crypt_; read
 * from src/main/res/values/strings.xml).
 */
public final class CloudCrypt {

    private final byte[] key;
    private final byte[] iv;

    CloudCrypt(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    /**
     * @param strings the app's strings.xml
     */
    static CloudCrypt fromResources(File strings, String prefix) throws Exception {
        final NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(strings).getElementsByTagName("string");
        String key = null;
        String iv = null;
        for (int i = 0; i < list.getLength(); i++) {
            final Element item = (Element) list.item(i);
            if ((prefix + "password").equals(item.getAttribute("name")))
                key = item.getTextContent().trim();
            else if ((prefix + "vector").equals(item.getAttribute("name")))
                iv = item.getTextContent().trim();
        }
        return new CloudCrypt(Base64.getDecoder().decode(key), Base64.getDecoder().decode(iv));
    }

    /**
     * Decrypts a Base64 text. The padding may be PKCS7 or zero bytes: both are removed.
     */
    public String decrypt(String base64) throws Exception {
        final Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        final byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
        int length = plain.length;
        final int pad = length > 0 ? plain[length - 1] & 0xff : 0;
        if (pad >= 1 && pad <= 16 && pad <= length && allEqual(plain, length - pad, length, pad)) {
            length -= pad;
        } else {
            while (length > 0 && plain[length - 1] == 0)
                length--;
        }
        return new String(Arrays.copyOf(plain, length), StandardCharsets.UTF_8);
    }

    /**
     * Encrypts a text to Base64 (PKCS7 padding, as the app decrypts values).
     */
    public String encrypt(String text) throws Exception {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static boolean allEqual(byte[] data, int from, int to, int value) {
        for (int i = from; i < to; i++) {
            if ((data[i] & 0xff) != value)
                return false;
        }
        return true;
    }
}
