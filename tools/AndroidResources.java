/*
 * Android resource + AAR step for a plain Maven build (run by exec-maven-plugin as a single-file Java program).
 *
 *   java tools/AndroidResources.java key=value ...
 *
 * keys: aarsMain, aarsTest (files written by dependency:build-classpath, includeTypes=aar),
 *       manifest, res, assets (the app's own), package, minSdk, targetSdk,
 *       framework (framework-res.apk for aapt2 -I), aapt2 (executable),
 *       out (work dir), gen (R.java source root), classes, testClasses,
 *       rStyle = stub | full  (how the libraries' R classes are made, default stub),
 *       extraR = p1,p2,... (more packages whose code names an R of its own: they get the app's R too),
 *       mergeManifests = true | false (copy the libraries' components into the manifest, default true),
 *       verbose = true | false
 *
 * What it does:
 *  1. unpacks classes.jar and libs/*.jar of every AAR into target/classes (test-only AARs such as
 *     androidx.test:monitor into target/test-classes): that is how they reach javac, kotlinc and surefire;
 *  2. copies each AAR's res/ and makes it digestible for Debian's aapt2 2.19 + API-29 framework-res:
 *     expands <macro> (aapt2 >= 7 feature used by material), and drops/renames references to
 *     android: attributes and resources that API 29 does not have (android:lStar, @android:color/system_*);
 *  3. aapt2 compile (one flat zip per library, cached) + aapt2 link with the libraries as overlays
 *     (dependencies first, the app last) -> resources.ap_, R.txt, R.java for the app package and one
 *     R class for every library package that has resources;
 *  4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    /** bump when the filtering/unpacking below changes: invalidates the per-AAR caches in target/android */
    static final String CACHE_VERSION = "5";
    static Map<String, String> opt = new HashMap<>();
    static boolean verbose;
    static Set<String> fwNames;           // "type/name" known to framework-res (-I)
    static Set<String> fwAttrs;           // attr names known to framework-res
    static final Map<String, Integer> warnings = new ConcurrentHashMap<>();   // message -> count
    /**
     * Called from the pool threads that unpack AARs, which is why warnings is a ConcurrentHashMap:
     * merge adds 1 atomically, so a message seen three times ends with count 3.
     */
    static void warn(String w) { warnings.merge(w, 1, Integer::sum); }

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // Splits at the first '=', so a value may itself contain '='; a later duplicate key
        // overwrites an earlier one, and an argument with no '=' makes substring throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        // p throws for a missing key, so these, like aarsMain, aarsTest, framework, manifest, res
        // and assets below, must always be given, even when the folders themselves do not exist.
        Path out = p("out"), gen = p("gen"), classes = p("classes"), testClasses = p("testClasses");
        String pkg = opt.get("package");
        Files.createDirectories(out);
        List<Path> main = readList(p("aarsMain")), test = readList(p("aarsTest"));
        // A missing list file gives an empty list; test-only AARs are those on the test classpath
        // that are not also on the main one, compared as Path values.
        List<Path> testOnly = new ArrayList<>(test); testOnly.removeAll(main);

        if (!Files.isRegularFile(p("framework")))
            throw new IllegalStateException(p("framework") + " is missing: apt-get install aapt android-framework-res");
        // Must run before any unpack job: filter reads fwNames and fwAttrs, which stay null until
        // this has loaded them.
        loadFrameworkNames(out);

        // 1 + 2: unpack AARs
        List<Lib> libs = new ArrayList<>();
        int i = 0;
        // The key prefixes the classpath position, e.g. a first AAR core-1.9.0.aar gets
        // 000-core-1.9.0, so two AARs with the same file name still unpack into different folders;
        // warning texts strip the prefix again.
        for (Path aar : main) libs.add(new Lib(aar, String.format("%03d-%s", i++, base(aar)), false));
        for (Path aar : testOnly) libs.add(new Lib(aar, String.format("%03d-%s", i++, base(aar)), true));
        // The classes are unpacked again when either stamp differs, i.e. an AAR was added,
        // removed, changed, reordered, moved between main and test, or CACHE_VERSION changed.
        boolean classesFresh = stampMatches(classes.resolve(".aar-classes.stamp"), libs) &&
                               stampMatches(testClasses.resolve(".aar-classes.stamp"), libs);
        // Daemon threads, so an exception thrown before pool.shutdown() cannot keep the JVM alive;
        // at least two threads even on a single-CPU machine.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });
        List<Future<?>> jobs = new ArrayList<>();
        // unpack also fills resDir, manifest, pkg, hasRes and hasRSymbols, even on a cache hit, so
        // every later step needs waitAll to have returned first.
        for (Lib lib : libs) jobs.add(pool.submit(() -> { lib.unpack(out.resolve("aar").resolve(lib.key)); return null; }));
        waitAll(jobs);
        if (!classesFresh) {
            for (Lib lib : libs) lib.unpackClasses(lib.testOnly ? testClasses : classes);   // sequential: same target dir
            // The stamps are written only after every unpackClasses call returned, so a failed run
            // unpacks again next time.
            writeStamp(classes.resolve(".aar-classes.stamp"), libs);
            writeStamp(testClasses.resolve(".aar-classes.stamp"), libs);
        }

        // 3a: aapt2 compile, one flat zip per library (cached by the stamp of the AAR)
        Path flat = out.resolve("flat");
        Files.createDirectories(flat);
        // Test-only AARs get no resource compile and no overlay: their resources never reach the
        // linked apk.
        List<Lib> resLibs = libs.stream().filter(l -> !l.testOnly && l.hasRes).collect(Collectors.toList());
        jobs.clear();
        for (Lib lib : resLibs) jobs.add(pool.submit(() -> {
            Path z = flat.resolve(lib.key + ".zip");
            Path stamp = flat.resolve(lib.key + ".stamp");
            String s = lib.stamp();
            // Reuses the flat zip when its stamp equals the AAR's current stamp; the stamp is
            // written only after a successful compile, so a failed compile is retried.
            if (Files.exists(z) && Files.exists(stamp) && Files.readString(stamp).equals(s)) return null;
            run(List.of(opt.getOrDefault("aapt2", "aapt2"), "compile", "--dir", lib.resDir.toString(), "-o", z.toString()));
            Files.writeString(stamp, s);
            return null;
        }));
        Path appFlat = flat.resolve("app.zip");
        Path appRes = p("res");
        jobs.add(pool.submit(() -> {
            // The app's resources are compiled on every run, without a cache; deleting first means
            // an absent res folder leaves no old app.zip for the link step to pick up.
            Files.deleteIfExists(appFlat);
            if (Files.isDirectory(appRes))
                run(List.of(opt.getOrDefault("aapt2", "aapt2"), "compile", "--dir", appRes.toString(), "-o", appFlat.toString()));
            return null;
        }));
        // Also waits for the app compile; the first failing job's exception is thrown here.
        waitAll(jobs);
        pool.shutdown();

        // manifest: the app's own + (mergeManifests=true, default) the components/permissions of the libraries
        String manifest = Files.readString(p("manifest")).replace("${applicationId}", pkg);
        // aapt2 link names the R package after this attribute, and writeStubRs later reads R.java
        // from the folder of pkg, so the attribute is added when the app manifest has none.
        if (!Pattern.compile("<manifest[^>]*\\spackage=", Pattern.DOTALL).matcher(manifest).find())
            manifest = manifest.replaceFirst("<manifest", "<manifest package=\"" + pkg + "\"");
        if (Boolean.parseBoolean(opt.getOrDefault("mergeManifests", "true"))) {
            // Only non-test AARs that actually carried an AndroidManifest.xml take part, merged in
            // classpath order.
            List<Lib> manifestLibs = libs.stream().filter(l -> !l.testOnly && Files.exists(l.manifest)).collect(Collectors.toList());
            manifest = ManifestMerger.merge(manifest, manifestLibs, pkg);
        }
        // Robolectric takes minSdk/targetSdk from this text manifest (not from the apk): without <uses-sdk>
        // the app ran with targetSdkVersion=24. AGP's merged manifest always has it.
        if (!manifest.contains("<uses-sdk"))
            manifest = manifest.replaceFirst("(<manifest\\b[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\"" + opt.getOrDefault("minSdk", "21")
                    + "\" android:targetSdkVersion=\"" + opt.getOrDefault("targetSdk", "35") + "\"/>");
        // Inserted right after the opening manifest tag, with the same defaults (21 and 35) as the
        // link flags below.
        Path mergedManifest = out.resolve("AndroidManifest.xml");
        Files.writeString(mergedManifest, manifest);

        // assets: libraries first, the app's own win
        Path assets = out.resolve("assets");
        // Rebuilt from scratch on every run, so assets removed from an AAR or from the app
        // disappear.
        deleteTree(assets);
        Files.createDirectories(assets);
        // Copied from the last AAR to the first with overwriting, so for a path shipped by both
        // 000-a and 001-b the copy of 000-a stays; the app's assets come last and overwrite all.
        for (int k = libs.size() - 1; k >= 0; k--) if (!libs.get(k).testOnly) copyTree(out.resolve("aar").resolve(libs.get(k).key).resolve("assets"), assets);
        copyTree(p("assets"), assets);

        // 3b: aapt2 link
        Path javaTmp = out.resolve("r-java");
        // Emptied so that R files of packages dropped since the last run are not synced into gen.
        deleteTree(javaTmp);
        Files.createDirectories(javaTmp);
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt2", "aapt2"), "link",
                "-o", out.resolve("resources.ap_").toString(),
                "-I", p("framework").toString(),
                "--manifest", mergedManifest.toString(),
                "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", opt.getOrDefault("minSdk", "21"),
                "--target-sdk-version", opt.getOrDefault("targetSdk", "35"),
                "--java", javaTmp.toString(),
                "--output-text-symbols", out.resolve("R.txt").toString()));
        // -A is given only when at least one asset exists.
        if (Files.list(assets).findAny().isPresent()) { cmd.add("-A"); cmd.add(assets.toString()); }
        // overlays: later wins. build-classpath lists dependents before their dependencies -> reverse it.
        for (int k = resLibs.size() - 1; k >= 0; k--) { cmd.add("-R"); cmd.add(flat.resolve(resLibs.get(k).key + ".zip").toString()); }
        // The app's flat zip is the last -R, so its resources override every library's.
        if (Files.exists(appFlat)) { cmd.add("-R"); cmd.add(appFlat.toString()); }
        TreeSet<String> libPackages = new TreeSet<>();
        // Sorted and without duplicates; a library whose R.txt is empty, whose package is unknown
        // or equal to the app's gets no R of its own.
        for (Lib lib : libs) if (!lib.testOnly && lib.hasRSymbols && lib.pkg != null && !lib.pkg.equals(pkg)) libPackages.add(lib.pkg);
        // An empty extraR splits into one blank entry, which is skipped.
        for (String extra : opt.getOrDefault("extraR", "").split(",")) if (!extra.isBlank()) libPackages.add(extra.trim());
        boolean full = "full".equals(opt.getOrDefault("rStyle", "stub"));
        // In full style aapt2 writes a complete R for every library package, joined with ':'; in
        // stub style only the app's R comes from aapt2 and writeStubRs adds the rest.
        if (full && !libPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages)); }
        run(cmd);

        // R classes into the generated source root (files rewritten only when their content changed,
        // so that maven-compiler-plugin's stale-source check can skip javac on a no-change build)
        if (!full) writeStubRs(javaTmp, pkg, libPackages);
        // syncTree also deletes files in gen that this run did not produce.
        syncTree(javaTmp, gen);

        // 4: Robolectric's test config (binary resources)
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // prop turns backslashes into slashes, which Properties would otherwise read as escapes;
        // the trailing empty string ends the file with a newline.
        Files.writeString(cfg, String.join("\n",
                "android_merged_manifest=" + prop(mergedManifest),
                "android_resource_apk=" + prop(out.resolve("resources.ap_")),
                "android_custom_package=" + pkg, ""));
        // after the first run the libraries come from the cache and are not filtered again: keep the summary
        Path summary = out.resolve("filter-summary.txt");
        // On a fully cached run nothing is filtered, warnings stays empty and the earlier summary
        // is kept; otherwise it is rewritten, one sorted line per message with '  xN' when seen N
        // > 1 times.
        if (!warnings.isEmpty() || !Files.exists(summary)) {
            Files.write(summary, new TreeMap<>(warnings).entrySet().stream().map(e -> e.getKey() + (e.getValue() > 1 ? "  x" + e.getValue() : "")).collect(Collectors.toList()));
            if (verbose) for (String w : Files.readAllLines(summary)) System.out.println("[android-resources] filtered: " + w);
        }
        // libs holds the main AARs followed by the test-only ones, so libs.size() - main.size() is
        // the test-only count.
        if (verbose) System.out.printf("[android-resources] %d AARs (%d with resources, %d test-only), R for %s + %d library packages, %d ms%n",
                libs.size(), resLibs.size(), libs.size() - main.size(), pkg, libPackages.size(), System.currentTimeMillis() - t0);
    }

    /* ------------------------------------------------------------------ AAR handling */

    static class Lib {
        /**
         * aar, key and testOnly are fixed at construction; the other fields are filled by unpack
         * and read by main afterwards.
         */
        final Path aar; final String key; final boolean testOnly;
        /**
         * resDir and manifest point into the unpack folder even when the AAR has no res or
         * manifest, so callers check hasRes or Files.exists.
         */
        String pkg; boolean hasRes, hasRSymbols; Path resDir, manifest;
        Lib(Path aar, String key, boolean testOnly) { this.aar = aar; this.key = key; this.testOnly = testOnly; }

        String stamp() throws IOException {
            // Changes when the AAR's path, size or modification time changes, or when
            // CACHE_VERSION is bumped; the form is path|size|millis|v5.
            return aar + "|" + Files.size(aar) + "|" + Files.getLastModifiedTime(aar).toMillis() + "|v" + CACHE_VERSION;
        }

        void unpack(Path dir) throws IOException {
            // Set before the cache check so that a cached library still has its paths.
            resDir = dir.resolve("res");
            manifest = dir.resolve("AndroidManifest.xml");
            Path stampFile = dir.resolve(".stamp");
            String s = stamp();
            // Cache hit: the filtered files from an earlier run are reused and only the flags are
            // read back from info.properties.
            if (Files.exists(stampFile) && Files.readString(stampFile).equals(s)) {
                Properties p = new Properties();
                try (Reader r = Files.newBufferedReader(dir.resolve("info.properties"))) { p.load(r); }
                pkg = p.getProperty("package"); hasRes = Boolean.parseBoolean(p.getProperty("hasRes"));
                hasRSymbols = Boolean.parseBoolean(p.getProperty("hasRSymbols"));
                return;
            }
            // Cache miss: the folder is cleared so that no file of an older AAR version survives.
            deleteTree(dir);
            Files.createDirectories(dir);
            Map<String, String> xml = new LinkedHashMap<>();      // res xml text, filtered after macros are known
            // Macros from every res/values* file are collected before any XML is filtered, because
            // a file may use a macro defined in a file that comes later in the zip.
            Map<String, String> macros = new HashMap<>();
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml")) {
                        byte[] bytes = z.getInputStream(e).readAllBytes();
                        Files.write(dir.resolve(n), bytes);
                        // Only the package attribute of the manifest tag is read; without one pkg
                        // stays null, so the library gets no R class and its relative class names
                        // are not expanded.
                        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                                .matcher(new String(bytes, StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        // getSize can be -1 when the zip does not record it, so the trimmed text
                        // decides; an R.txt holding only whitespace counts as no symbols.
                        hasRSymbols = e.getSize() != 0 && new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).trim().length() > 0;
                    } else if (n.startsWith("res/")) {
                        // Any file under res/ counts, a non-XML one such as an image too; those
                        // are copied unchanged.
                        hasRes = true;
                        if (n.endsWith(".xml")) {
                            String text = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                            if (n.startsWith("res/values")) collectMacros(text, macros);
                            xml.put(n, text);
                        } else copy(z.getInputStream(e), dir.resolve(n));
                    } else if (n.startsWith("assets/")) {
                        copy(z.getInputStream(e), dir.resolve(n));
                    }
                }
            }
            for (Map.Entry<String, String> e : xml.entrySet()) {
                // The folder under res, e.g. values-v21 for res/values-v21/styles.xml; only
                // folders starting with values get the item filter.
                String dirName = e.getKey().split("/")[1];
                Files.createDirectories(dir.resolve(e.getKey()).getParent());
                Files.writeString(dir.resolve(e.getKey()), filter(e.getValue(), macros, dirName.startsWith("values"), key + "/" + e.getKey()));
            }
            Properties p = new Properties();
            if (pkg != null) p.setProperty("package", pkg);
            p.setProperty("hasRes", "" + hasRes); p.setProperty("hasRSymbols", "" + hasRSymbols);
            try (Writer w = Files.newBufferedWriter(dir.resolve("info.properties"))) { p.store(w, null); }
            // Written last: an unpack that fails midway leaves no stamp and is redone from
            // scratch.
            Files.writeString(stampFile, s);
        }

        void unpackClasses(Path dest) throws IOException {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                String cn = c.getName();
                                // Skips module descriptors, the jar manifest and signature files,
                                // entries that many jars carry under the same name.
                                if (c.isDirectory() || cn.equals("module-info.class") || cn.endsWith("/module-info.class")
                                        || cn.equals("META-INF/MANIFEST.MF") || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                                Path t = dest.resolve(cn);
                                // A service file of the same name from several jars is appended
                                // to, so every provider any jar lists stays listed; all other
                                // entries replace an existing file.
                                if (cn.startsWith("META-INF/services/") && Files.exists(t)) {   // merge service files
                                    Files.write(t, in.readAllBytes(), StandardOpenOption.APPEND);
                                    continue;
                                }
                                copy(in, t);
                            }
                        }
                    }
                }
            }
        }
    }

    /* ------------------------------------------------------------------ resource filtering */

    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Only the self-closing form, as in a declare-styleable; group 1 is the attribute name without
     * the android: prefix.
     */
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
    /**
     * Takes the item's leading blanks and trailing newline too, so a dropped item leaves no empty
     * line; group 1 is the name, group 2 the value.
     */
    static final Pattern ITEM = Pattern.compile("[ \\t]*<item\\s+name=\"([^\"]+)\"[^>]*>(.*?)</item>[ \\t]*\\n?", Pattern.DOTALL);
    /**
     * The leading whitespace is part of the match, so a removed attribute leaves the tag intact;
     * group 1 is the name after android:, group 2 the value.
     */
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"([^\"]*)\"");
    /**
     * Any attribute, android: or not; group 1 is its value, which refsKnown checks.
     */
    static final Pattern ANY_ATTR_WITH_REF = Pattern.compile("\\s+[A-Za-z0-9_:]+\\s*=\\s*\"([^\"]*)\"");
    static final Pattern FW_REF = Pattern.compile("@\\*?android:([a-z]+)/([A-Za-z0-9_.]+)|\\?android:(?:attr/)?([A-Za-z0-9_.]+)");

    static void collectMacros(String text, Map<String, String> macros) {
        // A later definition of the same name overwrites an earlier one; the body is trimmed
        // before it is inlined.
        Matcher m = MACRO_DEF.matcher(text);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    /** true if every framework reference in s is known to framework-res */
    static boolean refsKnown(String s) {
        Matcher m = FW_REF.matcher(s);
        while (m.find()) {
            // E.g. ?android:attr/lStar fails when lStar is not a framework attr, and
            // @android:color/white passes when color/white is in fwNames; text with no framework
            // reference passes.
            if (m.group(1) != null ? !fwNames.contains(m.group(1) + "/" + m.group(2)) : !fwAttrs.contains(m.group(3))) return false;
        }
        return true;
    }

    static String fixColorRefs(String s, String where) {
        Matcher m = FW_REF.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String rep = m.group();
            // Only colour references are replaced; other unknown framework references are left to
            // the filter steps that drop them.
            if (m.group(1) != null && m.group(1).equals("color") && !fwNames.contains("color/" + m.group(2))) {
                rep = "#ff808080";                        // e.g. @android:color/system_accent1_600 (API 31+)
                // The name is cut at its first underscore, e.g. system_accent1_600 becomes
                // system_*, so all such colours share one warning line.
                warn("@android:color/" + m.group(2).replaceFirst("_.*", "_*") + " (not in the -I framework) -> placeholder #ff808080");
            }
            // quoteReplacement keeps a $ or backslash in the text from being read as a group
            // reference.
            m.appendReplacement(b, Matcher.quoteReplacement(rep));
        }
        m.appendTail(b);
        return b.toString();
    }

    /**
     * Macros go first so that inlined values are checked too, and colours are fixed before steps 4
     * and 5 so that an item or attribute with a replaced colour is kept.
     */
    static String filter(String s, Map<String, String> macros, boolean values, String where) {
        // 1. <macro> (aapt2 >= 7): drop the definitions, inline the references
        s = MACRO_DEF.matcher(s).replaceAll("");
        // Up to ten rounds inline macros that refer to other macros; a name with no definition
        // stays as it is, which keeps the loop going until the tenth round.
        for (int round = 0; round < 10 && s.contains("@macro/"); round++) {
            // getOrDefault returns the whole match for an unknown macro name, leaving that
            // reference untouched.
            s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        }
        // 2. framework colours that API 29 lacks -> placeholder literal
        s = fixColorRefs(s, where);
        // 3. <attr name="android:X"/> in a declare-styleable, X unknown -> local attr "android_X":
        //    keeps the R.styleable.Foo_android_X field that the library's code reads
        s = STYLEABLE_ATTR.matcher(s).replaceAll(m -> fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group())
                : warnAnd("styleable attr android:" + m.group(1) + " -> local attr android_" + m.group(1) + " (" + where.replaceFirst("^\\d+-", "").replaceFirst("/.*", "") + ")",
                  "<attr name=\"android_" + m.group(1) + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>"));
        // 4. <item name="android:X"> with X unknown, or whose value names an unknown framework resource -> dropped
        if (values) s = ITEM.matcher(s).replaceAll(m -> {
            String n = m.group(1);
            // substring(8) strips the eight characters of android:; e.g. an item named
            // android:lStar is dropped when fwAttrs lacks lStar, and so is any item whose value
            // names an unknown framework resource.
            boolean bad = (n.startsWith("android:") && !fwAttrs.contains(n.substring(8))) || !refsKnown(m.group(2));
            // Warnings name only the library: 003-material/res/values/values.xml becomes material.
            if (bad) warn("dropped <item name=\"" + n + "\"> (" + where.replaceFirst("^\\d+-", "").replaceFirst("/.*", "") + ")");
            return bad ? "" : Matcher.quoteReplacement(m.group());
        });
        // 5. XML attributes android:X="..." with X unknown, or values naming unknown framework resources -> dropped
        s = XML_ATTR.matcher(s).replaceAll(m -> {
            // This step runs on every file, layouts and drawables included, not just values.
            if (fwAttrs.contains(m.group(1))) return Matcher.quoteReplacement(m.group());
            warn("dropped attribute android:" + m.group(1) + " (" + where.replaceFirst("^\\d+-", "").replaceFirst("/.*", "") + ")");
            return "";
        });
        // Checks the value of every attribute, so e.g. a value ?android:attr/lStar removes that
        // attribute whatever its name.
        s = ANY_ATTR_WITH_REF.matcher(s).replaceAll(m -> {
            if (refsKnown(m.group(1))) return Matcher.quoteReplacement(m.group());
            warn("dropped attribute " + m.group().trim() + " (" + where.replaceFirst("^\\d+-", "").replaceFirst("/.*", "") + ")");
            return "";
        });
        return s;
    }

    /**
     * Lets a replaceAll lambda record a warning and still return its replacement.
     */
    static String warnAnd(String w, String r) { warn(w); return r; }

    /**
     * Fills fwNames and fwAttrs from aapt2 dump resources of the -I framework, cached in out with
     * the framework's path, size and time as the first line.
     */
    static void loadFrameworkNames(Path out) throws Exception {
        Path fw = p("framework");
        Path cache = out.resolve("framework-names.txt");
        String key = fw + "|" + Files.size(fw) + "|" + Files.getLastModifiedTime(fw).toMillis();
        List<String> lines;
        // A cache written for another framework file has a different first line and is rebuilt.
        if (Files.exists(cache) && Files.readAllLines(cache).get(0).equals(key)) {
            lines = Files.readAllLines(cache);
        } else {
            String dump = run(List.of(opt.getOrDefault("aapt2", "aapt2"), "dump", "resources", fw.toString()));
            lines = new ArrayList<>();
            lines.add(key);
            // Keeps type/name of each resource whose id has package 0x01, the framework's; all
            // other dump lines are ignored.
            Matcher m = Pattern.compile("(?m)^\\s+resource 0x01[0-9a-f]{6} ([a-z]+/[A-Za-z0-9_.]+)").matcher(dump);
            while (m.find()) lines.add(m.group(1));
            Files.write(cache, lines);
        }
        // The first line is the cache key, not a name.
        fwNames = new HashSet<>(lines.subList(1, lines.size()));
        fwAttrs = fwNames.stream().filter(n -> n.startsWith("attr/")).map(n -> n.substring(5)).collect(Collectors.toSet());
        // Too few attributes means the dump was not read as expected; stopping here keeps filter
        // from dropping most android: attributes.
        if (fwAttrs.size() < 500) throw new IllegalStateException("could not read the attributes of " + fw);
    }

    /* ------------------------------------------------------------------ R classes */

    /** one small R per library package whose nested classes extend the app's: the JVM resolves
     *  androidx.core.R$id.foo through the superclass, so the ~100 library R classes cost nothing. */
    static void writeStubRs(Path gen, String pkg, Set<String> libPackages) throws IOException {
        // Needs aapt2's R.java for pkg in gen; library classes can only extend R and its nested
        // classes once they are not final, and the rewrite relies on aapt2's exact text 'public
        // final class R {'.
        Path appR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        r = r.replace("public final class R {", "public class R {")
             .replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        // The nested types, e.g. id or layout, are read from the rewritten app R, so each library
        // R gets exactly the nested classes the app R has.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        for (String lp : libPackages) {
            StringBuilder b = new StringBuilder("/* generated by tools/AndroidResources.java */\npackage " + lp + ";\n\npublic final class R {\n  private R() {}\n");
            // E.g. for library package androidx.core and app package com.x this writes public
            // static final class id extends com.x.R.id with a private constructor.
            for (String t : types) b.append("  public static final class ").append(t).append(" extends ").append(pkg).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
            b.append("}\n");
            Path f = gen.resolve(lp.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.toString());
        }
    }

    /* ------------------------------------------------------------------ a small manifest merger */

    /** Not AGP's merger: it copies <uses-permission>, <uses-feature>, <permission>, <queries> children and the
     *  <application> components (activity, service, receiver, provider, meta-data, ...) of every library into the
     *  app manifest, merges elements of the same tag+android:name (children are unioned, e.g. the meta-data of
     *  androidx.startup's InitializationProvider), honours tools:node="remove"/"replace", expands relative class
     *  names against the library package and substitutes ${applicationId}. The app's own declarations win. */
    static class ManifestMerger {
        /**
         * Namespace URIs with which the android: and tools: attributes are looked up.
         */
        static final String A = "http://schemas.android.com/apk/res/android", T = "http://schemas.android.com/tools";

        static String merge(String appManifest, List<Lib> libs, String pkg) throws Exception {
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            // mergeInto and stripTools look attributes up by namespace URI, which requires a
            // namespace-aware parse.
            f.setNamespaceAware(true);
            org.w3c.dom.Document doc = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(appManifest)));
            org.w3c.dom.Element root = doc.getDocumentElement();
            org.w3c.dom.Element app = child(root, "application");
            // A manifest without application gets an empty one, so library components always have
            // a parent.
            if (app == null) { app = doc.createElement("application"); root.appendChild(app); }
            for (Lib lib : libs) {
                String text = Files.readString(lib.manifest).replace("${applicationId}", pkg);
                org.w3c.dom.Element lroot = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(text))).getDocumentElement();
                // The app's elements are already in the tree, so a library element can only add
                // to, remove or replace what the app and earlier libraries declared.
                for (org.w3c.dom.Element e : children(lroot)) {
                    switch (e.getTagName()) {
                        case "uses-permission": case "uses-permission-sdk-23": case "permission": case "uses-feature": case "queries":
                            mergeInto(root, e, lib.pkg); break;
                        case "application":
                            for (org.w3c.dom.Element c : children(e)) mergeInto(app, c, lib.pkg);
                            break;
                        default: break;   // uses-sdk, instrumentation, ... stay the app's
                    }
                }
            }
            // Runs after all libraries are merged, so the tools: markers, which mergeInto reads,
            // are gone only from the output.
            stripTools(root);
            javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
            StringWriter w = new StringWriter();
            t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w));
            return w.toString();
        }

        static void mergeInto(org.w3c.dom.Element parent, org.w3c.dom.Element e, String libPkg) {
            // The name is the match key; an element without android:name gives an empty string.
            String name = e.getAttributeNS(A, "name");
            // A relative name is expanded against the library package before matching, e.g.
            // .InitializationProvider in androidx.startup gives
            // androidx.startup.InitializationProvider.
            if (name.startsWith(".") && libPkg != null) { name = libPkg + name; e.setAttributeNS(A, "android:name", name); }
            String node = e.getAttributeNS(T, "node");
            org.w3c.dom.Element existing = null;
            for (org.w3c.dom.Element c : children(parent))
                if (c.getTagName().equals(e.getTagName()) && c.getAttributeNS(A, "name").equals(name) && (!name.isEmpty() || e.getTagName().equals("queries"))) existing = c;
            // remove and removeAll delete a matching element and add nothing; with no match the
            // element is ignored.
            if (node.equals("remove") || node.equals("removeAll")) { if (existing != null) parent.removeChild(existing); return; }
            if (existing != null && node.equals("replace")) { parent.removeChild(existing); existing = null; }
            // Nothing matched: a deep copy is imported into the app document, since a node of the
            // library's own parse cannot be appended directly.
            if (existing == null) { parent.appendChild(parent.getOwnerDocument().importNode(e, true)); return; }
            // The existing element keeps its own attributes and only gains children, so the first
            // declaration's attribute values stay.
            for (org.w3c.dom.Element c : children(e)) mergeInto(existing, c, libPkg);   // same component: union the children
        }

        static void stripTools(org.w3c.dom.Element e) {
            org.w3c.dom.NamedNodeMap at = e.getAttributes();
            // Iterates backwards because removing an attribute shifts the indexes of those after
            // it; the xmlns:tools declaration is matched by name.
            for (int i = at.getLength() - 1; i >= 0; i--) {
                org.w3c.dom.Node a = at.item(i);
                if (T.equals(a.getNamespaceURI()) || (a.getNodeName().equals("xmlns:tools"))) e.removeAttributeNode((org.w3c.dom.Attr) a);
            }
            for (org.w3c.dom.Element c : children(e)) stripTools(c);
        }

        static org.w3c.dom.Element child(org.w3c.dom.Element e, String tag) {
            for (org.w3c.dom.Element c : children(e)) if (c.getTagName().equals(tag)) return c;
            return null;
        }

        /**
         * A copy holding element children only: mergeInto removes and appends children while
         * looping over it, and the copy does not change under it.
         */
        static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
            List<org.w3c.dom.Element> r = new ArrayList<>();
            for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof org.w3c.dom.Element) r.add((org.w3c.dom.Element) n);
            return r;
        }
    }

    /* ------------------------------------------------------------------ utilities */

    static Path p(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
        // The value is made absolute and normalized, so paths resolve and compare the same however
        // they were given.
        return Paths.get(v).toAbsolutePath().normalize();
    }

    static String prop(Path p) { return p.toString().replace("\\", "/"); }

    /**
     * E.g. core-1.9.0.aar becomes core-1.9.0; a name without .aar is kept whole.
     */
    static String base(Path aar) { return aar.getFileName().toString().replaceFirst("\\.aar$", ""); }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return new ArrayList<>();
        // Entries are joined by the platform's path separator; blank ones are skipped and repeats
        // removed, each keeping its first position.
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(s -> Paths.get(s.trim())).distinct().collect(Collectors.toList());
    }

    static boolean stampMatches(Path stamp, List<Lib> libs) throws IOException {
        return Files.exists(stamp) && Files.readString(stamp).equals(stampText(libs));
    }

    static void writeStamp(Path stamp, List<Lib> libs) throws IOException {
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, stampText(libs));
    }

    static String stampText(List<Lib> libs) throws IOException {
        StringBuilder b = new StringBuilder();
        // One line per AAR in list order, test-only ones marked, so a reorder or a move between
        // main and test also changes the stamp.
        for (Lib l : libs) b.append(l.stamp()).append(l.testOnly ? "|test" : "").append('\n');
        return b.toString();
    }

    static void copy(InputStream in, Path t) throws IOException {
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source folder copies nothing; existing target files are overwritten.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void syncTree(Path from, Path to) throws IOException {
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                if (Files.isDirectory(f)) continue;
                Path t = to.resolve(from.relativize(f).toString());
                keep.add(t);
                byte[] b = Files.readAllBytes(f);
                // Unchanged files are not rewritten, so their modification time stays.
                if (Files.exists(t) && Arrays.equals(b, Files.readAllBytes(t))) continue;
                Files.createDirectories(t.getParent());
                Files.write(t, b);
            }
        }
        // Afterwards every regular file under to that from did not produce is deleted; empty
        // folders are left.
        if (Files.isDirectory(to)) try (Stream<Path> s = Files.walk(to)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts children before their parents, so each folder is empty when
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void waitAll(List<Future<?>> jobs) throws Exception {
        // Waits in submission order, so the exception thrown is that of the first failing job in
        // the list, unwrapped when it is an Exception; the remaining jobs are not cancelled.
        for (Future<?> f : jobs) {
            try { f.get(); } catch (ExecutionException e) {
                if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
                throw e;
            }
        }
    }

    static String run(List<String> cmd) throws IOException, InterruptedException {
        Process pr;
        try {
            // stderr merged into stdout: only one stream is read to its end before waitFor, so the
            // tool cannot block on an unread pipe.
            pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IOException("cannot run " + cmd.get(0) + " (apt-get install aapt android-framework-res): " + e.getMessage(), e);
        }
        String outText = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (rc != 0) {
            System.err.println(outText);
            // Long runs of -R arguments are shortened: '-R a -R b -R c -R app' becomes '-R ... -R
            // app', the last one having no trailing space to match.
            throw new IOException("failed (" + rc + "): " + String.join(" ", cmd).replaceAll("(-R \\S+ ){3,}", "-R ... "));
        }
        return outText;
    }
}
