/*
 * Turns an Android project into something plain javac and Robolectric can build. main() unpacks
 * every AAR in target/aar-all, compiles the resources of the main libraries and of the app with
 * aapt2, and links them against framework-res.apk plus a stub of newer framework resources. The
 * committed R.java files are parsed into a stable-ids file, so the link keeps their ids. The
 * resulting R.txt is then checked against them and used for the library R classes. All helpers
 * share the static paths that main() sets first.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling: puts the AAR libraries' classes on the class path,
 * builds the resources with aapt2 so that every id of the committed R.java files keeps its value,
 * writes the library R classes with the final ids, TheRouter's injector and Robolectric's config.
 *
 * Usage: java build/AndroidResources.java BASEDIR AAPT2 FRAMEWORK_RES_APK ANDROID_ALL_JAR
 */
public class AndroidResources {
    /**
     * Set once at the start of main(); every helper resolves its paths from these, so none of them
     * may run before that.
     */
    static Path base, target, work;
    static String aapt2;
    /**
     * The app's package name: the prefix of every stable-id line and Robolectric's custom package.
     */
    static final String PKG = "com.tellalia.jijieandroid";
    /**
     * Hand-kept R classes whose ids the link must reproduce; readCommitted parses both, and put()
     * fails if they give one resource two ids.
     */
    static final List<String> COMMITTED_R = List.of(
            "src/main/java/com/tellalia/jijieandroid/R.java", "src/main/java/com/tellalia/core/R.java");

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]).toAbsolutePath();
        aapt2 = a[1];
        Path framework = Paths.get(a[2]);
        Path androidAll = Paths.get(a[3]);
        target = base.resolve("target");
        work = target.resolve("android");
        Files.createDirectories(work);

        // Only file names are compared: an AAR counts as main when target/aar holds a file of the
        // same name.
        Set<String> mainAars = listAars(target.resolve("aar"));
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.list(target.resolve("aar-all"))) {
            // Sorted by order(), so overlay precedence and class overwrites are the same on every
            // run.
            s.filter(p -> p.toString().endsWith(".aar")).sorted(Comparator.comparing(AndroidResources::order)).forEach(aars::add);
        }
        List<Lib> libs = new ArrayList<>();
        for (Path aar : aars) {
            boolean main = mainAars.contains(aar.getFileName().toString());
            // Classes of main libraries go to target/classes, the rest only to test-classes;
            // resources of non-main libraries are never linked (see the loop below).
            libs.add(unpack(aar, main ? target.resolve("classes") : target.resolve("test-classes"), main));
        }
        writeRouterInjector();

        List<String> linkArgs = new ArrayList<>();
        Map<String, String> resNames = new HashMap<>();
        for (Lib lib : libs) {
            if (!lib.main || !Files.isDirectory(lib.dir.resolve("res"))) continue;
            Path flat = lib.dir.resolve("res.zip");
            // res.zip is reused across runs; unpack() deletes it whenever the AAR was unpacked
            // afresh, which forces this recompile.
            if (!Files.exists(flat)) run(aapt2, "compile", "--dir", lib.dir.resolve("res").toString(), "-o", flat.toString());
            // Each -R is an overlay, added in library order, so later libraries and finally the
            // app override earlier definitions.
            linkArgs.add("-R");
            linkArgs.add(flat.toString());
            collectNames(lib.dir.resolve("res"), resNames);
        }
        Path appRes = base.resolve("src/main/res");
        Path appFlat = work.resolve("app-res.zip");
        // The app's resources are recompiled on every run, into a fresh zip.
        Files.deleteIfExists(appFlat);
        run(aapt2, "compile", "--dir", appRes.toString(), "-o", appFlat.toString());
        linkArgs.add("-R");
        linkArgs.add(appFlat.toString());
        collectNames(appRes, resNames);

        Path stub = frameworkStub(framework, androidAll);
        // Must come after every collectNames call, since style fields are mapped back to their
        // dotted names through resNames.
        Committed committed = readCommitted(resNames);
        Path ids = work.resolve("stable-ids.txt");
        Files.write(ids, committed.stableIds);

        Path apk = target.resolve("resources.ap_");
        Path rTxt = work.resolve("R.txt");
        // Both -I bases are needed, because the stub adds framework resources that
        // framework-res.apk lacks. --stable-ids pins every committed id, and the R.txt written
        // here feeds verify and the library R classes.
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", stub.toString(), "-I", framework.toString(),
                "--auto-add-overlay", "--no-version-vectors", "--min-sdk-version", "24", "--target-sdk-version", "34",
                "--stable-ids", ids.toString(), "--output-text-symbols", rTxt.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(linkArgs);
        run(cmd.toArray(new String[0]));

        // The order matters: verify throws before any library R class or test config is written
        // when an id has moved.
        Map<String, String> linked = readRTxt(rTxt);
        verify(committed, linked);
        writeLibraryR(libs, linked);
        writeTestConfig(apk);
    }

    // ---- AARs ----

    static class Lib {
        /**
         * dir is work/aar/<AAR file name without .aar>; pkg comes from its manifest and stays null
         * when there is none; main says the AAR is also listed in target/aar.
         */
        Path dir;
        String pkg;
        boolean main;
    }

    static Set<String> listAars(Path dir) throws IOException {
        // A missing directory gives an empty set, and then no AAR counts as main.
        if (!Files.isDirectory(dir)) return Set.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toSet());
        }
    }

    /** Libraries first, the ones others build on before them: later resources overlay earlier ones. */
    static String order(Path aar) {
        String n = aar.getFileName().toString();
        // The sort key is a rank digit followed by the file name. For example core-x.aar gives
        // "1core-x.aar", appcompat-x.aar gives "2appcompat-x.aar", material-x.aar gives
        // "3material-x.aar" and anything else "4…". The single digit keeps the ranks grouped, and
        // names break ties within a rank.
        int rank = n.startsWith("appcompat") ? 2 : n.startsWith("material-") ? 3
                : n.matches("(activity|annotation|arch|cardview|collection|concurrent|constraintlayout|coordinatorlayout|core|cursoradapter|customview|databinding|drawerlayout|dynamicanimation|emoji2|exifinterface|fragment|interpolator|legacy|lifecycle|loader|localbroadcastmanager|print|profileinstaller|recyclerview|resourceinspection|savedstate|startup|tracing|transition|vectordrawable|versionedparcelable|viewbinding|viewpager|viewpager2|window)-.*") ? 1 : 4;
        return rank + n;
    }

    static Lib unpack(Path aar, Path classesDir, boolean main) throws IOException {
        Lib lib = new Lib();
        lib.main = main;
        lib.dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        Path stamp = lib.dir.resolve(".unpacked");
        // fresh when the stamp is missing or older than the AAR; only then are res/, R.txt and the
        // manifest extracted again.
        boolean fresh = !Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Jars are extracted on every run regardless of the stamp, into the directory
                // chosen by main(); a later AAR overwrites equal paths.
                if (n.endsWith(".jar") && (n.equals("classes.jar") || n.startsWith("libs/"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzipClasses(in, classesDir);
                    }
                } else if (fresh && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    Path out = lib.dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        if (fresh) {
            // A stale res.zip would hide the new resources from main(), which reuses an existing
            // one. The stamp is written last, so an unpack that fails is redone. createDirectories
            // covers AARs that had none of the copied entries.
            Files.deleteIfExists(lib.dir.resolve("res.zip"));
            Files.createDirectories(lib.dir);
            Files.write(stamp, new byte[0]);
        }
        Path manifest = lib.dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // A regex on the raw manifest text; when no package attribute is found, pkg stays null
            // and writeLibraryR skips the library.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) lib.pkg = m.group(1);
        }
        return lib;
    }

    static void unzipClasses(InputStream jar, Path dir) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skipped here: multi-release copies, module descriptors, the AARs' own injector class
            // (main() generates a replacement) and META-INF files other than Kotlin module
            // metadata and service registrations.
            if (e.isDirectory() || n.startsWith("META-INF/versions/") || n.endsWith("module-info.class")
                    || n.equals("a/TheRouterServiceProvideInjecter.class")
                    || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/"))) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // copy reads only to the end of the current entry, and getNextEntry then moves on to
            // the next one.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** TheRouter's injector is a placeholder filled by a Gradle plugin: here it calls each committed *__TheRouter__Autowired class. */
    static void writeRouterInjector() throws IOException {
        List<String> calls = new ArrayList<>();
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            // Sorted, so the generated file is identical between runs. The path relative to
            // src/main/java becomes the class name, e.g. com/x/Foo__TheRouter__Autowired.java
            // becomes com.x.Foo__TheRouter__Autowired.
            s.filter(p -> p.toString().endsWith("__TheRouter__Autowired.java")).sorted().forEach(p -> {
                String cls = base.resolve("src/main/java").relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.java$", "");
                calls.add("        " + cls + ".autowiredInject(obj);");
            });
        }
        Path out = target.resolve("generated-sources/android/a/TheRouterServiceProvideInjecter.java");
        Files.createDirectories(out.getParent());
        // Only autowiredInject does any work: it hands obj to every class found, in path order.
        // asm is set to true and the other entry points are empty.
        Files.writeString(out, "package a;\n\n/** Generated by build/AndroidResources.java. */\npublic final class TheRouterServiceProvideInjecter {\n"
                + "    public static boolean asm = true;\n\n    public static void trojan() {\n    }\n\n"
                + "    public static void autowiredInject(Object obj) {\n" + String.join("\n", calls) + "\n    }\n\n"
                + "    public static void addFlowTask(android.content.Context context, com.therouter.flow.Digraph digraph) {\n    }\n\n"
                + "    public static void initDefaultRouteMap() {\n    }\n}\n");
    }

    // ---- resources ----

    /** Maps each resource name's field form (dots as underscores) to the name itself. */
    static void collectNames(Path res, Map<String, String> names) throws IOException {
        // Only style, attr and declare-styleable names are gathered, and only from values*
        // directories; e.g. Theme.App is stored under the key Theme_App.
        Pattern p = Pattern.compile("<(?:style|attr|declare-styleable)\\s+name=\"([^\"]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                    Matcher m = p.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) names.put(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
    }

    /** A small package "android" with the framework resources newer than framework-res.apk, under their SDK 35 ids. */
    static Path frameworkStub(Path framework, Path androidAll) throws Exception {
        Path apk = work.resolve("android-stub.apk");
        // Cached: the stub is built once and reused until android-stub.apk is deleted.
        if (Files.exists(apk)) return apk;
        Set<String> present = new HashSet<>();
        Map<String, Integer> typeIds = new HashMap<>();
        String dump = run(aapt2, "dump", "resources", framework.toString());
        // present collects every type/name that framework-res.apk already has, and typeIds
        // collects each type's id byte from the same dump.
        Matcher m = Pattern.compile("resource 0x[0-9a-f]+ (\\w+)/(\\S+)").matcher(dump);
        while (m.find()) present.add(m.group(1) + "/" + m.group(2));
        m = Pattern.compile("type (\\w+) id=([0-9a-f]+)").matcher(dump);
        while (m.find()) typeIds.put(m.group(1), Integer.parseInt(m.group(2), 16));
        Path dir = work.resolve("android-stub");
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder values = new StringBuilder("<resources>\n");
        // The parent is null, so android.R classes come only from the android-all jar and not from
        // this JVM's class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "string", "style", "integer", "bool", "id", "drawable")) {
                Class<?> c = Class.forName("android.R$" + type, true, loader);
                for (java.lang.reflect.Field f : c.getFields()) {
                    // Non-int fields, such as styleable arrays, are skipped.
                    if (f.getType() != int.class) continue;
                    // Style fields use underscores where the resource names have dots.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    // Resources staged in other type blocks (newer SDKs) can't share one package type here.
                    if (present.contains(type + "/" + name) || !typeIds.containsKey(type)
                            || ((f.getInt(null) >> 16) & 0xff) != typeIds.get(type)) continue;
                    // Each kept field becomes a <public> entry that fixes its SDK id, plus a
                    // placeholder definition of the matching kind. Only the name and id matter for
                    // linking against it.
                    values.append("<public type=\"" + type + "\" name=\"" + name + "\" id=\"0x" + Integer.toHexString(f.getInt(null)) + "\"/>\n");
                    values.append(switch (type) {
                        case "attr" -> "<attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>";
                        case "color", "drawable" -> "<" + type + " name=\"" + name + "\">#00000000</" + type + ">";
                        case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                        case "string" -> "<string name=\"" + name + "\"></string>";
                        case "style" -> "<style name=\"" + name + "\"/>";
                        case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                        case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                        default -> "<item type=\"id\" name=\"" + name + "\"/>";
                    }).append('\n');
                }
            }
        }
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path flat = dir.resolve("res.zip");
        run(aapt2, "compile", "--dir", dir.resolve("res").toString(), "-o", flat.toString());
        // -x links the stub as the framework package, id 0x01, which the android.R ids above
        // carry.
        run(aapt2, "link", "-x", "-o", apk.toString(), "--manifest", dir.resolve("AndroidManifest.xml").toString(),
                flat.toString());
        return apk;
    }

    /**
     * values uses the same keys and decimal strings as readRTxt's output, so verify() can compare
     * the two directly; stableIds holds the lines of the --stable-ids file.
     */
    static class Committed {
        /** "type/field" -> value; styleables as "styleable/Name" -> "v1,v2,..." */
        Map<String, String> values = new LinkedHashMap<>();
        List<String> stableIds = new ArrayList<>();
    }

    static Committed readCommitted(Map<String, String> resNames) throws IOException {
        Committed c = new Committed();
        // A TreeMap gives the stable-ids file a sorted, repeatable order, and lets put() catch
        // conflicting ids across both files.
        Map<String, String> ids = new TreeMap<>();
        for (String file : COMMITTED_R) {
            // Block comments are stripped first, so commented-out declarations are not read as
            // fields.
            String src = Files.readString(base.resolve(file)).replaceAll("(?s)/\\*.*?\\*/", "");
            Map<String, Long> attrs = new HashMap<>();
            Matcher cls = Pattern.compile("class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(src);
            List<String[]> styleables = new ArrayList<>();
            while (cls.find()) {
                String type = cls.group(1);
                if (type.equals("R")) continue;
                // Matches int and int[] fields, with group 1 marking an array; e.g. "int
                // abc_fade_in = 0x7f010000;" gives the name abc_fade_in and the value 0x7f010000.
                Matcher f = Pattern.compile("int(\\[\\])?\\s+(\\w+)\\s*=\\s*([^;]+);").matcher(cls.group(2));
                while (f.find()) {
                    String name = f.group(2), v = f.group(3).trim();
                    if (f.group(1) != null) {
                        styleables.add(new String[]{name, v});
                    } else if (type.equals("styleable")) {
                        // Plain ints in the styleable class are attribute index fields. They are
                        // kept for verify() and the index pass below, never as stable ids.
                        c.values.put("styleable/" + name, String.valueOf(Long.decode(v)));
                    } else {
                        long value = Long.decode(v);
                        if (type.equals("attr")) attrs.put(name, value);
                        c.values.put(type + "/" + name, String.valueOf(value));
                        // Only style fields map back to the dotted resource name, e.g. field
                        // Theme_App becomes style/Theme.App. Other types keep the field name, and
                        // so does a style name that was never collected.
                        String res = resNames.getOrDefault(name, name);
                        if (!type.equals("style")) res = name;
                        put(ids, type + "/" + res, value);
                    }
                }
            }
            for (String[] s : styleables) {
                // Arrays are resolved after all ints of the file are read, because entries may
                // name R.attr fields of this file. For example { R.attr.a, 0x0101009b } becomes
                // "2130968577,16842907" when attr a is 0x7f040001.
                String body = s[1].replaceAll("[{}\\s]", "");
                List<String> vals = new ArrayList<>();
                for (String e : body.isEmpty() ? new String[0] : body.split(",")) {
                    vals.add(String.valueOf(e.startsWith("R.attr.") ? attrs.get(e.substring(7)) : Long.decode(e)));
                }
                c.values.put("styleable[]/" + s[0], String.join(",", vals));
            }
            // The index fields name the attrs of each styleable: those not named in the attr class get their ids too.
            for (String[] s : styleables) {
                List<String> vals = List.of(c.values.get("styleable[]/" + s[0]).split(","));
                // Iterates a copy, because new attr entries are added to values inside the loop.
                for (Map.Entry<String, String> e : new ArrayList<>(c.values.entrySet())) {
                    String k = e.getKey();
                    if (!k.startsWith("styleable/" + s[0] + "_")) continue;
                    String attr = k.substring(("styleable/" + s[0] + "_").length());
                    // With index field Foo_bar = 0 and Foo = {0x7f040001}, the attr class lacking
                    // bar gets attr/bar pinned to 0x7f040001. android_ fields and indexes past the
                    // array's end are skipped, and only app ids (top byte 0x7f) are pinned.
                    int index = Integer.parseInt(e.getValue());
                    if (attr.startsWith("android_") || index >= vals.size()) continue;
                    long value = Long.parseLong(vals.get(index));
                    if ((value >>> 24) == 0x7f && !ids.containsKey("attr/" + attr) && !c.values.containsKey("attr/" + attr)) {
                        put(ids, "attr/" + attr, value);
                        c.values.put("attr/" + attr, String.valueOf(value));
                    }
                }
            }
        }
        // Each line reads <PKG>:type/name = 0x…, the form that --stable-ids takes.
        for (Map.Entry<String, String> e : ids.entrySet()) c.stableIds.add(PKG + ":" + e.getKey() + " = " + e.getValue());
        return c;
    }

    static void put(Map<String, String> ids, String key, long value) {
        // The fixed eight-digit hex form makes equal ids compare equal however the source wrote
        // them; a second, different id for one key stops the build.
        String hex = String.format("0x%08x", value);
        String old = ids.put(key, hex);
        if (old != null && !old.equals(hex)) throw new IllegalStateException("R.java files disagree on " + key + ": " + old + " / " + hex);
    }

    /** R.txt of the link: "type/name" -> value (styleables as comma-joined decimals). */
    static Map<String, String> readRTxt(Path rTxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // R.txt lines read "int type name 0xvalue" or "int[] styleable name { a, b }", and the
            // split limit of 4 keeps the braces whole. Values become decimal strings to match
            // Committed.values.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                String body = p[3].replaceAll("[{}\\s]", "");
                m.put(p[1] + "[]/" + p[2], body.isEmpty() ? "" : Arrays.stream(body.split(",")).map(v -> String.valueOf(Long.decode(v))).collect(Collectors.joining(",")));
            } else {
                m.put(p[1] + "/" + p[2], String.valueOf(Long.decode(p[3])));
            }
        }
        return m;
    }

    static void verify(Committed committed, Map<String, String> linked) throws IOException {
        List<String> wrong = new ArrayList<>(), reserved = new ArrayList<>();
        for (Map.Entry<String, String> e : committed.values.entrySet()) {
            String got = linked.get(e.getKey());
            // A committed field that the link did not produce has no resource now. It is listed,
            // not treated as an error, and its stable id stays reserved.
            if (got == null) reserved.add(e.getKey());
            else if (!got.equals(e.getValue())) wrong.add(e.getKey() + ": committed " + e.getValue() + ", linked " + got);
        }
        Files.write(work.resolve("reserved-ids.txt"), reserved);
        System.out.println("[android] " + (committed.values.size() - reserved.size()) + " committed R fields linked; "
                + reserved.size() + " without a resource stay reserved (target/android/reserved-ids.txt)");
        // Only differing values fail the build, and only after the full list is written to
        // id-mismatches.txt.
        if (!wrong.isEmpty()) {
            Files.write(work.resolve("id-mismatches.txt"), wrong);
            throw new IllegalStateException(wrong.size() + " resource ids differ from the committed R.java:\n  " + String.join("\n  ", wrong));
        }
    }

    /** One lean R class per library package, from its own R.txt, with the final ids. */
    static void writeLibraryR(List<Lib> libs, Map<String, String> linked) throws IOException {
        Map<String, Map<String, Set<String>>> byPkg = new TreeMap<>();
        for (Lib lib : libs) {
            Path rTxt = lib.dir.resolve("R.txt");
            // Skips libraries without a package or an R.txt, as well as the project's own
            // packages, whose R classes are committed.
            if (lib.pkg == null || lib.pkg.startsWith("com.tellalia") || !Files.exists(rTxt)) continue;
            // AARs that share a package merge into one R class; the TreeMap and TreeSet keep the
            // output sorted.
            Map<String, Set<String>> types = byPkg.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                // Array names carry a "[]" prefix, which keeps them apart from int fields of the
                // same name.
                if (p.length >= 3) types.computeIfAbsent(p[1], k -> new TreeSet<>()).add((p[0].equals("int[]") ? "[]" : "") + p[2]);
            }
        }
        Path root = target.resolve("generated-sources/android");
        for (Map.Entry<String, Map<String, Set<String>>> pkg : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String name : type.getValue()) {
                    boolean array = name.startsWith("[]");
                    String n = array ? name.substring(2) : name;
                    String v = linked.get(type.getKey() + (array ? "[]/" : "/") + n);
                    // Fields that the link did not produce are left out, e.g. those of libraries
                    // whose resources were not linked.
                    if (v == null) continue;
                    // The fields are not final, so javac does not inline their values into code
                    // compiled against them.
                    sb.append(array ? "    public static int[] " : "    public static int ").append(n)
                            .append(array ? " = {" + v + "};\n" : " = " + v + ";\n");
                }
                sb.append("  }\n");
            }
            Path out = root.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    static void writeTestConfig(Path apk) throws IOException {
        // Robolectric reads this file from the test class path to find the manifest, the resource
        // APK and the package.
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\nandroid_custom_package=" + PKG + "\n");
    }

    static String run(String... cmd) throws IOException, InterruptedException {
        // stderr is merged and the whole output is read before waitFor, so a full pipe cannot
        // block the child. The output is returned for parsing, as frameworkStub does with the
        // dump.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The failure message keeps at most the first 300 characters of the command line, followed
        // by the tool's output.
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())) + "\n" + out);
        return out;
    }
}
