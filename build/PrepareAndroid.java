// Build step run by exec-maven-plugin (generate-sources): Maven resolves the AARs but puts none on a
// class path, so this unpacks each AAR's classes into the output folders, copies its resources
// (rewritten where Debian's aapt v1 rejects newer forms), runs aapt to make R for the app and every
// library, and tells Robolectric where the resources are (com/android/tools/test_config.properties).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * main's steps must keep their order. Unpacking comes before aapt, since aapt reads the copied res
 * folders and needs each AAR's package. The properties file comes last and points at the
 * resources.ap_ that aapt writes.
 */
public class PrepareAndroid {
    /**
     * Passed to aapt as -I so resources can link against the framework's resources. It must exist
     * on the build machine.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base and args[1] the build output folder. Both are required.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<String> mainAars = readList(target.resolve("aar-main.txt"));
        List<String> testAars = readList(target.resolve("aar-test.txt"));
        // An AAR on both lists is handled once, as a main AAR. Its classes go to classes and its
        // resources into R.
        testAars.removeAll(mainAars);
        Path aarRes = target.resolve("aar-res");
        // The stamp joins the sorted lists with "--" between them, e.g. main [a.aar] and test
        // [b.aar] give "a.aar\n--\nb.aar". Moving an AAR from one list to the other therefore
        // changes the stamp.
        String stamp = String.join("\n", mainAars) + "\n--\n" + String.join("\n", testAars);
        Path stampFile = target.resolve("aar.stamp");
        List<String> packages = new ArrayList<>();
        // When the stamp matches, unpack only reads manifests. The classes and res copied by an
        // earlier run are reused.
        boolean fresh = !Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp);
        // Clears copied resources so those of a dropped AAR do not reach aapt.
        if (fresh) deleteTree(aarRes);
        for (String aar : mainAars) {
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            // packages stays index-aligned with mainAars and may hold null.
            packages.add(unpack(aar, target.resolve("classes"), aarRes.resolve(name), fresh));
        }
        for (String aar : testAars) {
            // A null resDir means test AARs add classes only, never resources.
            unpack(aar, target.resolve("test-classes"), null, fresh);
        }
        // Written only after every unpack returns. A run that throws keeps the old stamp and
        // unpacks again next time.
        Files.writeString(stampFile, stamp);

        Path gen = target.resolve("generated-sources/r");
        // Cleared each run so the R of a dropped package does not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R under package folders in -J. --auto-add-overlay lets later -S folders add
        // new resources, not only override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES, "-S", base.resolve("src/main/res").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        List<String> extra = new ArrayList<>();
        for (int i = 0; i < mainAars.size(); i++) {
            String name = Paths.get(mainAars.get(i)).getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name).resolve("res");
            // Skips nulls and duplicates. The package is added even when the AAR has no res
            // folder.
            if (packages.get(i) != null && !extra.contains(packages.get(i))) extra.add(packages.get(i));
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        }
        // Packages joined by ':', e.g. "a.b:c.d". Each gets its own R.
        if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Placed under test-classes so it is on the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.yc.gloryfitpro\n");
    }

    /**
     * A missing file gives an empty list. Sorting keeps the stamp independent of the listed order.
     */
    static List<String> readList(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) out.add(s.trim());
        }
        Collections.sort(out);
        return out;
    }

    /** Unpacks classes.jar and libs/*.jar into classes, res/ into resDir; returns the AAR's package. */
    static String unpack(String aar, Path classes, Path resDir, boolean fresh) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Manifests are read even when not fresh, so the package is known on every run.
                if (n.equals("AndroidManifest.xml")) {
                    // The first package="..." in the raw text wins. No match leaves pkg null.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes()));
                    if (m.find()) pkg = m.group(1);
                } else if (!fresh) {
                    continue;
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zip.getInputStream(e), classes);
                } else if (resDir != null && n.startsWith("res/") && !e.isDirectory()) {
                    Path out = resDir.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only .xml files are rewritten. Other resources are copied byte for byte.
                    if (n.endsWith(".xml")) data = rewrite(n, new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(out, data);
                }
            }
        }
        return pkg;
    }

    static void unzipJar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Keeps only .class files outside META-INF. REPLACE_EXISTING lets a later jar
            // overwrite a class of the same name.
            if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The newer resource forms that aapt v1 rejects, written in the old forms. */
    static String rewrite(String name, String xml) {
        // e.g. <id name="x"/> becomes <item type="id" name="x"/>.
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("(?s)<macro\\b.*?</macro>", "");
            Matcher m = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // Drops format from android: attrs whichever order the two attributes come in.
                String block = m.group().replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // seen is per styleable, so the first attr of each name is kept and later repeats
                // in that block are dropped.
                Set<String> seen = new HashSet<>();
                Matcher a = Pattern.compile("(?s)<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)\\s*").matcher(block);
                StringBuilder kept = new StringBuilder();
                while (a.find()) a.appendReplacement(kept, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
                a.appendTail(kept);
                // quoteReplacement keeps any $ or \ in the block literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(kept.toString()));
            }
            m.appendTail(sb);
            xml = sb.toString();
        } else if (name.startsWith("res/layout")) {
            // e.g. "@id/title" becomes "@+id/title", so an id that is only referenced gets
            // created.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order deletes children before their folders. Failed deletions are ignored.
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
