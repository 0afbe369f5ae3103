/*
 * Sends one analytics event through HoneyCombLogger to a locally started server, checks the
 * success result, then reads the request body the server recorded and decrypts it with AES/GCM to
 * prove that the event travels encrypted under a key taken from the app id. The server is stopped
 * in a finally block, so a failed assertion does not leave it running.
 */
package com.alvarel.caterpillar.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import backend.BackendServer;
import com.google.common.io.BaseEncoding;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app does not call the analytics client, so it runs under a plain Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HoneyCombLoggerTest {

    @Test
    public void anEventIsSentEncryptedWithTheAppIdsKey() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            // BASE_URL is static, so this value stays set for any later test that runs in the same
            // process.
            HoneyCombClient.BASE_URL = server.sdkUrl("analytics");
            HoneyCombLogger logger = new HoneyCombLogger("app-7", new DeviceLog(15f, "ad-1", "Pixel", "android"),
                    new HoneyCombClient().getHoneyCombService());
            Bundle params = new Bundle();
            params.putString("screen_class", "MainActivity");
            // runBlocking lets Java call the suspending send by passing the continuation through;
            // the test thread blocks until send returns on the IO dispatcher.
            ApiResult result = BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, continuation) -> logger.send("activity_created", params, continuation));
            assertEquals(new ApiResult.Success("activity_created"), result);

            // Takes the first body recorded at /analytics/events; it is JSON whose iv and data
            // fields are lowercase hex.
            JsonObject sent = JsonParser.parseString(server.sdkReceived("/analytics/events").get(0)).getAsJsonObject();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The key is the 16-byte MD5 digest of "app-7" in UTF-8, which makes an AES-128 key;
            // the GCM tag is 128 bits.
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(MessageDigest.getInstance("MD5").digest("app-7".getBytes(StandardCharsets.UTF_8)), "AES"),
                    new GCMParameterSpec(128, BaseEncoding.base16().lowerCase().decode(sent.get("iv").getAsString())));
            // doFinal also checks the GCM tag, so a wrong key or altered data throws here and
            // fails the test before any assertion.
            String event = new String(cipher.doFinal(BaseEncoding.base16().lowerCase().decode(sent.get("data").getAsString())), StandardCharsets.UTF_8);
            // Substring checks ignore field order and extra fields; the decrypted text is passed
            // as the message so that a failure shows it.
            assertTrue(event, event.contains("\"event\":\"activity_created\"") && event.contains("\"screen_class\":\"MainActivity\"")
                    && event.contains("\"advid\":\"ad-1\""));
        } finally {
            server.stop();
        }
    }
}
