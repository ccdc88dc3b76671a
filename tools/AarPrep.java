/*
 * Unzips the main and test .aar archives, copies their jar contents into class directories, and
 * rewrites each library's res tree. It then compiles library and app resources with aapt2, links
 * them into one resource package with R.java and R.txt, and writes an R class per library package
 * filled with the app's final values. main runs these steps in a fixed order: explode feeds
 * extractJars and fixRes, each compile result is appended to the link command, and link must
 * finish before its R.txt is read. All steps share the static argument map, and fixRes relies on
 * extractInline, expand and replace to rewrite XML.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns the .aar files that maven-dependency-plugin copied (copy-dependencies) into things a plain Maven build can use:
 *  0. unzip each .aar into work/aar/{main,test}/NAME/
 *  1. classes.jar (and libs/*.jar) of each main AAR -> classes=DIR, of each test AAR -> testClasses=DIR
 *  2. each AAR's res/ copied and rewritten so that Debian's aapt2 (2.19) accepts it
 *  3. aapt2 compile + link: library res, then app res, as overlays -> resources.ap_ + app R.java + R.txt
 *     (and the same R.java in each package of extraPackages=, comma-separated)
 *  4. one R.java per library package, holding only the symbols of that library's R.txt, values from the app's R.txt
 * Usage: java AarPrep.java key=value ...
 */
public class AarPrep {
    /**
     * Filled once by main from key=value arguments; the value is everything after the first '=',
     * so "res=a=b" maps "res" to "a=b".
     */
    static Map<String, String> a = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path aars = Paths.get(a.get("aars")), testAars = Paths.get(a.get("testAars"));
        Path classes = Paths.get(a.get("classes")), testClasses = Paths.get(a.get("testClasses"));
        Path work = Paths.get(a.get("work")), gen = Paths.get(a.get("gen"));
        long t0 = System.currentTimeMillis();

        // libs is sorted by file name, and this order sets both the jar copy order (a later jar
        // overwrites a class of the same path) and the -R overlay order in the link.
        List<Path> libs = explode(aars, work.resolve("aar/main"));
        for (Path lib : libs) extractJars(lib, classes);
        for (Path lib : explode(testAars, work.resolve("aar/test"))) extractJars(lib, testClasses);

