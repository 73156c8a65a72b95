package live.dimo.iDimo.common.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;

import org.junit.Test;

/** The body encryption of StartSetting.encryptUrl requests and the response signature check. */
public class RequestEncryptionTest {

    @Test
    public void crossDataWrapsTheAesKeyWithRsaAndEncryptsTheBody() {
        Map<String, String> map = ACrossHelper.INSTANCE.crossData("{\"userId\":42}");
        // the AES key, RSA-encrypted with the app's 1024-bit public key: one 128-byte block
        assertEquals(128, Base64.getDecoder().decode(map.get("key")).length);
        byte[] body = Base64.getDecoder().decode(map.get("data"));
        assertEquals(16, body.length); // 12 bytes of JSON in one AES-CBC block
        assertEquals("", ACrossHelper.INSTANCE.crossData(null).get("data"));
    }

    @Test
    public void verifyRejectsASignatureFromAnotherKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(generator.generateKeyPair().getPrivate());
        String data = Base64.getEncoder().encodeToString("{\"code\":\"0000\"}".getBytes());
        signature.update(data.getBytes());
        String sign = Base64.getEncoder().encodeToString(signature.sign());
        assertFalse(RSAUtil.verify(data, sign));
        assertTrue(ACrossHelper.INSTANCE.randomString(12).matches("[a-zA-Z0-9]{12}"));
    }
}
