/*
 * Runs the plug-in end to end on the stub server: removes the saved config, feeds scripted lines
 * on standard input, starts four players with their permissions and compares all captured output
 * with one expected transcript.
 */
package ro.dalsalin.chatmentioner;

import java.io.*;
import java.nio.file.*;

public class ChatMentionerPluginTest {
    @org.junit.Test
    public void runsEveryJobThroughTheServer() throws Exception {
        Path config = Paths.get("plugins/ChatMentioner/config.yml");
        // Removed so that saveDefaultConfig copies a fresh default when onEnable runs.
        Files.deleteIfExists(config);
        // Input is read after onEnable: the config changes before the reload.
        System.setIn(new SequenceInputStream(new InputStream() {
            // Returning -1 ends this stream after one read, so the scripted lines follow, and the
            // last "@bo" stays plain once a reload reads this file.
            public int read() throws IOException { Files.writeString(config, "enabled: false"); return -1; }
        }, new ByteArrayInputStream(("Al: @bob @al\nCy: @al\nBo: /chatmentioner\nBo: /chatmentioner reload\n"
                + "Al: /chatmentioner x\nAl: /chatmentioner reload\nAl: @bo\n").getBytes())));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        org.bukkit.Bukkit.main(new String[] {"Al=chatmentioner.admin", "Bo", "Cy=chatmentioner.bypass", "Bob"});
        String prefix = "&6[ChatMentioner] ";
        org.junit.Assert.assertEquals(("[sound to Bob] ENTITY_EXPERIENCE_ORB_PICKUP 1.0 1.0\n<Al> &e@Bob&r @al\n<Cy> @al\n[to Bo] "
                + prefix + "&fEnabled: &etrue\n[to Bo] &cNo permission.\n[to Al] " + prefix
                + "&eUsage: /chatmentioner status | /chatmentioner reload\n[to Al] " + prefix + "&aConfig reloaded.\n<Al> @bo\n")
                .replace('&', '\u00a7'), out.toString("UTF-8"));
    }
}
