/*
 * Prepares an Android module for a plain JVM build by unpacking its AARs and running aapt1 once.
 * main goes through the sorted AARs under target/aars/main and passes each one to extractClasses
 * for its jars and to extractRes for its resources and assets. The package that extractRes returns
 * decides whether that AAR's res folder and package are passed to aapt. Test AARs only have their
 * classes unpacked. Jar extraction is skipped for an AAR once its stamp exists, while resources
 * and assets are copied again on every run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom in generate-sources (java PrepareAndroid.java basedir target framework-res.apk).
 * 1. Puts each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes).
 * 2. Copies each AAR's res/ with the rewrites aapt1 needs, and its assets.
 *    AARs still built on the support library (JETIFY) get their class references moved to AndroidX.
 * 3. Runs aapt over src/main/res, stubs/res and the AARs' res: R for the app and every library package
 *    (build/extra-packages.txt adds packages of stand-ins) and target/resources.ap_ for Robolectric.
 */
public class PrepareAndroid {
    /**
     * Both are set at the start of main, and extractClasses reads target to place its stamps, so
     * no helper may run before main sets them.
     */
    static Path base, target;

    /** AARs (by file name prefix) whose classes still name support-library classes, and the AndroidX names. */
    static final List<String> JETIFY = List.of("refresh-");
    /**
     * The pairs are applied in order, so a full class name must come before a shorter prefix that
     * also matches it: android/support/v4/view/ViewPager is sent to
     * androidx/viewpager/widget/ViewPager by its own pair before the android/support/v4/view/ pair
     * can turn it into androidx/core/view/ViewPager.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path mainAars = target.resolve("aars/main"), testAars = target.resolve("aars/test");
        // A test AAR with the same file name as a main AAR is skipped below, so its classes are
        // not unpacked a second time.
        Set<String> mainNames = new TreeSet<>();
        Path resRoot = target.resolve("aar-res"), assets = target.resolve("assets");
        // Kept sorted and without duplicates, so a package shared by several AARs is added once
        // and the joined --extra-packages argument is the same on every run.
        Set<String> packages = new TreeSet<>();
        List<String> resDirs = new ArrayList<>();
        for (Path aar : list(mainAars)) {
            mainNames.add(aar.getFileName().toString());
            extractClasses(aar, target.resolve("classes"));
            // A null package means the AAR had no R.txt or an empty one; in that case neither its
            // package nor its res folder reaches aapt, although its files were copied.
            String pkg = extractRes(aar, resRoot.resolve(strip(aar)), assets);
            if (pkg != null) {
                packages.add(pkg);
                if (Files.isDirectory(resRoot.resolve(strip(aar)).resolve("res"))) resDirs.add(resRoot.resolve(strip(aar)).resolve("res").toString());
            }
        }
        for (Path aar : list(testAars)) {
            if (!mainNames.contains(aar.getFileName().toString())) extractClasses(aar, target.resolve("test-classes"));
        }
        Path extra = base.resolve("build/extra-packages.txt");
        if (Files.exists(extra)) {
            // Blank lines and lines starting with # are skipped; every other line is trimmed and
            // added.
            for (String l : Files.readAllLines(extra)) if (!l.isBlank() && !l.startsWith("#")) packages.add(l.trim());
        }
        // The app package is never passed as an extra package, even when an AAR or the text file
        // lists it.
        packages.remove("live.dimo.iDimo");
        // These are copied after every AAR's assets, so a file here replaces an AAR asset with the
        // same relative path.
        copyTree(base.resolve("src/main/assets"), assets);

        // -m writes R.java into package-named folders under the -J folder; --auto-add-overlay lets
        // later -S folders add resources that earlier folders lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes));
        // The order is src/main/res, then stubs/res, then the AAR res folders in sorted AAR order;
        // when a resource appears in several folders, aapt1 uses the leftmost one.
        for (Path s : List.of(base.resolve("src/main/res"), base.resolve("stubs/res"))) {
            if (Files.isDirectory(s)) { cmd.add("-S"); cmd.add(s.toString()); }
        }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // Created even when no file was copied, so -A always names an existing folder.
        Files.createDirectories(assets);
        Path rOut = target.resolve("generated-sources/r");
        // Cleared first so that R files of packages no longer listed do not stay among the
        // sources.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        cmd.addAll(List.of("-A", assets.toString(), "-J", rOut.toString(),
                "--extra-packages", String.join(":", packages), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build console, and a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    static String strip(Path aar) {
        return aar.getFileName().toString().replaceAll("\\.aar$", "");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) {
            // Sorting keeps the AAR order fixed, which fixes the -S order and which AAR's asset
            // wins a name clash.
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /** classes.jar and libs/*.jar of the AAR, unpacked into out; a stamp per AAR skips it next time. */
    static void extractClasses(Path aar, Path out) throws IOException {
        // For example classes-foo.aar or test-classes-foo.aar under aar-stamps; only the existence
        // of the stamp is checked.
        Path stamp = target.resolve("aar-stamps").resolve(out.getFileName() + "-" + aar.getFileName());
        if (Files.exists(stamp)) return;
        boolean jetify = JETIFY.stream().anyMatch(aar.getFileName().toString()::startsWith);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zip.getInputStream(e), out, jetify);
                }
            }
        }
        // The stamp is written only after every jar has been unpacked, so if extraction throws,
        // the next run tries that AAR again.
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, "");
    }

    static void unzipJar(InputStream in, Path out, boolean jetify) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips folders, native code (under jni/ or ending in .so) and signature files ending
            // in .SF under META-INF/; && binds tighter than ||, so the last two tests form one
            // condition.
            if (e.isDirectory() || n.startsWith("jni/") || n.endsWith(".so") || n.startsWith("META-INF/") && n.endsWith(".SF")) continue;
            Path f = out.resolve(n).normalize();
            // An entry whose normalized path leaves out, such as one starting with ../, is not
            // written.
            if (!f.startsWith(out)) continue;
            Files.createDirectories(f.getParent());
            byte[] data = z.readAllBytes();
            Files.write(f, jetify && n.endsWith(".class") ? jetify(data) : data);
        }
    }

    /** Rewrites the support-library names in a class file's UTF8 constants (class names and descriptors). */
    static byte[] jetify(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Constant pool indexes start at 1, so the count is one more than the number of slots; the
        // rewrite never changes the count.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // Tag 1 is a UTF8 constant, stored in modified UTF-8 with a two-byte length,
                    // which readUTF and writeUTF also use. Every such constant is rewritten,
                    // string literals included; for example, Landroid/support/v4/app/Fragment;
                    // becomes Landroidx/fragment/app/Fragment;.
                    String v = in.readUTF();
                    for (String[] m : SUPPORT_TO_ANDROIDX) v = v.replace(m[0], m[1]);
                    out.writeUTF(v);
                }
                // Long and double constants take two pool slots, so the index also skips the next
                // slot.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // The length of an unknown tag is unknown, so the rest of the pool could not be
                // read.
                default -> throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, and those indexes are unchanged,
        // so the rest of the class is copied byte for byte.
        in.transferTo(out);
        return buf.toByteArray();
    }

    /** Copies res/ (rewritten for aapt1) and assets/; returns the AAR's package when its R.txt is not empty. */
    static String extractRes(Path aar, Path out, Path assets) throws IOException {
        String pkg = null;
        boolean hasR = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    // The first package="..." in the manifest text is taken; a manifest without
                    // one leaves the package null.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes()));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    hasR = zip.getInputStream(e).readAllBytes().length > 0;
                } else if (n.startsWith("res/")) {
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // XML files are decoded as UTF-8 and rewritten; other resources, such as
                    // images, are copied unchanged.
                    if (n.endsWith(".xml")) data = rewrite(n, new String(data, "UTF-8")).getBytes("UTF-8");
                    write(out.resolve(n), data);
                } else if (n.startsWith("assets/")) {
                    // Removes the seven characters of assets/, so assets/fonts/a.ttf is written to
                    // fonts/a.ttf; an AAR handled later overwrites the same path.
                    write(assets.resolve(n.substring(7)), zip.getInputStream(e).readAllBytes());
                }
            }
        }
        // res and assets are already on disk at this point, so they stay even when null is
        // returned.
        return hasR ? pkg : null;
    }

    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // DOTALL and the lazy .*? capture each styleable body, line breaks included, up to its
            // own closing tag.
            Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // Removes format from attrs named android:, whichever side of name it is on, so
                // <attr format="color" name="android:textColor"/> becomes <attr
                // name="android:textColor"/>; other attrs keep their format.
                String body = m.group(2).replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // quoteReplacement stops any $ or \ in the body from being read as a group
                // reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
            }
            m.appendTail(sb);
            xml = sb.toString();
        } else {
            // Matches values folders and every qualified variant, such as values-v21; in all other
            // XML, each "@id/ reference becomes "@+id/, which declares the id there.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void write(Path f, byte[] data) throws IOException {
        Files.createDirectories(f.getParent());
        Files.write(f, data);
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (var s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) write(to.resolve(from.relativize(f).toString()), Files.readAllBytes(f));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // Reverse order puts each child path before its parent folder, so every folder is
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
