import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import javax.tools.*;

/**
 * ARouter's route tables (run by exec-maven-plugin after compiling):
 *
 *   java tools/Routes.java <classes dir> <processor jars dir> <generated sources dir> <class path>
 *
 * finds the compiled classes that carry @Route, runs ARouter's own compiler (arouter-compiler)
 * over them as javac does over class names, and compiles the tables it writes
 * (ARouter$$Root/Group/Providers$$app) into the classes dir.
 */
public class Routes {
    static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";

    public static void main(String[] a) throws IOException {
        Path classes = Paths.get(a[0]), gen = Paths.get(a[2]);
        String processorPath = String.join(java.io.File.pathSeparator,
            Files.list(Paths.get(a[1])).map(Path::toString).sorted().toList());
        String classPath = classes + java.io.File.pathSeparator + a[3];
        List<String> routed = new ArrayList<>();
        try (var s = Files.walk(classes)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".class")).toList()) {
                if (!new String(Files.readAllBytes(p), java.nio.charset.StandardCharsets.ISO_8859_1).contains(ROUTE)) continue;
                String name = classes.relativize(p).toString().replaceAll("\\.class$", "").replace('/', '.');
                if (!name.contains("$")) routed.add(name);
            }
        }
        if (Files.exists(gen))
            try (var s = Files.walk(gen)) { for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x); }
        Files.createDirectories(gen);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> process = new ArrayList<>(List.of("-proc:only", "-implicit:none", "-processorpath", processorPath,
            "-classpath", classPath, "-s", gen.toString(), "-AAROUTER_MODULE_NAME=app"));
        process.addAll(routed);
        if (javac.run(null, null, null, process.toArray(new String[0])) != 0) throw new IllegalStateException("arouter-compiler failed");
        List<String> compile = new ArrayList<>(List.of("-proc:none", "-nowarn", "--release", "17", "-classpath", classPath, "-d", classes.toString()));
        try (var s = Files.walk(gen)) { s.filter(f -> f.toString().endsWith(".java")).forEach(f -> compile.add(f.toString())); }
        if (javac.run(null, null, null, compile.toArray(new String[0])) != 0) throw new IllegalStateException("route tables don't compile");
        System.out.printf("routes: %d classes with @Route, %d table files%n", routed.size(), compile.size() - 9);
    }
}