        // 2. rewrite res; 3. aapt2 compile each res folder, link them (libraries first, the app last, as overlays).
        // aapt2, not aapt v1: v1 insists that attr be type 1, and the app's pinned ids (R.java) have it at 3.
        Path fixedRoot = work.resolve("aar-res"), flat = work.resolve("flat");
        // Both trees are cleared so files left by an earlier run are neither compiled nor linked.
        deleteTree(fixedRoot);
        deleteTree(flat);
        Files.createDirectories(flat);
        String aapt2 = a.getOrDefault("aapt2", "aapt2");
        // Base link command; -R, -A and --extra-packages arguments are appended below, and
        // --auto-add-overlay lets an overlay add resources that no earlier -R defined.
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "--auto-add-overlay",
            "--manifest", a.get("manifest"), "-I", a.get("androidJar"),
            "-o", work.resolve("resources.ap_").toString(),
            "--java", gen.toString(), "--output-text-symbols", work.resolve("R.txt").toString()));
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            // A library with no res folder, or an empty one, adds no overlay.
            if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
            Path out = fixedRoot.resolve(lib.getFileName());
            fixRes(res, out);
            // Each library compiles to its own flat zip named after its folder, e.g.
            // flat/foo-1.0.zip; because -R order is overlay order, a later library overrides an
            // earlier one.
            cmd.add("-R"); cmd.add(compile(aapt2, out, flat.resolve(lib.getFileName() + ".zip")).toString());
        }
        String[] appRes = a.get("res").split(",");
        // App folders are compiled after all libraries, as app0.zip, app1.zip and so on, so app
        // resources override library ones and a later app folder overrides an earlier one.
        for (int i = 0; i < appRes.length; i++) {
            cmd.add("-R"); cmd.add(compile(aapt2, Paths.get(appRes[i]), flat.resolve("app" + i + ".zip")).toString());
        }
        // Assets are passed only when the key is given and names an existing directory.
        if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
        // modules of the app that use their own R (same resources, other package): extraPackages=a.b,c.d
        for (String pkg : a.getOrDefault("extraPackages", "").split(",")) {
            if (!pkg.isBlank()) { cmd.add("--extra-packages"); cmd.add(pkg.trim()); }
        }
        // gen is emptied before the link so it holds only sources written by this run.
        deleteTree(gen);
        Files.createDirectories(gen);
        run(cmd);

        // 4. library R classes from their R.txt
        Map<String, String> appSymbols = new LinkedHashMap<>();   // "type name" -> full R.txt line
        // Each R.txt line is "int type name value" or "int[] styleable Name { ... }"; the split
        // limit of 4 keeps the array value whole. For example, "int attr colorPrimary 0x7f040001"
        // is stored under "attr colorPrimary".
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) appSymbols.put(f[1] + " " + f[2], line);
        }
        String appPkg = packageOf(Paths.get(a.get("manifest")));
        // Seeding with the app package skips any library sharing it, since link already wrote that
        // R.java; among libraries with the same package only the first in sorted order gets an R
        // class.
        Set<String> done = new HashSet<>(List.of(appPkg));
        int missing = 0;
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            // Libraries without an R.txt, or with an empty one, get no R class.
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
            if (!done.add(pkg)) continue;
            // TreeMap keeps the nested R classes sorted by type name.
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String app = appSymbols.get(f[1] + " " + f[2]);
                // A library symbol absent from the app's R.txt is counted and left out of that
                // library's R class.
                if (app == null) { missing++; continue; }
                byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(app);
            }
            writeR(gen, pkg, byType);
        }
        // One is subtracted because done also holds the app package.
        System.out.println("[AarPrep] " + libs.size() + " AARs, " + (done.size() - 1) + " library R classes"
            + (missing > 0 ? ", " + missing + " library symbols not in the app's R.txt (skipped)" : "")
            + ", " + (System.currentTimeMillis() - t0) + " ms");
    }

    /**
     * aapt2 compile --dir writes the whole folder as one zip of flat files at out, which the
     * caller passes to link as an -R argument.
     */
    static Path compile(String aapt2, Path res, Path out) throws Exception {
        run(List.of(aapt2, "compile", "--dir", res.toString(), "-o", out.toString()));
        return out;
    }

    static void run(List<String> cmd) throws Exception {
        Process p;
        // inheritIO sends aapt2's output to this console; a start failure, such as a missing
        // binary, is rethrown with an install hint.
        try { p = new ProcessBuilder(cmd).inheritIO().start(); }
        catch (IOException e) { throw new IOException("cannot run aapt2: install Debian's package with 'apt-get install -y aapt'", e); }
        // A nonzero exit stops the run and reports the full command line.
        if (p.waitFor() != 0) throw new RuntimeException("aapt2 failed: " + String.join(" ", cmd));
    }

    /**
     * Emits the app's own R.txt lines as Java fields, so library code sees the final linked ids.
     * For example, "int id title 0x7f0a0042" becomes "public static final int title =
     * 0x7f0a0042;", and an int[] line keeps its "{ ... }" text as the array initializer.
     */
    static void writeR(Path gen, String pkg, Map<String, List<String>> byType) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String line : e.getValue()) {
                String[] f = line.split(" ", 4);     // int[] styleable Name { 0x.., 0x.. }  |  int attr name 0x7f..
                if (f[0].equals("int[]")) sb.append("    public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
                else sb.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The output path mirrors the package, e.g. a.b becomes gen/a/b/R.java.
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), sb.toString());
    }

    static String packageOf(Path manifest) throws IOException {
        // Searches the raw manifest text for the first package="..." attribute; if none is found,
        // an IOException is thrown.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static void extractJars(Path lib, Path dest) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
        Path l = lib.resolve("libs");
        if (Files.isDirectory(l)) try (Stream<Path> s = Files.list(l)) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars) {
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
                    Path out = dest.resolve(e.getName()).normalize();
                    if (!out.startsWith(dest.normalize())) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Matches a -v30 to -v99 qualifier; "values-v31" matches, while "values-v21" and a three-digit
     * "-v300" do not, because of the word boundary.
     */
    static final Pattern NEWER_API = Pattern.compile("-v(3\\d|[4-9]\\d)\\b");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * An attr either closes itself or carries a body up to its end tag; group 1 is its name.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\s+name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * Matches an android: attr carrying a format in either attribute order, so the format can be
     * dropped.
     */
    static final Pattern ATTR_FMT = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")");
    static final Pattern ID_REF = Pattern.compile("(?:\"|>\\s*)@\\+?id/([\\w.]+)");
    /**
     * Matches an id item declaration in either attribute order; only one of the two groups is set.
     */
    static final Pattern ID_DECL = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([\\w.]+)\"|name=\"([\\w.]+)\"\\s+type=\"id\")");

    /** Copy an AAR's res dir, rewriting what aapt2 accepts and aapt (v1) does not. */
    static void fixRes(Path src, Path dst) throws Exception {
        // XML files are collected from the copy, so every rewrite below works on dst and never
        // touches src.
        List<Path> xml = new ArrayList<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path rel = src.relativize(f);
                // resources for API 30+ need a newer framework than the one aapt links against (API 29)
                if (rel.getNameCount() > 0 && NEWER_API.matcher(rel.getName(0).toString()).find()) continue;
                Path o = dst.resolve(rel.toString());
                if (Files.isDirectory(f)) { Files.createDirectories(o); continue; }
                Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
                if (f.toString().endsWith(".xml")) xml.add(o);
            }
        }
        // Macros from all files are collected before any rewriting, so one file may use a macro
        // defined in another; if a name repeats, the file read last wins.
        Map<String, String> macros = new HashMap<>();
        for (Path f : xml) {
            Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
        for (Path f : xml) {
            String s = Files.readString(f, StandardCharsets.UTF_8), o = s;
            s = MACRO.matcher(s).replaceAll("");                                   // <macro> is aapt2-only
            s = replace(MACRO_REF, s, m -> expand(macros, m.group(1), 0));          // inline @macro/x
            // An <id name="x"/> element, or an empty <id> with an end tag, becomes an id item.
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
            // A dimen whose text ends in % becomes a generic item of type dimen.
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            // Inside each declare-styleable, the first attr of a given name is kept and later ones
            // are removed.
            s = replace(STYLEABLE, s, m -> {                                        // drop repeated attrs
                Set<String> seen = new HashSet<>();
                return replace(ATTR, m.group(), am -> seen.add(am.group(1)) ? am.group() : "");
            });
            s = replace(ATTR_FMT, s, m -> "<attr name=\"" + (m.group(1) != null ? m.group(1) : m.group(2)) + "\"");
            // Ids are gathered after the rewrites, so ids that came from <id> elements count as
            // declared; both sets span every file of this library.
            Matcher im = ID_REF.matcher(s);
            while (im.find()) ids.add(im.group(1));
            Matcher dm = ID_DECL.matcher(s);
            while (dm.find()) declared.add(dm.group(1) != null ? dm.group(1) : dm.group(2));
            // A file is written back only if its text changed.
            if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
        }
        // The check is plain text; only matching files are parsed as DOM and split.
        for (Path f : xml) if (Files.readString(f, StandardCharsets.UTF_8).contains("aapt:attr")) extractInline(f, dst);
        // Ids referenced but never declared are declared in values/aapt1_ids.xml, sorted by the
        // TreeSet.
        ids.removeAll(declared);                      // aapt (v1) cannot resolve forward @id/x references
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.createDirectories(dst.resolve("values"));
            Files.writeString(dst.resolve("values/aapt1_ids.xml"), sb.append("</resources>\n").toString());
        }
    }

    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /** aapt2 inline resources (<aapt:attr name="android:animation">...</aapt:attr>) -> files of their own. */
    static void extractInline(Path f, Path resRoot) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        org.w3c.dom.Element root = doc.getDocumentElement();
        String base = f.getFileName().toString().replaceAll("\\.xml$", "");
        // Strips the leading lowercase type, so "drawable-v21" gives "-v21" and "drawable" gives
        // "".
        String qualifiers = f.getParent().getFileName().toString().replaceFirst("^[a-z]+", "");  // "-v21" or ""
        // The NodeList is live: removing attr at the end of each pass shrinks it, so the loop
        // always takes item(0) until none remain.
        org.w3c.dom.NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        int n = 0;
        while (list.getLength() > 0) {
            org.w3c.dom.Element attr = (org.w3c.dom.Element) list.item(0);
            org.w3c.dom.Element parent = (org.w3c.dom.Element) attr.getParentNode();
            String name = attr.getAttribute("name");
            String type;
            // Only these three attribute names map to a resource type; any other name stops the
            // run.
            switch (name) {
                case "android:animation": type = "animator"; break;
                case "android:drawable": type = "drawable"; break;
                case "android:interpolator": type = "interpolator"; break;
                default: throw new IllegalStateException(f + ": inline aapt:attr " + name + " not handled");
            }
            org.w3c.dom.Element child = null;
            for (org.w3c.dom.Node c = attr.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof org.w3c.dom.Element) { child = (org.w3c.dom.Element) c; break; }
            // Numbered per file, e.g. ic_anim.xml yields ic_anim__inline0, ic_anim__inline1.
            String newName = base + "__inline" + (n++);
            org.w3c.dom.Document nd = dbf.newDocumentBuilder().newDocument();
            org.w3c.dom.Element copy = (org.w3c.dom.Element) nd.importNode(child, true);
            org.w3c.dom.NamedNodeMap ra = root.getAttributes();
            // The root's xmlns declarations are copied so that prefixes used inside the extracted
            // subtree still resolve in the new file.
            for (int i = 0; i < ra.getLength(); i++) {           // keep the root's xmlns declarations
                org.w3c.dom.Attr x = (org.w3c.dom.Attr) ra.item(i);
                if (x.getName().startsWith("xmlns")) copy.setAttributeNS("http://www.w3.org/2000/xmlns/", x.getName(), x.getValue());
            }
            nd.appendChild(copy);
            // The folder keeps the source qualifiers, e.g. animator-v21/ic_anim__inline0.xml.
            Path out = resRoot.resolve(type + qualifiers).resolve(newName + ".xml");
            Files.createDirectories(out.getParent());
            writeXml(nd, out);
            // The parent gets a plain reference, such as
            // android:animation="@animator/ic_anim__inline0", in place of the inline block.
            parent.setAttributeNS("http://schemas.android.com/apk/res/android", name, "@" + type + "/" + newName);
            parent.removeChild(attr);
        }
        // The original file is rewritten only after all inline blocks are replaced.
        writeXml(doc, f);
    }

    static void writeXml(org.w3c.dom.Document d, Path out) throws Exception {
        // Uses a default Transformer, which writes the DOM without added indentation.
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(out.toFile()));
    }

    static String expand(Map<String, String> macros, String name, int depth) {
        String v = macros.get(name);
        if (v == null || depth > 10) throw new IllegalStateException("unknown macro " + name);
        return replace(MACRO_REF, v, m -> expand(macros, m.group(1), depth + 1));
    }

    /**
     * Works like replaceAll with a function; quoteReplacement keeps any $ or \ in the result
     * literal.
     */
    static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    /** Unzip each .aar of dir into out/<name>/ and return those folders, sorted by name. */
    static List<Path> explode(Path dir, Path out) throws IOException {
        deleteTree(out);
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(dir)) return result;
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(dir)) { aarFiles = s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aarFiles) {
            Path d = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            Files.createDirectories(d);
            unzip(aar, d);
            result.add(d);
        }
        return result;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Directory entries are skipped because parents are created per file, and entries
                // whose normalized path leaves dest are dropped.
                if (e.isDirectory()) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest.normalize())) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> subdirs(Path d) throws IOException {
        // A path that is not a directory gives an empty list; otherwise the subdirectories are
        // returned sorted.
        if (!Files.isDirectory(d)) return List.of();
        try (Stream<Path> s = Files.list(d)) { return s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    }

    static boolean isEmptyDir(Path d) throws IOException {
        // Returns true when the directory lists no entries.
        try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse sort places children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
