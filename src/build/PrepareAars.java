// Build step: jetifies every AAR that is not AndroidX (SmartRefreshLayout still targets
// android.support), then unpacks each AAR into its own folder for aapt and the classpath.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Runs as a command-line step: args[0] names the folder of AAR files, and args[1] names the folder
 * that receives one unpacked folder per AAR.
 */
public class PrepareAars {
    public static void main(String[] args) throws Exception {
        File aarDir = new File(args[0]);
        File outDir = new File(args[1]);
        // One processor, built from the default jetifier config, is reused for every AAR in the
        // loop.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        File[] aars = aarDir.listFiles((dir, name) -> name.endsWith(".aar"));
        // listFiles returns null when args[0] is not a readable folder, and the program then ends
        // without doing anything.
        if (aars == null) {
            return;
        }
        for (File aar : aars) {
            // Names that start with androidx. are left as they are. Any other AAR is written to a
            // sibling file with .jetified appended, such as foo.aar.jetified, which then replaces
            // the original, so the unpacking below reads the converted archive.
            if (!aar.getName().startsWith("androidx.")) {
                File jetified = new File(aar.getPath() + ".jetified");
                processor.transform2(Collections.singleton(new FileMapping(aar, jetified)), false, true);
                // If no output file was written, the original AAR is kept and unpacked unchanged.
                if (jetified.exists()) {
                    Files.move(jetified.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Drops the four-character .aar suffix that the listing filter guarantees, so lib.aar
            // unpacks into outDir/lib.
            Path target = new File(outDir, aar.getName().substring(0, aar.getName().length() - 4)).toPath();
            try (ZipFile zip = new ZipFile(aar)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    Path path = target.resolve(entry.getName()).normalize();
                    // Entries whose normalized path leaves the target folder, such as ../x, are
                    // skipped, and so are directory entries. Folders are created from each file's
                    // parent instead.
                    if (!path.startsWith(target) || entry.isDirectory()) {
                        continue;
                    }
                    Files.createDirectories(path.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, path, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
